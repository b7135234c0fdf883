/*
 * Callback run on the UI thread when its view is released.
 */
package app.view.pooling

import androidx.annotation.UiThread

interface PoolingContainerListener {
    @UiThread
    fun onRelease()
}

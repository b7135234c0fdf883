/*
 * Extension that lets an activity call the shared screenshot-disabling helper.
 */
package app.helpers

import android.app.Activity

fun Activity.disableScreenshots() {
    ActivityUtils.disableScreenshots(this)
}

// Stand-in for the identity-verification SDK (KYC SDK): the confirmation view a captured image is drawn into.
package com.ixrerex.core.views

import android.content.Context
import android.graphics.Color
import android.widget.RelativeLayout

open class CheckView<T>(context: Context) : RelativeLayout(context) {
    var cornerRadius: Float = 0f
    var borderColor: Int = Color.TRANSPARENT

    /** Drops the images drawn into this view. */
    open fun detach() {
        removeAllViews()
    }
}

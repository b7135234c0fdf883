/*
 * Creates a BottomSheetAlerter for an activity; the cast throws ClassCastException unless the
 * activity is a FragmentActivity, which the alerter's constructor takes.
 */
package app.ui.alert

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter

interface ActivityBottomSheetAlerterProvider {

    companion object {

        fun create(
            activity: Activity,
            errorMessageUtil: ErrorMessageFormatter
        ): BottomSheetAlerter = BottomSheetAlerter(activity as FragmentActivity, errorMessageUtil)
    }
}

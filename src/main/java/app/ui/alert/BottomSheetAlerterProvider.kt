/*
 * Creates a BottomSheetAlerter bound to a fragment and an error message formatter, the fragment
 * counterpart of the activity-based provider.
 */
package app.ui.alert

import androidx.fragment.app.Fragment
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter

interface BottomSheetAlerterProvider {

    companion object {

        fun create(
            fragment: Fragment,
            errorMessageUtil: ErrorMessageFormatter
        ): BottomSheetAlerter = BottomSheetAlerter(fragment, errorMessageUtil)
    }
}

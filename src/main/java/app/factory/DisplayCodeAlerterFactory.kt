/*
 * Supplies a new bottom-sheet alerter for a DisplayCodeFragment through a companion function; the
 * interface itself declares no members.
 */
package app.factory

import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.calmefen.ui.fragment.DisplayCodeFragment

/**
 * A factory providing the alerter for [DisplayCodeFragment].
 */
interface DisplayCodeAlerterFactory {

    companion object {

        /**
         * Each call makes a fresh alerter; nothing is cached.
         */
        fun createAlerter(
            fragment: DisplayCodeFragment,
            errorMessageUtil: ErrorMessageFormatter
        ): BottomSheetAlerter {
            return BottomSheetAlerter(fragment, errorMessageUtil)
        }
    }
}

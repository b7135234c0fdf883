/*
 * Supplies a bottom-sheet alerter for a GenerateCodeFragment through a companion function; the
 * interface itself declares no members.
 */
package app.factory

import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.calmefen.ui.fragment.GenerateCodeFragment

/**
 * A factory providing the alerter for [GenerateCodeFragment].
 */
interface FragmentAlerterFactory {

    companion object {

        /**
         * Each call returns a new alerter; none is cached.
         */
        fun createAlerter(fragment: GenerateCodeFragment, errorMessageUtil: ErrorMessageFormatter): BottomSheetAlerter {
            return BottomSheetAlerter(fragment, errorMessageUtil)
        }
    }
}

/*
 * Companion factory that builds an Alerter for a fragment from the given error-message formatter
 * and string-resource utility.
 */
package app.core.di

import androidx.fragment.app.Fragment
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import app.strings.IStringResourceUtil
import app.text.Alerter

/**
 * Provides the error presenter for a fragment.
 */
internal interface FragmentErrorPresenterFactory {

    companion object {

        fun createFragmentErrorPresenter(fragment: Fragment, errorMessageUtil: ErrorMessageFormatter, stringResourceUtil: IStringResourceUtil): Alerter =
            Alerter(fragment, errorMessageUtil, stringResourceUtil)

    }

}

/*
 * Gives the consent fragment a view model scoped to that fragment, built by the given factory only
 * when none is stored yet.
 */
package at.ixvalor.android.authentication.dataconsent

import androidx.lifecycle.ViewModelProvider

interface DataConsentViewModelProvider {

    companion object {
        fun createViewModel(
            fragment: DataConsentFragment,
            factory: ViewModelProvider.Factory
        ): DataConsentViewModel {
            return ViewModelProvider(
                owner = fragment,
                factory = factory
            ).get(DataConsentViewModel::class.java)
        }
    }
}

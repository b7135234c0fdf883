/*
 * Maps each login outcome to the action the LoginAuthenticationCallbackFragment takes, with every
 * constant overriding handle. Finishing, error display and continue-registration go through
 * fragment methods, the tax-id and terms states navigate with the fragment's nav controller, and
 * IN_PROGRESS does nothing.
 */
package at.ixvalor.android.login;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

enum UiState {
    LOGGED_IN {
        @Override
        public void handle(LoginAuthenticationCallbackFragment fragment, UiModel model) {
            fragment.finishWithResult(model.loginResponse);
        }
    },
    ERROR {
        @Override
        public void handle(LoginAuthenticationCallbackFragment fragment, UiModel model) {
            fragment.showError(model.error);
        }
    },
    SHOW_CONTINUE_REGISTRATION {
        @Override
        public void handle(LoginAuthenticationCallbackFragment fragment, UiModel model) {
            fragment.openContinueRegistration();
        }
    },
    PROVIDE_TAX_ID {
        @Override
        public void handle(LoginAuthenticationCallbackFragment fragment, UiModel model) {
            Navigation.findNavController(fragment.requireView())
                .navigate(model.navDirections);
        }
    },
    ACCEPT_TERMS_AND_CONDITIONS {
        @Override
        public void handle(LoginAuthenticationCallbackFragment fragment, UiModel model) {
            // Builds its own directions instead of reading model.navDirections, which
            // acceptTermsModel leaves null.
            NavDirections directions = TaxIdNavigation.acceptTermsAction();
            Navigation.findNavController(fragment.requireView()).navigate(directions);
        }
    },
    FORCE_APP_UPDATE {
        @Override
        public void handle(LoginAuthenticationCallbackFragment fragment, UiModel model) {
            // Relies on model.errorAction, which forceUpdateModel is the only UiModel factory to
            // set.
            model.errorAction.execute(fragment.requireActivity());
        }
    },
    IN_PROGRESS {
        // No action while loading, so the fragment keeps its current view.
        @Override
        public void handle(LoginAuthenticationCallbackFragment fragment, UiModel model) {
        }
    };

    public abstract void handle(LoginAuthenticationCallbackFragment fragment, UiModel model);
}

/*
 * Immutable description of one login outcome, built only through static factories. Each factory
 * sets a UiState and at most one of error, loginResponse, errorAction or navDirections. dispatchTo
 * hands the model to its state, which then drives the LoginAuthenticationCallbackFragment.
 * fromThrowable picks a tax-id collection method from the error's extras and builds a
 * PROVIDE_TAX_ID model whose NavDirections lead to the manual or the web tax-id screen.
 */
package at.ixvalor.android.login;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import at.ixvalor.android.common.ui.component.erroraction.ErrorUiAction;
import at.ixvalor.android.core.network.error.PscError;

import java.util.Map;

final class UiModel {

    /**
     * The state decides how the fragment reacts; the other fields stay null unless the factory for
     * that state sets them.
     */
    final UiState state;
    final boolean loading;
    final Throwable error;
    final LoginResponse loginResponse;
    final ErrorUiAction errorAction;
    final NavDirections navDirections;

    static UiModel acceptTermsModel() {
        return new UiModel(UiState.ACCEPT_TERMS_AND_CONDITIONS, false, null, null, null, null);
    }

    static UiModel continueRegistrationModel() {
        return new UiModel(UiState.SHOW_CONTINUE_REGISTRATION, false, null, null, null, null);
    }

    static UiModel errorModel(@NonNull Throwable throwable) {
        return new UiModel(UiState.ERROR, false, throwable, null, null, null);
    }

    static UiModel forceUpdateModel(ErrorUiAction action) {
        return new UiModel(UiState.FORCE_APP_UPDATE, false, null, null, action, null);
    }

    static UiModel inProgressModel() {
        // The only factory that sets loading to true.
        return new UiModel(UiState.IN_PROGRESS, true, null, null, null, null);
    }

    static UiModel loggedInModel(@NonNull LoginResponse loginResponse) {
        return new UiModel(UiState.LOGGED_IN, false, null, loginResponse, null, null);
    }

    static UiModel fromThrowable(Throwable throwable) {
        // The throwable must be a PscError; when its extras have no "collectionMethod" entry, the
        // WEB method is used.
        return TaxIdCollectionMethod.fromError(throwable).toUiModel(throwable);
    }

    void dispatchTo(LoginAuthenticationCallbackFragment fragment) {
        state.handle(fragment, this);
    }

    private UiModel(
        UiState state,
        boolean loading,
        Throwable error,
        LoginResponse loginResponse,
        ErrorUiAction errorAction,
        NavDirections navDirections
    ) {
        this.state = state;
        this.loading = loading;
        this.error = error;
        this.loginResponse = loginResponse;
        this.errorAction = errorAction;
        this.navDirections = navDirections;
    }

    private enum TaxIdCollectionMethod {
        MANUAL {
            @Override
            UiModel toUiModel(Throwable throwable) {
                return new UiModel(
                    UiState.PROVIDE_TAX_ID,
                    false,
                    null,
                    null,
                    null,
                    TaxIdNavigation.manualTaxIdAction()
                );
            }
        },
        WEB {
            @Override
            UiModel toUiModel(Throwable throwable) {
                // Expects the extras to hold a "data" map with a "url" string. For {"data":
                // {"url": "u"}} the model navigates with webTaxIdAction("u"), and a missing url
                // makes the ChangeTaxIdWebAction constructor throw IllegalArgumentException.
                Map metaData = (Map) ((PscError) throwable).getExtras().get("data");
                String url = (String) metaData.get("url");
                return new UiModel(
                    UiState.PROVIDE_TAX_ID,
                    false,
                    null,
                    null,
                    null,
                    TaxIdNavigation.webTaxIdAction(url)
                );
            }
        };

        public static TaxIdCollectionMethod fromError(Throwable throwable) {
            Map errorExtras = ((PscError) throwable).getExtras();
            // valueOf needs an exact constant name, so "MANUAL" gives MANUAL, while an unknown
            // string such as "manual" throws IllegalArgumentException.
            return TaxIdCollectionMethod.valueOf(
                (String) errorExtras.getOrDefault("collectionMethod", "WEB")
            );
        }

        abstract UiModel toUiModel(Throwable throwable);
    }
}

/*
 * Defines the effects the consent fragment reacts to when it attaches. Each effect holds a boolean
 * flag that the base onAttached passes to renderLoading. Each subclass calls the base first and
 * then navigates home, navigates with the authentication result, or shows an error through the
 * fragment's tracker. All three subclasses pass false, while the static factories give idle false
 * and done true.
 */
package at.ixvalor.android.authentication.dataconsent;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;

import at.ixvalor.android.authentication.AuthenticationCallbacks;
import at.ixvalor.android.core.common.authentication.AuthenticationResult;

import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;

class DataConsentEffect extends FragmentValue<DataConsentFragment, BooleanFlag> {

    DataConsentEffect(BooleanFlag value) {
        super(value);
    }

    static DataConsentEffect createIdle() {
        return new DataConsentEffect(BooleanFlag.ofFalse());
    }

    static DataConsentEffect createDone() {
        return new DataConsentEffect(BooleanFlag.ofTrue());
    }

    static DataConsentEffect createAuthenticated(AuthenticationResult authenticationResult) {
        return new NavigateAuthenticatedEffect(authenticationResult);
    }

    /**
     * Only this factory and createAuthenticated return a subclass. The idle and done factories
     * return the base type, which renders its flag and does nothing more.
     */
    static DataConsentEffect createError(@NonNull Throwable throwable) {
        return new ShowErrorEffect(throwable);
    }

    @Override
    public void onAttached(@NonNull DataConsentFragment fragment) {
        super.onAttached(fragment);
        fragment.renderLoading(value);
    }

    static final class NavigateHomeEffect extends DataConsentEffect {

        NavigateHomeEffect() {
            super(BooleanFlag.ofFalse());
        }

        @Override
        public void onAttached(@NonNull DataConsentFragment fragment) {
            super.onAttached(fragment);
            NavHostFragment.findNavController(fragment).navigate(DataConsentNavigation.homeAction());
        }
    }

    static final class NavigateAuthenticatedEffect extends DataConsentEffect {

        final AuthenticationResult result;

        NavigateAuthenticatedEffect(AuthenticationResult result) {
            super(BooleanFlag.ofFalse());
            this.result = result;
        }

        @Override
        public void onAttached(@NonNull DataConsentFragment fragment) {
            super.onAttached(fragment);
            // Navigation happens after the base call has already rendered the false flag. The
            // directions come from AuthenticationCallbacks built on the stored result.
            NavHostFragment.findNavController(fragment).navigate(AuthenticationCallbacks.create(result));
        }
    }

    static final class ShowErrorEffect extends DataConsentEffect {

        final Throwable error;

        ShowErrorEffect(Throwable error) {
            super(BooleanFlag.ofFalse());
            this.error = error;
        }

        @Override
        public void onAttached(@NonNull DataConsentFragment fragment) {
            super.onAttached(fragment);
            fragment.tracker.showError(error);
        }
    }
}

/*
 * Wraps setup-screen outcomes as values that act on a SetupFragment once attached. The base class
 * holds a BooleanFlag, and its onAttached hands that flag to applyUiState: loading() carries true
 * and idle() carries false. Each nested subclass passes false to the base and calls
 * super.onAttached first, so it clears the busy state before its own fragment callback runs. Those
 * callbacks show an authentication result, report an error, apply the mandatory flag, or open
 * device setup with values taken from error extras. The static factories choose which subclass to
 * build.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import android.os.Bundle;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;
import at.ixvalor.android.core.network.error.PscError;

import java.util.Map;

import result.mapping.BooleanFlag;
import result.mapping.FragmentValue;

class SetupAction2 extends FragmentValue<SetupFragment, BooleanFlag> {

    SetupAction2(BooleanFlag value) {
        super(value);
    }
    static SetupAction2 fromResult(@NonNull final AuthenticationResult result) {
        return new ResultAction(result);
    }

    static SetupAction2 fromError(@NonNull final Throwable error) {
        return new ErrorAction(error);
    }

    /**
     * Reads the navigation arguments from the bundle and keeps only the setup-mandatory flag.
     */
    static SetupAction2 fromBundle(@NonNull final Bundle bundle) {
        final SetupFragmentArgs args = SetupFragmentArgs.fromBundle(bundle);
        return new MandatoryAction(args.getArgs().getSetupMandatory());
    }

    static SetupAction2 loading() {
        return new SetupAction2(BooleanFlag.ofTrue());
    }

    /**
     * The cast is unchecked, so the throwable must be a PscError or a ClassCastException is
     * thrown; its extras map becomes the parameters for device setup.
     */
    static SetupAction2 fromPscError(@NonNull final Throwable error) {
        final PscError pscError = (PscError) error;
        return new DeviceJwtAction(pscError.getExtras());
    }

    static SetupAction2 idle() {
        return new SetupAction2(BooleanFlag.ofFalse());
    }

    /**
     * Attaching first applies the idle UI state through the base class, then navigates to the
     * stored result.
     */
    static final class ResultAction extends SetupAction2 {

        final AuthenticationResult result;

        ResultAction(@NonNull AuthenticationResult result) {
            super(BooleanFlag.ofFalse());
            this.result = result;
        }

        @Override
        public void onAttached(@NonNull SetupFragment fragment) {
            super.onAttached(fragment);
            fragment.navigateToResult(result);
        }
    }

    static final class ErrorAction extends SetupAction2 {

        final Throwable error;

        ErrorAction(@NonNull Throwable error) {
            super(BooleanFlag.ofFalse());
            this.error = error;
        }

        @Override
        public void onAttached(@NonNull SetupFragment fragment) {
            super.onAttached(fragment);
            fragment.onAuthenticationError(error);
        }
    }

    static final class MandatoryAction extends SetupAction2 {

        final boolean setupMandatory;

        MandatoryAction(boolean setupMandatory) {
            super(BooleanFlag.ofFalse());
            this.setupMandatory = setupMandatory;
        }

        @Override
        public void onAttached(@NonNull SetupFragment fragment) {
            super.onAttached(fragment);
            fragment.applySetupMandatory(setupMandatory);
        }
    }

    /**
     * Reads the device id and limited JWT lazily from the extras map when attached, not when
     * built.
     */
    static final class DeviceJwtAction extends SetupAction2 {

        private final Map<String, Object> parameters;

        DeviceJwtAction(Map<String, Object> parameters) {
            super(BooleanFlag.ofFalse());
            this.parameters = parameters;
        }

        @Override
        public void onAttached(@NonNull SetupFragment fragment) {
            super.onAttached(fragment);
            fragment.navigateToDeviceSetup(getLimitedJwt(), getDevice());
        }

        /**
         * Returns null if the "device" key is absent, and throws ClassCastException if the value
         * is not a String.
         */
        String getDevice() {
            return (String) parameters.get("device");
        }

        String getLimitedJwt() {
            return (String) parameters.get("limitedJwt");
        }
    }

    /**
     * Every subclass reaches this through its own super.onAttached call; only loading() applies
     * true here.
     */
    @Override
    public void onAttached(@NonNull SetupFragment view) {
        super.onAttached(view);
        view.applyUiState(value);
    }
}

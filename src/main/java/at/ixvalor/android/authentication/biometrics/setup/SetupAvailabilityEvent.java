/*
 * A setup event that describes device biometric support and also acts as a transformer over
 * UiModel streams. When supported and enabled are both true, it passes the initial models through
 * unchanged. Otherwise it replaces them with a single noBiometrics model.
 */
package at.ixvalor.android.authentication.biometrics.setup;

import app.biometric.BiometricAvailability;

import app.helpers.ObservableFilters;

import rx.Observable;

class SetupAvailabilityEvent implements SetupEvent, ObservableFilters.Transformer<UiModel> {

    private final boolean supported;
    private final boolean enabled;

    SetupAvailabilityEvent(boolean supported, boolean enabled) {
        this.supported = supported;
        this.enabled = enabled;
    }

    /**
     * The config's isAvailable value is stored as the enabled flag.
     */
    static SetupEvent fromConfig(BiometricAvailability config) {
        return new SetupAvailabilityEvent(config.isSupported(), config.isAvailable());
    }

    @Override
    public Observable<UiModel> transform(Observable<UiModel> initialUiModels) {
        if (isAvailable()) {
            return initialUiModels;
        }
        return Observable.just(UiModel.noBiometrics());
    }

    public boolean isAvailable() {
        return supported && enabled;
    }
}

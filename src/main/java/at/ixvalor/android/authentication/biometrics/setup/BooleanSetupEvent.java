/*
 * A setup event whose success flag becomes the biometrics-enabled value that the view model
 * persists.
 */
package at.ixvalor.android.authentication.biometrics.setup;

class BooleanSetupEvent implements SetupEvent {

    final boolean success;

    BooleanSetupEvent(boolean success) {
        this.success = success;
    }
}

/*
 * Contract the activity component must implement to inject a PinTopUpActivity.
 */
package at.ixvalor.android.pintopup;

public interface PinTopUpActivityInjector {

    void injectActivity(PinTopUpActivity activity);
}

package at.ixvalor.android.content.ui.activity;

/**
 * Implemented by the object generatedComponent() returns; fills in an InformationActivity's fields.
 */
public interface InformationActivityInjector {
    void injectInformationActivity(InformationActivity informationActivity);
}

package at.ixvalor.android.googlepay;

/**
 * The object returned by generatedComponent() in AppToAppComponentActivity is cast to this type, so it must
 * implement it.
 */
public interface AppToAppComponent {
    void inject(AppToAppVerificationActivity activity);
}

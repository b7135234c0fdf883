package app.signin;

import com.google.android.gms.signin.internal.zak;

/**
 * Subclass this to handle code 8 without writing any binder dispatch.
 */
public class SignInCallbacksAdapter extends SignInCallbacksStub {
    // Callbacks are ignored unless a subclass overrides them.
    @Override
    public void onResolveAccount(zak response) {
    }
}

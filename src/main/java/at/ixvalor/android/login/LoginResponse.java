package at.ixvalor.android.login;

import java.io.Serializable;

/**
 * LoginResponse data type which is returned to the initiating activity after a login.
 */
public class LoginResponse implements Serializable {

    /**
     * Keep this fixed; changing it breaks reading instances serialized under the old value.
     */
    private static final long serialVersionUID = -40009659822239984L;

    public final boolean isFirstLogin;

    public LoginResponse(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }
}

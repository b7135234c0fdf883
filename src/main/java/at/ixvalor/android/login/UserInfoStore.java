package at.ixvalor.android.login;

import androidx.annotation.NonNull;

public interface UserInfoStore {

    /**
     * indicates whether this is first time login
     *
     * @return whether user is new.
     */
    boolean isNewUser();

    /**
     * Saving either value makes isNewUser return false in SharedPreferencesUserInfoStore.
     */
    void saveUserName(@NonNull String name);

    void saveCountryCode(@NonNull String code);
}

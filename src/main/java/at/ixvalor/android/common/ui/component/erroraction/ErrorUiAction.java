package at.ixvalor.android.common.ui.component.erroraction;

import android.app.Activity;

import androidx.annotation.NonNull;

import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity;
import at.ixvalor.android.login.LoginActivity;

/**
 * What the UI does for an error that cannot be shown as a message (backend code 20006: this app
 * version is no longer supported).
 */
public enum ErrorUiAction {
    DEFAULT_FORCE_APP_UPDATE {
        @Override
        public void execute(@NonNull Activity activity) {
            ForceAppUpdateActivity.start(activity);
        }
    },
    DEFAULT_SHOW_LOGIN {
        @Override
        public void execute(@NonNull Activity activity) {
            activity.startActivity(LoginActivity.createIntent(activity));
        }
    };

    public abstract void execute(@NonNull Activity activity);
}

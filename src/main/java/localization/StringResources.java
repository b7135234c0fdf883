package localization;

import android.content.Context;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsTracker;

/**
 * Texts by the backend's keys (e.g. "workflow.jalrator_info.btn_AT"): the app string resource of
 * that name; a key without a string resource is shown as it is.
 */
public final class StringResources implements AnalyticsTracker {

    private final Context context;

    public StringResources(@NonNull final Context context) {
        this.context = context;
    }

    public String getString(final String key) {
        final int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }

    @Override
    public String resolve(final String key) {
        return getString(key);
    }
}

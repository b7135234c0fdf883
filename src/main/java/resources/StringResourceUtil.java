package resources;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.strings.IStringResourceUtil;

/**
 * Resolves string resources against the context it was built with (WelcomeFragment reads its
 * headline through it).
 */
public class StringResourceUtil implements IStringResourceUtil {
    private final Context context;

    public StringResourceUtil(@NonNull final Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public String getString(@StringRes final int resId) {
        return context.getString(resId);
    }
}

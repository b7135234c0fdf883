package app.strings;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * Resolves string resources; implemented by resources.StringResourceUtil.
 */
public interface IStringResourceUtil {
    @NonNull
    String getString(@StringRes int resId);
}

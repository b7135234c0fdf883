package app.helpers;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Data map combining values from remote values and local defaults.<br>
 * Local values are used when no remote value is present for a key.<br>
 */
public class BundleMap {

  /**
   * All config values.
   */
  private final Bundle values = new Bundle();

  /**
   * Indicates whether remote values were supplied.
   */
  private final boolean isHybrid;

  /**
   * Create data map from remote values on top of local defaults.
   *
   * @param remoteValues   - bundle of remote values or null
   * @param localDefaults  - bundle of fallback local values or null
   */
  public BundleMap(@Nullable final Bundle remoteValues, @Nullable final Bundle localDefaults) {
    // Defaults go in first so that remote values overwrite them on shared keys.
    if (localDefaults != null) {
      values.putAll(localDefaults);
    }

    if (remoteValues != null) {
      values.putAll(remoteValues);
    }

    // This is true for any non-null remote bundle, even an empty one.
    isHybrid = remoteValues != null;
  }

  /**
   * Convert a map of strings to a bundle.
   *
   * @param config - map of string values.
   * @return a bundle of all data.
   */
  @NonNull
  public static Bundle toBundle(@NonNull final Map<String, String> config) {
    final Bundle copyOf = new Bundle();

    for (Map.Entry<String, String> entry : config.entrySet()) {
      // Only String values are stored, so get() returns Strings for bundles built here.
      copyOf.putString(entry.getKey(), entry.getValue());
    }

    return copyOf;
  }

  /**
   * Convert bundle back to a map. An empty map is returned when bundle is null.
   *
   * @param bundle is of any type.
   * @return a bundle as a map.
   */
  @NonNull
  public static Map<String, String> toMap(@Nullable final Bundle bundle) {
    final Map<String, String> map = new HashMap<>();

    if (bundle == null) {
      return map;
    }

    for (String key : bundle.keySet()) {
      // getString yields null for keys whose value is not a String.
      map.put(key, bundle.getString(key));
    }

    return map;
  }

  /**
   * Get value of query key. If no data is set null is returned.
   *
   * @param attribute key
   * @param <T>       is attribute type
   * @return any cached data or null.
   */
  public <T> T get(@NonNull final String attribute) {
    return getOrDefault(attribute, null);
  }

  /**
   * Get value of query key. If no data is set defaultValue is returned.
   *
   * @param attribute    key
   * @param defaultValue when no data is set
   * @param <T>          is attribute type
   * @return any cached data or defaultValue.
   */
  public <T> T getOrDefault(@NonNull final String attribute, T defaultValue) {
    // Presence, not value, decides. A key stored with null returns null, not defaultValue. The
    // unchecked cast fails only where the caller uses the result as the wrong type.
    return values.containsKey(attribute)
        ? (T) values.get(attribute)
        : defaultValue;
  }
}

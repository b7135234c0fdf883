/*
 * Keeps one push token string in the injected KeyValueStore under the key key_device_public_id.
 * saveToken writes it and getToken reads it back under the same key.
 */
package app.core.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.storage.PushTokenStore;

import at.ixvalor.android.core.common.KeyValueStore;

public class DevicePublicIdStore implements PushTokenStore {

  private final KeyValueStore preferences;

  public DevicePublicIdStore(@NonNull final KeyValueStore preferences) {
    this.preferences = preferences;
  }

  @Override
  public void saveToken(@NonNull String token) {
    preferences.putString("key_device_public_id", token);
  }


  @Nullable
  @Override
  public String getToken() {
    // The null default makes this return null until a token has been saved.
    return preferences.getString("key_device_public_id", null);
  }

}

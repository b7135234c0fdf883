/*
 * Static creation hook that wraps a KeyValueStore in a SharedPreferencesUserInfoStore through its
 * package-private constructor.
 */
package at.ixvalor.android.login;

import at.ixvalor.android.core.common.KeyValueStore;


public final class UserInfoStoreFactory {
  public static SharedPreferencesUserInfoStore newInstance(final KeyValueStore keyValueStore) {
    return new SharedPreferencesUserInfoStore(keyValueStore);
  }
}

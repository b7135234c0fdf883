package at.ixvalor.android.login;

import at.ixvalor.android.core.common.KeyValueStore;

import bi.f_2;

public final class UserInfoStoreFactory implements f_2 {
  /**
   * The store's constructor is package-private; this public method is the way to create one.
   */
  public static SharedPreferencesUserInfoStore newInstance(final KeyValueStore keyValueStore) {
    return new SharedPreferencesUserInfoStore(keyValueStore);
  }
}

package app.remoteconfig;

import app.config.RemoteConfigCache;
import app.di.Factory;

public final class ConfigApplierFactory implements Factory {
  public static ConfigApplier create(Object store, RemoteConfigCache remoteConfigCache) {
    // The store arrives untyped; anything but a CountryConfigStore throws ClassCastException here.
    return new ConfigApplier(((CountryConfigStore) (store)), remoteConfigCache);
  }
}

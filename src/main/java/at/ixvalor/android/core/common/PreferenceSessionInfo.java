/*
 * Reads the session's customer id, user name and country code from a KeyValueStore on every call,
 * nothing cached. A value the store reports as absent is mapped to the matching shared sentinel
 * object.
 */
package at.ixvalor.android.core.common;

import at.ixvalor.android.core.common.util.EmailValidator;

public class PreferenceSessionInfo implements SessionInfo {

    private final KeyValueStore store;

    PreferenceSessionInfo(final KeyValueStore store) {
        this.store = store;
    }

    @Override
    public CustomerId getCustomerId() {
        final long value = store.getLongOrDefault("key_customer_id");
        // A stored -1 becomes the UNSET singleton, so identity checks in isUnset() work; any other
        // value, e.g. 42, gets a fresh CustomerId.
        return value == -1L ? CustomerId.UNSET : new CustomerId(value);
    }

    @Override
    public UserName getUserName() {
        final String value = store.getStringOrEmpty("key_user_name");
        // When EmailValidator.isNullOrEmpty accepts the value, the shared EMPTY sentinel is
        // returned instead of a new wrapper.
        return EmailValidator.isNullOrEmpty(value) ? UserName.EMPTY : new UserName(value);
    }

    @Override
    public CountryCode getCountryCode() {
        final String value = store.getStringOrEmpty("key_country_code");
        return EmailValidator.isNullOrEmpty(value) ? CountryCode.EMPTY : new CountryCode(value);
    }
}

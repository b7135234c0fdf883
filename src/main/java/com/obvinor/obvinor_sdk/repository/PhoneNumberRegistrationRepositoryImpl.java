/*
 * Keeps one process-wide instance, built on the first getInstance call.
 */
package com.obvinor.obvinor_sdk.repository;

/**
 * Keeps the phone number registration state in the SDK's shared preferences.
 */
class PhoneNumberRegistrationRepositoryImpl implements PhoneNumberRegistrationRepository {

    private static PhoneNumberRegistrationRepositoryImpl instance;

    private final SharedPreferences sharedPreferences;

    private PhoneNumberRegistrationRepositoryImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Synchronized so that concurrent first calls create one instance; preferences passed on later
     * calls are ignored and the first ones are kept.
     */
    static synchronized PhoneNumberRegistrationRepository getInstance(SharedPreferences sharedPreferences) {
        if (instance == null) {
            instance = new PhoneNumberRegistrationRepositoryImpl(sharedPreferences);
        }
        return instance;
    }
}

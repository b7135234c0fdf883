package com.obvinor.obvinor_sdk.repository;

/**
 * Phone number registration state. No code in the app reads it, so it has no members yet.
 */
public interface PhoneNumberRegistrationRepository {
}

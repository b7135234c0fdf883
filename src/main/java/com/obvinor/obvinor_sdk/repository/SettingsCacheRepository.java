package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.Nullable;

/**
 * Device settings kept in the SDK cache.
 */
public interface SettingsCacheRepository {

    /**
     * @return the device serial number the directory server gave, null before enrolment
     */
    @Nullable
    String getSerialNumber();

    void setSerialNumber(@Nullable String serialNumber);
}

package com.obvinor.obvinor_sdk.license;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.ObviNorException;

/**
 * Checks the SDK licence when the service starts: the licence JSON asset must be present,
 * signed by the vendor and valid for this package, platform and date.
 */
public class LicenseManager {

    /**
     * Name of the licence asset the app ships.
     */
    static final String LICENSE_ASSET = "obvinor_license.json";

    public LicenseManager(@NonNull Context context) throws ObviNorException.SDKException {
        if (!new LicenseValidator(context).isLicenseValid(new LicenseLoader(context).loadLicense(LICENSE_ASSET))) {
            throw new ObviNorException.SDKException("License file invalid");
        }
    }
}

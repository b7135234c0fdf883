/*
 * Validates a parsed license JSON in a fixed order: signature, platform, product version, expiry,
 * then package name. Each check returns normally on success and throws an SDKException on failure.
 * A missing or mistyped field raises JSONException, which isLicenseValid turns into "License file
 * invalid". isLicenseValid therefore either returns true or throws.
 */
package com.obvinor.obvinor_sdk.license;

import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LicenseValidator {
    private static final Logger log = Logger.getLogger(LicenseValidator.class);

    private final Context appContext;

    LicenseValidator(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * The literal "never" means no expiry; any other value is parsed as yyyy-MM-dd in the default
     * time zone, and text that fails to parse is reported as "License file invalid".
     */
    private void validateLicenseExpiry(@NonNull JSONObject jsonLicense)
            throws JSONException, ObviNorException.SDKException {
        // Verify license expiry
        String strDate = jsonLicense.getString("expiration");

        try {
            // Case never expiring license
            if (strDate.equals("never")) {
                return;
            }

            // Parse string into a Date object
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date dateExp = format.parse(jsonLicense.getString("expiration"));

            // Verify it has not expired
            Calendar cal = Calendar.getInstance();
            cal.setTime(dateExp);
            cal.add(Calendar.DATE, 1); // The expiration day itself is still valid

            Date dateNow = new Date();
            // The parsed date is midnight at the start of the expiration day, and one day is
            // added. The cutoff is therefore midnight at the end of that day: any moment on the
            // day itself passes, and the first moment of the next day fails.
            if (cal.getTime().before(dateNow)) {
                log.error("License is expired");
                throw new ObviNorException.SDKException("License is expired");
            }
        } catch (ParseException e) {
            throw new ObviNorException.SDKException("License file invalid", null);
        }
    }

    /**
     * packageId is a comma-separated list. Each entry is trimmed and compared to "any" or to the
     * running app's package name, ignoring case. So " X.Y.App " matches package x.y.app, and "any"
     * matches every package. If no entry matches, the check throws.
     */
    private void validatePackageName(@NonNull JSONObject jsonLicense)
            throws JSONException, ObviNorException.SDKException {
        // Verify package name
        String strPackageName = jsonLicense.getString("packageId");

        // Loop received package names in license
        String[] strPackageNames = strPackageName.split(",");
        for (String s : strPackageNames) {
            // Check if package name set to any or matches the current package (appcontext)
            if ((s.trim().compareToIgnoreCase("any") == 0)
                    || (s.trim().compareToIgnoreCase(appContext.getPackageName()) == 0)) {
                return;
            }
        }

        throw new ObviNorException.SDKException("License file invalid");
    }

    /**
     * The platform array must hold "android" in any letter case; other entries are ignored, and an
     * empty array fails.
     */
    private void validatePlatform(@NonNull JSONObject jsonLicense)
            throws JSONException, ObviNorException.SDKException {
        // Verify platform
        JSONArray jsonArrPlatform = jsonLicense.getJSONArray("platform");
        for (int i = 0; i < jsonArrPlatform.length(); i++) {
            if (jsonArrPlatform.getString(i).compareToIgnoreCase("android") == 0) {
                return;
            }
        }

        throw new ObviNorException.SDKException("License file invalid", null);
    }

    private void validateVersion(@NonNull JSONObject jsonLicense)
            throws JSONException, ObviNorException.SDKException {
        // Verify version
        String strVer = jsonLicense.getString("productVersion");
        // Only the exact text "1.0.0" passes, so a license for another product version is refused
        // even when its signature is valid.
        if (!strVer.equals("1.0.0")) {
            throw new ObviNorException.SDKException("License file invalid", null);
        }
    }

    public boolean isLicenseValid(@NonNull JSONObject jsonLicense)
            throws ObviNorException.SDKException {
        try {
            // Verify the signature to avoid tampering
            validateSignature(jsonLicense);

            // Check platform
            validatePlatform(jsonLicense);

            // Check version
            validateVersion(jsonLicense);

            // Check license expiry
            validateLicenseExpiry(jsonLicense);

            // Check package name
            validatePackageName(jsonLicense);

            return true;
        } catch (JSONException e) {
            throw new ObviNorException.SDKException("License file invalid");
        }
    }

    /**
     * Rebuilds the signed text from eight fields in a fixed order, each followed by "|", and
     * checks licenseKey against it with SHA256withRSA and the embedded X.509-encoded RSA public
     * key. Array values are joined with commas, and the quotes that join puts around strings are
     * removed, so ["android","ios"] adds android,ios. The rebuilt text must match the text that
     * was signed byte for byte.
     */
    final void validateSignature(JSONObject jsonLicense) throws ObviNorException.SDKException {
        try {
            // Verify the signature to avoid tampering
            String strSignature = jsonLicense.getString("licenseKey");
            String strData =
                    jsonLicense.getString("productName")
                            + "|"
                            + jsonLicense.getString("productVersion")
                            + "|"
                            + jsonLicense.getString("licensee")
                            + "|"
                            + jsonLicense.getString("packageId")
                            + "|"
                            + jsonLicense.getString("expiration")
                            + "|"
                            + jsonLicense
                            .getJSONArray("platform")
                            .join(",")
                            .replace("\"", "")
                            + "|"
                            + jsonLicense
                            .getJSONArray("features")
                            .join(",")
                            .replace("\"", "")
                            + "|"
                            + jsonLicense.getString("issuedDate")
                            + "|";

            // Verify signature
            byte[] publicBytes = android.util.Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAi5804xh1L4m+6HClC7BXbD49Dz/Tz1m9RsuLQMkxJeC7EDNrbA8de3V5u1qYAEEzJ+pD8vceIS6HiU04EGAmESE9T3cTTE6clpv7j1x/2p6lApmOGMCTLPzXlEc1CATL0T38/ZY/x4lYQlYW+PXSLS1RUDh2wsWw4YTOcZObk49MJc4xA8C24b0UNjyIJdg3pXonpacmOSI8PlmL4M6P5bgesvqGgvXxVAv7AAT/6UgN3hG0V5KAglkmfZxuS6YtkV377R69UJgGjjltoCzvHaEAl2rt9fOTlSF2azOnZcfZuBkeaxsSypqhuB1zn+QR32jmgKEw33RlJPhszv/9wQIDAQAB", 0);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(pubKey);
            // getBytes uses the platform default charset.
            signature.update(strData.getBytes());
            if (!signature.verify(
                    android.util.Base64.decode(strSignature, android.util.Base64.DEFAULT))) {
                log.error("License file invalid");
                // Thrown inside the try, so the catch below logs it again and rewraps it as the
                // cause.
                throw new ObviNorException.SDKException("License file invalid");
            }
        } catch (Exception e) {
            log.error("License file invalid", e);
            throw new ObviNorException.SDKException("License file invalid", e);
        }
    }
}

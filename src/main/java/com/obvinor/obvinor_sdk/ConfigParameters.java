package com.obvinor.obvinor_sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.common.Logger;

import java.util.Vector;

/**
 * Initialization and configuration
 */
public class ConfigParameters {
    /**
     * Public and not final; a change affects only instances created afterwards, since the fields
     * take the value at construction.
     */
    public static int DEFAULT_PROGRESS_WAIT_DURATION = 1000;
    public static int DEFAULT_MESSAGE_POLLING_INTERVAL = 60000;

    private static final Logger log = Logger.getLogger(ConfigParameters.class);
    private final String clientName;
    private String appId;
    private String appVersionCode;
    private String app2dsURL1;
    private String app2dsURL2;
    private String app2dsURL1Hash;
    private String app2dsURL2Hash;
    private boolean certificatePinning = false;
    private int progressWaitDuration = DEFAULT_PROGRESS_WAIT_DURATION;
    private int messagePollingInterval = DEFAULT_MESSAGE_POLLING_INTERVAL;
    /**
     * Pinning and server certificate verification both stay off until set.
     */
    private boolean verifyServerCertificate = false;

    /**
     * Name and Version number are used to identify application integration
     *
     * @param context    Application's context
     * @param clientName Name of this ModirumIDSDK Client
     */
    public ConfigParameters(@NonNull Context context, @NonNull String clientName) throws PackageManager.NameNotFoundException {
        this.appId = context.getPackageName();
        this.clientName = clientName;

        // Throws NameNotFoundException if the package manager has no info for appId; the int
        // versionCode is stored as text.
        PackageInfo info = context.getPackageManager().getPackageInfo(appId, 0);
        appVersionCode = Integer.toString(info.versionCode);
    }

    public void copy(@NonNull ConfigParameters config) {
        // Despite @NonNull, a null argument is tolerated and leaves this object unchanged.
        if (config == null) {
            return;
        }

        // Copies every field except clientName, which is final, so this object keeps its own
        // client name.
        appId = config.appId;
        appVersionCode = config.appVersionCode;
        app2dsURL1 = config.app2dsURL1;
        app2dsURL2 = config.app2dsURL2;
        app2dsURL1Hash = config.app2dsURL1Hash;
        app2dsURL2Hash = config.app2dsURL2Hash;
        certificatePinning = config.certificatePinning;
        verifyServerCertificate = config.verifyServerCertificate;
        progressWaitDuration = config.progressWaitDuration;
        messagePollingInterval = config.messagePollingInterval;
    }

    /**
     * Returns application ID
     *
     * @return application ID
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Returns version code of the application using this SDK
     *
     * @return version code of the application using this SDK
     */
    public String getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * Returns client name of the application
     *
     * @return client name of the application
     */
    public String getClientName() {
        return clientName;
    }

    /**
     * Returns SHA256 hashes of Directory Server certificates
     *
     * @return SHA256 hashes of Directory Server certificates
     */
    public String[] getDsUrlSha256Hashes() {
        // Always two entries, index-aligned with the primary and secondary URL; a null or empty
        // hash leaves its slot null.
        String[] urlHashes = new String[2];
        if (!TextUtils.isEmpty(app2dsURL1Hash)) {
            urlHashes[0] = app2dsURL1Hash;
        }
        if (!TextUtils.isEmpty(app2dsURL2Hash)) {
            urlHashes[1] = app2dsURL2Hash;
        }

        return urlHashes;
    }

    /**
     * Returns Directory Server URLs
     *
     * @return Directory Server URLs
     */
    public String[] getDsUrls() {
        Vector<String> URLs = new Vector<>();
        // The primary URL is always included, even if null or empty; the secondary only when
        // non-empty, so the result has one or two entries.
        URLs.add(app2dsURL1);
        if (!TextUtils.isEmpty(app2dsURL2)) {
            URLs.add(app2dsURL2);
        }

        String[] dsUrls = new String[URLs.size()];
        URLs.copyInto(dsUrls);
        return dsUrls;
    }

    /**
     * Returns frequency of checking for incoming messages
     *
     * @return frequency of checking for incoming messages
     */
    public int getMessagePollingInterval() {
        return messagePollingInterval;
    }

    /**
     * Returns progress wait duration
     *
     * @return progress wait duration
     */
    public int getProgressWaitDuration() {
        return progressWaitDuration;
    }

    /**
     * Returns flag to enable certificate pinning
     *
     * @return flag to enable certificate pinning
     */
    public boolean isCertificatePinningEnabled() {
        return certificatePinning;
    }

    /**
     * Returns flag about verifying server certificate
     *
     * @return flag about verifying server certificate
     */
    public boolean isVerifyServerCertificate() {
        return verifyServerCertificate;
    }

    /**
     * Sets Directory Server URLs
     *
     * @param app2dsURL1 primary Directory Server URL
     * @param app2dsURL2 secondary Directory Server URL
     */
    public void setApp2dsURL(String app2dsURL1, String app2dsURL2) {
        // Neither URL is checked here; an empty second URL is dropped later by getDsUrls.
        this.app2dsURL1 = app2dsURL1;
        this.app2dsURL2 = app2dsURL2;
    }

    /**
     * Sets SHA256 hash of primary Directory Server certificate
     *
     * @param hash SHA256 hash of primary Directory Server certificate
     */
    public void setApp2dsURL1Sha256Hash(String hash) {
        app2dsURL1Hash = hash;
    }

    /**
     * Sets SHA256 hash of secondary Directory Server certificate
     *
     * @param hash SHA256 hash of secondary Directory Server certificate
     */
    public void setApp2dsURL2Sha256Hash(String hash) {
        app2dsURL2Hash = hash;
    }

    /**
     * Enables/disables certificate pinning
     *
     * @param enabled true or false
     */
    public void setCertificatePinning(boolean enabled) {
        certificatePinning = enabled;
    }

    /**
     * Sets the frequency of checking for incoming messages
     *
     * @param messagePollingInterval the frequency of checking for incoming messages
     */
    public void setMessagePollingInterval(int messagePollingInterval) {
        // Stored as given, with no range check; the same holds for setProgressWaitDuration.
        this.messagePollingInterval = messagePollingInterval;
    }

    /**
     * Sets the duration of progress wait
     *
     * @param progressWaitDuration the duration of progress wait
     */
    public void setProgressWaitDuration(int progressWaitDuration) {
        this.progressWaitDuration = progressWaitDuration;
    }

    /**
     * Enables/disables verifying server certificate
     *
     * @param enabled true or false
     */
    public void setVerifyServerCertificate(boolean enabled) {
        verifyServerCertificate = enabled;
    }

}

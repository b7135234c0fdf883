/*
 * Provides the SDK's single entry point, which createInstance builds once and getInstance returns
 * afterwards. The constructor copies the configuration and initializes RepositoryFactory before
 * anything reads a repository. It then builds the key-storage utility, the operation executor
 * factory, the license manager, push-notification handling and the polling service, and finally
 * queues a certificate renewal for each cached issuer. The remaining methods pass work to the
 * executor or hand out repositories and helpers that share the same key-storage utility.
 */
package com.obvinor.obvinor_sdk;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvinor.obvinor_sdk.biometric.MdidBiometricAuthenticationCallback;
import com.obvinor.obvinor_sdk.biometric.MdidBiometricFactory;
import com.obvinor.obvinor_sdk.biometric.MdidBiometricManager;
import com.obvinor.obvinor_sdk.biometric.MdidBiometricPrompt;
import com.obvinor.obvinor_sdk.certificate.RenewCertificateCallback;
import com.obvinor.obvinor_sdk.certificate.RenewCertificateOperation;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.fingerprint.FingerprintAuthenticationDialogFragment;
import com.obvinor.obvinor_sdk.license.LicenseManager;
import com.obvinor.obvinor_sdk.notification.PushNotification;
import com.obvinor.obvinor_sdk.notification.PushNotificationFactory;
import com.obvinor.obvinor_sdk.operation.Operation;
import com.obvinor.obvinor_sdk.operation.OperationChecker;
import com.obvinor.obvinor_sdk.operation.OperationExecutor;
import com.obvinor.obvinor_sdk.operation.OperationExecutorFactory;
import com.obvinor.obvinor_sdk.polling.PollingService;
import com.obvinor.obvinor_sdk.polling.PollingServiceFactory;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandlerFactory;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;
import com.obvinor.obvinor_sdk.repository.MessageCacheRepository;
import com.obvinor.obvinor_sdk.repository.PhoneNumberRegistrationRepository;
import com.obvinor.obvinor_sdk.repository.RepositoryFactory;
import com.obvinor.obvinor_sdk.repository.SettingsCacheRepository;
import com.obvinor.obvinor_sdk.repository.SmsRepository;

import java.util.List;
import java.util.Locale;

/**
 * ObviNor service entry class.
 *
 * <code>
 * try {
 *   ObviNorService.createInstance(context, parameters);
 * } catch (Exception e) {
 *
 * }
 * </code>
 */
public class ObviNorService {

    private static final Logger log = Logger.getLogger(ObviNorService.class);
    /**
     * Assigned only after the constructor finishes. If construction throws, the field stays null
     * and createInstance can be called again.
     */
    private static ObviNorService INSTANCE;

    private final Context context;

    private final KeyStoreUtilityCore keyStoreUtility;
    private final OperationExecutorFactory opExecFactory;
    private final LicenseManager licenseManager;
    private final PushNotificationFactory pnFactory;
    private final PollingService pollingService;

    private ObviNorService(Context context, ConfigParameters configParameters) throws Exception {
        log.info("ObviNor Service initializing");
        log.info("ObviNor SDK version: " + getSdkVersion());
        this.context = context;
        // The factory gets the copied parameters, while RepositoryFactory is initialized from the
        // caller's object.
        ConfigParameters copiedParameters = new ConfigParameters(context, configParameters.getClientName());
        copiedParameters.copy(configParameters);
        // Must run before any RepositoryFactory getter, including the issuer repository read on
        // the next line.
        RepositoryFactory.initialize(context, configParameters.getClientName(), configParameters.getAppVersionCode());

        // Must be assigned before createOperationExecutorFactory runs, because that method passes
        // this field to the factory; if it were assigned later, the factory would receive null.
        keyStoreUtility = new KeyStoreUtilityCore(context, RepositoryFactory.getIssuerRepository());
        opExecFactory = createOperationExecutorFactory(context, copiedParameters,
                RepositoryFactory.getSettingsRepository());
        licenseManager = new LicenseManager(context);

        // Push handling and polling both run their work through the executor that opExecFactory
        // returns.
        pnFactory = new PushNotificationFactory(RepositoryFactory.getIssuerRepository(),
                opExecFactory.getOperationExecutor());
        pollingService = PollingServiceFactory.getInstance(context, opExecFactory.getOperationExecutor(),
                Locale.getDefault().getLanguage(), RepositoryFactory.getIssuerRepository());

        // Runs last, because execute needs opExecFactory to be set. An exception thrown here fails
        // the whole initialization.
        renewCertificate();
    }

    public static ObviNorService createInstance(@NonNull Context context, @NonNull ConfigParameters configParameters) throws Exception {
        // A second call throws IllegalStateException, even when it passes different parameters.
        if (INSTANCE != null) {
            throw new IllegalStateException("ObviNor is already initialized");
        }
        INSTANCE = new ObviNorService(context, configParameters);
        return INSTANCE;
    }

    private OperationExecutorFactory createOperationExecutorFactory(Context context, ConfigParameters configParameters,
                                                                    SettingsCacheRepository settingsCacheRepository) {
        final MessageHandlerFactory messageHandlerFactory = new MessageHandlerFactory(configParameters);
        // Phone-number registration support is switched by a build flag, which is passed to the
        // operation checker.
        final OperationChecker opChecker = new OperationChecker(BuildConfig.FEATURE_PHONE_REGISTRATION_ENABLED);
        return new OperationExecutorFactory(messageHandlerFactory, opChecker, settingsCacheRepository, keyStoreUtility, getIssuerCacheRepository());
    }

    /**
     * @return Returns ObviNorService singleton instance
     * @throws IllegalArgumentException Thrown when the instance is null
     */
    @NonNull
    public static ObviNorService getInstance() {
        // Calling before createInstance throws IllegalArgumentException instead of returning null.
        if (INSTANCE == null) {
            throw new IllegalArgumentException("ObviNorService is not initialized");
        } else {
            return INSTANCE;
        }
    }

    private void renewCertificate() throws Exception {
        final IssuerCacheRepository issuerCacheRepository = getIssuerCacheRepository();
        final List<MDIssuer> issuers = issuerCacheRepository.getIssuers();

        if (!issuers.isEmpty()) {
            for (MDIssuer issuer : issuers) {
                // Each cached issuer gets its own renewal operation and a new callback, queued
                // through the shared executor.
                execute(new RenewCertificateOperation(issuer, context, keyStoreUtility),
                        new RenewCertificateCallback());
            }
        }
    }

    /**
     * Executes the given operation
     *
     * @param operation to be executed
     * @param callback  operation callback
     */
    public void execute(@NonNull Operation operation, @Nullable Callback callback) {
        // The callback is nullable and is passed on unchanged to the executor.
        opExecFactory.getOperationExecutor().execute(operation, callback);
    }

    @NonNull
    @RequiresApi(api = Build.VERSION_CODES.M)
    public FingerprintAuthenticationDialogFragment getFingerprintAuthDialogFragment() {
        // Shares this service's key-storage utility and needs API level 23 (M) or higher.
        return new FingerprintAuthenticationDialogFragment(keyStoreUtility);
    }

    @NonNull
    public IssuerCacheRepository getIssuerCacheRepository() {
        return RepositoryFactory.getIssuerRepository();
    }

    @NonNull
    public MdidBiometricManager getMdidBiometricManager() {
        return MdidBiometricFactory.getMdidBiometricManager(context);
    }

    @NonNull
    public MdidBiometricPrompt getMdidBiometricPrompt(@NonNull final FragmentActivity fragmentActivity,
                                                      @NonNull final String secretKeyName,
                                                      @NonNull final MdidBiometricAuthenticationCallback callback) {
        // The activity-based overload passes the application context, the activity, the shared key
        // utility and the secret key name on to the biometric factory.
        return MdidBiometricFactory.getMdidBiometricPrompt(context, fragmentActivity, keyStoreUtility, secretKeyName, callback);
    }

    /**
     * @param fragment fragment with context
     * @return a new instance of {@link MdidBiometricPrompt} compatible with a fragment
     */
    @NonNull
    public MdidBiometricPrompt getMdidBiometricPrompt(@NonNull final Fragment fragment,
                                                      @NonNull final String secretKeyName,
                                                      @NonNull final MdidBiometricAuthenticationCallback callback) {
        return MdidBiometricFactory.getMdidBiometricPrompt(context, fragment, keyStoreUtility, secretKeyName, callback);
    }

    @NonNull
    public MessageCacheRepository getMessageCacheRepository() {
        return RepositoryFactory.getMessageRepository();
    }

    @NonNull
    public OperationExecutor getOperationExecutor() {
        return opExecFactory.getOperationExecutor();
    }

    @NonNull
    public PhoneNumberRegistrationRepository getPhoneNumberRegistrationRepository() {
        return RepositoryFactory.getPhoneRepository();
    }

    @NonNull
    public PollingService getPollingService() {
        return pollingService;
    }

    @NonNull
    public PushNotification getPushNotificationReceiver() {
        return pnFactory.getPushNotification();
    }

    @NonNull
    public String getSdkVersion() {
        // A fixed string, which the constructor logs at startup.
        return "5.7.7_48e10b49a";
    }

    @NonNull
    public SettingsCacheRepository getSettingsCacheRepository() {
        return RepositoryFactory.getSettingsRepository();
    }

    @NonNull
    public SmsRepository getSmsRepository() {
        return RepositoryFactory.getSmsRepository();
    }

    public void resetAll() {
        final IssuerCacheRepository issuerCacheRepository = getIssuerCacheRepository();
        final MessageCacheRepository messageCacheRepository = getMessageCacheRepository();

        List<MDIssuer> issuers = issuerCacheRepository.getIssuers();

        // Walks from the last index to the first, so if deleteIssuer removes entries from this
        // same list, the indices still to be visited remain valid.
        for (int i= issuers.size() - 1; i >= 0; i--) {
            MDIssuer issuer = issuers.get(i);
            // Each issuer's messages are deleted before the issuer itself.
            messageCacheRepository.deleteMessages(issuer.getUid());
            issuerCacheRepository.deleteIssuer(issuer.getUid());
        }

        final SettingsCacheRepository settingsCacheRepository = getSettingsCacheRepository();
        // Clears the stored serial number last. Keystore entries and the "ObviNor" preferences are
        // not touched by this method.
        settingsCacheRepository.setSerialNumber(null);
    }
}

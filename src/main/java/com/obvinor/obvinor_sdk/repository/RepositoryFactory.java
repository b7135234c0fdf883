package com.obvinor.obvinor_sdk.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.common.Logger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerFactory;
import javax.xml.xpath.XPathFactory;

/**
 * Repository factory. Use this to initialize and get repositories.
 */
public class RepositoryFactory {

    private final static Logger log = Logger.getLogger(RepositoryFactory.class);

    private static RepositoryFactory INSTANCE;
    private final IssuerCacheRepository issuerRepo;
    private final MessageCacheRepository messageRepo;
    private final PhoneNumberRegistrationRepository phoneRepo;
    private final SmsRepositoryImpl smsRepo;
    private static SettingsCacheRepository settingsRepo;
    private static CacheStorage smsCacheStorage;

    /**
     * Delete SMS cache.
     */
    public static void deleteSmsCache() {
        // No-op before initialize(), because the storage is created only by the constructor.
        if (smsCacheStorage != null) {
            smsCacheStorage.deleteCache();
        }
    }

    /**
     * Get issuer repository.
     * @return IssuerCacheRepository.
     */
    @NonNull
    public static IssuerCacheRepository getIssuerRepository() {
        // Throws NullPointerException if called before initialize(), since INSTANCE is still null.
        // The same holds for the other instance-backed getters.
        return INSTANCE.issuerRepo;
    }

    /**
     * Get message repository.
     * @return MessageCacheRepository.
     */
    @NonNull
    public static MessageCacheRepository getMessageRepository() {
        return INSTANCE.messageRepo;
    }

    /**
     * Get phone number repository.
     * @return PhoneNumberRegistrationRepository.
     */
    @NonNull
    public static PhoneNumberRegistrationRepository getPhoneRepository() {
        return INSTANCE.phoneRepo;
    }

    /**
     * Get settings repository.
     * @return SettingsCacheRepository.
     */
    @NonNull
    public static SettingsCacheRepository getSettingsRepository() {
        // Returns null before initialize(). It is the same XmlCache object that
        // getMessageRepository() returns.
        return settingsRepo;
    }

    /**
     * Alias to getSettingsRepository.
     * @return SettingsCacheRepository.
     */
    public static SettingsCacheRepository getSettingsRepo() {
        return settingsRepo;
    }

    /**
     * Get SMS cache repository.
     * @return SmsRepositoryImpl.
     */
    @NonNull
    public static SmsRepositoryImpl getSmsRepository() {
        return INSTANCE.smsRepo;
    }

    /**
     * Initialize repositories.
     * @param context The context to use.
     * @param obviNorFilePath The file path to the MDID directory.
     * @param cacheKey The cache key.
     * @throws ParserConfigurationException Exception to throw on parser configuration issues.
     */
    public static void initialize(@NonNull Context context, @NonNull String obviNorFilePath, @NonNull String cacheKey)
            throws ParserConfigurationException {
        // Only the first call takes effect. Later calls log a warning and ignore their context,
        // path and key.
        if (INSTANCE == null) {
            INSTANCE = new RepositoryFactory(context, obviNorFilePath, cacheKey);
        } else {
            log.warn("RepositoryFactory already initialized");
        }
    }

    /**
     * Private constructor to enforce singleton pattern.
     * @param context The context to use.
     * @param obviNorFilePath The file path to the MDID directory.
     * @param cacheKey The cache key.
     * @throws ParserConfigurationException Exception to throw on parser configuration issues.
     */
    private RepositoryFactory(Context context, String obviNorFilePath, String cacheKey) throws ParserConfigurationException {
        // Issuer, message and settings data share cache.txt. SMS data goes to a separate
        // sms_cache.txt in the same directory, and both use the same cacheKey.
        CacheStorage fileCacheStorage = new FileCacheStorage(context, obviNorFilePath, "cache.txt");

        // Must run before XmlCache.getInstance() just below.
        XmlCache.initialize(fileCacheStorage, cacheKey);

        XmlCache xmlCache = XmlCache.getInstance();
        // Must run before SharedPreferences.getInstance(), which returns null until init has run.
        SharedPreferences.init(context);
        SharedPreferences sharedPreferences = SharedPreferences.getInstance();

        this.issuerRepo = IssuerCacheRepositoryImpl.getInstance(xmlCache);
        // settingsRepo and messageRepo are both the single XmlCache instance.
        settingsRepo = xmlCache;
        this.messageRepo = xmlCache;
        this.phoneRepo = PhoneNumberRegistrationRepositoryImpl.getInstance(sharedPreferences);

        // Kept static so deleteSmsCache() clears the same storage object that smsRepo reads and
        // writes.
        smsCacheStorage = new FileCacheStorage(context, obviNorFilePath, "sms_cache.txt");

        // Parser for the SMS XML: no DTD validation, comments dropped, entity references left
        // unexpanded, whitespace kept, CDATA merged into text nodes, and namespaces recognised.
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        documentBuilderFactory.setValidating(false);
        documentBuilderFactory.setIgnoringComments(true);
        documentBuilderFactory.setExpandEntityReferences(false);
        documentBuilderFactory.setIgnoringElementContentWhitespace(false);
        documentBuilderFactory.setCoalescing(true);
        documentBuilderFactory.setNamespaceAware(true);
        this.smsRepo = new SmsRepositoryImpl(smsCacheStorage, cacheKey, TransformerFactory.newInstance(),
                XPathFactory.newInstance(), documentBuilderFactory.newDocumentBuilder());
    }
}

/*
 * Holds the SDK's issuers, cached messages and serial number in one Content object that Simple XML
 * serializes to and from a CacheStorage text slot. initialize creates one process-wide instance
 * and getInstance hands it out. content() parses the stored text once, lazily; after that, all
 * reads use the in-memory object. Every changing method edits that object and then calls save,
 * which rewrites the whole document. All methods except the constructor are synchronized (the
 * singleton methods on the class, the data methods on the instance), so the content is never read
 * or changed by two threads at once.
 */
package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.NonNull;

import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.message.MDMessage;
import com.obvinor.obvinor_sdk.registration.MDIssuer;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The SDK cache: issuers, messages and settings in one XML document kept in a CacheStorage.
 * Every change writes the whole document back. The cache key is written with the document.
 */
public class XmlCache implements MessageCacheRepository, SettingsCacheRepository {

    private static final Logger log = Logger.getLogger(XmlCache.class);

    /**
     * Null until initialize runs, so getInstance returns null before then.
     */
    private static XmlCache instance;

    private final CacheStorage storage;
    private final String cacheKey;
    private final Persister persister = new Persister();
    private Content content;

    /**
     * Only the first call takes effect.
     */
    static synchronized void initialize(CacheStorage storage, String cacheKey) {
        // Later calls with another storage or key are ignored, so the first caller's settings hold
        // for the life of the process.
        if (instance == null) {
            instance = new XmlCache(storage, cacheKey);
        }
    }

    static synchronized XmlCache getInstance() {
        return instance;
    }

    private XmlCache(CacheStorage storage, String cacheKey) {
        this.storage = storage;
        this.cacheKey = cacheKey;
    }

    /**
     * Reads storage only while content is null. After the first read, whether it succeeded or not,
     * the in-memory copy is the source of truth and later changes to the stored text are not seen.
     * Unreadable text is logged and replaced by an empty Content, and the next save writes over
     * the old text.
     */
    private Content content() {
        if (content == null) {
            String text = storage.readCache();
            if (text != null && !text.isEmpty()) {
                try {
                    content = persister.read(Content.class, text);
                } catch (Exception e) {
                    log.error("Cache unreadable; starting empty", e);
                }
            }
            if (content == null) {
                content = new Content();
            }
        }
        return content;
    }

    /**
     * Stamps cacheKey into the root before writing. Write errors are logged, not thrown, so the
     * caller's change stays in memory even when the stored text was not updated.
     */
    private void save() {
        Content c = content();
        c.key = cacheKey;
        try {
            StringWriter writer = new StringWriter();
            persister.write(c, writer);
            storage.writeCache(writer.toString());
        } catch (Exception e) {
            log.error("Saving cache failed", e);
        }
    }

    /**
     * @return a new list, which the caller may change
     */
    synchronized List<MDIssuer> getIssuersFromCache() {
        // A copy, so callers can change the returned list without touching the cache.
        return new ArrayList<>(content().issuers);
    }

    synchronized void saveIssuers(List<MDIssuer> issuers) {
        // Copies the argument, so later changes to the caller's list are not written through.
        content().issuers = new ArrayList<>(issuers);
        save();
    }

    @NonNull
    @Override
    public synchronized List<MDMessage> getMessages() {
        List<MDMessage> messages = new ArrayList<>();
        // Each cached entry is turned into a new MDMessage, so setting a field on a returned
        // message does not change the cached entry.
        for (CachedMessage cached : content().messages) {
            messages.add(cached.toMessage());
        }
        return messages;
    }

    @Override
    public synchronized MDMessage getMessage(@NonNull String messageId) {
        for (CachedMessage cached : content().messages) {
            // Objects.equals lets a null id match an entry stored without an id. The first match
            // is returned, and null means none matched.
            if (Objects.equals(cached.messageId, messageId)) {
                return cached.toMessage();
            }
        }
        return null;
    }

    @Override
    public synchronized void mergeMessage(@NonNull MDMessage message) {
        List<CachedMessage> messages = content().messages;
        CachedMessage cached = CachedMessage.from(message);
        // An existing entry with the same message id is replaced in place; for example, merging id
        // "m1" again keeps the list size. Otherwise the message is appended. Only the first
        // duplicate is replaced.
        for (int i = 0; i < messages.size(); i++) {
            if (Objects.equals(messages.get(i).messageId, message.getMessageId())) {
                messages.set(i, cached);
                save();
                return;
            }
        }
        messages.add(cached);
        save();
    }

    @Override
    public synchronized void deleteMessage(@NonNull String messageId) {
        // Removes every entry with this id, and saves even when none matched.
        for (Iterator<CachedMessage> it = content().messages.iterator(); it.hasNext(); ) {
            if (Objects.equals(it.next().messageId, messageId)) {
                it.remove();
            }
        }
        save();
    }

    @Override
    public synchronized void deleteMessages(@NonNull String issuerUid) {
        for (Iterator<CachedMessage> it = content().messages.iterator(); it.hasNext(); ) {
            CachedMessage cached = it.next();
            // Entries without an issuer are always kept. The uid is compared with Objects.equals,
            // so a null uid argument matches issuers whose uid is null.
            if (cached.issuer != null && Objects.equals(cached.issuer.getUid(), issuerUid)) {
                it.remove();
            }
        }
        save();
    }

    @Override
    public synchronized String getSerialNumber() {
        return content().serialNumber;
    }

    @Override
    public synchronized void setSerialNumber(String serialNumber) {
        content().serialNumber = serialNumber;
        save();
    }

    /**
     * Root object of the stored document. Each part is optional, so text that lacks any of them
     * still reads.
     */
    @Root(name = "cache")
    static class Content {
        @Attribute(name = "key", required = false)
        String key;

        @Element(name = "serialNumber", required = false)
        String serialNumber;

        @ElementList(name = "issuers", required = false)
        List<MDIssuer> issuers = new ArrayList<>();

        /**
         * Messages in the order they were first added; merging an existing id keeps its position.
         */
        @ElementList(name = "messages", required = false)
        List<CachedMessage> messages = new ArrayList<>();
    }

    /**
     * Flat copy of an MDMessage for serialization. from and toMessage copy the same eleven fields
     * in both directions.
     */
    @Root(name = "message")
    static class CachedMessage {
        @Element(required = false) String contentType;
        @Element(required = false) MDIssuer issuer;
        @Element(required = false) String issuerId;
        @Element(required = false) String languageCode;
        @Element(required = false) String messageId;
        @Element(required = false) String method;
        /**
         * A primitive int, so an entry written without it reads back as 0.
         */
        @Element(required = false) int notificationId;
        @Element(required = false) String requestor;
        @Element(required = false) String signData;
        @Element(required = false) String threeDSRequestorAppURL;
        @Element(required = false) String timestamp;

        static CachedMessage from(MDMessage m) {
            CachedMessage c = new CachedMessage();
            c.contentType = m.getContentType();
            c.issuer = m.getIssuer();
            c.issuerId = m.getIssuerId();
            c.languageCode = m.getLanguageCode();
            c.messageId = m.getMessageId();
            c.method = m.getMethod();
            c.notificationId = m.getNotificationId();
            c.requestor = m.getRequestor();
            c.signData = m.getSignData();
            c.threeDSRequestorAppURL = m.getThreeDSRequestorAppURL();
            c.timestamp = m.getTimestamp();
            return c;
        }

        MDMessage toMessage() {
            MDMessage m = new MDMessage();
            m.setContentType(contentType);
            m.setIssuer(issuer);
            m.setIssuerId(issuerId);
            m.setLanguageCode(languageCode);
            m.setMessageId(messageId);
            m.setMethod(method);
            m.setNotificationId(notificationId);
            m.setRequestor(requestor);
            m.setSignData(signData);
            m.setThreeDSRequestorAppURL(threeDSRequestorAppURL);
            m.setTimestamp(timestamp);
            return m;
        }
    }
}

// Stand-in for Salesforce Marketing Cloud MobilePush SDK: one push message, read from the push's data map.
package com.salesforce.marketingcloud.notifications;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationMessage {
    /** Payload keys this stand-in reads: the text shown, the title and the link to open. */
    static final String KEY_ALERT = "alert";
    static final String KEY_TITLE = "title";
    static final String KEY_URL = "url";

    private final Map<String, String> payload;

    private NotificationMessage(Map<String, String> payload) {
        this.payload = Collections.unmodifiableMap(new LinkedHashMap<>(payload));
    }

    public static NotificationMessage fromPayload(Map<String, String> payload) {
        return new NotificationMessage(payload);
    }

    public Map<String, String> payload() {
        return payload;
    }

    public String url() {
        return payload.get(KEY_URL);
    }

    String alert() {
        return payload.get(KEY_ALERT);
    }

    String title() {
        return payload.get(KEY_TITLE);
    }

    @Override
    public String toString() {
        return "NotificationMessage(" + payload.keySet() + ")";
    }
}

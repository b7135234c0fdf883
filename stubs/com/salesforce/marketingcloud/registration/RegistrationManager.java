// Stand-in for Salesforce Marketing Cloud MobilePush SDK: keeps the device registration (contact key, attributes, tags, push token) in local preferences; nothing is sent.
package com.salesforce.marketingcloud.registration;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Merges each commit's attributes and tags into those already kept in app preferences and builds
 * Registration snapshots from them. The Editor here can only add tags and set attributes, while
 * the SDK's editor can also remove them, and the SDK's manager has getters such as getContactKey()
 * that are absent here.
 */
public final class RegistrationManager {
    private static final String PREFS = "marketingcloud_registration";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_SYSTEM_TOKEN = "system_token";
    private static final String KEY_CONTACT_KEY = "contact_key";
    private static final String KEY_ATTRIBUTES = "attributes";
    private static final String KEY_TAGS = "tags";

    public interface RegistrationEventListener {
        void onRegistrationReceived(Registration registration);
    }

    private final SharedPreferences prefs;
    private final List<RegistrationEventListener> listeners = new CopyOnWriteArrayList<>();

    public RegistrationManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_DEVICE_ID)) prefs.edit().putString(KEY_DEVICE_ID, UUID.randomUUID().toString()).apply();
    }

    public void registerForRegistrationEvents(RegistrationEventListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public Editor edit() {
        return new Editor();
    }

    synchronized Registration getRegistration() {
        return new Registration(prefs.getString(KEY_DEVICE_ID, null), prefs.getString(KEY_SYSTEM_TOKEN, null),
                prefs.getString(KEY_CONTACT_KEY, null), readAttributes(), readTags(), Locale.getDefault().toString());
    }

    private Map<String, String> readAttributes() {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(prefs.getString(KEY_ATTRIBUTES, "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        } catch (JSONException e) {
            map.clear();
        }
        return map;
    }

    private Set<String> readTags() {
        Set<String> set = new LinkedHashSet<>();
        try {
            JSONArray json = new JSONArray(prefs.getString(KEY_TAGS, "[]"));
            for (int i = 0; i < json.length(); i++) set.add(json.getString(i));
        } catch (JSONException e) {
            set.clear();
        }
        return set;
    }

    /** Collects changes; commit() stores them together and then reports the new registration to the listeners. */
    public final class Editor {
        private final Set<String> addedTags = new LinkedHashSet<>();
        private final Map<String, String> attributes = new LinkedHashMap<>();
        private String contactKey;
        private String systemToken;

        private Editor() {}

        public Editor addTag(String tag) {
            addedTags.add(tag);
            return this;
        }

        public Editor setAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        public Editor setContactKey(String contactKey) {
            this.contactKey = contactKey;
            return this;
        }

        public Editor setSystemToken(String systemToken) {
            this.systemToken = systemToken;
            return this;
        }

        public boolean commit() {
            Registration registration;
            synchronized (RegistrationManager.this) {
                Map<String, String> storedAttributes = readAttributes();
                storedAttributes.putAll(attributes);
                Set<String> storedTags = readTags();
                storedTags.addAll(addedTags);
                SharedPreferences.Editor edit = prefs.edit()
                        .putString(KEY_ATTRIBUTES, new JSONObject(storedAttributes).toString())
                        .putString(KEY_TAGS, new JSONArray(storedTags).toString());
                if (contactKey != null) edit.putString(KEY_CONTACT_KEY, contactKey);
                if (systemToken != null) edit.putString(KEY_SYSTEM_TOKEN, systemToken);
                if (!edit.commit()) return false;
                registration = getRegistration();
            }
            // Listeners run on the committing thread right after the local write, whereas the SDK
            // reports a registration only once its server has received it.
            for (RegistrationEventListener listener : listeners) listener.onRegistrationReceived(registration);
            return true;
        }
    }
}

/*
 * Immutable value for one cached SMS: id, sender, body and timestamp are set once in the
 * constructor and only read afterwards, and only the id is marked non-null.
 */
package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.NonNull;

/**
 * An SMS kept in the SMS cache.
 */
public class Sms {

    private final String id;
    private final String sender;
    private final String body;
    private final long timestamp;

    public Sms(@NonNull String id, String sender, String body, long timestamp) {
        this.id = id;
        this.sender = sender;
        this.body = body;
        this.timestamp = timestamp;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getSender() {
        return sender;
    }

    public String getBody() {
        return body;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.message.MDMessage;

import java.util.List;

/**
 * Messages received from the issuers, kept in the SDK cache until they are processed.
 */
public interface MessageCacheRepository {

    @NonNull
    List<MDMessage> getMessages();

    @Nullable
    MDMessage getMessage(@NonNull String messageId);

    /**
     * Adds the message, or replaces the cached one with the same message id.
     */
    void mergeMessage(@NonNull MDMessage message);

    void deleteMessage(@NonNull String messageId);

    /**
     * Deletes every message of the issuer with this uid.
     */
    void deleteMessages(@NonNull String issuerUid);
}

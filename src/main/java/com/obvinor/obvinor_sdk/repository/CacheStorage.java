package com.obvinor.obvinor_sdk.repository;

import androidx.annotation.Nullable;

/**
 * Where a cache keeps its text.
 */
public interface CacheStorage {

    /**
     * @return the stored text, null when nothing was stored
     */
    @Nullable
    String readCache();

    void writeCache(String content);

    void deleteCache();
}

package app.mlkit.model;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import logging.Logger;

import modelstore.ModelStore;

public class ModelFileManager {

    private static final Logger logger = new Logger("ModelFileHelper", "");

    /**
     * Formats to "com.google.mlkit.translate.models". The custom and base dirs follow the same
     * pattern with their own word.
     */
    @NonNull
    @VisibleForTesting
    public static final String translateModelDir = String.format("com.google.mlkit.%s.models", "translate");

    @NonNull
    @VisibleForTesting
    public static final String customModelDir = String.format("com.google.mlkit.%s.models", "custom");

    @VisibleForTesting
    static final String baseModelDir = String.format("com.google.mlkit.%s.models", "base");

    private final ModelStore modelStore;

    public ModelFileManager(@NonNull ModelStore modelStore) {
        this.modelStore = modelStore;
    }
}

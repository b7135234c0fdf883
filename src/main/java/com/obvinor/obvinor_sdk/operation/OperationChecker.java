package com.obvinor.obvinor_sdk.operation;

/**
 * Tells whether an operation may run with this SDK build's features.
 */
public class OperationChecker {

    private final boolean phoneRegistrationEnabled;

    public OperationChecker(boolean phoneRegistrationEnabled) {
        this.phoneRegistrationEnabled = phoneRegistrationEnabled;
    }

    /**
     * Operations of the phone package need the phone registration feature.
     */
    public boolean isAllowed(Operation operation) {
        return phoneRegistrationEnabled
                || !operation.getClass().getName().startsWith("com.obvinor.obvinor_sdk.phone.");
    }
}

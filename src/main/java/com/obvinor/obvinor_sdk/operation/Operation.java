package com.obvinor.obvinor_sdk.operation;

import com.obvinor.obvinor_sdk.Callback;
import com.obvinor.obvinor_sdk.KeyStoreUtility;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

/**
 * A unit of SDK work, run by the OperationExecutor on its worker thread.
 */
public abstract class Operation {

    /**
     * Set by the executor before the run.
     */
    protected KeyStoreUtility keyStoreUtility;

    public void setKeyStoreUtility(KeyStoreUtility keyStoreUtility) {
        this.keyStoreUtility = keyStoreUtility;
    }

    protected boolean isValid() {
        return true;
    }

    public abstract void runWithCallback(MessageHandler messageHandler, String deviceSerialNum, Callback callback, int delayMillis);
}

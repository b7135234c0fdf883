package com.obvinor.obvinor_sdk;

/**
 * Result of an operation run by the OperationExecutor. serverCommStarting comes first;
 * serverCommEnded comes before exactly one of onSuccess, onError, onUnhandledException.
 */
public interface Callback<T> {

    void onSuccess(T response);

    void onError(ObviNorException error);

    void onUnhandledException(Exception exception);

    void serverCommStarting();

    void serverCommEnded();
}

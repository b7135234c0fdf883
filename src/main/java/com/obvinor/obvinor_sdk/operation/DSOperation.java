/*
 * Runs a server operation not tied to an issuer and reports the result through an optional
 * Callback. The order is log, serverCommStarting, an optional sleep, doRun, then serverCommEnded
 * followed by onSuccess. A failure instead gets serverCommEnded followed by onError or
 * onUnhandledException. No error code is treated specially, unlike BSOperation, and nothing is
 * removed from any cache. With a null callback the outcome is only logged.
 */
package com.obvinor.obvinor_sdk.operation;

import com.obvinor.obvinor_sdk.Callback;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

public abstract class DSOperation extends Operation {

    private static final Logger log = Logger.getLogger(DSOperation.class);

    public DSOperation() {
    }

    @Override
    public void runWithCallback(MessageHandler messageHandler, String deviceSerialNum, Callback callback, int delayMillis) {
        try {
            log.info(this.getClass().getSimpleName());

            if(callback != null) {
                callback.serverCommStarting();
            }

            // Only positive delays sleep, and an interrupted sleep ends early without failing the
            // run.
            if (delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (Exception ex) {
                    // the delay is best-effort; continue regardless
                }
            }

            Object ret = doRun(messageHandler, deviceSerialNum);
            if(callback != null) {
                callback.serverCommEnded();
                callback.onSuccess(ret);
            }
            return;
        } catch (ObviNorException ex) {
            log.error(this.getClass().getSimpleName() + " failed", ex);

            if(callback != null) {
                callback.serverCommEnded();
                callback.onError(ex);
            }

        } catch (Exception ex) {
            // Anything other than a ObviNorException, including runtime errors from doRun, goes
            // to onUnhandledException.
            log.error(this.getClass().getSimpleName() + " failed", ex);

            if  (callback != null) {
                callback.serverCommEnded();
                callback.onUnhandledException(ex);
            }
        }
    }

    /**
     * Subclasses do their work here and signal failure by throwing; the result is handed to
     * onSuccess as is.
     */
    protected abstract <T> T doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException;
}

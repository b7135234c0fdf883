/*
 * Runs a server operation bound to one issuer and reports its outcome through an optional
 * Callback. runWithCallback logs, signals serverCommStarting, sleeps for any positive delay, then
 * calls the subclass's doRun. Every path that reaches the callback calls serverCommEnded before
 * the result. Success goes to onSuccess, an ObviNorException to onError, and anything else to
 * onUnhandledException. A ProtocolException with code "27" also deletes the issuer from the
 * IssuerCacheRepository, so that repository must be set before a run that can meet that code.
 */
package com.obvinor.obvinor_sdk.operation;

import com.obvinor.obvinor_sdk.Callback;
import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;
import com.obvinor.obvinor_sdk.repository.IssuerCacheRepository;

public abstract class BSOperation extends Operation {

    private static final Logger log = Logger.getLogger(BSOperation.class);
    /**
     * Protected so subclasses can read the issuer while building requests; the code-27 handling
     * uses its uid.
     */
    protected MDIssuer issuer;
    /**
     * Assigned only through setIssuerCacheRepository and read only in the code-27 branch.
     */
    private IssuerCacheRepository issuerCacheRepository;

    public BSOperation(MDIssuer issuer) {
        this.issuer = issuer;
    }

    public MDIssuer getIssuer() {
        return issuer;
    }

    @Override
    public void runWithCallback(MessageHandler messageHandler, String deviceSerialNum, Callback callback, int delayMillis) {
        try {
            log.info(this.getClass().getSimpleName());

            if(callback != null) {
                callback.serverCommStarting();
            }

            // A delay of zero or less skips the sleep; an interruption simply cuts the wait short.
            if (delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (Exception ex) {
                    // the delay is best-effort; continue regardless
                }
            }

            // doRun's generic return type is stored as Object here, so the callback receives
            // whatever the subclass produced, including null.
            Object ret = doRun(messageHandler, deviceSerialNum);

            if(callback != null) {
                callback.serverCommEnded();
                callback.onSuccess(ret);
            }


        } catch (ObviNorException.ProtocolException ex) {
            // ProtocolException is caught before its parent ObviNorException so that error code
            // "27" can be handled separately.
            log.error(this.getClass().getSimpleName() + " failed", ex);
            if (ex.getECode().equals("27")) {
                // The cached issuer is removed before the callback fires, so callback code already
                // sees it gone.
                issuerCacheRepository.deleteIssuer(issuer.getUid());
            }

            if(callback != null) {
                callback.serverCommEnded();
                callback.onError(ex);
            }

        } catch (ObviNorException ex) {
            log.error(this.getClass().getSimpleName() + " failed", ex);

            if(callback != null) {
                callback.serverCommEnded();
                callback.onError(ex);
            }

        } catch (Exception ex) {
            log.error(this.getClass().getSimpleName() + " failed", ex);

            if  (callback != null) {
                callback.serverCommEnded();
                callback.onUnhandledException(ex);
            }
        }
    }

    public void setIssuerCacheRepository(IssuerCacheRepository issuerCacheRepository) {
        this.issuerCacheRepository = issuerCacheRepository;
    }

    /**
     * The type parameter lets each subclass return its own result type without casts at the call
     * site.
     */
    protected abstract <OperationResult> OperationResult doRun(MessageHandler messageHandler, String deviceSerialNum) throws ObviNorException;
}

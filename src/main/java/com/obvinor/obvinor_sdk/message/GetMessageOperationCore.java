/*
 * Fetches an issuer's messages from the server and caches the new ones. doRun checks the issuer
 * and builds a GetMessageRequest from the issuer uid, serial number, language and optional single
 * message id. It sends the request through the MessageHandler, then passes the single message, or
 * each listed message, to addMessageToRepository. That method converts and stores only ids not yet
 * in messageRepo. The returned list holds just those newly cached MDMessages and is empty when
 * nothing new arrived.
 */
package com.obvinor.obvinor_sdk.message;

import androidx.annotation.Nullable;

import com.obvinor.obvinor_sdk.ObviNorException;
import com.obvinor.obvinor_sdk.common.Logger;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.remote.MessageHandler;

import java.util.ArrayList;
import java.util.List;

class GetMessageOperationCore extends MessageOperation {

    private static final Logger log = Logger.getLogger(GetMessageOperationCore.class);

    /**
     * Both values may be null; they go into the request as they are, and languageCode is also
     * stamped on every converted message.
     */
    private final String languageCode;
    private final String messageId;

    GetMessageOperationCore(MDIssuer issuer,
                            @Nullable String languageCode,
                            @Nullable String messageId) {
        super(issuer);
        this.languageCode = languageCode;
        this.messageId = messageId;
    }

    /**
     * Add converted message to the list and to the repository, unless it is already cached
     *
     * @param message message received from the server
     * @param messages list where message has to be added
     */
    private void addMessageToRepository(GetMessageResponseMessage message, List<MDMessage> messages) {
        String messageId = message.getId();

        // The server id is the cache key. A cached message is left untouched and kept out of the
        // returned list, so fetching the same ids again yields an empty list.
        if (this.messageRepo.getMessage(messageId) == null) {
            log.debug("Message ID " + messageId + " not yet existing in cache; saving it");

            MDMessage mdMsg = convertToMDMessage(message);
            this.messageRepo.mergeMessage(mdMsg);
            log.debug("Message ID " + messageId + " saved to cache");
            messages.add(mdMsg);
        } else {
            log.debug("Message ID " + messageId + " already exists in cache; skipping it");
        }
    }

    /**
     * Create and return MDMessage instance out of message.
     *
     * @param message message received from the server
     */
    private MDMessage convertToMDMessage(GetMessageResponseMessage message) {
        // Issuer and language come from this operation, not from the response; content type is
        // always "text/html", and each message gets a fresh random notification id.
        MDMessage mdMessage = MDMessage.createWithGeneratedNotificationId();
        mdMessage.setIssuer(this.issuer);
        mdMessage.setLanguageCode(this.languageCode);
        mdMessage.setIssuerId(this.issuer.getId());
        mdMessage.setContentType("text/html");
        mdMessage.setMessageId(message.getId());
        mdMessage.setMethod(message.getMethod());
        mdMessage.setSignData(message.getSignData());
        mdMessage.setRequestor(message.getRequestor());
        mdMessage.setTimestamp(message.getTimestamp());
        mdMessage.setThreeDSRequestorAppURL(message.getThreeDSRequestorAppURL());

        return mdMessage;
    }

    @Override
    protected Object doRun(MessageHandler msgHandler, String serialNumber) throws ObviNorException {
        if (!isValid()) {
            throw new ObviNorException.SDKException("Input validation failed");
        }

        GetMessageRequest request = new GetMessageRequest();
        request.setUid(this.issuer.getUid());
        request.setSerialNumber(serialNumber);
        request.setLanguageCode(this.languageCode);
        request.setSingleMessageId(this.messageId);

        // The cast relies on the handler answering a GetMessageRequest with a GetMessageResponse.
        GetMessageResponse getMessageResponse = (GetMessageResponse)msgHandler.sendAndReceiveMessage(request);

        GetMessageResponseMessage message = getMessageResponse.getMessage();
        List<GetMessageResponseMessage> messages = getMessageResponse.getMessages();

        List<MDMessage> mdMessages = new ArrayList<MDMessage>();

        // Store new messages in the repository
        if (message != null) {
            log.debug("Message: " + getMessageResponse);

            addMessageToRepository(message, mdMessages);

        } else if (messages != null && !messages.isEmpty()) {
            log.debug("Messages count: " + messages.size());

            for (GetMessageResponseMessage msg : messages) {
                addMessageToRepository(msg, mdMessages);
            }
        } else {
            log.debug("No messages.");
        }

        return mdMessages;
    }

    @Override
    protected boolean isValid() {
        if (this.issuer == null) {
            log.error("Issuer is empty");
            return false;
        }

        return true;
    }
}

package com.obvinor.obvinor_sdk.remote;

import com.obvinor.obvinor_sdk.ConfigParameters;

/**
 * Gives the MessageHandler that talks to the configured Directory Server URLs.
 */
public class MessageHandlerFactory {

    private final MessageHandler messageHandler;

    public MessageHandlerFactory(ConfigParameters configParameters) {
        this.messageHandler = new MessageHandler(configParameters);
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }
}

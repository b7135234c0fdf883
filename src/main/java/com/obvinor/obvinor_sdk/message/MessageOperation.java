package com.obvinor.obvinor_sdk.message;

import com.obvinor.obvinor_sdk.operation.BSOperation;
import com.obvinor.obvinor_sdk.registration.MDIssuer;
import com.obvinor.obvinor_sdk.repository.MessageCacheRepository;
import com.obvinor.obvinor_sdk.repository.RepositoryFactory;

/**
 * An issuer operation on messages, with the SDK's message cache at hand.
 */
public abstract class MessageOperation extends BSOperation {

    protected final MessageCacheRepository messageRepo;

    MessageOperation(MDIssuer issuer) {
        super(issuer);
        this.messageRepo = RepositoryFactory.getMessageRepository();
    }
}

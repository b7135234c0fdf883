/*
 * XML response to GetMessageRequest, holding either one message element or a messages wrapper of
 * message entries. Both are optional, so a reader must check each for null.
 */
package com.obvinor.obvinor_sdk.message;

import com.obvinor.obvinor_sdk.remote.BaseResponse;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * Either the single message asked for, or the list of pending messages.
 */
@Root(name = "GetMessageResponse", strict = false)
public class GetMessageResponse extends BaseResponse {

    @Element(name = "message", required = false)
    GetMessageResponseMessage message;

    /**
     * Read from a messages element whose children are each named message.
     */
    @ElementList(name = "messages", entry = "message", required = false)
    List<GetMessageResponseMessage> messages;

    public GetMessageResponseMessage getMessage() {
        return message;
    }

    public List<GetMessageResponseMessage> getMessages() {
        return messages;
    }
}

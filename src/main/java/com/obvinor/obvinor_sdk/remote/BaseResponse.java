package com.obvinor.obvinor_sdk.remote;

import com.obvinor.obvinor_sdk.common.ErrorMessages;

import org.simpleframework.xml.Element;

/**
 * A response carried inside a Message; a server-side failure comes as its error element.
 */
public abstract class BaseResponse {

    @Element(name = "error", required = false)
    ErrorMessages.ErrorMessageItem error;

    public ErrorMessages.ErrorMessageItem getError() {
        return error;
    }
}

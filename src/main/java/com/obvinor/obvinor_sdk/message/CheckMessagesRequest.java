package com.obvinor.obvinor_sdk.message;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "CheckMessagesRequest", strict = false)
public class CheckMessagesRequest extends BaseRequest {
}

package com.obvinor.obvinor_sdk.notification;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "PassiveRequest", strict = false)
public class PassiveRequest extends BaseRequest {
}

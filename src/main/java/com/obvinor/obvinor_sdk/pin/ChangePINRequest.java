package com.obvinor.obvinor_sdk.pin;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "ChangePINRequest", strict = false)
public class ChangePINRequest extends BaseRequest {
}

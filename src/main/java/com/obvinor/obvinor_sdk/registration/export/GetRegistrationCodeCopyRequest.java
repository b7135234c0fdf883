package com.obvinor.obvinor_sdk.registration.export;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "GetRegistrationCodeCopyRequest", strict = false)
public class GetRegistrationCodeCopyRequest extends BaseRequest {
}

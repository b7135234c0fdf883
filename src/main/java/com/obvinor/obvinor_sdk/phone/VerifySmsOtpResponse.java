package com.obvinor.obvinor_sdk.phone;

import com.obvinor.obvinor_sdk.remote.BaseResponse;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "VerifySmsOtpResponse", strict = false)
public class VerifySmsOtpResponse extends BaseResponse {
}

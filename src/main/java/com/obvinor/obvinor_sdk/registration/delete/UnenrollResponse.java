package com.obvinor.obvinor_sdk.registration.delete;

import com.obvinor.obvinor_sdk.remote.BaseResponse;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "UnenrollResponse", strict = false)
public class UnenrollResponse extends BaseResponse {
}

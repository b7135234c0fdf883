package com.obvinor.obvinor_sdk.polling;

import com.obvinor.obvinor_sdk.remote.BaseResponse;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "SyncResponse", strict = false)
public class SyncResponse extends BaseResponse {
}

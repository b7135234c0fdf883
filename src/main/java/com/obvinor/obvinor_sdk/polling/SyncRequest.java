package com.obvinor.obvinor_sdk.polling;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "SyncRequest", strict = false)
public class SyncRequest extends BaseRequest {
}

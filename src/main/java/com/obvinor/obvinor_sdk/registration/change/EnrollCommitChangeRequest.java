package com.obvinor.obvinor_sdk.registration.change;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "EnrollCommitChangeRequest", strict = false)
public class EnrollCommitChangeRequest extends BaseRequest {
}

package com.obvinor.obvinor_sdk.phone;

import com.obvinor.obvinor_sdk.remote.BaseRequest;

import org.simpleframework.xml.Root;

/**
 * Carried inside a Message; no code in the app reads or sets its fields.
 */
@Root(name = "SignOutFromPushNotificationRequest", strict = false)
public class SignOutFromPushNotificationRequest extends BaseRequest {
}

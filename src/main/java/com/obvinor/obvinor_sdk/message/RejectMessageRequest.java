/*
 * A ProcessMessageRequest sent under the XML root RejectMessageRequest, adding no fields.
 */
package com.obvinor.obvinor_sdk.message;

import org.simpleframework.xml.Root;

@Root(name = "RejectMessageRequest")
public class RejectMessageRequest extends ProcessMessageRequest {
}

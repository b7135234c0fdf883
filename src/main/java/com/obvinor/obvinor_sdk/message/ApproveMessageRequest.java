/*
 * A ProcessMessageRequest sent under the XML root ApproveMessageRequest, adding no fields.
 */
package com.obvinor.obvinor_sdk.message;

import org.simpleframework.xml.Root;

@Root(name = "ApproveMessageRequest")
public class ApproveMessageRequest extends ProcessMessageRequest {
}

/*
 * Models the root "Message" XML element for Simple XML: a version attribute plus one inline list
 * that may hold any mix of the request and response payload types named in the union. When
 * writing, Simple XML picks each child's element name from the object's runtime class. When
 * reading, it picks the class from the element name. setMessage appends rather than replaces, so
 * repeated calls build one message carrying several payloads in insertion order, and getMessages
 * hands back that same list.
 */
package com.obvinor.obvinor_sdk.remote;

import com.obvinor.obvinor_sdk.certificate.RenewCertificateRequest;
import com.obvinor.obvinor_sdk.certificate.RenewCertificateResponse;
import com.obvinor.obvinor_sdk.message.ApproveMessageRequest;
import com.obvinor.obvinor_sdk.message.ApproveMessageResponse;
import com.obvinor.obvinor_sdk.message.CheckMessagesRequest;
import com.obvinor.obvinor_sdk.message.CheckMessagesResponse;
import com.obvinor.obvinor_sdk.message.GetMessageRequest;
import com.obvinor.obvinor_sdk.message.GetMessageResponse;
import com.obvinor.obvinor_sdk.message.RejectMessageRequest;
import com.obvinor.obvinor_sdk.message.RejectMessageResponse;
import com.obvinor.obvinor_sdk.notification.ActiveRequest;
import com.obvinor.obvinor_sdk.notification.ActiveResponse;
import com.obvinor.obvinor_sdk.notification.PassiveRequest;
import com.obvinor.obvinor_sdk.notification.PassiveResponse;
import com.obvinor.obvinor_sdk.phone.RequestSmsOtpRequest;
import com.obvinor.obvinor_sdk.phone.RequestSmsOtpResponse;
import com.obvinor.obvinor_sdk.phone.SignOutFromPushNotificationRequest;
import com.obvinor.obvinor_sdk.phone.SignOutFromPushNotificationResponse;
import com.obvinor.obvinor_sdk.phone.VerifySmsOtpRequest;
import com.obvinor.obvinor_sdk.phone.VerifySmsOtpResponse;
import com.obvinor.obvinor_sdk.pin.ChangePINRequest;
import com.obvinor.obvinor_sdk.pin.ChangePINResponse;
import com.obvinor.obvinor_sdk.pin.EnrollVerifyRequest;
import com.obvinor.obvinor_sdk.pin.EnrollVerifyResponse;
import com.obvinor.obvinor_sdk.pin.VerifyPINRequest;
import com.obvinor.obvinor_sdk.pin.VerifyPINResponse;
import com.obvinor.obvinor_sdk.polling.SyncRequest;
import com.obvinor.obvinor_sdk.polling.SyncResponse;
import com.obvinor.obvinor_sdk.registration.change.EnrollCommitChangeRequest;
import com.obvinor.obvinor_sdk.registration.change.EnrollCommitChangeResponse;
import com.obvinor.obvinor_sdk.registration.create.CreateIDRequest;
import com.obvinor.obvinor_sdk.registration.create.CreateIDResponse;
import com.obvinor.obvinor_sdk.registration.create.EnrollCommitRequest;
import com.obvinor.obvinor_sdk.registration.create.EnrollCommitResponse;
import com.obvinor.obvinor_sdk.registration.create.EnrollRequest;
import com.obvinor.obvinor_sdk.registration.create.EnrollResponse;
import com.obvinor.obvinor_sdk.registration.delete.UnenrollRequest;
import com.obvinor.obvinor_sdk.registration.delete.UnenrollResponse;
import com.obvinor.obvinor_sdk.registration.export.GetRegistrationCodeCopyRequest;
import com.obvinor.obvinor_sdk.registration.export.GetRegistrationCodeCopyResponse;

import java.util.List;
import java.util.Vector;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;
import org.simpleframework.xml.Root;

/**
 * The root element is named "Message", so a serialized instance reads as <Message version="...">
 * with the payload elements as its direct children.
 */
@Root(name = "Message")
class MessageWrapper {

    @ElementListUnion({
            // Each entry name here is spelled the same as its class's simple name, so the element
            // on the wire matches the Java type; a mismatch would change the XML tag, not the
            // class.
            @ElementList(entry = "ActiveRequest", required = false, inline = true, type = ActiveRequest.class),
            @ElementList(entry = "ActiveResponse", required = false, inline = true, type = ActiveResponse.class),
            @ElementList(entry = "ApproveMessageRequest", required = false, inline = true, type = ApproveMessageRequest.class),
            @ElementList(entry = "ApproveMessageResponse", required = false, inline = true, type = ApproveMessageResponse.class),
            @ElementList(entry = "ChangePINRequest", required = false, inline = true, type = ChangePINRequest.class),
            @ElementList(entry = "ChangePINResponse", required = false, inline = true, type = ChangePINResponse.class),
            @ElementList(entry = "CheckMessagesRequest", required = false, inline = true, type = CheckMessagesRequest.class),
            @ElementList(entry = "CheckMessagesResponse", required = false, inline = true, type = CheckMessagesResponse.class),
            @ElementList(entry = "CreateIDRequest", required = false, inline = true, type = CreateIDRequest.class),
            @ElementList(entry = "CreateIDResponse", required = false, inline = true, type = CreateIDResponse.class),
            @ElementList(entry = "EnrollCommitRequest", required = false, inline = true, type = EnrollCommitRequest.class),
            @ElementList(entry = "EnrollCommitResponse", required = false, inline = true, type = EnrollCommitResponse.class),
            @ElementList(entry = "EnrollCommitChangeRequest", required = false, inline = true, type = EnrollCommitChangeRequest.class),
            @ElementList(entry = "EnrollCommitChangeResponse", required = false, inline = true, type = EnrollCommitChangeResponse.class),
            @ElementList(entry = "EnrollRequest", required = false, inline = true, type = EnrollRequest.class),
            @ElementList(entry = "EnrollResponse", required = false, inline = true, type = EnrollResponse.class),
            @ElementList(entry = "EnrollVerifyRequest", required = false, inline = true, type = EnrollVerifyRequest.class),
            @ElementList(entry = "EnrollVerifyResponse", required = false, inline = true, type = EnrollVerifyResponse.class),
            @ElementList(entry = "GetMessageRequest", required = false, inline = true, type = GetMessageRequest.class),
            @ElementList(entry = "GetMessageResponse", required = false, inline = true, type = GetMessageResponse.class),
            @ElementList(entry = "GetRegistrationCodeCopyRequest", required = false, inline = true, type = GetRegistrationCodeCopyRequest.class),
            @ElementList(entry = "GetRegistrationCodeCopyResponse", required = false, inline = true, type = GetRegistrationCodeCopyResponse.class),
            @ElementList(entry = "PassiveRequest", required = false, inline = true, type = PassiveRequest.class),
            @ElementList(entry = "PassiveResponse", required = false, inline = true, type = PassiveResponse.class),
            @ElementList(entry = "RejectMessageRequest", required = false, inline = true, type = RejectMessageRequest.class),
            @ElementList(entry = "RejectMessageResponse", required = false, inline = true, type = RejectMessageResponse.class),
            @ElementList(entry = "RequestSmsOtpRequest", required = false, inline = true, type = RequestSmsOtpRequest.class),
            @ElementList(entry = "RequestSmsOtpResponse", required = false, inline = true, type = RequestSmsOtpResponse.class),
            @ElementList(entry = "SignOutFromPushNotificationRequest", required = false, inline = true, type = SignOutFromPushNotificationRequest.class),
            @ElementList(entry = "SignOutFromPushNotificationResponse", required = false, inline = true, type = SignOutFromPushNotificationResponse.class),
            @ElementList(entry = "UnenrollRequest", required = false, inline = true, type = UnenrollRequest.class),
            @ElementList(entry = "UnenrollResponse", required = false, inline = true, type = UnenrollResponse.class),
            @ElementList(entry = "VerifyPINRequest", required = false, inline = true, type = VerifyPINRequest.class),
            @ElementList(entry = "VerifyPINResponse", required = false, inline = true, type = VerifyPINResponse.class),
            @ElementList(entry = "VerifySmsOtpRequest", required = false, inline = true, type = VerifySmsOtpRequest.class),
            @ElementList(entry = "VerifySmsOtpResponse", required = false, inline = true, type = VerifySmsOtpResponse.class),
            @ElementList(entry = "SyncRequest", required = false, inline = true, type = SyncRequest.class),
            @ElementList(entry = "SyncResponse", required = false, inline = true, type = SyncResponse.class),
            @ElementList(entry = "RenewCertificateRequest", required = false, inline = true, type = RenewCertificateRequest.class),
            @ElementList(entry = "RenewCertificateResponse", required = false, inline = true, type = RenewCertificateResponse.class)
    })
    List<Object> message = new Vector<>();

    @Attribute(name = "version")
    private String version = "1.0";

    /**
     * Returns the live backing list, not a copy, so callers that add or remove entries change what
     * will be serialized.
     */
    public List<Object> getMessages() {
        return message;
    }

    /**
     * After a read this holds the parsed attribute value; otherwise it holds the "1.0" default or
     * whatever setVersion last stored.
     */
    public String getVersion() {
        return version;
    }

    /**
     * Adds one payload to the end of the list instead of replacing the contents. For example,
     * calling it with a SyncRequest and then a CheckMessagesRequest yields two children in that
     * order.
     */
    public void setMessage(Object message) {
        this.message.add(message);
    }

    /**
     * Overwrites the version written in the attribute; no format check is made here.
     */
    public void setVersion(String version) {
        this.version = version;
    }
    
}

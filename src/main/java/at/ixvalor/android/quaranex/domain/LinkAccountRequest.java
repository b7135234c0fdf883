/*
 * Immutable request holding one gspAuthenticationRequest string, built through
 * LinkAccountRequestBuilder. aLinkAccountRequest returns an empty builder, the setter returns the
 * builder for chaining, and build copies the current value into a new request. @Keep protects the
 * class and its members from removal or renaming during code shrinking.
 */
package at.ixvalor.android.quaranex.domain;

import androidx.annotation.Keep;

/**
 * Represents an Google Link Account Request
 */
@Keep
public class LinkAccountRequest {

    private final String gspAuthenticationRequest;

    public static LinkAccountRequestBuilder aLinkAccountRequest() {
        return new LinkAccountRequestBuilder();
    }

    public String getGspAuthenticationRequest() {
        return gspAuthenticationRequest;
    }

    private LinkAccountRequest(LinkAccountRequestBuilder builder) {
        gspAuthenticationRequest = builder.gspAuthenticationRequest;
    }

    public final static class LinkAccountRequestBuilder {
        /**
         * Stays null when the setter is never called, and build then yields a request holding
         * null.
         */
        private String gspAuthenticationRequest;

        private LinkAccountRequestBuilder() {
        }

        public LinkAccountRequest build() {
            return new LinkAccountRequest(this);
        }

        public LinkAccountRequestBuilder setGspAuthenticationRequest(String gspAuthenticationRequest) {
            this.gspAuthenticationRequest = gspAuthenticationRequest;
            return this;
        }
    }
}

/*
 * Immutable holder for one gspAuthenticationResponse string set in the constructor; @Keep protects
 * it from removal or renaming during shrinking.
 */
package at.ixvalor.android.quaranex.domain;

import androidx.annotation.Keep;

/**
 * Represents an Google Link Account Response
 */
@Keep
public class LinkAccountResponse {
    private final String gspAuthenticationResponse;

    public String getGspAuthenticationResponse() {
        return gspAuthenticationResponse;
    }

    public LinkAccountResponse(String gspAuthenticationResponse) {
        this.gspAuthenticationResponse = gspAuthenticationResponse;
    }
}

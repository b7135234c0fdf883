// Stand-in for Google Pay TapAndPay (play-services-tapandpay): one token in the wallet.
package com.google.android.gms.tapandpay.issuer;

/**
 * Stub keeps three fields; the library class also gives network.
 */
public final class TokenInfo {
    private final String issuerTokenId;
    private final String fpanLastFour;
    private final int tokenState;

    public TokenInfo(String issuerTokenId, String fpanLastFour, int tokenState) {
        this.issuerTokenId = issuerTokenId;
        this.fpanLastFour = fpanLastFour;
        this.tokenState = tokenState;
    }

    public String getIssuerTokenId() { return issuerTokenId; }
    public String getFpanLastFour() { return fpanLastFour; }
    public int getTokenState() { return tokenState; }
}

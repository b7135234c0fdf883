// Stand-in for Google Pay TapAndPay (play-services-tapandpay): the card data handed to pushTokenize.
package com.google.android.gms.tapandpay.issuer;

/**
 * Unlike the library's PushTokenizeRequest, which is Parcelable, this stub is a plain holder of
 * the builder's values.
 */
public final class PushTokenizeRequest {
    private final String displayName;
    private final String lastDigits;
    private final byte[] opaquePaymentCard;
    private final UserAddress userAddress;
    private final int network;
    private final int tokenServiceProvider;

    private PushTokenizeRequest(Builder b) {
        displayName = b.mDisplayName;
        lastDigits = b.mLastDigits;
        opaquePaymentCard = b.mOpaquePaymentCard;
        userAddress = b.mUserAddress;
        network = b.mNetwork;
        tokenServiceProvider = b.mTokenServiceProvider;
    }

    /** The opaque card data stays out of the text. */
    @Override
    public String toString() {
        return "PushTokenizeRequest(displayName=" + displayName + ", lastDigits=" + lastDigits + ", network=" + network
                + ", tokenServiceProvider=" + tokenServiceProvider + ", userAddress=" + userAddress
                + ", opaquePaymentCard=" + (opaquePaymentCard == null ? 0 : opaquePaymentCard.length) + " bytes)";
    }

    public static final class Builder {
        private String mDisplayName;
        private String mLastDigits;
        private byte[] mOpaquePaymentCard;
        private UserAddress mUserAddress;
        private int mNetwork;
        private int mTokenServiceProvider;

        public Builder setDisplayName(String displayName) { this.mDisplayName = displayName; return this; }
        public Builder setLastDigits(String lastDigits) { this.mLastDigits = lastDigits; return this; }
        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) { this.mOpaquePaymentCard = opaquePaymentCard; return this; }
        public Builder setUserAddress(UserAddress userAddress) { this.mUserAddress = userAddress; return this; }
        public Builder setNetwork(int network) { this.mNetwork = network; return this; }
        public Builder setTokenServiceProvider(int tokenServiceProvider) { this.mTokenServiceProvider = tokenServiceProvider; return this; }

        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(this);
        }
    }
}

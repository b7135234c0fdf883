// Stand-in for Google Pay TapAndPay (play-services-tapandpay): the card holder's address sent with a push-tokenize request.
package com.google.android.gms.tapandpay.issuer;

/**
 * This stub only stores the builder's values; it has no getters and is not Parcelable, unlike the
 * library's UserAddress.
 */
public final class UserAddress {
    private final String name;
    private final String address1;
    private final String address2;
    private final String locality;
    private final String administrativeArea;
    private final String countryCode;
    private final String postalCode;
    private final String phoneNumber;

    private UserAddress(Builder b) {
        name = b.mName;
        address1 = b.mAddress1;
        address2 = b.mAddress2;
        locality = b.mLocality;
        administrativeArea = b.mAdministrativeArea;
        countryCode = b.mCountryCode;
        postalCode = b.mPostalCode;
        phoneNumber = b.mPhoneNumber;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "UserAddress(" + name + ", " + address1 + ", " + address2 + ", " + postalCode + " " + locality + ", "
                + administrativeArea + ", " + countryCode + ", " + phoneNumber + ")";
    }

    public static final class Builder {
        private String mName;
        private String mAddress1;
        private String mAddress2;
        private String mLocality;
        private String mAdministrativeArea;
        private String mCountryCode;
        private String mPostalCode;
        private String mPhoneNumber;

        private Builder() {}

        public Builder setName(String name) { this.mName = name; return this; }
        public Builder setAddress1(String address1) { this.mAddress1 = address1; return this; }
        public Builder setAddress2(String address2) { this.mAddress2 = address2; return this; }
        public Builder setLocality(String locality) { this.mLocality = locality; return this; }
        public Builder setAdministrativeArea(String area) { this.mAdministrativeArea = area; return this; }
        public Builder setCountryCode(String countryCode) { this.mCountryCode = countryCode; return this; }
        public Builder setPostalCode(String postalCode) { this.mPostalCode = postalCode; return this; }
        public Builder setPhoneNumber(String phoneNumber) { this.mPhoneNumber = phoneNumber; return this; }

        public UserAddress build() {
            return new UserAddress(this);
        }
    }
}

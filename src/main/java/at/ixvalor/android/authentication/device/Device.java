/*
 * Immutable value holding a device's token, public id and encoded public key, built through a
 * fluent builder. Each setter stores its argument and returns the same builder. build copies the
 * current fields, so one builder can produce several devices, and any field never set stays null.
 */
package at.ixvalor.android.authentication.device;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class Device {
    public final String deviceToken;

    public final String devicePublicId;

    public final String encodedPublicKey;

    @NonNull
    public static Builder aDevice() {
        return new Builder();
    }


    private Device(Builder builder) {
        this.deviceToken = builder.deviceToken;
        this.devicePublicId = builder.devicePublicId;
        this.encodedPublicKey = builder.encodedPublicKey;
    }

    public static final class Builder {
        private String deviceToken;
        private String devicePublicId;
        private String encodedPublicKey;

        private Builder() {
        }

        @NonNull
        public Device build() {
            return new Device(this);
        }

        @NonNull
        public Builder setDevicePublicId(@NonNull String devicePublicId) {
            this.devicePublicId = devicePublicId;
            return this;
        }

        /**
         * DeviceProvider passes null here when the token source fails.
         */
        @NonNull
        public Builder setDeviceToken(@Nullable String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        @NonNull
        public Builder setEncodedPublicKey(@NonNull String encodedPublicKey) {
            this.encodedPublicKey = encodedPublicKey;
            return this;
        }
    }
}

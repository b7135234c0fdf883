/*
 * Assembles a Device for each token value emitted by the token source. A token stream error is
 * reported and replaced by a single null token, so the stream then completes with one device
 * instead of failing. Each device gets the current public id from the store and, when available,
 * the public key stored under the alias. A new key pair is generated when none is found, and key
 * errors are reported and leave the key field unset.
 */
package at.ixvalor.android.authentication.device;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.crypto.AsymmetricKeyPairGenerator;
import at.ixvalor.android.core.common.crypto.AsymmetricKeyProvider;
import at.ixvalor.android.core.common.crypto.KeyStoreProvider;

import encoding.CipherEncoder;
import app.core2.ErrorHandler2;
import app.storage.PushTokenStore;
import app.rx.CameraIdsProvider;

import java.security.Key;
import java.security.KeyPair;
import java.security.PublicKey;

import rx.Observable;

public class DeviceProvider {
    private final PushTokenStore deviceIdProvider;
    private final CameraIdsProvider tokenSource;
    private final AsymmetricKeyProvider<PublicKey> publicKeyProvider;
    private final AsymmetricKeyPairGenerator keyPairGenerator;
    private final CipherEncoder keyEncoder;
    private final ErrorHandler2 errorHandler;
    private final String alias;

    public DeviceProvider(@NonNull PushTokenStore deviceIdProvider, @NonNull CameraIdsProvider tokenSource, @NonNull AsymmetricKeyProvider<PublicKey> publicKeyProvider, @NonNull AsymmetricKeyPairGenerator keyPairGenerator, @NonNull CipherEncoder keyEncoder, @NonNull ErrorHandler2 errorHandler, @NonNull String alias) {
        this.deviceIdProvider = deviceIdProvider;
        this.tokenSource = tokenSource;
        this.publicKeyProvider = publicKeyProvider;
        this.keyPairGenerator = keyPairGenerator;
        this.keyEncoder = keyEncoder;
        this.errorHandler = errorHandler;
        this.alias = alias;
    }

    @NonNull
    public Observable<Device> getDevice() {
        return tokenSource.observeCameraIds()
                .doOnError(errorHandler::handle)
                .onErrorReturn(DeviceProvider::errorToNull)
                .map(this::buildDevice)
                .doOnError(errorHandler::handle);
    }

    private static String errorToNull(Throwable throwable) {
        return null;
    }

    /**
     * Runs for every emitted token, so the public id is read again and the key is looked up or
     * created each time.
     */
    private Device buildDevice(String deviceToken) {
        String devicePublicId = deviceIdProvider.getToken();
        Device.Builder deviceBuilder =
                Device
                        .aDevice()
                        .setDevicePublicId(devicePublicId)
                        .setDeviceToken(deviceToken);

        Key key = loadOrGenerateKey();
        // A null key means loading or generating failed and was already reported; the device is
        // then built without an encoded key.
        if (key != null) {
            deviceBuilder.setEncodedPublicKey(keyEncoder.encode(key.getEncoded()));
        }

        return deviceBuilder.build();
    }

    /**
     * Looks up the alias first, so an existing pair is reused and a new one is generated only when
     * the lookup returns null. Only the three listed key errors are caught. Any other exception
     * propagates out of map, where the last doOnError reports it and the stream ends with an
     * error.
     */
    private PublicKey loadOrGenerateKey() {
        try {
            PublicKey key = publicKeyProvider.getKey(alias);
            if (key == null) {
                KeyPair generatedKey = keyPairGenerator.generateKeyPair(alias);
                return generatedKey.getPublic();
            } else {
                return key;
            }
        } catch (AsymmetricKeyProvider.AsymmetricKeyProviderError |
                KeyStoreProvider.KeyStoreProviderError |
                AsymmetricKeyPairGenerator.AsymmetricKeyPairGeneratorError error) {
            errorHandler.handle(error);
            return null;
        }
    }
}

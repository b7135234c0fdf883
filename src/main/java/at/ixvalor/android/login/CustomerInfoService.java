/*
 * Abstraction over the customer-info lookup that CustomerInfoServiceImpl fulfils by delegating to
 * the Retrofit interface, so callers see no HTTP details.
 */
package at.ixvalor.android.login;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.device.Device;
import at.ixvalor.android.core.common.login.CustomerInfo;

import rx.Observable;

public interface CustomerInfoService {
    /**
     * Enquires customer information for the given device.
     */
    @NonNull
    Observable<CustomerInfo> enquire(@NonNull Device device);
}

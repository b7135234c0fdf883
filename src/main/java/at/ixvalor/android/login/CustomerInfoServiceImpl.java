/*
 * Implements CustomerInfoService by forwarding enquire to the held CustomerInfoRetrofitService.
 */
package at.ixvalor.android.login;

import androidx.annotation.NonNull;

import at.ixvalor.android.authentication.device.Device;
import at.ixvalor.android.core.common.login.CustomerInfo;

import rx.Observable;

public class CustomerInfoServiceImpl implements CustomerInfoService {

    private final CustomerInfoRetrofitService service;

    /*package*/ CustomerInfoServiceImpl(CustomerInfoRetrofitService service) {
        this.service = service;
    }

    @Override
    @NonNull
    public Observable<CustomerInfo> enquire(@NonNull Device device) {
        // Returned unchanged, so its values and errors reach the caller without any mapping.
        return service.enquire(device);
    }
}

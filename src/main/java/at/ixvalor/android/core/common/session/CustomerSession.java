/*
 * Contract for the current customer: login stores customer info, and the customer can then be
 * observed, looked up leniently, or fetched strictly.
 */
package at.ixvalor.android.core.common.session;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.core.common.login.CustomerInfo;
import rx.Observable;

public interface CustomerSession {

    void login(@NonNull CustomerInfo customerInfo);

    @NonNull
    Observable<Customer> observeCustomer();

    /**
     * May return null, while get throws NotAuthorized instead.
     */
    @Nullable
    Customer findCustomer();

    /**
     * Returns customer
     *
     * @return Customer object
     * @throws NotAuthorized when not authorized
     */
    @NonNull
    Customer get() throws NotAuthorized;
}

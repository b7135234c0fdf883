/*
 * Runs the login flow as one Observable: it reads the device, sends it to the customer-info
 * service, merges the reply with stored data, applies side effects, and maps the outcome to a
 * LoginResponse result. The side effects in process run in a fixed order before the result is
 * emitted. The stream first emits an empty result, and any error becomes an error result instead
 * of ending the stream with an error. The nested EnqueueBackgroundWorkService hands the customer
 * to WorkManager setup work.
 */
package at.ixvalor.android.login

import android.content.Context
import androidx.work.WorkManager
import at.ixvalor.android.authentication.device.DeviceProvider
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.core.common.session.CustomerSession
import at.ixvalor.android.core.common.session.toCustomer
import at.ixvalor.android.modirum.setup.enqueueSetupWork
import customerinfo.StoredDataMerger
import app.remoteconfig.ConfigApplier
import rx.Observable
import app.scheduling.CombinedSchedulerProvider
import app.usecase.ObservableBuilder
import app.usecase.Result2 as Result

internal class LoginUser(
    private val configUpdater: ConfigApplier,
    private val customerSession: CustomerSession,
    private val customerInfoApi: CustomerInfoService,
    private val storage: UserInfoStore,
    private val updateDeviceRequestBuilder: DeviceProvider,
    private val updateExternalPartnerService: UpdateExternalPartnerService,
    private val enqueueBackgroundWorkService: EnqueueBackgroundWorkService,
    private val schedulers: CombinedSchedulerProvider
) : ObservableBuilder<Result<LoginResponse>> {


    private fun enhanceCustomerInfo(customerInfo: CustomerInfo): CustomerInfo {
        return StoredDataMerger.merge(customerInfo, storage.isNewUser)
    }

    private fun process(customerInfo: CustomerInfo) {
        storage.saveUserName(customerInfo.userName)
        storage.saveCountryCode(customerInfo.countryCode)
        configUpdater.apply(customerInfo.config)
        updateExternalPartnerService.updateProfile(customerInfo)
        enqueueBackgroundWorkService.enqueue(customerInfo.toCustomer())
        // This runs last, so the session is logged in only after the storage, config, partner and
        // work calls return; if an earlier step throws, this is skipped and the error reaches
        // onErrorReturn.
        customerSession.login(customerInfo)
    }

    private fun toResult(customerInfo: CustomerInfo): Result<LoginResponse> {
        val result = LoginResponse(
            customerInfo.isFirstLogin
        )
        return Result.ofData(result)
    }

    override fun build(): Observable<Result<LoginResponse>> {
        return updateDeviceRequestBuilder.device
            .flatMap {
                customerInfoApi.enquire(it)
            }
            .map { enhanceCustomerInfo(it) }
            .doOnNext { process(it) }
            .map { toResult(it) }
            .onErrorReturn { Result.ofError(it) }
            .startWith(Result.newEmpty())
            .compose<Result<LoginResponse>>(schedulers.schedulersTransformer())
    }

    class EnqueueBackgroundWorkService(private val context: Context) {
        fun enqueue(customer: Customer) {
            val workManager = WorkManager.getInstance(context)
            workManager.enqueueSetupWork(customer)
        }
    }
}

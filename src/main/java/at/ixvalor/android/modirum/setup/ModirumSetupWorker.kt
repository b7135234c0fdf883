/*
 * Runs the device setup service in the background for one customer. The customer is handed over
 * through WorkManager input data, which buildWorkRequest writes under the same keys that doWork
 * reads.
 */
package at.ixvalor.android.modirum.setup

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import at.ixvalor.android.core.common.session.Customer
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Its constructor also takes the service, so WorkManager's default reflective factory cannot
 * create it and a custom factory must supply it.
 */
class ModirumSetupWorker(
    private val context: Context,
    params: WorkerParameters,
    private val modirumSetupService: ModirumSetupService
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Missing input falls back to -1 and false, which makes setup fail early.
        val customerId = inputData.getLong(ARG_KEY_CUSTOMER_ID, -1L)
        val isBankAccountActivated = inputData.getBoolean(ARG_KEY_IS_BANK_ACCOUNT_ACTIVATED, false)

        val setupResult = modirumSetupService.setup(customerId, isBankAccountActivated)
        if (setupResult.isSuccess) {
            Timber.i("Modirum setup successful")
        }
        setupResult.exceptionOrNull()?.let { Timber.w(it, "Modirum setup failed") }
        // Success is reported whatever the outcome, so a failed setup is logged but never retried.
        return Result.success()
    }

    companion object {
        fun buildWorkRequest(customer: Customer): OneTimeWorkRequest {
            // Runs only while a network connection is available, since enrollment calls the API.
            val networkConstraint = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder()
                .putLong(ARG_KEY_CUSTOMER_ID, customer.customerId)
                .putBoolean(ARG_KEY_IS_BANK_ACCOUNT_ACTIVATED, customer.isBankAccountActivated)
                .build()
            return OneTimeWorkRequestBuilder<ModirumSetupWorker>()
                .setConstraints(networkConstraint)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .setInputData(inputData)
                .build()
        }

        private const val ARG_KEY_CUSTOMER_ID = "key_arg_customer_id"
        private const val ARG_KEY_IS_BANK_ACCOUNT_ACTIVATED = "key_arg_is_bank_account_activated"
    }
}

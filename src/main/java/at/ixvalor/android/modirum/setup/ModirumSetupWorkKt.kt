/*
 * Queues the Modirum setup worker for one customer under a single unique work name.
 */
package at.ixvalor.android.modirum.setup

import androidx.work.ExistingWorkPolicy
import androidx.work.Operation
import androidx.work.WorkManager
import at.ixvalor.android.core.common.session.Customer

/**
 * APPEND_OR_REPLACE chains new work after pending work of this name, or starts fresh if that work
 * failed or was cancelled.
 */
fun WorkManager.enqueueSetupWork(customer: Customer): Operation =
    enqueueUniqueWork(
        "modirum_setup",
        ExistingWorkPolicy.APPEND_OR_REPLACE,
        ModirumSetupWorker.buildWorkRequest(customer),
    )

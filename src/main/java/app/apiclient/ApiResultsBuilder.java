/*
 * Collects one ConnectionResult per API key and completes a Task once every key has reported. The
 * constructor gives each distinct key a null placeholder and sets pending to the number of keys.
 * Each onResult stores the result and message for its key and decrements pending. At zero, the
 * task fails with an AvailabilityException over all results if any was unsuccessful, or succeeds
 * with the messages map.
 */
package app.apiclient;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Set;

public final class ApiResultsBuilder {
    private final TaskCompletionSource source;
    private final ArrayMap results;
    private final ArrayMap messages;
    private int pending;
    private boolean hasFailure;

    public ApiResultsBuilder(Iterable iterable) {
        this.hasFailure = false;
        this.source = new TaskCompletionSource();
        this.results = new ArrayMap();
        this.messages = new ArrayMap();
        for (com.google.android.gms.common.api.HasApiKey api : (Iterable<com.google.android.gms.common.api.HasApiKey>) iterable)
            this.results.put(api.getApiKey(), null);

        // Counting map keys rather than iterable items means that APIs sharing a key count once.
        // For example, three APIs with two distinct keys give pending 2.
        this.pending = this.results.keySet().size();
    }

    public final Task getTask() {
        return this.source.getTask();
    }

    public final Set getKeys() {
        return this.results.keySet();
    }

    public final void onResult(ApiKey<?> key, ConnectionResult result, @Nullable String message) {
        this.results.put(key, result);
        this.messages.put(key, message);
        this.pending--;
        if (!result.isSuccess()) {
            // Once set, the failure flag is never reset, so one failed result fails the whole task
            // even if later results succeed.
            this.hasFailure = true;
        }

        if (this.pending == 0) {
            if (this.hasFailure) {
                ArrayMap failedResults = this.results;
                AvailabilityException exception = new AvailabilityException(failedResults);
                this.source.setException(exception);
            } else {
                this.source.setResult(this.messages);
            }
        }

    }
}

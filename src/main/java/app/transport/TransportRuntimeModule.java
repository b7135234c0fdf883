/*
 * Builds the WorkScheduler as a DefaultUploader over the given context, event store and scheduler
 * config. It is package-private, so it is reached from within this package, through
 * TransportRuntimeFactory.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import app.transport2.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import app.transport.upload.DefaultUploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

@SuppressWarnings("WeakerAccess")
public abstract class TransportRuntimeModule {
	static WorkScheduler provideTransportRuntime(final Context context, final EventStore eventStore,
											final SchedulerConfig schedulerConfig, final Clock clock) {
		// Each call creates a new DefaultUploader.
		return new DefaultUploader(context, eventStore, schedulerConfig);
	}
}

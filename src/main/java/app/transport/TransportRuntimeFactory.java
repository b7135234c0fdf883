/*
 * Supplies a WorkScheduler for injection. get() pulls a context, event store, scheduler config and
 * clock from their providers. It forwards them through newInstance to TransportRuntimeModule,
 * which builds the uploader. create mirrors the constructor. newInstance lets callers pass ready
 * objects instead of providers.
 */
package app.transport;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import app.transport2.EventStore;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class TransportRuntimeFactory implements Factory<WorkScheduler> {
	private final Provider<Context> contextProvider;
	private final Provider<EventStore> eventStoreProvider;
	private final Provider<SchedulerConfig> schedulerConfigProvider;
	private final Provider<Clock> clockProvider;

	public TransportRuntimeFactory(final Provider<Context> contextProvider, final Provider<EventStore> storeProvider,
			final Provider<SchedulerConfig> schedulerConfigProvider, final Provider<Clock> clockProvider) {
		this.contextProvider = contextProvider;
		// The storeProvider argument is kept as the event store provider used by get().
		this.eventStoreProvider = storeProvider;
		this.schedulerConfigProvider = schedulerConfigProvider;
		this.clockProvider = clockProvider;
	}

	public static TransportRuntimeFactory create(final Provider<Context> contextProvider, final Provider<EventStore> storeProvider,
	                                             final Provider<SchedulerConfig> schedulerConfigProvider, final Provider<Clock> clockProvider) {
		return new TransportRuntimeFactory(contextProvider, storeProvider, schedulerConfigProvider, clockProvider);
	}

	public static WorkScheduler newInstance(final Context context, final EventStore store,
	                                   final SchedulerConfig config, final Clock clock) {

		// A null from the module fails immediately with a NullPointerException carrying this
		// message, so get() never returns null.
		return Preconditions.checkNotNull(TransportRuntimeModule.provideTransportRuntime(context, store, config, clock),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public WorkScheduler get() {
		// Each call asks every provider afresh, in the order newInstance expects: context, store,
		// config, clock.
		return newInstance(contextProvider.get(),
				eventStoreProvider.get(),
				schedulerConfigProvider.get(),
				clockProvider.get());
	}
}

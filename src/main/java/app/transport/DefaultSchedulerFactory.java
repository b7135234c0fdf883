/*
 * Dependency-injection factory for DefaultScheduler. It holds a Provider for each of the five
 * constructor dependencies. On each get() it pulls a value from every provider and passes them to
 * newInstance. create is an alternative to the constructor. newInstance builds a scheduler from
 * ready objects without providers.
 */
package app.transport;

import java.util.concurrent.Executor;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import app.transport2.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
	/**
	 * The providers are not called until get(), so dependencies are resolved at each request
	 * rather than when the factory is built.
	 */
	private final Provider<Executor> executorProvider;
	private final Provider<BackendRegistry> backendRegistryProvider;
	private final Provider<WorkScheduler> uploaderProvider;
	private final Provider<EventStore> eventStoreProvider;
	private final Provider<SynchronizationGuard> guardProvider;

	public DefaultSchedulerFactory(
		Provider<Executor> executorProvider,
		Provider<BackendRegistry> backendRegistryProvider,
		Provider<WorkScheduler> uploaderProvider,
		Provider<EventStore> eventStoreProvider,
		Provider<SynchronizationGuard> guardProvider) {
		this.executorProvider = executorProvider;
		this.backendRegistryProvider = backendRegistryProvider;
		this.uploaderProvider = uploaderProvider;
		this.eventStoreProvider = eventStoreProvider;
		this.guardProvider = guardProvider;
	}

	public static DefaultSchedulerFactory create(
		Provider<Executor> executorProvider,
		Provider<BackendRegistry> backendRegistryProvider,
		Provider<WorkScheduler> uploaderProvider,
		Provider<EventStore> eventStoreProvider, Provider<SynchronizationGuard> guardProvider) {
		return new DefaultSchedulerFactory(
			executorProvider,
			backendRegistryProvider,
			uploaderProvider,
			eventStoreProvider, guardProvider
		);
	}

	public static DefaultScheduler newInstance(Executor executor,
					BackendRegistry backendRegistry,
					WorkScheduler uploader, EventStore eventStore, SynchronizationGuard guard) {
		// Argument order must match the DefaultScheduler constructor: executor, backend registry,
		// uploader, event store, guard.
		return new DefaultScheduler(executor, backendRegistry, uploader, eventStore, guard);
	}

	@Override
	public DefaultScheduler get() {
		// Each get() constructs a new DefaultScheduler. Whether the dependencies behind it are
		// shared depends on how each provider is scoped.
		return newInstance(
			executorProvider.get(), backendRegistryProvider.get(),
			uploaderProvider.get(), eventStoreProvider.get(), guardProvider.get());
	}
}

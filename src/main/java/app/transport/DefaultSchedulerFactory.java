package app.transport;

import java.util.concurrent.Executor;

import app.inject.Provider;
import app.inject.internal.Factory;
import app.transport.backend.BackendRegistry;
import app.transport.guard.ExecutionGuard;
import app.transport2.EventStore;
import app.transport.upload.Uploader;

/**
 * get() asks every provider on each call, so it builds a new scheduler each time instead of
 * caching one.
 */
public final class DefaultSchedulerFactory implements Factory<DefaultScheduler> {
	private final Provider<Executor> executorProvider;
	private final Provider<BackendRegistry> backendRegistryProvider;
	private final Provider<Uploader> uploaderProvider;
	private final Provider<EventStore> eventStoreProvider;
	private final Provider<ExecutionGuard> guardProvider;

	public DefaultSchedulerFactory(
		Provider<Executor> executorProvider,
		Provider<BackendRegistry> backendRegistryProvider,
		Provider<Uploader> uploaderProvider,
		Provider<EventStore> eventStoreProvider,
		Provider<ExecutionGuard> guardProvider) {
		this.executorProvider = executorProvider;
		this.backendRegistryProvider = backendRegistryProvider;
		this.uploaderProvider = uploaderProvider;
		this.eventStoreProvider = eventStoreProvider;
		this.guardProvider = guardProvider;
	}

	public static DefaultSchedulerFactory create(
		Provider<Executor> executorProvider,
		Provider<BackendRegistry> backendRegistryProvider,
		Provider<Uploader> uploaderProvider,
		Provider<EventStore> eventStoreProvider, Provider<ExecutionGuard> guardProvider) {
		return new DefaultSchedulerFactory(
			executorProvider,
			backendRegistryProvider,
			uploaderProvider,
			eventStoreProvider, guardProvider
		);
	}

	/**
	 * Builds straight from ready instances, bypassing the providers.
	 */
	public static DefaultScheduler newInstance(Executor executor,
					BackendRegistry backendRegistry,
					Uploader uploader, EventStore eventStore, ExecutionGuard guard) {
		return new DefaultScheduler(executor, backendRegistry, uploader, eventStore, guard);
	}

	@Override
	public DefaultScheduler get() {
		// Argument order must match the DefaultScheduler constructor: executor, registry,
		// uploader, store, guard.
		return newInstance(
			executorProvider.get(), backendRegistryProvider.get(),
			uploaderProvider.get(), eventStoreProvider.get(), guardProvider.get());
	}
}

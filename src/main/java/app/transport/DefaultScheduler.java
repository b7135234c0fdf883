package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import app.transport.backend.BackendRegistry;
import app.transport.backend.TransportBackend;
import app.transport.callback.ScheduleCallback;
import app.transport.guard.ExecutionGuard;
import app.transport.runtime.ConsentRevokedEvent;
import app.transport.runtime.EventMessage;
import app.transport.runtime.TransportContext;
import app.transport2.EventStore;
import app.transport.upload.Uploader;

public class DefaultScheduler implements Scheduler {
	private static final Logger LOGGER = Logger.getLogger(ConsentRevokedEvent.class.getName());

	private final Executor executor;
	private final BackendRegistry backendRegistry;
	private final Uploader uploader;
	private final EventStore eventStore;
	private final ExecutionGuard guard;

	public DefaultScheduler(Executor executor, BackendRegistry backendRegistry,
							Uploader uploader, EventStore eventStore, ExecutionGuard guard) {
		this.executor = executor;
		this.backendRegistry = backendRegistry;
		this.uploader = uploader;
		this.eventStore = eventStore;
		this.guard = guard;
	}

	/**
	 * Returns Object only so it can serve as the guarded lambda's result; the value is unused.
	 */
	private Object persistAndUpload(TransportContext transportContext, EventMessage eventMessage) {
		eventStore.persist(transportContext, eventMessage);
		// The event is in the store before the upload is scheduled.
		uploader.schedule(transportContext, 1);

		return null;
	}

	/**
	 * Every path reports to the callback: null on success, the exception otherwise.
	 */
	private void scheduleEvent(TransportContext transportContext, ScheduleCallback callback, EventMessage eventMessage) {
		try {
			TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
			// An unregistered backend is reported to the callback, not thrown, and nothing is
			// stored.
			if (backend == null) {
				String errorMessage = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
				LOGGER.warning(errorMessage);
				callback.onScheduled(new IllegalArgumentException(errorMessage));
				return;
			}

			// message transformed by the backend
			EventMessage transformedMessage = backend.transform(eventMessage);

			// Store and try to upload messages
			guard.runGuarded(() -> this.persistAndUpload(transportContext, transformedMessage));

			// Reached only after the guarded block returns; an exception from transform, persist
			// or scheduling goes to the catch instead.
			callback.onScheduled(null);
		} catch (Exception exception) {
			LOGGER.warning("Error scheduling event " + exception.getMessage());
			callback.onScheduled(exception);
		}
	}

	@Override
	public void schedule(TransportContext transportContext, EventMessage eventMessage, ScheduleCallback callback) {
		// Returns at once; all work and the callback run on the executor.
		executor.execute(() -> this.scheduleEvent(transportContext, callback, eventMessage));
	}

}

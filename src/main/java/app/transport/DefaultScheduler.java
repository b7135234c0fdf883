/*
 * Schedules transport events off the caller's thread. schedule hands the work to the executor. The
 * worker looks up the backend named by the transport context and lets that backend decorate the
 * event. It then persists the event and requests an upload inside the synchronization guard. The
 * callback gets null on success, or the failure's exception otherwise.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import app.transport2.EventStore;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public class DefaultScheduler implements Scheduler {
	/**
	 * Logs under the TransportRuntime class name, so warnings appear with the runtime's logger.
	 */
	private static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());

	private final Executor executor;
	private final BackendRegistry backendRegistry;
	private final WorkScheduler uploader;
	private final EventStore eventStore;
	private final SynchronizationGuard guard;

	public DefaultScheduler(Executor executor, BackendRegistry backendRegistry,
							WorkScheduler uploader, EventStore eventStore, SynchronizationGuard guard) {
		this.executor = executor;
		this.backendRegistry = backendRegistry;
		this.uploader = uploader;
		this.eventStore = eventStore;
		this.guard = guard;
	}

	/**
	 * Returns Object (always null) only so it can serve as the guard's critical-section lambda;
	 * callers discard the result.
	 */
	private Object persistAndUpload(TransportContext transportContext, EventInternal eventMessage) {
		// Persisting comes before scheduling so the upload job can find the event in the store.
		// Both steps run as one guarded section.
		eventStore.persist(transportContext, eventMessage);
		uploader.schedule(transportContext, 1);

		return null;
	}

	private void scheduleEvent(TransportContext transportContext, TransportScheduleCallback callback, EventInternal eventMessage) {
		try {
			TransportBackend backend = backendRegistry.get(transportContext.getBackendName());
			// An unregistered backend name fails the callback with IllegalArgumentException and
			// stores nothing.
			if (backend == null) {
				String errorMessage = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
				LOGGER.warning(errorMessage);
				callback.onSchedule(new IllegalArgumentException(errorMessage));
				return;
			}

			// message transformed by the backend
			EventInternal transformedMessage = backend.decorate(eventMessage);

			// Store and try to upload messages
			guard.runCriticalSection(() -> this.persistAndUpload(transportContext, transformedMessage));

			callback.onSchedule(null);
		} catch (Exception exception) {
			LOGGER.warning("Error scheduling event " + exception.getMessage());
			callback.onSchedule(exception);
		}
	}

	@Override
	public void schedule(TransportContext transportContext, EventInternal eventMessage, TransportScheduleCallback callback) {
		// Returns at once; the whole lookup, store and upload sequence runs later on the executor.
		executor.execute(() -> this.scheduleEvent(transportContext, callback, eventMessage));
	}

}

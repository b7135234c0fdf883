package app.transport;

import app.transport.callback.ScheduleCallback;
import app.transport.runtime.EventMessage;
import app.transport.runtime.TransportContext;

/**
 * Uploads a {@link EventMessage} for a given {@link TransportContext}
 */
public interface Scheduler {
	/**
	 * Schedules an EventMessage to be uploaded to the backends it should be sent to.
	 *
	 * @param transportContext          {@link TransportContext} object that determines the backend.
	 * @param eventMessage                {@link EventMessage} object that is part of the payload.
	 * @param callback callback that will be notified of the result of the scheduling operation.
	 */
	void schedule(TransportContext transportContext, EventMessage eventMessage,
			ScheduleCallback callback);

}

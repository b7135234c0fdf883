package app.transport;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Uploads a {@link EventInternal} for a given {@link TransportContext}
 */
public interface Scheduler {
	/**
	 * Schedules an EventInternal to be uploaded to the backends it should be sent to.
	 *
	 * @param transportContext          {@link TransportContext} object that determines the backend.
	 * @param eventMessage                {@link EventInternal} object that is part of the payload.
	 * @param callback callback that will be notified of the result of the scheduling operation.
	 */
	void schedule(TransportContext transportContext, EventInternal eventMessage,
			TransportScheduleCallback callback);

}

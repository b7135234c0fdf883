package app.transport.upload;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import app.transport2.EventStore;

import java.util.Arrays;

/**
 * Schedules the upload of a context's stored events as a system job (the transport runtime's job
 * service), one job per package, backend and priority, delayed as the config says for the attempt.
 */
public final class DefaultUploader implements WorkScheduler {
	private final Context context;
	private final EventStore eventStore;
	private final SchedulerConfig config;

	public DefaultUploader(Context context, EventStore eventStore, SchedulerConfig config) {
		this.context = context;
		this.eventStore = eventStore;
		this.config = config;
	}

	@Override
	public void schedule(TransportContext transportContext, int attemptNumber) {
		schedule(transportContext, attemptNumber, false);
	}

	/**
	 * Unless forced, a pending job of the same context at this attempt or a later one is kept.
	 */
	@Override
	public void schedule(TransportContext transportContext, int attemptNumber, boolean force) {
		JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		int priority = PriorityMapping.toInt(transportContext.getPriority());
		int jobId = Arrays.hashCode(new Object[] {context.getPackageName(), transportContext.getBackendName(), priority});
		if (!force) {
			for (JobInfo job : jobScheduler.getAllPendingJobs()) {
				if (job.getId() == jobId && job.getExtras().getInt("attemptNumber") >= attemptNumber) {
					return;
				}
			}
		}
		PersistableBundle extras = new PersistableBundle();
		extras.putInt("attemptNumber", attemptNumber);
		extras.putString("backendName", transportContext.getBackendName());
		extras.putInt("priority", priority);
		JobInfo.Builder builder = config.configureJob(
			new JobInfo.Builder(jobId, new ComponentName(context, JobInfoSchedulerService.class)),
			transportContext.getPriority(), eventStore.getNextCallTime(transportContext), attemptNumber);
		jobScheduler.schedule(builder.setExtras(extras).build());
	}
}

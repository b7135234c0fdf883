/*
 * Returns the library's default SchedulerConfig for the given clock. The method is
 * package-private, so only code in this package reaches it.
 */
package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

@SuppressWarnings("WeakerAccess")
public abstract class SchedulerConfigModule {
	static SchedulerConfig provideSchedulerConfig(Clock clock) {
		return SchedulerConfig.getDefault(clock);
	}
}

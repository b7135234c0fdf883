/*
 * Supplies a SchedulerConfig for injection. get() takes a Clock from the provider and passes it
 * through SchedulerConfigModule, which returns the library's default config for that clock.
 */
package app.transport;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;
import com.google.android.datatransport.runtime.time.Clock;

public final class SchedulerConfigFactory implements Factory<SchedulerConfig> {
	/**
	 * Supplies the Clock handed to the module on every get().
	 */
	private final Provider<Clock> configProvider;

	public SchedulerConfigFactory(final Provider<Clock> configProvider) {
		this.configProvider = configProvider;
	}

	public static SchedulerConfig provideSchedulerConfig(final Clock config) {
		// A null from the module becomes a NullPointerException with this message instead of being
		// returned.
		return Preconditions.checkNotNull(SchedulerConfigModule.provideSchedulerConfig(config),
			"Cannot return null from a non-@Nullable @Provides method");
	}

	public static SchedulerConfigFactory create(final Provider<Clock> configProvider) {
		return new SchedulerConfigFactory(configProvider);
	}

	@Override
	public SchedulerConfig get() {
		return provideSchedulerConfig(configProvider.get());
	}
}

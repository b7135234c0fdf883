package app.core2;

import at.ixvalor.android.core.common.DispatcherProvider;

public final class CommonModule {
	/**
	 * Static, so callers need no module instance; the result passes through Preconditions.checkNotNullFromProvides before it is
	 * returned.
	 */
	public static DispatcherProvider provideCommonScheduler() {
		return dagger.internal.Preconditions.checkNotNullFromProvides(CommonProvider.INSTANCE.createCommonFactory());
	}
}

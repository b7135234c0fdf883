package app.core2;

import at.ixvalor.android.core.common.DispatcherProvider;

public final class CommonModule implements bi.f_2 {
	/**
	 * Static, so callers need no module instance; the result passes through bi.e_2.e before it is
	 * returned.
	 */
	public static DispatcherProvider provideCommonScheduler() {
		return bi.e_2.e(CommonProvider.INSTANCE.createCommonFactory());
	}
}

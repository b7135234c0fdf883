package app.config2;

/**
 * themeResId is not final, so it can be reassigned at runtime.
 */
public final class ThemeResources {

	/**
	 * Area: UI
	 * States the resource id which theme the app should load.
	 */
	public static int themeResId = 2132148551;
}

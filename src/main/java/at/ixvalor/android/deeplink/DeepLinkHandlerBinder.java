package at.ixvalor.android.deeplink;

/**
 * Sets the {@link DeepLinkRouter} on a {@link DeepLinkHandlerActivity}.
 */
public final class DeepLinkHandlerBinder {

    public static void injectRouter(final DeepLinkHandlerActivity activity, final DeepLinkRouter router) {

        activity.deepLinkHandler = router;
    }
}

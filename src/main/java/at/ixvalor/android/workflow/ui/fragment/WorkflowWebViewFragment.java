package at.ixvalor.android.workflow.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import at.ixvalor.android.LayoutResources;
import at.ixvalor.android.core.common.util.IntentHelper;
import at.ixvalor.android.core.ui.webview.WebViewFragment;
import auth.SessionStateHolder;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import app.helpers.CookieReader;
import app.uri.UriExtensionsKt;
import app.selector.WebViewClientCallbacks;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import dagger.android.HasAndroidInjector;

/**
 * Shows one workflow step in a web view. The hosting activity must implement Callbacks, and
 * reaching an exit URI hands control back to it.
 */
public class WorkflowWebViewFragment extends WebViewFragment implements WebViewClientCallbacks, HasAndroidInjector {

    private static final String KEY_ARGUMENT_URI = "key_argument_uri";
    private static final String KEY_ARGUMENT_EXIT_URIS = "key_argument_exit_uris";

    private static final String KEY_ARGUMENT_MAP_URI = "uri";
    private static final String KEY_ARGUMENT_MAP_EXIT_URIS = "exitUris";

    /**
     * A URL that contains this text is never treated as an exit, even when its base matches an
     * exit URI.
     */
    private static final String MOBILE_APP_EXIT_URI_FALSE = "mobileAppExitUri=false";

    private static final String HEADER_REGISTRATION_INTERFACE = "Registration-Interface";
    private static final String VALUE_REGISTRATION_INTERFACE = "App";
    private static final String PARAM_REGISTRATION_INTERFACE = "registration_interface";
    private static final String VALUE_REGISTRATION_INTERFACE_APP = "APP";

    private static final String MARKET_URI_EHAZO = "market";

    private static final String PATH_MYDATA_IXVALOR_COM = "/mypins-psc/mypins/mydata.xhtml";
    private static final String HOST_PLAY_GOOGLE_COM = "play.google.com";
    private static final String HOST_ITUNES_APPLE_COM = "itunes.apple.com";
    private static final String URL_DEEP_LINK_BASE_URL = "deeplink";

    private static final String PARAM_EMBEDDED = "embedded";
    private static final String PARAM_LOCALE = "locale";

    private static final String TOKEN_NOT_FOUND = "not_found";

    /**
     * The callbacks we need in case we hit an exit uri
     */
    public interface Callbacks {

        void onExitRequested();
    }

    /**
     * This is null until onCreateView runs, so exit checks must not happen before the view exists.
     */
    private List<String> exitUris;

    DispatchingAndroidInjector<Object> androidInjector;

    CookieReader deepLinkResolver;

    SessionStateHolder trackingHelper;

    private Callbacks callbacks;

    public WorkflowWebViewFragment() {
        super(LayoutResources.fragment_workflow_web_view);
    }

    /**
     * Will lowercase the url
     *
     * @param uri The url which needs to be lowercase
     *
     * @return The url in lowercase
     */
    public static String normalizeUrl(String uri) {
        // Delegates to toLowerLocale, so the result does not depend on the device locale.
        return toLowerLocale(uri);
    }

    private Map<String, String> registrationHeaders() {
        final Map<String, String> headers = new HashMap<>(1);
        headers.put(HEADER_REGISTRATION_INTERFACE, VALUE_REGISTRATION_INTERFACE);
        return headers;
    }

    private boolean isExitUri(String url) {
        final String baseUri = normalizeUrl(url).split("\\?")[0];
        return exitUris.stream().map(WorkflowWebViewFragment::toLowerLocale).collect(Collectors.toList()).contains(baseUri);
    }

    /**
     * Lowercase a string irrespective of locale
     *
     * @param s The {@link String} which shall be lowercase
     *
     * @return The lowercase String
     */
    private static String toLowerLocale(String s) {
        // Locale.ENGLISH is used so that locales such as Turkish do not change how 'I' lowercases,
        // which would break matching.
        return s.toLowerCase(Locale.ENGLISH);
    }

    /*
    #### PUBLIC API ####
     */

    /**
     * Create a new instance of the {@link WorkflowWebViewFragment}, by supplying the required arguments
     * The map holds the uri to load and the exit uris of the workflow.
     *
     * @param arguments The arguments necessary to run the {@link Fragment}
     *
     * @return The {@link WorkflowWebViewFragment} with arguments set
     */
    @NonNull
    public static Fragment newInstance(@NonNull final Map<String, Object> arguments) {
        // The casts are unchecked, so wrong value types throw ClassCastException. Exit URIs must
        // be an ArrayList, not just any List.
        final String uri = (String) arguments.get(KEY_ARGUMENT_MAP_URI);
        final ArrayList<String> exitUris = (ArrayList<String>) arguments.get(KEY_ARGUMENT_MAP_EXIT_URIS);

        if (uri == null) {
            throw new IllegalArgumentException("Argument uri can't be null.");
        }

        // An empty list is rejected, so every instance has at least one exit URI to match against.
        if (exitUris == null || exitUris.isEmpty()) {
            throw new IllegalArgumentException("Argument exitUris can't be null or empty.");
        }

        final Bundle args = new Bundle();
        args.putString(KEY_ARGUMENT_URI, uri);
        args.putStringArrayList(KEY_ARGUMENT_EXIT_URIS, exitUris);

        final Fragment fragment = new WorkflowWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
    #### PRIVATE API ####
     */

    private void trackLink(String urlString) {
        final String pskToken = deepLinkResolver.getPskToken(urlString);

        // TOKEN_NOT_FOUND is the value that means no token was found. Any other value replaces the
        // session.
        if (!pskToken.equals(TOKEN_NOT_FOUND)) {
            trackingHelper.setSession(pskToken);
        }
    }

    private boolean shouldExitInApp(final String urlString) {
        return isExitUri(urlString) && !urlString.contains(MOBILE_APP_EXIT_URI_FALSE);
    }

    private boolean isExternalUrl(final String urlString) {
        try {
            final URL url = new URL(urlString);
            // Matching URLs are opened outside the web view: the store hosts, the market protocol,
            // or the mydata path.
            return url.getHost().startsWith(HOST_PLAY_GOOGLE_COM) ||
                    url.getHost().startsWith(HOST_ITUNES_APPLE_COM) ||
                    url.getProtocol().equals(MARKET_URI_EHAZO) ||
                    url.getPath().equals(PATH_MYDATA_IXVALOR_COM);
        } catch (MalformedURLException e) {
            // Strings that java.net.URL cannot parse fall back to a prefix check against
            // URL_DEEP_LINK_BASE_URL.
            return urlString.startsWith(URL_DEEP_LINK_BASE_URL);
        }
    }


    /*
    #### PUBLIC API ####
     */

    /**
     * Loads the url with the embedded, locale and registration interface query parameters
     * and the registration headers.
     *
     * @param url The url which shall be loaded
     */
    @Override
    public void loadUrl(@NonNull String url) {
        // Each parameter is added only if it is absent, so values already in the URL win. Order:
        // embedded=true, then the default locale (for example "en_US"), then
        // registration_interface=APP.
        final Uri uri = UriExtensionsKt.appendQueryParameterIfAbsent(
                UriExtensionsKt.appendQueryParameterIfAbsent(
                        UriExtensionsKt.appendQueryParameterIfAbsent(Uri.parse(url), PARAM_EMBEDDED, Boolean.TRUE.toString()),
                        PARAM_LOCALE, Locale.getDefault().toString()),
                PARAM_REGISTRATION_INTERFACE, VALUE_REGISTRATION_INTERFACE_APP);

        final Map<String, String> headers = registrationHeaders();
        super.loadUrlWithHeaders(uri.toString(), headers);
    }

    @Override
    public boolean handleExternalUrl(@NonNull final WebResourceRequest request) {
        // Every intercepted URL is tracked first. The exit check takes priority over the external
        // check.
        final String urlString = request.getUrl().toString();
        trackLink(urlString);

        if (shouldExitInApp(urlString)) {
            // callbacks is null after onDetach, so this only works while the fragment is attached.
            callbacks.onExitRequested();
            return true;
        } else if (isExternalUrl(urlString)) {
            IntentHelper.openUrl(requireActivity(), urlString);
            return true;
        }
        return super.handleExternalUrl(request);
    }


    /**
     * Injector to inject the varying dependencies
     *
     * @return The androidInjector to inject the dependencies
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Since the callbacks executed inside this fragment need to be received by the hosting Activity we ensure that it really implements those callbacks.
     *
     * @param context The hosting activity
     */
    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement Callbacks fails here at attach time, with a clearer
            // message.
            callbacks = (Callbacks) context;
        } catch (final ClassCastException exception) {
            throw new ClassCastException(context.toString() + " must implement WorkflowWebViewFragment.Callbacks");
        }
    }

    /**
     * Reads the exit uris from the arguments before the view is set up.
     *
     * @param inflater           The {@link LayoutInflater}
     * @param container          The container for this child {@link Fragment}
     * @param savedInstanceState Additional arguments
     *
     * @return The view for this {@link Fragment}
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {

        // newInstance guarantees that a non-empty list is stored under this key.
        exitUris = requireArguments().getStringArrayList(KEY_ARGUMENT_EXIT_URIS);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Releases the callbacks of the hosting Activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference means the fragment no longer holds the activity after detaching.
        callbacks = null;
    }

}

package at.ixvalor.android.deeplink;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.ixvalor.android.StringResources;
import at.ixvalor.android.core.common.util.EmailValidator;
import at.ixvalor.android.feature.dashboard.DashboardItem;

import customer.CustomerRepository;

import java.util.regex.Pattern;

import registration.RegistrationNavigator;

/**
 * Responsible for validating deep link URIs and routing the user to the appropriate screen.
 * <p>
 * An instance can validate and process deep links for Scan2Pay, Limit Upgrade, login, email confirmation, and dashboard navigation.
 * Invalid data results in an {@link IllegalArgumentException} instead of navigation.
 */
public class DeepLinkRouter {

    private static final Pattern verifiedPathPattern = Pattern.compile("/customer-registration/.*/login-details/verified");

    private final Context context;

    private final CustomerRepository customerRepository;

    private final RegistrationNavigator registrationNavigator;

    private final DeepLinkCallbacks callbacks;

    public DeepLinkRouter(@NonNull final Context context, @NonNull final RegistrationNavigator registrationNavigator, @NonNull final CustomerRepository customerRepository, @NonNull final DeepLinkCallbacks callbacks) {

        this.context = context;
        this.registrationNavigator = registrationNavigator;
        this.customerRepository = customerRepository;
        this.callbacks = callbacks;
    }

    private boolean isMobileAppHost(final String scheme, final String host) {

        return "https".equalsIgnoreCase(scheme) && "mobileapp.vendor.example".equalsIgnoreCase(host);
    }

    private boolean isAccountHost(final String scheme, final String host) {

        return "https".equalsIgnoreCase(scheme) && "my.vendor.example".equalsIgnoreCase(host);
    }

    private boolean isRegistrationHost(final String scheme, final String host) {

        return "https".equalsIgnoreCase(scheme) && "registration.vendor.example".equalsIgnoreCase(host);
    }

    private boolean isAppScheme(final String scheme, final String host) {

        return "pscapp".equalsIgnoreCase(scheme) && this.context.getString(StringResources.styleA).equalsIgnoreCase(host);
    }

    private boolean isCustomerNumberPath(final String path) {

        return path.equalsIgnoreCase(this.context.getString(StringResources.styleE));
    }

    /**
     * Checks if the given path equals the configured verification path, ignoring case.
     */
    private boolean isVerifyPath(final String path) {

        return path.equalsIgnoreCase(this.context.getString(StringResources.styleB));
    }

    /**
     * Checks if the given path matches the pattern
     * {@code /customer-registration/.../login-details/verified}.
     */
    private boolean matchesVerifiedPath(final String path) {

        return verifiedPathPattern.matcher(path).matches();
    }

    /**
     * Checks if the given path equals the configured login path, ignoring case.
     */
    private boolean isLoginPath(final String path) {

        return this.context.getString(StringResources.styleD).equalsIgnoreCase(path);
    }

    /**
     * Validates if a string text is numeric or not
     *
     * @param text the text to be validated
     * @return true if it can be parsed as a long
     */
    private boolean isNumeric(final String text) {

        try {

            Long.parseLong(text);
            return true;

        } catch (final NumberFormatException ex) {

            // not a number
        }

        return false;
    }

    /**
     * Opens Scan2Pay when the {@code screen} query parameter is {@code scan2pay},
     * otherwise opens the dashboard.
     */
    private void routeScan2Pay(final Uri uri) {

        final String host = uri.getQueryParameter("screen");

        if ("scan2pay".equals(host)) {

            this.callbacks.openScan2Pay();

        } else {

            this.callbacks.openDashboard(null);
        }
    }

    /**
     * Validates the {@code customerId} and {@code code} query parameters
     * and opens the email confirmation screen.
     */
    private void handleCustomerConfirm(final Uri uri) {

        final String customerId = uri.getQueryParameter("customerId");
        final String code = uri.getQueryParameter("code");
        this.validateConfirmParams(customerId, code);
        final long customerNumber = Long.parseLong(uri.getQueryParameter("customerId"));
        this.callbacks.openConfirmEmail(customerNumber, code);
    }

    /**
     * Validates the provided customer ID and confirmation code for email verification.
     * <p>
     * This method checks whether the given {@code customerId} and {@code code} are valid and conform to the expected format:
     * <ul>
     *   <li>{@code customerId} must not be null or empty</li>
     *   <li>{@code customerId} must be numeric</li>
     *   <li>{@code code} must not be null or empty</li>
     * </ul>
     * If any validation fails, an {@link IllegalArgumentException} is thrown with a descriptive message.
     *
     * @param customerId the customer ID from the deep link, expected to be a numeric string, may be {@code null}
     * @param code the email confirmation code from the deep link, may be {@code null}
     * @throws IllegalArgumentException if {@code customerId} is null, empty, or not numeric, or if {@code code} is null or empty
     */
    private void validateConfirmParams(final String customerId, final String code) {

        if (EmailValidator.isNullOrEmpty(customerId) || !this.isNumeric(customerId)) {

            throw new IllegalArgumentException("Invalid customerNumber!");
        }

        if (EmailValidator.isNullOrEmpty(code)) {

            throw new IllegalArgumentException("Invalid emailConfirmCode!");
        }
    }

    /**
     * Validates the {@code registrationReference} and {@code code} query parameters
     * and opens the V2 email confirmation screen.
     */
    private void handleRegistrationConfirm(final Uri uri) {

        final String customerId = uri.getQueryParameter("registrationReference");
        final String code = uri.getQueryParameter("code");

        if (EmailValidator.isNullOrEmpty(customerId)) {

            throw new IllegalArgumentException("Invalid registrationReference!");
        }
        if (EmailValidator.isNullOrEmpty(code)) {

            throw new IllegalArgumentException("Invalid code!");
        }
        this.callbacks.openConfirmEmailV2(customerId, code);
    }

    /**
     * Passes the customer number from the deep link to the customer repository
     * and opens the limit upgrade screen.
     */
    private void handleCustomerNumber(final Uri uri) {

        final long customerId = Long.parseLong(uri.getQueryParameter("customerNumber"));
        this.customerRepository.storeCustomerNumber(customerId).await();
        this.callbacks.openLimitUpgrade();
    }

    private void handleLogin() {

        this.registrationNavigator.prepareLogin();
        this.callbacks.openLogin();
    }

    /**
     * Opens the IBAN dashboard item when the URI is an https link to the mobile app host
     * with the configured IBAN path, otherwise opens the dashboard.
     *
     * @param uri the deep link URI to be validated
     */
    private void handleIbanLink(final Uri uri) {

        final String scheme = uri.getScheme();
        final String host = uri.getHost();
        final String path = uri.getPath();

        if (scheme.equals("https") && host.equals("mobileapp.vendor.example") && path.equals(this.context.getString(StringResources.styleC))) {

            this.callbacks.openDashboard(DashboardItem.IBAN);

        } else {

            this.callbacks.openDashboard(null);
        }
    }

    /**
     * Routes account links according to their path.
     * <p>
     * If the path corresponds to a login request, the user is directed to the login screen.
     * If it matches a verification path, the email confirmation screen is opened.
     * If it references a customer number, the user is taken to the limit upgrade screen.
     * If the path is not recognized, no navigation is performed.
     *
     * @param uri the deep link containing a path to route the user to the appropriate screen
     */
    private void handleAccountLink(final Uri uri) {

        final String path = uri.getPath();

        if (this.isLoginPath(path)) {

            this.handleLogin();

        } else if (this.isVerifyPath(path)) {

            this.handleCustomerConfirm(uri);

        } else if (this.isCustomerNumberPath(path)) {

            this.handleCustomerNumber(uri);
        }
    }

    private void handleRegistration(final Uri uri) {

        final String path = uri.getPath();

        if (this.matchesVerifiedPath(path)) {

            this.handleRegistrationConfirm(uri);
        }
    }

    /**
     * Routes a deep link URI by its scheme and host to the matching handler.
     * Unknown schemes and hosts are ignored.
     *
     * @param uri the deep link URI, may be {@code null}
     * @throws IllegalArgumentException if the URI is {@code null} or contains invalid data
     */
    public void route(@Nullable final Uri uri) {

        if (uri == null) {

            throw new IllegalArgumentException("Uri cannot be null");
        }

        final String scheme = uri.getScheme();
        final String host = uri.getHost();

        if (this.isAppScheme(scheme, host)) {

            this.routeScan2Pay(uri);

        } else if (this.isAccountHost(scheme, host)) {

            this.handleAccountLink(uri);

        } else if (this.isRegistrationHost(scheme, host)) {

            this.handleRegistration(uri);

        } else if (this.isMobileAppHost(scheme, host)) {

            this.handleIbanLink(uri);
        }
    }
}

package at.ixvalor.android.login;

/**
 * Has no fields or methods, so it carries nothing beyond its type.
 */
public final class TaxIdWebToken {
}

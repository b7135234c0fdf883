package at.ixvalor.android.core.common;

/**
 * Graph ids of code-built flows, read at each use.
 */
public final class PscFlowId {
    // mastercard order (MastercardOrderNavigation)
    public static int MASTERCARD = R.id.mastercard;
}

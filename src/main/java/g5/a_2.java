package g5;

/**
 * Marker of the Google-payment account association exceptions (Deauthorized, Expired, Invalid); it declares nothing.
 */
public interface a_2 {
}

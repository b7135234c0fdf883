/*
 * Exposes three consecutive, reassignable static int ids for dimension resources.
 */
package app.resources5;

/**
 * Holds R-like resource ids
 */
public final class DimenIds {
    public static int firstId = 0x7f0700a6;
    public static int secondId = 0x7f0700a7;
    public static int thirdId = 0x7f0700a8;
}

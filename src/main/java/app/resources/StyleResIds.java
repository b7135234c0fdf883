/*
 * Holds fifteen style resource identifiers as mutable static ints, which callers can overwrite.
 */
package app.resources;

public final class StyleResIds {
    public static int styleOne = 2132082905;
    public static int styleTwo = 2132082906;
    public static int styleThree = 2132082907;
    public static int styleFour = 2132082908;
    public static int styleFive = 2132082909;
    public static int styleSix = 2132082910;
    public static int styleSeven = 2132082911;
    public static int styleEight = 2132082912;
    /**
     * The values are not contiguous here: styleNine is two above styleEight rather than one.
     */
    public static int styleNine = 2132082914;
    public static int styleTen = 2132082915;
    public static int styleEleven = 2132082916;
    public static int styleTwelve = 2132082917;
    public static int styleThirteen = 2132082918;
    public static int styleFourteen = 2132082919;
    public static int styleFifteen = 2132082920;
}

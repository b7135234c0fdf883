/*
 * Holds seven integer string ids; the fields are listed out of order, but first through seventh
 * take consecutive values.
 */
package resources2;

public final class StringIds {
    public static int stringFifth = 2132082830;
    public static int stringFirst = 2132082826;
    public static int stringFourth = 2132082829;
    public static int stringSecond = 2132082827;
    public static int stringSeventh = 2132082832;
    public static int stringSixth = 2132082831;
    public static int stringThird = 2132082828;
}

package at.ixvalor.android.feature.dashboard;

/**
 * Plain static ints, not final, so they are read at runtime and may be reassigned. Values rise
 * from drawableIdA to drawableIdG.
 */
public final class DrawableResourceIds {

    public static int drawableIdA = 2131231053;

    public static int drawableIdB = 2131231199;

    public static int drawableIdC = 2131231205;

    public static int drawableIdD = 2131231370;

    public static int drawableIdE = 2131231371;

    public static int drawableIdF = 2131231372;

    public static int drawableIdG = 2131231373;

}

/*
 * Public, non-final static field for the logoDrawable id; any code may reassign it.
 */
package app.res.views;

public final class DrawableIds {
    public static int logoDrawable = 2131429157;
}

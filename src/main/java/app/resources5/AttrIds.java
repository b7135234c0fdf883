package app.resources5;

/**
 * Holds R-like resource ids
 */
public final class AttrIds {
    /**
     * The field is not final, so this id can be reassigned at run time.
     */
    public static int attrId = 0x7f04049d;
}

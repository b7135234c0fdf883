package app.res.ids;

/**
 * Attribute resource ids. The fields are not final, so each use reads the current value instead of
 * a constant copied in at compile time.
 */
public final class AttrIds {
    public static int attrIdA = 2130969193;
    public static int attrIdB = 2130969665;
    public static int attrIdC = 2130969696;
    public static int attrIdD = 2130969698;
    public static int attrIdE = 2130969708;
    public static int attrIdF = 2130969709;
    public static int attrIdG = 2130969714;
    public static int attrIdH = 2130969715;
    public static int attrIdI = 2130969716;
    public static int attrIdJ = 2130969717;
    public static int attrIdK = 2130969718;
    public static int attrIdL = 2130969719;
    public static int attrIdM = 2130969725;
    public static int attrIdN = 2130969726;
    public static int attrIdO = 2130969727;
    public static int attrIdP = 2130969728;
    public static int attrIdQ = 2130969729;
    public static int attrIdR = 2130969730;
    public static int attrIdS = 2130969731;
    public static int attrIdT = 2130969732;
    public static int attrIdU = 2130969733;
    public static int attrIdV = 2130969738;
    public static int attrIdW = 2130969906;
    public static int attrIdX = 2130969950;
}

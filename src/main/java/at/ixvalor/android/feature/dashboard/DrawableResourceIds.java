/*
 * Seven fields hold literal int values fixed at compile time, and seven more copy drawable ids
 * from R when the class initializes. Only the R-based ones follow resource changes on the next
 * build. None of them is final, so any code can reassign them.
 */
package at.ixvalor.android.feature.dashboard;

public final class DrawableResourceIds {

    public static int drawableIdA = 2131231053;

    public static int drawableIdB = 2131231199;

    public static int drawableIdC = 2131231205;

    public static int drawableIdD = 2131231370;

    public static int drawableIdE = 2131231371;

    public static int drawableIdF = 2131231372;

    public static int drawableIdG = 2131231373;
    // dashboard (d1)
    public static int balanceIcon = R.drawable.ic_balance;
    /**
     * R resolves to this package's own R class, because the file imports none.
     */
    public static int bonusIcon = R.drawable.ic_bonus;
    public static int promoBalanceIcon = R.drawable.ic_promo_balance;
    public static int promotionalLogoAt = R.drawable.promotional_logo_at;
    public static int promotionalLogoDe = R.drawable.promotional_logo_de;
    public static int whereToUseAll = R.drawable.where_to_use_all;
    public static int whereToUseLogo = R.drawable.where_to_use_logo;
}

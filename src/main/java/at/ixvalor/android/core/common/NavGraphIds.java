package at.ixvalor.android.core.common;

/**
 * Ids of navigation graphs built in code (PscNavigation). Static, non-final fields like the other holders.
 */
public final class NavGraphIds {
  public static int ibanOrder = R.id.iban_order_graph;
    // dashboard: graph id of TransactionDetailsNavigation
    public static int transactionDetails = R.id.transaction_details_graph;
  public static int ibanRecommendPlan = R.id.iban_recommend_plan_graph;
}

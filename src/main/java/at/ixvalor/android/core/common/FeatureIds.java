package at.ixvalor.android.core.common;

/**
 * Graph ids of feature navigations built in code (PscNavigation). Static, non-final fields like the other holders.
 */
public final class FeatureIds {
  public static int IBAN = R.id.iban_my_plan_graph;
}

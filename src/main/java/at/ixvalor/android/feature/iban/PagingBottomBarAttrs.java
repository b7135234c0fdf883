/*
 * Exposes the PagingBottomBar styleable array and its attribute indices for reading the view's
 * typed attributes.
 */
package at.ixvalor.android.feature.iban;

public final class PagingBottomBarAttrs {
  // Indices into styleableIds
  public static int firstAttrIndex = 0;
  public static int secondAttrIndex = 1;
  public static int thirdAttrIndex = 2;
  public static int[] styleableIds = R.styleable.PagingBottomBar;
  /**
   * The indices from here on come from R, not from literal positions.
   */
  public static int buttonTextIndex = R.styleable.PagingBottomBar_buttonText;
  public static int selectedPageIndex = R.styleable.PagingBottomBar_selectedPage;
  public static int numOfPagesIndex = R.styleable.PagingBottomBar_numOfPages;
}

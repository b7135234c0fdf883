/*
 * Binds a list screen whose ConstraintLayout root holds a paging bar, a RecyclerView, a toolbar
 * and a title text. bind checks each id in that order and throws a NullPointerException carrying
 * the resource name of the first view it cannot find, so an instance always holds four non-null
 * children.
 */
package app.iban.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.feature.iban.IbanIds;
import at.ixvalor.android.feature.iban.components.PagingBottomBar;

import com.google.android.material.appbar.MaterialToolbar;

/** View binding for the IBAN list layout. */
public final class IbanListBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootLayout;
  @NonNull public final PagingBottomBar pagingBar;
  /**
   * Filled from IbanIds.recyclerView, distinct from the dialogRecyclerView and sheetRecyclerView
   * ids used by the dialog and sheet bindings.
   */
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final MaterialToolbar toolbar;
  @NonNull public final TextView titleText;

  private IbanListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PagingBottomBar pagingBar,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView titleText) {
    this.rootLayout=rootLayout;
    this.pagingBar=pagingBar;
    this.recyclerView=recyclerView;
    this.toolbar=toolbar;
    this.titleText=titleText;
  }

  @NonNull
  @Override public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * root must already be inflated and be a ConstraintLayout containing all four ids.
   */
  @NonNull
  public static IbanListBinding bind(@NonNull View root) {
    int id;
    // A view with this id but a different type passes the null check and fails at the cast with
    // ClassCastException.
    PagingBottomBar pagingBar=(PagingBottomBar) ViewBindings.findChildViewById(root, IbanIds.pagingBar);
    if (pagingBar == null) {
      id=IbanIds.pagingBar;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    RecyclerView recyclerView=(RecyclerView) ViewBindings.findChildViewById(root, IbanIds.recyclerView);
    if (recyclerView == null) {
      id=IbanIds.recyclerView;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    MaterialToolbar toolbar=(MaterialToolbar) ViewBindings.findChildViewById(root, IbanIds.toolbar);
    if (toolbar == null) {
      id=IbanIds.toolbar;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // The title comes from IbanIds.listTitleText, not the titleText or headerText ids the other
    // bindings use.
    TextView titleText=(TextView) ViewBindings.findChildViewById(root, IbanIds.listTitleText);
    if (titleText == null) {
      id=IbanIds.listTitleText;
      String missingId=root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: "+missingId);
    }
    // Reached only after all four lookups succeed; a root of another type throws
    // ClassCastException here.
    return new IbanListBinding((ConstraintLayout) root, pagingBar, recyclerView, toolbar, titleText);
  }
}

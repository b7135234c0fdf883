/*
 * Binds a ConstraintLayout root holding a RecyclerView and a MaterialToolbar. bind looks up the
 * list first and the toolbar second, so when both are absent only the list's id is named in the
 * NullPointerException. The root is cast to ConstraintLayout only after both are found.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import resources.Ids;

public final class ListToolbarBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ListToolbarBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the failing lookup's value past the break, and the message at the end reads it.
    missingId: {
      id = Ids.recyclerView;
      RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = Ids.toolbar;
      MaterialToolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root of another class passes both lookups and then fails here with ClassCastException.
      return new ListToolbarBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_my_ixvalor_add_money to typed fields for two FragmentContainerView slots and the
 * MaterialToolbar. Callers inflate through either overload, which delegates to bind, or they bind
 * an existing tree directly. bind resolves the two containers and then the toolbar, and constructs
 * the binding only if all three exist.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds layout fragment_my_ixvalor_add_money (add-money hub and welcome top-up): toolbar and the
 * containers of the direct-load and PIN shop teaser cards.
 */
public final class FragmentMyIxvalorAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the container view is held; any fragment placed in it is reached through a
   * FragmentManager, not through this field.
   */
  @NonNull
  public final FragmentContainerView fragmentCalmefenTopUp;

  @NonNull
  public final FragmentContainerView fragmentPinShopTopUp;

  @NonNull
  public final MaterialToolbar tbMain;

  private FragmentMyIxvalorAddMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentCalmefenTopUp,
      @NonNull FragmentContainerView fragmentPinShopTopUp, @NonNull MaterialToolbar tbMain) {
    this.rootView = rootView;
    this.fragmentCalmefenTopUp = fragmentCalmefenTopUp;
    this.fragmentPinShopTopUp = fragmentPinShopTopUp;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyIxvalorAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyIxvalorAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters for the root; attaching waits for the
    // check below.
    View root = inflater.inflate(R.layout.fragment_my_ixvalor_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyIxvalorAddMoneyBinding bind(@NonNull View rootView) {
    int id;
    // The order is fragment_calmefen_top_up, fragment_pin_shop_top_up, tb_main. If only the
    // toolbar is absent, both containers are found and the exception names tb_main.
    missingId: {
      id = R.id.fragment_calmefen_top_up;
      FragmentContainerView fragmentCalmefenTopUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCalmefenTopUp == null) {
        break missingId;
      }

      id = R.id.fragment_pin_shop_top_up;
      FragmentContainerView fragmentPinShopTopUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPinShopTopUp == null) {
        break missingId;
      }

      id = R.id.tb_main;
      MaterialToolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null, which is what makes the @NonNull
      // field annotations hold.
      return new FragmentMyIxvalorAddMoneyBinding((LinearLayout) rootView, fragmentCalmefenTopUp,
          fragmentPinShopTopUp, tbMain);
    }
    // Reports one absent id at a time: once it is added, a rerun may stop at the next absent view
    // further down the order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

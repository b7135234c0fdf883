package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds the shop tab (fragment_shop_dashboard): shop entries and the last orders.
 */
public final class FragmentShopDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialCardView ccvGiftCardShop;

  @NonNull
  public final MaterialCardView ccvPinShop;

  @NonNull
  public final MaterialCardView ccvPinShopNative;

  @NonNull
  public final MaterialCardView cvStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ProgressBar pbTransactionsLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group groupTransactionsContent;

  @NonNull
  public final MaterialButton btnShowTransactionHistory;

  private FragmentShopDashboardBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialCardView ccvGiftCardShop, @NonNull MaterialCardView ccvPinShop, @NonNull MaterialCardView ccvPinShopNative, @NonNull MaterialCardView cvStatus, @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull ProgressBar pbTransactionsLoading, @NonNull RecyclerView recyclerView, @NonNull Group groupTransactionsContent, @NonNull MaterialButton btnShowTransactionHistory) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.ccvGiftCardShop = ccvGiftCardShop;
    this.ccvPinShop = ccvPinShop;
    this.ccvPinShopNative = ccvPinShopNative;
    this.cvStatus = cvStatus;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.pbTransactionsLoading = pbTransactionsLoading;
    this.recyclerView = recyclerView;
    this.groupTransactionsContent = groupTransactionsContent;
    this.btnShowTransactionHistory = btnShowTransactionHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopDashboardBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ccv_gift_card_shop;
      MaterialCardView ccvGiftCardShop = ViewBindings.findChildViewById(rootView, id);
      if (ccvGiftCardShop == null) {
        break missingId;
      }

      id = R.id.ccv_pin_shop;
      MaterialCardView ccvPinShop = ViewBindings.findChildViewById(rootView, id);
      if (ccvPinShop == null) {
        break missingId;
      }

      id = R.id.ccv_pin_shop_native;
      MaterialCardView ccvPinShopNative = ViewBindings.findChildViewById(rootView, id);
      if (ccvPinShopNative == null) {
        break missingId;
      }

      id = R.id.cv_status;
      MaterialCardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.pb_transactions_loading;
      ProgressBar pbTransactionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbTransactionsLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.group_transactions_content;
      Group groupTransactionsContent = ViewBindings.findChildViewById(rootView, id);
      if (groupTransactionsContent == null) {
        break missingId;
      }

      id = R.id.btn_show_transaction_history;
      MaterialButton btnShowTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTransactionHistory == null) {
        break missingId;
      }

      return new FragmentShopDashboardBinding((FrameLayout) rootView, refreshLayout, ccvGiftCardShop, ccvPinShop, ccvPinShopNative, cvStatus, ivStatus, tvStatus, pbTransactionsLoading, recyclerView, groupTransactionsContent, btnShowTransactionHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the My Ixvalor dashboard layout. These are the refresh
 * container, the balance texts and buttons, the status card, the transaction list with its loader
 * and history button, the store-finder images and buttons, and two constraint groups. inflate
 * turns the layout into a view tree, and bind fills all twenty public fields from it in
 * declaration order or throws for the first view missing. The fields are public and final, so
 * callers read the views directly once the binding exists.
 */
package at.ixvalor.android.feature.dashboard.databinding;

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
 * Binds the My Ixvalor tab (fragment_my_ixvalor_dashboard): balance, actions, the last transactions and the store finder.
 */
public final class FragmentMyIxvalorDashboardBinding implements ViewBinding {
  /**
   * The root handed to bind. Unlike the other fields it is not found by id, and getRoot exposes it
   * as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBalanceTitle;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvCurrency;

  /**
   * Both action buttons are required; a layout variant without either one makes bind throw.
   */
  @NonNull
  public final MaterialButton btnAddMoney;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final MaterialCardView cvBuyPinOnline;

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
  public final MaterialButton btnShowTransactionHistory;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references, so callers can
   * show or hide the whole transactions block through this one field.
   */
  @NonNull
  public final Group groupTransactionsContent;

  @NonNull
  public final ImageView ivWhereToGet;

  /**
   * Found by id like any child, although a Group draws nothing itself; only its referenced views
   * change when its visibility is set.
   */
  @NonNull
  public final Group groupPromotionalLogos;

  @NonNull
  public final MaterialButton btnFindAStore;

  @NonNull
  public final ImageView ivWhereToUse;

  /**
   * Typed as a plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewCvWhereToUseDivider;

  @NonNull
  public final MaterialButton btnSeeAll;

  /**
   * Private, so a binding only comes from bind, which passes a found view for every argument.
   */
  private FragmentMyIxvalorDashboardBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvBalanceTitle, @NonNull TextView tvBalanceAmount, @NonNull TextView tvCurrency, @NonNull MaterialButton btnAddMoney, @NonNull MaterialButton btnPay, @NonNull MaterialCardView cvBuyPinOnline, @NonNull MaterialCardView cvStatus, @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull ProgressBar pbTransactionsLoading, @NonNull RecyclerView recyclerView, @NonNull MaterialButton btnShowTransactionHistory, @NonNull Group groupTransactionsContent, @NonNull ImageView ivWhereToGet, @NonNull Group groupPromotionalLogos, @NonNull MaterialButton btnFindAStore, @NonNull ImageView ivWhereToUse, @NonNull View viewCvWhereToUseDivider, @NonNull MaterialButton btnSeeAll) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.tvBalanceTitle = tvBalanceTitle;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvCurrency = tvCurrency;
    this.btnAddMoney = btnAddMoney;
    this.btnPay = btnPay;
    this.cvBuyPinOnline = cvBuyPinOnline;
    this.cvStatus = cvStatus;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.pbTransactionsLoading = pbTransactionsLoading;
    this.recyclerView = recyclerView;
    this.btnShowTransactionHistory = btnShowTransactionHistory;
    this.groupTransactionsContent = groupTransactionsContent;
    this.ivWhereToGet = ivWhereToGet;
    this.groupPromotionalLogos = groupPromotionalLogos;
    this.btnFindAStore = btnFindAStore;
    this.ivWhereToUse = ivWhereToUse;
    this.viewCvWhereToUseDivider = viewCvWhereToUseDivider;
    this.btnSeeAll = btnSeeAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyIxvalorDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyIxvalorDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached. parent only supplies layout params here, and the attach step
    // follows when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_ixvalor_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // root may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyIxvalorDashboardBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // but not rootView itself, so views nested inside refresh_layout are still found.
      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_balance_title;
      TextView tvBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.btn_add_money;
      MaterialButton btnAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMoney == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cv_buy_pin_online;
      MaterialCardView cvBuyPinOnline = ViewBindings.findChildViewById(rootView, id);
      if (cvBuyPinOnline == null) {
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

      // Declared after pb_transactions_loading, so when both are missing the error names
      // pb_transactions_loading.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_show_transaction_history;
      MaterialButton btnShowTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnShowTransactionHistory == null) {
        break missingId;
      }

      id = R.id.group_transactions_content;
      Group groupTransactionsContent = ViewBindings.findChildViewById(rootView, id);
      if (groupTransactionsContent == null) {
        break missingId;
      }

      id = R.id.iv_where_to_get;
      ImageView ivWhereToGet = ViewBindings.findChildViewById(rootView, id);
      if (ivWhereToGet == null) {
        break missingId;
      }

      id = R.id.group_promotional_logos;
      Group groupPromotionalLogos = ViewBindings.findChildViewById(rootView, id);
      if (groupPromotionalLogos == null) {
        break missingId;
      }

      id = R.id.btn_find_a_store;
      MaterialButton btnFindAStore = ViewBindings.findChildViewById(rootView, id);
      if (btnFindAStore == null) {
        break missingId;
      }

      id = R.id.iv_where_to_use;
      ImageView ivWhereToUse = ViewBindings.findChildViewById(rootView, id);
      if (ivWhereToUse == null) {
        break missingId;
      }

      id = R.id.view_cv_where_to_use_divider;
      View viewCvWhereToUseDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCvWhereToUseDivider == null) {
        break missingId;
      }

      id = R.id.btn_see_all;
      MaterialButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new FragmentMyIxvalorDashboardBinding((FrameLayout) rootView, refreshLayout, tvBalanceTitle, tvBalanceAmount, tvCurrency, btnAddMoney, btnPay, cvBuyPinOnline, cvStatus, ivStatus, tvStatus, pbTransactionsLoading, recyclerView, btnShowTransactionHistory, groupTransactionsContent, ivWhereToGet, groupPromotionalLogos, btnFindAStore, ivWhereToUse, viewCvWhereToUseDivider, btnSeeAll);
    }
    // getResourceName turns the int id back into its full resource name. For example, btn_see_all
    // is searched last, so it is reported only when the nineteen views before it were all found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so it passes straight through inflate to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

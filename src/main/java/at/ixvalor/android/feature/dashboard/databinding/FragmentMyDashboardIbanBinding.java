package at.ixvalor.android.feature.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Binds the account (IBAN) tab (fragment_my_dashboard_iban): balance, actions, plans, debit cards and the last transactions.
 */
public final class FragmentMyDashboardIbanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final SwipeRefreshLayout srlDashboard;

  @NonNull
  public final MaterialCardView cvBalance;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final MaterialButton btnAddMoney;

  @NonNull
  public final MaterialButton btnSendMoney;

  @NonNull
  public final MaterialButton btnShortcutMenu;

  @NonNull
  public final MaterialCardView cvLinkedDebitCards;

  @NonNull
  public final ConstraintLayout clOrderCard;

  @NonNull
  public final MaterialButton btnRecommendPlan;

  @NonNull
  public final MaterialButton btnShowAllPlans;

  @NonNull
  public final MaterialButton btnUpgradeKycStatus;

  @NonNull
  public final View viewIbanAccountLocked;

  @NonNull
  public final Group groupTransactions;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final Group groupTransactionsStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ProgressBar pbTransactionsLoading;

  @NonNull
  public final LinearLayout llTransactionsContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton btnShowTransactionHistory;

  private FragmentMyDashboardIbanBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading, @NonNull SwipeRefreshLayout srlDashboard, @NonNull MaterialCardView cvBalance, @NonNull TextView tvBalanceAmount, @NonNull TextView tvCurrency, @NonNull MaterialButton btnAddMoney, @NonNull MaterialButton btnSendMoney, @NonNull MaterialButton btnShortcutMenu, @NonNull MaterialCardView cvLinkedDebitCards, @NonNull ConstraintLayout clOrderCard, @NonNull MaterialButton btnRecommendPlan, @NonNull MaterialButton btnShowAllPlans, @NonNull MaterialButton btnUpgradeKycStatus, @NonNull View viewIbanAccountLocked, @NonNull Group groupTransactions, @NonNull ConstraintLayout clStatus, @NonNull Group groupTransactionsStatus, @NonNull ImageView ivStatus, @NonNull TextView tvStatus, @NonNull ProgressBar pbTransactionsLoading, @NonNull LinearLayout llTransactionsContainer, @NonNull RecyclerView recyclerView, @NonNull MaterialButton btnShowTransactionHistory) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.srlDashboard = srlDashboard;
    this.cvBalance = cvBalance;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvCurrency = tvCurrency;
    this.btnAddMoney = btnAddMoney;
    this.btnSendMoney = btnSendMoney;
    this.btnShortcutMenu = btnShortcutMenu;
    this.cvLinkedDebitCards = cvLinkedDebitCards;
    this.clOrderCard = clOrderCard;
    this.btnRecommendPlan = btnRecommendPlan;
    this.btnShowAllPlans = btnShowAllPlans;
    this.btnUpgradeKycStatus = btnUpgradeKycStatus;
    this.viewIbanAccountLocked = viewIbanAccountLocked;
    this.groupTransactions = groupTransactions;
    this.clStatus = clStatus;
    this.groupTransactionsStatus = groupTransactionsStatus;
    this.ivStatus = ivStatus;
    this.tvStatus = tvStatus;
    this.pbTransactionsLoading = pbTransactionsLoading;
    this.llTransactionsContainer = llTransactionsContainer;
    this.recyclerView = recyclerView;
    this.btnShowTransactionHistory = btnShowTransactionHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDashboardIbanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDashboardIbanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_dashboard_iban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDashboardIbanBinding bind(@NonNull View rootView) {
    // The first view not found leaves the block with its id.
    int id;
    missingId: {
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.srl_dashboard;
      SwipeRefreshLayout srlDashboard = ViewBindings.findChildViewById(rootView, id);
      if (srlDashboard == null) {
        break missingId;
      }

      id = R.id.cv_balance;
      MaterialCardView cvBalance = ViewBindings.findChildViewById(rootView, id);
      if (cvBalance == null) {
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

      id = R.id.btn_send_money;
      MaterialButton btnSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMoney == null) {
        break missingId;
      }

      id = R.id.btn_shortcut_menu;
      MaterialButton btnShortcutMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnShortcutMenu == null) {
        break missingId;
      }

      id = R.id.cv_linked_debit_cards;
      MaterialCardView cvLinkedDebitCards = ViewBindings.findChildViewById(rootView, id);
      if (cvLinkedDebitCards == null) {
        break missingId;
      }

      id = R.id.cl_order_card;
      ConstraintLayout clOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (clOrderCard == null) {
        break missingId;
      }

      id = R.id.btn_recommend_plan;
      MaterialButton btnRecommendPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendPlan == null) {
        break missingId;
      }

      id = R.id.btn_show_all_plans;
      MaterialButton btnShowAllPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAllPlans == null) {
        break missingId;
      }

      id = R.id.btn_upgrade_kyc_status;
      MaterialButton btnUpgradeKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgradeKycStatus == null) {
        break missingId;
      }

      id = R.id.view_iban_account_locked;
      View viewIbanAccountLocked = ViewBindings.findChildViewById(rootView, id);
      if (viewIbanAccountLocked == null) {
        break missingId;
      }

      id = R.id.group_transactions;
      Group groupTransactions = ViewBindings.findChildViewById(rootView, id);
      if (groupTransactions == null) {
        break missingId;
      }

      id = R.id.cl_status;
      ConstraintLayout clStatus = ViewBindings.findChildViewById(rootView, id);
      if (clStatus == null) {
        break missingId;
      }

      id = R.id.group_transactions_status;
      Group groupTransactionsStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupTransactionsStatus == null) {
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

      id = R.id.ll_transactions_container;
      LinearLayout llTransactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionsContainer == null) {
        break missingId;
      }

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

      return new FragmentMyDashboardIbanBinding((FrameLayout) rootView, pbLoading, srlDashboard, cvBalance, tvBalanceAmount, tvCurrency, btnAddMoney, btnSendMoney, btnShortcutMenu, cvLinkedDebitCards, clOrderCard, btnRecommendPlan, btnShowAllPlans, btnUpgradeKycStatus, viewIbanAccountLocked, groupTransactions, clStatus, groupTransactionsStatus, ivStatus, tvStatus, pbTransactionsLoading, llTransactionsContainer, recyclerView, btnShowTransactionHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

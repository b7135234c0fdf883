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
import at.ixvalor.android.core.ui.components.PscDashboardActionCard;
import at.ixvalor.android.feature.dashboard.mastercard.components.MastercardDashboardActivateCardAndContactCustomerCareLayout;
import at.ixvalor.android.feature.dashboard.mastercard.components.MastercardDashboardContactCustomerCareLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;

/**
 * Binds the Mastercard tab (fragment_my_dashboard_mastercard): balance, the last transactions and the card-state panels.
 */
public final class FragmentMyDashboardMastercardBinding implements ViewBinding {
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
  public final MaterialCardView cvStatus;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ProgressBar pbTransactionsLoading;

  @NonNull
  public final Group groupStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group groupTransactionsContent;

  @NonNull
  public final MaterialButton btnShowTransactionHistory;

  @NonNull
  public final MaterialCardView cvTransactionsState;

  @NonNull
  public final PscDashboardActionCard actionCardOne;

  @NonNull
  public final PscDashboardActionCard actionCardTwo;

  @NonNull
  public final PscDashboardActionCard actionCardThree;

  @NonNull
  public final MastercardDashboardContactCustomerCareLayout contactCareLayout;

  @NonNull
  public final MastercardDashboardActivateCardAndContactCustomerCareLayout activateCardLayout;

  private FragmentMyDashboardMastercardBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbLoading, @NonNull SwipeRefreshLayout srlDashboard, @NonNull MaterialCardView cvBalance, @NonNull TextView tvBalanceAmount, @NonNull TextView tvCurrency, @NonNull MaterialButton btnAddMoney, @NonNull MaterialCardView cvStatus, @NonNull ImageView image, @NonNull TextView tvStatus, @NonNull ProgressBar pbTransactionsLoading, @NonNull Group groupStatus, @NonNull RecyclerView recyclerView, @NonNull Group groupTransactionsContent, @NonNull MaterialButton btnShowTransactionHistory, @NonNull MaterialCardView cvTransactionsState, @NonNull PscDashboardActionCard actionCardOne, @NonNull PscDashboardActionCard actionCardTwo, @NonNull PscDashboardActionCard actionCardThree, @NonNull MastercardDashboardContactCustomerCareLayout contactCareLayout, @NonNull MastercardDashboardActivateCardAndContactCustomerCareLayout activateCardLayout) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.srlDashboard = srlDashboard;
    this.cvBalance = cvBalance;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvCurrency = tvCurrency;
    this.btnAddMoney = btnAddMoney;
    this.cvStatus = cvStatus;
    this.image = image;
    this.tvStatus = tvStatus;
    this.pbTransactionsLoading = pbTransactionsLoading;
    this.groupStatus = groupStatus;
    this.recyclerView = recyclerView;
    this.groupTransactionsContent = groupTransactionsContent;
    this.btnShowTransactionHistory = btnShowTransactionHistory;
    this.cvTransactionsState = cvTransactionsState;
    this.actionCardOne = actionCardOne;
    this.actionCardTwo = actionCardTwo;
    this.actionCardThree = actionCardThree;
    this.contactCareLayout = contactCareLayout;
    this.activateCardLayout = activateCardLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDashboardMastercardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDashboardMastercardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_dashboard_mastercard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDashboardMastercardBinding bind(@NonNull View rootView) {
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

      id = R.id.cv_status;
      MaterialCardView cvStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvStatus == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.group_status;
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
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

      id = R.id.cv_transactions_state;
      MaterialCardView cvTransactionsState = ViewBindings.findChildViewById(rootView, id);
      if (cvTransactionsState == null) {
        break missingId;
      }

      id = R.id.action_card_one;
      PscDashboardActionCard actionCardOne = ViewBindings.findChildViewById(rootView, id);
      if (actionCardOne == null) {
        break missingId;
      }

      id = R.id.action_card_two;
      PscDashboardActionCard actionCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionCardTwo == null) {
        break missingId;
      }

      id = R.id.action_card_three;
      PscDashboardActionCard actionCardThree = ViewBindings.findChildViewById(rootView, id);
      if (actionCardThree == null) {
        break missingId;
      }

      id = R.id.contact_care_layout;
      MastercardDashboardContactCustomerCareLayout contactCareLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactCareLayout == null) {
        break missingId;
      }

      id = R.id.activate_card_layout;
      MastercardDashboardActivateCardAndContactCustomerCareLayout activateCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (activateCardLayout == null) {
        break missingId;
      }

      return new FragmentMyDashboardMastercardBinding((FrameLayout) rootView, pbLoading, srlDashboard, cvBalance, tvBalanceAmount, tvCurrency, btnAddMoney, cvStatus, image, tvStatus, pbTransactionsLoading, groupStatus, recyclerView, groupTransactionsContent, btnShowTransactionHistory, cvTransactionsState, actionCardOne, actionCardTwo, actionCardThree, contactCareLayout, activateCardLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

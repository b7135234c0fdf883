/*
 * Gathers the views of fragment_mastercard_transaction_alert into one object: five
 * PscCardContentView rows, a divider, two text views, a PscDisclaimerView and the OK button.
 * Inflation goes through the two inflate overloads into bind, and bind can also wrap an existing
 * tree. bind looks up the ten children one by one and constructs the binding only when every
 * lookup has succeeded, so callers can use any field without a null check. A layout that lacks one
 * of them fails at bind time with the name of that id.
 */
package at.ixvalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.ixvalor.android.R;
import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.core.ui.components.PscDisclaimerView;

/**
 * Binds layout fragment_mastercard_transaction_alert: the rows of one card transaction alert, the
 * card-currency row with its divider, the FX markup disclaimer and the OK button.
 */
public final class FragmentMastercardTransactionAlertBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout rather
   * than the plain View the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PscCardContentView cvMerchant;

  @NonNull
  public final PscCardContentView cvAmount;

  @NonNull
  public final PscCardContentView cvDateTime;

  @NonNull
  public final PscCardContentView cvType;

  @NonNull
  public final PscCardContentView cvAmountInCardCurrency;

  /**
   * Declared as a plain View, so only View members such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View viewDividerAmountInCardCurrency;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvHelp;

  /**
   * Typed as PscDisclaimerView, so callers get that component's API rather than TextView's.
   */
  @NonNull
  public final PscDisclaimerView tvFxRateMarkup;

  @NonNull
  public final Button btnOk;

  private FragmentMastercardTransactionAlertBinding(@NonNull LinearLayout rootView,
      @NonNull PscCardContentView cvMerchant, @NonNull PscCardContentView cvAmount,
      @NonNull PscCardContentView cvDateTime, @NonNull PscCardContentView cvType,
      @NonNull PscCardContentView cvAmountInCardCurrency,
      @NonNull View viewDividerAmountInCardCurrency, @NonNull TextView tvResult,
      @NonNull TextView tvHelp, @NonNull PscDisclaimerView tvFxRateMarkup, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.cvMerchant = cvMerchant;
    this.cvAmount = cvAmount;
    this.cvDateTime = cvDateTime;
    this.cvType = cvType;
    this.cvAmountInCardCurrency = cvAmountInCardCurrency;
    this.viewDividerAmountInCardCurrency = viewDividerAmountInCardCurrency;
    this.tvResult = tvResult;
    this.tvHelp = tvHelp;
    this.tvFxRateMarkup = tvFxRateMarkup;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMastercardTransactionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMastercardTransactionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root detached until the caller's choice is
    // applied just below. The parent, when one is given, still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_mastercard_transaction_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMastercardTransactionAlertBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups share one id variable, and each assignment comes before its search, so after
    // a break id names the view that was not found. For instance, if only tv_help were absent,
    // tv_result would pass and the message would name tv_help.
    missingId: {
      id = R.id.cv_merchant;
      PscCardContentView cvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (cvMerchant == null) {
        break missingId;
      }

      id = R.id.cv_amount;
      PscCardContentView cvAmount = ViewBindings.findChildViewById(rootView, id);
      if (cvAmount == null) {
        break missingId;
      }

      id = R.id.cv_date_time;
      PscCardContentView cvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (cvDateTime == null) {
        break missingId;
      }

      id = R.id.cv_type;
      PscCardContentView cvType = ViewBindings.findChildViewById(rootView, id);
      if (cvType == null) {
        break missingId;
      }

      id = R.id.cv_amount_in_card_currency;
      PscCardContentView cvAmountInCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cvAmountInCardCurrency == null) {
        break missingId;
      }

      id = R.id.view_divider_amount_in_card_currency;
      View viewDividerAmountInCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerAmountInCardCurrency == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_fx_rate_markup;
      PscDisclaimerView tvFxRateMarkup = ViewBindings.findChildViewById(rootView, id);
      if (tvFxRateMarkup == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two PscCardContentView rows
      // would still compile because they share a type.
      return new FragmentMastercardTransactionAlertBinding((LinearLayout) rootView, cvMerchant,
          cvAmount, cvDateTime, cvType, cvAmountInCardCurrency, viewDividerAmountInCardCurrency,
          tvResult, tvHelp, tvFxRateMarkup, btnOk);
    }
    // Reached only through a break; a successful run has already returned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

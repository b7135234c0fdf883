/*
 * Builds the navigation actions that leave the payment screen. Two actions carry no arguments and
 * are identified only by ViewIds constants. A third, to the payment info screen, carries a
 * paymentReference string. That reference is stored in a private map at construction and written
 * into a fresh Bundle under the key paymentReference on every getArguments call.
 */
package at.ixvalor.android.scan2pay.pay;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

import java.util.HashMap;

public class PayFragmentDirections {
  @NonNull
  public static NavDirections actionPayBack() {
    // ActionOnlyNavDirections carries just the action id, with an empty argument bundle.
    return new ActionOnlyNavDirections(ViewIds.actionPayBack);
  }

  @NonNull
  public static NavDirections actionPaymentToPinTopUp() {
    return new ActionOnlyNavDirections(ViewIds.actionPaymentToPinTopUp);
  }

  @NonNull
  public static ActionPaymentPayToPaymentInfo actionPaymentPayToPaymentInfo(
      @NonNull String paymentReference) {
    // Throws IllegalArgumentException for a null reference rather than building an action without
    // one.
    return new ActionPaymentPayToPaymentInfo(paymentReference);
  }

  @SuppressWarnings("unchecked")
  public static class ActionPaymentPayToPaymentInfo implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaymentPayToPaymentInfo(@NonNull String paymentReference) {
      // Rejecting null here guarantees that getArguments and getPaymentReference never yield a
      // null reference.
      if (paymentReference == null) {
        throw new IllegalArgumentException("Argument \"paymentReference\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentReference", paymentReference);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only the constructor fills the map and it always sets the key, so this check passes on
      // every call and each call returns a new Bundle.
      if (arguments.containsKey("paymentReference")) {
        String paymentReference = (String) arguments.get("paymentReference");
        __result.putString("paymentReference", paymentReference);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ViewIds.actionPaymentPayToPaymentInfo;
    }

    @NonNull
    public String getPaymentReference() {
      return (String) arguments.get("paymentReference");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentPayToPaymentInfo that = (ActionPaymentPayToPaymentInfo) object;
      if (arguments.containsKey("paymentReference") != that.arguments.containsKey("paymentReference")) {
        return false;
      }
      if (getPaymentReference() != null ? !getPaymentReference().equals(that.getPaymentReference()) : that.getPaymentReference() != null) {
        return false;
      }
      // Two actions are equal only when both the reference and the action id match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPaymentReference() != null ? getPaymentReference().hashCode() : 0);
      // Example: for reference r and action id a the hash is 31 * (31 + r.hashCode()) + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentPayToPaymentInfo(actionId=" + getActionId() + "){"
          + "paymentReference=" + getPaymentReference()
          + "}";
    }
  }
}

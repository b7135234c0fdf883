/*
 * Builds the navigation actions that leave the payment info screen. For the return and terms
 * actions, factory methods return ActionOnlyNavDirections, which carry no arguments. The pay and
 * authorization actions use two nested NavDirections types, each with one string argument and a
 * fixed action ID from ViewIds. Each nested type keeps its argument in a map and copies it into a
 * new Bundle on every getArguments call. Their equality and hashing are based on that argument
 * together with the action ID.
 */
package at.ixvalor.android.scan2pay.info;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

import java.util.HashMap;

public class PaymentInfoNavDirections {

  @NonNull
  public static ActionPaymentInfoToPay actionPaymentInfoToPay(@NonNull String paymentReference) {
    return new ActionPaymentInfoToPay(paymentReference);
  }

  @NonNull
  public static ActionPaymentInfoToAuthorization actionPaymentInfoToAuthorization(
      @Nullable String authContextId) {
    return new ActionPaymentInfoToAuthorization(authContextId);
  }

  @NonNull
  public static NavDirections actionReturnToPrevious() {
    // Carries only the action ID, so the destination gets an empty argument bundle.
    return new ActionOnlyNavDirections(ViewIds.actionReturnToPrevious);
  }

  @NonNull
  public static NavDirections actionPaymentInfoToTermsAndConditions() {
    return new ActionOnlyNavDirections(ViewIds.actionPaymentInfoToTermsAndConditions);
  }

  public static class ActionPaymentInfoToPay implements NavDirections {
    /**
     * Always contains paymentReference with a non-null value once the constructor returns.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentInfoToPay(@NonNull String paymentReference) {
      if (paymentReference == null) {
        throw new IllegalArgumentException("Argument \"paymentReference\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("paymentReference", paymentReference);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller changing it does not affect this action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("paymentReference")) {
        String paymentReference = (String) arguments.get("paymentReference");
        __result.putString("paymentReference", paymentReference);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ViewIds.actionPaymentInfoToPay;
    }

    @NonNull
    public String getPaymentReference() {
      // Never null, because the constructor rejects null.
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
      ActionPaymentInfoToPay that = (ActionPaymentInfoToPay) object;
      if (arguments.containsKey("paymentReference") != that.arguments.containsKey("paymentReference")) {
        return false;
      }
      // Null-safe comparison: two null references match, and null against a value does not.
      if (getPaymentReference() != null ? !getPaymentReference().equals(that.getPaymentReference()) : that.getPaymentReference() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: if the reference hashes to h, the result is 31 * (31 + h) + the pay action ID,
      // with int arithmetic wrapping on overflow.
      result = 31 * result + (getPaymentReference() != null ? getPaymentReference().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes both the action ID and the argument, so two actions can be told apart in logs.
      return "ActionPaymentInfoToPay(actionId=" + getActionId() + "){"
          + "paymentReference=" + getPaymentReference()
          + "}";
    }
  }

  public static class ActionPaymentInfoToAuthorization implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionPaymentInfoToAuthorization(@Nullable String authContextId) {
      // The key is stored even for null, so getArguments always writes authContextId, as null when
      // no ID was given.
      this.arguments.put("authContextId", authContextId);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call; with a null ID, the bundle holds the key mapped to null.
      Bundle __result = new Bundle();
      if (arguments.containsKey("authContextId")) {
        String authContextId = (String) arguments.get("authContextId");
        __result.putString("authContextId", authContextId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ViewIds.actionPaymentInfoToAuthorization;
    }

    @Nullable
    public String getAuthContextId() {
      return (String) arguments.get("authContextId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentInfoToAuthorization that = (ActionPaymentInfoToAuthorization) object;
      if (arguments.containsKey("authContextId") != that.arguments.containsKey("authContextId")) {
        return false;
      }
      // Two actions with null context IDs compare equal, while null against a non-null ID does
      // not.
      if (getAuthContextId() != null ? !getAuthContextId().equals(that.getAuthContextId()) : that.getAuthContextId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // A null context ID adds 0, so that case hashes to 31 * 31 + the authorization action ID,
      // which is 961 plus the ID.
      result = 31 * result + (getAuthContextId() != null ? getAuthContextId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPaymentInfoToAuthorization(actionId=" + getActionId() + "){"
          + "authContextId=" + getAuthContextId()
          + "}";
    }
  }
}

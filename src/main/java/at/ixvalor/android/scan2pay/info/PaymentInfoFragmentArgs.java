/*
 * Holds the navigation arguments for the payment info screen: a single optional paymentReference
 * string, kept in a map under its name. fromBundle reads it from a Bundle and toBundle writes it
 * back, while the Builder fills the map directly. Equality checks both whether the key is present
 * and its value; hashing uses only the value.
 */
package at.ixvalor.android.scan2pay.info;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentInfoFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private PaymentInfoFragmentArgs() {
  }

  private PaymentInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static PaymentInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PaymentInfoFragmentArgs __result = new PaymentInfoFragmentArgs();
    // Sets the class loader before reading, so values in the bundle are unparcelled with this
    // app's classes.
    bundle.setClassLoader(PaymentInfoFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentReference")) {
      String paymentReference;
      paymentReference = bundle.getString("paymentReference");
      __result.arguments.put("paymentReference", paymentReference);
    } else {
      // A missing key still stores null. Objects from fromBundle therefore always hold the key and
      // compare equal to a Builder instance that set null explicitly.
      __result.arguments.put("paymentReference", null);
    }
    return __result;
  }

  @Nullable
  public String getPaymentReference() {
    return (String) arguments.get("paymentReference");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("paymentReference")) {
      String paymentReference = (String) arguments.get("paymentReference");
      __result.putString("paymentReference", paymentReference);
    } else {
      // Writes an explicit null when the key is absent, as for Builder().build() with no
      // reference, so the bundle always has the key.
      __result.putString("paymentReference", null);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentInfoFragmentArgs that = (PaymentInfoFragmentArgs) object;
    // Example: Builder().build() without a setter has no key, while fromBundle on an empty bundle
    // stores a null one; both getters return null, yet this check makes the two objects unequal.
    if (arguments.containsKey("paymentReference") != that.arguments.containsKey("paymentReference")) {
      return false;
    }
    if (getPaymentReference() != null ? !getPaymentReference().equals(that.getPaymentReference()) : that.getPaymentReference() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value is hashed, so instances that differ only in key presence get the same hash
    // but stay unequal; a null reference gives 31 * 1 + 0 = 31.
    result = 31 * result + (getPaymentReference() != null ? getPaymentReference().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentInfoFragmentArgs{"
        + "paymentReference=" + getPaymentReference()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @NonNull
    public PaymentInfoFragmentArgs build() {
      // The constructor copies the builder's map, so later setter calls on the builder do not
      // change args that were already built.
      PaymentInfoFragmentArgs result = new PaymentInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPaymentReference(@Nullable String paymentReference) {
      this.arguments.put("paymentReference", paymentReference);
      return this;
    }
  }
}

/*
 * Navigation arguments for the payment screen, read from a Bundle whose single required entry is
 * the string paymentReference. fromBundle checks the entry is present and non-null before storing
 * it in a private map, so every instance built there carries a non-null reference. equals,
 * hashCode and toString all work from that one value.
 */
package at.ixvalor.android.scan2pay.pay;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PayFragmentArgs implements NavArgs {
  private final HashMap values = new HashMap();

  private PayFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PayFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PayFragmentArgs __result = new PayFragmentArgs();
    // Setting the class loader lets the bundle unparcel its contents with this app's classes
    // before any key is read.
    bundle.setClassLoader(PayFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("paymentReference")) {
      String paymentReference;
      paymentReference = bundle.getString("paymentReference");
      // A key that is present but mapped to null is rejected just like a missing key, in both
      // cases with IllegalArgumentException.
      if (paymentReference == null) {
        throw new IllegalArgumentException("Argument \"paymentReference\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("paymentReference", paymentReference);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentReference\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public String getPaymentReference() {
    return (String) values.get("paymentReference");
  }

  @SuppressWarnings("rawtypes")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PayFragmentArgs that = (PayFragmentArgs) object;
    if (values.containsKey("paymentReference") != that.values.containsKey("paymentReference")) {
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
    // For a reference r the hash is 31 * 1 + r.hashCode(), so args that are equal under equals
    // hash alike.
    result = 31 * result + (getPaymentReference() != null ? getPaymentReference().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PayFragmentArgs{"
        + "paymentReference=" + getPaymentReference()
        + "}";
  }
}

package at.ixvalor.android.mastercard.transactionalert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import at.ixvalor.android.core.ui.components.PscCardContentView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The transaction alert push (its data as the activity's extras) opens the alert with the transaction. */
@RunWith(RobolectricTestRunner.class)
public class TransactionAlertScreenTest {

  @Test
  public void alertShowsMerchantOfTheTransaction() {
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MastercardTransactionAlertActivity.class)
        .putExtra("transactionType", "PAYMENT").putExtra("transactionCurrency", "EUR")
        .putExtra("transactionReference", "r1").putExtra("transactionAmount", "12.50")
        .putExtra("transactionResult", "SUCCESS").putExtra("transactionTimestamp", "1700000000000")
        .putExtra("merchantName", "Corner Shop").putExtra("merchantCity", "Wien").putExtra("merchantCountry", "AT");
    MastercardTransactionAlertActivity activity =
        Robolectric.buildActivity(MastercardTransactionAlertActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    PscCardContentView merchant = activity.findViewById(at.ixvalor.android.R.id.cv_merchant);
    assertEquals("Corner Shop, AT", merchant.getBinding().firstText.getText().toString());
  }
}

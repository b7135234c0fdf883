/*
 * Builds a push payload as a Bundle, stores it under the activity's extra key, and starts the
 * authorization activity with it. It then takes the first child fragment of the first hosted
 * fragment as AuthorizationFragment. The test checks that fragment's title, button labels, the
 * visibility of the first card and the merchant name.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment authorization push opens the screen with the request and its approve/decline buttons. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAuthorizationScreenTest {

  @Test
  public void paymentPushShowsRequestWithApproveAndDecline() {
    Bundle push = new Bundle();
    // Every value, the amount and timestamp included, is passed as a string.
    push.putString("type", "FIS_PAYMENT_AUTHORIZATION");
    push.putString("amount", "12.50");
    push.putString("currency", "EUR");
    push.putString("merchantName", "Corner Shop");
    push.putString("paymentTimestamp", "1700000000000");
    push.putString("cardDesign", "STANDARD");
    push.putString("panLast4Digits", "4321");
    // The whole Bundle travels as a single extra under the full key the activity reads.
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MasterCardPaymentAuthorizationActivity.class)
        .putExtra("at.ixvalor.android.key_extra_push_notification_mastercard_payment_authorization", push);
    MasterCardPaymentAuthorizationActivity activity =
        Robolectric.buildActivity(MasterCardPaymentAuthorizationActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // The screen sits one level down: the first child of the activity's first fragment.
    AuthorizationFragment fragment = (AuthorizationFragment)
        activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
    assertEquals("Confirm your payment", fragment.getBinding().titleText.getText().toString());
    assertEquals("Approve", fragment.getBinding().firstButton.getText().toString());
    assertEquals("Decline", fragment.getBinding().secondButton.getText().toString());
    assertEquals(View.VISIBLE, fragment.getBinding().cardOne.getVisibility());
    // merchantName from the payload appears as the first text of cardThree.
    assertEquals("Corner Shop", fragment.getBinding().cardThree.getBinding().firstText.getText().toString());
  }
}

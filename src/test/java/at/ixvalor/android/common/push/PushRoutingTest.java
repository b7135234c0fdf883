/*
 * Drives push cases end to end under Robolectric. push builds a RemoteMessage from key/value
 * pairs, delivers it to the app's Firebase messaging service and returns the intent saved in the
 * single notification posted. tap then starts the activity named by that intent and idles the main
 * looper. Screen tests read row texts through PscCardContentView or plain TextViews. The
 * second-card test resolves the deep-link id path in the intent against the main navigation graph,
 * which find walks depth-first.
 */
package at.ixvalor.android.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.test.core.app.ApplicationProvider;

import at.ixvalor.android.R;
import at.ixvalor.android.core.ui.components.PscCardContentView;
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation;
import at.ixvalor.android.main.MainActivity;
import at.ixvalor.android.main.MainNavigation;

import app.navigation2.NavigationConfig;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each push type reaches the app's Firebase service, is shown as a notification, and a tap opens its screen with the push's data. */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

  /** Delivers a push with this data (key, value, ...) and returns what a tap on the one notification it shows starts. */
  private static Intent push(String... data) {
    RemoteMessage.Builder message = new RemoteMessage.Builder("sender");
    // Arguments are read two at a time, so an odd count throws on the missing value.
    for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
    Robolectric.setupService(PscFirebaseMessagingService.class).onMessageReceived(message.build());
    Context context = ApplicationProvider.getApplicationContext();
    List<Notification> shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    // Exactly one notification must be posted, so index 0 below is the one for this push.
    assertEquals(1, shown.size());
    return shadowOf(shown.get(0).contentIntent).getSavedIntent();
  }

  /** Delivers a push, taps its notification and returns the opened screen. */
  @SuppressWarnings("unchecked")
  private static Activity tap(String... data) throws Exception {
    Intent opened = push(data);
    // The activity class is loaded by name from the intent's component, so the test follows
    // whatever screen the notification targets and launches it with the same intent and its
    // extras.
    Activity activity = Robolectric.buildActivity(
        (Class<? extends Activity>) Class.forName(opened.getComponent().getClassName()), opened).setup().get();
    // Lets posted work finish so the screen's rows are bound before they are read.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  /** The text of a shown row. */
  private static String row(Activity activity, int id) {
    TextView text = ((PscCardContentView) activity.findViewById(id)).getBinding().firstText;
    // The row must actually be shown, not just hold text, so a hidden row fails here.
    assertTrue(text.isShown());
    return text.getText().toString();
  }

  @Test
  public void loginApprovalShowsWhereTheLoginComesFrom() throws Exception {
    // A push with no type field but with a verification token and the login fields is routed to
    // the login approval screen, whose first two rows show origin and location.
    Activity screen = tap("alert", "Confirm your login", "verificationToken", "mfa-1", "loginOrigin", "Chrome on Windows",
        "loginLocation", "Vienna, AT", "loginTime", "1700000000000");
    assertEquals("Chrome on Windows", row(screen, R.id.content_first));
    assertEquals("Vienna, AT", row(screen, R.id.content_second));
  }

  @Test
  public void paymentAuthorizationShowsTheCardAsked() throws Exception {
    Activity screen = tap("type", "FIS_PAYMENT_AUTHORIZATION", "alert", "Approve 12.50 EUR", "reference", "auth-1",
        "amount", "12.50", "currency", "EUR", "merchantName", "Corner Shop", "paymentTimestamp", "1700000000000",
        "cardDesign", "STANDARD", "panLast4Digits", "4321");
    assertEquals("Confirm your payment", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
    // The subtitle is built from the last four card digits in the payload.
    assertEquals("Card ending in 4321", ((TextView) screen.findViewById(R.id.subtitle_text)).getText().toString());
  }

  @Test
  public void transactionAlertShowsTheTransaction() throws Exception {
    Activity screen = tap("type", "FIS_TRANSACTION_INFORMATION", "alert", "Payment of 12.50 EUR", "transactionType", "PAYMENT",
        "transactionCurrency", "EUR", "transactionReference", "r1", "transactionAmount", "12.50", "transactionResult", "SUCCESS",
        "transactionTimestamp", "1700000000000", "merchantName", "Corner Shop", "merchantCity", "Wien", "merchantCountry", "AT");
    // The merchant row joins the merchant name and the country code with a comma and leaves out
    // the city sent in the same push.
    assertEquals("Corner Shop, AT", row(screen, R.id.cv_merchant));
    assertEquals("12.50 EUR", row(screen, R.id.cv_amount));
    // Only checks that the date row holds some text, not its format.
    assertFalse(row(screen, R.id.cv_date_time).isEmpty());
    assertEquals("Payment", row(screen, R.id.cv_type));
  }

  @Test
  public void calmeFenTopUpResultAsksForFeedbackOnItsPointOfSale() throws Exception {
    // A push with only a status code, a point-of-sale name and an id, and no type field, opens the
    // top-up feedback screen.
    Activity screen = tap("statusCode", "0", "posName", "Trafik Mitte", "posId", "12");
    assertEquals("Top-up successful", ((TextView) screen.findViewById(R.id.tv_header)).getText().toString());
    assertEquals("How was your top-up at Trafik Mitte?", ((TextView) screen.findViewById(R.id.tv_feedback_subtitle)).getText().toString());
  }

  @Test
  public void calmeFenSuccessfulTopUpIsNotifiedAsASuccess() {
    // The returned intent is ignored; the test reads the posted notification itself to check its
    // title and text.
    push("statusCode", "0", "posName", "Trafik Mitte", "posId", "12");
    Context context = ApplicationProvider.getApplicationContext();
    Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
    assertEquals("Top-up successful", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
    assertEquals("The money is now in your account.", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
  }

  @Test
  public void ibanAlertShowsTheCredit() throws Exception {
    Activity screen = tap("type", "IBAN_ACCOUNT_CREDIT", "alert", "You received 250.00 EUR", "reference", "op-9",
        "transactionAmount", "250.00", "transactionCurrency", "EUR", "accountName", "Max Muster",
        "accountIban", "AT611904300234573201", "transactionTimestamp", "1700000000000");
    // The account name row is an included layout, so its text is found by the inner detail_text id
    // inside that row.
    TextView sender = screen.findViewById(R.id.push_item_account_name).findViewById(R.id.detail_text);
    assertEquals("Max Muster", sender.getText().toString());
  }

  @Test
  public void secondVirtualCardOpensTheDebitCardsInTheMainGraph() {
    // This push is not tapped; its intent is checked against the navigation graph instead of
    // launching the screen.
    Intent opened = push("type", "IBAN_ADDED_2ND_CARD_VIRTUAL", "alert", "Your second virtual card is ready");
    assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    // NavController keeps the destination ids of the deep link in this extra, and the last entry
    // is where the link ends.
    int[] path = opened.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS);
    Context context = ApplicationProvider.getApplicationContext();
    // The main graph is built here outside any activity so the id taken from the intent can be
    // looked up in it.
    NavGraph graph = MainNavigation.INSTANCE.createNavGraphFromProvider(context, new NavigationConfig.PermissiveNavigatorProvider(context));
    NavDestination target = find(graph, path[path.length - 1]);
    // When the id names a nested graph, the screen opened is that graph's start destination, so
    // that node's route is the one compared.
    if (target instanceof NavGraph) target = ((NavGraph) target).findNode(((NavGraph) target).getStartDestinationId());
    assertEquals(IbanDebitCardsDetailsNavigation.INSTANCE.getStartRoute().getFullRoute(), target.getRoute());
  }

  private static NavDestination find(NavGraph graph, int id) {
    // Depth-first search: each node is compared before its children, and nested graphs are
    // searched as soon as they are met. Returns null when the id is nowhere in the tree.
    for (NavDestination node : graph) {
      if (node.getId() == id) return node;
      NavDestination inner = node instanceof NavGraph ? find((NavGraph) node, id) : null;
      if (inner != null) return inner;
    }
    return null;
  }
}

package at.ixvalor.android.common.push;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;

import app.intent.MessageHandler2;
import app.intent.PushMessage;
import app.selector.FirstMatchSelector;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface;

import dagger.android.AndroidInjection;

/**
 * Receives the Firebase pushes and token changes. Each push goes to the first handler whose matcher
 * accepts it; a new token is handed to the Marketing Cloud push module and sent to the backend.
 */
public class PscFirebaseMessagingService extends FirebaseMessagingService {

  FirstMatchSelector<MessageHandler2, PushMessage> delegate;

  @Override
  public void onCreate() {
    AndroidInjection.inject(this);
    super.onCreate();
  }

  @Override
  public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    delegate.select(PushMessage.fromRemoteMessage(remoteMessage)).handleMessage(remoteMessage);
  }

  @Override
  public void onNewToken(@NonNull String token) {
    SFMCSdk.requestSdk(sdk -> sdk.mp(new PushModuleListener(token)));
    WorkManager.getInstance(getApplicationContext()).enqueue(RefreshDeviceTokenWorker.buildWorkRequest(token));
  }

  /**
   * Gives the Marketing Cloud push module the current token.
   */
  public static void setPushToken2(String token, PushModuleInterface pushModuleInterface) {
    pushModuleInterface.getPushMessageManager().setPushToken(token);
  }
}

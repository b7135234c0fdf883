package at.ixvalor.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Starts the app as the Android host does, with Robolectric as the host: the Application from the
 * manifest, then the manifest's launcher activity, then each activity the running one starts.
 * Prints the visible screen (each visible view's class, id name and text) and writes a PNG of it.
 *
 * <pre>
 * mvn -q test -Dtest=StartApp                                   # launcher activity
 * mvn -q test -Dtest=StartApp -Dstart=at.ixvalor.android.login.LoginActivity
 * mvn -q test -Dtest=StartApp -Dstart=https://my.vendor.example/login -Dextras=key=value,key2=value2
 * -Dprefs=d:key_user_name=anna,key_country_code=AT   (stored before the start: a known user)
 * -Dshot=file.png (default target/start-screen.png)
 * </pre>
 * Its name does not match surefire's test patterns, so a plain {@code mvn test} does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.TaskStacks.class)
public class StartApp {

  /**
   * Robolectric drops the activities a task stack starts ({@code TaskStackBuilder.startActivities}
   * goes through {@code execStartActivitiesAsUser}); this records them in order, as it does for
   * {@code Activity.startActivities}. The process start is the host's ({@link host.HostInstrumentation}).
   */
  @Implements(android.app.Instrumentation.class)
  public static class TaskStacks extends host.HostInstrumentation {
    @Implementation
    protected int execStartActivitiesAsUser(Context who, android.os.IBinder contextThread, android.os.IBinder token,
        Activity target, Intent[] intents, android.os.Bundle options, int userId) {
      execStartActivities(who, contextThread, token, target, intents, options);
      return 0;
    }
  }

  @Test
  public void start() throws IOException {
    storePreferences(System.getProperty("prefs", ""));
    Activity activity = launch(intentFor(System.getProperty("start", "")));
    System.out.println("Screen: " + activity.getClass().getName());
    print(activity.getWindow().getDecorView(), "");
    View root = activity.getWindow().getDecorView().getRootView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    String shot = System.getProperty("shot", "target/start-screen.png");
    try (OutputStream out = new FileOutputStream(shot)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + shot);
  }

  /** Stores string values ("file:key=value,key2=value2") in a preferences file, as a device would hold them. */
  static void storePreferences(String prefs) {
    int colon = prefs.indexOf(':');
    if (colon <= 0) {
      return;
    }
    android.content.SharedPreferences.Editor editor = ApplicationProvider.getApplicationContext()
        .getSharedPreferences(prefs.substring(0, colon), Context.MODE_PRIVATE).edit();
    for (String pair : prefs.substring(colon + 1).split(",")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        editor.putString(pair.substring(0, eq), pair.substring(eq + 1));
      }
    }
    editor.commit();
  }

  /** The launcher intent, or one for an activity class name, or a VIEW intent for a URI; plus extras. */
  static Intent intentFor(String start) {
    Context context = ApplicationProvider.getApplicationContext();
    Intent intent;
    if (start.isEmpty()) {
      intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(context.getPackageName());
    } else if (start.contains(":")) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse(start));
    } else {
      intent = new Intent().setClassName(context, start);
    }
    for (String pair : System.getProperty("extras", "").split(",")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
      }
    }
    return intent;
  }

  /**
   * Starts the activity the intent resolves to, then, as long as the current activity has
   * started another one, the last one it started; returns the last activity started.
   */
  static Activity launch(Intent intent) {
    Activity activity = null;
    for (int hops = 0; intent != null && hops < 10; hops++) {
      activity = launchOnly(intent);
      // The last one started is on top (Robolectric hands it out first); those below it are not shown.
      intent = shadowOf(activity).getNextStartedActivity();
      shadowOf(activity).clearNextStartedActivities();
      if (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
        // The system's permission dialog shows over the activity; it is no activity of the app.
        System.out.println("Permission dialog: "
            + java.util.Arrays.toString(intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
        intent = null;
      }
    }
    return activity;
  }

  /** Starts the activity the intent names, or else the one the manifest resolves it to (and none it starts). */
  @SuppressWarnings("unchecked")
  static Activity launchOnly(Intent intent) {
    if (intent.getComponent() == null) {
      Context context = ApplicationProvider.getApplicationContext();
      ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
      if (info == null) {
        throw new IllegalArgumentException("No activity in the manifest handles " + intent);
      }
      intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }
    System.out.println("Starting " + intent.getComponent().getClassName());
    try {
      Class<? extends Activity> type =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
      shadowOf(Looper.getMainLooper()).idle();
      return controller.get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException("Activity class not in the build: " + intent.getComponent(), e);
    }
  }

  private static void print(View view, String indent) {
    if (!view.isShown()) {
      return;
    }
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
    if (view.getId() != View.NO_ID) {
      try {
        line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        line.append(" #0x").append(Integer.toHexString(view.getId()));
      }
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      line.append(" \"").append(((TextView) view).getText()).append('"');
    }
    System.out.println(line);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}

package at.ixvalor.android.authentication.strongcustomerauthenticationchallenge;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments holding one required "args" entry of type PollPushNotificationVerificationStatusFragment.Args. It has no
 * default, so every bundle must carry it.
 */
public class PollPushNotificationVerificationFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @NonNull
  public static PollPushNotificationVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PollPushNotificationVerificationFragmentArgs __result = new PollPushNotificationVerificationFragmentArgs();
    // The class loader is set before reading so the custom Args type can be unmarshalled from the
    // bundle.
    bundle.setClassLoader(PollPushNotificationVerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      PollPushNotificationVerificationStatusFragment.Args args;
      // The check is on the class, not the value. If Args stops being Parcelable or Serializable,
      // every call throws, even with a valid bundle.
      if (Parcelable.class.isAssignableFrom(PollPushNotificationVerificationStatusFragment.Args.class) || Serializable.class.isAssignableFrom(PollPushNotificationVerificationStatusFragment.Args.class)) {
        args = (PollPushNotificationVerificationStatusFragment.Args) bundle.get("args");
      } else {
        throw new UnsupportedOperationException(PollPushNotificationVerificationStatusFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null after fromBundle or the builder, since both reject a null value.
   */
  @NonNull
  public PollPushNotificationVerificationStatusFragment.Args getArgs() {
    return (PollPushNotificationVerificationStatusFragment.Args) arguments.get("args");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      PollPushNotificationVerificationStatusFragment.Args args = (PollPushNotificationVerificationStatusFragment.Args) arguments.get("args");
      // A null value takes the Parcelable branch and is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(PollPushNotificationVerificationStatusFragment.Args.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(PollPushNotificationVerificationStatusFragment.Args.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(PollPushNotificationVerificationStatusFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    PollPushNotificationVerificationFragmentArgs that = (PollPushNotificationVerificationFragmentArgs) object;
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    // Equality and hashCode depend only on the Args value, so instances built from equal Args
    // compare equal.
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PollPushNotificationVerificationFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  private PollPushNotificationVerificationFragmentArgs() {
  }

  private PollPushNotificationVerificationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static final class PollArgsBuilder {
    private final HashMap arguments = new HashMap();

    public PollArgsBuilder(@NonNull PollPushNotificationVerificationStatusFragment.Args args) {
      // Same non-null rule as fromBundle, applied when the builder is created.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public PollPushNotificationVerificationFragmentArgs build() {
      PollPushNotificationVerificationFragmentArgs result = new PollPushNotificationVerificationFragmentArgs(arguments);
      return result;
    }
  }
}

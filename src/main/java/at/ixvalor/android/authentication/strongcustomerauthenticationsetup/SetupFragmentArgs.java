/*
 * Navigation argument holder for the setup screen, storing one required SetupFragment.Args under
 * the key args. fromBundle reads it from a Bundle and toBundle writes it back, as a Parcelable
 * when the type is Parcelable and otherwise as a Serializable. Equality and hash code depend only
 * on that value. Instances come only from fromBundle or the builder, and both reject a null args.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SetupFragmentArgs implements NavArgs {
  /**
   * Raw map that holds at most the single key args; every reader casts the value back to
   * SetupFragment.Args.
   */
  private final HashMap arguments = new HashMap();

  @NonNull
  public static SetupFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupFragmentArgs __result = new SetupFragmentArgs();
    // The class loader is set so the bundle can rebuild the app's Args class when the value is
    // read.
    bundle.setClassLoader(SetupFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      SetupFragment.Args args;
      // If Args is neither Parcelable nor Serializable, reading fails with
      // UnsupportedOperationException even when the key is present.
      if (Parcelable.class.isAssignableFrom(SetupFragment.Args.class) || Serializable.class.isAssignableFrom(SetupFragment.Args.class)) {
        args = (SetupFragment.Args) bundle.get("args");
      } else {
        throw new UnsupportedOperationException(SetupFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key with a null value is rejected just like a missing key, so instances built
      // here never hold null.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public SetupFragment.Args getArgs() {
    return (SetupFragment.Args) arguments.get("args");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      SetupFragment.Args args = (SetupFragment.Args) arguments.get("args");
      // Parcelable is checked first, so a type implementing both interfaces is written as a
      // Parcelable.
      if (Parcelable.class.isAssignableFrom(SetupFragment.Args.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(SetupFragment.Args.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(SetupFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    SetupFragmentArgs that = (SetupFragmentArgs) object;
    // Two instances are equal only when both hold args or both lack it, and the values are equal.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash follows the args value alone, so it agrees with equals.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupFragmentArgs{"
        + "args=" + getArgs()
        + "}";
  }

  private SetupFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so each built instance owns its own map.
   */
  private SetupFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static final class SetupFragmentArgsBuilder {
    private final HashMap arguments = new HashMap();

    public SetupFragmentArgsBuilder(@NonNull SetupFragment.Args args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public SetupFragmentArgs build() {
      SetupFragmentArgs result = new SetupFragmentArgs(arguments);
      return result;
    }
  }
}

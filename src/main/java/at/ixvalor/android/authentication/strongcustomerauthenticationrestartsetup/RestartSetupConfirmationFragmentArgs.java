/*
 * Holds the single required navigation argument "args", a RestartSetupConfirmationFragment.Args,
 * in a map keyed by name, and converts it to and from an Android Bundle. fromBundle checks that
 * the value is present and non-null. toBundle writes it back as Parcelable or Serializable,
 * depending on which interface the Args class implements. The Builder is the other way to get an
 * instance. MfaTokenArgs and MfaTokenHolder both read the MFA token through
 * fromBundle(...).getArgs().
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RestartSetupConfirmationFragmentArgs implements NavArgs {
  /**
   * Only the key "args" is ever stored. Every instance returned by fromBundle or Builder.build
   * holds a non-null value under that key.
   */
  private final HashMap values = new HashMap();

  private RestartSetupConfirmationFragmentArgs() {
  }

  private RestartSetupConfirmationFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  /**
   * Throws IllegalArgumentException when the key is absent or maps to null. Throws
   * UnsupportedOperationException when Args implements neither Parcelable nor Serializable.
   * Otherwise it returns an instance holding the value.
   */
  @NonNull
  public static RestartSetupConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RestartSetupConfirmationFragmentArgs result = new RestartSetupConfirmationFragmentArgs();
    // Sets the class loader before any read so the bundle can unmarshal the app-defined Args
    // class.
    bundle.setClassLoader(RestartSetupConfirmationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      // The check tests the Args class, not the stored value, so its outcome is the same on every
      // call.
      if (Parcelable.class.isAssignableFrom(at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args.class) || Serializable.class.isAssignableFrom(at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args.class)) {
        at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args args = (at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args)bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        } else {
          result.values.put("args", args);
          return result;
        }
      } else {
        throw new UnsupportedOperationException(at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
  }

  @NonNull
  public at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args getArgs() {
    return (at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args)this.values.get("args");
  }

  @NonNull
  public Bundle toBundle() {
    Bundle result = new Bundle();
    // With no "args" entry the returned bundle stays empty. Instances from fromBundle or the
    // Builder always have the entry.
    if (this.values.containsKey("args")) {
      at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args args = (at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args)this.values.get("args");
      // A Parcelable Args class, or a null value, goes to putParcelable. Only a non-null value of
      // a non-Parcelable class is checked for Serializable. For example, a Serializable-only Args
      // is written with putSerializable.
      if (!Parcelable.class.isAssignableFrom(at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args.class) && args != null) {
        if (Serializable.class.isAssignableFrom(at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args.class)) {
          result.putSerializable("args", (Serializable)Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        result.putParcelable("args", (Parcelable)Parcelable.class.cast(args));
      }
    }

    return result;
  }

  /**
   * Instances are equal when both lack "args", or when their Args values are both null or are
   * equal by Args.equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object != null && this.getClass() == object.getClass()) {
      RestartSetupConfirmationFragmentArgs that = (RestartSetupConfirmationFragmentArgs)object;
      if (this.values.containsKey("args") != that.values.containsKey("args")) {
        return false;
      } else {
        if (this.getArgs() != null) {
          if (!this.getArgs().equals(that.getArgs())) {
            return false;
          }
        } else if (that.getArgs() != null) {
          return false;
        }

        return true;
      }
    } else {
      return false;
    }
  }

  /**
   * Adds 31 to the Args hash, or to 0 when it is null, so equal instances hash alike. For example,
   * an Args hash of 5 gives 36, and int overflow wraps.
   */
  @Override
  public int hashCode() {
    byte base = 0;
    int argsHash = 31 + (this.getArgs() != null ? this.getArgs().hashCode() : 0);
    return base + argsHash;
  }

  @Override
  public String toString() {
    return "RestartSetupConfirmationFragmentArgs{args=" + this.getArgs() + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    public Builder(@NonNull at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment.Args args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      } else {
        this.values.put("args", args);
      }
    }

    @NonNull
    public RestartSetupConfirmationFragmentArgs build() {
      // The private constructor copies the builder's entries into the new instance's own map.
      return new RestartSetupConfirmationFragmentArgs(this.values);
    }
  }
}

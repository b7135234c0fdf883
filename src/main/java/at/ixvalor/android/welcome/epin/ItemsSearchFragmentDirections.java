/*
 * Builds navigation actions that carry a single ItemsSearchFragment.Args under the key "key_args".
 * Each factory method returns one of two NavDirections classes. The classes differ only in the
 * action id they report, ViewIds.action_banks_search or ViewIds.action_countries_search. Each
 * keeps its argument in a private map, rejects null at construction, and turns the map into a
 * Bundle on demand. equals and hashCode compare the argument and the action id, so two directions
 * with equal args but different actions differ.
 */
package at.ixvalor.android.welcome.epin;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.feature.pinshop.search.ItemsSearchFragment;

import java.io.Serializable;
import java.util.HashMap;

public class ItemsSearchFragmentDirections {
  /**
   * Throws IllegalArgumentException for null args, through the constructor.
   */
  @NonNull
  public static ActionBanksSearch actionBanksSearch(@NonNull ItemsSearchFragment.Args keyArgs) {
    return new ActionBanksSearch(keyArgs);
  }

  @NonNull
  public static ActionCountriesSearch actionCountriesSearch(@NonNull ItemsSearchFragment.Args keyArgs) {
    return new ActionCountriesSearch(keyArgs);
  }

  public static class ActionBanksSearch implements NavDirections {
    /**
     * Holds at most the one "key_args" entry, put by the constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionBanksSearch(@NonNull ItemsSearchFragment.Args keyArgs) {
      // Null is rejected here, so the map always holds a non-null Args after construction.
      if (keyArgs == null) {
        throw new IllegalArgumentException("Argument \"key_args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key_args", keyArgs);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("key_args")) {
        ItemsSearchFragment.Args keyArgs = (ItemsSearchFragment.Args) arguments.get("key_args");
        // The choice depends on the declared Args class, not the runtime object: Parcelable is
        // preferred, and Serializable is used only if the class is not Parcelable.
        if (Parcelable.class.isAssignableFrom(ItemsSearchFragment.Args.class) || keyArgs == null) {
          __result.putParcelable("key_args", (Parcelable) Parcelable.class.cast(keyArgs));
        } else if (Serializable.class.isAssignableFrom(ItemsSearchFragment.Args.class)) {
          __result.putSerializable("key_args", (Serializable) Serializable.class.cast(keyArgs));
        } else {
          // Fails when the Bundle is built, not when the direction is created, if Args implements
          // neither interface.
          throw new UnsupportedOperationException(ItemsSearchFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ViewIds.action_banks_search;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemsSearchFragment.Args getKeyArgs() {
      return (ItemsSearchFragment.Args) arguments.get("key_args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBanksSearch that = (ActionBanksSearch) object;
      // Key presence is compared first so that a missing key and a stored null are not treated as
      // equal.
      if (arguments.containsKey("key_args") != that.arguments.containsKey("key_args")) {
        return false;
      }
      if (getKeyArgs() != null ? !getKeyArgs().equals(that.getKeyArgs()) : that.getKeyArgs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: with args hash 2 and action id A, result = 31 * (31 * 1 + 2) + A = 1023 + A; int
      // arithmetic wraps on overflow.
      int result = 1;
      result = 31 * result + (getKeyArgs() != null ? getKeyArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBanksSearch(actionId=" + getActionId() + "){"
          + "keyArgs=" + getKeyArgs()
          + "}";
    }
  }

  /**
   * Same structure as ActionBanksSearch; only the reported action id and the toString label
   * differ.
   */
  public static class ActionCountriesSearch implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCountriesSearch(@NonNull ItemsSearchFragment.Args keyArgs) {
      if (keyArgs == null) {
        throw new IllegalArgumentException("Argument \"key_args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key_args", keyArgs);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("key_args")) {
        ItemsSearchFragment.Args keyArgs = (ItemsSearchFragment.Args) arguments.get("key_args");
        // Parcelable wins over Serializable, judged by the declared Args class.
        if (Parcelable.class.isAssignableFrom(ItemsSearchFragment.Args.class) || keyArgs == null) {
          __result.putParcelable("key_args", (Parcelable) Parcelable.class.cast(keyArgs));
        } else if (Serializable.class.isAssignableFrom(ItemsSearchFragment.Args.class)) {
          __result.putSerializable("key_args", (Serializable) Serializable.class.cast(keyArgs));
        } else {
          throw new UnsupportedOperationException(ItemsSearchFragment.Args.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is the only field that distinguishes this class from ActionBanksSearch in equals
      // and hashCode.
      return ViewIds.action_countries_search;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ItemsSearchFragment.Args getKeyArgs() {
      return (ItemsSearchFragment.Args) arguments.get("key_args");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCountriesSearch that = (ActionCountriesSearch) object;
      if (arguments.containsKey("key_args") != that.arguments.containsKey("key_args")) {
        return false;
      }
      if (getKeyArgs() != null ? !getKeyArgs().equals(that.getKeyArgs()) : that.getKeyArgs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same hash formula as ActionBanksSearch, but with this class's action id.
      result = 31 * result + (getKeyArgs() != null ? getKeyArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCountriesSearch(actionId=" + getActionId() + "){"
          + "keyArgs=" + getKeyArgs()
          + "}";
    }
  }
}

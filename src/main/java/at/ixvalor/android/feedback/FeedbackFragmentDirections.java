/*
 * Builds the navigation actions of a feedback screen: actionToHome carries only an action id,
 * while actionToUnhappyFeedback wraps a required WebContentType stored in a map under the key
 * "key_extra_type". Callers read the action id and getArguments, which turns that map into a
 * Bundle and picks Parcelable or Serializable storage from the type at run time.
 */
package at.ixvalor.android.feedback;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.content.domain.web.WebContentType;

import java.io.Serializable;
import java.util.HashMap;

public class FeedbackFragmentDirections {

  @NonNull
  public static NavDirections actionToHome() {
    // Carries no arguments, so its Bundle is empty.
    return new ActionOnlyNavDirections(ViewIds.actionToHome);
  }

  @NonNull
  public static UnhappyFeedbackAction actionToUnhappyFeedback(@NonNull WebContentType keyExtraType) {
    return new UnhappyFeedbackAction(keyExtraType);
  }

  public static class UnhappyFeedbackAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private UnhappyFeedbackAction(@NonNull WebContentType keyExtraType) {
      // The NonNull annotation is not enforced at run time, so a null is stopped here with
      // IllegalArgumentException.
      if (keyExtraType == null) {
        throw new IllegalArgumentException("Argument \"key_extra_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("key_extra_type", keyExtraType);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("key_extra_type")) {
        WebContentType keyExtraType = (WebContentType) arguments.get("key_extra_type");
        // The choice is made by the class, not the value; an enum WebContentType that is not
        // Parcelable takes the Serializable branch, and only a type with neither reaches the
        // exception.
        if (Parcelable.class.isAssignableFrom(WebContentType.class) || keyExtraType == null) {
          __result.putParcelable("key_extra_type", (Parcelable) Parcelable.class.cast(keyExtraType));
        } else if (Serializable.class.isAssignableFrom(WebContentType.class)) {
          __result.putSerializable("key_extra_type", (Serializable) Serializable.class.cast(keyExtraType));
        } else {
          throw new UnsupportedOperationException(WebContentType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return ViewIds.actionToUnhappyFeedback;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WebContentType getKeyExtraType() {
      return (WebContentType) arguments.get("key_extra_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing getClass means an instance of a subclass is never equal to this class.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      UnhappyFeedbackAction that = (UnhappyFeedbackAction) object;
      if (arguments.containsKey("key_extra_type") != that.arguments.containsKey("key_extra_type")) {
        return false;
      }
      // Two actions are equal only if their types are equal or both null, and their action ids
      // match.
      if (getKeyExtraType() != null ? !getKeyExtraType().equals(that.getKeyExtraType()) : that.getKeyExtraType() != null) {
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
      // Example: a type hash of 0 gives 31*1+0 = 31, then 31*31 + actionId = 961 + actionId.
      result = 31 * result + (getKeyExtraType() != null ? getKeyExtraType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInfoToUnhappyFeedback(actionId=" + getActionId() + "){"
          + "keyExtraType=" + getKeyExtraType()
          + "}";
    }
  }
}

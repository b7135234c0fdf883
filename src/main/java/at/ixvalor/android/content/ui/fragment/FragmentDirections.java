/*
 * Builds NavDirections for the content, terms and store locator actions. Each static factory wraps
 * its single argument in an action object, which keeps it in a private map and reports a fixed
 * action id from ViewIds. getArguments copies the map into a Bundle under the same key name for
 * the navigation component. equals, hashCode and toString all combine the argument with the action
 * id, so two actions built with the same argument are equal and interchangeable. The nested
 * classes share no state with one another.
 */
package at.ixvalor.android.content.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;
import at.ixvalor.android.content.domain.web.WebContentType;

import java.io.Serializable;
import java.util.HashMap;

public class FragmentDirections {

    @NonNull
    public static ActionInfoToContent actionToContent(@NonNull WebContentType type) {
        return new ActionInfoToContent(type);
    }

    @NonNull
    public static ActionInfoToTos actionToTos(int tosType) {
        return new ActionInfoToTos(tosType);
    }

    @NonNull
    public static ActionInfoToStoreLocator actionToStoreLocator(int position) {
        return new ActionInfoToStoreLocator(position);
    }

    public static class ActionInfoToContent implements NavDirections {
        /**
         * A raw map keyed by argument name. It holds exactly one entry from construction on, so
         * every containsKey check in this class is true.
         */
        private final HashMap arguments = new HashMap();

        private ActionInfoToContent(@NonNull WebContentType type) {
            // Rejects null at runtime because the @NonNull annotation alone is not enforced, so
            // getType never returns null for an instance built here.
            if (type == null) {
                throw new IllegalArgumentException("Argument \"key_extra_type\" is marked as non-null but was passed a null value.");
            }
            arguments.put("key_extra_type", type);
        }

        @Override
        public int getActionId() {
            return ViewIds.action_info_to_content;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("key_extra_type")) {
                WebContentType key_extra_type = (WebContentType) arguments.get("key_extra_type");
                // An enum is not Parcelable but is Serializable through java.lang.Enum, so a
                // WebContentType value is stored with putSerializable under key_extra_type.
                if (Parcelable.class.isAssignableFrom(WebContentType.class) || key_extra_type == null) {
                    __result.putParcelable("key_extra_type", Parcelable.class.cast(key_extra_type));
                } else if (Serializable.class.isAssignableFrom(WebContentType.class)) {
                    __result.putSerializable("key_extra_type", Serializable.class.cast(key_extra_type));
                } else {
                    throw new UnsupportedOperationException(WebContentType.class.getName() + " must implement Parcelable or Serializable or must"
                            + " be an Enum.");
                }
            }
            return __result;
        }

        @NonNull
        public WebContentType getType() {
            return (WebContentType) arguments.get("key_extra_type");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionInfoToContent that = (ActionInfoToContent) object;

            // Compares key presence, the enum constant and the action id. Enum equals is identity,
            // so two actions built for FAQ are equal.
            return arguments.containsKey("key_extra_type") == that.arguments.containsKey("key_extra_type")
                    && (getType() == null ? that.getType() == null : getType().equals(that.getType()))
                    && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // With type hash h and action id a, the result is 31 * (h + 31) + a. Enum hash codes
            // are identity-based, so this value can differ between process runs and should not be
            // persisted.
            return 31 * ((getType() != null ? getType().hashCode() : 0) + 31) + getActionId();
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionInfoToContent(actionId=" + getActionId() + "){" + "keyExtraType=" + getType() + "}";
        }
    }

    public static class ActionInfoToTos implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionInfoToTos(int tosType) {
            // Autoboxes the int to Integer, which is what the unboxing casts below rely on.
            arguments.put("key_extra_tos_type", tosType);
        }

        @Override
        public int getActionId() {
            return ViewIds.action_info_to_tos;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("key_extra_tos_type")) {
                // Unboxes the Integer that the constructor stored under this key.
                int keyExtraTosType = (int) arguments.get("key_extra_tos_type");
                __result.putInt("key_extra_tos_type", keyExtraTosType);
            }
            return __result;
        }

        public int getTosType() {
            // Unboxing would throw NullPointerException if the key were absent, but the
            // constructor always sets it.
            return (int) arguments.get("key_extra_tos_type");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionInfoToTos that = (ActionInfoToTos) object;

            return arguments.containsKey("key_extra_tos_type") == that.arguments.containsKey("key_extra_tos_type")
                    && getTosType() == that.getTosType()
                    && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Example: tosType 2 gives 31 * 33 + actionId, which is 1023 + actionId.
            return 31 * (31 + getTosType()) + getActionId();
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionInfoToTos(actionId=" + getActionId() + "){" + "keyExtraTosType=" + getTosType() + "}";
        }
    }

    public static class ActionInfoToStoreLocator implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionInfoToStoreLocator(int position) {
            // Autoboxes the int position, which getPosition and getArguments unbox again.
            arguments.put("key_extra_position", position);
        }

        @Override
        public int getActionId() {
            return ViewIds.action_info_to_store_locator;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("key_extra_position")) {
                int keyExtraPosition = (int) arguments.get("key_extra_position");
                __result.putInt("key_extra_position", keyExtraPosition);
            }
            return __result;
        }

        public int getPosition() {
            return (int) arguments.get("key_extra_position");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionInfoToStoreLocator that = (ActionInfoToStoreLocator) object;

            return arguments.containsKey("key_extra_position") == that.arguments.containsKey("key_extra_position")
                    && getPosition() == that.getPosition()
                    && getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            // Example: position 0 gives 31 * 31 + actionId, which is 961 + actionId.
            return 31 * (31 + getPosition()) + getActionId();
        }

        @NonNull
        @Override
        public String toString() {
            return "ActionInfoToStoreLocator(actionId=" + getActionId() + "){" + "keyExtraPosition=" + getPosition() + "}";
        }
    }
}

/*
 * Builds the navigation action that leaves the email-confirmation screen, carrying one string
 * under key_argument_uri. actionEmailConfirmed wraps the string in ActionEmailConfirmed. Its
 * getActionId gives ViewIds.actionEmailConfirmed, and its getArguments packs the string into a
 * fresh Bundle for the NavController. ConfirmEmailResultAction passes in the registration web
 * address it builds from the reference.
 */
package at.ixvalor.android.registrationV2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

import java.util.HashMap;

public class ConfirmEmailFragmentDirections {
    @NonNull
    public static ActionEmailConfirmed actionEmailConfirmed(@NonNull String str) {
        return new ActionEmailConfirmed(str);
    }

    public static class ActionEmailConfirmed implements NavDirections {
        private final HashMap arguments;

        /**
         * A null string throws IllegalArgumentException here, so getKeyArgumentUri never returns
         * null for a built instance.
         */
        private ActionEmailConfirmed(@NonNull String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (str != null) {
                hashMap.put("key_argument_uri", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"key_argument_uri\" is marked as non-null but was passed a null value.");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionEmailConfirmed actionEmailConfirmed = (ActionEmailConfirmed) obj;
            if (this.arguments.containsKey("key_argument_uri") != actionEmailConfirmed.arguments.containsKey("key_argument_uri")) {
                return false;
            }
            // Two actions are equal only when both the argument and the action id match.
            if (getKeyArgumentUri() == null ? actionEmailConfirmed.getKeyArgumentUri() == null : getKeyArgumentUri().equals(actionEmailConfirmed.getKeyArgumentUri())) {
                return getActionId() == actionEmailConfirmed.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return ViewIds.actionEmailConfirmed;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changing the returned Bundle does not alter
            // this action.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("key_argument_uri")) {
                bundle.putString("key_argument_uri", (String) this.arguments.get("key_argument_uri"));
            }
            return bundle;
        }

        @NonNull
        public String getKeyArgumentUri() {
            return (String) this.arguments.get("key_argument_uri");
        }

        @Override
        public int hashCode() {
            // Example: with a null argument the result is (0 + 31) * 31 + actionId, that is 961
            // plus the action id.
            return (((getKeyArgumentUri() != null ? getKeyArgumentUri().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionEmailConfirmed(actionId=" + getActionId() + "){keyArgumentUri=" + getKeyArgumentUri() + "}";
        }
    }
}

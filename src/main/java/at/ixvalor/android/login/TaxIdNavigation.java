/*
 * Builds the NavDirections for the terms and tax-id screens. Two argument-free actions wrap fixed
 * action ids, and ChangeTaxIdWebAction carries a url argument. That action stores the url in a
 * map, exposes it as a String in getArguments, and bases equals and hashCode on the url and the
 * action id.
 */
package at.ixvalor.android.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import at.ixvalor.android.ViewIds;

import java.util.HashMap;

/**
 * Navigation actions for the terms and tax id screens.
 */
public class TaxIdNavigation {

    @NonNull
    public static NavDirections acceptTermsAction() {
        return new ActionOnlyNavDirections(ViewIds.actionAcceptTermsAndConditions);
    }

    @NonNull
    public static NavDirections manualTaxIdAction() {
        return new ActionOnlyNavDirections(ViewIds.actionChangeTaxIdManual);
    }

    @NonNull
    public static ChangeTaxIdWebAction webTaxIdAction(@NonNull String url) {
        return new ChangeTaxIdWebAction(url);
    }

    public static class ChangeTaxIdWebAction implements NavDirections {
        /**
         * Raw map keyed by argument name; the constructor puts the url under "url", and nothing
         * else is stored.
         */
        @NonNull
        private final HashMap arguments = new HashMap();

        private ChangeTaxIdWebAction(@NonNull String url) {
            // Rejects null at runtime, because the @NonNull annotation by itself is not enforced.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            arguments.put("url", url);
        }

        @Override
        public int getActionId() {
            return ViewIds.actionChangeTaxIdWeb;
        }

        @NonNull
        public String getUrl() {
            return (String) arguments.get("url");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ChangeTaxIdWebAction that = (ChangeTaxIdWebAction) object;

            if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }

            return getActionId() == that.getActionId();
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, so callers may change it without affecting this
            // action.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("url")) {
                __outBundle.putString("url", (String) arguments.get("url"));
            }
            return __outBundle;
        }

        @Override
        public int hashCode() {
            // For a url hash h and an action id a, this yields 31 * (31 + h) + a, that is 961 +
            // 31h + a, matching the two values that equals compares.
            int result = 1;
            result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionChangeTaxIdWeb(actionId=" + getActionId() + "){"
                    + "url=" + getUrl()
                    + "}";
        }
    }

}

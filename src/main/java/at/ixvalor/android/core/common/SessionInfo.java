/*
 * Read-only view of the session's customer id, user name and country code. Each value sits in a
 * small wrapper type with a shared sentinel for the absent case.
 */
package at.ixvalor.android.core.common;

public interface SessionInfo {


    CustomerId getCustomerId();

    UserName getUserName();

    CountryCode getCountryCode();


    class CustomerId {
        public static final CustomerId UNSET = new CustomerId(-1);

        public final long id;

        public CustomerId(final long id) {
            this.id = id;
        }

        /**
         * Identity check, so only the UNSET instance counts: new CustomerId(-1) is not unset.
         */
        public boolean isUnset() {
            return this == UNSET;
        }

        /**
         * An unset id never reports a mismatch: id 5 against 7 gives true, UNSET against 7 gives
         * false.
         */
        public boolean isDifferentFrom(final long id) {
            return !this.isUnset() && this.id != id;
        }
    }

    class UserName {
        public static final UserName EMPTY = new UserName(null);

        public final String value;

        public UserName(final String value) {
            this.value = value;
        }
    }

    class CountryCode {
        public static final CountryCode EMPTY = new CountryCode(null);

        public final String value;

        public CountryCode(final String value) {
            this.value = value;
        }
    }

}

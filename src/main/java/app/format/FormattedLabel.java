/*
 * Holds a label together with a format string and a single argument. Builder collects the three
 * strings, and build passes the builder to the private constructor, which reads the values through
 * Builder's static accessors. format applies String.format to the stored pair, while getLabel
 * returns the label, or null if it was never set.
 */
package app.format;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FormattedLabel {
    private final String label;
    private final String formatArg;
    private final String formatString;

    @Nullable
    public String getLabel() {
        return label;
    }

    @NonNull
    public String format() {
        // For example, format string "%s items" with argument "3" gives "3 items"; a format string
        // that was never set makes String.format throw.
        return String.format(formatString, formatArg);
    }

    private FormattedLabel(Builder builder) {
        // Values are read once at build time, so later setter calls on the same builder leave this
        // label unchanged.
        formatArg = Builder.formatArgOf(builder);
        formatString = Builder.formatStringOf(builder);
        label = Builder.labelOf(builder);
    }

    public static class Builder {
        private String label;
        private String formatArg;
        private String formatString;

        /**
         * Static accessors let the outer class read the builder's private fields without public
         * getters.
         */
        static String labelOf(Builder builder) {
            return builder.label;
        }

        static String formatStringOf(Builder builder) {
            return builder.formatString;
        }

        static String formatArgOf(Builder builder) {
            return builder.formatArg;
        }

        @NonNull
        public FormattedLabel build() {
            return new FormattedLabel(this);
        }

        @NonNull
        public Builder setLabel(@NonNull String label) {
            this.label = label;
            return this;
        }

        @NonNull
        public Builder setFormatString(@NonNull String formatString) {
            this.formatString = formatString;
            return this;
        }

        @NonNull
        public Builder setFormatArg(@NonNull String formatArg) {
            this.formatArg = formatArg;
            return this;
        }
    }
}

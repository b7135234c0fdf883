/*
 * Immutable, serializable description of a code to display: the scannable string, the formatted
 * amount, the barcode format, an expiry timestamp, and separate validity date and time strings.
 * Callers get a Builder from builder(), chain setters that each return the same builder, and call
 * build(), which hands the builder to the private constructor. The constructor copies each value
 * out through the builder's static readers, so later setter calls on that builder never change a
 * model already built.
 */
package at.ixvalor.android.calmefen.model;

import java.io.Serializable;

public class AmountCodeModel implements Serializable {

    private static final long serialVersionUID = -8752066037758956526L;

    public final String codeToBeScanned;
    public final String amountFormatted;
    public final BarcodeVisualizations visualization;
    public final long expireTimeStamp;
    public final String validUntilDate;
    public final String validUntilTime;

    /**
     * Copies values rather than keeping the builder, so one builder can produce several
     * independent models; fields never set arrive as null, or as 0 for expireTimeStamp.
     */
    private AmountCodeModel(Builder b) {

        codeToBeScanned = Builder.readCodeToBeScanned(b);
        amountFormatted = Builder.readAmountFormatted(b);
        visualization = Builder.readVisualization(b);
        expireTimeStamp = Builder.readExpireTimeStamp(b);
        validUntilDate = Builder.readValidUntilDate(b);
        validUntilTime = Builder.readValidUntilTime(b);

    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable and unsynchronized; each setter overwrites its field, so when a setter is called
     * twice the later value wins.
     */
    public static final class Builder {

        private String codeToBeScanned;
        private String amountFormatted;
        private BarcodeVisualizations visualization;
        /**
         * Stays 0 unless setExpireTimeStamp is called, e.g.
         * builder().setCodeToBeScanned("123").build() gives expireTimeStamp 0 and a null
         * amountFormatted.
         */
        private long expireTimeStamp;
        private String validUntilTime;
        private String validUntilDate;

        private Builder() { }

        /**
         * These static readers let the outer constructor pull the private values; they return each
         * field exactly as stored.
         */
        static String readCodeToBeScanned(Builder b) {
            return b.codeToBeScanned;
        }

        static String readAmountFormatted(Builder b) {
            return b.amountFormatted;
        }

        static BarcodeVisualizations readVisualization(Builder b) {
            return b.visualization;
        }

        static long readExpireTimeStamp(Builder b) {
            return b.expireTimeStamp;
        }

        static String readValidUntilTime(Builder b) {
            return b.validUntilTime;
        }

        static String readValidUntilDate(Builder b) {
            return b.validUntilDate;
        }

        public Builder setValidUntilTime(String val) {
            this.validUntilTime = val;
            return this;
        }

        public Builder setValidUntilDate(String val) {
            this.validUntilDate = val;
            return this;
        }

        public Builder setCodeToBeScanned(String val) {
            this.codeToBeScanned = val;
            return this;
        }

        public Builder setAmountFormatted(String val) {
            this.amountFormatted = val;
            return this;
        }

        public Builder setVisualization(BarcodeVisualizations val) {
            this.visualization = val;
            return this;
        }

        public Builder setExpireTimeStamp(long val) {
            this.expireTimeStamp = val;
            return this;
        }

        /**
         * Performs no validation; each call returns a new model holding the builder's current
         * values.
         */
        public AmountCodeModel build() {
            return new AmountCodeModel(this);
        }

    }

}

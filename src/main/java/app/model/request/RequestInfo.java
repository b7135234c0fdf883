/*
 * Immutable value of a name, description, count and amount, built through RequestInfoBuilder.
 * builder() hands out an empty builder, the chained setters fill it, and build() copies the
 * current values into a new RequestInfo through the builder's static getters. Nothing is
 * validated, so any field left unset stays null.
 */
package app.model.request;

import java.math.BigDecimal;

public class RequestInfo {
    public static RequestInfoBuilder builder() {
        return new RequestInfo.RequestInfoBuilder();
    }
    public final String name;
    public final String description;
    public final Integer count;
    public final BigDecimal amount;
    /**
     * Values are copied here, so changing the builder afterwards leaves this instance alone, and
     * the same builder can then build further instances with the new values.
     */
    private RequestInfo(RequestInfoBuilder requestInfoBuilder) {
        name = RequestInfoBuilder.getName(requestInfoBuilder);
        count = RequestInfoBuilder.getCount(requestInfoBuilder);
        amount = RequestInfoBuilder.getAmount(requestInfoBuilder);
        description = RequestInfoBuilder.getDescription(requestInfoBuilder);
    }



    public static final class RequestInfoBuilder {
        private String name;
        private String description;
        private Integer count;
        private BigDecimal amount;

        /**
         * Private, so builder() is the only way to get one.
         */
        private RequestInfoBuilder() {
        }

        static BigDecimal getAmount(final RequestInfoBuilder builder) {
            return builder.amount;
        }

        static String getName(final RequestInfoBuilder builder) {
            return builder.name;
        }

        static String getDescription(final RequestInfoBuilder builder) {
            return builder.description;
        }

        static Integer getCount(final RequestInfoBuilder builder) {
            return builder.count;
        }

        public RequestInfoBuilder setAmount(final BigDecimal amount) {
            this.amount = amount;
            return this;
        }

        public RequestInfoBuilder setName(final String name) {
            this.name = name;
            return this;
        }

        public RequestInfoBuilder setDescription(final String description) {
            this.description = description;
            return this;
        }

        public RequestInfoBuilder setCount(final Integer count) {
            this.count = count;
            return this;
        }

        public RequestInfo build() {
            return new RequestInfo(this);
        }
    }
}

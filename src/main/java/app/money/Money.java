/*
 * Immutable amount, currency and optional precision. The private constructor means a Money can
 * only come from Builder.build, which copies the builder's current values.
 */
package app.money;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;

public final class Money {

  @NonNull public final BigDecimal amount;

  @NonNull public final String currency;

  /**
   * Null unless setPrecision was called on the builder before build.
   */
  @Nullable public final Integer precision;

  private Money(Builder builder) {
    amount = builder.amount;
    currency = builder.currency;
    precision = builder.precision;
  }

  public static class Builder {

    @Nullable
    private Integer precision;

    @NonNull
    private final BigDecimal amount;

    @NonNull
    private final String currency;

    public Builder(@NonNull BigDecimal amount, @NonNull String currency) {
      precision = null;
      this.amount = amount;
      this.currency = currency;
    }

    @NonNull public Money build() {
      return new Money(this);
    }

    /**
     * Returns the same builder for chaining. Building again after this creates a new Money and
     * leaves earlier ones unchanged.
     */
    @NonNull public Builder setPrecision(final int precision) {
      this.precision = precision;
      return this;
    }
  }
}

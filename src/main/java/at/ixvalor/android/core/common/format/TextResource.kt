package at.ixvalor.android.core.common.format

import android.content.Context
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import at.ixvalor.android.core.common.navigation.BigDecimalSerializer
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.resources2.ResourceIds

@Keep
@Serializable
/**
 * Text to display, given as a plain string, a string resource or a value that still has to be formatted.
 *
 * @see MonetaryAmountTextResource
 * @see ResourceNameTextResource
 */
public sealed interface TextResource : Parcelable {
    /**
     * TextResource representing a simple string that does not require any further formatting.
     *
     * @property text The string to represent.
     */
    @Serializable
    @Parcelize
    public data class SimpleTextResource(val text: String) : TextResource

    /**
     * A [TextResource] that refers to a string resource and the [TextResource]s to format it with.
     *
     * @property id The id of the string resource to load
     * @property args The parameters to format the loaded string with. Defaults to an empty list.
     */
    @Serializable
    @Parcelize
    public data class IdTextResource(
        @StringRes val id: Int,
        val args: List<TextResource> = ArrayList(),
    ) : TextResource {
        public companion object {
            /**
             * Carries no format args, because args falls back to an empty list.
             */
            public val DEFAULT: IdTextResource = IdTextResource(ResourceIds.defaultText)
        }
    }

    /**
     * TextResource referring to a string resource by its name [resName].
     *
     * @property resName The name of the string resource represented by this textResource
     * @property defaultResId The default String resource id.
     *
     * @see IdTextResource
     */
    @Keep
    @Parcelize
    @Serializable
    public data class ResourceNameTextResource(val resName: String, @StringRes val defaultResId: Int) : TextResource

    /**
     * [TextResourceFormatOptions] define formatting behaviour for specific [TextResource] implementations.
     *
     * @property zeroAmountString A custom string for amounts that equal 0.
     * @property isGroupingUsed If grouping should be used for generated number strings.
     * @property fractionDigits If set, the number of fraction digits of the returned string.
     */
    @Serializable
    @Parcelize
    public data class TextResourceFormatOptions(
        val zeroAmountString: String? = null,
        // grouping is used unless turned off
        val isGroupingUsed: Boolean = true,
        val fractionDigits: Int? = null,
    ) : Parcelable

    /**
     * TextResource representing a number.
     *
     * @property amount The number that is represented by this [NumberTextResource]. Uses [BigDecimal].
     * @property options Allows modifications to the format output.
     * @property signed Whether the amount should be shown with a sign.
     */
    @Parcelize
    public data class NumberTextResource(
        val amount: BigDecimal,
        val options: TextResourceFormatOptions = TextResourceFormatOptions(),
        val signed: Boolean = false,
    ) : TextResource

    /**
     * TextResource representing a monetary amount with a currency string.
     *
     * @property amount The amount of money that is represented by this [PriceTextResource]. Uses [BigDecimal].
     * @property currency The currency as String which should be used to represent [amount] as
     * currency amount.
     * @property options Allows modifications to the format output.
     * @property signed Whether the amount should be shown with a sign.
     *
     * @see MonetaryAmountTextResource
     * @see TextResource
     */
    @Serializable
    @Parcelize
    public data class PriceTextResource @JvmOverloads constructor(
        @Serializable(with = BigDecimalSerializer::class)
        val amount: BigDecimal,
        val currency: String,
        val options: TextResourceFormatOptions = TextResourceFormatOptions(),
        val signed: Boolean = false,
    ) : TextResource

    /**
     * TextResource representing a monetary currency amount.
     *
     * @property amount The amount of money that is represented by this [MonetaryAmountTextResource]. Uses [BigDecimal].
     * @property currency The currency as [String] or null.
     * @property options Allows modifications to the format output.
     * @property signed Whether the amount should be shown with a sign.
     *
     * @see PriceTextResource
     * @see TextResource
     */
    @Serializable
    @Parcelize
    public data class MonetaryAmountTextResource(
        @Serializable(with = BigDecimalSerializer::class)
        val amount: BigDecimal,
        val currency: String? = null,
        val options: TextResourceFormatOptions = TextResourceFormatOptions(),
        val signed: Boolean = false,
    ) : TextResource

    /**
     * kotlinx.serialization has no built-in BigDecimal support, so the amount goes through
     * BigDecimalSerializer, as in the monetary types.
     */
    @Serializable
    @Parcelize
    public data class PercentageTextResource(
        @Serializable(with = BigDecimalSerializer::class)
        val percentage: BigDecimal,
    ) : TextResource

    /**
     * [TextResource] that represents a bank card number.
     *
     * @property raw the raw card number
     */
    @Serializable
    @Parcelize
    public data class BankCardNumberTextResource(
        val raw: String,
    ) : TextResource

    /**
     * [TextResource] that represents an IBAN.
     *
     * @property iban the iban
     */
    @Serializable
    @Parcelize
    public data class IbanTextResource(
        val iban: String,
    ) : TextResource

    /**
     * [TextResource] that represents a date with time.
     *
     * @property date the date
     */
    @Parcelize
    public data class DateTimeTextResource(
        val date: Date,
    ) : TextResource {
        public companion object {
            /**
             * Lets Java call this as DateTimeTextResource.fromEpochMillis(...) without going
             * through Companion.
             */
            @JvmStatic
            public fun fromEpochMillis(date: Long): DateTimeTextResource {
                // Date(Long) expects milliseconds since the epoch. A value in seconds would land
                // within a few weeks of 1970.
                return DateTimeTextResource(Date(date))
            }
        }
    }

    /**
     * [TextResource] that represents a date.
     *
     * @property date the date
     * @property formatter the format of the date
     */
    @Parcelize
    public data class DateTextResource(
        val date: Date,
        val formatter: Formatter = Formatter.PSC,
    ) : TextResource {
        public enum class Formatter {
            /**
             * Uses the weekday abbreviation, the day without zero padding and the abbreviated
             * month name, all in the default locale.
             */
            PSC {
                override fun format(context: Context): DateFormat {
                    return SimpleDateFormat("E, d MMM", Locale.getDefault())
                }
            },
            /**
             * Shows the day and the locale's abbreviated month name, with no weekday or year.
             */
            DAY_MONTH_ABB {
                override fun format(context: Context): DateFormat {
                    return SimpleDateFormat("d MMM", Locale.getDefault())
                }
            },
            /**
             * Same as DAY_MONTH_ABB, followed by a comma and the full year.
             */
            DAY_MONTH_YEAR_ABB {
                override fun format(context: Context): DateFormat {
                    return SimpleDateFormat("d MMM, y", Locale.getDefault())
                }
            },
            /**
             * Uses numeric day and month without zero padding and a two-digit year, so
             * single-digit days and months take one character.
             */
            DAY_MONTH_YEAR {
                override fun format(context: Context): DateFormat {
                    return SimpleDateFormat("d.M.yy", Locale.getDefault())
                }
            },
            /**
             * The month is zero-padded to two digits and the year is cut to two digits. The day is
             * not shown.
             */
            MONTH_YEAR {
                override fun format(context: Context): DateFormat {
                    return SimpleDateFormat("MM/yy", Locale.getDefault())
                }
            },
            /**
             * This is the only entry that uses the context. It follows the user's system
             * date-format setting instead of a fixed pattern.
             */
            DEFAULT_ANDROID {
                override fun format(context: Context): DateFormat {
                    return android.text.format.DateFormat.getDateFormat(context)
                }
            },

            /**
             * The semicolon closes the constant list. Kotlin needs it before the enum can declare
             * members such as the abstract format below.
             */
            ;

            /**
             * Every constant must override this. Each call builds a new DateFormat, so no
             * SimpleDateFormat instance, which is not thread-safe, is shared between callers.
             */
            public abstract fun format(context: Context): DateFormat
        }
    }

    /**
     * [TextResource] that represents a range of dates.
     *
     * @property startDate start date
     * @property endDate end date
     */
    @Parcelize
    public data class DateRangeTextResource(
        val startDate: Date,
        val startDateFormatter: DateTextResource.Formatter,
        val endDate: Date,
        val endDateFormatter: DateTextResource.Formatter,
    ) : TextResource

    /**
     * [TextResource] that represents a phone number.
     *
     * @property prefix the prefix of the phone number
     * @property number the number without the prefix
     */
    @Parcelize
    public data class PhoneNumberTextResource(
        val prefix: String,
        val number: String,
    ) : TextResource
}

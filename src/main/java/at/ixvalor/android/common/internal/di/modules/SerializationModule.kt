/*
 * Builds the Gson instance and Retrofit converter used to parse JSON responses. Transaction values
 * are decoded polymorphically by their "type" field into one of the account subclasses, with
 * Default given to the factory as its default subtype, and Date fields go through
 * DefaultDateTypeAdapter. createGsonConverter wraps whatever Gson it is handed, so passing one not
 * built by createGson drops these rules.
 */
package at.ixvalor.android.common.internal.di.modules

import at.ixvalor.android.core.common.gson.DefaultDateTypeAdapter
import at.ixvalor.android.core.common.gson.RuntimeTypeAdapterFactory
import at.ixvalor.android.feature.dashboard.common.model.AccountCashout
import at.ixvalor.android.feature.dashboard.common.model.AccountCountryCurrencySwap
import at.ixvalor.android.feature.dashboard.common.model.AccountLoad
import at.ixvalor.android.feature.dashboard.common.model.AccountPayment
import at.ixvalor.android.feature.dashboard.common.model.AccountPayout
import at.ixvalor.android.feature.dashboard.common.model.AccountRefund
import at.ixvalor.android.feature.dashboard.common.model.Default
import at.ixvalor.android.feature.dashboard.common.model.Transaction
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit.converter.GsonConverter
import java.util.Date

interface SerializationModule {

    companion object SerializationProvider {
        fun createGson(): Gson {
            // Labels must match the JSON "type" values exactly; for example "MERCHANT_REFUND" maps
            // to AccountRefund, not to a class named after the label. A new Transaction subclass
            // needs its own registerSubtype call here.
            return GsonBuilder()
                .registerTypeAdapterFactory(
                    RuntimeTypeAdapterFactory
                        .of(Transaction::class.java, "type", true)
                        .registerSubtype(AccountLoad::class.java, "LOAD")
                        .registerSubtype(AccountPayment::class.java, "PAYMENT")
                        .registerSubtype(AccountPayout::class.java, "PAYOUT")
                        .registerSubtype(AccountCashout::class.java, "CASHOUT")
                        .registerSubtype(AccountRefund::class.java, "MERCHANT_REFUND")
                        .registerSubtype(AccountCountryCurrencySwap::class.java, "COUNTRY_CURRENCY_SWAP")
                        .setDefaultSubtype(Default::class.java))
                .registerTypeAdapter(Date::class.java, DefaultDateTypeAdapter(Date::class.java))
                .create()
        }

        fun createGsonConverter(gson: Gson): GsonConverter {
            return GsonConverter(gson)
        }
    }
}

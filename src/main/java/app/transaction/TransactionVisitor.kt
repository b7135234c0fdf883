/*
 * Defines a typed visitor over transaction models, with one visit method for each of ten kinds,
 * each returning the caller's result type T. An implementation must handle every kind. Adding a
 * model kind therefore means adding a method here and in every implementation.
 */
package app.transaction

import at.ixvalor.android.feature.dashboard.common.model.AccountCashout
import at.ixvalor.android.feature.dashboard.common.model.AccountCountryCurrencySwap
import at.ixvalor.android.feature.dashboard.common.model.AccountLoad
import at.ixvalor.android.feature.dashboard.common.model.AccountPayment
import at.ixvalor.android.feature.dashboard.common.model.AccountPayout
import at.ixvalor.android.feature.dashboard.common.model.AccountRefund
import at.ixvalor.android.feature.dashboard.common.model.Default
import at.ixvalor.android.feature.dashboard.common.model.Iban
import at.ixvalor.android.feature.dashboard.common.model.MasterCard
import at.ixvalor.android.feature.dashboard.common.model.ShopOrder

interface TransactionVisitor<T> {
    fun visitLoad(transaction: AccountLoad): T
    fun visitPayout(transaction: AccountPayout): T
    fun visitCashout(transaction: AccountCashout): T
    fun visitPayment(transaction: AccountPayment): T
    fun visitShopOrder(transaction: ShopOrder): T
    fun visitRefund(transaction: AccountRefund): T
    fun visitMasterCard(transaction: MasterCard): T
    fun visitIban(transaction: Iban): T
    fun visitCountryCurrencySwap(transaction: AccountCountryCurrencySwap): T
    /**
     * Default has its own method, so it is handled explicitly like the other nine kinds.
     */
    fun visitDefault(transaction: Default): T
}

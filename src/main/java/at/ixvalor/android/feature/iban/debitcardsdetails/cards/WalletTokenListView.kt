/*
 * Shows a vertical list of wallet tokens for a card, with each row an inflated card-content layout
 * whose subtitle, arrow and enabled state depend on the token's kind. The outer view only forwards
 * tokens and the click listener to a private adapter. The adapter keeps the current tokens as an
 * array and binds rows through the view holder. Only paired tokens react to clicks, passing their
 * token info to the listener.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.dpToPx
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.SpacingItemDecoration
import at.ixvalor.android.core.ui.components.PscCardContentView
import at.ixvalor.android.feature.googlepay.model.GoogleWalletTokenState
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import app.iban.binding.CardContentBinding
import strings.StringIds
import wallet.ActiveWalletToken
import wallet.PairedToken
import wallet.WalletToken

class WalletTokenListView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {


	private val tokenAdapter = TokenListAdapter(context)

	init {
		layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		adapter = tokenAdapter
		addItemDecoration(SpacingItemDecoration(context.dpToPx(16).toInt()))
	}


	fun setListener(listener: TokenClickListener) {
		tokenAdapter.setListener(listener)
	}

	fun setTokens(tokenList: List<WalletToken>) {
		tokenAdapter.setTokens(tokenList)
	}

	private class TokenListAdapter(private val context: Context) :
		RecyclerView.Adapter<TokenViewHolder>() {
		fun setListener(listener: TokenClickListener) {
			this.listener = listener
		}

		/**
		 * Read when a row is clicked, not when it is bound, so a listener set after setTokens
		 * still receives clicks; while it is null, clicks do nothing.
		 */
		private var listener: TokenClickListener? = null

		private var tokens = arrayOf<WalletToken>()

		@SuppressLint("NotifyDataSetChanged")
		fun setTokens(newTokens: List<WalletToken>) {
			val newTokensArray = newTokens.toTypedArray()

			// The element-by-element equality check skips the full rebind when an equal token list
			// arrives again; any difference redraws every row.
			if (!newTokensArray.contentDeepEquals(tokens)) {
				tokens = newTokensArray
				notifyDataSetChanged()
			}
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
			val binding = CardContentBinding.inflate(
				LayoutInflater.from(context), parent, false
			)
			return TokenViewHolder(binding)
		}

		override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
			val selectedTokens = tokens[position]


			// Active tokens appear disabled without an arrow, and paired tokens are the only
			// clickable rows; a token matching neither branch shows no subtitle and is disabled.
			if (selectedTokens is ActiveWalletToken && selectedTokens.info.state == GoogleWalletTokenState.ACTIVE) {
				holder.bindItem(subtitleResId = StringIds.walletTokenActive, showArrow = false, false)
			} else if ((selectedTokens is PairedToken)) {
				holder.bindItem(subtitleResId = StringIds.walletTokenPaired, showArrow = true, enabled = true) {
					listener?.onTokenClick(selectedTokens.tokenInfo)
				}
			} else {
				holder.bindItem(subtitleResId = null, showArrow = false, false)
			}
		}

		override fun getItemCount(): Int {
			return tokens.size
		}
	}

	private class TokenViewHolder(
		binding: CardContentBinding
	) : RecyclerView.ViewHolder(binding.root) {
		private val contentView: PscCardContentView = binding.contentView
		fun bindItem(
			@StringRes subtitleResId: Int?,
			showArrow: Boolean,
			enabled: Boolean,
			onClickListener: () -> Unit = {}
		) {
			// Every bind resets the title, subtitle, arrow, enabled state, opacity and click
			// action, so a recycled row keeps nothing from the token it showed before.
			contentView.setTitle(
				itemView.context.getString(StringIds.walletTokenTitle)
			)
			if (subtitleResId == null) {
				contentView.setSubtitle(null)
			} else {
				contentView.setSubtitle(itemView.context.getString(subtitleResId))
			}

			contentView.setShowArrow(showArrow)

			itemView.isEnabled = enabled
			itemView.alpha = if (enabled) 1f else 0.5f

			itemView.setDebouncedClickListener {
				onClickListener()
			}
		}
	}

	fun interface TokenClickListener {
		fun onTokenClick(item: TokenInfo)
	}
}

package wallet

/**
 * A token in Google Wallet, as the app lists it: either paired with the backend record that is
 * needed to activate it ([PairedToken]) or a plain wallet token ([ActiveWalletToken]).
 */
sealed interface WalletToken

package listener

/** Hears the IBAN typed into an IbanEditText, without formatting. */
interface ChangeListener {
    fun onIbanChanged(iban: String)
}

/*
 * Callbacks the web tax ID screen fires on confirm and on closing.
 */
package at.ixvalor.android.login.changetaxid

interface ChangeTaxIdReporter {

    fun onConfirm()

    fun close()
}

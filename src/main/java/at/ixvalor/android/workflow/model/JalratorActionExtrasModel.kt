/*
 * Serializable value that carries an info type, an SDK token and an optional error message key.
 */
package at.ixvalor.android.workflow.model

import java.io.Serializable

data class JalratorActionExtrasModel(
        val infoType: String,
        val sdkToken: String,
        val errorMsgKey: String?) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 5935504032787482381L
    }
}

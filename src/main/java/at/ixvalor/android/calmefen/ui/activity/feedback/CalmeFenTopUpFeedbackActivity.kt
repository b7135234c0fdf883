/*
 * Screen shown after a top-up to collect feedback; it uses a linear root layout as its content,
 * and its companion builds the launching intent carrying the status code and the point-of-sale
 * name and id as string extras.
 */
package at.ixvalor.android.calmefen.ui.activity.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.binding.LinearRootBinding

class CalmeFenTopUpFeedbackActivity : CalmeFenFeedbackHiltActivity() {

    private lateinit var binding: LinearRootBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LinearRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {

        fun newIntent(context: Context, statusCode: String?, posName: String?, posId: String?): Intent {
            val intent = Intent(context, CalmeFenTopUpFeedbackActivity::class.java)
            // Starts a new task and clears any existing one, so back does not return to earlier
            // screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            intent.putExtra("statusCode", statusCode)
            intent.putExtra("posName", posName)
            intent.putExtra("posId", posId)

            return intent
        }
    }
}

package obvinor

import android.app.Application
import at.ixvalor.android.MainActivity2
import com.obvinor.obvinor_sdk.ObviNorService

interface ModirumServiceProvider {
    companion object ModirumServiceFactory {
        /**
         * Throws ClassCastException if the Application is not a MainActivity2.
         */
        fun createService(application: Application): ObviNorService? {
            // The application object exposes the Modirum ID service
            return (application as MainActivity2).obviNorService()
        }
    }
}

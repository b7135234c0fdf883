/*
 * Hilt entry point that passes the welcome layout to WelcomeActivityBase.
 */
package at.ixvalor.android.welcome

import at.ixvalor.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeActivity :
    WelcomeActivityBase(
        R.layout.activity_welcome,
    )

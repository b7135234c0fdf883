/*
 * Lists the startup task kinds, each with an integer priority: FEEDBACK 0, IN_APP_VERIFICATION 1.
 */
package at.ixvalor.android.main.startup

enum class StartupTaskPriority (val priority: Int) {
    FEEDBACK(priority = 0),
    IN_APP_VERIFICATION(priority = 1)
}

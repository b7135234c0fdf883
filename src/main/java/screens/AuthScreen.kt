package screens

/**
 * Marks an activity that shows an authentication or approval screen.
 */
interface AuthScreen

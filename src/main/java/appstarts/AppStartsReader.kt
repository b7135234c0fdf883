package appstarts

/**
 * Reads how often the app has been started.
 */
interface AppStartsReader {
    fun read(): Int
}

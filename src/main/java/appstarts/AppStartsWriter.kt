package appstarts

/**
 * Stores how often the app has been started.
 */
interface AppStartsWriter {
    fun write(appStarts: Int)
}

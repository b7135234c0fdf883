/*
 * Declares a contract with one no-argument refresh call; what refreshing does is left to each
 * implementer.
 */
package app.refresh

interface Refreshable {
    
    fun refresh()
}

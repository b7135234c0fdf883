package app.selector

/**
 * Marks the screens that show web content (web view fragments, the data-consent page with its links).
 */
interface WebViewClientCallbacks

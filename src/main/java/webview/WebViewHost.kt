package webview

/**
 * Marks an activity that hosts web-view screens of the app (Scan2Pay, payment).
 */
interface WebViewHost

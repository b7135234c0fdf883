package app.selector

/**
 * Marks the fragments that show account screens reached through the login flow.
 */
interface AccountViewModel

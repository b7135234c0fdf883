package country

/**
 * The country of the signed-in user, as the code saved at login ("AT"); null before any login.
 */
interface CountryProvider {
    val countryCode: String?
}

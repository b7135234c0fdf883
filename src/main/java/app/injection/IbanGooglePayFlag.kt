/*
 * Holds the result of looking up the CUSTOMER_IBAN_GOOGLE_PAY_ENABLED flag in the remote config
 * cache, looked up once at construction.
 */
package app.injection

import app.config.RemoteConfigCache

class IbanGooglePayFlag(configService: RemoteConfigCache) {

  val isIbanGooglePayEnabled = configService.getFlag("CUSTOMER_IBAN_GOOGLE_PAY_ENABLED")
}

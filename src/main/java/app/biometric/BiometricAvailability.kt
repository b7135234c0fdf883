/*
 * Contract for two biometric checks: whether biometrics can be used right now, and whether the
 * device supports them at all.
 */
package app.biometric

interface BiometricAvailability {
    fun isAvailable(): Boolean
    fun isSupported(): Boolean
}

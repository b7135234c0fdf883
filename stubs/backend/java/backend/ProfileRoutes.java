/* Backend stand-in (see Backend.java): customer profile, vulnerabilities, notification preferences, security, linked Google accounts. */
package backend;

final class ProfileRoutes {
  private ProfileRoutes() {
  }

  static void register(Backend backend) {
  }
}

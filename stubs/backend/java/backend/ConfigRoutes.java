/* Backend stand-in (see Backend.java): remote config, feature-flag datafile, error-reporter deliveries, feedback. */
package backend;

final class ConfigRoutes {
  private ConfigRoutes() {
  }

  static void register(Backend backend) {
  }
}

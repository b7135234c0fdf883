/* Backend stand-in (see Backend.java): Scan2Pay payments, store search, workflow and registration steps, Google Pay tokens and links. */
package backend;

final class ScanRoutes {
  private ScanRoutes() {
  }

  static void register(Backend backend) {
  }
}

/* Backend stand-in (see Backend.java): PIN shop, shop orders, CalmeFen. */
package backend;

final class ShopRoutes {
  private ShopRoutes() {
  }

  static void register(Backend backend) {
  }
}

/* Backend stand-in (see Backend.java): e-wallet balance and transactions, promotions, PIN top-up. */
package backend;

final class WalletRoutes {
  private WalletRoutes() {
  }

  static void register(Backend backend) {
  }
}

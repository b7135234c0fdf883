/* Backend stand-in (see Backend.java): Mastercard balance, transactions, order, activation, load, FIS payment authorization. */
package backend;

final class MastercardRoutes {
  private MastercardRoutes() {
  }

  static void register(Backend backend) {
  }
}

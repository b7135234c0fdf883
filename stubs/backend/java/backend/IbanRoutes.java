/* Backend stand-in (see Backend.java): IBAN account, plan, cards, SEPA transfers, top-up, card delivery, Modirum. */
package backend;

final class IbanRoutes {
  private IbanRoutes() {
  }

  static void register(Backend backend) {
  }
}

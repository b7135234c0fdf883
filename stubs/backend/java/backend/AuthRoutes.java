/* Backend stand-in (see Backend.java): log-in, OTP and SCA challenges, token refresh, device setup, push verification, customer info, tax id, terms. */
package backend;

final class AuthRoutes {
  private AuthRoutes() {
  }

  static void register(Backend backend) {
  }
}

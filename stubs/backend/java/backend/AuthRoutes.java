/* Backend stand-in (see Backend.java): log-in, OTP and SCA challenges, token refresh, device setup, push verification, customer info, tax id, terms, 3-D Secure device registration code, push token refresh. */
package backend;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A login answers with tokens, or with the challenge the customer's "login" settings ask for on this device, as an
 * error whose code the login form branches on: 6 (a code e-mailed to the customer), 23 (confirm on the registered
 * device, or an SMS code instead), 26 (set up strong customer authentication on this device). Each challenge keeps its
 * state under its limited token (the Authorization of the challenge calls) until the login is done. Codes that would
 * be e-mailed or texted, and pushes to a device, are printed to the log.
 */
final class AuthRoutes {
  /** Wrong user name or password (nothing in the app branches on it: the form shows the error's text). */
  static final int INVALID_CREDENTIALS = 1;
  /** The account is locked (e.g. after too many wrong confirmation codes). */
  static final int ACCOUNT_LOCKED = 2;
  static final int EMAIL_OTP_REQUIRED = 6;
  /** A one-time code that isn't the one sent. */
  static final int INVALID_OTP = 8;
  static final int PUSH_VERIFICATION_REQUIRED = 23;
  /** The push verification was declined on the registered device. */
  static final int PUSH_VERIFICATION_DECLINED = 24;
  /** Proceeding with an SCA setup before this device was sent, or with another device. */
  static final int DEVICE_NOT_SET_UP = 25;
  static final int SCA_SETUP_REQUIRED = 26;
  /** A mandatory SCA setup can't be cancelled. */
  static final int SCA_SETUP_MANDATORY = 27;
  /** An invalid or finished challenge token, or a refresh token that was never issued. */
  static final int UNAUTHORIZED = 20004;
  static final int TERMS_NOT_ACCEPTED = 3215;
  static final int REGISTRATION_INCOMPLETE = 3216;
  static final int TAX_ID_REQUIRED = 400040100;
  static final int INVALID_TAX_ID = 400040101;

  private static final SecureRandom RANDOM = new SecureRandom();

  private AuthRoutes() {
  }

  static void register(Backend backend) {
    Map<String, JsonObject> challenges = new HashMap<>();

    backend.route("POST", "/auth/rest/login", request -> {
      String userName = formValue(request.header("username"));
      String password = formValue(request.header("password"));
      JsonObject customer = backend.customer(userName);
      JsonObject profile = backend.section("profile", userName);
      if (customer == null || !password.equals(customer.get("password").getAsString())
          || profile != null && profile.has("deleted") && profile.get("deleted").getAsBoolean()) {
        backend.log("login of '" + userName + "' refused: wrong user name or password");
        throw new Failure(400, Backend.error(INVALID_CREDENTIALS, "Wrong user name or password"));
      }
      if ("LOCKED".equals(string(customer, "status"))) {
        throw new Failure(400, Backend.error(ACCOUNT_LOCKED, "The account is locked"));
      }
      String device = request.header("devicePublicId");
      JsonObject challenge = new JsonObject();
      challenge.addProperty("userName", userName);
      challenge.addProperty("devicePublicId",
          device == null || device.isBlank() ? "device-" + UUID.randomUUID() : device);
      challenge.addProperty("token", "mfa-" + UUID.randomUUID());
      return Response.json(nextStep(backend, challenges, challenge));
    });

    backend.route("POST", "/auth/rest/loginEmailChallenge", request -> {
      JsonObject challenge = challenge(challenges, request, "EMAIL_OTP");
      checkCode(challenge, "emailCode", request.header("otp"));
      challenge.addProperty("emailVerified", true);
      trustIfAsked(backend, challenge, request);
      return Response.json(nextStep(backend, challenges, challenge));
    });

    backend.route("POST", "/auth/rest/strongCustomerAuth/smsFallback", request -> {
      JsonObject challenge = challenge(challenges, request, "PUSH");
      JsonObject customer = backend.customer(challenge.get("userName").getAsString());
      challenge.addProperty("smsCode", code());
      backend.log("SMS to " + phoneNumber(customer) + ": your login code is " + challenge.get("smsCode").getAsString());
      return Response.noContent();
    });

    backend.route("POST", "/auth/rest/strongCustomerAuthSmsFallback", request -> {
      JsonObject challenge = challenge(challenges, request, "PUSH");
      checkCode(challenge, "smsCode", request.header("smsFallbackCode"));
      challenge.addProperty("scaVerified", true);
      trustIfAsked(backend, challenge, request);
      return Response.json(nextStep(backend, challenges, challenge));
    });

    backend.route("POST", "/auth/rest/strongCustomerAuth/pushNotificationVerification/status", request -> {
      JsonObject challenge = challenge(challenges, request, "PUSH");
      String status = challenge.get("verification").getAsString();
      if (status.equals("PENDING")) {
        return Response.noContent();
      }
      if (status.equals("DECLINED")) {
        challenges.remove(challenge.get("token").getAsString());
        throw new Failure(400, Backend.error(PUSH_VERIFICATION_DECLINED, "The login was declined on the registered device"));
      }
      challenge.addProperty("scaVerified", true);
      trustIfAsked(backend, challenge, request);
      return Response.json(nextStep(backend, challenges, challenge));
    });

    backend.route("PUT", "/auth/rest/pushNotificationVerifications", request -> {
      JsonObject body = request.json();
      String payload = body.has("verification") ? body.get("verification").getAsString() : "";
      JsonObject verification = JsonParser.parseString(
          new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonObject challenge = challenges.get(verification.get("token").getAsString());
      if (challenge == null || !challenge.get("step").getAsString().equals("PUSH")) {
        throw new Failure(400, Backend.error(UNAUTHORIZED, "No verification is waiting for this token"));
      }
      if (!signedByVerifyingDevice(backend, challenge, payload, body.get("signature").getAsString())) {
        throw new Failure(400, Backend.error(UNAUTHORIZED, "The signature isn't the registered device's"));
      }
      boolean accepted = verification.get("accepted").getAsBoolean();
      challenge.addProperty("verification", accepted ? "ACCEPTED" : "DECLINED");
      backend.log("push verification " + challenge.get("token").getAsString() + (accepted ? " accepted" : " declined"));
      return Response.noContent();
    });

    backend.route("PUT", "/auth/rest/strongCustomerAuthDeviceSetup", request -> {
      JsonObject challenge = challenge(challenges, request, "SCA_SETUP");
      JsonObject device = request.json();
      if (!device.has("devicePublicId") || device.get("devicePublicId").isJsonNull()
          || !device.has("encodedPublicKey") || device.get("encodedPublicKey").isJsonNull()) {
        throw new Failure(400, Backend.error(DEVICE_NOT_SET_UP, "The device needs its public id and public key"));
      }
      challenge.add("setupDevice", device);
      return Response.noContent();
    });

    backend.route("POST", "/auth/rest/strongCustomerAuth/setup/proceed", request -> {
      JsonObject challenge = challenge(challenges, request, "SCA_SETUP");
      JsonObject device = challenge.has("setupDevice") ? challenge.getAsJsonObject("setupDevice") : null;
      if (device == null || !device.get("devicePublicId").getAsString().equals(request.header("devicePublicId"))) {
        throw new Failure(400, Backend.error(DEVICE_NOT_SET_UP, "This device wasn't sent for the setup"));
      }
      // The new device confirms itself: a push verification that it signs with the key it sent.
      JsonObject customer = backend.customer(challenge.get("userName").getAsString());
      device.addProperty("name", "Android device");
      challenge.add("verifyingDevice", device);
      throw pushChallenge(backend, challenge, customer, device);
    });

    backend.route("POST", "/auth/rest/strongCustomerAuth/setup/cancel", request -> {
      JsonObject challenge = challenge(challenges, request, "SCA_SETUP");
      if (challenge.get("setupMandatory").getAsBoolean()) {
        throw new Failure(400, Backend.error(SCA_SETUP_MANDATORY, "The setup is mandatory"));
      }
      challenge.addProperty("setupCancelled", true);
      return Response.json(nextStep(backend, challenges, challenge));
    });

    backend.route("POST", "/auth/rest/strongCustomerAuth/setup/restart", request -> {
      // The registered device is lost: the customer proves the login by e-mail, then sets up this device instead.
      JsonObject challenge = challenge(challenges, request, "PUSH");
      challenge.addProperty("restart", true);
      challenge.addProperty("emailVerified", false);
      return Response.json(nextStep(backend, challenges, challenge));
    });

    backend.route("POST", "/auth/rest/oauth2/token", request -> {
      String userName = backend.refreshTokens.get(String.valueOf(request.form().get("refresh_token")));
      if (!"refresh_token".equals(request.query("grant_type")) || userName == null) {
        throw new Failure(401, Backend.error(UNAUTHORIZED, "Unknown refresh token"));
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("access_token", backend.accessToken(userName));
      return Response.json(answer);
    });

    backend.route("PUT", "/v2/customer/profile", request -> {
      JsonObject customer = backend.customer(request.userName());
      if (!"COMPLETE".equals(string(customer, "registration"))) {
        throw new Failure(400, Backend.error(REGISTRATION_INCOMPLETE, "The registration isn't complete"));
      }
      JsonObject products = customer.getAsJsonObject("products");
      if (!products.getAsJsonObject("ixvalor").get("termsAccepted").getAsBoolean()) {
        throw new Failure(400, Backend.error(TERMS_NOT_ACCEPTED, "The changed terms and conditions aren't accepted"));
      }
      if ("IT".equals(string(customer, "countryCode")) && string(customer, "taxId") == null) {
        // Entered in the app (MANUAL), or on a web page (WEB, the customer's taxIdCollection) whose address is given.
        JsonObject payload = new JsonObject();
        String method = customer.has("taxIdCollection") ? string(customer, "taxIdCollection") : "MANUAL";
        payload.addProperty("collectionMethod", method);
        if ("WEB".equals(method)) {
          JsonObject data = new JsonObject();
          data.addProperty("url", "https://my.vendor.example/tax-id?customerId=" + string(customer, "customerId"));
          payload.add("data", data);
        }
        throw new Failure(400, Backend.error(TAX_ID_REQUIRED, "The tax id is missing", payload));
      }
      JsonObject device = request.json();
      if (device.has("devicePublicId") && !device.get("devicePublicId").isJsonNull()) {
        if (!customer.has("devices")) {
          customer.add("devices", new JsonObject());
        }
        customer.getAsJsonObject("devices").add(device.get("devicePublicId").getAsString(), device);
      }
      JsonObject info = new JsonObject();
      for (String name : new String[] {"userName", "firstName", "lastName", "customerId", "countryCode",
          "mobilePhoneNumber", "config", "email", "salesforceMarketingCloudContactKey", "kycLevel", "lockReason",
          "experimentAttributes", "status"}) {
        info.add(name, customer.get(name));
      }
      // The customer's flags: those of the customer's country (as GET api/v1/config gives them), the customer's own on top.
      JsonObject flags = backend.state.getAsJsonObject("config").getAsJsonObject("flags");
      String country = string(customer, "countryCode");
      JsonObject config = flags.getAsJsonObject(flags.has(country) ? country : "default").deepCopy();
      customer.getAsJsonObject("config").entrySet().forEach(flag -> config.add(flag.getKey(), flag.getValue()));
      info.add("config", config);
      long now = System.currentTimeMillis();
      JsonElement lastLogin = customer.get("lastLoginTimeStamp");
      boolean firstLogin = lastLogin == null || lastLogin.isJsonNull();
      info.addProperty("lastLoginTimeStamp", firstLogin ? now : lastLogin.getAsLong());
      info.addProperty("isFirstLogin", firstLogin);
      info.addProperty("isBankAccountActivated", products.getAsJsonObject("iban").get("activated").getAsBoolean());
      info.addProperty("isAccountAndCardProductEligible", products.getAsJsonObject("iban").get("eligible").getAsBoolean());
      info.addProperty("isMastercardAccountHolder", products.getAsJsonObject("mastercard").get("holder").getAsBoolean());
      customer.addProperty("lastLoginTimeStamp", now);
      return Response.json(info);
    });

    // The 3-D Secure SDK's enrolment after a login (ModirumSetupApi): a one-time code that registers this device of a
    // customer whose bank account is activated with the SDK; printed to the log, as the SDK's server would get it.
    backend.route("GET", "v1/modirum/registration/code", request -> {
      JsonObject customer = backend.customer(request.userName());
      String device = request.header("devicePublicId");
      if (device == null || device.isBlank()) {
        throw new Failure(400, Backend.error(DEVICE_NOT_SET_UP, "The device's public id is missing"));
      }
      if (!customer.getAsJsonObject("products").getAsJsonObject("iban").get("activated").getAsBoolean()) {
        throw new Failure(403, Backend.error(403, "No activated bank account to enrol a device for"));
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("registration_code", code());
      backend.log("3-D Secure registration code for " + customer.get("userName").getAsString() + " on " + device + ": "
          + answer.get("registration_code").getAsString());
      return Response.json(answer);
    });

    // A device's new push token (RefreshDeviceTokenWorker): the signed payload names the device, whose registered key
    // must have signed it; the device keeps the token. The app takes only 204 as done.
    backend.route("PUT", "/v1/customers/device/refresh", request -> {
      JsonObject body = request.json();
      String payload = string(body, "payload");
      JsonObject update = payload == null ? new JsonObject()
          : JsonParser.parseString(new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8)).getAsJsonObject();
      JsonObject device = registeredDevice(backend, string(update, "devicePublicId"));
      if (device == null || !signedBy(device, payload, string(body, "signature"))) {
        throw new Failure(400, Backend.error(DEVICE_NOT_SET_UP, "Not signed by a registered device"));
      }
      device.add("deviceToken", update.get("deviceToken"));
      backend.log("push token of device " + string(update, "devicePublicId") + " refreshed");
      return Response.noContent();
    });

    backend.route("PUT", "/v1/customer/taxid", request -> {
      JsonObject customer = backend.customer(request.userName());
      String taxId = string(request.json(), "taxId");
      // An Italian tax code: six letters, two digits, a letter, two digits, a letter, three digits, a check letter.
      if (taxId == null || !taxId.toUpperCase().matches("[A-Z]{6}\\d{2}[A-Z]\\d{2}[A-Z]\\d{3}[A-Z]")) {
        throw new Failure(400, Backend.error(INVALID_TAX_ID, "Not a valid tax id"));
      }
      customer.addProperty("taxId", taxId.toUpperCase());
      return Response.empty();
    });

    backend.route("PUT", "/v1/customer/products/ixvalor", request -> {
      JsonObject customer = backend.customer(request.userName());
      JsonObject body = request.json();
      if (!body.has("acceptTermsAndConditions") || !body.get("acceptTermsAndConditions").getAsBoolean()) {
        throw new Failure(400, Backend.error(TERMS_NOT_ACCEPTED, "The terms and conditions must be accepted"));
      }
      customer.getAsJsonObject("products").getAsJsonObject("ixvalor").addProperty("termsAccepted", true);
      return Response.empty();
    });
  }

  /**
   * The login's next step for this challenge: the tokens when nothing more is asked, else the error of the next
   * challenge (e-mailed code, confirmation on the registered device, SCA setup) with its limited token.
   */
  private static JsonObject nextStep(Backend backend, Map<String, JsonObject> challenges, JsonObject challenge) {
    String userName = challenge.get("userName").getAsString();
    JsonObject customer = backend.customer(userName);
    JsonObject login = customer.getAsJsonObject("login");
    String device = challenge.get("devicePublicId").getAsString();
    boolean trusted = contains(login.getAsJsonArray("trustedDevices"), device);
    JsonArray scaDevices = login.getAsJsonArray("scaDevices");
    boolean restart = flag(challenge, "restart");
    challenges.put(challenge.get("token").getAsString(), challenge);
    if ((login.get("emailOtp").getAsBoolean() && !trusted || restart) && !flag(challenge, "emailVerified")) {
      challenge.addProperty("step", "EMAIL_OTP");
      challenge.addProperty("emailCode", code());
      backend.log("e-mail to " + customer.get("email").getAsString() + ": your login code is "
          + challenge.get("emailCode").getAsString());
      throw new Failure(400, Backend.error(EMAIL_OTP_REQUIRED, "Enter the code sent by e-mail", payload(challenge, customer)));
    }
    boolean registered = false;
    for (JsonElement registeredDevice : scaDevices) {
      registered |= registeredDevice.getAsJsonObject().get("devicePublicId").getAsString().equals(device);
    }
    if (scaDevices.size() > 0 && !registered && !trusted && !restart && !flag(challenge, "scaVerified")) {
      challenge.remove("verifyingDevice");
      throw pushChallenge(backend, challenge, customer, scaDevices.get(0).getAsJsonObject());
    }
    boolean setupAsked = !login.get("scaSetup").isJsonNull() && scaDevices.size() == 0 || restart;
    if (setupAsked && !flag(challenge, "setupCancelled") && !registered) {
      challenge.addProperty("step", "SCA_SETUP");
      challenge.addProperty("setupMandatory", restart || "MANDATORY".equals(login.get("scaSetup").getAsString()));
      JsonObject payload = payload(challenge, customer);
      payload.addProperty("setupMandatory", challenge.get("setupMandatory").getAsBoolean());
      throw new Failure(400, Backend.error(SCA_SETUP_REQUIRED, "Set up this device for strong authentication", payload));
    }
    challenges.remove(challenge.get("token").getAsString());
    String accessToken = backend.issueTokens(userName);
    backend.log("login of " + userName + " on " + device);
    JsonObject tokens = new JsonObject();
    tokens.addProperty("accessToken", accessToken);
    tokens.addProperty("refreshToken", backend.refreshTokenFor(accessToken));
    tokens.addProperty("devicePublicId", device);
    return tokens;
  }

  /** The error that sends a push verification to the device; a setup's new device becomes the registered one once it confirms. */
  private static Failure pushChallenge(Backend backend, JsonObject challenge, JsonObject customer, JsonObject device) {
    challenge.addProperty("step", "PUSH");
    challenge.addProperty("verification", "PENDING");
    backend.log("push to " + device.get("name").getAsString() + " (" + device.get("devicePublicId").getAsString()
        + "): confirm the login of " + customer.get("userName").getAsString() + ", verificationToken="
        + challenge.get("token").getAsString());
    if (challenge.has("verifyingDevice")) {
      JsonArray devices = new JsonArray();
      devices.add(device);
      challenge.add("newScaDevices", devices);
    }
    JsonObject payload = payload(challenge, customer);
    payload.addProperty("device", device.get("name").getAsString());
    return new Failure(400, Backend.error(PUSH_VERIFICATION_REQUIRED, "Confirm the login on your registered device", payload));
  }

  /** Whether the verification was signed (SHA512withRSA over the payload as sent) by the device it was pushed to. */
  private static boolean signedByVerifyingDevice(Backend backend, JsonObject challenge, String payload, String signature)
      throws Exception {
    JsonArray devices = challenge.has("verifyingDevice") ? challenge.getAsJsonArray("newScaDevices")
        : backend.customer(challenge.get("userName").getAsString()).getAsJsonObject("login").getAsJsonArray("scaDevices");
    for (JsonElement device : devices) {
      if (signedBy(device.getAsJsonObject(), payload, signature)) {
        if (challenge.has("verifyingDevice")) {
          // The set-up device confirmed itself: it is now the customer's registered device.
          backend.customer(challenge.get("userName").getAsString()).getAsJsonObject("login")
              .add("scaDevices", challenge.getAsJsonArray("newScaDevices"));
          challenge.addProperty("restart", false);
        }
        return true;
      }
    }
    return false;
  }

  /** Whether the payload (as sent) was signed (SHA512withRSA) with the key this device registered. */
  private static boolean signedBy(JsonObject device, String payload, String signature) throws Exception {
    JsonElement key = device.get("encodedPublicKey");
    if (key == null || key.isJsonNull() || payload == null || signature == null) {
      return false;
    }
    Signature verifier = Signature.getInstance("SHA512withRSA");
    verifier.initVerify(KeyFactory.getInstance("RSA")
        .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key.getAsString()))));
    verifier.update(payload.getBytes(StandardCharsets.UTF_8));
    try {
      return verifier.verify(Base64.getDecoder().decode(signature));
    } catch (SignatureException | IllegalArgumentException e) {
      return false;
    }
  }

  /** The device of this public id that a customer registered (sent with a login, or set up for SCA), or null. */
  private static JsonObject registeredDevice(Backend backend, String devicePublicId) {
    for (Map.Entry<String, JsonElement> entry : backend.state.getAsJsonObject("customers").entrySet()) {
      JsonObject customer = entry.getValue().getAsJsonObject();
      if (customer.has("devices") && devicePublicId != null && customer.getAsJsonObject("devices").has(devicePublicId)) {
        return customer.getAsJsonObject("devices").getAsJsonObject(devicePublicId);
      }
      for (JsonElement device : customer.getAsJsonObject("login").getAsJsonArray("scaDevices")) {
        if (device.getAsJsonObject().get("devicePublicId").getAsString().equals(devicePublicId)) {
          return device.getAsJsonObject();
        }
      }
    }
    return null;
  }

  /** The waiting challenge of the request's Authorization (a limited token) at this step; 401 (20004) otherwise. */
  private static JsonObject challenge(Map<String, JsonObject> challenges, Request request, String step) {
    String token = request.header("Authorization");
    JsonObject challenge = token == null ? null : challenges.get(token.replaceFirst("^Bearer ", "").trim());
    if (challenge == null || !step.equals(challenge.get("step").getAsString())) {
      throw new Failure(401, Backend.error(UNAUTHORIZED, "No such challenge waiting"));
    }
    return challenge;
  }

  private static void checkCode(JsonObject challenge, String name, String code) {
    if (!challenge.has(name) || !challenge.get(name).getAsString().equals(code)) {
      throw new Failure(400, Backend.error(INVALID_OTP, "Wrong code"));
    }
  }

  /** "AddAsTrustedDevice: true" makes later logins from this device skip the e-mail and push challenges. */
  private static void trustIfAsked(Backend backend, JsonObject challenge, Request request) {
    if (Boolean.parseBoolean(request.header("AddAsTrustedDevice"))) {
      JsonArray trusted = backend.customer(challenge.get("userName").getAsString()).getAsJsonObject("login")
          .getAsJsonArray("trustedDevices");
      String device = challenge.get("devicePublicId").getAsString();
      if (!contains(trusted, device)) {
        trusted.add(device);
      }
    }
  }

  /** What every challenge error carries: the limited token, the phone number to show and the device's public id. */
  private static JsonObject payload(JsonObject challenge, JsonObject customer) {
    JsonObject payload = new JsonObject();
    payload.addProperty("limitedJwt", challenge.get("token").getAsString());
    payload.addProperty("phoneNumber", phoneNumber(customer));
    payload.addProperty("devicePublicId", challenge.get("devicePublicId").getAsString());
    return payload;
  }

  private static String phoneNumber(JsonObject customer) {
    JsonObject phone = customer.getAsJsonObject("mobilePhoneNumber");
    return phone.get("prefix").getAsString() + " " + phone.get("number").getAsString();
  }

  /** A header the app sends form-URL-encoded (user name, password); "" when absent. */
  private static String formValue(String header) {
    return header == null ? "" : Backend.decode(header.replace("+", " "));
  }

  private static String code() {
    return String.format("%06d", RANDOM.nextInt(1_000_000));
  }

  private static boolean flag(JsonObject object, String name) {
    return object.has(name) && object.get(name).getAsBoolean();
  }

  private static boolean contains(JsonArray array, String value) {
    return array.contains(new JsonPrimitive(value));
  }

  static String string(JsonObject object, String name) {
    JsonElement value = object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }
}

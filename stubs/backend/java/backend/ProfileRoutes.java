/* Backend stand-in (see Backend.java): customer profile, vulnerabilities, notification preferences, security, linked Google accounts. */
package backend;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Iterator;

/**
 * The customer's own data (name, e-mail, phone, password) is the customer's entry under "customers"; what only the
 * account screens use is the customer's entry under "profile", beside the calling codes and vulnerability groups that
 * all customers choose from. A code that would be texted or e-mailed is printed to the log.
 */
final class ProfileRoutes {
  // Error codes the app branches on (PersonalDetails, VerifyPhoneNumber, ChangePassword).
  static final int PHONE_PREFIX_UNKNOWN = 400210100;
  static final int PHONE_NUMBER_INVALID = 400210101;
  static final int PHONE_NUMBER_UNCHANGED = 400210102;
  static final int PHONE_CHANGE_TOO_SOON = 400210103;
  static final int PHONE_CHANGE_LOCKED = 400210204;
  static final int NO_PHONE_CHANGE_PENDING = 400210300;
  static final int CONFIRM_CODE_WRONG = 400210301;
  static final int CONFIRM_CODE_EXPIRED = 400210302;
  static final int EMAIL_INVALID = 400210401;
  static final int OLD_PASSWORD_WRONG = 2203;
  static final int PASSWORD_INVALID = 2204;
  static final int PROFILE_NOT_CANCELLABLE = 400210500;
  static final int VULNERABILITY_UNKNOWN = 400210600;
  static final int VULNERABILITY_CONSENT_MISSING = 400210601;
  static final int NOT_FOUND = 404;

  /** Wait before a new code may be texted, how long a code holds, and wrong codes before the customer is locked. */
  static final long RESEND_COOLDOWN_MS = 30_000;
  static final long CODE_VALID_MS = 10 * 60_000;
  static final int MAX_WRONG_CODES = 3;

  private static final SecureRandom RANDOM = new SecureRandom();

  private ProfileRoutes() {
  }

  static void register(Backend backend) {
    backend.route("GET", "v2/customer/profile", request -> {
      String userName = request.userName();
      JsonObject customer = backend.customer(userName);
      JsonObject profile = profile(backend, userName);
      if ("cancellable_status".equals(request.query("fields"))) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("cancellableStatus", cancellableStatus(customer, profile));
        return Response.json(wrapper);
      }
      JsonObject info = new JsonObject();
      for (String name : new String[] {"customerId", "userName", "firstName", "lastName", "email", "mobilePhoneNumber"}) {
        info.add(name, customer.get(name));
      }
      info.add("countryCallingCodes", backend.state.getAsJsonObject("profile").get("countryCallingCodes"));
      return Response.json(info);
    });

    backend.route("DELETE", "/api/v1/customer/profile", request -> {
      String userName = request.userName();
      JsonObject status = cancellableStatus(backend.customer(userName), profile(backend, userName));
      if (!status.get("isCancellable").getAsBoolean()) {
        throw new Failure(400, Backend.error(PROFILE_NOT_CANCELLABLE, "The profile can't be deleted: "
            + status.get("reason").getAsString()));
      }
      profile(backend, userName).addProperty("deleted", true);
      backend.log("profile of " + userName + " deleted");
      return Response.empty();
    });

    backend.route("POST", "/api/v1/customer/profile/changePassword", request -> {
      JsonObject customer = backend.customer(request.userName());
      JsonObject body = request.json();
      if (!customer.get("password").getAsString().equals(string(body, "oldPassword"))) {
        throw new Failure(400, Backend.error(OLD_PASSWORD_WRONG, "The old password is wrong"));
      }
      String password = string(body, "newPassword");
      if (password == null || password.length() < 8 || password.equals(string(body, "oldPassword"))) {
        throw new Failure(400, Backend.error(PASSWORD_INVALID, "The new password isn't allowed"));
      }
      customer.addProperty("password", password);
      backend.log("password of " + customer.get("userName").getAsString() + " changed");
      return Response.empty();
    });

    backend.route("POST", "/api/v1/customer/profile/requestEmailChange", request -> {
      String userName = request.userName();
      JsonObject customer = backend.customer(userName);
      String email = string(request.json(), "newEmailAddress");
      if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
        throw new Failure(400, Backend.error(EMAIL_INVALID, "The e-mail address isn't valid"));
      }
      JsonObject pending = new JsonObject();
      pending.addProperty("email", email);
      pending.addProperty("code", code(8));
      profile(backend, userName).add("pendingEmail", pending);
      backend.log("e-mail to " + email + ": confirm your new address at https://my.vendor.example/verify-email?customerId="
          + customer.get("customerId").getAsString() + "&code=" + pending.get("code").getAsString());
      return Response.empty();
    });

    backend.route("POST", "/api/v1/customer/profile/requestPhoneChange", request -> {
      String userName = request.userName();
      JsonObject customer = backend.customer(userName);
      JsonObject profile = profile(backend, userName);
      JsonObject body = request.json();
      String prefix = string(body, "phonePrefix");
      String number = string(body, "newPhoneNumber");
      if (!knownPrefix(backend, prefix)) {
        throw new Failure(400, Backend.error(PHONE_PREFIX_UNKNOWN, "Unknown country calling code"));
      }
      if (number == null || !number.matches("[0-9]{4,15}")) {
        throw new Failure(400, Backend.error(PHONE_NUMBER_INVALID, "The phone number isn't valid"));
      }
      JsonObject current = customer.getAsJsonObject("mobilePhoneNumber");
      if (prefix.equals(string(current, "prefix")) && number.equals(string(current, "number"))) {
        throw new Failure(400, Backend.error(PHONE_NUMBER_UNCHANGED, "This is the current phone number"));
      }
      long now = System.currentTimeMillis();
      JsonObject pending = profile.has("pendingPhone") ? profile.getAsJsonObject("pendingPhone") : null;
      if (pending != null && pending.get("cooldownExpiresAt").getAsLong() > now) {
        throw new Failure(400, Backend.error(PHONE_CHANGE_TOO_SOON, "Wait before asking for a new code"));
      }
      pending = new JsonObject();
      pending.addProperty("prefix", prefix);
      pending.addProperty("number", number);
      pending.addProperty("code", code(4));
      pending.addProperty("expiresAt", now + CODE_VALID_MS);
      pending.addProperty("cooldownExpiresAt", now + RESEND_COOLDOWN_MS);
      pending.addProperty("wrongCodes", 0);
      profile.add("pendingPhone", pending);
      backend.log("SMS to " + prefix + " " + number + ": your confirmation code is " + pending.get("code").getAsString());
      JsonObject answer = new JsonObject();
      answer.add("cooldownExpiresAt", pending.get("cooldownExpiresAt"));
      return Response.json(answer);
    });

    backend.route("POST", "/api/v1/customer/profile/confirmPhoneChange", request -> {
      String userName = request.userName();
      JsonObject profile = profile(backend, userName);
      JsonObject pending = profile.has("pendingPhone") ? profile.getAsJsonObject("pendingPhone") : null;
      if (pending == null) {
        throw new Failure(400, Backend.error(NO_PHONE_CHANGE_PENDING, "No phone change is waiting"));
      }
      if (pending.get("expiresAt").getAsLong() < System.currentTimeMillis()) {
        profile.remove("pendingPhone");
        throw new Failure(400, Backend.error(CONFIRM_CODE_EXPIRED, "The code has expired"));
      }
      if (!pending.get("code").getAsString().equals(string(request.json(), "confirmCode"))) {
        int wrong = pending.get("wrongCodes").getAsInt() + 1;
        pending.addProperty("wrongCodes", wrong);
        if (wrong >= MAX_WRONG_CODES) {
          profile.remove("pendingPhone");
          backend.customer(userName).addProperty("status", "LOCKED");
          backend.log(userName + " locked after " + wrong + " wrong phone confirmation codes");
          throw new Failure(400, Backend.error(PHONE_CHANGE_LOCKED, "Too many wrong codes: the account is locked"));
        }
        throw new Failure(400, Backend.error(CONFIRM_CODE_WRONG, "The code is wrong"));
      }
      JsonObject phone = new JsonObject();
      phone.add("prefix", pending.get("prefix"));
      phone.add("number", pending.get("number"));
      backend.customer(userName).add("mobilePhoneNumber", phone);
      profile.remove("pendingPhone");
      backend.log("phone of " + userName + " is now " + phone.get("prefix").getAsString() + " "
          + phone.get("number").getAsString());
      return Response.empty();
    });

    backend.route("GET", "/api/v1/vulnerabilities/options", request -> {
      JsonObject vulnerabilities = profile(backend, request.userName()).getAsJsonObject("vulnerabilities");
      JsonArray selected = vulnerabilities.getAsJsonArray("selected");
      JsonArray groups = new JsonArray();
      for (var group : backend.state.getAsJsonObject("profile").getAsJsonObject("vulnerabilityGroups").entrySet()) {
        JsonArray items = new JsonArray();
        for (JsonElement type : group.getValue().getAsJsonArray()) {
          JsonObject item = new JsonObject();
          item.add("type", type);
          item.addProperty("isSelected", selected.contains(type));
          items.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("vulnerabilitiesGroup", group.getKey());
        data.add("vulnerabilities", items);
        groups.add(data);
      }
      JsonObject answer = new JsonObject();
      answer.add("vulnerabilitiesData", groups);
      answer.add("consent", vulnerabilities.get("consent"));
      return Response.json(answer);
    });

    backend.route("GET", "/api/v1/vulnerabilities/selected", request -> {
      JsonObject answer = new JsonObject();
      answer.add("selectedVulnerabilities",
          profile(backend, request.userName()).getAsJsonObject("vulnerabilities").get("selected"));
      return Response.json(answer);
    });

    backend.route("POST", "/api/v1/vulnerabilities/update", request -> {
      String userName = request.userName();
      JsonObject body = request.json();
      JsonArray selected = body.has("selectedVulnerabilities") ? body.getAsJsonArray("selectedVulnerabilities") : new JsonArray();
      JsonArray known = new JsonArray();
      for (var group : backend.state.getAsJsonObject("profile").getAsJsonObject("vulnerabilityGroups").entrySet()) {
        known.addAll(group.getValue().getAsJsonArray());
      }
      for (JsonElement type : selected) {
        if (!known.contains(type)) {
          throw new Failure(400, Backend.error(VULNERABILITY_UNKNOWN, "Unknown vulnerability " + type));
        }
      }
      boolean consent = body.has("consent") && body.get("consent").getAsBoolean();
      if (selected.size() > 0 && !consent) {
        throw new Failure(400, Backend.error(VULNERABILITY_CONSENT_MISSING, "Declared vulnerabilities need the consent"));
      }
      JsonObject vulnerabilities = profile(backend, userName).getAsJsonObject("vulnerabilities");
      vulnerabilities.add("selected", selected);
      vulnerabilities.addProperty("consent", consent);
      backend.log("vulnerabilities of " + userName + ": " + selected);
      return Response.empty();
    });

    backend.route("GET", "/api/v1/customers/marketingSubscriptions", request -> {
      JsonArray answer = new JsonArray();
      for (var subscription : profile(backend, request.userName()).getAsJsonObject("marketing").entrySet()) {
        JsonObject preference = new JsonObject();
        preference.addProperty("type", subscription.getKey());
        preference.add("status", subscription.getValue());
        answer.add(preference);
      }
      return Response.json(answer);
    });

    backend.route("PUT", "/api/v1/customers/marketingSubscriptions", request -> {
      String userName = request.userName();
      JsonObject marketing = profile(backend, userName).getAsJsonObject("marketing");
      JsonArray preferences = com.google.gson.JsonParser.parseString(request.body).getAsJsonArray();
      for (JsonElement element : preferences) {
        JsonObject preference = element.getAsJsonObject();
        String type = string(preference, "type");
        if (!marketing.has(type)) {
          throw new Failure(400, Backend.error(400, "Unknown subscription " + type));
        }
        marketing.addProperty(type, status(preference));
      }
      backend.log("marketing subscriptions of " + userName + ": " + marketing);
      return Response.empty();
    });

    backend.route("GET", "/api/v1/customers/mastercard/subscriptions", request -> {
      JsonObject answer = new JsonObject();
      answer.add("status", profile(backend, request.userName()).get("mastercardAlerts"));
      return Response.json(answer);
    });

    backend.route("PUT", "/api/v1/customers/mastercard/subscriptions", request -> {
      String userName = request.userName();
      String status = status(request.json());
      profile(backend, userName).addProperty("mastercardAlerts", status);
      backend.log("Mastercard transaction alerts of " + userName + ": " + status);
      return Response.empty();
    });

    backend.route("GET", "/api/v1/security/overview", request -> {
      String userName = request.userName();
      JsonObject login = backend.customer(userName).getAsJsonObject("login");
      JsonArray pushDevices = new JsonArray();
      for (JsonElement registered : login.getAsJsonArray("scaDevices")) {
        pushDevices.add(device(registered.getAsJsonObject()));
      }
      JsonArray trustedDevices = new JsonArray();
      for (JsonElement trusted : profile(backend, userName).getAsJsonArray("trustedDevices")) {
        trustedDevices.add(device(trusted.getAsJsonObject()));
      }
      // Devices trusted at a login with this app (their ids only).
      for (int i = 0; i < login.getAsJsonArray("trustedDevices").size(); i++) {
        JsonObject app = new JsonObject();
        app.addProperty("name", "Android device");
        trustedDevices.add(device(app));
      }
      JsonObject answer = new JsonObject();
      answer.add("pushDevices", pushDevices);
      answer.add("trustedDevices", trustedDevices);
      return Response.json(answer);
    });

    backend.route("DELETE", "/api/v1/strongCustomerAuthentication/devices/{devicePublicId}", request -> {
      String userName = request.userName();
      String id = request.path("devicePublicId");
      JsonObject customer = backend.customer(userName);
      JsonObject login = customer.getAsJsonObject("login");
      boolean known = customer.has("devices") && customer.getAsJsonObject("devices").remove(id) != null;
      for (Iterator<JsonElement> it = login.getAsJsonArray("scaDevices").iterator(); it.hasNext(); ) {
        if (id.equals(string(it.next().getAsJsonObject(), "devicePublicId"))) {
          it.remove();
          known = true;
        }
      }
      known |= login.getAsJsonArray("trustedDevices").remove(new com.google.gson.JsonPrimitive(id));
      if (!known) {
        throw new Failure(404, Backend.error(NOT_FOUND, "No device " + id + " of " + userName));
      }
      // The next login sets up the device it comes from (AuthRoutes asks while none is registered).
      if (login.get("scaSetup").isJsonNull()) {
        login.addProperty("scaSetup", "OPTIONAL");
      }
      backend.log("device " + id + " of " + userName + " revoked: the next login sets up a device");
      return Response.empty();
    });

    backend.route("GET", "/api/v1/gambling-block/status", request ->
        Response.json(gamblingBlock(profile(backend, request.userName()))));

    backend.route("POST", "/api/v1/gambling-block/activate", request -> {
      String userName = request.userName();
      JsonObject block = profile(backend, userName).getAsJsonObject("gamblingBlock");
      block.addProperty("state", "ACTIVE");
      block.add("endsAt", null);
      backend.log("gambling block of " + userName + " active");
      return Response.empty();
    });

    backend.route("POST", "/api/v1/gambling-block/deactivate", request -> {
      String userName = request.userName();
      JsonObject profile = profile(backend, userName);
      JsonObject block = profile.getAsJsonObject("gamblingBlock");
      if (!"ACTIVE".equals(gamblingBlock(profile).get("state").getAsString())) {
        throw new Failure(400, Backend.error(400, "The gambling block isn't active"));
      }
      // The block ends only after its cooling-off hours.
      block.addProperty("state", "PENDING_DEACTIVATION");
      block.addProperty("endsAt", System.currentTimeMillis() + block.get("blockedHours").getAsLong() * 3_600_000);
      backend.log("gambling block of " + userName + " ends in " + block.get("blockedHours").getAsInt() + " hours");
      return Response.json(gamblingBlock(profile));
    });

    backend.route("GET", "/google-auth/mobile/v1/link/{userName}", request -> {
      JsonObject profile = linkOwner(backend, request);
      JsonArray associations = profile.getAsJsonArray("googleLinks").deepCopy();
      // Links made in the app since (QuaraNex, ScanRoutes' "googleLinks") are valid ones.
      for (JsonElement made : madeLinks(backend, request.path("userName"))) {
        associations.add(association(made.getAsJsonObject()));
      }
      JsonObject answer = new JsonObject();
      answer.add("associationStatusDtoList", associations);
      answer.addProperty("issuedAt", System.currentTimeMillis());
      return Response.json(answer);
    });

    backend.route("DELETE", "/google-auth/mobile/v1/link/{userName}", request -> {
      JsonObject profile = linkOwner(backend, request);
      JsonArray made = madeLinks(backend, request.path("userName"));
      while (made.size() > 0) {
        profile.getAsJsonArray("googleLinks").add(association(made.remove(0).getAsJsonObject()));
      }
      for (JsonElement link : profile.getAsJsonArray("googleLinks")) {
        JsonObject association = link.getAsJsonObject();
        if ("VALID".equals(string(association, "associationStatus"))) {
          association.addProperty("associationStatus", "INVALIDATED_BY_USER");
          association.addProperty("invalidationDate", System.currentTimeMillis());
        }
      }
      backend.log("Google accounts of " + request.path("userName") + " unlinked");
      return Response.empty();
    });
  }

  /** The customer's entry under "profile"; a deleted profile answers 401, as its tokens are void. */
  private static JsonObject profile(Backend backend, String userName) {
    JsonObject profile = backend.section("profile", userName);
    if (profile == null) {
      throw new Failure(404, Backend.error(NOT_FOUND, "No profile of " + userName));
    }
    if (profile.has("deleted") && profile.get("deleted").getAsBoolean()) {
      throw new Failure(401, Backend.error(20004, "The profile of " + userName + " is deleted"));
    }
    return profile;
  }

  /** The linked accounts' path names the customer; only the customer of the token may ask. */
  private static JsonObject linkOwner(Backend backend, Request request) {
    String userName = request.userName();
    if (!userName.equals(request.path("userName"))) {
      throw new Failure(403, Backend.error(403, "Not the customer of this token"));
    }
    return profile(backend, userName);
  }

  /** The Google Payments links the customer made in the app (ScanRoutes keeps them). */
  private static JsonArray madeLinks(Backend backend, String userName) {
    JsonObject links = backend.state.getAsJsonObject("scan").getAsJsonObject("googleLinks");
    return links != null && links.has(userName) ? links.getAsJsonArray(userName) : new JsonArray();
  }

  /** A link made in the app as a valid association (GoogleLinkedAccountsApi's AccountAssociation names). */
  private static JsonObject association(JsonObject made) {
    JsonObject association = new JsonObject();
    association.addProperty("associationId", "gpay-" + made.get("linkedAt").getAsString());
    association.addProperty("associationStatus", "VALID");
    association.addProperty("expired", false);
    association.add("expirationDate", null);
    association.add("invalidationDate", null);
    return association;
  }

  /** Whether the profile may be deleted now, and why not (ProfileApi.CancellableStatusReason's names). */
  private static JsonObject cancellableStatus(JsonObject customer, JsonObject profile) {
    JsonObject products = customer.getAsJsonObject("products");
    String reason = !"ACTIVE".equals(string(customer, "status")) ? "ACCOUNT_NOT_ACTIVE"
        : products != null && products.has("mastercard") && products.getAsJsonObject("mastercard").get("holder").getAsBoolean()
            ? "MASTERCARD_IS_ACTIVE" : "NONE";
    JsonObject status = new JsonObject();
    status.addProperty("reason", reason);
    status.addProperty("isCancellable", "NONE".equals(reason));
    return status;
  }

  /** The block's state now: a deactivation whose hours have passed has ended. */
  private static JsonObject gamblingBlock(JsonObject profile) {
    JsonObject block = profile.getAsJsonObject("gamblingBlock");
    long now = System.currentTimeMillis();
    if ("PENDING_DEACTIVATION".equals(string(block, "state")) && block.get("endsAt").getAsLong() <= now) {
      block.addProperty("state", "INACTIVE");
      block.add("endsAt", null);
    }
    JsonObject answer = new JsonObject();
    answer.add("state", block.get("state"));
    answer.add("blockedHours", block.get("blockedHours"));
    answer.add("blockedForHoursLeft", "PENDING_DEACTIVATION".equals(string(block, "state"))
        ? new com.google.gson.JsonPrimitive((block.get("endsAt").getAsLong() - now + 3_599_999) / 3_600_000) : null);
    return answer;
  }

  /** A device as the security overview lists it (SecurityApi.Device's names). */
  private static JsonObject device(JsonObject stored) {
    JsonObject device = new JsonObject();
    device.add("deviceName", stored.has("name") ? stored.get("name") : null);
    device.addProperty("deviceClass", stored.has("deviceClass") ? string(stored, "deviceClass") : "mobile-android");
    device.add("lastLogin", stored.has("lastLogin") ? stored.get("lastLogin") : null);
    return device;
  }

  private static boolean knownPrefix(Backend backend, String prefix) {
    for (JsonElement code : backend.state.getAsJsonObject("profile").getAsJsonArray("countryCallingCodes")) {
      if (code.getAsJsonObject().get("prefix").getAsString().equals(prefix)) {
        return true;
      }
    }
    return false;
  }

  /** The status of a preference (NotificationPreferencesApi.Status's names). */
  private static String status(JsonObject preference) {
    String status = string(preference, "status");
    if (!"ACTIVE".equals(status) && !"WITHDRAWN".equals(status)) {
      throw new Failure(400, Backend.error(400, "Unknown status " + status));
    }
    return status;
  }

  private static String string(JsonObject object, String name) {
    JsonElement value = object == null ? null : object.get(name);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  static String code(int digits) {
    StringBuilder code = new StringBuilder();
    for (int i = 0; i < digits; i++) {
      code.append(RANDOM.nextInt(10));
    }
    return code.toString();
  }
}

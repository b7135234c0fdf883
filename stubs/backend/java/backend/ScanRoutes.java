/* Backend stand-in (see Backend.java): Scan2Pay payments, store search, workflow and registration steps, Google Pay links. */
package backend;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * State under "scan": "payments" (merchant payments by reference: merchant, amount, surcharge, bonus, currency,
 * status OPEN or PAID), "stores" (points of sale with coordinates), "workflows" (each customer's steps by workflow
 * name, and how far each has come), "emailConfirmations" (codes by customer number), "registrations" (v2 registration
 * codes by reference) and "googleLinks" (Google Payments links by user name). A payment is paid from the customer's
 * e-wallet ("wallet" section, balance_for_payment).
 */
final class ScanRoutes {
  /** The e-wallet balance is below the payment's total (the app offers a PIN top-up). */
  static final int INSUFFICIENT_FUNDS = 2004;
  /** No payment has this reference. */
  static final int UNKNOWN_PAYMENT = 2001;
  /** The payment has been paid already. */
  static final int PAYMENT_PAID = 2010;
  /** The workflow has no further step (the app shows its end). */
  static final int WORKFLOW_FINISHED = 400030001;
  static final int WRONG_CODE = 3201;

  private ScanRoutes() {
  }

  static void register(Backend backend) {
    JsonObject scan = backend.state.getAsJsonObject("scan");

    // Validation (scanner) and payment info before login: the reference is Base64 in the path.
    backend.route("GET", "/rest/api/v1/payments/{reference}", request -> {
      JsonObject payment = openPayment(scan, request);
      JsonObject answer = new JsonObject();
      answer.addProperty("resultCode", 0);
      answer.add("transactionAmount", payment.get("amount"));
      answer.add("transactionCurrency", payment.get("currency"));
      answer.add("paymentAmount", payment.get("amount"));
      answer.add("paymentAmountCurrency", payment.get("currency"));
      answer.add("merchantName", payment.get("merchantName"));
      answer.addProperty("authContextId", "s2p-" + reference(request));
      return Response.json(answer);
    });

    backend.route("GET", "/rest/api/v1/customer/payments/{reference}", request -> {
      request.userName();
      JsonObject payment = openPayment(scan, request);
      JsonObject answer = new JsonObject();
      answer.add("transactionAmount", payment.get("amount"));
      answer.add("transactionCurrency", payment.get("currency"));
      answer.add("customerAmount", payment.get("amount"));
      answer.add("customerCurrency", payment.get("currency"));
      answer.add("bonusAmount", payment.get("bonus"));
      answer.add("surcharge", payment.get("surcharge"));
      answer.addProperty("totalAmount", total(payment));
      answer.add("merchantName", payment.get("merchantName"));
      answer.addProperty("authContextId", "s2p-" + reference(request));
      return Response.json(answer);
    });

    backend.route("POST", "/rest/api/v1/payments/pay/{reference}", request -> {
      String userName = request.userName();
      if (request.query("threatMetrixIdentifier") == null || request.query("threatMetrixIdentifier").isEmpty()) {
        throw new Failure(400, Backend.error(400, "threatMetrixIdentifier is required"));
      }
      JsonObject payment = openPayment(scan, request);
      JsonObject wallet = backend.section("wallet", userName);
      if (wallet == null) {
        throw new Failure(404, Backend.error(404, "No e-wallet for " + userName));
      }
      BigDecimal total = total(payment);
      BigDecimal balance = wallet.get("balance_for_payment").getAsBigDecimal();
      if (!wallet.get("currency").getAsString().equals(payment.get("currency").getAsString())) {
        throw new Failure(400, Backend.error(2022, "The payment's currency is not the account's"));
      }
      if (balance.compareTo(total) < 0) {
        throw new Failure(400, Backend.error(INSUFFICIENT_FUNDS, "Not enough balance for " + total));
      }
      BigDecimal left = balance.subtract(total);
      wallet.addProperty("balance_for_payment", left);
      wallet.addProperty("balance_for_cashout", wallet.get("balance_for_cashout").getAsBigDecimal().min(left));
      JsonObject transaction = new JsonObject();
      transaction.addProperty("type", "PAYMENT");
      transaction.addProperty("sub_type", "PAYMENT");
      transaction.add("shop_name", payment.get("merchantName"));
      transaction.addProperty("amount", total.negate());
      transaction.add("currency", payment.get("currency"));
      transaction.addProperty("timestamp", System.currentTimeMillis());
      if (!wallet.has("transactions")) {
        wallet.add("transactions", new JsonArray());
      }
      wallet.getAsJsonArray("transactions").add(transaction);
      payment.addProperty("status", "PAID");
      payment.addProperty("paidBy", userName);
      backend.log(userName + " paid " + total + " to " + payment.get("merchantName").getAsString());
      return Response.empty();
    });

    // Points of sale within the radius (metres) around a location, nearest first, by page (from 1).
    backend.route("GET", "/v1/search", request -> {
      double latitude = Double.parseDouble(request.query("latitude"));
      double longitude = Double.parseDouble(request.query("longitude"));
      double radius = Double.parseDouble(request.query("radius"));
      int page = Integer.parseInt(request.query("page"));
      int pageSize = Integer.parseInt(request.query("pageSize"));
      boolean calmefenOnly = Boolean.parseBoolean(request.query("calmefenEnabledOnly"));
      List<JsonObject> found = new ArrayList<>();
      for (JsonElement element : scan.getAsJsonArray("stores")) {
        JsonObject store = element.getAsJsonObject();
        double distance = metres(latitude, longitude, store.get("latitude").getAsDouble(), store.get("longitude").getAsDouble());
        if (distance <= radius && (!calmefenOnly || store.get("calmefen").getAsBoolean())) {
          JsonObject copy = store.deepCopy();
          copy.addProperty("distance", distance);
          found.add(copy);
        }
      }
      Comparator<JsonObject> nearest = Comparator.comparingDouble(store -> store.get("distance").getAsDouble());
      found.sort("Descending".equals(request.query("sorting")) ? nearest.reversed() : nearest);
      JsonArray stores = new JsonArray();
      found.stream().skip((long) Math.max(0, page - 1) * pageSize).limit(pageSize).forEach(store -> {
        store.remove("distance");
        stores.add(store);
      });
      JsonObject answer = new JsonObject();
      answer.add("stores", stores);
      return Response.json(answer);
    });

    // The next step of a customer's workflow: each call hands out the following step; past the last, the end code.
    backend.route("PUT", "/v3/customers/{userName}/workflow/LIMIT_UPGRADE/next", request ->
        Response.json(nextStep(scan, ownUser(request), "LIMIT_UPGRADE")));
    backend.route("PUT", "/v3/customers/workflow/REGISTRATION/next", request ->
        Response.json(nextStep(scan, request.userName(), "REGISTRATION")));

    // A new identity-check attempt for the customer's current identity step: a fresh SDK token (action 0).
    backend.route("POST", "/v1/customers/kyx/scanref", request -> {
      JsonObject workflow = workflows(scan, request.userName()).getAsJsonObject("LIMIT_UPGRADE");
      int position = workflow == null ? 0 : workflow.get("position").getAsInt();
      JsonObject step = position == 0 ? null : workflow.getAsJsonArray("steps").get(position - 1).getAsJsonObject();
      if (step == null || !"JALRATOR_START".equals(step.get("action").getAsString())) {
        throw new Failure(400, Backend.error(400, "No identity check is open"));
      }
      JsonObject configuration = step.getAsJsonObject("configuration");
      configuration.addProperty("sdkToken", "sdk-" + UUID.randomUUID());
      JsonObject answer = new JsonObject();
      answer.addProperty("action", 0);
      answer.add("configuration", configuration.deepCopy());
      return Response.json(answer);
    });

    // E-mail confirmation link (customer number and code): a registration's code, or the code of a customer's pending
    // e-mail change (the new address replaces the old one); the registration workflow's next step follows.
    backend.route("POST", "/v1/customers/registration/email", request -> {
      JsonObject body = request.json();
      String customerNumber = body.has("customerNumber") ? body.get("customerNumber").getAsString() : "";
      String code = body.has("code") ? body.get("code").getAsString() : null;
      for (String userName : backend.state.getAsJsonObject("customers").keySet()) {
        JsonObject customer = backend.customer(userName);
        JsonObject profile = backend.section("profile", userName);
        JsonObject change = profile == null ? null : profile.getAsJsonObject("pendingEmail");
        if (customerNumber.equals(customer.get("customerId").getAsString()) && change != null
            && change.get("code").getAsString().equals(code)) {
          customer.add("email", change.get("email"));
          profile.remove("pendingEmail");
          backend.log("e-mail address of " + userName + " changed to " + customer.get("email").getAsString());
          return Response.json(nextStep(scan, userName, "REGISTRATION"));
        }
      }
      JsonObject confirmation = scan.getAsJsonObject("emailConfirmations").getAsJsonObject(customerNumber);
      checkCode(confirmation, code);
      confirmation.addProperty("confirmed", true);
      return Response.json(nextStep(scan, confirmation.get("userName").getAsString(), "REGISTRATION"));
    });

    // Registration v2: the e-mail step of a registration is validated with its code.
    backend.route("POST", "/v1/steps/validate", request -> {
      JsonObject body = request.json();
      String reference = body.has("registrationReference") ? body.get("registrationReference").getAsString() : "";
      JsonObject registration = scan.getAsJsonObject("registrations").getAsJsonObject(reference);
      JsonObject payload = body.getAsJsonObject("stepPayload");
      checkCode(registration, payload == null || !payload.has("verificationCode") ? null : payload.get("verificationCode").getAsString());
      registration.getAsJsonArray("validatedSteps").add(body.get("stepName"));
      return Response.empty();
    });

    // Google Payments account linking: the customer signs Google's request; the link is kept.
    backend.route("POST", "/google-auth/mobile/v2/link", request -> {
      String userName = request.userName();
      JsonObject body = request.json();
      if (!body.has("gspAuthenticationRequest") || body.get("gspAuthenticationRequest").isJsonNull()) {
        throw new Failure(400, Backend.error(400, "gspAuthenticationRequest is required"));
      }
      String response = Base64.getEncoder().encodeToString((userName + ":" + body.get("gspAuthenticationRequest").getAsString())
          .getBytes(StandardCharsets.UTF_8));
      JsonObject links = scan.getAsJsonObject("googleLinks");
      if (!links.has(userName)) {
        links.add(userName, new JsonArray());
      }
      JsonObject link = new JsonObject();
      link.add("gspAuthenticationRequest", body.get("gspAuthenticationRequest"));
      link.addProperty("linkedAt", System.currentTimeMillis());
      links.getAsJsonArray(userName).add(link);
      JsonObject answer = new JsonObject();
      answer.addProperty("gspAuthenticationResponse", response);
      return Response.json(answer);
    });
  }

  /** The unpaid payment whose reference is Base64 in the path (404 unknown, 409 paid). */
  private static JsonObject openPayment(JsonObject scan, Request request) {
    String reference = reference(request);
    JsonObject payments = scan.getAsJsonObject("payments");
    if (!payments.has(reference)) {
      throw new Failure(404, Backend.error(UNKNOWN_PAYMENT, "No payment " + reference));
    }
    JsonObject payment = payments.getAsJsonObject(reference);
    if ("PAID".equals(payment.get("status").getAsString())) {
      throw new Failure(409, Backend.error(PAYMENT_PAID, "Payment " + reference + " is paid already"));
    }
    return payment;
  }

  private static String reference(Request request) {
    try {
      return new String(Base64.getDecoder().decode(request.path("reference")), StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      throw new Failure(400, Backend.error(UNKNOWN_PAYMENT, "The payment reference is not Base64"));
    }
  }

  /** What the customer pays: the amount with the surcharge, less the bonus. */
  private static BigDecimal total(JsonObject payment) {
    return payment.get("amount").getAsBigDecimal().add(payment.get("surcharge").getAsBigDecimal())
        .subtract(payment.get("bonus").getAsBigDecimal());
  }

  /** Great-circle distance in metres. */
  static double metres(double lat1, double lon1, double lat2, double lon2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLon = Math.toRadians(lon2 - lon1);
    double a = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
    return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  /** The token's user; a user name in the path (when the app fills it in) must be the same. */
  private static String ownUser(Request request) {
    String userName = request.userName();
    String inPath = request.path("userName");
    if (!inPath.startsWith("{") && !inPath.equals(userName)) {
      throw new Failure(403, Backend.error(403, "Not this customer's workflow"));
    }
    return userName;
  }

  private static JsonObject workflows(JsonObject scan, String userName) {
    JsonObject all = scan.getAsJsonObject("workflows");
    return all.has(userName) ? all.getAsJsonObject(userName) : new JsonObject();
  }

  /** Hands out the workflow's next step and moves on; past the last step, the end code. */
  private static JsonObject nextStep(JsonObject scan, String userName, String name) {
    JsonObject workflow = workflows(scan, userName).getAsJsonObject(name);
    int position = workflow == null ? 0 : workflow.get("position").getAsInt();
    if (workflow == null || position >= workflow.getAsJsonArray("steps").size()) {
      throw new Failure(400, Backend.error(WORKFLOW_FINISHED, "No further " + name + " step"));
    }
    workflow.addProperty("position", position + 1);
    return workflow.getAsJsonArray("steps").get(position).getAsJsonObject().deepCopy();
  }

  private static void checkCode(JsonObject pending, String code) {
    if (pending == null || code == null || !code.equals(pending.get("code").getAsString())) {
      throw new Failure(400, Backend.error(WRONG_CODE, "The confirmation code is wrong"));
    }
  }
}

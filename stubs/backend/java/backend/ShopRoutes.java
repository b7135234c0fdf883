/* Backend stand-in (see Backend.java): PIN shop, shop orders, CalmeFen. */
package backend;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The "shop" section: "countries" by country code (the PIN shop's stock item, face-value buttons, payment methods and
 * their banks, the CalmeFen face values, the monthly order limit of a simple-KYC customer), and by user name the
 * customer's auto top-up configs, PIN-shop "orders" (in the shop-orders list's JSON names plus the order's payment
 * state; "daysAgo" becomes a timestamp at the start), "calmefenCodes" and store "feedback". The payment page that the
 * order's redirectUrl names is the payment provider's stand-in: opening it pays the order (?action=cancel cancels
 * it) and sends the browser on to the return (or cancel) URL (a page that refreshes to it). A paid order gets its PIN; with auto top-up its value goes
 * into the e-wallet ("wallet" section) up to the wallet's maxBalance.
 */
final class ShopRoutes {
  /** A simple-KYC customer's monthly limit would be passed (EpinErrorResponse.limitType 1: per month). */
  static final String LIMIT_EXCEEDED = "LIMIT_EXCEEDED";
  static final String TOP_UP_LIMIT_REACHED = "TOP_UP_LIMIT_REACHED";
  /** The CalmeFen code was redeemed (VerifyCodeUseCase clears the stored code on it). */
  static final int CODE_USED = 3253;
  /** The CalmeFen code is unknown. */
  static final int CODE_UNKNOWN = 3254;
  /** The CalmeFen code has expired. */
  static final int CODE_EXPIRED = 3252;
  private static final long DAY = 24L * 60 * 60 * 1000;
  private static final long CODE_LIFE_SECONDS = 30 * 60;

  private ShopRoutes() {
  }

  static void register(Backend backend) {
    long start = System.currentTimeMillis();
    JsonObject shop = backend.state.getAsJsonObject("shop");
    for (String key : shop.keySet()) {
      JsonObject section = shop.getAsJsonObject(key);
      for (JsonElement order : section.has("orders") ? section.getAsJsonArray("orders") : new JsonArray()) {
        JsonObject seeded = order.getAsJsonObject();
        if (seeded.has("daysAgo")) {
          seeded.addProperty("timestamp", start - seeded.remove("daysAgo").getAsLong() * DAY - 5_400_000L);
        }
      }
    }

    // PIN shop: stock item, buttons and payment methods of the customer's country (the welcome screen names it).
    backend.route("GET", "v1/options", request -> {
      String userName = optionalUser(backend, request);
      JsonObject country = country(backend, userName, request.query("country"));
      JsonObject customer = userName == null ? null : backend.customer(userName);
      JsonObject last = userName == null ? null : lastOrder(backend, userName);
      JsonObject stock = new JsonObject();
      stock.add("currencyCode", country.get("currencyCode"));
      stock.add("minValue", country.get("minValue"));
      stock.add("maxValue", country.get("maxValue"));
      stock.add("lastUsedValue", last == null ? JsonNull.INSTANCE : last.get("amount"));
      JsonArray methods = new JsonArray();
      for (JsonElement element : country.getAsJsonArray("paymentMethods")) {
        JsonObject method = element.getAsJsonObject().deepCopy();
        method.remove("banks");
        method.addProperty("lastUsed", last != null && last.get("paymentMethodKey").getAsString().equals(method.get("key").getAsString()));
        methods.add(method);
      }
      JsonObject options = new JsonObject();
      options.add("buttonValues", country.get("buttonValues"));
      options.add("paymentMethods", methods);
      options.add("stockItem", stock);
      options.add("variableDenomination", country.get("variableDenomination"));
      options.add("accountLockReason", customer == null || !customer.has("lockReason") ? JsonNull.INSTANCE : customer.get("lockReason"));
      return Response.json(options);
    });

    backend.route("GET", "v1/banks", request -> {
      String userName = optionalUser(backend, request);
      JsonObject method = paymentMethod(country(backend, userName, request.query("country")), request.query("paymentMethodKey"));
      JsonObject last = userName == null ? null : lastOrder(backend, userName);
      JsonArray banks = new JsonArray();
      for (JsonElement element : method.has("banks") ? method.getAsJsonArray("banks") : new JsonArray()) {
        JsonObject bank = element.getAsJsonObject().deepCopy();
        bank.addProperty("lastUsed", last != null && last.has("bankId") && !last.get("bankId").isJsonNull()
            && last.get("bankId").getAsString().equals(bank.get("id").getAsString()));
        banks.add(bank);
      }
      JsonObject answer = new JsonObject();
      answer.add("banks", banks);
      return Response.json(answer);
    });

    backend.route("GET", "v1/configs", request -> Response.json(customerShop(backend, request.userName()).get("configs")));

    backend.route("POST", "v1/orders", request -> {
      String userName = request.userName();
      JsonObject customer = backend.customer(userName);
      JsonObject country = country(backend, userName, null);
      JsonObject body = request.json();
      BigDecimal faceValue = body.has("faceValue") ? body.get("faceValue").getAsBigDecimal() : BigDecimal.ZERO;
      String currency = country.get("currencyCode").getAsString();
      if (customer.has("lockReason") && !customer.get("lockReason").isJsonNull()) {
        throw new Failure(400, epinError("ACCOUNT_LOCKED", null));
      }
      if (faceValue.compareTo(country.get("minValue").getAsBigDecimal()) < 0
          || faceValue.compareTo(country.get("maxValue").getAsBigDecimal()) > 0) {
        throw new Failure(400, epinError("INVALID_AMOUNT", null));
      }
      JsonObject method = paymentMethod(country, body.has("paymentMethodKey") ? body.get("paymentMethodKey").getAsString() : null);
      String bankId = body.has("bankId") && !body.get("bankId").isJsonNull() ? body.get("bankId").getAsString() : null;
      if (method.get("bankRequired").getAsBoolean() && !hasBank(method, bankId)) {
        throw new Failure(400, epinError("BANK_REQUIRED", null));
      }
      if (!"FULL".equals(customer.get("kycLevel").getAsString())) {
        BigDecimal limit = country.get("simpleKycMonthlyLimit").getAsBigDecimal();
        if (orderedThisMonth(backend, userName).add(faceValue).compareTo(limit) > 0) {
          JsonObject error = epinError(LIMIT_EXCEEDED, faceValue.toPlainString());
          error.addProperty("limitType", 1);
          error.addProperty("limitValue", limit.toPlainString());
          error.addProperty("currency", currency);
          error.addProperty("kycLevel", "simple");
          throw new Failure(400, error);
        }
      }
      JsonArray orders = customerShop(backend, userName).getAsJsonArray("orders");
      String id = "PS" + (100001 + orders.size());
      JsonObject order = new JsonObject();
      order.addProperty("id", id);
      order.addProperty("amount", faceValue);
      order.addProperty("currency", currency);
      order.addProperty("timestamp", System.currentTimeMillis());
      order.addProperty("type", "PIN");
      order.addProperty("paymentMethodKey", method.get("key").getAsString());
      order.addProperty("bankId", bankId);
      order.addProperty("autoTopUp", body.has("autoTopUp") && body.get("autoTopUp").getAsBoolean());
      order.addProperty("orderStatus", "NOT_READY_YET");
      JsonObject details = new JsonObject();
      details.add("pin", JsonNull.INSTANCE);
      details.addProperty("status", "PENDING");
      details.addProperty("transactionName", "PIN " + faceValue.toPlainString() + " " + currency);
      details.addProperty("code", id);
      order.add("details", details);
      orders.add(order);
      JsonObject answer = new JsonObject();
      answer.addProperty("redirectUrl", backend.url() + "psp/pay/" + userName + "/" + id);
      answer.addProperty("returnUrl", backend.url() + "psp/return");
      answer.addProperty("cancelUrl", backend.url() + "psp/cancel");
      return Response.json(answer);
    });

    // The payment provider's page: paying gives the order its PIN and sends the browser back to the app's return URL.
    backend.route("GET", "psp/pay/{userName}/{orderId}", request -> {
      JsonObject order = order(backend, request.path("userName"), request.path("orderId"));
      if (!"NOT_READY_YET".equals(order.get("orderStatus").getAsString())) {
        throw new Failure(409, Backend.error(409, "order already paid or cancelled"));
      }
      if ("cancel".equals(request.query("action"))) {
        order.addProperty("orderStatus", "PAYMENT_CANCELLED");
        order.getAsJsonObject("details").addProperty("status", "FAILED");
        return redirect(backend.url() + "psp/cancel?status=PAYMENT_CANCELLED&orderID=" + order.get("id").getAsString());
      }
      String pin = pin(order.get("id").getAsString() + request.path("userName"));
      order.getAsJsonObject("details").addProperty("pin", pin);
      order.getAsJsonObject("details").addProperty("status", "SUCCESS");
      order.addProperty("orderStatus", "SUCCESS");
      if (order.get("autoTopUp").getAsBoolean()) {
        topUp(backend, request.path("userName"), order);
      }
      backend.log("shop: order " + order.get("id").getAsString() + " paid, PIN " + pin);
      return redirect(backend.url() + "psp/return?orderID=" + order.get("id").getAsString());
    });

    backend.route("GET", "v1/orders/{orderId}", request -> {
      JsonObject order = order(backend, request.userName(), request.path("orderId"));
      JsonObject answer = new JsonObject();
      answer.add("amount", order.get("amount"));
      answer.add("currency", order.get("currency"));
      answer.add("status", order.get("orderStatus"));
      answer.add("autoTopUpErrors", order.has("autoTopUpErrors") ? order.get("autoTopUpErrors") : JsonNull.INSTANCE);
      answer.add("pin", order.getAsJsonObject("details").get("pin"));
      return Response.json(answer);
    });

    backend.route("POST", "v1/orders/{id}/topup", request -> {
      String userName = request.userName();
      JsonObject order = order(backend, userName, request.path("id"));
      if (!"SUCCESS".equals(order.get("orderStatus").getAsString()) && !"AUTO_TOPUP_FAILED".equals(order.get("orderStatus").getAsString())) {
        throw new Failure(400, epinError("ORDER_NOT_TOP_UP_ABLE", null));
      }
      if (!topUp(backend, userName, order)) {
        throw new Failure(400, epinError(TOP_UP_LIMIT_REACHED, order.get("amount").getAsString()));
      }
      return Response.empty();
    });

    backend.route("GET", "v1/customer/shop/orders", request -> {
      JsonArray orders = customerShop(backend, request.userName()).getAsJsonArray("orders");
      long from = number(request, "start_transaction_timestamp", 0);
      long to = number(request, "end_transaction_timestamp", Long.MAX_VALUE);
      int limit = (int) number(request, "limit", 20);
      int offset = (int) number(request, "offset", 0);
      List<JsonObject> matching = new ArrayList<>();
      for (JsonElement element : orders) {
        JsonObject order = element.getAsJsonObject();
        long timestamp = order.get("timestamp").getAsLong();
        if (timestamp >= from && timestamp <= to && !"NOT_READY_YET".equals(order.get("orderStatus").getAsString())) {
          JsonObject row = new JsonObject();
          for (String name : new String[] {"amount", "currency", "timestamp", "type", "details"}) {
            row.add(name, order.get(name));
          }
          matching.add(row);
        }
      }
      matching.sort(Comparator.comparingLong((JsonObject t) -> t.get("timestamp").getAsLong()).reversed());
      JsonArray page = new JsonArray();
      matching.stream().skip(offset).limit(limit).forEach(page::add);
      JsonObject answer = new JsonObject();
      answer.add("orders", page);
      answer.addProperty("hasMore", offset + limit < matching.size());
      return Response.json(answer);
    });

    // CalmeFen: cash top-up codes a store scans.
    backend.route("GET", "/v1/customers/{userName}/calmefen/facevalues", request -> {
      String userName = MastercardRoutes.owner(request);
      JsonObject country = country(backend, userName, null);
      JsonArray faceValues = new JsonArray();
      for (JsonElement amount : country.getAsJsonArray("calmefenFaceValues")) {
        JsonObject faceValue = new JsonObject();
        faceValue.add("amount", amount);
        faceValue.add("currency", country.get("currencyCode"));
        faceValues.add(faceValue);
      }
      return Response.json(faceValues);
    });

    backend.route("GET", "/v1/customers/{userName}/calmefen/barcode/generate", request -> {
      String userName = MastercardRoutes.owner(request);
      JsonObject country = country(backend, userName, null);
      BigDecimal faceValue = new BigDecimal(request.query("faceValue"));
      boolean offered = false;
      for (JsonElement amount : country.getAsJsonArray("calmefenFaceValues")) {
        offered |= amount.getAsBigDecimal().compareTo(faceValue) == 0;
      }
      if (!offered || !country.get("currencyCode").getAsString().equals(request.query("currency"))) {
        throw new Failure(400, Backend.error(400, "no CalmeFen code for " + faceValue + " " + request.query("currency")));
      }
      JsonArray codes = customerShop(backend, userName).getAsJsonArray("calmefenCodes");
      String value = pin(userName + codes.size() + faceValue).substring(0, 15);
      JsonObject code = new JsonObject();
      code.addProperty("value", value);
      code.addProperty("checkdigit", String.valueOf(checkDigit(value)));
      code.addProperty("amount", faceValue);
      code.addProperty("currency", request.query("currency"));
      JsonArray visualizations = new JsonArray();
      visualizations.add(country.get("calmefenVisualization"));
      code.add("visualizations", visualizations);
      code.addProperty("lifeSpan", CODE_LIFE_SECONDS);
      code.addProperty("status", "ACTIVE");
      code.addProperty("expireTimeStamp", System.currentTimeMillis() + CODE_LIFE_SECONDS * 1000);
      codes.add(code);
      JsonObject answer = new JsonObject();
      answer.add("calmefenCode", code);
      if (country.has("calmefenProductPrefix")) {
        String product = country.get("calmefenProductPrefix").getAsString() + value.substring(0, 12 - country.get("calmefenProductPrefix").getAsString().length());
        JsonObject productCode = new JsonObject();
        productCode.addProperty("value", product + checkDigit(product));
        answer.add("productCode", productCode);
      } else {
        answer.add("productCode", JsonNull.INSTANCE);
      }
      backend.log("shop: CalmeFen code " + value + " for " + faceValue + " generated for " + userName);
      return Response.json(answer);
    });

    backend.route("GET", "/v1/customers/{userName}/calmefen/barcode/verify", request -> {
      String userName = MastercardRoutes.owner(request);
      String wanted = request.query("code");
      for (JsonElement element : customerShop(backend, userName).getAsJsonArray("calmefenCodes")) {
        JsonObject code = element.getAsJsonObject();
        if (code.get("value").getAsString().equals(wanted) || (code.get("value").getAsString() + code.get("checkdigit").getAsString()).equals(wanted)) {
          if ("USED".equals(code.get("status").getAsString())) {
            throw new Failure(400, Backend.error(CODE_USED, "code already redeemed"));
          }
          if (code.get("expireTimeStamp").getAsLong() < System.currentTimeMillis()) {
            throw new Failure(400, Backend.error(CODE_EXPIRED, "code expired"));
          }
          return Response.json(code);
        }
      }
      throw new Failure(400, Backend.error(CODE_UNKNOWN, "no such code"));
    });

    backend.route("POST", "/v1/feedback/{posId}", request -> {
      JsonObject feedback = request.json();
      if (!feedback.has("rating")) {
        throw new Failure(400, Backend.error(400, "a rating is expected"));
      }
      feedback.addProperty("posId", request.path("posId"));
      customerShop(backend, request.userName()).getAsJsonArray("feedback").add(feedback);
      return Response.empty();
    });
  }

  /** The customer's part of the section (configs, orders, calmefenCodes, feedback). */
  static JsonObject customerShop(Backend backend, String userName) {
    JsonObject section = backend.section("shop", userName);
    if (section == null) {
      throw new Failure(404, Backend.error(404, "no shop account for " + userName));
    }
    return section;
  }

  /** The user of a request that may come before login (the welcome screen's e-PIN widget): null without a token. */
  static String optionalUser(Backend backend, Request request) {
    return request.header("Authorization") == null ? null : request.userName();
  }

  /** The customer's country (or the one the request names) in "countries"; 400 for one the shop doesn't serve. */
  static JsonObject country(Backend backend, String userName, String requested) {
    String code = userName != null ? backend.customer(userName).get("countryCode").getAsString() : requested;
    JsonObject countries = backend.state.getAsJsonObject("shop").getAsJsonObject("countries");
    if (code == null || !countries.has(code.toUpperCase())) {
      throw new Failure(400, Backend.error(400, "the shop doesn't serve country " + code));
    }
    return countries.getAsJsonObject(code.toUpperCase());
  }

  static JsonObject paymentMethod(JsonObject country, String key) {
    for (JsonElement method : country.getAsJsonArray("paymentMethods")) {
      if (method.getAsJsonObject().get("key").getAsString().equals(key)) {
        return method.getAsJsonObject();
      }
    }
    throw new Failure(400, epinError("UNKNOWN_PAYMENT_METHOD", null));
  }

  private static boolean hasBank(JsonObject method, String bankId) {
    for (JsonElement bank : method.has("banks") ? method.getAsJsonArray("banks") : new JsonArray()) {
      if (bank.getAsJsonObject().get("id").getAsString().equals(bankId)) {
        return true;
      }
    }
    return false;
  }

  /** The customer's newest order (its amount, method and bank are preselected next time), or null. */
  static JsonObject lastOrder(Backend backend, String userName) {
    JsonObject last = null;
    for (JsonElement order : customerShop(backend, userName).getAsJsonArray("orders")) {
      if (last == null || order.getAsJsonObject().get("timestamp").getAsLong() >= last.get("timestamp").getAsLong()) {
        last = order.getAsJsonObject();
      }
    }
    return last;
  }

  static JsonObject order(Backend backend, String userName, String orderId) {
    for (JsonElement order : customerShop(backend, userName).getAsJsonArray("orders")) {
      if (order.getAsJsonObject().has("id") && order.getAsJsonObject().get("id").getAsString().equals(orderId)) {
        return order.getAsJsonObject();
      }
    }
    throw new Failure(404, Backend.error(404, "no order " + orderId));
  }

  /** The paid value of this calendar month's orders. */
  private static BigDecimal orderedThisMonth(Backend backend, String userName) {
    java.time.YearMonth month = java.time.YearMonth.now();
    BigDecimal sum = BigDecimal.ZERO;
    for (JsonElement element : customerShop(backend, userName).getAsJsonArray("orders")) {
      JsonObject order = element.getAsJsonObject();
      java.time.YearMonth ordered = java.time.YearMonth.from(
          java.time.Instant.ofEpochMilli(order.get("timestamp").getAsLong()).atZone(java.time.ZoneId.systemDefault()));
      if (ordered.equals(month) && !"PAYMENT_CANCELLED".equals(order.get("orderStatus").getAsString())) {
        sum = sum.add(order.get("amount").getAsBigDecimal());
      }
    }
    return sum;
  }

  /** Puts the order's value into the e-wallet unless that passes its maxBalance; the order's status tells which. */
  private static boolean topUp(Backend backend, String userName, JsonObject order) {
    JsonObject wallet = backend.section("wallet", userName);
    BigDecimal amount = order.get("amount").getAsBigDecimal();
    BigDecimal payment = wallet.get("balance_for_payment").getAsBigDecimal().add(amount);
    if (payment.compareTo(wallet.get("maxBalance").getAsBigDecimal()) > 0) {
      order.addProperty("orderStatus", "AUTO_TOPUP_FAILED");
      order.addProperty("autoTopUpErrors", TOP_UP_LIMIT_REACHED);
      return false;
    }
    wallet.addProperty("balance_for_payment", payment);
    wallet.addProperty("balance_for_cashout", wallet.get("balance_for_cashout").getAsBigDecimal().add(amount));
    order.addProperty("orderStatus", "AUTO_TOPUP_SUCCESS");
    order.remove("autoTopUpErrors");
    return true;
  }

  /** An EpinErrorResponse body. */
  private static JsonObject epinError(String errorCode, String amount) {
    JsonObject error = new JsonObject();
    error.addProperty("errorCode", errorCode);
    if (amount != null) {
      error.addProperty("amount", amount);
    }
    return error;
  }

  /** The provider's "payment done" page, which sends the browser on to the location. */
  private static Response redirect(String location) {
    String page = "<html><head><meta http-equiv=\"refresh\" content=\"0; url=" + location + "\"></head>"
        + "<body><a href=\"" + location + "\">Back to the shop</a></body></html>";
    return Response.bytes(page.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
  }

  /** 16 digits derived from the seed text. */
  private static String pin(String seed) {
    long value = Math.abs((long) seed.hashCode() * 2654435761L + seed.length());
    return String.format("%016d", value % 10_000_000_000_000_000L);
  }

  /** The Luhn check digit of a digit string. */
  private static int checkDigit(String digits) {
    int sum = 0;
    for (int i = digits.length() - 1, weight = 2; i >= 0; i--, weight = 5 - weight) {
      int d = (digits.charAt(i) - '0') * weight;
      sum += d > 9 ? d - 9 : d;
    }
    return (10 - sum % 10) % 10;
  }

  private static long number(Request request, String name, long fallback) {
    String value = request.query(name);
    return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
  }
}

/* Backend stand-in (see Backend.java): Mastercard balance, transactions, order, activation, load, FIS payment authorization. */
package backend;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Base64;

/**
 * Each customer's Mastercard under "mastercard" by user name: "card" (null: none yet; else status ORDERED or ACTIVE,
 * lastDigits, expectedDeliveryDate "yyyy-MM-dd", activationAttempts), "orderable" (may order one), "deliveryAddress",
 * "annualFee", "balance", "currency", "load" limits (minAmount, maxAmount per load, maxBalance, feePercentage in
 * percent), "transactions" (the app's JSON names; "daysAgo" becomes a timestamp at the start) and "authorizations"
 * (FIS payment authorization answers by reference). A load is paid from the e-wallet ("wallet" section).
 */
final class MastercardRoutes {
  /** No card yet, one can be ordered: the payload carries the customer's address and the annual fee. */
  static final int ORDERABLE = 400220411;
  /** A card is ordered and not activated yet (payload: expectedDeliveryDate); an order is refused with it. */
  static final int ALREADY_ORDERED = 400220502;
  /** No card, and none can be ordered before the account is upgraded. */
  static final int UPGRADE_NEEDED = 20010;
  /** The last digits don't match the card. */
  static final int WRONG_DIGITS = 23025;
  /** Three wrong tries: activation is blocked. */
  static final int TOO_MANY_ATTEMPTS = 23026;
  /** The amount is outside the load limits, or the fee or total don't match it. */
  static final int INVALID_AMOUNT = 26100;
  /** The e-wallet can't pay the total. */
  static final int INSUFFICIENT_BALANCE = 26101;
  private static final long DAY = 24L * 60 * 60 * 1000;

  private MastercardRoutes() {
  }

  static void register(Backend backend) {
    long start = System.currentTimeMillis();
    JsonObject cards = backend.state.getAsJsonObject("mastercard");
    for (String userName : cards.keySet()) {
      for (JsonElement transaction : cards.getAsJsonObject(userName).getAsJsonArray("transactions")) {
        JsonObject seeded = transaction.getAsJsonObject();
        if (seeded.has("daysAgo")) {
          seeded.addProperty("timestamp", start - seeded.remove("daysAgo").getAsLong() * DAY - 7_200_000L);
        }
      }
    }

    backend.route("GET", "/v1/customer/mastercard/balance", request -> {
      JsonObject account = activeCard(backend, request.userName());
      JsonObject balance = new JsonObject();
      balance.add("balance", account.get("balance"));
      balance.add("currency", account.get("currency"));
      return Response.json(balance);
    });

    backend.route("GET", "/v1/customer/mastercard/transactions", request -> {
      JsonObject account = activeCard(backend, request.userName());
      return Response.json(Backend.transactionPage(account.getAsJsonArray("transactions"),
          number(request, "start_transaction_timestamp", 0), number(request, "end_transaction_timestamp", Long.MAX_VALUE),
          (int) number(request, "offset", 0), (int) number(request, "limit", 20)));
    });

    // Load info (limits and fee) of an active card; the ordering information while there is none.
    backend.route("GET", "/api/v2/customers/{userName}/mastercard/load", request -> {
      JsonObject account = activeCard(backend, owner(request));
      return Response.json(loadInfo(backend, request.userName(), account));
    });

    backend.route("POST", "/api/v1/customers/{userName}/mastercard/order", request -> {
      String userName = owner(request);
      JsonObject account = account(backend, userName);
      JsonObject body = request.json();
      if (!account.get("card").isJsonNull()) {
        throw new Failure(400, Backend.error(ALREADY_ORDERED, "a card is already ordered"));
      }
      if (!account.get("orderable").getAsBoolean()) {
        throw new Failure(400, Backend.error(UPGRADE_NEEDED, "upgrade the account to order a card"));
      }
      if (!flag(body, "acceptedTermsAndConditions") || !flag(body, "acceptedFee")) {
        throw new Failure(400, Backend.error(400, "terms and fee must be accepted"));
      }
      JsonObject card = new JsonObject();
      card.addProperty("status", "ORDERED");
      card.addProperty("lastDigits", String.format("%04d", Math.abs(userName.hashCode()) % 10000));
      card.addProperty("expectedDeliveryDate", LocalDate.now(ZoneId.of("Europe/Vienna")).plusDays(7).toString());
      card.addProperty("activationAttempts", 0);
      account.add("card", card);
      backend.log("mastercard: card ordered for " + userName + ", its number ends in " + card.get("lastDigits").getAsString());
      return Response.json(body);
    });

    backend.route("POST", "/api/v1/customers/{userName}/mastercard", request -> {
      String userName = owner(request);
      JsonObject card = account(backend, userName).get("card").isJsonNull() ? null
          : account(backend, userName).getAsJsonObject("card");
      if (card == null || !"ORDERED".equals(card.get("status").getAsString())) {
        throw new Failure(400, Backend.error(400, "no card to activate"));
      }
      if (card.get("activationAttempts").getAsInt() >= 3) {
        throw new Failure(400, Backend.error(TOO_MANY_ATTEMPTS, "too many activation attempts"));
      }
      JsonElement digits = request.json().get("masterCardNumberLastDigits");
      if (digits == null || !card.get("lastDigits").getAsString().equals(digits.getAsString())) {
        card.addProperty("activationAttempts", card.get("activationAttempts").getAsInt() + 1);
        throw new Failure(400, Backend.error(card.get("activationAttempts").getAsInt() >= 3 ? TOO_MANY_ATTEMPTS : WRONG_DIGITS,
            "the digits don't match the card"));
      }
      card.addProperty("status", "ACTIVE");
      return Response.empty();
    });

    backend.route("GET", "/api/v1/customers/{userName}/mastercard/pin", request -> {
      String userName = owner(request);
      activeCard(backend, userName);
      JsonObject phone = backend.customer(userName).getAsJsonObject("mobilePhoneNumber");
      backend.log("mastercard: PIN of " + userName + "'s card sent by SMS to "
          + phone.get("prefix").getAsString() + phone.get("number").getAsString());
      return Response.empty();
    });

    // Loads the card from the e-wallet: the headers carry what the app computed, the stand-in checks them.
    backend.route("POST", "/api/v1/customers/{userName}/mastercard/load", request -> {
      String userName = owner(request);
      JsonObject account = activeCard(backend, userName);
      JsonObject info = loadInfo(backend, userName, account);
      BigDecimal amount = decimal(request.header("LoadAmount"));
      BigDecimal fee = decimal(request.header("FeeAmount"));
      BigDecimal total = decimal(request.header("TotalAmount"));
      BigDecimal expectedFee = amount.multiply(info.get("feePercentage").getAsBigDecimal().movePointLeft(2))
          .setScale(2, RoundingMode.HALF_UP);
      if (amount.compareTo(info.get("minAmount").getAsBigDecimal()) < 0
          || amount.compareTo(info.get("maxAmount").getAsBigDecimal()) > 0
          || fee.compareTo(expectedFee) != 0 || total.compareTo(amount.add(fee)) != 0
          || !account.get("currency").getAsString().equals(request.header("Currency"))) {
        throw new Failure(400, Backend.error(INVALID_AMOUNT, "amount outside the load limits, or fee/total wrong"));
      }
      JsonObject wallet = backend.section("wallet", userName);
      if (wallet.get("balance_for_payment").getAsBigDecimal().compareTo(total) < 0) {
        throw new Failure(400, Backend.error(INSUFFICIENT_BALANCE, "the e-wallet can't pay the total"));
      }
      pay(wallet, total);
      account.addProperty("balance", account.get("balance").getAsBigDecimal().add(amount));
      JsonObject transaction = new JsonObject();
      transaction.addProperty("amount", amount);
      transaction.addProperty("currency", account.get("currency").getAsString());
      transaction.addProperty("timestamp", System.currentTimeMillis());
      transaction.addProperty("type", "LOAD");
      transaction.addProperty("description", "Top-up from your balance");
      transaction.addProperty("status", "COMPLETED");
      transaction.addProperty("credit_or_debit", "CREDIT");
      JsonArray fees = new JsonArray();
      JsonObject feeEntry = new JsonObject();
      feeEntry.addProperty("amount", fee);
      feeEntry.addProperty("currency", account.get("currency").getAsString());
      feeEntry.addProperty("credit_or_debit", "DEBIT");
      fees.add(feeEntry);
      transaction.add("fees", fees);
      account.getAsJsonArray("transactions").add(transaction);
      return Response.json(loadInfo(backend, userName, account));
    });

    // The answer to a payment or add-card authorization push, signed with the device key.
    backend.route("PUT", "/v1/fis/paymentAuthorizations", request -> {
      String userName = request.userName();
      JsonObject body = request.json();
      if (!body.has("payload") || !body.has("signature") || body.get("signature").getAsString().isEmpty()) {
        throw new Failure(400, Backend.error(400, "a signed payload is expected"));
      }
      JsonObject authorization = JsonParser.parseString(new String(
          Base64.getMimeDecoder().decode(body.get("payload").getAsString()), StandardCharsets.UTF_8)).getAsJsonObject();
      String reference = authorization.get("reference").getAsString();
      JsonObject answers = account(backend, userName).getAsJsonObject("authorizations");
      if (answers.has(reference)) {
        throw new Failure(409, Backend.error(409, "already answered: " + reference));
      }
      answers.addProperty(reference, authorization.get("accepted").getAsBoolean() ? "ACCEPTED" : "DECLINED");
      backend.log("mastercard: authorization " + reference + " of " + userName + " " + answers.get(reference).getAsString());
      return Response.status(204, null);
    });
  }

  /** The customer's Mastercard account; 404 for a user the section doesn't know. */
  static JsonObject account(Backend backend, String userName) {
    JsonObject account = backend.section("mastercard", userName);
    if (account == null) {
      throw new Failure(404, Backend.error(404, "no Mastercard account for " + userName));
    }
    return account;
  }

  /**
   * The account of an active card; else the error that says why there is none: ordered and not activated yet, none
   * and orderable (with the ordering information), none and an upgrade needed.
   */
  static JsonObject activeCard(Backend backend, String userName) {
    JsonObject account = account(backend, userName);
    JsonElement card = account.get("card");
    if (!card.isJsonNull() && "ACTIVE".equals(card.getAsJsonObject().get("status").getAsString())) {
      return account;
    }
    JsonObject payload = new JsonObject();
    if (!card.isJsonNull()) {
      payload.add("expectedDeliveryDate", card.getAsJsonObject().get("expectedDeliveryDate"));
      throw new Failure(400, withPayload(Backend.error(ALREADY_ORDERED, "card not activated yet"), payload));
    }
    if (!account.get("orderable").getAsBoolean()) {
      throw new Failure(400, Backend.error(UPGRADE_NEEDED, "upgrade the account to order a card"));
    }
    JsonObject customer = backend.customer(userName);
    JsonObject holder = new JsonObject();
    holder.addProperty("name", customer.get("firstName").getAsString() + " " + customer.get("lastName").getAsString());
    holder.add("address", account.get("deliveryAddress"));
    JsonObject ordering = new JsonObject();
    ordering.add("annualFee", account.get("annualFee"));
    payload.add("customer", holder);
    payload.add("orderingInformation", ordering);
    throw new Failure(400, withPayload(Backend.error(ORDERABLE, "no card yet"), payload));
  }

  /** MasterCardLoadInfo: the most one load may be is the per-load maximum, capped by the card's room left. */
  static JsonObject loadInfo(Backend backend, String userName, JsonObject account) {
    JsonObject load = account.getAsJsonObject("load");
    String currency = account.get("currency").getAsString();
    BigDecimal room = load.get("maxBalance").getAsBigDecimal().subtract(account.get("balance").getAsBigDecimal());
    JsonObject info = new JsonObject();
    info.addProperty("currency", currency);
    info.add("minAmount", load.get("minAmount"));
    info.addProperty("minAmountCurrency", currency);
    info.addProperty("maxAmount", room.min(load.get("maxAmount").getAsBigDecimal()).max(BigDecimal.ZERO));
    info.addProperty("maxAmountCurrency", currency);
    info.add("feePercentage", load.get("feePercentage"));
    return info;
  }

  /** The user name of an /api/v.../customers/{userName}/... path, which must be the token's. */
  static String owner(Request request) {
    String userName = request.userName();
    if (!userName.equals(request.path("userName"))) {
      throw new Failure(403, Backend.error(403, "path names " + request.path("userName") + ", token is " + userName));
    }
    return userName;
  }

  /** Pays from the e-wallet: promotion credit first, then the cash-out part. */
  static void pay(JsonObject wallet, BigDecimal total) {
    BigDecimal payment = wallet.get("balance_for_payment").getAsBigDecimal().subtract(total);
    wallet.addProperty("balance_for_payment", payment);
    wallet.addProperty("balance_for_cashout", payment.min(wallet.get("balance_for_cashout").getAsBigDecimal()));
  }

  static JsonObject withPayload(JsonObject error, JsonObject payload) {
    error.add("payload", payload);
    return error;
  }

  private static boolean flag(JsonObject body, String name) {
    return body.has(name) && body.get(name).getAsBoolean();
  }

  private static BigDecimal decimal(String value) {
    try {
      return new BigDecimal(value);
    } catch (RuntimeException e) {
      throw new Failure(400, Backend.error(INVALID_AMOUNT, "not an amount: " + value));
    }
  }

  private static long number(Request request, String name, long fallback) {
    String value = request.query(name);
    return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
  }
}

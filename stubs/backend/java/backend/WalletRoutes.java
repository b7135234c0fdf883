/* Backend stand-in (see Backend.java): e-wallet balance and transactions, promotions, PIN top-up. */
package backend;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

/**
 * Each customer's e-wallet under "wallet" by user name: currency, balance_for_payment (all that can be spent),
 * balance_for_cashout (the part without promotion credit), maxBalance, transactions (in the app's JSON names; "daysAgo"
 * is turned into a timestamp at the start) and promotions ("expiresInDays", "restriction" by language). PIN cards
 * that can be loaded into a wallet are under "wallet"."pinCards" by PIN.
 */
final class WalletRoutes {
  /** The card's currency isn't the wallet's (the app counts it among the PINs the account doesn't accept). */
  static final int PIN_CURRENCY = 3047;
  static final int LIMIT_EXCEEDED = 26225;
  private static final long DAY = 24L * 60 * 60 * 1000;

  private WalletRoutes() {
  }

  static void register(Backend backend) {
    long start = System.currentTimeMillis();
    JsonObject wallets = backend.state.getAsJsonObject("wallet");
    for (String userName : wallets.keySet()) {
      JsonObject wallet = wallets.getAsJsonObject(userName);
      for (JsonElement transaction : wallet.has("transactions") ? wallet.getAsJsonArray("transactions") : new JsonArray()) {
        JsonObject seeded = transaction.getAsJsonObject();
        if (seeded.has("daysAgo")) {
          seeded.addProperty("timestamp", start - seeded.remove("daysAgo").getAsLong() * DAY - 3_600_000L);
        }
      }
      for (JsonElement promotion : wallet.has("promotions") ? wallet.getAsJsonArray("promotions") : new JsonArray()) {
        JsonObject seeded = promotion.getAsJsonObject();
        if (seeded.has("expiresInDays")) {
          seeded.addProperty("expirationDate", start + seeded.remove("expiresInDays").getAsLong() * DAY);
        }
      }
    }

    backend.route("GET", "/v1/customer/account/balance", request -> {
      JsonObject wallet = wallet(backend, request.userName());
      JsonObject balance = new JsonObject();
      for (String name : new String[] {"currency", "balance_for_payment", "balance_for_cashout"}) {
        balance.add(name, wallet.get(name));
      }
      return Response.json(balance);
    });

    backend.route("GET", "/v1/customer/account/transactions", request -> {
      JsonObject wallet = wallet(backend, request.userName());
      return Response.json(Backend.transactionPage(wallet.getAsJsonArray("transactions"),
          number(request, "start_transaction_timestamp", 0), number(request, "end_transaction_timestamp", Long.MAX_VALUE),
          (int) number(request, "offset", 0), (int) number(request, "limit", 20)));
    });

    backend.route("GET", "/api/v1/customers/{userName}/promotions", request -> {
      String userName = request.userName();
      if (!userName.equals(request.path("userName"))) {
        throw new Failure(403, Backend.error(403, "Not this customer's promotions"));
      }
      String language = request.query("language") == null ? "en" : request.query("language");
      JsonArray promotions = new JsonArray();
      for (JsonElement seeded : wallet(backend, userName).getAsJsonArray("promotions")) {
        JsonObject promotion = seeded.getAsJsonObject().deepCopy();
        JsonObject texts = promotion.getAsJsonObject("restriction");
        promotion.add("restriction", texts.has(language) ? texts.get(language) : texts.get("en"));
        promotions.add(promotion);
      }
      JsonObject answer = new JsonObject();
      answer.add("promotions", promotions);
      return Response.json(answer);
    });

    // The balance of a PIN, also checked before a login (the welcome screen's "Check balance").
    backend.route("GET", "card/pin", request -> {
      JsonObject card = pinCard(wallets, request.header("CardPin"));
      BigDecimal balance = card.get("balance").getAsBigDecimal();
      JsonObject answer = new JsonObject();
      // An unused card: all of its value is there (the app's signal for that is -1 and no currency).
      boolean unused = balance.compareTo(card.get("faceValue").getAsBigDecimal()) == 0;
      answer.addProperty("availableBalance", unused ? BigDecimal.ONE.negate() : balance);
      answer.addProperty("currencyCode", unused ? "" : card.get("currency").getAsString());
      return Response.json(answer);
    });

    backend.route("POST", "v3/customers/account/load", request -> {
      String userName = request.userName();
      JsonObject wallet = wallet(backend, userName);
      String pin = AuthRoutes.string(request.json(), "pin");
      JsonObject card = pinCard(wallets, pin);
      BigDecimal amount = card.get("balance").getAsBigDecimal();
      if (amount.signum() == 0) {
        throw new Failure(400, Backend.error(400, "This PIN has no value left"));
      }
      if (!card.get("currency").getAsString().equals(wallet.get("currency").getAsString())) {
        throw new Failure(400, Backend.error(PIN_CURRENCY, "This PIN's currency can't be loaded into this account"));
      }
      BigDecimal payment = wallet.get("balance_for_payment").getAsBigDecimal().add(amount);
      if (payment.compareTo(wallet.get("maxBalance").getAsBigDecimal()) > 0) {
        throw new Failure(400, Backend.error(LIMIT_EXCEEDED, "The account's balance limit would be exceeded"));
      }
      card.addProperty("balance", BigDecimal.ZERO);
      wallet.addProperty("balance_for_payment", payment);
      wallet.addProperty("balance_for_cashout", wallet.get("balance_for_cashout").getAsBigDecimal().add(amount));
      JsonObject transaction = new JsonObject();
      transaction.addProperty("type", "LOAD");
      transaction.addProperty("sub_type", "PIN");
      transaction.addProperty("amount", amount);
      transaction.addProperty("currency", wallet.get("currency").getAsString());
      transaction.addProperty("timestamp", System.currentTimeMillis());
      JsonObject cardInfo = new JsonObject();
      cardInfo.addProperty("promotion", false);
      cardInfo.add("locked_reason", null);
      transaction.add("card", cardInfo);
      wallet.getAsJsonArray("transactions").add(transaction);
      backend.log(userName + " loaded " + amount + " " + wallet.get("currency").getAsString() + " from PIN " + pin);
      JsonObject answer = new JsonObject();
      answer.addProperty("currency", wallet.get("currency").getAsString());
      answer.addProperty("balance", payment);
      return Response.json(answer);
    });
  }

  /** The customer's e-wallet (404 when the customer has none). */
  static JsonObject wallet(Backend backend, String userName) {
    JsonObject wallet = backend.section("wallet", userName);
    if (wallet == null) {
      throw new Failure(404, Backend.error(404, "No e-wallet for " + userName));
    }
    return wallet;
  }

  private static JsonObject pinCard(JsonObject wallets, String pin) {
    JsonObject cards = wallets.getAsJsonObject("pinCards");
    if (pin == null || !cards.has(pin)) {
      throw new Failure(404, Backend.error(404, "Unknown PIN"));
    }
    return cards.getAsJsonObject(pin);
  }

  /** A paging value the app sends as a header (or a query parameter). */
  private static long number(Request request, String name, long otherwise) {
    String value = request.header(name) != null ? request.header(name) : request.query(name);
    return value == null ? otherwise : Long.parseLong(value.trim());
  }
}

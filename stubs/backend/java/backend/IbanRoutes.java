/* Backend stand-in (see Backend.java): IBAN account, plan, cards, SEPA transfers, top-up, card delivery. */
package backend;

import backend.Backend.Failure;
import backend.Backend.Request;
import backend.Backend.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Each customer's IBAN account under "iban" by user name: iban, bic, account_name, balance, currency, planId (one of
 * "iban"."plans"), planStartDaysAgo, the card delivery address, cards (with the secrets only the card processor
 * hands out: pan, cvc, expiry, pin), beneficiaries and transactions (the app's JSON names; "daysAgo" becomes a
 * timestamp at the start). Shared under "iban": plans, deliveryOptions, zipCodes (a pattern per country),
 * paymentOptions (SEPA fee and maximum) and topUpOptions. The card processor's secured URLs (card details, PIN read,
 * PIN change) are served here too, under /processor/, each good for one call. A customer without an account may have
 * a section with the card delivery address only; the order (checkout) opens the account there.
 */
final class IbanRoutes {
  /** The account's balance (or the e-wallet's, for a top-up) doesn't cover the amount and its fee. */
  static final int INSUFFICIENT_FUNDS = 230341;
  static final int INSUFFICIENT_MYPINS_FUNDS = 230340;
  /** The activation code (the card's last digits) is wrong. */
  static final int INVALID_ACTIVATION_CODE = 230370;
  /** The customer has no IBAN account (the app offers to order one). */
  static final int NO_ACCOUNT = 230390;
  /** The customer has no plan. */
  static final int NO_PLAN = 230471;
  /** No plan to upgrade to. */
  static final int UPGRADE_UNAVAILABLE = 230491;
  /** The beneficiary's IBAN is not a valid IBAN. */
  static final int INVALID_IBAN = 230342;
  /** The amount is zero, negative or over the SEPA maximum. */
  static final int INVALID_AMOUNT = 230343;
  /** The new PIN is not four digits or is too easy to guess. */
  static final int WEAK_PIN = 230380;
  private static final long DAY = 24L * 60 * 60 * 1000;

  private IbanRoutes() {
  }

  static void register(Backend backend) {
    long start = System.currentTimeMillis();
    JsonObject all = backend.state.getAsJsonObject("iban");
    for (String userName : all.keySet()) {
      if (!all.get(userName).isJsonObject() || !all.getAsJsonObject(userName).has("iban")) {
        continue;
      }
      JsonObject account = all.getAsJsonObject(userName);
      for (JsonElement transaction : account.has("transactions") ? account.getAsJsonArray("transactions") : new JsonArray()) {
        JsonObject seeded = transaction.getAsJsonObject();
        if (seeded.has("daysAgo")) {
          seeded.addProperty("timestamp", start - seeded.remove("daysAgo").getAsLong() * DAY - 3_600_000L);
        }
      }
    }
    // Secured URL token -> {card, user, action}, each used once.
    Map<String, String[]> secured = new HashMap<>();

    backend.route("GET", "v1/account", request -> {
      JsonObject account = account(backend, request.userName());
      JsonObject answer = new JsonObject();
      for (String name : new String[] {"iban", "bic", "account_name"}) {
        answer.add(name, account.get(name));
      }
      return Response.json(answer);
    });

    backend.route("GET", "v1/account/balance", request -> {
      String userName = request.userName();
      JsonObject account = account(backend, userName);
      JsonObject wallet = backend.section("wallet", userName);
      JsonObject answer = new JsonObject();
      answer.add("account_balance", money(account.get("balance").getAsBigDecimal(), account.get("currency").getAsString()));
      answer.add("mypins_balance", wallet == null ? money(BigDecimal.ZERO, account.get("currency").getAsString())
          : money(wallet.get("balance_for_payment").getAsBigDecimal(), wallet.get("currency").getAsString()));
      return Response.json(answer);
    });

    backend.route("GET", "v1/account/plan", request -> {
      JsonObject account = account(backend, request.userName());
      JsonObject plan = plan(all, account);
      if (plan == null) {
        throw new Failure(404, Backend.error(NO_PLAN, "No plan"));
      }
      long from = start - account.get("planStartDaysAgo").getAsLong() * DAY;
      JsonObject answer = new JsonObject();
      for (String name : new String[] {"id", "title", "price", "currency"}) {
        answer.add(name, plan.get(name));
      }
      answer.addProperty("active_from", date(from));
      answer.addProperty("active_to", date(from + 364 * DAY));
      answer.addProperty("renew_on", date(from + 365 * DAY));
      return Response.json(answer);
    });

    backend.route("GET", "v1/account/upgrade/options", request -> {
      JsonObject account = account(backend, request.userName());
      JsonObject current = plan(all, account);
      JsonArray plans = new JsonArray();
      for (JsonElement plan : all.getAsJsonArray("plans")) {
        if (current == null || plan.getAsJsonObject().get("price").getAsBigDecimal()
            .compareTo(current.get("price").getAsBigDecimal()) > 0) {
          plans.add(plan);
        }
      }
      if (plans.isEmpty()) {
        throw new Failure(400, Backend.error(UPGRADE_UNAVAILABLE, "No plan to upgrade to"));
      }
      JsonObject answer = new JsonObject();
      answer.addProperty("refundable_amount", current == null ? "0.00" : current.get("price").getAsBigDecimal().toPlainString());
      answer.addProperty("active_to_after_upgrade", System.currentTimeMillis() + 365 * DAY);
      answer.add("plans", plans);
      return Response.json(answer);
    });

    backend.route("GET", "v2/activation/plans", request -> {
      request.userName();
      JsonObject answer = new JsonObject();
      answer.add("plans", all.getAsJsonArray("plans"));
      return Response.json(answer);
    });

    backend.route("GET", "v1/account/transactions", request -> {
      JsonObject account = account(backend, request.userName());
      return Response.json(Backend.transactionPage(account.getAsJsonArray("transactions"),
          number(request, "start_transaction_timestamp", 0), number(request, "end_transaction_timestamp", Long.MAX_VALUE),
          (int) number(request, "offset", 0), (int) number(request, "limit", 20)));
    });

    backend.route("GET", "v1/transactions/{operationId}/pdf", request -> {
      String userName = request.userName();
      JsonObject account = account(backend, userName);
      JsonObject transaction = find(account.getAsJsonArray("transactions"), "id", request.path("operationId"));
      if (transaction == null) {
        throw new Failure(404, Backend.error(404, "No such transaction"));
      }
      List<String> lines = new ArrayList<>();
      lines.add("Statement " + transaction.get("id").getAsString() + " - " + account.get("account_name").getAsString());
      lines.add("Account " + account.get("iban").getAsString());
      lines.add(date(transaction.get("timestamp").getAsLong()) + "  " + transaction.get("title").getAsString() + "  "
          + (transaction.get("debit").getAsBoolean() ? "-" : "") + transaction.get("amount").getAsBigDecimal().toPlainString()
          + " " + transaction.get("currency").getAsString());
      return Response.bytes(pdf(lines), "application/pdf");
    });

    backend.route("GET", "v1/payment/beneficiaries", request ->
        Response.json(account(backend, request.userName()).getAsJsonArray("beneficiaries")));

    backend.route("GET", "v1/payment/beneficiaries/{uuid}", request -> {
      JsonObject beneficiary = find(account(backend, request.userName()).getAsJsonArray("beneficiaries"), "uuid",
          request.path("uuid"));
      if (beneficiary == null) {
        throw new Failure(404, Backend.error(404, "Unknown beneficiary"));
      }
      return Response.json(beneficiary);
    });

    backend.route("GET", "v2/payment/options", request -> {
      request.userName();
      return Response.json(all.getAsJsonObject("paymentOptions"));
    });

    backend.route("POST", "v2/payment/sepa", request -> {
      String userName = request.userName();
      JsonObject account = account(backend, userName);
      JsonObject body = request.json();
      JsonObject sepa = all.getAsJsonObject("paymentOptions").getAsJsonObject("sepa");
      String iban = AuthRoutes.string(body, "iban");
      if (!validIban(iban)) {
        throw new Failure(400, Backend.error(INVALID_IBAN, "The beneficiary's IBAN is not valid"));
      }
      BigDecimal amount = body.has("amount") ? body.get("amount").getAsBigDecimal() : BigDecimal.ZERO;
      if (amount.signum() <= 0 || amount.compareTo(sepa.get("amount_maximal").getAsBigDecimal()) > 0) {
        throw new Failure(400, Backend.error(INVALID_AMOUNT, "The amount is not allowed"));
      }
      BigDecimal fee = sepa.get("fee_amount").getAsBigDecimal();
      BigDecimal balance = account.get("balance").getAsBigDecimal();
      if (amount.add(fee).compareTo(balance) > 0) {
        throw new Failure(400, Backend.error(INSUFFICIENT_FUNDS, "The balance doesn't cover the transfer and its fee"));
      }
      String name = AuthRoutes.string(body, "beneficiary");
      String reference = AuthRoutes.string(body, "beneficiary_reference");
      account.addProperty("balance", balance.subtract(amount).subtract(fee));
      JsonObject out = transaction("SEPA_OUT", name, reference, true, amount, account);
      out.addProperty("iban", iban);
      out.addProperty("name", name);
      out.addProperty("recipient", name);
      account.getAsJsonArray("transactions").add(out);
      if (fee.signum() > 0) {
        account.getAsJsonArray("transactions").add(transaction("FEE_OUTGOING_SEPA", "SEPA transfer fee", null, true, fee, account));
      }
      if (find(account.getAsJsonArray("beneficiaries"), "iban", iban) == null) {
        JsonObject beneficiary = new JsonObject();
        beneficiary.addProperty("uuid", UUID.randomUUID().toString());
        beneficiary.addProperty("iban", iban);
        beneficiary.add("bic", null);
        beneficiary.addProperty("beneficiary_name", name);
        account.getAsJsonArray("beneficiaries").add(beneficiary);
      }
      // A transfer to another account kept here arrives there.
      for (String other : all.keySet()) {
        JsonElement element = all.get(other);
        if (element.isJsonObject() && element.getAsJsonObject().has("iban")
            && iban.equals(element.getAsJsonObject().get("iban").getAsString()) && !other.equals(userName)) {
          JsonObject to = element.getAsJsonObject();
          to.addProperty("balance", to.get("balance").getAsBigDecimal().add(amount));
          JsonObject in = transaction("SEPA_IN", account.get("account_name").getAsString(), reference, false, amount, to);
          in.addProperty("iban", account.get("iban").getAsString());
          in.addProperty("name", account.get("account_name").getAsString());
          to.getAsJsonArray("transactions").add(in);
        }
      }
      backend.log(userName + " sent " + amount + " " + account.get("currency").getAsString() + " to " + iban
          + " (balance now " + account.get("balance").getAsBigDecimal() + ")");
      return Response.empty();
    });

    backend.route("GET", "v1/account/topup/options", request -> {
      request.userName();
      return Response.json(all.getAsJsonObject("topUpOptions"));
    });

    backend.route("POST", "v1/account/topup/ixvalor", request -> {
      String userName = request.userName();
      JsonObject account = account(backend, userName);
      JsonObject wallet = WalletRoutes.wallet(backend, userName);
      JsonObject option = all.getAsJsonObject("topUpOptions").getAsJsonObject("ixvalor");
      BigDecimal amount = request.json().get("amount").getAsBigDecimal();
      if (amount.compareTo(option.get("amount_minimal").getAsBigDecimal()) < 0
          || amount.compareTo(option.get("amount_maximal").getAsBigDecimal()) > 0) {
        throw new Failure(400, Backend.error(INVALID_AMOUNT, "The amount is not allowed"));
      }
      // The fee is a fraction of the amount (0.015 for 1.5 %).
      BigDecimal fee = amount.multiply(option.get("fee_percentage").getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP);
      BigDecimal walletBalance = wallet.get("balance_for_payment").getAsBigDecimal();
      if (amount.add(fee).compareTo(walletBalance) > 0) {
        throw new Failure(400, Backend.error(INSUFFICIENT_MYPINS_FUNDS, "The e-wallet's balance doesn't cover the top-up"));
      }
      wallet.addProperty("balance_for_payment", walletBalance.subtract(amount).subtract(fee));
      BigDecimal cashout = wallet.get("balance_for_cashout").getAsBigDecimal().subtract(amount).subtract(fee);
      wallet.addProperty("balance_for_cashout", cashout.max(BigDecimal.ZERO));
      account.addProperty("balance", account.get("balance").getAsBigDecimal().add(amount));
      account.getAsJsonArray("transactions").add(transaction("TOPUP_IXVALOR", "Top-up", null, false, amount, account));
      return Response.empty();
    });

    backend.route("GET", "v1/cards", request -> {
      JsonArray cards = new JsonArray();
      for (JsonElement element : account(backend, request.userName()).getAsJsonArray("cards")) {
        JsonObject card = new JsonObject();
        for (String name : new String[] {"card_id", "status", "type", "can_customer_modify_state", "design_id", "last_digits"}) {
          card.add(name, element.getAsJsonObject().get(name));
        }
        cards.add(card);
      }
      return Response.json(cards);
    });

    backend.route("POST", "v1/cards/{cardId}/status", request -> {
      JsonObject card = card(backend, request);
      JsonObject body = request.json();
      String operation = AuthRoutes.string(body, "card_status_operation");
      String status;
      switch (operation == null ? "" : operation) {
        case "BLOCK": status = "BLOCKED"; break;
        case "UNBLOCK": status = "ACTIVE"; break;
        case "LOST": case "STOLEN": case "DAMAGED": status = operation; break;
        case "ACTIVATE":
          if (!card.get("last_digits").getAsString().equals(AuthRoutes.string(body, "last_digits"))) {
            throw new Failure(400, Backend.error(INVALID_ACTIVATION_CODE, "Wrong activation code"));
          }
          status = "ACTIVE";
          break;
        default: throw new Failure(400, Backend.error(400, "Unknown operation " + operation));
      }
      card.addProperty("status", status);
      return Response.empty();
    });

    // A replacement for a lost, stolen or damaged card: a new card of its type, ordered (a physical one is delivered
    // to the address given and waits for its activation).
    backend.route("POST", "v1/cards/{cardId}/renewal", request -> {
      JsonObject old = card(backend, request);
      JsonObject account = account(backend, request.userName());
      JsonObject card = newCard(backend, account, old.get("type").getAsString(), old.get("design_id").getAsString());
      JsonObject address = object(request.json(), "delivery_address");
      backend.log("card " + card.get("card_id").getAsString() + " ordered to replace " + old.get("card_id").getAsString()
          + (address == null ? "" : ", delivered to " + address));
      return Response.empty();
    });

    // Checkout (the app's CheckoutAction): a plan upgrade is paid from the account, the order of an account (its plan
    // and cards) from the e-wallet; a physical card's delivery option is paid with it.
    backend.route("POST", "v2/account/upgrade", request -> {
      String userName = request.userName();
      JsonObject account = account(backend, userName);
      JsonObject body = request.json();
      JsonObject plan = find(all.getAsJsonArray("plans"), "id", AuthRoutes.string(body, "yearly_plan_id"));
      JsonObject current = plan(all, account);
      if (plan == null || current != null && price(plan).compareTo(price(current)) <= 0) {
        throw new Failure(400, Backend.error(UPGRADE_UNAVAILABLE, "No plan to upgrade to"));
      }
      // The current plan's value is credited (the refundable amount of the upgrade options).
      BigDecimal fee = price(plan).subtract(current == null ? BigDecimal.ZERO : price(current));
      JsonObject delivery = delivery(all, body);
      BigDecimal total = fee.add(delivery == null ? BigDecimal.ZERO : price(delivery));
      BigDecimal balance = account.get("balance").getAsBigDecimal();
      if (total.compareTo(balance) > 0) {
        throw new Failure(400, Backend.error(INSUFFICIENT_FUNDS, "The balance doesn't cover the upgrade"));
      }
      account.addProperty("balance", balance.subtract(total));
      account.getAsJsonArray("transactions").add(transaction("FEE_PACKAGE_UPGRADE", "Upgrade to " + plan.get("title")
          .getAsString(), null, true, fee, account));
      if (delivery != null && price(delivery).signum() > 0) {
        account.getAsJsonArray("transactions").add(transaction("FEE_EXPRESS_CARD_DELIVERY", "Card delivery", null, true,
            price(delivery), account));
      }
      account.addProperty("planId", plan.get("id").getAsString());
      account.addProperty("planStartDaysAgo", 0);
      if (orderCard(body) != null && "PHYSICAL".equals(AuthRoutes.string(orderCard(body), "card_type"))) {
        newCard(backend, account, "PHYSICAL", "black");
      }
      backend.log(userName + " upgraded to " + plan.get("id").getAsString() + " for " + total + " (balance now "
          + account.get("balance").getAsBigDecimal() + ")");
      return Response.empty();
    });

    backend.route("POST", "v1/activation", request -> {
      String userName = request.userName();
      JsonObject customer = backend.customer(userName);
      JsonObject account = backend.section("iban", userName);
      if (account != null && account.has("iban")) {
        throw new Failure(400, Backend.error(400, userName + " has an IBAN account already"));
      }
      JsonObject body = request.json();
      JsonObject plan = find(all.getAsJsonArray("plans"), "id", AuthRoutes.string(body, "yearly_plan_id"));
      if (plan == null) {
        throw new Failure(400, Backend.error(NO_PLAN, "No such plan"));
      }
      JsonObject delivery = delivery(all, body);
      BigDecimal total = price(plan).add(delivery == null ? BigDecimal.ZERO : price(delivery));
      JsonObject wallet = WalletRoutes.wallet(backend, userName);
      BigDecimal walletBalance = wallet.get("balance_for_payment").getAsBigDecimal();
      if (total.compareTo(walletBalance) > 0) {
        throw new Failure(400, Backend.error(INSUFFICIENT_MYPINS_FUNDS, "The e-wallet doesn't cover the order"));
      }
      wallet.addProperty("balance_for_payment", walletBalance.subtract(total));
      wallet.addProperty("balance_for_cashout", wallet.get("balance_for_cashout").getAsBigDecimal().subtract(total)
          .max(BigDecimal.ZERO));
      if (account == null) {
        account = new JsonObject();
        all.add(userName, account);
      }
      String country = customer.get("countryCode").getAsString();
      String bban = String.format("%08d%010d", 19043002, customer.get("customerId").getAsLong());
      String check = String.format("%02d", 98 - new BigInteger(bban + (country.charAt(0) - 'A' + 10)
          + (country.charAt(1) - 'A' + 10) + "00").mod(BigInteger.valueOf(97)).intValue());
      account.addProperty("iban", country + check + bban);
      account.addProperty("bic", "IXVL" + country + "W1XXX");
      account.addProperty("account_name", customer.get("firstName").getAsString() + " "
          + customer.get("lastName").getAsString());
      account.addProperty("balance", BigDecimal.ZERO);
      account.addProperty("currency", plan.get("currency").getAsString());
      account.addProperty("planId", plan.get("id").getAsString());
      account.addProperty("planStartDaysAgo", 0);
      JsonObject card = orderCard(body);
      if (card != null && object(card, "card_delivery_address") != null) {
        account.add("address", object(card, "card_delivery_address"));
      }
      account.add("cards", new JsonArray());
      account.add("beneficiaries", new JsonArray());
      account.add("transactions", new JsonArray());
      newCard(backend, account, "VIRTUAL", "blue");
      if (card != null && "PHYSICAL".equals(AuthRoutes.string(card, "card_type"))) {
        newCard(backend, account, "PHYSICAL", "black");
      }
      customer.getAsJsonObject("products").getAsJsonObject("iban").addProperty("activated", true);
      backend.log(userName + " ordered an account on plan " + plan.get("id").getAsString() + ": " + account.get("iban")
          .getAsString() + ", " + total + " paid from the e-wallet");
      return Response.empty();
    });

    backend.route("POST", "v1/cards/{cardId}/pan", request ->
        Response.json(securedUrl(request, secured, card(backend, request), "pan")));

    backend.route("POST", "v1/cards/{card_id}/pin", request -> {
      JsonObject card = card(backend, request);
      boolean modify = "MODIFY".equals(AuthRoutes.string(request.json(), "action"));
      JsonObject answer = securedUrl(request, secured, card, modify ? "pin-change" : "pin");
      if (modify) {
        answer.addProperty("entity_id", "entity-" + card.get("card_id").getAsString());
        answer.addProperty("card_client_code", "client-" + request.userName());
      }
      return Response.json(answer);
    });

    backend.route("POST", "v2/validation/pin", request -> {
      request.userName();
      checkPin(AuthRoutes.string(request.json(), "pin"));
      return Response.empty();
    });

    // The card processor: each secured URL answers once.
    backend.route("GET", "processor/{kind}/{token}", request -> {
      JsonObject card = processorCard(backend, secured, request);
      JsonObject answer = new JsonObject();
      if ("pan".equals(request.path("kind"))) {
        answer.add("card_pan", card.get("pan"));
        answer.add("card_cvc2", card.get("cvc"));
        answer.add("card_exp_date", card.get("expiry"));
        JsonObject account = backend.section("iban", secured.get(request.path("token"))[1]);
        answer.add("card_name", account.get("account_name"));
      } else {
        JsonObject pin = new JsonObject();
        pin.add("card_pin", card.get("pin"));
        answer.add("body", pin);
      }
      secured.remove(request.path("token"));
      return Response.json(answer);
    });

    backend.route("POST", "processor/{kind}/{token}", request -> {
      JsonObject card = processorCard(backend, secured, request);
      JsonObject body = request.json().getAsJsonObject("body");
      if (!"pin-change".equals(request.path("kind")) || body == null
          || !("entity-" + card.get("card_id").getAsString()).equals(AuthRoutes.string(body, "entity_id"))) {
        throw new Failure(400, Backend.error(400, "Bad PIN change request"));
      }
      String pin = AuthRoutes.string(body, "pin");
      checkPin(pin);
      card.addProperty("pin", pin);
      secured.remove(request.path("token"));
      backend.log("PIN of card " + card.get("card_id").getAsString() + " changed");
      return Response.empty();
    });

    backend.route("GET", "v1/activation/address", request -> {
      JsonObject section = backend.section("iban", request.userName());
      if (section == null || !section.has("address")) {
        throw new Failure(404, Backend.error(404, "No address of " + request.userName()));
      }
      return Response.json(section.getAsJsonObject("address"));
    });

    backend.route("GET", "v1/activation/card/delivery/options", request -> {
      request.userName();
      JsonObject answer = new JsonObject();
      answer.add("delivery_options", all.getAsJsonObject("zipCodes").has(String.valueOf(request.query("country_code")))
          ? all.getAsJsonArray("deliveryOptions") : new JsonArray());
      return Response.json(answer);
    });

    backend.route("POST", "v2/validation/address", request -> {
      request.userName();
      JsonObject address = request.json();
      JsonArray errors = new JsonArray();
      required(address, "address_1", "addressLine1", errors);
      required(address, "city", "city", errors);
      if (required(address, "zip_code", "zipCode", errors)) {
        String country = AuthRoutes.string(address, "country");
        JsonObject patterns = all.getAsJsonObject("zipCodes");
        if (country != null && patterns.has(country)
            && !AuthRoutes.string(address, "zip_code").trim().matches(patterns.get(country).getAsString())) {
          errors.add(validationError("INVALID", "zipCode"));
        }
      }
      JsonObject answer = new JsonObject();
      answer.add("address", address);
      answer.add("validation_errors", errors);
      return Response.json(answer);
    });
  }

  /** The customer's IBAN account (404 when the customer has none). */
  static JsonObject account(Backend backend, String userName) {
    JsonObject account = backend.section("iban", userName);
    if (account == null || !account.has("iban")) {
      throw new Failure(404, Backend.error(NO_ACCOUNT, "No IBAN account for " + userName));
    }
    return account;
  }

  private static JsonObject card(Backend backend, Request request) {
    String id = request.path("cardId") != null ? request.path("cardId") : request.path("card_id");
    JsonObject card = find(account(backend, request.userName()).getAsJsonArray("cards"), "card_id", id);
    if (card == null) {
      throw new Failure(404, Backend.error(404, "No such card"));
    }
    return card;
  }

  /**
   * A newly ordered card, put first in the account's cards: a physical one waits for its activation (PREACTIVATED), a
   * virtual one is active at once. Its number, security code, expiry (three years on) and PIN are the processor's.
   */
  private static JsonObject newCard(Backend backend, JsonObject account, String type, String design) {
    String pan = "535500" + ProfileRoutes.code(10);
    String pin;
    do {
      pin = ProfileRoutes.code(4);
    } while (pin.chars().distinct().count() == 1);
    JsonObject card = new JsonObject();
    card.addProperty("card_id", "card-" + UUID.randomUUID());
    card.addProperty("status", "PHYSICAL".equals(type) ? "PREACTIVATED" : "ACTIVE");
    card.addProperty("type", type);
    card.addProperty("can_customer_modify_state", true);
    card.addProperty("design_id", design);
    card.addProperty("last_digits", pan.substring(12));
    card.addProperty("pan", pan);
    card.addProperty("cvc", ProfileRoutes.code(3));
    card.addProperty("expiry", java.time.YearMonth.now().plusYears(3).atEndOfMonth().toString());
    card.addProperty("pin", pin);
    account.getAsJsonArray("cards").asList().add(0, card);
    backend.log("new " + type.toLowerCase(Locale.ROOT) + " card " + card.get("card_id").getAsString() + " ending in "
        + card.get("last_digits").getAsString());
    return card;
  }

  /** The card a checkout orders (card_type, card_delivery_address, card_delivery_option_id), or null. */
  private static JsonObject orderCard(JsonObject body) {
    return object(body, "card_order_data");
  }

  /** The delivery option a checkout's card order names, or null. */
  private static JsonObject delivery(JsonObject all, JsonObject body) {
    JsonObject card = orderCard(body);
    String id = card == null ? null : AuthRoutes.string(card, "card_delivery_option_id");
    return id == null ? null : find(all.getAsJsonArray("deliveryOptions"), "id", id);
  }

  private static JsonObject object(JsonObject parent, String name) {
    return parent.has(name) && parent.get(name).isJsonObject() ? parent.getAsJsonObject(name) : null;
  }

  private static BigDecimal price(JsonObject priced) {
    return priced.get("price").getAsBigDecimal();
  }

  private static JsonObject securedUrl(Request request, Map<String, String[]> secured, JsonObject card, String kind) {
    String token = UUID.randomUUID().toString();
    secured.put(token, new String[] {card.get("card_id").getAsString(), request.userName(), kind});
    JsonObject answer = new JsonObject();
    answer.addProperty("secured_url", "http://" + request.header("Host") + "/processor/" + kind + "/" + token);
    return answer;
  }

  private static JsonObject processorCard(Backend backend, Map<String, String[]> secured, Request request) {
    String[] entry = secured.get(request.path("token"));
    if (entry == null || !entry[2].equals(request.path("kind"))) {
      throw new Failure(403, Backend.error(403, "This secured URL is not valid"));
    }
    return find(backend.section("iban", entry[1]).getAsJsonArray("cards"), "card_id", entry[0]);
  }

  private static void checkPin(String pin) {
    if (pin == null || !pin.matches("\\d{4}") || pin.chars().distinct().count() == 1) {
      throw new Failure(400, Backend.error(WEAK_PIN, "This PIN is not allowed"));
    }
  }

  private static JsonObject plan(JsonObject all, JsonObject account) {
    return account.has("planId") ? find(all.getAsJsonArray("plans"), "id", account.get("planId").getAsString()) : null;
  }

  private static JsonObject transaction(String type, String title, String description, boolean debit, BigDecimal amount,
      JsonObject account) {
    JsonObject transaction = new JsonObject();
    transaction.addProperty("id", "tx-" + UUID.randomUUID());
    transaction.addProperty("type", type);
    transaction.addProperty("title", title);
    transaction.addProperty("subtitle", description);
    transaction.addProperty("description", description);
    transaction.addProperty("debit", debit);
    transaction.addProperty("amount", amount);
    transaction.addProperty("currency", account.get("currency").getAsString());
    transaction.addProperty("status", "COMMIT");
    transaction.addProperty("timestamp", System.currentTimeMillis());
    return transaction;
  }

  /** An IBAN: two letters, two check digits, 11 to 30 letters or digits, and ISO 13616's mod-97 check gives 1. */
  static boolean validIban(String iban) {
    if (iban == null || !iban.matches("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}")) {
      return false;
    }
    StringBuilder digits = new StringBuilder();
    for (char c : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) {
      digits.append(Character.getNumericValue(c));
    }
    return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
  }

  private static boolean required(JsonObject address, String name, String field, JsonArray errors) {
    String value = AuthRoutes.string(address, name);
    if (value == null || value.trim().isEmpty()) {
      errors.add(validationError("REQUIRED", field));
      return false;
    }
    return true;
  }

  private static JsonObject validationError(String condition, String field) {
    JsonObject error = new JsonObject();
    error.addProperty("condition", condition);
    error.addProperty("field_name", field);
    return error;
  }

  private static JsonObject money(BigDecimal amount, String currency) {
    JsonObject money = new JsonObject();
    money.addProperty("amount", amount);
    money.addProperty("currency", currency);
    return money;
  }

  private static JsonObject find(JsonArray array, String name, String value) {
    for (JsonElement element : array) {
      JsonObject object = element.getAsJsonObject();
      if (object.has(name) && !object.get(name).isJsonNull() && object.get(name).getAsString().equals(value)) {
        return object;
      }
    }
    return null;
  }

  private static String date(long millis) {
    return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
  }

  /** A paging value the app sends as a query parameter. */
  private static long number(Request request, String name, long otherwise) {
    String value = request.query(name);
    return value == null ? otherwise : Long.parseLong(value.trim());
  }

  /** A one-page PDF with the lines as text. */
  static byte[] pdf(List<String> lines) {
    StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL");
    for (String line : lines) {
      text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
    }
    text.append(" ET");
    String[] objects = {
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    List<Integer> offsets = new ArrayList<>();
    for (int i = 0; i < objects.length; i++) {
      offsets.add(pdf.length());
      pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
    }
    int xref = pdf.length();
    pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
    for (int offset : offsets) {
      pdf.append(String.format("%010d 00000 n \n", offset));
    }
    pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
        .append("\n%%EOF\n");
    return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
  }
}

/*
 * Stand-in for the app's backend server (the one host at NetworkModule.apiBaseUrl(), system property
 * ixvalor.api.base.url), which can't be had: a small HTTP server on this machine with its state in memory, seeded
 * at its start from seed.json beside it. Every answer is computed from the request and that state.
 * Start it: stubs/backend/run [port] (default 8080). Tests start it in-process: Backend.start(0, Backend.SEED).
 * Not compiled into the app (build/compile-set.groovy leaves stubs/backend out); only the JDK and Gson.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
  /** The seed data file, relative to the project's top folder. */
  public static final Path SEED = Paths.get("stubs/backend/seed.json");

  /** Answers one request; may throw {@link Failure} for an error answer. */
  public interface Handler {
    Response handle(Request request) throws Exception;
  }

  /** An error answer: the status and the body the real service gives for it. */
  public static final class Failure extends RuntimeException {
    final int status;
    final Object body;

    public Failure(int status, Object body) {
      super(status + " " + body);
      this.status = status;
      this.body = body;
    }
  }

  /** The app's client application key is no longer valid (the app asks for an update). */
  static final int CLIENT_RETIRED = 20006;
  public final Gson gson = new GsonBuilder().serializeNulls().create();
  /** The state: the seed, changed by the writes. Handlers lock on it. */
  public final JsonObject state;
  /** Access and refresh tokens issued, to the user name they stand for. */
  final Map<String, String> accessTokens = new ConcurrentHashMap<>();
  final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
  /** When each access token stops being valid (ms); a refresh gives a new one. */
  final Map<String, Long> accessTokenExpiry = new ConcurrentHashMap<>();
  /** Minutes an access token is valid (system property backend.token.minutes, default 30). */
  static final long TOKEN_MINUTES = Long.getLong("backend.token.minutes", 30);
  private final List<Route> routes = new ArrayList<>();
  private final HttpServer server;
  private final PrintStream log = System.out;

  private Backend(int port, JsonObject state) throws IOException {
    this.state = state;
    server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.setExecutor(Executors.newCachedThreadPool(r -> {
      Thread thread = new Thread(r, "backend");
      thread.setDaemon(true);
      return thread;
    }));
    server.createContext("/", this::serve);
    AuthRoutes.register(this);
    ConfigRoutes.register(this);
    WalletRoutes.register(this);
    ProfileRoutes.register(this);
    IbanRoutes.register(this);
    MastercardRoutes.register(this);
    ShopRoutes.register(this);
    ScanRoutes.register(this);
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    Backend backend = start(port, args.length > 1 ? Paths.get(args[1]) : SEED);
    backend.log("backend stand-in listening on " + backend.url());
  }

  /** Starts a stand-in on the port (0: any free one), seeded from the file. */
  public static Backend start(int port, Path seed) throws IOException {
    JsonObject state = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
    Backend backend = new Backend(port, state);
    backend.server.start();
    return backend;
  }

  /** The base URL the app is pointed at (ixvalor.api.base.url). */
  public String url() {
    return "http://localhost:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  public void log(String line) {
    log.println("[backend] " + line);
  }

  /**
   * Adds a route. The pattern is a path with {name} parts, a leading slash optional ("v1/cards/{cardId}/pin");
   * a query the app's interface writes into its path is matched as query parameters by the handler.
   */
  public void route(String method, String pattern, Handler handler) {
    String path = pattern.startsWith("/") ? pattern : "/" + pattern;
    List<String> names = new ArrayList<>();
    Matcher m = Pattern.compile("\\{([^}]+)}").matcher(path);
    StringBuilder regex = new StringBuilder();
    int last = 0;
    while (m.find()) {
      regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
      names.add(m.group(1));
      last = m.end();
    }
    regex.append(Pattern.quote(path.substring(last))).append("/?");
    routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
  }

  /**
   * A new access token (and refresh token) for the user; returns the access token. The access token is a JWT whose
   * subject is the customer's number (the app reads it from there); it is valid for TOKEN_MINUTES.
   */
  public String issueTokens(String userName) {
    String access = accessToken(userName);
    refreshTokens.put(refreshTokenFor(access), userName);
    return access;
  }

  /** A new access token for the user (a refresh keeps the refresh token). */
  public String accessToken(String userName) {
    JsonObject customer = customer(userName);
    long now = System.currentTimeMillis();
    JsonObject claims = new JsonObject();
    claims.addProperty("iss", "backend-stand-in");
    claims.addProperty("sub", customer != null && customer.has("customerId") ? customer.get("customerId").getAsString() : "0");
    claims.addProperty("iat", now / 1000);
    claims.addProperty("exp", now / 1000 + TOKEN_MINUTES * 60);
    claims.addProperty("jti", UUID.randomUUID().toString());
    Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
    // Signed by nothing: the stand-in knows its tokens by their value.
    String access = base64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
        + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
        + base64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
    accessTokens.put(access, userName);
    accessTokenExpiry.put(access, now + TOKEN_MINUTES * 60_000);
    return access;
  }

  /** The refresh token issued with an access token. */
  public String refreshTokenFor(String accessToken) {
    return "r-" + accessToken;
  }

  /** The seeded customer of this user name, or null. */
  public JsonObject customer(String userName) {
    JsonObject customers = state.getAsJsonObject("customers");
    return customers != null && userName != null && customers.has(userName)
        ? customers.getAsJsonObject(userName) : null;
  }

  /** The section of the state for one area and one customer (e.g. section("iban", "anna")), or null. */
  public JsonObject section(String area, String userName) {
    JsonObject all = state.getAsJsonObject(area);
    return all != null && all.has(userName) ? all.getAsJsonObject(userName) : null;
  }

  private void serve(HttpExchange exchange) throws IOException {
    Request request = new Request(this, exchange);
    Response response;
    try {
      response = dispatch(request);
    } catch (Failure failure) {
      response = Response.status(failure.status, failure.body);
    } catch (Exception e) {
      e.printStackTrace(log);
      response = Response.status(500, error(500, String.valueOf(e)));
    }
    log(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " auth=" + request.header("Authorization")
        + (request.body.isEmpty() ? "" : " body=" + request.body) + " -> " + response.status);
    byte[] bytes = response.body == null ? new byte[0]
        : response.body instanceof byte[] ? (byte[]) response.body
        : (response.body instanceof String ? (String) response.body : gson.toJson(response.body))
            .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", response.contentType);
    exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private Response dispatch(Request request) throws Exception {
    // Seed setting config.clientRetired: the app's client application key is no longer valid, so every call of the
    // app to this backend is refused with 20006 (the error reporter, flag datafile and card processor are other hosts).
    JsonElement retired = state.getAsJsonObject("config").get("clientRetired");
    if (retired != null && retired.getAsBoolean() && !request.path.matches("/(bugsnag|datafiles|processor)/.*")) {
      return Response.status(403, error(CLIENT_RETIRED, "The client application key is no longer valid"));
    }
    for (Route route : routes) {
      if (!route.method.equals(request.method)) {
        continue;
      }
      Matcher m = route.pattern.matcher(request.path);
      if (m.matches()) {
        for (int i = 0; i < route.names.size(); i++) {
          request.pathParams.put(route.names.get(i), decode(m.group(i + 1)));
        }
        synchronized (state) {
          return route.handler.handle(request);
        }
      }
    }
    return Response.status(404, error(404, "no such endpoint: " + request.method + " " + request.path));
  }

  /** The backend's common error body (DefaultErrorResponse's names). */
  public static JsonObject error(int code, String message) {
    JsonObject body = new JsonObject();
    body.addProperty("code", code);
    body.addProperty("message", message);
    return body;
  }

  /** The common error body with a payload (DefaultErrorResponse.payload: the app reads its entries as the error's extras). */
  public static JsonObject error(int code, String message, JsonObject payload) {
    JsonObject body = error(code, message);
    body.add("payload", payload);
    return body;
  }

  static String decode(String s) {
    return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
  }

  private static final class Route {
    final String method;
    final Pattern pattern;
    final List<String> names;
    final Handler handler;

    Route(String method, Pattern pattern, List<String> names, Handler handler) {
      this.method = method;
      this.pattern = pattern;
      this.names = names;
      this.handler = handler;
    }
  }

  /** One request: method, path, path and query parameters, headers, body. */
  /** One page, newest first, of the transactions whose "timestamp" lies in [from, to], and whether more follow. */
  static JsonObject transactionPage(JsonArray transactions, long from, long to, int offset, int limit) {
    List<JsonObject> matching = new ArrayList<>();
    for (JsonElement transaction : transactions) {
      long timestamp = transaction.getAsJsonObject().get("timestamp").getAsLong();
      if (timestamp >= from && timestamp <= to) {
        matching.add(transaction.getAsJsonObject());
      }
    }
    matching.sort(java.util.Comparator.comparingLong((JsonObject t) -> t.get("timestamp").getAsLong()).reversed());
    JsonArray page = new JsonArray();
    matching.stream().skip(offset).limit(limit).forEach(page::add);
    JsonObject answer = new JsonObject();
    answer.addProperty("has_more", offset + limit < matching.size());
    answer.add("transactions", page);
    return answer;
  }

  public static final class Request {
    private final Backend backend;
    public final String method;
    public final String path;
    public final String body;
    final Map<String, String> pathParams = new LinkedHashMap<>();
    final Map<String, String> query = new LinkedHashMap<>();
    private final Headers headers;

    Request(Backend backend, HttpExchange exchange) throws IOException {
      this.backend = backend;
      method = exchange.getRequestMethod();
      path = exchange.getRequestURI().getRawPath().replaceAll("//+", "/");
      headers = exchange.getRequestHeaders();
      body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      query.putAll(pairs(exchange.getRequestURI().getRawQuery()));
    }

    public String path(String name) {
      return pathParams.get(name);
    }

    public String query(String name) {
      return query.get(name);
    }

    public String header(String name) {
      return headers.getFirst(name);
    }

    /** The body as JSON ({} when empty). */
    public JsonObject json() {
      JsonElement parsed = body.isEmpty() ? null : JsonParser.parseString(body);
      return parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
    }

    /** The body's form fields (application/x-www-form-urlencoded). */
    public Map<String, String> form() {
      return pairs(body);
    }

    /** The user name that the request's access token stands for; a 401 answer without a valid token. */
    public String userName() {
      String value = header("Authorization");
      if (value != null && value.startsWith("Bearer ")) {
        value = value.substring("Bearer ".length());
      }
      String userName = value == null ? null : backend.accessTokens.get(value.trim());
      if (userName != null && backend.accessTokenExpiry.getOrDefault(value.trim(), 0L) < System.currentTimeMillis()) {
        backend.log("access token of " + userName + " expired");
        userName = null;
      }
      if (userName == null) {
        throw new Failure(401, error(20004, "unauthorized"));
      }
      return userName;
    }

    private static Map<String, String> pairs(String raw) {
      Map<String, String> pairs = new LinkedHashMap<>();
      if (raw != null && !raw.isEmpty()) {
        for (String pair : raw.split("&")) {
          int eq = pair.indexOf('=');
          pairs.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
      }
      return pairs;
    }
  }

  /** One answer: status, body (a JSON-able object, a String, bytes or null for none) and content type. */
  public static final class Response {
    final int status;
    final Object body;
    final String contentType;

    private Response(int status, Object body, String contentType) {
      this.status = status;
      this.body = body;
      this.contentType = contentType;
    }

    public static Response json(Object body) {
      return status(200, body);
    }

    public static Response status(int status, Object body) {
      return new Response(status, body, JSON);
    }

    /** Exactly this type: the app's Retrofit 1 error handling reads an error body only under "application/json". */
    static final String JSON = "application/json";

    /** 200 with no body: for interfaces that return nothing (Retrofit 1 Void/Response, Retrofit 2 Unit). */
    public static Response empty() {
      return new Response(200, null, JSON);
    }

    /** 204 No Content: for calls whose client checks for exactly that status. */
    public static Response noContent() {
      return new Response(204, null, JSON);
    }

    public static Response bytes(byte[] body, String contentType) {
      return new Response(200, body, contentType);
    }
  }
}

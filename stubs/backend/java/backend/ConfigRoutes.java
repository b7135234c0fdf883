/* Backend stand-in (see Backend.java): remote config, feature-flag datafile, error-reporter deliveries, device tokens. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

final class ConfigRoutes {
  private ConfigRoutes() {
  }

  static void register(Backend backend) {
    // The app's flags (RemoteConfigRetrofitService): by customer number once the app knows it, else by the country
    // saved at login (none before the first login). Seed: config.flags by country code, "default" for the rest.
    backend.route("GET", "api/v1/config", request -> {
      JsonObject flags = backend.state.getAsJsonObject("config").getAsJsonObject("flags");
      String country = request.query("country");
      String customerNumber = request.query("customerNumber");
      if (customerNumber != null) {
        country = null;
        JsonObject customer = null;
        for (Map.Entry<String, JsonElement> entry : backend.state.getAsJsonObject("customers").entrySet()) {
          JsonObject candidate = entry.getValue().getAsJsonObject();
          if (candidate.has("customerId") && customerNumber.equals(candidate.get("customerId").getAsString())) {
            customer = candidate;
          }
        }
        if (customer == null) {
          throw new Backend.Failure(404, Backend.error(404, "no customer " + customerNumber));
        }
        country = customer.get("countryCode").getAsString();
      }
      return Backend.Response.json(flags.has(String.valueOf(country)) ? flags.get(country) : flags.get("default"));
    });

    // The feature-flag SDK's datafile (Optimizely, DatafileConfig: <host>/datafiles/<sdk key>.json), built from
    // config.optimizely: the SDK key it is served under and each flag's state and variables.
    backend.route("GET", "datafiles/{file}", request -> {
      JsonObject optimizely = backend.state.getAsJsonObject("config").getAsJsonObject("optimizely");
      if (!request.path("file").equals(optimizely.get("sdkKey").getAsString() + ".json")) {
        throw new Backend.Failure(404, Backend.error(404, "no datafile " + request.path("file")));
      }
      return Backend.Response.json(datafile(optimizely.getAsJsonObject("flags")));
    });

    // The error reporter's deliveries (Bugsnag's notify and sessions endpoints): logged.
    backend.route("POST", "bugsnag/notify", request -> {
      for (JsonElement event : request.json().getAsJsonArray("events")) {
        JsonObject error = event.getAsJsonObject().getAsJsonArray("exceptions").get(0).getAsJsonObject();
        backend.log("error report: " + error.get("errorClass").getAsString() + ": "
            + (error.get("message").isJsonNull() ? "" : error.get("message").getAsString()));
      }
      return Backend.Response.status(202, new JsonObject());
    });
    // A device's new push token (RefreshDeviceTokenWorker): the Base64 payload {devicePublicId, deviceToken}, signed
    // (SHA512withRSA) with the key of the device a login registered (PUT /v2/customer/profile); no session needed.
    backend.route("PUT", "v1/customers/device/refresh", request -> {
      JsonObject body = request.json();
      String payload = body.get("payload").getAsString();
      JsonObject update = JsonParser.parseString(
          new String(Base64.getDecoder().decode(payload), StandardCharsets.UTF_8)).getAsJsonObject();
      String deviceId = update.get("devicePublicId").getAsString();
      for (Map.Entry<String, JsonElement> entry : backend.state.getAsJsonObject("customers").entrySet()) {
        JsonObject devices = entry.getValue().getAsJsonObject().getAsJsonObject("devices");
        JsonObject device = devices == null || !devices.has(deviceId) ? null : devices.getAsJsonObject(deviceId);
        if (device != null && !device.get("encodedPublicKey").isJsonNull()) {
          Signature verifier = Signature.getInstance("SHA512withRSA");
          verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
              new X509EncodedKeySpec(Base64.getDecoder().decode(device.get("encodedPublicKey").getAsString()))));
          verifier.update(payload.getBytes(StandardCharsets.UTF_8));
          if (!verifier.verify(Base64.getDecoder().decode(body.get("signature").getAsString()))) {
            throw new Backend.Failure(400, Backend.error(400, "The signature isn't the device's"));
          }
          device.add("deviceToken", update.get("deviceToken"));
          backend.log("device token of " + entry.getKey() + "'s device " + deviceId + ": " + update.get("deviceToken"));
          return Backend.Response.noContent();
        }
      }
      throw new Backend.Failure(404, Backend.error(404, "no device " + deviceId));
    });
    backend.route("POST", "bugsnag/sessions", request -> {
      JsonElement sessions = request.json().get("sessions");
      backend.log("error reporter sessions: " + (sessions == null ? 0 : sessions.getAsJsonArray().size()));
      return Backend.Response.status(202, new JsonObject());
    });
  }

  /**
   * A datafile the SDK parses (version 4): each flag a feature with one rollout rule for everyone, whose variation
   * is on or off as seeded; its variables (string, integer, boolean, double by their JSON value) keep the seeded
   * values as defaults. No experiments, events or audiences: nothing is sent back.
   */
  static JsonObject datafile(JsonObject flags) {
    JsonArray features = new JsonArray();
    JsonArray rollouts = new JsonArray();
    int id = 1;
    for (Map.Entry<String, JsonElement> flag : flags.entrySet()) {
      JsonObject seeded = flag.getValue().getAsJsonObject();
      String featureId = String.valueOf(id++);
      String rolloutId = String.valueOf(id++);
      String ruleId = String.valueOf(id++);
      String variationId = String.valueOf(id++);
      JsonArray variables = new JsonArray();
      JsonArray values = new JsonArray();
      JsonObject seededVariables = seeded.has("variables") ? seeded.getAsJsonObject("variables") : new JsonObject();
      for (Map.Entry<String, JsonElement> variable : seededVariables.entrySet()) {
        String variableId = String.valueOf(id++);
        JsonElement value = variable.getValue();
        String type = !value.getAsJsonPrimitive().isNumber() ? (value.getAsJsonPrimitive().isBoolean() ? "boolean" : "string")
            : value.getAsString().contains(".") ? "double" : "integer";
        variables.add(object("id", variableId, "key", variable.getKey(), "type", type, "defaultValue", value.getAsString()));
        values.add(object("id", variableId, "value", value.getAsString()));
      }
      JsonObject feature = object("id", featureId, "key", flag.getKey(), "rolloutId", rolloutId);
      feature.add("experimentIds", new JsonArray());
      feature.add("variables", variables);
      features.add(feature);

      JsonObject variation = object("id", variationId, "key", seeded.get("enabled").getAsBoolean() ? "on" : "off");
      variation.addProperty("featureEnabled", seeded.get("enabled").getAsBoolean());
      variation.add("variables", values);
      JsonObject rule = object("id", ruleId, "key", ruleId, "status", "Running", "layerId", rolloutId);
      rule.add("audienceIds", new JsonArray());
      rule.add("forcedVariations", new JsonObject());
      rule.add("variations", array(variation));
      JsonObject everyone = object("entityId", variationId);
      everyone.addProperty("endOfRange", 10000);
      rule.add("trafficAllocation", array(everyone));
      JsonObject rollout = object("id", rolloutId);
      rollout.add("experiments", array(rule));
      rollouts.add(rollout);
    }
    JsonObject datafile = object("version", "4", "projectId", "1", "accountId", "1", "revision", "1");
    datafile.addProperty("anonymizeIP", true);
    datafile.addProperty("botFiltering", false);
    datafile.addProperty("sendFlagDecisions", false);
    for (String empty : new String[] {"attributes", "audiences", "typedAudiences", "events", "experiments", "groups"}) {
      datafile.add(empty, new JsonArray());
    }
    datafile.add("featureFlags", features);
    datafile.add("rollouts", rollouts);
    return datafile;
  }

  private static JsonObject object(String... pairs) {
    JsonObject object = new JsonObject();
    for (int i = 0; i < pairs.length; i += 2) {
      object.addProperty(pairs[i], pairs[i + 1]);
    }
    return object;
  }

  private static JsonArray array(JsonElement element) {
    JsonArray array = new JsonArray();
    array.add(element);
    return array;
  }
}

/*
 * Stand-in endpoints of the services the app's older start and sign-in screens call on fixed
 * hosts (not the real services), reached under /directory/hosts/<host>/ (the LOCAL environment's
 * lhdFixedHostsLink): the registration service's form login, which checks the email and password
 * against stubs/server/data/older/accounts.json and answers in the service's JSON with its session
 * cookies, the profile of the user a session cookie was issued to in this run, and the version file
 * the older start screen reads (stubs/server/data/older/ver.xml, in the format VerXmlParser parses).
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class OlderStartEndpoints implements StandInServer.Endpoints {

    private static final String HOSTS = "/directory/hosts/";
    private static final Pattern AUTH_COOKIE = Pattern.compile("WBMD_AUTH=([^;\\s]+)");

    private final JsonArray accounts = JsonParser.parseString(StandInServer.data("older/accounts.json"))
            .getAsJsonObject().getAsJsonArray("accounts");
    /** Session token to the email it was issued for, in this run. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** The start part of the running server, for the parts that keep data per signed-in user. */
    private static volatile OlderStartEndpoints current;

    /** The email of the user a Cookie header's session was issued to in this run, or null. */
    static String userOf(String cookie) {
        OlderStartEndpoints start = current;
        Matcher m = AUTH_COOKIE.matcher(cookie == null ? "" : cookie);
        return start != null && m.find() ? start.sessions.get(m.group(1)) : null;
    }

    @Override
    public void register(StandInServer server) {
        current = this;
        for (String host : new String[]{"regapi.medsite.example", "regapi.perf.medsite.example"}) {
            server.handle(HOSTS + host + "/regapi.svc/json/login", this::login);
        }
        server.handle(HOSTS + "regapi.beltenex.com/regapi.svc/json2/user", this::user);
        server.handle(HOSTS + "img.medsite.example/app-updates/android/ver.xml",
                request -> StandInServer.Response.xml(StandInServer.data("older/ver.xml")));
    }

    /** POST username=&password=&rememberme=&appid= (a form). */
    private StandInServer.Response login(StandInServer.Request request) {
        Map<String, String> form = StandInServer.Request.parseForm(request.body);
        String email = form.getOrDefault("username", "");
        JsonObject account = find(email);
        JsonObject d = new JsonObject();
        d.addProperty("__type", "LoginResponse");
        if (account == null || !account.get("password").getAsString().equals(form.get("password"))) {
            d.addProperty("stat", "fail");
            d.addProperty("code", 1);
            JsonObject data = new JsonObject();
            data.addProperty("__type", "LoginError");
            data.addProperty("errors", "invalid_credentials");
            data.addProperty("msg", "The email address or password you entered is incorrect.");
            d.add("data", data);
            return StandInServer.Response.json(wrap(d));
        }
        d.addProperty("stat", "ok");
        d.addProperty("code", 0);
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.get("email").getAsString());
        return StandInServer.Response.json(wrap(d))
                .header("Set-Cookie", "WBMD_AUTH=" + token + "; path=/")
                .header("Set-Cookie", "WBMD_MB9=" + Integer.toHexString(email.toLowerCase().hashCode()).toUpperCase() + "; path=/");
    }

    /** GET with the session cookie: the user's profile. */
    private StandInServer.Response user(StandInServer.Request request) {
        String email = userOf(request.header("cookie"));
        if (email == null) {
            return StandInServer.Response.status(401, "no session");
        }
        JsonObject info = new JsonObject();
        info.addProperty("userNameField", email);
        JsonArray userinfo = new JsonArray();
        userinfo.add(info);
        JsonObject data = new JsonObject();
        data.add("userinfo", userinfo);
        JsonObject body = new JsonObject();
        body.add("data", data);
        return StandInServer.Response.json(body.toString());
    }

    private JsonObject find(String email) {
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("email").getAsString().equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    private static String wrap(JsonObject d) {
        JsonObject body = new JsonObject();
        body.add("d", d);
        return body.toString();
    }
}

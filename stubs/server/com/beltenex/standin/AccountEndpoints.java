/*
 * Stand-in for the sign-in service (not the real one): accounts, auth codes, tokens, the user
 * profile, profile edits, the profile photo and newsletter subscriptions, kept in memory for the
 * run. Accounts start from stubs/server/data/account/users.json; an account registered here can
 * sign in with its password, a wrong password gets the error message the app shows.
 */
package com.beltenex.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class AccountEndpoints implements StandInServer.Endpoints {

    /** Path prefixes, as the LOCAL environment names them. */
    static final String AUTH = "/account/auth";
    static final String REGISTER = "/account/register";
    static final String TOKEN = "/account/token";
    static final String PROFILE = "/account/profile";
    static final String USER_DATA = "/account/user-data/user";
    static final String REG_API = "/account/secure/";
    static final String UPDATE_USER = "/account/profile-update/updateuser";
    static final String EMAIL_API = "/account/email/";
    static final String PHOTO_UPLOAD = "/account/photo/private/";
    static final String PHOTOS = "/account/photos/";
    static final String NEWSLETTERS = "/newsletters/user/";
    static final String NEWSLETTERS_SUBSCRIBE = "/newsletters/subscribe/subscribe2";

    static final String WRONG_CREDENTIALS = "The email or password you entered is incorrect.";

    private static final class User {
        String userId, guid, personId, email, password, dob = "", photo = "";
        int gender;
        boolean emailVerified;
    }

    private final AtomicInteger ids = new AtomicInteger(100000001);
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, User> codes = new LinkedHashMap<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final Map<String, User> refreshTokens = new LinkedHashMap<>();
    /** Newsletter id to status ("1" subscribed, "0" unsubscribed), by lower-case email. */
    private final Map<String, Map<String, String>> subscriptions = new LinkedHashMap<>();

    /** The accounts of the running server, for the parts that keep data per signed-in user. */
    private static volatile AccountEndpoints current;

    /** The id of the user an access token was issued to, or null for a token it did not issue. */
    static String userIdOf(String accessToken) {
        AccountEndpoints accounts = current;
        if (accounts == null) return null;
        synchronized (accounts) {
            User user = accounts.tokens.get(accessToken);
            return user == null ? null : user.userId;
        }
    }

    @Override
    public void register(StandInServer server) {
        current = this;
        synchronized (this) {
            usersByEmail.clear();
            codes.clear();
            tokens.clear();
            refreshTokens.clear();
            subscriptions.clear();
        }
        for (JsonElement e : JsonParser.parseString(StandInServer.data("account/users.json")).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            User user = newUser(o.get("email").getAsString(), o.get("password").getAsString());
            user.gender = o.get("gender").getAsInt();
            user.dob = o.get("dob").getAsString();
            user.emailVerified = true;
            for (JsonElement id : o.getAsJsonArray("subscriptions")) {
                subscriptionsOf(user.email).put(id.getAsString(), "1");
            }
        }
        server.handle(AUTH, this::auth);
        server.handle(REGISTER, this::register);
        server.handle(TOKEN, this::token);
        server.handle(PROFILE, this::profile);
        server.handle(USER_DATA, this::userData);
        server.handle(REG_API + "updatepassword", this::updatePassword);
        server.handle(REG_API + "updatephoto", this::updatePhoto);
        server.handle(UPDATE_USER, this::updateUser);
        server.handle(EMAIL_API + "UpdateEmailAddress", this::updateEmail);
        server.handle(EMAIL_API + "SendVerificationEmail", this::sendVerification);
        server.handle(PHOTO_UPLOAD, request -> uploadPhoto(server, request));
        server.handle(NEWSLETTERS + "GetUserSubscriptions", this::userSubscriptions);
        server.handle(NEWSLETTERS + "Unsubscribe", this::unsubscribe);
        server.handle(NEWSLETTERS_SUBSCRIBE, this::subscribe);
    }

    private synchronized User newUser(String email, String password) {
        User user = new User();
        user.userId = String.valueOf(ids.getAndIncrement());
        user.personId = "P" + user.userId;
        user.guid = UUID.randomUUID().toString();
        user.email = email;
        user.password = password;
        usersByEmail.put(email.toLowerCase(), user);
        return user;
    }

    private synchronized Map<String, String> subscriptionsOf(String email) {
        return subscriptions.computeIfAbsent(email.toLowerCase(), k -> new LinkedHashMap<>());
    }

    private synchronized User byUserId(String userId) {
        for (User user : usersByEmail.values()) {
            if (user.userId.equals(userId)) return user;
        }
        return null;
    }

    private synchronized User bearer(StandInServer.Request request) {
        String auth = request.header("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
    }

    /** The auth-code answer: {"d":{"data":{"authcode":...}}}, or the message in "msg". */
    private static StandInServer.Response authCodeAnswer(String code, String message) {
        JsonObject data = new JsonObject();
        data.add("authcode", code == null ? JsonNull.INSTANCE : new JsonPrimitive(code));
        if (message != null) data.addProperty("msg", message);
        JsonObject d = new JsonObject();
        d.add("data", data);
        JsonObject root = new JsonObject();
        root.add("d", d);
        return StandInServer.Response.json(root.toString());
    }

    private synchronized String issueCode(User user) {
        String code = UUID.randomUUID().toString();
        codes.put(code, user);
        return code;
    }

    private StandInServer.Response auth(StandInServer.Request request) {
        Map<String, String> form = StandInServer.Request.parseForm(request.body);
        User user;
        synchronized (this) {
            user = usersByEmail.get(form.getOrDefault("username", "").toLowerCase());
        }
        if (user == null || !user.password.equals(form.get("password"))) {
            return authCodeAnswer(null, WRONG_CREDENTIALS);
        }
        return authCodeAnswer(issueCode(user), null);
    }

    private StandInServer.Response register(StandInServer.Request request) {
        Map<String, String> form = StandInServer.Request.parseForm(request.body);
        String email = form.getOrDefault("email_address", "");
        String password = form.getOrDefault("password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return authCodeAnswer(null, "Please enter a valid email address.");
        }
        if (!"1".equals(form.get("tern_condition_accept")) || !"1".equals(form.get("privacy_policy_accept"))) {
            return authCodeAnswer(null, "Please accept the terms and the privacy policy.");
        }
        if (password.length() < 8) {
            return authCodeAnswer(null, "Password should be at least 8 characters long");
        }
        User user;
        synchronized (this) {
            if (usersByEmail.containsKey(email.toLowerCase())) {
                return authCodeAnswer(null, "An account already exists for this email address.");
            }
            user = newUser(email, password);
            user.dob = form.getOrDefault("dtob", "");
            user.gender = genderCode(form.get("gender"));
        }
        return authCodeAnswer(issueCode(user), null);
    }

    private static int genderCode(String gender) {
        if ("Male".equalsIgnoreCase(gender)) return 1;
        if ("Female".equalsIgnoreCase(gender)) return 2;
        return 0;
    }

    private StandInServer.Response token(StandInServer.Request request) {
        Map<String, String> form = StandInServer.Request.parseForm(request.body);
        User user;
        synchronized (this) {
            if ("refresh_token".equals(form.get("grant_type"))) {
                user = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            } else {
                user = codes.remove(form.getOrDefault("code", ""));
            }
        }
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("error", "invalid_grant");
            return StandInServer.Response.json(answer.toString());
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        synchronized (this) {
            tokens.put(access, user);
            refreshTokens.put(refresh, user);
        }
        answer.addProperty("access_token", access);
        answer.addProperty("token_type", "Bearer");
        // expires_in announces a one-hour lifetime, yet tokens here are never dropped or checked
        // for age, so an access token keeps working for the whole run.
        answer.addProperty("expires_in", 3600);
        answer.addProperty("refresh_token", refresh);
        return StandInServer.Response.json(answer.toString());
    }

    private static String[] dobParts(User user) {
        String[] parts = user.dob.split("/");
        return parts.length == 3 ? parts : new String[]{"", "", ""};
    }

    /** The user profile: "data" holds the profile JSON as a string. */
    private StandInServer.Response profile(StandInServer.Request request) {
        User user = bearer(request);
        if (user == null) return StandInServer.Response.status(401, "invalid token");
        JsonObject profile = new JsonObject();
        String[] dob = dobParts(user);
        synchronized (this) {
            profile.addProperty("UserId", user.userId);
            profile.addProperty("Month", dob[0]);
            profile.addProperty("Day", dob[1]);
            profile.addProperty("Year", dob[2]);
            profile.addProperty("Gender", user.gender);
        }
        JsonObject data = new JsonObject();
        data.addProperty("UserGuid", user.guid);
        data.addProperty("EncryptedGuid", user.guid.toUpperCase());
        data.add("Profile", profile);
        JsonArray accounts = new JsonArray();
        JsonObject account = new JsonObject();
        synchronized (this) {
            account.addProperty("EmailAddress", user.email);
            data.addProperty("EmailVerified", user.emailVerified);
        }
        accounts.add(account);
        data.add("EmailAccounts", accounts);
        JsonObject root = new JsonObject();
        root.addProperty("data", data.toString());
        return StandInServer.Response.json(root.toString());
    }

    private StandInServer.Response userData(StandInServer.Request request) {
        User user = bearer(request);
        if (user == null) return StandInServer.Response.status(401, "invalid token");
        JsonObject person = new JsonObject();
        String[] dob = dobParts(user);
        synchronized (this) {
            person.addProperty("personIdField", user.personId);
            person.addProperty("photoField", user.photo);
            person.addProperty("emailAddressField", user.email);
            person.addProperty("genderField", user.gender);
            person.addProperty("mOBField", dob[0]);
            person.addProperty("dOBField", dob[1]);
            person.addProperty("yOBField", dob[2]);
        }
        JsonObject info = new JsonObject();
        info.addProperty("userIdField", user.userId);
        info.addProperty("userGuidField", user.guid);
        info.addProperty("userNameField", user.email);
        info.add("personField", person);
        JsonArray infos = new JsonArray();
        infos.add(info);
        JsonObject data = new JsonObject();
        data.addProperty("__type", "UserInfo");
        data.add("userinfo", infos);
        JsonObject root = new JsonObject();
        root.addProperty("code", 1);
        root.add("data", data);
        root.addProperty("stat", "success");
        return StandInServer.Response.json(root.toString());
    }

    private static StandInServer.Response stat(boolean success, String message) {
        JsonObject root = new JsonObject();
        root.addProperty("code", success ? 1 : 0);
        if (message == null) root.add("data", JsonNull.INSTANCE);
        else root.addProperty("data", message);
        root.addProperty("stat", success ? "success" : "fail");
        return StandInServer.Response.json(root.toString());
    }

    private StandInServer.Response updatePassword(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        User user = byUserId(body.get("user_id").getAsString());
        synchronized (this) {
            if (user == null || !user.password.equals(body.get("old_password").getAsString())) {
                return stat(false, "The current password is incorrect.");
            }
            user.password = body.get("new_password").getAsString();
        }
        return stat(true, null);
    }

    private StandInServer.Response updateUser(StandInServer.Request request) {
        User user = bearer(request);
        boolean ok = user != null;
        if (ok) {
            Map<String, String> form = StandInServer.Request.parseForm(request.body);
            synchronized (this) {
                if (form.containsKey("gender")) user.gender = genderCode(form.get("gender"));
                if (form.containsKey("dtob")) user.dob = form.get("dtob");
            }
        }
        JsonObject d = new JsonObject();
        d.addProperty("code", ok ? 1 : 0);
        d.add("data", JsonNull.INSTANCE);
        d.addProperty("stat", ok ? "success" : "fail");
        d.addProperty("__type", "UpdateUserResponse");
        JsonObject root = new JsonObject();
        root.add("d", d);
        return ok ? StandInServer.Response.json(root.toString()) : StandInServer.Response.status(401, root.toString());
    }

    private static StandInServer.Response envelope() {
        return StandInServer.Response.json(
                "{\"s:Envelope\":{\"s:Body\":[{\"UpdateEmailAddressResponse\":[\"true\"]}]}}");
    }

    private StandInServer.Response updateEmail(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        String email = body.get("EmailAddress").getAsString();
        synchronized (this) {
            User user = byUserId(body.get("UserId").getAsString());
            if (user == null) return StandInServer.Response.status(404, "no such user");
            User other = usersByEmail.get(email.toLowerCase());
            if (other != null && other != user) return StandInServer.Response.status(409, "email taken");
            usersByEmail.remove(user.email.toLowerCase());
            Map<String, String> subs = subscriptions.remove(user.email.toLowerCase());
            user.email = email;
            user.emailVerified = false;
            usersByEmail.put(email.toLowerCase(), user);
            if (subs != null) subscriptions.put(email.toLowerCase(), subs);
        }
        return envelope();
    }

    private StandInServer.Response sendVerification(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        return byUserId(body.get("UserId").getAsString()) == null
                ? StandInServer.Response.status(404, "no such user") : envelope();
    }

    /** private/{USER_ID}/webmdapp/{PERSON_ID}/profile/{PICTURE_NAME}, multipart part photoFile. */
    private StandInServer.Response uploadPhoto(StandInServer server, StandInServer.Request request) {
        User user = bearer(request);
        String[] path = request.path.substring(PHOTO_UPLOAD.length()).split("/");
        if (user == null || path.length != 5 || !path[0].equals(user.userId)
                || !request.body.contains("name=\"photoFile\"")) {
            return StandInServer.Response.status(403, "upload refused");
        }
        String name = path[4];
        String url = server.baseUrl() + PHOTOS + user.userId + "/" + name;
        JsonObject data = new JsonObject();
        data.addProperty("_id", UUID.randomUUID().toString());
        data.addProperty("Name", name);
        data.addProperty("OwnerId", user.userId);
        data.addProperty("Parent", path[2]);
        data.addProperty("MimeType", "image/jpeg");
        data.addProperty("SizeBytes", request.body.length());
        data.addProperty("Type", "profile");
        data.addProperty("Url", url);
        data.addProperty("ExternalUrl", url);
        JsonObject root = new JsonObject();
        root.addProperty("code", 1);
        root.add("data", data);
        root.addProperty("status", "success");
        return StandInServer.Response.json(root.toString());
    }

    private StandInServer.Response updatePhoto(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        synchronized (this) {
            User user = byUserId(body.get("user_id").getAsString());
            if (user == null || !user.personId.equals(body.get("person_id").getAsString())) {
                return stat(false, "no such person");
            }
            user.photo = body.get("photo_url").getAsString();
        }
        return stat(true, null);
    }

    private StandInServer.Response userSubscriptions(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        User user = byUserId(body.get("UserId").getAsString());
        JsonArray list = new JsonArray();
        if (user != null) {
            synchronized (this) {
                for (Map.Entry<String, String> e : subscriptionsOf(user.email).entrySet()) {
                    JsonObject s = new JsonObject();
                    s.addProperty("MessageId", e.getKey());
                    s.addProperty("NewsletterId", e.getKey());
                    s.addProperty("Status", e.getValue());
                    s.addProperty("UserID", user.userId);
                    s.addProperty("UserGUID", user.guid);
                    s.addProperty("SubscriptionVendor", "App");
                    s.addProperty("SubscriptionPublisher", "App");
                    s.addProperty("IsArchive", "0");
                    list.add(s);
                }
            }
        }
        JsonObject root = new JsonObject();
        root.add("UserSyncSubscription", list);
        return StandInServer.Response.json(root.toString());
    }

    private StandInServer.Response unsubscribe(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        subscriptionsOf(body.get("EmailAddress").getAsString()).put(body.get("NLID").getAsString(), "0");
        JsonObject root = new JsonObject();
        root.addProperty("code", 1);
        root.addProperty("data", "");
        root.addProperty("msg", "");
        root.addProperty("stat", "success");
        return StandInServer.Response.json(root.toString());
    }

    private StandInServer.Response subscribe(StandInServer.Request request) {
        JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
        String email = body.get("Email").getAsString();
        String ids = body.getAsJsonObject("NLRequest").get("NLIDS").getAsString();
        JsonObject root = new JsonObject();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || ids.isEmpty()) {
            root.addProperty("code", 0);
            root.addProperty("msg", "Email address and newsletter ids are required.");
            root.addProperty("stat", "fail");
            return StandInServer.Response.json(root.toString());
        }
        boolean registered;
        synchronized (this) {
            for (String id : ids.split(",")) subscriptionsOf(email).put(id.trim(), "1");
            registered = usersByEmail.containsKey(email.toLowerCase());
        }
        root.addProperty("code", 1);
        root.addProperty("hash", Integer.toHexString(email.toLowerCase().hashCode()));
        root.addProperty("msg", "");
        root.addProperty("stat", "success");
        root.addProperty("subscriberKey", email.toLowerCase());
        root.addProperty("usertype", registered ? "registered" : "anonymous");
        return StandInServer.Response.json(root.toString());
    }
}

/*
 * Rewrites the fixed service URLs to the local server while the LOCAL environment is chosen.
 * Callers either pass a URL through resolve or send requests through the OkHttp client from
 * client(), whose interceptor calls resolve. The resolve(String) form and the interceptor use the
 * static context that remember stores, which resolve(Context, String) also refreshes. Until some
 * context has been remembered, those calls return every URL unchanged.
 */
package com.welrafen.wbmddirectory.util;

import android.content.Context;
import android.net.Uri;
import android.preference.PreferenceManager;

import beltenex.com.environmentswitcher.Constants;
import beltenex.com.environmentswitcher.EnvironmentManager;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The directory code names fixed hosts (the directory and ratings services, the sponsorship
 * script). While the chosen server environment is LOCAL (the setting EnvironmentManager reads),
 * they are reached on that environment's server instead, as its link lhdFixedHostsLink followed by
 * the host and path (https://host/path?q becomes &lt;link&gt;host/path?q); in any other environment the
 * URL is used as written.
 */
public final class DirectoryHosts {

    private static final String LOCAL = "LOCAL";

    private static Context sContext;

    private DirectoryHosts() {
    }

    /**
     * Keeps the application context for the calls that have none (resolve(String), client()).
     */
    public static void remember(Context context) {
        if (context != null) {
            // Stores the application context when there is one, so that the static field does not
            // hold on to an Activity. The given context is used only when getApplicationContext
            // returns null.
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static String resolve(String url) {
        return resolve(sContext, url);
    }

    public static String resolve(Context context, String url) {
        // Without a context the environment setting cannot be read, so the URL is used as written.
        if (context == null || url == null) {
            return url;
        }
        remember(context);
        String environment = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(Constants.pref_switcher_option, EnvironmentManager.DEFAULT_ENVIRONMENT);
        if (!LOCAL.equals(environment)) {
            return url;
        }
        String base = EnvironmentManager.getInstance(context).getRequestLink("lhdFixedHostsLink");
        String host = Uri.parse(url).getHost();
        // If the URL already points at the local server's host, it is not rewritten again. This
        // makes resolve(resolve(url)) equal resolve(url). A base or host that cannot be parsed
        // also leaves the URL alone.
        if (base == null || host == null || host.equals(Uri.parse(base).getHost())) {
            return url;
        }
        return base + url.substring(url.indexOf(host));
    }

    /**
     * An OkHttp client whose requests go through resolve.
     */
    public static OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String url = request.url().toString();
            String resolved = resolve(url);
            // A new request is built only when resolve changed the URL; otherwise the original
            // request goes on untouched.
            return chain.proceed(url.equals(resolved) ? request : request.newBuilder().url(resolved).build());
        }).build();
    }
}

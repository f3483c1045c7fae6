/*
 * Rewrites weather service URLs for the local server environment. It does this both on demand and
 * as an OkHttp interceptor that applies the same rule to every request.
 */
package com.beltenex.wbmdallergytracker.network

import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager

import beltenex.com.environmentswitcher.Constants
import beltenex.com.environmentswitcher.EnvironmentManager

import okhttp3.Interceptor

/**
 * The weather service is outside and the code names its fixed host (AccuWeatherService.BASE_URL).
 * While the chosen server environment is LOCAL (the setting EnvironmentManager reads), its calls
 * go to that environment's server instead, as its link weatherHostsLink followed by the host and
 * path (https://host/path?q becomes <link>host/path?q); in any other environment the URL is used
 * as written.
 */
object WeatherHosts {

    fun resolve(context: Context, url: String): String {
        // Read on every call, so a change of environment takes effect on the next request.
        val environment = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(Constants.pref_switcher_option, EnvironmentManager.DEFAULT_ENVIRONMENT)
        if (environment != "LOCAL") {
            return url
        }
        val base = EnvironmentManager.getInstance(context).getRequestLink("weatherHostsLink")
        val host = Uri.parse(url).host
        // Without a configured link or a parsable host, the URL passes through unchanged.
        if (base == null || host == null) {
            return url
        }
        // indexOf finds the first occurrence of the host. Everything from there on, including the
        // path and query, is kept, and the scheme is dropped.
        return base + url.substring(url.indexOf(host))
    }

    /**
     * Sends each request of a client to the URL resolve gives for it.
     */
    fun interceptor(context: Context): Interceptor {
        // The application context is kept, so the interceptor does not hold on to an activity.
        val appContext = context.applicationContext ?: context
        return Interceptor { chain ->
            val request = chain.request()
            val url = request.url.toString()
            val resolved = resolve(appContext, url)
            // When nothing changed, the original request goes on untouched instead of being
            // rebuilt.
            chain.proceed(if (url == resolved) request else request.newBuilder().url(resolved).build())
        }
    }
}

/*
 * Holds the app-wide ad configuration as a process singleton and wires the library's shared
 * services into Koin. configure builds the settings object, publishes it as shared, replaces any
 * running Koin context with one module of singletons, then fills eventListeners in a fixed order.
 * Other code reads shared, or sharedOrNull when it may run before configure.
 */
package com.welrafen.ads.manager

import android.app.Application
import android.content.Context
import com.welrafen.ads.IAdConversions
import com.welrafen.ads.appearance.AdSupportedApp
import com.welrafen.ads.appsupport.AdAppSupport
import com.welrafen.ads.debug.AdDebugBinder
import com.welrafen.ads.debug.AdDebugBinderImpl
import com.welrafen.ads.debug.AdDebugInfoManager
import com.welrafen.ads.debug.AdDebugger
import com.welrafen.ads.manager.worker.AppEventWorker
import com.welrafen.ads.manager.worker.BannerAdWorker
import com.welrafen.ads.manager.worker.BlockerSizeWorker
import com.welrafen.ads.manager.worker.NativeAdWorker
import com.welrafen.ads.manager.worker.SizeOverrideWorker
import com.welrafen.ads.metric.MetricManager
import com.welrafen.ads.webview.WebViewHelper
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The ad library's set-up, made once by the app's Application (configure) and read everywhere as
 * AdSettings.shared.
 */
class AdSettings private constructor(
    val context: Application,
    val isDebug: Boolean,
    val isPrivacyOptedIn: Boolean,
    val appType: AdSupportedApp,
    val adConversions: IAdConversions?,
    val adAppSupport: AdAppSupport
) {

    /** Told every step of every request, in this order; the debugger only in debug mode. */
    internal lateinit var eventListeners: List<IAdManagerEventListener>
        /**
         * Only configure assigns it, after Koin has started. Reading it before configure throws,
         * since it is lateinit.
         */
        private set

    companion object {
        /**
         * With JvmStatic, Java callers reach it as a static getter on AdSettings.
         */
        @JvmStatic
        lateinit var shared: AdSettings
            private set

        /**
         * Gives null instead of the exception lateinit shared throws, so code that may run before
         * configure can check first.
         */
        internal val sharedOrNull: AdSettings?
            get() = if (::shared.isInitialized) shared else null

        /**
         * Sets up the library for the app. In debug mode every request is kept for the ad debug
         * screens and debugSetup runs (the app turns on WebView debugging there).
         */
        @JvmStatic
        fun configure(
            application: Application,
            isDebug: Boolean,
            isPrivacyOptedIn: Boolean,
            appType: AdSupportedApp,
            adConversions: IAdConversions?,
            adAppSupport: AdAppSupport,
            debugSetup: () -> Unit
        ) {
            val settings = AdSettings(application, isDebug, isPrivacyOptedIn, appType, adConversions, adAppSupport)
            // Published before Koin starts and the listeners are built, so anything that reads
            // shared during those steps already sees this instance.
            shared = settings
            // Koin single definitions are created once, on first lookup, and kept for the
            // context's life. The settings instance itself is registered, so injected code gets
            // the same object as shared.
            val adsModule = module {
                single<Context> { application }
                single { settings }
                single { ActivityProvider(application) }
                single { WebViewHelper() }
                single<AdDebugBinder> { AdDebugBinderImpl() }
                single { AdDebugInfoManager() }
                single { AdDebugger.instance }
                single { MetricManager() }
            }
            // startKoin fails when a Koin context already exists, so a second configure call stops
            // the old context first and drops its singletons.
            if (GlobalContext.getOrNull() != null) stopKoin()
            startKoin { modules(adsModule) }
            // listOfNotNull removes the null left when isDebug is false, so in release builds the
            // list starts at SizeOverrideWorker.
            settings.eventListeners = listOfNotNull(
                if (isDebug) AdDebugger.instance else null,
                SizeOverrideWorker(),
                BlockerSizeWorker(),
                AppEventWorker(),
                NativeAdWorker(),
                BannerAdWorker()
            )
            // Runs last, after Koin and the listeners are in place.
            if (isDebug) debugSetup()
        }
    }
}

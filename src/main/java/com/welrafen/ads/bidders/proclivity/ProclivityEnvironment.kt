/*
 * Maps each service environment to its base URL. Every URL ends with a slash, as Retrofit requires
 * of a base URL.
 */
package com.welrafen.ads.bidders.proclivity

enum class ProclivityEnvironment(val env: String) {
    PROD("https://api.adservices.example/"),
    QA00("https://api.qa00.adservices.example/"),
    QA01("https://api.qa01.adservices.example/"),
    QA02("https://api.qa02.adservices.example/"),
    DEV01("https://api.dev01.adservices.example/"),
    PERF("https://api.perf.adservices.example/")
}

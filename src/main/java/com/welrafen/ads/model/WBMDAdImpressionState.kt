/*
 * A three-step state, held for each request in its impressionStateFlow.
 */
package com.welrafen.ads.model

/**
 * The manual impression of one request: None until a handler takes it, Recorded once counted.
 */
enum class WBMDAdImpressionState {
    None,
    Processing,
    Recorded
}

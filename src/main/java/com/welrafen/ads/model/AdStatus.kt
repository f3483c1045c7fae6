/*
 * The load state of a container. loaded and failed are the two outcomes.
 */
package com.welrafen.ads.model

/**
 * Where an ad container stands: none and needsLoading ask for a load, loading waits for the answer.
 */
enum class AdStatus {
    none,
    needsLoading,
    loading,
    loaded,
    failed
}

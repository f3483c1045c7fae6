/*
 * Declares an empty final class with no fields or methods.
 */
package com.welrafen.wbmdnativearticleviewer.customviews;

public final class VideoPlayerView$$ExternalSyntheticBackport0 {
}

/*
 * Declares a compile-time string constant, which is inlined at each place it is used.
 */
package com.welrafen.wbmdnativearticleviewer.constants

const val FIRE_BASE_NEWS_LETTER_TOPICS_CONFIG = "news_letter_topics"

package com.welrafen.wbmdnativearticleviewer.model;

/**
 * Enum that tracks tool related article types.
 */

public enum RelatedArticleType {
    /**
     * NONE marks an article that is neither a tool nor a sponsored tool.
     */
    ARTICLE_TYPE_NONE,
    ARTICLE_TYPE_TOOL,
    ARTICLE_TYPE_SPONSORED_TOOL
}

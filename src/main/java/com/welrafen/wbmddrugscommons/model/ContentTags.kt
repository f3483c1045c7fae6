package com.welrafen.wbmddrugscommons.model

/**
 * A content tag of a monograph; the response's content_tags are not read into it.
 */
class ContentTags

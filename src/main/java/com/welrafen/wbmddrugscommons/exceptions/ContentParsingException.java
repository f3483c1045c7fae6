package com.welrafen.wbmddrugscommons.exceptions;

/**
 * Exception class extending Exception class
 * Exception is thrown if we can't parse content
 */

public class ContentParsingException extends Exception {

    /**
     * Keeps the underlying parse failure as the cause for callers to inspect.
     */
    public ContentParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ContentParsingException(String message) {
        super(message);
    }

}

package com.beltenex.adLibrary.exception;

/**
 * Unchecked, so isAdLibrarySetupComplete implementations may throw it without callers catching it.
 */
public class AdLibrarySetupNotCompletedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public AdLibrarySetupNotCompletedException() {
		super();
	}

	/**
	 * Constructs a new Exception with the current stack trace and the specified
	 * detail message.
	 * 
	 * @param detailMessage
	 *            the detail message for this Exception.
	 */
	public AdLibrarySetupNotCompletedException(String detailMessage) {
		super(detailMessage);
	}

}

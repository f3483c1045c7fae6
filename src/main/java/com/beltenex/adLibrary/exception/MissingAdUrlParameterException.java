package com.beltenex.adLibrary.exception;

/**
 * Unchecked, so methods can throw it without declaring it in a throws clause.
 */
public class MissingAdUrlParameterException extends RuntimeException {
	
	private static final long serialVersionUID = 1L;
	
	public MissingAdUrlParameterException(){
		super();
	}
	
	 /**
     * Constructs a new Exception with the current stack trace and the
     * specified detail message.
     *
     * @param detailMessage the detail message for this Exception.
     */
	public MissingAdUrlParameterException(String detailMessage){
		super(detailMessage);
	}

}

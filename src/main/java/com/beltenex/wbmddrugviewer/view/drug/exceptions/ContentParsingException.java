/*
 * Checked exception for content-parsing failures, built from a message and optionally an
 * underlying cause.
 */
package com.beltenex.wbmddrugviewer.view.drug.exceptions;

public class ContentParsingException extends Exception
{
	public ContentParsingException( String message, Throwable cause )
	{
		super( message, cause );
	}

	public ContentParsingException( String message )
	{
		super( message );
	}
}

/*
 * Callback contract through which a sign-in error reaches a screen as a message string.
 */
package com.beltenex.android.activity.signin;

/**
 * Handles the signin errors
 */
public interface ISignInError {

	public void displaySigninError(String errorMessage);
}

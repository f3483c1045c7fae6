/*
 * Holds one registration service reply, filled in through its setters; nothing here parses it.
 */
package com.beltenex.android.activity.webreg;

import java.util.HashMap;

/**
 * A registration service response: its HTTP code, body and the cookies it set (by name).
 */
public class ServerMessage {

	/**
	 * Zero until set. responseCookies stays null until a map is given, unlike the empty default in
	 * HttpResponseObject.
	 */
	private int code;
	private String responseData;
	private HashMap<String, String> responseCookies;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public HashMap<String, String> getResponseCookies() {
		return responseCookies;
	}

	public void setResponseCookies(HashMap<String, String> responseCookies) {
		this.responseCookies = responseCookies;
	}
}

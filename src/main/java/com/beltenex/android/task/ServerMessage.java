/*
 * A plain holder that the login reply is read into through setters; code starts at 0 and the
 * strings at null until they are set.
 */
package com.beltenex.android.task;

/**
 * The legacy login service's answer: its type, status ("ok" or "fail") and code, and for a
 * failure the data block with the errors and the message to show.
 */
public class ServerMessage {

	private String type;
	private String status;
	private int code;
	/**
	 * dataObj has no setter and is created with the message, so getDataObj never returns null and
	 * the data block is filled in place through its own setters.
	 */
	private final Data dataObj = new Data();

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public Data getDataObj() {
		return dataObj;
	}

	public static class Data {
		private String error;
		private String type;
		private String message;

		public String getError() {
			return error;
		}

		public void setError(String error) {
			this.error = error;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
	}
}

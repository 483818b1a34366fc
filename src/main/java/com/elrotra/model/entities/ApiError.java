package com.elrotra.model.entities;

/**
 * Pairs a non-success status of the API with the code of the call that failed and the server's
 * first error message.
 */
public class ApiError {

	int statusCode, apiUrlCode;
	String message;

	public ApiError(int statusCode, String message){
		this(statusCode, 0, message);
	}

	public ApiError(int statusCode, int apiUrlCode, String message){
		this.statusCode = statusCode;
		this.apiUrlCode = apiUrlCode;
		this.message = message;
	}

	public int getStatusCode(){
		return this.statusCode;
	}

	public int getApiUrlCode(){
		return this.apiUrlCode;
	}

	/**
	 * The server's message, or the status when the server sent none.
	 */
	public String getMessage(){
		return message == null || message.isEmpty() ? "Error " + statusCode : message;
	}

	/**
	 * The server's message as it came, possibly empty.
	 */
	public String getOnlyMessage(){
		return message;
	}
}

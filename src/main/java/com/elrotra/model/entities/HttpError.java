/*
 * Pairs an HTTP status code with a code for the API URL that failed, and turns the status into a
 * user-facing message from Android string resources.
 */
package com.elrotra.model.entities;

import android.content.Context;

import com.elrotra.model.R;

public class HttpError {
	
	int httpErrorCode, apiUrlCode;
	
	public HttpError(int httpErrorCode, int apiUrlCode){
		this.httpErrorCode = httpErrorCode;
		this.apiUrlCode = apiUrlCode;
	}
	
	public int getHttpErrorCode(){
		return this.httpErrorCode;
	}
	
	public String getHttpErrorMessage(Context context){
		// Integer division gives the status class: 404/100 = 4 and 503/100 = 5. The 4, 5 and
		// fallback paths all return msg_http_error.
		switch(this.httpErrorCode/100){
		
		case 4:
			return context.getString(R.string.msg_http_error);
			
		case 5:
			return context.getString(R.string.msg_http_error);
		}
		
		return context.getString(R.string.msg_http_error);
	}
	
	
	public int getApiUrlCode(){
		return this.apiUrlCode;
	}

}

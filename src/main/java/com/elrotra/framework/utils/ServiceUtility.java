/*
 * Helpers for building the payment gateway's form parameters.
 */
package com.elrotra.framework.utils;

public class ServiceUtility {

	/**
	 * The value, or "" for null.
	 */
	public static Object chkNull(Object pData) {
		return (pData == null) ? "" : pData;
	}

	/**
	 * One "key=value&" pair; an empty value gives "".
	 */
	public static String addToPostParams(String paramKey, String paramValue) {
		if (paramValue != null && !paramValue.isEmpty())
			return paramKey + "=" + paramValue + "&";
		return "";
	}
}

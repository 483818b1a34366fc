/*
 * Generic response envelope in which Gson fills status, server time, an error list and an
 * encrypted payload string; the payload becomes a typed model only when asked. getResponseModel
 * and getArrayResponseModel run the decrypt step again on every call, store the result and return
 * it. The caller must therefore pass the class or TypeToken that matches T.
 */
package com.elrotra.model.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class BaseResponse<T> extends APIDecryptor {
	@Expose
	@SerializedName("Status")
	private Integer Status;

	@Expose
	@SerializedName("ServerDateTime")
	private String ServerDateTime;

	@Expose
	@SerializedName("ErrorList")
	private List<String> ErrorList;

	@Expose
	@SerializedName("ResponseJSON")
	private String EnctryptedResponseJson;

	/**
	 * These two have no Expose annotation; each stays null until a decrypt method fills it, and
	 * every later call replaces the previous value.
	 */
	T ResponseJson;

	List<T> ArrayResponseJson;

	public void decryptResponseJson(Class<T> classCreator) {
		ResponseJson = decryptAndPrepareModel(EnctryptedResponseJson, classCreator);
	}

	public void decryptArrayResponseJson(TypeToken<ArrayList<T>> typeToken) {
		ArrayResponseJson = decryptAndPrepareArrayModel(EnctryptedResponseJson, typeToken);
	}

	public Integer getStatus() {
		return Status;
	}

	public String getServerDateTime() {
		return ServerDateTime;
	}

	public List<String> getErrorList() {
		return ErrorList;
	}

	public String getEncryptedResponseJson() {
		return EnctryptedResponseJson;
	}

	public T getResponseModel(Class<T> classCreator) {
		decryptResponseJson(classCreator);
		return ResponseJson;
	}

	public List<T> getArrayResponseModel(TypeToken<ArrayList<T>> typeToken) {
		decryptArrayResponseJson(typeToken);
		return ArrayResponseJson;
	}

	public void setStatus(Integer status) {
		Status = status;
	}

	public void setServerDateTime(String serverDateTime) {
		ServerDateTime = serverDateTime;
	}

	public void setErrorList(List<String> errorList) {
		ErrorList = errorList;
	}

	public void setEnctryptedResponseJson(String enctryptedResponseJson) {
		EnctryptedResponseJson = enctryptedResponseJson;
	}

	/**
	 * Returns only the first error, or an empty string when the list is null or empty, so callers
	 * never get null from this method.
	 */
	public String getErrorMessage(){
		if(ErrorList != null && !ErrorList.isEmpty()){
			return ErrorList.get(0);
		}
		return "";
	}


}

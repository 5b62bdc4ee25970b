/*
 * Holds one sample request both as a "sample_request" row and as the JSON body that carries the
 * auth token, user name, item code, lot and quantity. The row key has no SerializedName, so Gson
 * uses the field name sampleRequestId. With default Gson settings, that key is left out while it
 * is null.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "sample_request")
public class SampleRequestModel implements Serializable {

	private static final long serialVersionUID = -222864131214757024L;

	/**
	 * The String fields start as empty strings rather than null. Gson builds the object through
	 * the no-argument constructor, so a key missing from the JSON keeps that starting value.
	 */
	@SerializedName("authtokenkey")
	@DatabaseField(columnName = "auth_token_keys")
	private String authTokenKey = "";

	@SerializedName("UserName")
	@DatabaseField(columnName = "user_names")
	private String userName = "";

	/**
	 * generatedId means the database assigns the key when the row is created, and ORMLite writes
	 * it back into this field.
	 */
	@DatabaseField(columnName = "sample_req_id", generatedId = true)
	private Integer sampleRequestId;

	public static final String SAMPLE_REQUEST_ID = "sample_req_id";

	@SerializedName("success")
	@DatabaseField(columnName = "successs")
	private String success = "";

	@SerializedName("mobileId")
	@DatabaseField(columnName = "mobile_ids")
	private String mobileId = "";

	@SerializedName("itemCode")
	@DatabaseField(columnName = "item_codes")
	private String itemCode = "";

	/**
	 * A primitive int, so it reads 0 when unset. The Integer setter below throws
	 * NullPointerException if it is passed null, because unboxing fails.
	 */
	@SerializedName("quantity")
	@DatabaseField(columnName = "quantitys", dataType = DataType.INTEGER)
	private int quantity;

	@SerializedName("lotNumber")
	@DatabaseField(columnName = "lot_numbers")
	private String lotNumber = "";

	public Integer getSampleRequestId() {
		return sampleRequestId;
	}

	public void setSampleRequestId(Integer sampleRequestId) {
		this.sampleRequestId = sampleRequestId;
	}

	public String getAuthTokenKey() {
		return authTokenKey;
	}

	public void setAuthTokenKey(String authTokenKey) {
		this.authTokenKey = authTokenKey;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSuccess() {
		return success;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	public String getMobileId() {
		return mobileId;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public String getLotNumber() {
		return lotNumber;
	}

	public void setLotNumber(String lotNumber) {
		this.lotNumber = lotNumber;
	}

}

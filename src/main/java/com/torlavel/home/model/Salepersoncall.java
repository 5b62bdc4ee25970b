/*
 * Maps one call record for ORMLite and Gson. The database generates a local key, and a separate
 * call id comes from the JSON. The public constants repeat five column names so queries can refer
 * to them without literals. The HrbData link starts null, so a call belongs to no parent's
 * salepersoncalls collection until setHrbData is called and the row is saved.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "sale_person_call")
public class Salepersoncall implements Serializable {

	private static final long serialVersionUID = -222864131214757024L;

	public static final String SALE_P_ID = "sale_p_id";
	public static final String MOBILE_ID = "mobile_id";
	/**
	 * Matches the literal column name on salepersonCallsId below. That field, like the auth token
	 * and success fields, repeats the string instead of using its constant, so a rename must
	 * change both.
	 */
	public static final String SALE_P_S_ID = "saleperson_calls_id";
	public static final String AUTH_TOKEN_KEY = "auth_token_key";
	public static final String SUCCESS_CALLS = "success_calls";

	// generatedId=true is used to assign auto generated ids.
	@DatabaseField(columnName = SALE_P_ID, generatedId = true)
	private Integer salePId;

	/**
	 * Field, column and JSON key all use different names: phoneId, mobile_id and mobileId. It is a
	 * String here.
	 */
	@DatabaseField(columnName = MOBILE_ID)
	@SerializedName("mobileId")
	private String phoneId;

	/**
	 * Call id from the JSON, distinct from the generated local key. The schema puts no uniqueness
	 * on it, so repeated values become separate rows.
	 */
	@DatabaseField(columnName = "saleperson_calls_id")
	@SerializedName("saleperson_calls_Id")
	private Integer salepersonCallsId;

	@DatabaseField(columnName = "cvid")
	@SerializedName("CVID")
	private Integer CVID;

	@DatabaseField(columnName = "doctor_name")
	@SerializedName("doctorName")
	private String doctorName;

	/**
	 * Column spciality and JSON key Sepciality are spelled differently from each other, and both
	 * must be kept exactly as written.
	 */
	@DatabaseField(columnName = "spciality")
	@SerializedName("Sepciality")
	private String Sepciality;

	@DatabaseField(columnName = "phone")
	@SerializedName("Phone")
	private String Phone;

	@DatabaseField(columnName = "email")
	@SerializedName("Email")
	private String Email;

	@DatabaseField(columnName = "status")
	@SerializedName("status")
	private String status;

	/**
	 * Kept as text as received, with no date parsing, so ordering on it is by string.
	 */
	@DatabaseField(columnName = "call_date")
	@SerializedName("callDate")
	private String callDate;

	@DatabaseField(columnName = "area_id")
	@SerializedName("areaId")
	private Integer areaId;

	@DatabaseField(columnName = "area_name")
	@SerializedName("areaName")
	private String areaName;

	@DatabaseField(columnName = "auth_token_key")
	@SerializedName("authtokenKey")
	private String authTokenKey;

	/**
	 * Holds the JSON success value as text in column success_calls, unlike the Integer success
	 * field of CustomerSample.
	 */
	@DatabaseField(columnName = "success_calls")
	@SerializedName("success")
	private String sucess;

	@DatabaseField(columnName = "user_name")
	@SerializedName("UserName")
	private String userName;

	@DatabaseField(foreign = true,foreignAutoCreate = true,
			foreignAutoRefresh = true)
	private HrbData hrbData = null;

	public Integer getSalepersonCallsId() {
		return salepersonCallsId;
	}

	public void setSalepersonCallsId(Integer salepersonCallsId) {
		this.salepersonCallsId = salepersonCallsId;
	}

	public String getDoctorName() {
		return doctorName;
	}

	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}

	public Integer getCVID() {
		return CVID;
	}

	public void setCVID(Integer cVID) {
		CVID = cVID;
	}

	public String getSepciality() {
		return Sepciality;
	}

	public void setSepciality(String sepciality) {
		Sepciality = sepciality;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCallDate() {
		return callDate;
	}

	public void setCallDate(String callDate) {
		this.callDate = callDate;
	}

	/**
	 * May return null, because the field starts null and only the setter here assigns it.
	 */
	public HrbData getHrbData() {
		return hrbData;
	}

	public void setHrbData(HrbData hrbData) {
		this.hrbData = hrbData;
	}

	public String getPhoneId() {
		return phoneId;
	}

	public void setPhoneId(String phoneId) {
		this.phoneId = phoneId;
	}

	public String getAuthTokenKey() {
		return authTokenKey;
	}

	public void setAuthTokenKey(String authTokenKey) {
		this.authTokenKey = authTokenKey;
	}

	public String getSucess() {
		return sucess;
	}

	public void setSucess(String sucess) {
		this.sucess = sucess;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}

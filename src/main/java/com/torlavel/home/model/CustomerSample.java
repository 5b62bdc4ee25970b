/*
 * Holds one sample issue record that is read from and written to both a local ORMLite table and
 * JSON. The database assigns its key on insert. mobileId, authTokenKey, userName and success start
 * with defaults, so a new object has non-null values for them before anything is set. The two
 * string constants repeat column names so callers can build queries without restating literals.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "customer_sample")
public class CustomerSample {
	
	/**
	 * Equals the column name given to mobileId below, so a query on this constant filters that
	 * field.
	 */
	public static final String MOBILE_ID="mobile_id";
	
	/**
	 * Equals the column name of the success field, so renaming that column means changing both
	 * places.
	 */
	public static final String SUCCESS="success";

	// generatedId=true is used to assign auto generated ids.
	@DatabaseField(columnName = "sample_issue_id",generatedId = true)
	@SerializedName("sample_issueId")
	private Integer sampleIssueId;
	
	/**
	 * This id, the other sample id and cvid are plain stored integers. None of them is declared as
	 * a foreign key to another table.
	 */
	@DatabaseField(columnName = "sample_mfid")
	@SerializedName("sample_mfId")
	private Integer sampleMfId;
	
	@DatabaseField(columnName = "sample_dtid")
	@SerializedName("sample_dtId")
	private Integer sampleDtId;
	
	@DatabaseField(columnName = "cvid")
	@SerializedName("CVID")
	private Integer CVID;
	
	@DatabaseField(columnName = "doc_name")
	@SerializedName("DocName")
	private String DocName;
	
	@DatabaseField(columnName = "lot_number")
	@SerializedName("lotNumber")
	private String lotNumber;
	
	@DatabaseField(columnName = "item_id")
	@SerializedName("itemId")
	private Integer itemId;
	
	@DatabaseField(columnName = "item_code")
	@SerializedName("itemCode")
	private String itemCode;
	
	@DatabaseField(columnName = "item_name")
	@SerializedName("itemName")
	private String itemName;
	
	@DatabaseField(columnName = "quantity")
	@SerializedName("quantity")
	private Integer quantity;
	
	/**
	 * Starts at 0. Gson keeps this value when the JSON lacks the key, because the initializer runs
	 * in the no-argument constructor.
	 */
	@DatabaseField(columnName = "mobile_id")
	@SerializedName("mobileId")
	private Integer mobileId=0;
	
	/**
	 * The JSON key is "expiryDate" while the column and field are both named date, so code reading
	 * the table must use "date".
	 */
	@DatabaseField(columnName = "date",dataType = DataType.DATE, format = "0001-01-01T00:00:00")
	@SerializedName("expiryDate")
	private Date date;
	
	/**
	 * Empty strings rather than null, so calling string methods on these two fields does not throw
	 * unless a caller sets null.
	 */
	@DatabaseField(columnName = "authtokenkey")
	@SerializedName("authtokenKey")
	private String authTokenKey="";
	
	@DatabaseField(columnName = "user_name")
	@SerializedName("UserName")
	private String userName="";
	
	/**
	 * Stored as an Integer starting at 0, unlike the string success value kept by Salepersoncall.
	 */
	@DatabaseField(columnName = "success")
	@SerializedName("Success")
	private Integer success=0;

	public Integer getSampleIssueId() {
		return sampleIssueId;
	}

	public void setSampleIssueId(Integer sampleIssueId) {
		this.sampleIssueId = sampleIssueId;
	}

	public Integer getSampleMfId() {
		return sampleMfId;
	}

	public void setSampleMfId(Integer sampleMfId) {
		this.sampleMfId = sampleMfId;
	}

	public Integer getSampleDtId() {
		return sampleDtId;
	}

	public void setSampleDtId(Integer sampleDtId) {
		this.sampleDtId = sampleDtId;
	}

	public Integer getCVID() {
		return CVID;
	}

	public void setCVID(Integer cVID) {
		CVID = cVID;
	}

	public String getDocName() {
		return DocName;
	}

	public void setDocName(String docName) {
		DocName = docName;
	}

	public String getLotNumber() {
		return lotNumber;
	}

	public void setLotNumber(String lotNumber) {
		this.lotNumber = lotNumber;
	}

	public Integer getItemId() {
		return itemId;
	}

	public void setItemId(Integer itemId) {
		this.itemId = itemId;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Integer getMobileId() {
		return mobileId;
	}

	public void setMobileId(Integer mobileId) {
		this.mobileId = mobileId;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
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

	public Integer getSuccess() {
		return success;
	}

	public void setSuccess(Integer success) {
		this.success = success;
	}

}

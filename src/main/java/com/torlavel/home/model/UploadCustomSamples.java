/*
 * Holds one sample line (item, lot, quantity and sample ids) with an auth token key, user name,
 * success flag and mobile id, as a flat record for Gson and for ORMLite table
 * upload_customer_samples. Every field except expiryDate starts as an empty string or 0, and Gson
 * keeps those values for keys missing from the JSON because it runs the implicit no-arg
 * constructor. The class has no id field, so ORMLite can insert and query these rows, but DAO
 * methods that work by id, such as update, deleteById or queryForId, cannot be used.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "upload_customer_samples")
public class UploadCustomSamples implements Serializable {

    /**
     * Column names for queries, matching the success and mobile_id columns below, for example to
     * select rows by success flag or by mobile id.
     */
    public static final String SUCCESS = "success";
    public static final String MOBILE_ID = "mobile_id";

    private static final long serialVersionUID = -222864131214757024L;

    @SerializedName("authtokenKey")
    @DatabaseField(columnName = "authtokenkey")
    private String authTokenKey = "";

    @SerializedName("UserName")
    @DatabaseField(columnName = "user_name")
    private String userName = "";

    /**
     * The only Date field and the only one without a default, so it is null unless the JSON or the
     * row supplies it. How JSON text becomes a Date depends on the Gson instance that reads it.
     */
    @SerializedName("expiryDate")
    @DatabaseField(columnName = "expiryDate", dataType = DataType.DATE, format = "0001-01-01T00:00:00")
    private Date expiryDate;


    @SerializedName("Success")
    @DatabaseField(columnName = "success")
    private Integer success = 0;

    /**
     * An Integer here, while UploadTask holds mobileId as a long. A value such as 2147483648 fits
     * there, but not here, where Gson rejects it.
     */
    @SerializedName("mobileId")
    @DatabaseField(columnName = "mobile_id")
    private Integer mobileId = 0;

    /**
     * The field name sampleIssuedId, the JSON key sample_issueId and the column sample_issue_id
     * all differ, so renaming one does not rename the others.
     */
    @SerializedName("sample_issueId")
    @DatabaseField(columnName = "sample_issue_id")
    private Integer sampleIssuedId = 0;

    @SerializedName("sample_mfId")
    @DatabaseField(columnName = "sample_mf_id")
    private Integer sampleMfId = 0;

    @SerializedName("sample_dtId")
    @DatabaseField(columnName = "sample_dt_id")
    private Integer sampleDtId = 0;

    @SerializedName("CVID")
    @DatabaseField(columnName = "cvid")
    private Integer cvid = 0;

    @SerializedName("DocName")
    @DatabaseField(columnName = "doc_name")
    private String docName = "";

    @SerializedName("lotNumber")
    @DatabaseField(columnName = "lot_number")
    private String lotNumber = "";

    @SerializedName("itemId")
    @DatabaseField(columnName = "item_id")
    private Integer itemId = 0;

    @SerializedName("itemCode")
    @DatabaseField(columnName = "item_code")
    private String itemCode = "";

    @SerializedName("itemName")
    @DatabaseField(columnName = "item_name")
    private String itemName = "";

    @SerializedName("quantity")
    @DatabaseField(columnName = "quantity")
    private Integer quantity = 0;


    public Integer getSuccess() {
        return success;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAuthTokenKey() {
        return authTokenKey;
    }

    public void setAuthTokenKey(String authTokenKey) {
        this.authTokenKey = authTokenKey;
    }

    public Integer getMobileId() {
        return mobileId;
    }

    public void setMobileId(Integer mobileId) {
        this.mobileId = mobileId;
    }

    public Integer getSampleIssuedId() {
        return sampleIssuedId;
    }

    public void setSampleIssuedId(Integer sampleIssuedId) {
        this.sampleIssuedId = sampleIssuedId;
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

    public Integer getCvid() {
        return cvid;
    }

    public void setCvid(Integer cvid) {
        this.cvid = cvid;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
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

    public Date getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }
}

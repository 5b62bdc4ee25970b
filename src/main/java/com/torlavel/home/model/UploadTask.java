/*
 * Combines a task's progress (task_mfId, percentage, status, taskReason) with one detail entry
 * (task_dtId, location, check-in and check-out, work start date, hours, remarks) and an auth token
 * key, user name, success flag and mobile id into one flat record. Its JSON keys repeat those used
 * by Task and TaskDt, and ORMLite keeps it in table upload_task keyed by task_mfId. Every field
 * has a default, so Gson leaves those values for keys the JSON lacks.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "upload_task")
public class UploadTask implements Serializable {

    /**
     * Column names for queries. CLOCK_OUT_TIME matches the checkout column of the field checkOut.
     */
    public static final String MOBILE_ID = "mobile_id";
    public static final String SUCCESS = "success";
    public static final String CLOCK_OUT_TIME = "checkout";


    private static final long serialVersionUID = -222864131214757024L;

    @SerializedName("authtokenKey")
    @DatabaseField(columnName = "auth_token_key")
    private String authTokenKey = "";

    @SerializedName("UserName")
    @DatabaseField(columnName = "user_name")
    private String userName = "";

    @SerializedName("Success")
    @DatabaseField(columnName = "success")
    private Integer success = 0;

    /**
     * A primitive long, so it is never null, and a value past the int range, like 2147483648,
     * still fits, unlike the Integer mobileId in UploadCustomSamples.
     */
    @SerializedName("mobileId")
    @DatabaseField(columnName = "mobile_id", dataType = DataType.LONG)
    private long mobileId = 0;

    /**
     * The primary key, so there is one row per task. createOrUpdate of a second record with the
     * same taskMfId replaces the first, and records whose id was never set all share the default 0
     * and so the same row.
     */
    @SerializedName("task_mfId")
    @DatabaseField(columnName = "task_mf_id", id = true)
    private Integer taskMfId = 0;

    @SerializedName("percentage")
    @DatabaseField(columnName = "percentage")
    private Integer percentage = 0;


    @SerializedName("status")
    @DatabaseField(columnName = "status")
    private String status = "";

    @SerializedName("taskReason")
    @DatabaseField(columnName = "task_reason")
    private String taskReason = "";

    /**
     * A plain column, not a key. Nothing here links it to a TaskDt row; it is just the number
     * carried in the JSON.
     */
    @SerializedName("task_dtId")
    @DatabaseField(columnName = "task_dtId")
    private Integer taskDtId = 0;

    @SerializedName("Latitude")
    @DatabaseField(columnName = "latitude")
    private String latitude = "";

    @SerializedName("Longitude")
    @DatabaseField(columnName = "longitude")
    private String longitude = "";


    @SerializedName("checkin")
    @DatabaseField(columnName = "checkin")
    private String checkin = "";

    @SerializedName("checkout")
    @DatabaseField(columnName = "checkout")
    private String checkOut = "";


    @SerializedName("workStartDate")
    @DatabaseField(columnName = "work_start_date")
    private String workStartDate = "";

    /**
     * A boxed Double here, unlike the primitive double in TaskDt, so setwHours(null) is accepted
     * and getwHours can then return null.
     */
    @SerializedName("wHours")
    @DatabaseField(columnName = "whours")
    private Double wHours = 0D;

    @SerializedName("remarks")
    @DatabaseField(columnName = "remarks")
    private String remarks = "";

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

    public long getMobileId() {
        return mobileId;
    }

    public void setMobileId(long mobileId) {
        this.mobileId = mobileId;
    }

    public Integer getTaskMfId() {
        return taskMfId;
    }

    public void setTaskMfId(Integer taskMfId) {
        this.taskMfId = taskMfId;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public void setPercentage(Integer percentage) {
        this.percentage = percentage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTaskReason() {
        return taskReason;
    }

    public void setTaskReason(String taskReason) {
        this.taskReason = taskReason;
    }

    public Integer getTaskDtId() {
        return taskDtId;
    }

    public void setTaskDtId(Integer taskDtId) {
        this.taskDtId = taskDtId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getWorkStartDate() {
        return workStartDate;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    public Double getwHours() {
        return wHours;
    }

    public void setwHours(Double wHours) {
        this.wHours = wHours;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}

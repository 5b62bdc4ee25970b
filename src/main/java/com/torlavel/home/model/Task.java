/*
 * Maps one task both to JSON through Gson and to a row of table task through ORMLite, with its
 * TaskDt detail rows and one HrbData object attached. Each field carries two names, a
 * SerializedName for JSON and a columnName for the table, and these often differ, so the field
 * name itself is neither. The taskDt collection is not a column: ORMLite fills it from taskdt rows
 * whose task field points back here, and getTaskDt hands out copies of it.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "task")
public class Task implements Serializable {

    /**
     * Column names for query builders. TASKMFID feeds the annotation directly, but TASK_LAT,
     * TASK_LNG, TASK_ADDRESS and STATUS repeat the literals used below, so renaming a column on
     * one side alone breaks the queries that use these constants.
     */
    public static final String TASKMFID = "task_mf_id";
    public static final String TASK_DT = "task_dt";
    public static final String TASK_LAT = "latitude";
    public static final String TASK_LNG = "longitude";
    public static final String TASK_ADDRESS = "address";
    public static final String STATUS = "status";
    private static final long serialVersionUID = -222864131214757024L;


    /**
     * The primary key is taken from the JSON value, not generated. With id = true it must be set
     * before create, a second create with the same value fails, and createOrUpdate updates the
     * existing row instead.
     */
    @SerializedName("task_mfId")
    @DatabaseField(columnName = TASKMFID, id = true)
    private Integer taskMfId;

    @SerializedName("taskName")
    @DatabaseField(columnName = "task_name")
    private String taskName;

    @SerializedName("saleUserID")
    @DatabaseField(columnName = "sale_user_id")
    private Integer saleUserID;

    @SerializedName("startDate")
    @DatabaseField(columnName = "start_date")
    private String startDate;

    @SerializedName("endDate")
    @DatabaseField(columnName = "end_date")
    private String endDate;

    @SerializedName("taskstage")
    @DatabaseField(columnName = "task_stage")
    private String taskstage;

    @SerializedName("percentage")
    @DatabaseField(columnName = "percentage")
    private Integer percentage;

    @SerializedName("status")
    @DatabaseField(columnName = "status")
    private String status;

    /**
     * Gson matches keys case-sensitively, so this fills only from a key spelled exactly
     * Description; the same holds for DocName and CVID.
     */
    @SerializedName("Description")
    @DatabaseField(columnName = "description")
    private String Description;

    @SerializedName("supervisorId")
    @DatabaseField(columnName = "supervisor_id")
    private Integer supervisorId;

    @SerializedName("distributorId")
    @DatabaseField(columnName = "disrtutor_id")
    private Integer distributorId;

    @SerializedName("DocName")
    @DatabaseField(columnName = "doc_name")
    private String DocName;

    @SerializedName("areaName")
    @DatabaseField(columnName = "area_name")
    private String areaName;

    @SerializedName("address")
    @DatabaseField(columnName = "address")
    private String address;

    @SerializedName("address2")
    @DatabaseField(columnName = "address_two")
    private String address2;

    /**
     * Coordinates stay text in both JSON and the table, so callers must parse them before any
     * arithmetic; a null or non-numeric value passes through unchecked.
     */
    @SerializedName("latitude")
    @DatabaseField(columnName = "latitude")
    private String latitude;

    @SerializedName("longitude")
    @DatabaseField(columnName = "longitude")
    private String longitude;

    @SerializedName("mobileId")
    @DatabaseField(columnName = "mobile_id")
    private String mobileId;

    @SerializedName("CVID")
    @DatabaseField(columnName = "cvid")
    private Integer CVID;

    /**
     * Eager: each task read also queries taskdt for rows whose task column holds this task's id. A
     * row shows up here only if its TaskDt.task was set before it was stored, because
     * TaskDt.taskMfId plays no part in this link. In JSON the list sits under the key task_dt.
     */
    @ForeignCollectionField(eager = true, columnName = TASK_DT)
    @SerializedName(TASK_DT)
    private Collection<TaskDt> taskDt = null;

    /**
     * Stored as an id column (ORMLite's default name hrbData_id). foreignAutoCreate inserts the
     * referenced object when the task is created if that object's id is unset, and
     * foreignAutoRefresh loads its fields whenever a task is read. With no SerializedName, Gson
     * uses the key hrbData.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private HrbData hrbData = null;


    public Integer getTaskMfId() {
        return taskMfId;
    }

    public void setTaskMfId(Integer taskMfId) {
        this.taskMfId = taskMfId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getSaleUserID() {
        return saleUserID;
    }

    public void setSaleUserID(Integer saleUserID) {
        this.saleUserID = saleUserID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTaskstage() {
        return taskstage;
    }

    public void setTaskstage(String taskstage) {
        this.taskstage = taskstage;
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

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public Integer getSupervisorId() {
        return supervisorId;
    }

    public void setSupervisorId(Integer supervisorId) {
        this.supervisorId = supervisorId;
    }

    public Integer getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Integer distributorId) {
        this.distributorId = distributorId;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String DocName) {
        this.DocName = DocName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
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

    /**
     * Returns a new list, so callers can change it without touching the stored collection. A task
     * that came without details gives an empty list.
     */
    public List<TaskDt> getTaskDt() {
        return taskDt == null ? new ArrayList<TaskDt>() : new ArrayList<>(taskDt);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list reach the
     * task; a null argument makes getTaskDt return an empty list.
     */
    public void setTaskDt(List<TaskDt> taskDt) {
        this.taskDt = taskDt;
    }

    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public Integer getCVID() {
        return CVID;
    }

    public void setCVID(Integer CVID) {
        this.CVID = CVID;
    }

    public HrbData getHrbData() {
        return hrbData;
    }

    public void setHrbData(HrbData hrbData) {
        this.hrbData = hrbData;
    }
}

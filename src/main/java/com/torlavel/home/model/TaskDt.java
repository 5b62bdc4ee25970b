/*
 * Maps one detail entry of a task (location, check-in and check-out, work start date, hours and
 * remarks) to JSON through Gson and to table taskdt through ORMLite. The task field is the foreign
 * key that Task's eager taskDt collection follows back, while taskMfId is a separate plain column
 * copied from JSON.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "taskdt")
public class TaskDt implements Serializable {

    /**
     * Column names for query builders. Each one is also used in the annotations below, so queries
     * and table names stay in step.
     */
    public static final String TASK_DT_ID = "task_dt_id";
    public static final String TASKMFID = "task_mfid";
    public static final String TASK_ADDRESS = "address";
    public static final String TASKCOLOCKINITME = "check_in";
    public static final String TASKCOLOCKOUTITME = "check_out";
    public static final String TASK_START_DATE = "work_start_date";
    public static final String TASK_WORK_HOUR = "whours";
    public static final String TASK_REMARKS = "remarks";


    private static final long serialVersionUID = -222864131214757024L;


    /**
     * Holds the owning Task as a task_id column, and it must be set before the row is stored, or
     * the row never appears in that task's taskDt collection. Auto-refresh is on in both
     * directions, so ORMLite's foreign auto-refresh level limit is what stops Task and TaskDt from
     * loading each other without end.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Task task;

    @SerializedName("task_dtId")
    @DatabaseField(columnName = TASK_DT_ID, id = true)
    private Integer taskDtId;

    @SerializedName("task_mfId")
    @DatabaseField(columnName = TASKMFID)
    private Integer taskMfId;

    /**
     * With no SerializedName, Gson uses the key address. It starts as an empty string and keeps it
     * when JSON lacks that key, since Gson runs the no-arg constructor and so this initializer.
     */
    @DatabaseField(columnName = TASK_ADDRESS)
    private String address = "";

    @SerializedName("Latitude")
    @DatabaseField(columnName = "latitude")
    private String Latitude;

    @SerializedName("Longitude")
    @DatabaseField(columnName = "longitude")
    private String Longitude;

    @SerializedName("checkin")
    @DatabaseField(columnName = TASKCOLOCKINITME)
    private String checkin;

    @SerializedName("checkout")
    @DatabaseField(columnName = TASKCOLOCKOUTITME)
    private String checkout;

    @SerializedName("workStartDate")
    @DatabaseField(columnName = TASK_START_DATE)
    private String workStartDate;

    /**
     * A primitive double, so a missing wHours key leaves 0.0, never null.
     */
    @SerializedName("wHours")
    @DatabaseField(columnName = TASK_WORK_HOUR, dataType = DataType.DOUBLE)
    private double wHours;

    @SerializedName("remarks")
    @DatabaseField(columnName = TASK_REMARKS)
    private String remarks;

    public TaskDt() {

    }

    /**
     * Builds a detail with only a work date and hours, as in new TaskDt(date, 7.5). Every other
     * field stays null, except address, which is empty.
     */
    public TaskDt(String workStartDate, double hour) {
        this.workStartDate = workStartDate;
        this.wHours = hour;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public Integer getTaskDtId() {
        return taskDtId;
    }

    public void setTaskDtId(Integer taskDtId) {
        this.taskDtId = taskDtId;
    }

    public Integer getTaskMfId() {
        return taskMfId;
    }

    public void setTaskMfId(Integer taskMfId) {
        this.taskMfId = taskMfId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String Latitude) {
        this.Latitude = Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String Longitude) {
        this.Longitude = Longitude;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public String getWorkStartDate() {
        return workStartDate;
    }

    public void setWorkStartDate(String workStartDate) {
        this.workStartDate = workStartDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getwHours() {
        return wHours;
    }

    public void setwHours(double wHours) {
        this.wHours = wHours;
    }
}

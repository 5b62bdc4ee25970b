/*
 * Holds one set of display strings, one value per screen label, in a form Gson can read from or
 * write to a JSON object and ORMLite can store as one row of the locale_language table. Each
 * String field carries two names that are independent of each other and of the Java field name:
 * the @SerializedName key that Gson matches in JSON, and the columnName that ORMLite uses in its
 * SQL. Both libraries read and write the private fields directly by reflection and do not go
 * through the accessors. The getter and setter pairs below only read or replace those fields in
 * memory. No parsing, saving or loading happens in this class; Gson and an ORMLite DAO do that
 * work, driven by the annotations.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table name is fixed here and is not taken from the class name, so renaming the class leaves
 * the table alone. ORMLite builds instances from rows with a no-argument constructor. The class
 * gets one implicitly because it declares no constructor, so adding a constructor with parameters
 * would also require adding a no-argument one.
 */
@DatabaseTable(tableName = "locale_language")
public class LocaleResouceStringAppKeyValue implements Serializable {

	/**
	 * Java serialization compares this value with the one recorded in a serialized stream.
	 * Changing it makes instances written earlier fail to deserialize with InvalidClassException.
	 * Because the field is static, Gson skips it, and it has no ORMLite annotation, so it never
	 * appears in JSON or in the table. Deserialization restores fields without calling the setters
	 * below.
	 */
	private static final long serialVersionUID = -222864131214757024L;

	@DatabaseField(generatedId = true, columnName = "id")
	public int id;

	/**
	 * Gson compares the key MainSecreen_Home exactly and case-sensitively, and ORMLite puts
	 * main_screen into its SQL. Changing either string stops JSON that uses the old key, or rows
	 * stored under the old column, from reaching this field. Renaming the Java field affects
	 * neither.
	 */
	@DatabaseField(columnName = "main_screen")
	@SerializedName("MainSecreen_Home")
	private String MainSecreenHome;
	/**
	 * When a key is absent from the JSON, Gson leaves the field null, and ORMLite then stores NULL
	 * in its column. The getters return that null unchanged, so any caller that shows one of these
	 * labels must cope with a missing value.
	 */
	@SerializedName("MainSecreen_GridView")
	@DatabaseField(columnName = "main_screen_grid")
	private String MainSecreenGridView;
	@SerializedName("MainSecreen_ListView")
	@DatabaseField(columnName = "main_screen_list")
	private String MainSecreenListView;
	@SerializedName("MainSecreen_Dashboard")
	@DatabaseField(columnName = "main_screen_dashboard")
	private String MainSecreenDashboard;
	@SerializedName("MainSecreen_Tasks")
	@DatabaseField(columnName = "main_screen_tasks")
	private String MainSecreenTasks;
	@SerializedName("MainSecreen_Targets")
	@DatabaseField(columnName = "main_screen_targets")
	private String MainSecreenTargets;
	/**
	 * This key begins MainScreen_ while its neighbours begin MainSecreen_. Because matching is
	 * exact, JSON must use each key as annotated here, and a payload that applies one prefix to
	 * the whole group leaves the other fields null.
	 */
	@SerializedName("MainScreen_Attendence")
	@DatabaseField(columnName = "main_screen_attendence")
	private String MainScreenAttendence;
	@SerializedName("MainSecreen_Areas")
	@DatabaseField(columnName = "main_screen_areas")
	private String MainSecreenAreas;
	@SerializedName("MainSecreen_Samples")
	@DatabaseField(columnName = "main_screen_samples")
	private String MainSecreenSamples;
	/**
	 * The column name is singular while the key and field are plural. Raw SQL or ORMLite
	 * query-builder calls that filter on this value must use main_screen_setting exactly as
	 * written.
	 */
	@SerializedName("MainSecreen_Settings")
	@DatabaseField(columnName = "main_screen_setting")
	private String MainSecreenSettings;

	/**
	 * Dashboard columns start with either dash_board_ or dashboard_ (compare the Given and Remain
	 * columns below). Code that builds column names from a prefix, instead of copying these exact
	 * strings, will miss some of them.
	 */
	@SerializedName("Dashboard_Tasks")
	@DatabaseField(columnName = "dash_board_tasks")
	private String DashboardTasks;
	@SerializedName("Dashboard_Today")
	@DatabaseField(columnName = "dash_board_toady")
	private String DashboardToday;
	@SerializedName("Dashboard_Yesterday")
	@DatabaseField(columnName = "dash_board_yesterday")
	private String DashboardYesterday;
	@SerializedName("Dashboard_LastMonth")
	@DatabaseField(columnName = "dash_board_last_month")
	private String DashboardLastMonth;

	@SerializedName("Dashboard_SampleDistributions")
	@DatabaseField(columnName = "dash_board_sampledistribution")
	private String DashboardSampleDistributions;

	@SerializedName("Dashboard_Given")
	@DatabaseField(columnName = "dashboard_given")
	private String DashboardGiven;

	@SerializedName("Dashboard_Remain")
	@DatabaseField(columnName = "dashboard_ramain")
	private String DashboardRemain;

	/**
	 * Dashboard_Leads is its own key and column, separate from the Leads_ keys further down.
	 * Filling one never fills the others.
	 */
	@SerializedName("Dashboard_Leads")
	@DatabaseField(columnName = "dashboard_leads")
	private String DashboardLeads;
	@SerializedName("Dashboard_Month")
	@DatabaseField(columnName = "dash_board_month")
	private String DashboardMonth;

	@SerializedName("Dashboard_ImportantTasks")
	@DatabaseField(columnName = "dashboard_importnant_tasks")
	private String DashboardImportantTasks;

	/**
	 * Column strings in the tasks group follow no single pattern; both task_ and tasks_ prefixes
	 * occur. Copy them from the annotations when querying rather than deriving them from the JSON
	 * key.
	 */
	@SerializedName("Tasks_TasksStatus")
	@DatabaseField(columnName = "tasks_tasksstatuss")
	private String TasksTasksStatus;

	@SerializedName("Tasks_TasksSettings")
	@DatabaseField(columnName = "task_taskssettings")
	private String TasksTasksSettings;
	@SerializedName("Tasks_ViewStatus")
	@DatabaseField(columnName = "tasks_viewstatus")
	private String TasksViewStatus;
	@SerializedName("Tasks_TodaysTask")
	@DatabaseField(columnName = "tasks_toadaytasks")
	private String TasksTodaysTask;
	@SerializedName("Tasks_TodayAlarms")
	@DatabaseField(columnName = "tasks_toadayalram")
	private String TasksTodayAlarms;
	@SerializedName("Tasks_EmailToSupport")
	@DatabaseField(columnName = "tasks_email_to_support")
	private String TasksEmailToSupport;

	/**
	 * The JSON key and the column name are spelled differently in their last words. They are
	 * unrelated strings, and only the annotation values decide what Gson and ORMLite match.
	 */
	@SerializedName("Tasks_CompleteAllTasksInGiverTime")
	@DatabaseField(columnName = "tasks_completealltasksingiventime")
	private String TasksCompleteAllTasksInGiverTime;
	@SerializedName("Tasks_NotStarted")
	@DatabaseField(columnName = "tasks_notstarted")
	private String TasksNotStarted;
	@SerializedName("Tasks_InProcess")
	@DatabaseField(columnName = "tasks_inprocess")
	private String TasksInProcess;
	@SerializedName("Tasks_Completed")
	@DatabaseField(columnName = "tasks_completed")
	private String TasksCompleted;

	/**
	 * Leads_IssueSamples in this group and Samples_IssueSamples in the samples group are separate
	 * keys stored in separate columns, and each has its own accessor pair.
	 */
	@SerializedName("Leads_SamplesAlerts")
	@DatabaseField(columnName = "leads_samplesalert")
	private String LeadsSamplesAlerts;

	@SerializedName("Leads_AddLeads")
	@DatabaseField(columnName = "leads_addleads")
	private String LeadsAddLeads;
	@SerializedName("Leads_ViewStatus")
	@DatabaseField(columnName = "leads_view_status")
	private String LeadsViewStatus;
	@SerializedName("Leads_IssueSamples")
	@DatabaseField(columnName = "leads_issue_samples")
	private String LeadsIssueSamples;

	/**
	 * Targets_ViewStatus, Tasks_ViewStatus and Leads_ViewStatus are three separate values, each
	 * with its own column. Setting one does not change the others.
	 */
	@SerializedName("Targets_Alerts")
	@DatabaseField(columnName = "targets_alert")
	private String TargetsAlerts;

	@SerializedName("Targets_TargetsSettings")
	@DatabaseField(columnName = "target_target_setting")
	private String TargetsTargetsSettings;
	@SerializedName("Targets_ViewStatus")
	@DatabaseField(columnName = "targets_view_status")
	private String TargetsViewStatus;
	@SerializedName("Targets_Expire")
	@DatabaseField(columnName = "targets_expire")
	private String TargetsExpire;

	/**
	 * More attendance keys, Attendence_Summary and Attendence_Details, are declared further down.
	 * Where a field sits in the source has no effect on JSON matching or column mapping.
	 */
	@SerializedName("Attendence_TodayStatus")
	@DatabaseField(columnName = "attendence_todaystatus")
	private String AttendenceTodayStatus;

	@SerializedName("Attendence_AllRecords")
	@DatabaseField(columnName = "attendence_all_records")
	private String AttendenceAllRecords;
	@SerializedName("Attendence_ClockIn")
	@DatabaseField(columnName = "attendence_clockin")
	private String AttendenceClockIn;
	/**
	 * The key here is Attendenc_ClockOut, one letter shorter in its prefix than its neighbours'
	 * keys. Gson fills this field only from a key spelled exactly that way, and the column uses
	 * the attendence_ prefix regardless.
	 */
	@SerializedName("Attendenc_ClockOut")
	@DatabaseField(columnName = "attendence_clockout")
	private String AttendencClockOut;

	/**
	 * The samples fields here and those declared under the later Samples comment form one set in
	 * JSON and in the table. The split in the source is only in layout.
	 */
	@SerializedName("Samples_SamplesAlerts")
	@DatabaseField(columnName = "sample_sample_alerts")
	private String SamplesSamplesAlerts;
	@SerializedName("Samples_SamplesSettings")
	@DatabaseField(columnName = "sample_sample_setting")
	private String SamplesSamplesSettings;
	@SerializedName("Samples_IssueSamples")
	@DatabaseField(columnName = "samples_issue_sample")
	private String SamplesIssueSamples;
	@SerializedName("Samples_Sale")
	@DatabaseField(columnName = "sample_sale")
	private String SamplesSale;
	/**
	 * Samples_Remain here and Samples_Remaining further down are two keys with two columns. They
	 * are read by getSamplesRemain and getSamplesRemaining respectively.
	 */
	@SerializedName("Samples_Remain")
	@DatabaseField(columnName = "sample_remain")
	private String SamplesRemain;

	/**
	 * The key and field say ChangeLanguage, but the column is setting_language. Queries must use
	 * the column string, not the key.
	 */
	@SerializedName("Settings_ChangeLanguage")
	@DatabaseField(columnName = "setting_language")
	private String SettingsChangeLanguage;
	@SerializedName("Settings_SelectLanguage")
	@DatabaseField(columnName = "setting_select_language")
	private String SettingsSelectLanguage;
	@SerializedName("Settings_NotificationsAlert")
	@DatabaseField(columnName = "settings_notification_alert")
	private String SettingsNotificationsAlert;
	@SerializedName("Settings_SaveChanges")
	@DatabaseField(columnName = "settings_savechanges")
	private String SettingsSaveChanges;
	@SerializedName("Settings_Area")
	@DatabaseField(columnName = "setting_area")
	private String SettingsArea;
	/**
	 * The column for this key is setting_allocations. This field's getter and setter are the last
	 * pair in the class rather than sitting beside the other settings accessors.
	 */
	@SerializedName("Settings_AllLocations")
	@DatabaseField(columnName = "setting_allocations")
	private String SettingsAllLocations;
	/**
	 * This field carries a Dashboard_ key but is declared after the settings fields. JSON matching
	 * and column mapping depend only on the annotation strings, not on where a field appears.
	 */
	@SerializedName("Dashboard_Commission")
	@DatabaseField(columnName = "dashboard_commission")
	private String DashboardCommission;

	/**
	 * The key Tasks_ActiveTasks maps to the column tasks_activities. The column name does not echo
	 * the key, so look it up here before writing SQL against it.
	 */
	@SerializedName("Tasks_ActiveTasks")
	@DatabaseField(columnName = "tasks_activities")
	private String TasksActiveTasks;

	@SerializedName("Tasks_AllTasks")
	@DatabaseField(columnName = "tasks_alltasks")
	private String TasksAllTasks;

	@SerializedName("Tasks_ChangeStatus")
	@DatabaseField(columnName = "tasks_changestatus")
	private String TasksChangeStatus;
	@SerializedName("Tasks_CheckIn")
	@DatabaseField(columnName = "tasks_checkin")
	private String TasksCheckIn;
	@SerializedName("Tasks_CheckOut")
	@DatabaseField(columnName = "tasks_checkout")
	private String TasksCheckOut;
	@SerializedName("Tasks_Remarks")
	@DatabaseField(columnName = "tasks_remarks")
	private String TasksRemarks;
	@SerializedName("Tasks_EnterRemarks")
	@DatabaseField(columnName = "tasks_enter_remarks")
	private String TasksEnterRemarks;
	@SerializedName("Tasks_CheckedIn")
	@DatabaseField(columnName = "tasks_checked_in")
	private String TasksCheckedIn;
	@SerializedName("Tasks_CheckedOut")
	@DatabaseField(columnName = "tasks_check_out")
	private String TasksCheckedOut;

	/**
	 * Calls and Calls_Calls further down are two distinct keys and columns. getCalls reads this
	 * one, and getCallsCalls reads the other.
	 */
	@SerializedName("Calls")
	@DatabaseField(columnName = "calls")
	private String Calls;
	@SerializedName("Calls_MyCalls")
	@DatabaseField(columnName = "calls_mycalls")
	private String CallsMyCalls;
	@SerializedName("Calls_AddCalls")
	@DatabaseField(columnName = "calls_addcalls")
	private String CallsAddCalls;
	@SerializedName("Calls_Doctors")
	@DatabaseField(columnName = "calls_doctors")
	private String CallsDoctors;
	@SerializedName("Calls_AddDoctorCall")
	@DatabaseField(columnName = "calls_adddoctorcall")
	private String CallsAddDoctorCall;
	@SerializedName("Calls_DoctorName")
	@DatabaseField(columnName = "calls_doctorname")
	private String CallsDoctorName;
	/**
	 * This column name has no underscore separator, unlike the other calls_ columns.
	 */
	@SerializedName("Calls_Email")
	@DatabaseField(columnName = "callsemail")
	private String CallsEmail;
	@SerializedName("Calls_PhoneNumber")
	@DatabaseField(columnName = "calls_phonenumber")
	private String CallsPhoneNumber;
	@SerializedName("Calls_Speciality")
	@DatabaseField(columnName = "calls_speciality")
	private String CallsSpeciality;
	@SerializedName("Calls_AreaName")
	@DatabaseField(columnName = "calls_areaname")
	private String CallsAreaName;
	/**
	 * This column begins with call_ rather than calls_, so a filter written as calls_submitcall
	 * would not match any column.
	 */
	@SerializedName("Calls_SubmitCall")
	@DatabaseField(columnName = "call_submitcall")
	private String CallsSubmitCall;
	@SerializedName("Calls_SelectArea")
	@DatabaseField(columnName = "calls_selectarea")
	private String CallsSelectArea;
	@SerializedName("Calls_Calls")
	@DatabaseField(columnName = "calls_calls")
	private String CallsCalls;

	// Attendance Screen Keys
	@SerializedName("Attendence_Summary")
	@DatabaseField(columnName = "attendence_summary")
	private String AttendenceSummary;

	/**
	 * This is a separate key and column from Attendence_AllRecords. Neither value is derived from
	 * the other.
	 */
	@SerializedName("Attendence_Details")
	@DatabaseField(columnName = "attendence_details")
	private String AttendenceDetails;

	// Samples Screen Keys

	@SerializedName("Samples_RequestSamples")
	@DatabaseField(columnName = "sample_request_samples")
	private String SamplesRequestSamples;
	
	/**
	 * The key is singular (SelectSample) but the column is plural (samples_selectsamples). Only
	 * the annotation strings matter to the libraries.
	 */
	@SerializedName("Samples_SelectSample")
	@DatabaseField(columnName = "samples_selectsamples")
	private String SamplesSelectSample;
	
	/**
	 * A long key is still matched as one exact string. Gson does no partial or case-insensitive
	 * matching, so the JSON must contain this key character for character.
	 */
	@SerializedName("Samples_EnterQuantityOfSampleRequest")
	@DatabaseField(columnName = "samples_enterquantityofsamplerequest")
	private String SamplesEnterQuantityOfSampleRequest;
	
	@SerializedName("Samples_SampleIssued")
	@DatabaseField(columnName = "samples_sampleissued")
	private String SamplesSampleIssued;
	
	/**
	 * This value is distinct from Samples_Remain, declared earlier. Both can be present in the
	 * same JSON object and are stored side by side.
	 */
	@SerializedName("Samples_Remaining")
	@DatabaseField(columnName = "samples_remaining")
	private String SamplesRemaining;
	
	//Samples_AssignSample
	@SerializedName("Samples_AssignSample")
	@DatabaseField(columnName = "samples_assignsample")
	private String SamplesAssignSample;
	
	
	/**
	 * The key is singular (SelectDoctor) while the column is samples_selectdoctors. Queries must
	 * use the plural form given in the annotation.
	 */
	@SerializedName("Samples_SelectDoctor")
	@DatabaseField(columnName = "samples_selectdoctors")
	private String SamplesSelectDoctor;
	
	@DatabaseField(columnName = "samples_allsamples")
	@SerializedName("Samples_AllSamples")
	private String SamplesAllSamples;

	
	/**
	 * Returns whatever Gson, ORMLite or the setter last put in the field, or null if none of them
	 * supplied a value. Adding default text here would not change Gson output, because toJson
	 * reads the field directly.
	 */
	public String getMainSecreenHome() {
		return MainSecreenHome;
	}

	/**
	 * Replaces the value in memory only. The stored row changes only when the object is passed to
	 * an ORMLite update or create. Gson and ORMLite bypass setters when they fill objects, so
	 * checks added here would not run on parsed or loaded data.
	 */
	public void setMainSecreenHome(String mainSecreenHome) {
		MainSecreenHome = mainSecreenHome;
	}

	public String getMainSecreenGridView() {
		return MainSecreenGridView;
	}

	public void setMainSecreenGridView(String mainSecreenGridView) {
		MainSecreenGridView = mainSecreenGridView;
	}

	public String getMainSecreenListView() {
		return MainSecreenListView;
	}

	public void setMainSecreenListView(String mainSecreenListView) {
		MainSecreenListView = mainSecreenListView;
	}

	public String getMainSecreenDashboard() {
		return MainSecreenDashboard;
	}

	public void setMainSecreenDashboard(String mainSecreenDashboard) {
		MainSecreenDashboard = mainSecreenDashboard;
	}

	public String getMainSecreenTasks() {
		return MainSecreenTasks;
	}

	public void setMainSecreenTasks(String mainSecreenTasks) {
		MainSecreenTasks = mainSecreenTasks;
	}

	public String getMainSecreenTargets() {
		return MainSecreenTargets;
	}

	public void setMainSecreenTargets(String mainSecreenTargets) {
		MainSecreenTargets = mainSecreenTargets;
	}

	public String getMainScreenAttendence() {
		return MainScreenAttendence;
	}

	public void setMainScreenAttendence(String mainScreenAttendence) {
		MainScreenAttendence = mainScreenAttendence;
	}

	public String getMainSecreenAreas() {
		return MainSecreenAreas;
	}

	public void setMainSecreenAreas(String mainSecreenAreas) {
		MainSecreenAreas = mainSecreenAreas;
	}

	public String getMainSecreenSamples() {
		return MainSecreenSamples;
	}

	public void setMainSecreenSamples(String mainSecreenSamples) {
		MainSecreenSamples = mainSecreenSamples;
	}

	public String getMainSecreenSettings() {
		return MainSecreenSettings;
	}

	public void setMainSecreenSettings(String mainSecreenSettings) {
		MainSecreenSettings = mainSecreenSettings;
	}

	/**
	 * Not the same value as getMainSecreenTasks or getTasksAllTasks. Each getter returns only the
	 * field behind its own key.
	 */
	public String getDashboardTasks() {
		return DashboardTasks;
	}

	public void setDashboardTasks(String dashboardTasks) {
		DashboardTasks = dashboardTasks;
	}

	public String getDashboardToday() {
		return DashboardToday;
	}

	public void setDashboardToday(String dashboardToday) {
		DashboardToday = dashboardToday;
	}

	public String getDashboardYesterday() {
		return DashboardYesterday;
	}

	public void setDashboardYesterday(String dashboardYesterday) {
		DashboardYesterday = dashboardYesterday;
	}

	public String getDashboardLastMonth() {
		return DashboardLastMonth;
	}

	public void setDashboardLastMonth(String dashboardLastMonth) {
		DashboardLastMonth = dashboardLastMonth;
	}

	public String getDashboardSampleDistributions() {
		return DashboardSampleDistributions;
	}

	/**
	 * Accepts null like every setter here. With its default settings, Gson leaves null fields out
	 * of toJson output, so a null set here makes the key disappear from serialized JSON.
	 */
	public void setDashboardSampleDistributions(
			String dashboardSampleDistributions) {
		DashboardSampleDistributions = dashboardSampleDistributions;
	}

	public String getDashboardGiven() {
		return DashboardGiven;
	}

	public void setDashboardGiven(String dashboardGiven) {
		DashboardGiven = dashboardGiven;
	}

	public String getDashboardRemain() {
		return DashboardRemain;
	}

	public void setDashboardRemain(String dashboardRemain) {
		DashboardRemain = dashboardRemain;
	}

	public String getDashboardLeads() {
		return DashboardLeads;
	}

	public void setDashboardLeads(String dashboardLeads) {
		DashboardLeads = dashboardLeads;
	}

	public String getDashboardMonth() {
		return DashboardMonth;
	}

	public void setDashboardMonth(String dashboardMonth) {
		DashboardMonth = dashboardMonth;
	}

	public String getDashboardImportantTasks() {
		return DashboardImportantTasks;
	}

	public void setDashboardImportantTasks(String dashboardImportantTasks) {
		DashboardImportantTasks = dashboardImportantTasks;
	}

	/**
	 * Reads the field mapped to the tasks_tasksstatuss column. The getter name follows the Java
	 * field, not the column or key.
	 */
	public String getTasksTasksStatus() {
		return TasksTasksStatus;
	}

	public void setTasksTasksStatus(String tasksTasksStatus) {
		TasksTasksStatus = tasksTasksStatus;
	}

	public String getTasksTasksSettings() {
		return TasksTasksSettings;
	}

	public void setTasksTasksSettings(String tasksTasksSettings) {
		TasksTasksSettings = tasksTasksSettings;
	}

	public String getTasksViewStatus() {
		return TasksViewStatus;
	}

	public void setTasksViewStatus(String tasksViewStatus) {
		TasksViewStatus = tasksViewStatus;
	}

	public String getTasksTodaysTask() {
		return TasksTodaysTask;
	}

	public void setTasksTodaysTask(String tasksTodaysTask) {
		TasksTodaysTask = tasksTodaysTask;
	}

	public String getTasksTodayAlarms() {
		return TasksTodayAlarms;
	}

	public void setTasksTodayAlarms(String tasksTodayAlarms) {
		TasksTodayAlarms = tasksTodayAlarms;
	}

	public String getTasksEmailToSupport() {
		return TasksEmailToSupport;
	}

	public void setTasksEmailToSupport(String tasksEmailToSupport) {
		TasksEmailToSupport = tasksEmailToSupport;
	}

	/**
	 * The method name repeats the field name, including the key's wording. Calling code must use
	 * this exact name, whatever the column is called.
	 */
	public String getTasksCompleteAllTasksInGiverTime() {
		return TasksCompleteAllTasksInGiverTime;
	}

	public void setTasksCompleteAllTasksInGiverTime(
			String tasksCompleteAllTasksInGiverTime) {
		TasksCompleteAllTasksInGiverTime = tasksCompleteAllTasksInGiverTime;
	}

	public String getTasksNotStarted() {
		return TasksNotStarted;
	}

	public void setTasksNotStarted(String tasksNotStarted) {
		TasksNotStarted = tasksNotStarted;
	}

	public String getTasksInProcess() {
		return TasksInProcess;
	}

	public void setTasksInProcess(String tasksInProcess) {
		TasksInProcess = tasksInProcess;
	}

	public String getTasksCompleted() {
		return TasksCompleted;
	}

	public void setTasksCompleted(String tasksCompleted) {
		TasksCompleted = tasksCompleted;
	}

	public String getLeadsSamplesAlerts() {
		return LeadsSamplesAlerts;
	}

	public void setLeadsSamplesAlerts(String leadsSamplesAlerts) {
		LeadsSamplesAlerts = leadsSamplesAlerts;
	}

	public String getLeadsAddLeads() {
		return LeadsAddLeads;
	}

	public void setLeadsAddLeads(String leadsAddLeads) {
		LeadsAddLeads = leadsAddLeads;
	}

	public String getLeadsViewStatus() {
		return LeadsViewStatus;
	}

	public void setLeadsViewStatus(String leadsViewStatus) {
		LeadsViewStatus = leadsViewStatus;
	}

	public String getLeadsIssueSamples() {
		return LeadsIssueSamples;
	}

	public void setLeadsIssueSamples(String leadsIssueSamples) {
		LeadsIssueSamples = leadsIssueSamples;
	}

	public String getTargetsAlerts() {
		return TargetsAlerts;
	}

	public void setTargetsAlerts(String targetsAlerts) {
		TargetsAlerts = targetsAlerts;
	}

	public String getTargetsTargetsSettings() {
		return TargetsTargetsSettings;
	}

	public void setTargetsTargetsSettings(String targetsTargetsSettings) {
		TargetsTargetsSettings = targetsTargetsSettings;
	}

	public String getTargetsViewStatus() {
		return TargetsViewStatus;
	}

	public void setTargetsViewStatus(String targetsViewStatus) {
		TargetsViewStatus = targetsViewStatus;
	}

	public String getTargetsExpire() {
		return TargetsExpire;
	}

	public void setTargetsExpire(String targetsExpire) {
		TargetsExpire = targetsExpire;
	}

	public String getAttendenceTodayStatus() {
		return AttendenceTodayStatus;
	}

	public void setAttendenceTodayStatus(String attendenceTodayStatus) {
		AttendenceTodayStatus = attendenceTodayStatus;
	}

	public String getAttendenceAllRecords() {
		return AttendenceAllRecords;
	}

	public void setAttendenceAllRecords(String attendenceAllRecords) {
		AttendenceAllRecords = attendenceAllRecords;
	}

	public String getAttendenceClockIn() {
		return AttendenceClockIn;
	}

	public void setAttendenceClockIn(String attendenceClockIn) {
		AttendenceClockIn = attendenceClockIn;
	}

	/**
	 * The getter name drops the final letter of the prefix, matching the field name. Code looking
	 * for a getAttendenceClockOut method will not find one.
	 */
	public String getAttendencClockOut() {
		return AttendencClockOut;
	}

	public void setAttendencClockOut(String attendencClockOut) {
		AttendencClockOut = attendencClockOut;
	}

	public String getSamplesSamplesAlerts() {
		return SamplesSamplesAlerts;
	}

	public void setSamplesSamplesAlerts(String samplesSamplesAlerts) {
		SamplesSamplesAlerts = samplesSamplesAlerts;
	}

	public String getSamplesSamplesSettings() {
		return SamplesSamplesSettings;
	}

	public void setSamplesSamplesSettings(String samplesSamplesSettings) {
		SamplesSamplesSettings = samplesSamplesSettings;
	}

	public String getSamplesIssueSamples() {
		return SamplesIssueSamples;
	}

	public void setSamplesIssueSamples(String samplesIssueSamples) {
		SamplesIssueSamples = samplesIssueSamples;
	}

	public String getSamplesSale() {
		return SamplesSale;
	}

	public void setSamplesSale(String samplesSale) {
		SamplesSale = samplesSale;
	}

	public String getSamplesRemain() {
		return SamplesRemain;
	}

	public void setSamplesRemain(String samplesRemain) {
		SamplesRemain = samplesRemain;
	}

	public String getSettingsChangeLanguage() {
		return SettingsChangeLanguage;
	}

	public void setSettingsChangeLanguage(String settingsChangeLanguage) {
		SettingsChangeLanguage = settingsChangeLanguage;
	}

	public String getSettingsSelectLanguage() {
		return SettingsSelectLanguage;
	}

	public void setSettingsSelectLanguage(String settingsSelectLanguage) {
		SettingsSelectLanguage = settingsSelectLanguage;
	}

	public String getSettingsNotificationsAlert() {
		return SettingsNotificationsAlert;
	}

	public void setSettingsNotificationsAlert(String settingsNotificationsAlert) {
		SettingsNotificationsAlert = settingsNotificationsAlert;
	}

	public String getSettingsSaveChanges() {
		return SettingsSaveChanges;
	}

	public void setSettingsSaveChanges(String settingsSaveChanges) {
		SettingsSaveChanges = settingsSaveChanges;
	}

	public String getSettingsArea() {
		return SettingsArea;
	}

	public void setSettingsArea(String settingsArea) {
		SettingsArea = settingsArea;
	}

	public String getDashboardCommission() {
		return DashboardCommission;
	}

	public void setDashboardCommission(String dashboardCommission) {
		DashboardCommission = dashboardCommission;
	}

	public String getTasksActiveTasks() {
		return TasksActiveTasks;
	}

	public void setTasksActiveTasks(String tasksActiveTasks) {
		TasksActiveTasks = tasksActiveTasks;
	}

	public String getTasksAllTasks() {
		return TasksAllTasks;
	}

	public void setTasksAllTasks(String tasksAllTasks) {
		TasksAllTasks = tasksAllTasks;
	}

	public String getTasksChangeStatus() {
		return TasksChangeStatus;
	}

	public void setTasksChangeStatus(String tasksChangeStatus) {
		TasksChangeStatus = tasksChangeStatus;
	}

	public String getTasksCheckIn() {
		return TasksCheckIn;
	}

	public void setTasksCheckIn(String tasksCheckIn) {
		TasksCheckIn = tasksCheckIn;
	}

	public String getTasksCheckOut() {
		return TasksCheckOut;
	}

	public void setTasksCheckOut(String tasksCheckOut) {
		TasksCheckOut = tasksCheckOut;
	}

	public String getTasksRemarks() {
		return TasksRemarks;
	}

	public void setTasksRemarks(String tasksRemarks) {
		TasksRemarks = tasksRemarks;
	}

	public String getTasksEnterRemarks() {
		return TasksEnterRemarks;
	}

	public void setTasksEnterRemarks(String tasksEnterRemarks) {
		TasksEnterRemarks = tasksEnterRemarks;
	}

	public String getTasksCheckedIn() {
		return TasksCheckedIn;
	}

	public void setTasksCheckedIn(String tasksCheckedIn) {
		TasksCheckedIn = tasksCheckedIn;
	}

	public String getTasksCheckedOut() {
		return TasksCheckedOut;
	}

	public void setTasksCheckedOut(String tasksCheckedOut) {
		TasksCheckedOut = tasksCheckedOut;
	}

	/**
	 * Returns the Calls field. getCallsCalls, further down, returns a different field mapped from
	 * a different key and column.
	 */
	public String getCalls() {
		return Calls;
	}

	public void setCalls(String calls) {
		Calls = calls;
	}

	public String getCallsMyCalls() {
		return CallsMyCalls;
	}

	public void setCallsMyCalls(String callsMyCalls) {
		CallsMyCalls = callsMyCalls;
	}

	public String getCallsAddCalls() {
		return CallsAddCalls;
	}

	public void setCallsAddCalls(String callsAddCalls) {
		CallsAddCalls = callsAddCalls;
	}

	public String getCallsDoctors() {
		return CallsDoctors;
	}

	public void setCallsDoctors(String callsDoctors) {
		CallsDoctors = callsDoctors;
	}

	public String getCallsAddDoctorCall() {
		return CallsAddDoctorCall;
	}

	public void setCallsAddDoctorCall(String callsAddDoctorCall) {
		CallsAddDoctorCall = callsAddDoctorCall;
	}

	public String getCallsDoctorName() {
		return CallsDoctorName;
	}

	public void setCallsDoctorName(String callsDoctorName) {
		CallsDoctorName = callsDoctorName;
	}

	public String getCallsEmail() {
		return CallsEmail;
	}

	public void setCallsEmail(String callsEmail) {
		CallsEmail = callsEmail;
	}

	public String getCallsPhoneNumber() {
		return CallsPhoneNumber;
	}

	public void setCallsPhoneNumber(String callsPhoneNumber) {
		CallsPhoneNumber = callsPhoneNumber;
	}

	public String getCallsSpeciality() {
		return CallsSpeciality;
	}

	public void setCallsSpeciality(String callsSpeciality) {
		CallsSpeciality = callsSpeciality;
	}

	public String getCallsAreaName() {
		return CallsAreaName;
	}

	public void setCallsAreaName(String callsAreaName) {
		CallsAreaName = callsAreaName;
	}

	public String getCallsSubmitCall() {
		return CallsSubmitCall;
	}

	public void setCallsSubmitCall(String callsSubmitCall) {
		CallsSubmitCall = callsSubmitCall;
	}

	public String getCallsSelectArea() {
		return CallsSelectArea;
	}

	public void setCallsSelectArea(String callsSelectArea) {
		CallsSelectArea = callsSelectArea;
	}

	/**
	 * Distinct from getCalls. Both may be filled from the same JSON object.
	 */
	public String getCallsCalls() {
		return CallsCalls;
	}

	public void setCallsCalls(String callsCalls) {
		CallsCalls = callsCalls;
	}

	public String getAttendenceSummary() {
		return AttendenceSummary;
	}

	public void setAttendenceSummary(String attendenceSummary) {
		AttendenceSummary = attendenceSummary;
	}

	public String getAttendenceDetails() {
		return AttendenceDetails;
	}

	public void setAttendenceDetails(String attendenceDetails) {
		AttendenceDetails = attendenceDetails;
	}

	public String getSamplesRequestSamples() {
		return SamplesRequestSamples;
	}

	public void setSamplesRequestSamples(String samplesRequestSamples) {
		SamplesRequestSamples = samplesRequestSamples;
	}

	public String getSamplesSelectSample() {
		return SamplesSelectSample;
	}

	public void setSamplesSelectSample(String samplesSelectSample) {
		SamplesSelectSample = samplesSelectSample;
	}

	public String getSamplesEnterQuantityOfSampleRequest() {
		return SamplesEnterQuantityOfSampleRequest;
	}

	public void setSamplesEnterQuantityOfSampleRequest(
			String samplesEnterQuantityOfSampleRequest) {
		SamplesEnterQuantityOfSampleRequest = samplesEnterQuantityOfSampleRequest;
	}

	public String getSamplesSampleIssued() {
		return SamplesSampleIssued;
	}

	public void setSamplesSampleIssued(String samplesSampleIssued) {
		SamplesSampleIssued = samplesSampleIssued;
	}

	/**
	 * Returns the Samples_Remaining value, not the Samples_Remain value that getSamplesRemain
	 * returns.
	 */
	public String getSamplesRemaining() {
		return SamplesRemaining;
	}

	public void setSamplesRemaining(String samplesRemaining) {
		SamplesRemaining = samplesRemaining;
	}

	public String getSamplesAssignSample() {
		return SamplesAssignSample;
	}

	public void setSamplesAssignSample(String samplesAssignSample) {
		SamplesAssignSample = samplesAssignSample;
	}

	public String getSamplesSelectDoctor() {
		return SamplesSelectDoctor;
	}

	public void setSamplesSelectDoctor(String samplesSelectDoctor) {
		SamplesSelectDoctor = samplesSelectDoctor;
	}

	/**
	 * Returns the value mapped to the samples_allsamples column, the last column declared in the
	 * class.
	 */
	public String getSamplesAllSamples() {
		return SamplesAllSamples;
	}

	public void setSamplesAllSamples(String samplesAllSamples) {
		SamplesAllSamples = samplesAllSamples;
	}

	/**
	 * This pair belongs with the settings fields but sits at the end of the class. Its field is
	 * the one mapped to the setting_allocations column.
	 */
	public String getSettingsAllLocations() {
		return SettingsAllLocations;
	}

	/**
	 * Like the other setters, it changes only the in-memory field. The row keeps its old value
	 * until the object is passed to an ORMLite update.
	 */
	public void setSettingsAllLocations(String settingsAllLocations) {
		SettingsAllLocations = settingsAllLocations;
	}

	
}

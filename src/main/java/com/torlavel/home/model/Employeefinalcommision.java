/*
 * Maps a record of employee code, item, sale person, pay month and year, and amount to table
 * employee_final_information for ORMLite and to JSON for Gson. Each record is linked to an HrbData
 * parent.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "employee_final_information")
public class Employeefinalcommision {

	/**
	 * The key comes from the data and is not generated, so two entries with the same id address
	 * the same row.
	 */
	@DatabaseField(columnName = "employee_final_commision_id",id = true)
	@SerializedName("employee_final_commision_Id")
	private Integer employeeFinalCommisionId;
	
	@DatabaseField(columnName = "employee_code")
	@SerializedName("EmployeeCode")
	private String EmployeeCode;
	
	@DatabaseField(columnName = "item_code")
	@SerializedName("ItemCode")
	private String ItemCode;
	
	@DatabaseField(columnName = "item_name")
	@SerializedName("ItemName")
	private String ItemName;
	
	@DatabaseField(columnName = "sale_person")
	@SerializedName("SalePerson")
	private String SalePerson;
	
	/**
	 * Month and year are kept as separate integers, so ordering or filtering by period needs both
	 * columns.
	 */
	@DatabaseField(columnName = "pay_month")
	@SerializedName("PayMonth")
	private Integer PayMonth;
	
	@DatabaseField(columnName = "pay_year")
	@SerializedName("PayYear")
	private Integer PayYear;
	
	/**
	 * Amount is an Integer, so a JSON value with a fractional part fails to parse into it.
	 */
	@DatabaseField(columnName = "amount")
	@SerializedName("Amount")
	private Integer Amount;
	
	/**
	 * Kept as text exactly as received, with no date parsing, so comparisons on it are string
	 * comparisons.
	 */
	@DatabaseField(columnName = "modify_date")
	@SerializedName("modifydate")
	private String modifydate;
	
	/**
	 * Stored as the parent's id. An unsaved parent is inserted first and the parent is reloaded on
	 * each read. The parent's employeefinalcommisions collection is matched on this column.
	 */
	@DatabaseField(foreign = true,foreignAutoCreate = true,
			foreignAutoRefresh = true)
	private HrbData hrbData = new HrbData();


	public Integer getEmployeeFinalCommisionId() {
		return employeeFinalCommisionId;
	}

	public void setEmployeeFinalCommisionId(Integer employeeFinalCommisionId) {
		this.employeeFinalCommisionId = employeeFinalCommisionId;
	}

	public String getEmployeeCode() {
		return EmployeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		EmployeeCode = employeeCode;
	}

	public String getItemCode() {
		return ItemCode;
	}

	public void setItemCode(String itemCode) {
		ItemCode = itemCode;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public String getSalePerson() {
		return SalePerson;
	}

	public void setSalePerson(String salePerson) {
		SalePerson = salePerson;
	}

	public Integer getPayMonth() {
		return PayMonth;
	}

	public void setPayMonth(Integer payMonth) {
		PayMonth = payMonth;
	}

	public Integer getPayYear() {
		return PayYear;
	}

	public void setPayYear(Integer payYear) {
		PayYear = payYear;
	}

	public Integer getAmount() {
		return Amount;
	}

	public void setAmount(Integer amount) {
		Amount = amount;
	}

	public String getModifydate() {
		return modifydate;
	}

	public void setModifydate(String modifydate) {
		this.modifydate = modifydate;
	}

	public HrbData getHrbData() {
		return hrbData;
	}

	public void setHrbData(HrbData hrbData) {
		this.hrbData = hrbData;
	}
}

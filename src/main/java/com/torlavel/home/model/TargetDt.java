/*
 * Maps one per-item target line to the "targetdt" table and to JSON. It holds the item, the sales
 * user, the year and month, the planned quantity and amount beside what was achieved, and a date
 * range kept as strings. The target_dt column is the key. The link to the parent Target goes
 * through the foreign target field, which matches on Target's target_mfId column instead of its
 * id. The targetMfId integer travels only in JSON and is never stored.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "targetdt")
public class TargetDt implements Serializable {

	private static final long serialVersionUID = -222864131214757024L;

	/**
	 * Has no DatabaseField, so ORMLite never reads or writes it. It is filled only from the JSON
	 * key target_mfId, and it comes back null when a row is read from the database.
	 */
	@SerializedName("target_mfId")
	private Integer targetMfId;

	@DatabaseField(columnName = "itemid")
	@SerializedName("itemId")
	private Integer itemId;

	@DatabaseField(columnName = "itemcode")
	@SerializedName("itemCode")
	private String itemCode;

	@DatabaseField(columnName = "item_name")
	@SerializedName("itemName")
	private String itemName;

	@DatabaseField(columnName = "sale_user_id")
	@SerializedName("saleUserID")
	private Integer saleUserID;

	/**
	 * The year and month are plain integers with no range check. The month name is held
	 * separately, and nothing here keeps it matching targetMonth.
	 */
	@DatabaseField(columnName = "target_year")
	@SerializedName("targetYear")
	private Integer targetYear;

	@DatabaseField(columnName = "target_month")
	@SerializedName("targetMonth")
	private Integer targetMonth;

	@DatabaseField(columnName = "target_month_name")
	@SerializedName("targetMonthName")
	private String targetMonthName;

	@DatabaseField(columnName = "quantity")
	@SerializedName("quantity")
	private Integer quantity;

	/**
	 * The achieved quantity and amount sit beside the planned ones as separate Integers. No
	 * difference or percentage is computed here, so any comparison must handle null on either
	 * side.
	 */
	@DatabaseField(columnName = "achieved_qty")
	@SerializedName("achievedQty")
	private Integer achievedQty;

	/**
	 * The field name is capitalised, which is why setAmount assigns it without "this.". The JSON
	 * key is also "Amount", with a capital letter.
	 */
	@DatabaseField(columnName = "amount")
	@SerializedName("Amount")
	private Integer Amount;

	@DatabaseField(columnName = "achieved_amount")
	@SerializedName("achievedAmount")
	private Integer achievedAmount;

	@DatabaseField(columnName = "target_name")
	@SerializedName("targetName")
	private String targetName;

	/**
	 * Start and end dates are stored as strings exactly as received. Nothing here parses them or
	 * checks that the start comes before the end.
	 */
	@DatabaseField(columnName = "start_date")
	@SerializedName("startDate")
	private String startDate;

	@DatabaseField(columnName = "end_date")
	@SerializedName("endDate")
	private String endDate;

	public static final String T_D_ID = "target_d_id";

	/**
	 * id = true, so the value comes from outside, here the JSON key target_dt, and is not
	 * generated. Two lines with the same value map to the same row.
	 */
	@DatabaseField(columnName = "target_dt", id = true)
	@SerializedName("target_dt")
	private Integer targetDt;

	/**
	 * foreignColumnName makes the stored value Target's target_mfId column instead of its id.
	 * foreignAutoRefresh loads the rest of the Target when this row is read. There is no
	 * foreignAutoCreate, so saving this row does not insert the linked Target. The field starts as
	 * a new Target, so the getter is not null by default.
	 */
	@DatabaseField(foreign = true, foreignAutoRefresh = true, foreignColumnName = "target_mfId")
	private Target target = new Target();

	public TargetDt() {

	}

	public Integer getTargetDt() {
		return targetDt;
	}

	public void setTargetDt(Integer targetDt) {
		this.targetDt = targetDt;
	}

	public Integer getTargetMfId() {
		return targetMfId;
	}

	public void setTargetMfId(Integer targetMfId) {
		this.targetMfId = targetMfId;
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

	public Integer getSaleUserID() {
		return saleUserID;
	}

	public void setSaleUserID(Integer saleUserID) {
		this.saleUserID = saleUserID;
	}

	public Integer getTargetYear() {
		return targetYear;
	}

	public void setTargetYear(Integer targetYear) {
		this.targetYear = targetYear;
	}

	public Integer getTargetMonth() {
		return targetMonth;
	}

	public void setTargetMonth(Integer targetMonth) {
		this.targetMonth = targetMonth;
	}

	public String getTargetMonthName() {
		return targetMonthName;
	}

	public void setTargetMonthName(String targetMonthName) {
		this.targetMonthName = targetMonthName;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public Integer getAchievedQty() {
		return achievedQty;
	}

	public void setAchievedQty(Integer achievedQty) {
		this.achievedQty = achievedQty;
	}

	public Integer getAmount() {
		return Amount;
	}

	public void setAmount(Integer amount) {
		Amount = amount;
	}

	public Integer getAchievedAmount() {
		return achievedAmount;
	}

	public void setAchievedAmount(Integer achievedAmount) {
		this.achievedAmount = achievedAmount;
	}

	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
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

	public Target getTarget() {
		return target;
	}

	public void setTarget(Target target) {
		this.target = target;
	}

}

/*
 * Maps one inventory record to the "sample_inventory" table and to JSON. Unlike SampleDt, it holds
 * no foreign objects: the detail and header keys are plain integers. Reading a row therefore never
 * loads a Sample or SampleDt, and nothing here ties these numbers to existing rows. It does not
 * implement Serializable, so it cannot pass through Java object serialization the way the other
 * models can.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sample_inventory")
public class SampleInventory {

	public SampleInventory() {

	}

	/**
	 * id = true with no generation, so each record needs its key set before it is stored. Two
	 * records with the same value map to the same row.
	 */
	@DatabaseField(columnName = "inventory_sample_id", id = true)
	@SerializedName("inventory_sampleId")
	private Integer inventorySampleId;

	/**
	 * Gson fills this from the JSON key sample_dtId, the same key SampleDt uses for its own id.
	 */
	@DatabaseField(columnName = "samle_dtid")
	@SerializedName("sample_dtId")
	private Integer sampleDtId;

	@DatabaseField(columnName = "sample_mfid")
	@SerializedName("sample_mfId")
	private Integer sampleMfId;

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

	/**
	 * A nullable Integer, so a record read without a quantity gives null rather than 0. Callers
	 * doing arithmetic must check for that.
	 */
	@DatabaseField(columnName = "quantity")
	@SerializedName("quantity")
	private Integer quantity;

	/**
	 * Kept as the raw string received. No date parsing or format check happens in this class.
	 */
	@DatabaseField(columnName = "modifydate")
	@SerializedName("modifydate")
	private String modifydate;

	@DatabaseField(columnName = "sale_user_id")
	@SerializedName("saleUserID")
	private Integer saleUserID;

	public Integer getInventorySampleId() {
		return inventorySampleId;
	}

	public void setInventorySampleId(Integer inventorySampleId) {
		this.inventorySampleId = inventorySampleId;
	}

	public Integer getSampleDtId() {
		return sampleDtId;
	}

	public void setSampleDtId(Integer sampleDtId) {
		this.sampleDtId = sampleDtId;
	}

	public Integer getSampleMfId() {
		return sampleMfId;
	}

	public void setSampleMfId(Integer sampleMfId) {
		this.sampleMfId = sampleMfId;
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

	public String getModifydate() {
		return modifydate;
	}

	public void setModifydate(String modifydate) {
		this.modifydate = modifydate;
	}

	public Integer getSaleUserID() {
		return saleUserID;
	}

	public void setSaleUserID(Integer saleUserID) {
		this.saleUserID = saleUserID;
	}

}

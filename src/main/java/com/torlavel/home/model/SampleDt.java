/*
 * Maps one sample detail line to the "sample_dt" table and to JSON, keyed by sample_dtid. Each row
 * points back to its Sample through the foreign sample field, which is the link Sample's eager
 * sample_dt collection uses to gather its lines. The sampleMfId integer holds a parent key of its
 * own, and nothing here keeps it in step with that foreign link. Most public String constants
 * repeat the column names of the fields next to them.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "sample_dt")
public class SampleDt implements Serializable {

	private static final long serialVersionUID = -222864131214757024L;

	/**
	 * id = true means the value is set from outside, here read from the JSON key sample_dtId, and
	 * is not generated. Two lines with the same value map to the same row.
	 */
	@DatabaseField(columnName = "sample_dtid", id = true)
	@SerializedName("sample_dtId")
	private Integer sampleDtId;

	/**
	 * Holds the same text as the key column above, so a query built with it targets sample_dtid.
	 */
	public static final String SAMPLE_DT_DB_ID = "sample_dtid";

	@DatabaseField(columnName = "sample_mfid")
	@SerializedName("sample_mfId")
	private Integer sampleMfId;

	@DatabaseField(columnName = "lot_number")
	@SerializedName("lotNumber")
	private String lotNumber;

	public static final String SAMPLE_LOT_NUMBER = "";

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
	 * Equals the item_name column name used by itemName.
	 */
	public static final String SAMPLE_ITEM_NAME = "item_name";

	@DatabaseField(columnName = "quantity_available")
	@SerializedName("quantityAvailable")
	private Integer quantityAvailable;

	/**
	 * Equals the quantity_available column name, so it selects available stock and not the
	 * requested quantity.
	 */
	public static final String SAMPLE_ITEM_QUANTITY_AVAILABLE = "quantity_available";

	@DatabaseField(columnName = "quantity")
	@SerializedName("quantity")
	private Integer quantity;

	/**
	 * Equals the quantity column name, which is a different column from quantity_available.
	 */
	public static final String SAMPLE_ITEM_QUANTITY = "quantity";

	@DatabaseField(columnName = "expiry_date")
	@SerializedName("expiryDate")
	private String expiryDate;

	@DatabaseField(columnName = "guantity_in_hand")
	@SerializedName("quantityInHand")
	private Integer quantityInHand;

	/**
	 * Holds the exact column name used by quantityInHand, so a query using it reads the in-hand
	 * amount.
	 */
	public static final String SAMPLE_ITEM_QUANTITY_REMAINING = "guantity_in_hand";

	/**
	 * The field name starts with a capital letter, which is why the setter below assigns it
	 * without "this.". Gson reads and writes it under the key ItemIdWithLotNumberAndUnitPrice.
	 */
	@DatabaseField(columnName = "item_id_with_lot_number_and_unit_price")
	@SerializedName("ItemIdWithLotNumberAndUnitPrice")
	private Integer ItemIdWithLotNumberAndUnitPrice;
	
	/**
	 * Starts as a new Sample, so the getter is not null by default. foreignAutoCreate lets ORMLite
	 * insert the linked Sample along with this row when that Sample's id is unset.
	 * foreignAutoRefresh fills the Sample's fields when this row is read.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private Sample sample = new Sample();

	public SampleDt() {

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

	public Integer getQuantityAvailable() {
		return quantityAvailable;
	}

	public void setQuantityAvailable(Integer quantityAvailable) {
		this.quantityAvailable = quantityAvailable;
	}

	public Integer getQuantity() {
		return quantity;
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Integer getQuantityInHand() {
		return quantityInHand;
	}

	public void setQuantityInHand(Integer quantityInHand) {
		this.quantityInHand = quantityInHand;
	}

	public Integer getItemIdWithLotNumberAndUnitPrice() {
		return ItemIdWithLotNumberAndUnitPrice;
	}

	public void setItemIdWithLotNumberAndUnitPrice(Integer itemIdWithLotNumberAndUnitPrice) {
		ItemIdWithLotNumberAndUnitPrice = itemIdWithLotNumberAndUnitPrice;
	}

	public Sample getSample() {
		return sample;
	}

	public void setSample(Sample sample) {
		this.sample = sample;
	}
	

}

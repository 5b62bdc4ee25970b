/*
 * Maps one sample header to the "sample" table through ORMLite and to JSON through Gson, using the
 * same fields for both. Its detail lines arrive as an eager collection of SampleDt, which ORMLite
 * fills by matching each SampleDt's foreign sample column to this row's sample_mfid. The HrbData
 * object is linked as a single foreign row.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

@DatabaseTable(tableName = "sample")
public class Sample implements Serializable {

	private static final long serialVersionUID = -222864131214757024L;

	/**
	 * id = true means the key is supplied from outside, for example from the JSON key sample_mfId,
	 * and is not generated by the database.
	 */
	@DatabaseField(columnName = "sample_mfid", id = true)
	@SerializedName("sample_mfId")
	private Integer sampleMfId;

	@DatabaseField(columnName = "sample_date")
	@SerializedName("sampleDate")
	private String sampleDate;

	@DatabaseField(columnName = "sale_user_id")
	@SerializedName("saleUserID")
	private Integer saleUserID;

	@DatabaseField(columnName = "supervisor_id")
	@SerializedName("supervisorId")
	private Integer supervisorId;

	@DatabaseField(columnName = "distributed_id")
	@SerializedName("distributorId")
	private Integer distributorId;

	@DatabaseField(columnName = "sample_name")
	@SerializedName("sampleName")
	private String sampleName;

	/**
	 * Eager loading reads the lines when the Sample itself is queried. The field stays null for
	 * objects built by hand, or from JSON that has no sample_dt key.
	 */
	@ForeignCollectionField(eager = true, columnName = "sample_dt")
	@SerializedName("sample_dt")
	private Collection<SampleDt> sampleDt = null;

	/**
	 * Starts as a new instance, so the getter is not null before a value is set. When this row is
	 * created, ORMLite also inserts the linked object if that object's id is unset, and it loads
	 * the object's fields when this row is read. Gson uses the field name hrbData for it.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private HrbData hrbData = new HrbData();

	public Sample() {

	}

	public Integer getSampleMfId() {
		return sampleMfId;
	}

	public void setSampleMfId(Integer sampleMfId) {
		this.sampleMfId = sampleMfId;
	}

	public String getSampleDate() {
		return sampleDate;
	}

	public void setSampleDate(String sampleDate) {
		this.sampleDate = sampleDate;
	}

	public Integer getSaleUserID() {
		return saleUserID;
	}

	public void setSaleUserID(Integer saleUserID) {
		this.saleUserID = saleUserID;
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

	/**
	 * Returns a copy. A collection that was never set gives an empty list.
	 */
	public Collection<SampleDt> getSampleDt() {
		return sampleDt == null ? new ArrayList<SampleDt>() : new ArrayList<SampleDt>(sampleDt);
	}

	/**
	 * Keeps the caller's collection itself, so later changes the caller makes to it show up here,
	 * while the getter above hands out a separate list.
	 */
	public void setSampleDt(Collection<SampleDt> sampleDt) {
		this.sampleDt = sampleDt;
	}

	public String getSampleName() {
		return sampleName;
	}

	public void setSampleName(String sampleName) {
		this.sampleName = sampleName;
	}

	public HrbData getHrbData() {
		return hrbData;
	}

	public void setHrbData(HrbData hrbData) {
		this.hrbData = hrbData;
	}

}

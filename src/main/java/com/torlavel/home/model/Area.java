/*
 * Maps one area row for ORMLite and one JSON area object for Gson, and links it to the HrbData
 * record it belongs to.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "area_table")
public class Area {

	@DatabaseField(columnName = "area_id", id = true)
	@SerializedName("areaId")
	private Integer areaId;

	@DatabaseField(columnName = "area_name")
	@SerializedName("areaName")
	private String areaName;

	/**
	 * Stored as the parent's id column. An unsaved parent is inserted first, and the parent is
	 * reloaded whenever the area is read.
	 */
	@DatabaseField(foreign = true,foreignAutoCreate = true,
			foreignAutoRefresh = true)
	private HrbData hrbData = new HrbData();

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public HrbData getHrbData() {
		return hrbData;
	}

	public void setHrbData(HrbData hrbData) {
		this.hrbData = hrbData;
	}
}

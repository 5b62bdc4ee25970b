/*
 * Maps a doctor row for ORMLite and a JSON doctor for Gson, keyed by a supplied CVID and linked to
 * its HrbData parent. It is Java-serializable.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "doctor")
public class Doctor implements Serializable{

	@DatabaseField(columnName = "cvid", id = true)
	@SerializedName("CVID")
	private Integer CVID;

	@DatabaseField(columnName = "doc_name")
	@SerializedName("DocName")
	private String DocName;

	/**
	 * Holds the parent's id. An unsaved parent is inserted first, and the parent is reloaded when
	 * the doctor is read.
	 */
	@DatabaseField(foreign = true,foreignAutoCreate = true,
			foreignAutoRefresh = true)
	private HrbData hrbData = new HrbData();

	public String getDocName() {
		return DocName;
	}

	public void setDocName(String docName) {
		DocName = docName;
	}

	public Integer getCVID() {
		return CVID;
	}

	public void setCVID(Integer cVID) {
		CVID = cVID;
	}

	public HrbData getHrbData() {
		return hrbData;
	}

	public void setHrbData(HrbData hrbData) {
		this.hrbData = hrbData;
	}

}

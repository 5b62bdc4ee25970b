/*
 * Maps a user row of id, user name, full name, language id and an update value for ORMLite and
 * Gson, keyed by a supplied UserID. HrbData links to one of these.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "sale_person")
public class SalePersons implements Serializable {

	private static final long serialVersionUID = -222864131214757024L;
	
	/**
	 * Not generated: the id from the data is the primary key, so saving two objects with the same
	 * UserID targets one row.
	 */
	@DatabaseField(columnName = "user_id" ,id=true)
	@SerializedName("UserID")
	private Integer UserID;
	
	@DatabaseField(columnName = "user_name")
	@SerializedName("UserName")
	private String UserName;
	
	@DatabaseField(columnName = "full_name")
	@SerializedName("FullName")
	private String FullName;
	
	/**
	 * The column name is spelled langauage_id, and queries must use that exact spelling.
	 */
	@DatabaseField(columnName = "langauage_id")
	@SerializedName("LanguageId")
	private Integer LanguageId;
	
	/**
	 * An Integer rather than a boolean, so callers compare its numeric value.
	 */
	@DatabaseField(columnName = "app_update")
	@SerializedName("appUpdate")
	private Integer appUpdate;


	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getFullName() {
		return FullName;
	}

	public void setFullName(String fullName) {
		FullName = fullName;
	}

	public Integer getLanguageId() {
		return LanguageId;
	}

	public void setLanguageId(Integer languageId) {
		LanguageId = languageId;
	}

	public Integer getAppUpdate() {
		return appUpdate;
	}

	public void setAppUpdate(Integer appUpdate) {
		this.appUpdate = appUpdate;
	}
}

/*
 * Maps a language row for ORMLite and a JSON language for Gson, keyed by a supplied id. It links
 * to a LocaleResouceStringAppKeyValue record and to an HrbData parent.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "language")
public class Language implements Serializable {

	/**
	 * Used as the key column name below, so queries built with it match that column.
	 */
	public static final String LANG_ID = "lang_id";

	private static final long serialVersionUID = -222864131214757024L;

	@DatabaseField(columnName = LANG_ID, id = true)
	@SerializedName("LanguageId")
	private Integer LanguageId;

	@DatabaseField(columnName = "lang_name")
	@SerializedName("LanguageName")
	private String LanguageName;

	@DatabaseField(columnName = "direction")
	@SerializedName("direction")
	private String direction;

	/**
	 * Serialized under a key equal to the type name. An unsaved linked row is inserted first, and
	 * the linked row is reloaded when the language is read.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = true,
			foreignAutoRefresh = true)
	@SerializedName("LocaleResouceStringAppKeyValue")
	private LocaleResouceStringAppKeyValue LocaleResouceStringAppKeyValue;

	/**
	 * Starts null and has no getter or setter, so only ORMLite or Gson reflection fills it. The
	 * parent's languages collection is matched on this column.
	 */
	@DatabaseField(foreign = true,foreignAutoCreate = true,
			foreignAutoRefresh = true)
	private HrbData hrbData;

	public Integer getLanguageId() {
		return LanguageId;
	}

	public void setLanguageId(Integer languageId) {
		LanguageId = languageId;
	}

	public String getLanguageName() {
		return LanguageName;
	}

	public void setLanguageName(String languageName) {
		LanguageName = languageName;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}


	public LocaleResouceStringAppKeyValue getLocaleResouceStringAppKeyValue() 
	{
		return LocaleResouceStringAppKeyValue;
	}

	public void setLocaleResouceStringAppKeyValue(
			LocaleResouceStringAppKeyValue localeResouceStringAppKeyValue) 
	{
		LocaleResouceStringAppKeyValue = localeResouceStringAppKeyValue;
	}
}

/*
 * Maps a company row for ORMLite and the matching JSON object for Gson. Each field carries a
 * column name and a JSON key that differ from the field's own name in case or spelling.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "company")
public class Company {

	/**
	 * The id is supplied by the data rather than generated. It must be set before the row is
	 * created, and it is the key that updates use.
	 */
	@DatabaseField(columnName = "id", id = true)
	@SerializedName("id")
	private Integer id;

	@DatabaseField(columnName = "company_code")
	@SerializedName("CompanyCode")
	private String CompanyCode;

	/**
	 * The JSON key is "NAME" in capitals while the column is lowercase "name". Renaming the field
	 * changes neither of them.
	 */
	@DatabaseField(columnName = "name")
	@SerializedName("NAME")
	private String NAME;

	@DatabaseField(columnName = "address")
	@SerializedName("Address")
	private String Address;

	@DatabaseField(columnName = "phone")
	@SerializedName("Phone")
	private String Phone;

	@DatabaseField(columnName = "email")
	@SerializedName("Email")
	private String Email;

	@DatabaseField(columnName = "user_id")
	@SerializedName("UserID")
	private Integer UserID;

	@DatabaseField(columnName = "language_id")
	@SerializedName("LanguageId")
	private Integer LanguageId;

	public String getCompanyCode() {
		return CompanyCode;
	}

	public void setCompanyCode(String companyCode) {
		CompanyCode = companyCode;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNAME() {
		return NAME;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}

	public Integer getLanguageId() {
		return LanguageId;
	}

	public void setLanguageId(Integer languageId) {
		LanguageId = languageId;
	}

	/**
	 * Declared after the accessors but mapped like the other fields, as column "currency" and JSON
	 * key "Currency".
	 */
	@DatabaseField(columnName = "currency")
	@SerializedName("Currency")
	private String Currency;

	public String getCurrency() {
		return Currency;
	}

	public void setCurrency(String currency) {
		Currency = currency;
	}

}

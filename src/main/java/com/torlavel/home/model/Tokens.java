/*
 * Maps one auth token record (its key, owning sale user, expiry text and expiry flag) to JSON
 * through Gson and to table token through ORMLite, keyed by the JSON value authtokenId.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "token")
public class Tokens implements Serializable {

    /**
     * Column names for queries, also used in the annotations below, so looking a token up by key
     * or by expiry flag uses the names the table really has.
     */
    public static final String AUTH_KEY = "auth_key";
    public static final String AUTH_IS_EXOPIRE = "is_expired";

    private static final long serialVersionUID = -222864131214757024L;


    @SerializedName("authtokenId")
    @DatabaseField(columnName = "auth_id", id = true)
    private Integer authtokenId;

    @SerializedName("authtokenKey")
    @DatabaseField(columnName = AUTH_KEY)
    private String authtokenKey;

    @SerializedName("saleUserID")
    @DatabaseField(columnName = "sele_user_id")
    private Integer saleUserID;

    @SerializedName("expiryDate")
    @DatabaseField(columnName = "expiry_data")
    private String expiryDate;

    /**
     * An Integer, not a boolean, so it holds whatever number the JSON carries and is null when the
     * key is absent.
     */
    @SerializedName("isExpired")
    @DatabaseField(columnName = AUTH_IS_EXOPIRE)
    private Integer isExpired;


    public Integer getAuthtokenId() {
        return authtokenId;
    }

    public void setAuthtokenId(Integer authtokenId) {
        this.authtokenId = authtokenId;
    }

    public String getAuthtokenKey() {
        return authtokenKey;
    }

    public void setAuthtokenKey(String authtokenKey) {
        this.authtokenKey = authtokenKey;
    }

    public Integer getSaleUserID() {
        return saleUserID;
    }

    public void setSaleUserID(Integer saleUserID) {
        this.saleUserID = saleUserID;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }
}

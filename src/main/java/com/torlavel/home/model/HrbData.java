/*
 * Acts as the root record that ties the other model rows together. It owns a generated id, single
 * links to a Tokens row and a SalePersons row, and several eager foreign collections whose members
 * each hold a foreign field back to it. When a HrbData is read, ORMLite loads every child
 * collection at once, and Gson fills the same fields from a JSON object with the keys shown. Most
 * collection getters return a fresh ArrayList copy, so changes to the returned list do not reach
 * the stored collection.
 */
package com.torlavel.home.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "hrb_data")
public class HrbData implements Serializable {

	/**
	 * The value applies to this class only, so sharing the number with other model classes has no
	 * effect on serialization.
	 */
	private static final long serialVersionUID = -222864131214757024L;

	// Used for tracking data in database only
	@DatabaseField(columnName = "id",
			generatedId = true)
	public int id;

    /**
     * These start as empty objects rather than null, so their getters return null only after a
     * setter or a JSON null replaces them.
     */
    @DatabaseField(foreign = true,foreignAutoCreate = true,
            foreignAutoRefresh = true)
    @SerializedName("Tokens")
    private Tokens tokens = new Tokens();

    @DatabaseField(foreign = true,foreignAutoCreate = true,
            foreignAutoRefresh = true)
    @SerializedName("SalePersons")
    private SalePersons salePersons = new SalePersons();

	/**
	 * Null until loaded from the database or filled by Gson. eager=true makes ORMLite query these
	 * children whenever this record is read.
	 */
	@SerializedName("languages")
	@ForeignCollectionField(eager = true)
	private Collection<Language> languages = null;

	@SerializedName("salepersoncalls")
	@ForeignCollectionField(eager = true)
	private Collection<Salepersoncall> salepersoncalls = null;

	@SerializedName("Areas")
	@ForeignCollectionField(eager = true)
	private Collection<Area> areaCollection = null;

	@SerializedName("Tasks")
	@ForeignCollectionField(eager = true)
	private Collection<Task> task = null;

	@SerializedName("Targets")
	@ForeignCollectionField(columnName = "targets", eager = true)
	private Collection<Target> targets = null;

	@SerializedName("Samples")
	@ForeignCollectionField(columnName = "sample", eager = true)
	private Collection<Sample> samples = null;

	@SerializedName("Doctors")
	@ForeignCollectionField(eager = true)
	private Collection<Doctor> doctorCollection = null;

	@SerializedName("employeefinalcommision")
	@ForeignCollectionField(eager = true)
	private Collection<Employeefinalcommision> employeefinalcommisions = null;

	    /**
	     * Copies into a new list. The collection must be set or loaded first, because new
	     * ArrayList on null throws NullPointerException.
	     */
	    public List<Language> getLanguages() {
        return new ArrayList<Language>(languages);
	}

	/**
	 * Takes only a ForeignCollection, unlike the other collection setters, which accept any
	 * Collection.
	 */
	public void setLanguages(ForeignCollection<Language> languages) {
		this.languages = languages;
	}

	public List<Task> getTask() {
		return new ArrayList<Task>(task);
	}

	public void setTask(Collection<Task> task) {
		this.task = task;
	}

    public Tokens getTokens() {
        return tokens;
    }

    public void setTokens(Tokens tokens) {
        this.tokens = tokens;
    }

	public Collection<Area> getAreaCollection() {
		return new ArrayList<Area>(areaCollection);
	}

	public void setAreaCollection(Collection<Area> areaCollection) {
		this.areaCollection = areaCollection;
	}

    public Collection<Target> getTargets() {
        return new ArrayList<Target>(targets);
    }

    public void setTargets(Collection<Target> targets) {
        this.targets = targets;
    }

	public Collection<Sample> getSamples() {
		return new ArrayList<Sample>(samples);
	}

	public void setSamples(Collection<Sample> samples) {
		this.samples = samples;
	}

    public Collection<Salepersoncall> getSalepersoncalls() {
        return new ArrayList<Salepersoncall>(salepersoncalls);
    }

    public void setSalepersoncalls(Collection<Salepersoncall> salepersoncalls) {
        this.salepersoncalls = salepersoncalls;
    }

    public SalePersons getSalePersons() {
        return salePersons;
    }

    public void setSalePersons(SalePersons salePersons) {
        this.salePersons = salePersons;
    }

    public Collection<Doctor> getDoctorCollection() {
		return new ArrayList<Doctor>(doctorCollection);
	}

	public void setDoctorCollection(Collection<Doctor> doctorCollection) {
		this.doctorCollection = doctorCollection;
	}

    /**
     * Returns the stored collection itself, not a copy. It may be null, and changes made through
     * it reach the field.
     */
    public Collection<Employeefinalcommision> getEmployeefinalcommisions() {
        return employeefinalcommisions;
    }

    public void setEmployeefinalcommisions(Collection<Employeefinalcommision> employeefinalcommisions) {
        this.employeefinalcommisions = employeefinalcommisions;
    }
}

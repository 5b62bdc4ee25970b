/*
 * Opens the SQLite file hrb.db through ORMLite and defines its schema as one table per model
 * class. onCreate builds every table the first time the file is made. onUpgrade drops them all and
 * rebuilds them whenever the stored version is lower than DATABASE_VERSION, so upgrading wipes
 * every row. Each getter makes its DAO on first use and keeps it in a field. close() shuts the
 * connection and clears those fields, so a getter called later builds a fresh DAO.
 */
package com.torlavel.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.torlavel.home.model.Area;
import com.torlavel.home.model.CustomerSample;
import com.torlavel.home.model.Doctor;
import com.torlavel.home.model.Employeefinalcommision;
import com.torlavel.home.model.HrbData;
import com.torlavel.home.model.Language;
import com.torlavel.home.model.LocaleResouceStringAppKeyValue;
import com.torlavel.home.model.SalePersons;
import com.torlavel.home.model.Salepersoncall;
import com.torlavel.home.model.Sample;
import com.torlavel.home.model.SampleDt;
import com.torlavel.home.model.SampleRequestModel;
import com.torlavel.home.model.Target;
import com.torlavel.home.model.TargetDt;
import com.torlavel.home.model.Task;
import com.torlavel.home.model.TaskDt;
import com.torlavel.home.model.Tokens;
import com.torlavel.home.model.UploadTask;
import com.torlavel.utill.LogUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * This is basically database helper is a Class.
 * We can get all data from the here.
 */

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getCanonicalName();
    /**
     * File name passed to the Android open helper, so every DatabaseHelper instance reads and
     * writes the same file.
     */
    private static final String DATABASE_NAME = "hrb.db";
    /**
     * Raising this number makes Android call onUpgrade for files made with a lower number, and
     * onUpgrade wipes all stored data before rebuilding the tables.
     */
    private static final int DATABASE_VERSION = 3;
    /**
     * Public so other classes can refer to this table name in raw queries; it is not used anywhere
     * in this class.
     */
    public static final String TASK_DT_TABLE="taskdt";
    /**
     * Each DAO field stays null until its getter first runs and is set back to null by close();
     * callers should use the getters, not these fields.
     */
    private Dao<HrbData, Integer> hrbDataIntegerDao = null;
    private Dao<Language, Integer> hrbLanguage = null;
    private Dao<LocaleResouceStringAppKeyValue, Integer> hrbLocaleResouceStringAppKeyValues = null;
    private Dao<Task, Integer> dbTasks = null;
    private Dao<TaskDt, Integer> dbTaskDetail = null;
    private Dao<Area, Integer> dbAreas = null;
    private Dao<Target, Integer> dbTargets = null;
    private Dao<TargetDt, Integer> dbTargetsDetail = null;
    private Dao<Sample, Integer> dbSamples = null;
    private Dao<SampleDt, Integer> dbSampleDt = null;
    private Dao<Salepersoncall, Integer> dbSalepersoncalls = null;
    private Dao<Tokens, Integer> dbTokenses = null;
    private Dao<SalePersons, Integer> dbSalePerson = null;
    private Dao<SampleRequestModel, Integer> dbSampleRequestModel = null;
    private Dao<Doctor, Integer> dbDoctors = null;
    private Dao<CustomerSample, Integer> dbCustomerSamples = null;
    private Dao<UploadTask, Integer> dbUploadTasks = null;
    private Dao<Employeefinalcommision, Integer> dbEmployeefinalcommisions = null;




    /**
     * The null argument is the cursor factory, which leaves cursor creation to SQLite's default.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Android calls this only when hrb.db does not exist yet; onUpgrade also calls it after
     * dropping the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Tables are created one by one, so if one createTable call throws, the tables after it in
        // this list are not created. The exception is only logged, so the app keeps running with
        // some tables missing.
        try {
            TableUtils.createTable(connectionSource, HrbData.class);
            TableUtils.createTable(connectionSource, Language.class);
            TableUtils.createTable(connectionSource, LocaleResouceStringAppKeyValue.class);
            TableUtils.createTable(connectionSource, Task.class);
            TableUtils.createTable(connectionSource, TaskDt.class);
            TableUtils.createTable(connectionSource, Area.class);
            TableUtils.createTable(connectionSource, Target.class);
            TableUtils.createTable(connectionSource, TargetDt.class);
            TableUtils.createTable(connectionSource, Sample.class);
            TableUtils.createTable(connectionSource, SampleDt.class);
            TableUtils.createTable(connectionSource, Salepersoncall.class);
            TableUtils.createTable(connectionSource, Tokens.class);
            TableUtils.createTable(connectionSource, SalePersons.class);
            TableUtils.createTable(connectionSource, SampleRequestModel.class);
            TableUtils.createTable(connectionSource, Doctor.class);
            TableUtils.createTable(connectionSource, CustomerSample.class);
            TableUtils.createTable(connectionSource, UploadTask.class);
            TableUtils.createTable(connectionSource, Employeefinalcommision.class);


        } catch (SQLException e) {
            // The SQLException is logged and not rethrown, so callers cannot tell that creation
            // failed; a later query on a missing table will fail instead.
            LogUtil.error(TAG, "Unable to create databases" + e.getMessage());
        }
    }

    /**
     * The version numbers are only logged: every upgrade, from any old version, takes the same
     * drop-and-recreate path.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {

            // The true flag tells ORMLite to ignore errors while dropping, such as a table that is
            // not there. This lets an old file that lacks some of these tables still reach
            // onCreate.
            TableUtils.dropTable(connectionSource, HrbData.class, true);
            TableUtils.dropTable(connectionSource, Language.class, true);
            TableUtils.dropTable(connectionSource, LocaleResouceStringAppKeyValue.class, true);
            TableUtils.dropTable(connectionSource, Task.class, true);
            TableUtils.dropTable(connectionSource, TaskDt.class,true);
            TableUtils.dropTable(connectionSource, Area.class,true);
            TableUtils.dropTable(connectionSource, Target.class,true);
            TableUtils.dropTable(connectionSource, TargetDt.class,true);
            TableUtils.dropTable(connectionSource, Sample.class,true);
            TableUtils.dropTable(connectionSource, SampleDt.class,true);
            TableUtils.dropTable(connectionSource, Salepersoncall.class,true);
            TableUtils.dropTable(connectionSource, Tokens.class,true);
            TableUtils.dropTable(connectionSource, SalePersons.class,true);
            TableUtils.dropTable(connectionSource, SampleRequestModel.class, true);
            TableUtils.dropTable(connectionSource, Doctor.class, true);
            TableUtils.dropTable(connectionSource, CustomerSample.class, true);
            TableUtils.dropTable(connectionSource, UploadTask.class, true);
            TableUtils.dropTable(connectionSource, Employeefinalcommision.class, true);

            // Must come after the drops. Otherwise createTable would fail on tables that already
            // exist, and the schema would keep the old column layout.
            onCreate(database, connectionSource);
        } catch (SQLException e) {

            // Logs with the exception attached. If a drop throws, onCreate is skipped and the file
            // may be left with some tables dropped.
            Log.e(DatabaseHelper.class.getName(), "Unable to upgrade database from version " + oldVersion + " to new " + newVersion, e);

        }
    }


    /**
     * All the getters follow one lazy pattern. The first call asks ORMLite for the DAO through
     * getDao and stores it, and later calls return the stored one until close() clears it. The
     * check-then-set is not synchronized, so two threads making the first call at the same time
     * can each run getDao.
     */
    public Dao<HrbData, Integer> getAllHrbData() throws SQLException {
        if (hrbDataIntegerDao == null) {
            hrbDataIntegerDao = getDao(HrbData.class);
        }
        return hrbDataIntegerDao;
    }

    public Dao<Language, Integer> getHrbLanguage() throws SQLException {
        if (hrbLanguage == null) {
            hrbLanguage = getDao(Language.class);
        }
        return hrbLanguage;
    }

    public Dao<LocaleResouceStringAppKeyValue, Integer> getHrbLocaleResouceStringAppKeyValues() throws SQLException {
        if (hrbLocaleResouceStringAppKeyValues == null) {
            hrbLocaleResouceStringAppKeyValues = getDao(LocaleResouceStringAppKeyValue.class);
        }
        return hrbLocaleResouceStringAppKeyValues;
    }


    /**
     * Unlike the other getters, this one turns on ORMLite's object cache for the Task DAO. Queries
     * for an id that is already cached return the same Java instance, so a change to that instance
     * is seen by every holder of it, even before it is saved.
     */
    public Dao<Task, Integer> getDbTasks() throws SQLException {
        if (dbTasks == null) {
            dbTasks = getDao(Task.class);
            // Called only inside the null check, so the cache is set once per DAO instance; after
            // close() the next call sets it again on the new DAO.
            dbTasks.setObjectCache(true);

        }
        return dbTasks;
    }

    public Dao<TaskDt, Integer> getDbTaskDetail() throws SQLException {
        if (dbTaskDetail == null) {
            dbTaskDetail = getDao(TaskDt.class);
        }
        return dbTaskDetail;
    }

    public Dao<Area, Integer> getDbAreas() throws SQLException {
        if (dbAreas == null) {
            dbAreas = getDao(Area.class);
        }
        return dbAreas;
    }

    /**
     * Named without the Db prefix the others use, but it works the same lazy way for Target.
     */
    public Dao<Target, Integer> getTarget() throws SQLException {
        if (dbTargets == null) {
            dbTargets = getDao(Target.class);
        }
        return dbTargets;
    }
    public Dao<TargetDt, Integer> getTargetDt() throws SQLException {
        if (dbTargetsDetail == null) {
            dbTargetsDetail = getDao(TargetDt.class);
        }
        return dbTargetsDetail;
    }
    public Dao<Sample, Integer> getDbSamples() throws SQLException {
        if (dbSamples == null) {
            dbSamples = getDao(Sample.class);
        }
        return dbSamples;
    }
    public Dao<SampleDt, Integer> getDbSampleDt() throws SQLException {
        if (dbSampleDt == null) {
            dbSampleDt = getDao(SampleDt.class);
        }
        return dbSampleDt;
    }
    public Dao<Salepersoncall, Integer> getDbSalepersoncalls() throws SQLException {
        if (dbSalepersoncalls == null) {
            dbSalepersoncalls = getDao(Salepersoncall.class);
        }
        return dbSalepersoncalls;
    }
    public Dao<Tokens, Integer> getDbTokenses() throws SQLException {
        if (dbTokenses == null) {
            dbTokenses = getDao(Tokens.class);
        }
        return dbTokenses;
    }

    public Dao<SalePersons, Integer> getDbSalePerson() throws SQLException {
        if (dbSalePerson == null) {
            dbSalePerson = getDao(SalePersons.class);
        }
        return dbSalePerson;
    }

    public Dao<SampleRequestModel, Integer> getDbSampleRequestModel() throws SQLException {
        if (dbSampleRequestModel == null) {
            dbSampleRequestModel = getDao(SampleRequestModel.class);
        }
        return dbSampleRequestModel;
    }

    public Dao<Doctor, Integer> getDbDoctors() throws SQLException {
        if (dbDoctors == null) {
            dbDoctors = getDao(Doctor.class);
        }
        return dbDoctors;
    }
    public Dao<CustomerSample, Integer> getDbCustomerSamples() throws SQLException {
        if (dbCustomerSamples == null) {
            dbCustomerSamples = getDao(CustomerSample.class);
        }
        return dbCustomerSamples;
    }
    /**
     * Same lazy pattern for Employeefinalcommision; like every getter here, it throws SQLException
     * if ORMLite cannot build the DAO.
     */
    public Dao<Employeefinalcommision, Integer> getDbEmployeefinalcommisions() throws SQLException {
        if (dbEmployeefinalcommisions == null) {
            dbEmployeefinalcommisions = getDao(Employeefinalcommision.class);
        }
        return dbEmployeefinalcommisions;
    }

    /**
     * Same lazy pattern for UploadTask. Its table is created and dropped in both schema methods
     * like the rest, so an upgrade also clears UploadTask rows.
     */
    public Dao<UploadTask, Integer> getDbUploadTasks() throws SQLException {
        if (dbUploadTasks == null) {
            dbUploadTasks = getDao(UploadTask.class);
        }
        return dbUploadTasks;
    }

    @Override
    public void close() {
        // Closes the underlying connection first; the cached DAOs point at that connection, so
        // they are dropped below instead of being reused.
        super.close();
        // Every DAO field is set to null, so using this helper after close() makes each getter
        // build a new DAO through getDao instead of handing back one tied to the closed
        // connection.
        if (hrbDataIntegerDao != null) {
            hrbDataIntegerDao = null;
        }
        if (hrbLanguage != null) {
            hrbLanguage = null;
        }

        if(hrbLocaleResouceStringAppKeyValues != null) {
            hrbLocaleResouceStringAppKeyValues = null;
        }
        if (dbTasks!=null){
            dbTasks=null;
        }
        if (dbTaskDetail!=null){
            dbTaskDetail=null;
        }
        if(dbAreas!=null){
            dbAreas=null;
        }
        if(dbTargets!=null){
            dbTargets=null;
        }
        if(dbTargetsDetail!=null){
            dbTargetsDetail=null;
        }
        if(dbSamples!=null){
            dbSamples=null;
        }
        if(dbSampleDt!=null){
            dbSampleDt=null;
        }
        if (dbSalepersoncalls!=null){
            dbSalepersoncalls=null;
        }
        if (dbTokenses!=null){
            dbTokenses=null;
        }

        if (dbCustomerSamples != null) {
            dbCustomerSamples = null;
        }
        if (dbSampleRequestModel != null) {
            dbSampleRequestModel = null;
        }
        if (dbDoctors != null) {
            dbDoctors = null;
        }
        if (dbUploadTasks != null) {
            dbUploadTasks = null;
        }

        if (dbSalePerson != null) {
            dbSalePerson = null;
        }
        if (dbEmployeefinalcommisions != null) {
            dbEmployeefinalcommisions = null;
        }

    }
}

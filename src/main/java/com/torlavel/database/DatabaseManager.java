/*
 * Wraps an ORMLite helper in a single process-wide manager and exposes typed reads and writes over
 * the app's tables, including languages and locale strings, tasks and their detail rows, areas,
 * targets, samples, sales calls, tokens, doctors, customer samples, upload tasks and commissions.
 * init must run once with a Context before getInstance returns anything, and every database method
 * then reaches its table through the helper's DAO getters. Writes are either upserts that test the
 * object's extracted id or column updates through UpdateBuilder. Several tables keep a
 * success-style column that list methods filter on 0 and update methods set by mobile id. Except
 * for getLanguageWithItemID, methods that touch the database catch failures, print them, and
 * return null, 0, false or nothing.
 */
package com.torlavel.database;

import android.content.Context;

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
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.Dao.CreateOrUpdateStatus;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * DataBaseHelper Manager
 * 
 */
public class DatabaseManager {

	/**
	 * Set only by init. It is never cleared, not even by releaseDb, and stays null until init
	 * runs.
	 */
	private static DatabaseManager instance;

	/**
	 * Owns the DAOs that every method reaches through getHelper. releaseDb closes it and sets it
	 * to null.
	 */
	private DatabaseHelper helper;

	private Context context = null;

	/**
	 * Private, so init is the only way to build a manager, and only one manager and helper exist
	 * per process.
	 */
	private DatabaseManager(Context ctx) {
		helper = new DatabaseHelper(ctx);
		context = ctx;
	}

	/**
	 * initialize Instance of Database helper
	 */
	public static void init(Context ctx) {
		// Only the first call builds the manager. Later calls keep the first Context and helper,
		// whatever ctx they pass.
		if (null == instance) {
			instance = new DatabaseManager(ctx);
		}
	}

	/**
	 * Get Instance of database manager
	 * 
	 * @return Instance
	 */
	public static DatabaseManager getInstance() {
		// Returns null if init has not run yet, so every use must come after init.
		return instance;
	}

	/**
	 * Helper object of ORMLite
	 * 
	 * @return {@link DatabaseHelper} object
	 */
	public DatabaseHelper getHelper() {
		return helper;
	}

	/**
	 * get all wishlist
	 * 
	 * @return list of all {@link HrbData} records
	 */
	public List<HrbData> getAllHrbData() {
		// Stays null if the query throws. Callers therefore get null on failure but an empty list
		// for an empty table.
		List<HrbData> hrbDatas = null;
		try {
			hrbDatas = getHelper().getAllHrbData().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hrbDatas;
	}

	/**
	 * add new Wish list
	 * 
	 * @param l
	 *            {@link HrbData}
	 */
	public void addHrbData(HrbData l) {
		try {
			// A plain create with no id check. Any SQLException is printed and dropped, so the
			// caller cannot tell whether the row was stored.
			getHelper().getAllHrbData().create(l);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * get specific item with its Index
	 * 
	 * @param id
	 *            {@link HrbData}
	 */
	public HrbData getWishListWithId(int id) {
		HrbData hrbData = null;
		try {
			// queryForId yields null when no row has this id, which is the same value returned on
			// an SQLException.
			hrbData = getHelper().getAllHrbData().queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return hrbData;
	}

	/**
	 * reload item from the database
	 * 
	 * @param hrbData
	 *            item to refresh
	 */
	public void refreshWishList(HrbData hrbData) {
		try {
			// Overwrites the object's fields with the values of the row that has its id.
			getHelper().getAllHrbData().refresh(hrbData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateWishList(HrbData hrbData) {
		try {
			// Writes every field to the row matching the object's id. The count of updated rows is
			// dropped.
			getHelper().getAllHrbData().update(hrbData);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<Language> getAllLanguage() {
		List<Language> languages = null;
		try {
			languages = getHelper().getHrbLanguage().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return languages;
	}

	public Language getFirstLanguage() {
		Language languages = null;
		try {
			// queryForFirst returns whichever row the table yields first, with no ORDER BY, or
			// null when the table is empty.
			languages = getHelper().getHrbLanguage().queryBuilder()
					.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return languages;
	}

	/**
	 * Unlike most methods here, an SQLException is thrown to the caller rather than printed.
	 */
	public List<Language> getLanguageWithItemID(int id) throws SQLException {
		Dao<Language, Integer> languageDao = getHelper().getHrbLanguage();
		QueryBuilder<Language, Integer> languageQueryBuilder = languageDao
				.queryBuilder();
		// Filters on the lang_id column, so the result may hold zero, one or several rows.
		languageQueryBuilder.where().eq("lang_id", id);
		return languageQueryBuilder.query();
	}

	public CreateOrUpdateStatus addNewlanguageItem(Language language) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Language, Integer> languageDao = getHelper().getHrbLanguage();
			Integer i = languageDao.extractId(language);
			// This is the upsert used by every add method that returns a status. An id that is set
			// and already present leads to update; a null or unknown id leads to create. The
			// status records created, updated and the affected row count, and it stays null if
			// either step throws.
			if ((i != null) && languageDao.idExists(i)) {
				// update does not create the nested locale row as create does, so it is stored here.
				newLocaleResouceStringAppKeyValue(language.getLocaleResouceStringAppKeyValue());
				int numLines = languageDao.update(language);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = languageDao.create(language);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public LocaleResouceStringAppKeyValue getLocaleResouceStringAppKeyValue(
			int id) {
		LocaleResouceStringAppKeyValue locales = null;
		try {
			// Looks up by primary key and returns null both when the row is absent and on failure.
			locales = getHelper().getHrbLocaleResouceStringAppKeyValues()
					.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return locales;
	}

	public CreateOrUpdateStatus newLocaleResouceStringAppKeyValue(
			LocaleResouceStringAppKeyValue locales) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<LocaleResouceStringAppKeyValue, Integer> localesDao = getHelper()
					.getHrbLocaleResouceStringAppKeyValues();
			// Same id test as addNewlanguageItem, which calls this method to save a language's
			// locale row before updating the language.
			Integer i = localesDao.extractId(locales);
			if ((i != null) && localesDao.idExists(i)) {
				int numLines = localesDao.update(locales);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = localesDao.create(locales);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public void releaseDb() {
		// The null check makes a second call do nothing. After this, methods that go through
		// getHelper hit a NullPointerException, and init does not build a new helper because
		// instance stays set.
		if (helper != null) {
			helper.close();
			helper = null;
		}
	}

	/**
	 * get one page of tasks ordered by status
	 */
	public List<Task> getAllTasksRecord(long start_page, long max_pages) {
		List<Task> taskList = null;
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			QueryBuilder<Task, Integer> taskQueryBuilder = taskDao
					.queryBuilder();
			// Sorts by the status text in ascending order, so statuses come in string order; for
			// example, In Process comes before Not Started.
			taskQueryBuilder.orderBy("status", true);
			// Both arguments are row counts, not page numbers. An offset of 20 and a limit of 10
			// return the 21st through 30th task in status order.
			taskQueryBuilder.offset(start_page).limit(max_pages);

			taskList = taskQueryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return taskList;
	}

	public List<Task> getAllTasksRecord() {
		List<Task> taskList = null;
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			QueryBuilder<Task, Integer> taskQueryBuilder = taskDao
					.queryBuilder();
			// Same ordering as the paged variant, but with no offset or limit, so every task is
			// loaded.
			taskQueryBuilder.orderBy("status", true);

			taskList = taskQueryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return taskList;
	}

	public Long getTotalTaskPage() {
		// Starts at 0 so that a failed count returns 0 rather than null.
		Long count = 0l;
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			QueryBuilder<Task, Integer> taskQueryBuilder = taskDao
					.queryBuilder();
			taskQueryBuilder.setCountOf(true);
			// Counts every task with no status filter, which is the same set getAllTasksRecord
			// pages through. Any Exception, not only SQLException, leaves the 0 set above.
			count = taskQueryBuilder.countOf();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	public CreateOrUpdateStatus addTasks(Task l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			Integer i = taskDao.extractId(l);
			// The same upsert as in addNewlanguageItem, keyed on the task's extracted id, with no
			// nested row to save.
			if ((i != null) && taskDao.idExists(i)) {
				int numLines = taskDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = taskDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<Task> getDBTasks() {
		List<Task> tasks;
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			QueryBuilder<Task, Integer> queryBuilder = taskDao.queryBuilder();
			// Keeps only tasks whose status is exactly one of these two strings. Any other text,
			// or a different letter case, is left out.
			queryBuilder.where().eq("status", "In Process").or()
					.eq("status", "Not Started");

			// Highest task_mf_id first.
			queryBuilder.orderBy("task_mf_id", false);

			tasks = queryBuilder.query();
		} catch (SQLException e) {
			// Set explicitly to null on failure, since tasks has no initial value.
			tasks = null;
			e.printStackTrace();
		}
		return tasks;
	}

	public List<Task> getDBTasks(long start_pages, long maxpages) {
		List<Task> tasks;
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			QueryBuilder<Task, Integer> queryBuilder = taskDao.queryBuilder();
			queryBuilder.where().eq("status", "In Process").or()
					.eq("status", "Not Started");
			queryBuilder.orderBy("task_mf_id", false);
			// Offset and limit apply after the status filter and the sort. An offset of 0 and a
			// limit of 10 give the ten open tasks with the highest task_mf_id.
			queryBuilder.offset(start_pages).limit(maxpages);

			tasks = queryBuilder.query();

		} catch (SQLException e) {
			tasks = null;
			e.printStackTrace();
		}
		return tasks;
	}

	/**
	 * get Task with mfid
	 * */
	public List<Task> getDBTask(Integer taskmfid) {
		List<Task> tasks;
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			QueryBuilder<Task, Integer> queryBuilder = taskDao.queryBuilder();
			// Returns a list of every row with this task_mf_id, which is empty when none match.
			queryBuilder.where().eq("task_mf_id", taskmfid);

			tasks = queryBuilder.query();

		} catch (SQLException e) {
			tasks = null;
			e.printStackTrace();
		}
		return tasks;
	}

	public void updateQueryTask(Integer id, String status) {
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			UpdateBuilder<Task, Integer> updateBuilder = taskDao
					.updateBuilder();
			// Matches on task_mf_id, not on the primary key, so every task carrying that value
			// gets the new status.
			updateBuilder.where().eq("task_mf_id", id);
			updateBuilder.updateColumnValue("status", status);
			updateBuilder.update();
			// The update bypasses the DAO's object cache, so cached tasks would keep the old status.
			taskDao.clearObjectCache();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateQueryTask(Integer id, String lat, String lng,
			String address) {
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			UpdateBuilder<Task, Integer> updateBuilder = taskDao
					.updateBuilder();
			// Writes latitude, longitude and address as strings to every task with this
			// task_mf_id, in one UPDATE.
			updateBuilder.where().eq("task_mf_id", id);
			updateBuilder.updateColumnValue("latitude", lat);
			updateBuilder.updateColumnValue("longitude", lng);
			updateBuilder.updateColumnValue("address", address);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<TaskDt> getAllTaskDtList() {
		List<TaskDt> taskDts = null;
		try {
			// Returns all detail rows, with no filter or order.
			taskDts = getHelper().getDbTaskDetail().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return taskDts;
	}

	public CreateOrUpdateStatus addTaskDetail(TaskDt l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<TaskDt, Integer> taskDtDao = getHelper().getDbTaskDetail();
			Integer i = taskDtDao.extractId(l);
			// The same upsert, keyed on the detail row's extracted id.
			if ((i != null) && taskDtDao.idExists(i)) {
				int numLines = taskDtDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = taskDtDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<TaskDt> getDBTaskDetails(Integer taskMFId, long start_pages,
			long maxpages) {
		List<TaskDt> taskDts;
		try {
			Dao<TaskDt, Integer> taskDtDao = getHelper().getDbTaskDetail();

			QueryBuilder<TaskDt, Integer> queryBuilder = taskDtDao.queryBuilder();
			// Filters on task_mfid, the detail table's column that holds the parent task's number.
			queryBuilder.where().eq("task_mfid", taskMFId);

			// Newest task_dt_id first. The offset and limit are then applied in rows.
			queryBuilder.orderBy("task_dt_id", false);
			queryBuilder.offset(start_pages).limit(maxpages);

			taskDts = queryBuilder.query();
		} catch (SQLException e) {
			taskDts = null;
			e.printStackTrace();
		}
		return taskDts;
	}

	public List<TaskDt> getDBTaskDetails(Integer taskMFId) {
		List<TaskDt> taskDts;
		try {
			Dao<TaskDt, Integer> taskDtDao = getHelper().getDbTaskDetail();

			QueryBuilder<TaskDt, Integer> queryBuilder = taskDtDao.queryBuilder();
			queryBuilder.where().eq("task_mfid", taskMFId);
			// Same filter and order as the paged variant, returning every matching row.
			queryBuilder.orderBy("task_dt_id", false);
			taskDts = queryBuilder.query();
		} catch (SQLException e) {
			taskDts = null;
			e.printStackTrace();
		}
		return taskDts;
	}

	public List<TaskDt> getOpenTaskDetails(Integer taskMFId) {
		List<TaskDt> taskDts;
		try {
			Dao<TaskDt, Integer> taskDtDao = getHelper().getDbTaskDetail();
			QueryBuilder<TaskDt, Integer> queryBuilder = taskDtDao.queryBuilder();
			// A check_out value of "Not reached" marks a detail row that is not yet closed;
			// updateQueryTaskDT replaces it with the out time.
			queryBuilder.where().eq("check_out", "Not reached")
					.and().eq("task_mfid", taskMFId);
			taskDts = queryBuilder.query();
		} catch (SQLException e) {
			taskDts = null;
			e.printStackTrace();
		}
		return taskDts;
	}

	public void updateQueryTaskDT(Integer id, String outTime, String remark,
			Double workingHour) {
		try {
			Dao<TaskDt, Integer> taskDtDao = getHelper().getDbTaskDetail();
			UpdateBuilder<TaskDt, Integer> updateBuilder = taskDtDao
					.updateBuilder();
			// Only this task's rows still marked "Not reached" are matched. Once check_out is
			// overwritten, those rows drop out of getOpenTaskDetails and into getCheckedOutTaskDetails
			// and getTaskDtPage. Every open row of the task is closed with the same time, remark and
			// hours.
			updateBuilder.where().eq("check_out", "Not reached")
					.and().eq("task_mfid", id);
			updateBuilder.updateColumnValue("check_out", outTime);
			updateBuilder.updateColumnValue("remarks", remark);
			// groupByQueryTaskDt later sums this column for each work_start_date.
			updateBuilder.updateColumnValue("whours",
					workingHour);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<TaskDt> groupByQueryTaskDt(long limitStart, long maxLimit) {

		GenericRawResults<TaskDt> taskDts;
		List<TaskDt> myGroupTaskDt = null;
		try {
			// In SQLite's LIMIT a,b form, the first value is the offset and the second is the
			// count. A limitStart of 20 and a maxLimit of 10 return the 21st to 30th date groups,
			// newest first.
			Dao<TaskDt, Integer> taskDtDao = getHelper().getDbTaskDetail();

			// total working hours per start date, newest first
			taskDts = taskDtDao.queryRaw("SELECT work_start_date,SUM(whours) FROM taskdt GROUP BY work_start_date ORDER BY work_start_date DESC  LIMIT "+limitStart+","+maxLimit, new RawRowMapper<TaskDt>() {

						@Override
						public TaskDt mapRow(String[] columnNames, String[] resultColumns)
								throws SQLException {
							// Column 0 is the start date and column 1 is the summed hours as text.
							// A date with rows of 2.0, 1.5 and 0.5 hours becomes a TaskDt holding
							// that date and 4.0.
							return new TaskDt(resultColumns[0] , Double.parseDouble(resultColumns[1]));
						}
					});

			// getResults reads every mapped row into a list before close releases the raw results.
			myGroupTaskDt = taskDts.getResults();
			taskDts.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return myGroupTaskDt;
	}

	public void updateQueryTaskJSon(Integer id, List<TaskDt> taskDts) {
		try {
			Dao<Task, Integer> taskDao = getHelper().getDbTasks();
			UpdateBuilder<Task, Integer> updateBuilder = taskDao
					.updateBuilder();
			updateBuilder.where().eq("task_mf_id", id);
			// Replaces the task_dt column by the given list on every task with this task_mf_id.
			// How the list is stored depends on how Task declares that column.
			updateBuilder.updateColumnValue("task_dt", taskDts);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the detail rows whose check_out is anything but "Not reached", newest
	 * work_start_date first. startpage is a row offset and endPages a row count.
	 */
	public List<TaskDt> getCheckedOutTaskDetails(long startpage, long endPages) {
		List<TaskDt> taskDts=null;
		try {
			Dao<TaskDt, Integer> taskDtDao = getHelper().getDbTaskDetail();
			QueryBuilder<TaskDt, Integer> queryBuilder = taskDtDao.queryBuilder();
			// ne also leaves out rows whose check_out is NULL, because an SQL comparison with NULL
			// is never true.
			queryBuilder.where().ne("check_out", "Not reached");
			queryBuilder.orderBy("work_start_date", false);
			queryBuilder.offset(startpage).limit(endPages);
			taskDts = queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return taskDts;
	}

	/**
	 * Counts the same filtered set that getCheckedOutTaskDetails pages through, so the two stay
	 * consistent. Returns 0 on SQLException.
	 */
	public Long getTaskDtPage() {
		Long count = 0l;
		try {
			Dao<TaskDt, Integer> taskDtDao = getHelper().getDbTaskDetail();
			QueryBuilder<TaskDt, Integer> taskQueryBuilder = taskDtDao
					.queryBuilder();
			taskQueryBuilder.setCountOf(true);
			// The same ne filter as in getCheckedOutTaskDetails, so rows with a NULL check_out are
			// also left out of this count.
			taskQueryBuilder.where().ne("check_out",
					"Not reached");
			count = taskQueryBuilder.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

	/**
	 * Counts all detail rows, open or closed, unlike getTaskDtPage. Returns 0 on failure.
	 */
	private Long getTaskDtCount() {
		Long count = 0l;
		try {
			Dao<TaskDt, Integer> dbTaskDetail = getHelper().getDbTaskDetail();
			QueryBuilder<TaskDt, Integer> queryBuilder = dbTaskDetail
					.queryBuilder();
			count = queryBuilder.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return count;
	}

	public CreateOrUpdateStatus addArea(Area l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Area, Integer> areaDao = getHelper().getDbAreas();
			Integer i = areaDao.extractId(l);
			// The same upsert, keyed on the area's extracted id.
			if ((i != null) && areaDao.idExists(i)) {
				int numLines = areaDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = areaDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<Area> getAllAreas() {
		List<Area> areaList = null;
		try {
			areaList = getHelper().getDbAreas().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return areaList;
	}

	public java.util.Collection<TargetDt> getCollection() {
		Collection<TargetDt> targetDts = null;
		try {
			// Asks the Target DAO for an empty collection bound to its foreign collection field
			// named target_dt. Returns null if that fails.
			targetDts = getHelper().getTarget().getEmptyForeignCollection(
					"target_dt");
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return targetDts;
	}

	public CreateOrUpdateStatus addTarget(Target l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Target, Integer> targetDao = getHelper().getTarget();
			Integer i = targetDao.extractId(l);
			// The same upsert, keyed on the target's extracted id.
			if ((i != null) && targetDao.idExists(i)) {
				int numLines = targetDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = targetDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<Target> getAllTarget() {
		List<Target> targetList = null;
		try {
			targetList = getHelper().getTarget().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return targetList;
	}

	public CreateOrUpdateStatus addTargetDt(TargetDt l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<TargetDt, Integer> targetDtDao = getHelper().getTargetDt();
			Integer i = targetDtDao.extractId(l);
			if ((i != null) && targetDtDao.idExists(i)) {
				int numLines = targetDtDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = targetDtDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<TargetDt> getAllTargetDts(long start_page, long max_pages) {
		List<TargetDt> targetDtList = null;
		try {
			Dao<TargetDt, Integer> targetDtDao = getHelper().getTargetDt();
			QueryBuilder<TargetDt, Integer> target = targetDtDao.queryBuilder();
			// There is no ORDER BY, so which rows fall in a given window depends on the order the
			// table returns them.
			target.offset(start_page).limit(max_pages);
			targetDtList = target.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return targetDtList;
	}

	public CreateOrUpdateStatus addSamples(Sample l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Sample, Integer> sampleDao = getHelper().getDbSamples();
			Integer i = sampleDao.extractId(l);
			if ((i != null) && sampleDao.idExists(i)) {
				int numLines = sampleDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = sampleDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<Sample> getAllSamples() {
		List<Sample> sampleList = null;
		try {
			sampleList = getHelper().getDbSamples().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return sampleList;
	}

	public CreateOrUpdateStatus addSamplesDetails(SampleDt l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<SampleDt, Integer> sampleDtDao = getHelper().getDbSampleDt();
			Integer i = sampleDtDao.extractId(l);
			if ((i != null) && sampleDtDao.idExists(i)) {
				int numLines = sampleDtDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = sampleDtDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<SampleDt> getAllSamplesDts(long start_page, long end_pages) {
		List<SampleDt> sampleDtList = null;
		try {
			Dao<SampleDt, Integer> sampleDtDao = getHelper().getDbSampleDt();
			QueryBuilder<SampleDt, Integer> samples = sampleDtDao.queryBuilder();
			// end_pages is a row count, not an end index. Arguments of 10 and 5 return rows 11 to
			// 15.
			samples.offset(start_page).limit(end_pages);

			sampleDtList = samples.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return sampleDtList;
	}

	public List<SampleDt> getAllSamplesDts() {
		List<SampleDt> sampleDtList = null;
		try {
			Dao<SampleDt, Integer> sampleDtDao = getHelper().getDbSampleDt();
			QueryBuilder<SampleDt, Integer> samples = sampleDtDao.queryBuilder();
			sampleDtList = samples.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return sampleDtList;
	}

	public List<SampleDt> getAllSamplesDtSampleName(Integer id) {
		List<SampleDt> sampleDtList = null;
		try {
			Dao<SampleDt, Integer> sampleDtDao = getHelper().getDbSampleDt();
			QueryBuilder<SampleDt, Integer> samples = sampleDtDao.queryBuilder();

			// Although this returns a list, matching on sample_dtid can give several rows or none.
			samples.where().eq("sample_dtid", id);
			sampleDtList = samples.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return sampleDtList;
	}

	public void updateSamppleDtQueryTask(Integer id, Integer sold, Integer remain) {
		try {
			Dao<SampleDt, Integer> sampleDtDao = getHelper().getDbSampleDt();
			UpdateBuilder<SampleDt, Integer> updateBuilder = sampleDtDao
					.updateBuilder();
			// On every row with this sample_dtid, sets quantity_available to sold and
			// guantity_in_hand to remain. Both values are overwritten, not added to.
			updateBuilder.where().eq("sample_dtid", id);
			updateBuilder.updateColumnValue("quantity_available",
					sold);
			updateBuilder.updateColumnValue("guantity_in_hand", remain);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public CreateOrUpdateStatus addSaleParsonCalls(Salepersoncall l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Salepersoncall, Integer> salepersoncallDao = getHelper()
					.getDbSalepersoncalls();
			Integer i = salepersoncallDao.extractId(l);
			if ((i != null) && salepersoncallDao.idExists(i)) {
				int numLines = salepersoncallDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = salepersoncallDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<Salepersoncall> getAllSalesPersonDt(long startPage, long maxPage) {
		List<Salepersoncall> salepersoncallList = null;
		try {
			Dao<Salepersoncall, Integer> salepersoncallDao = getHelper()
					.getDbSalepersoncalls();

			QueryBuilder<Salepersoncall, Integer> salepersoncalls = salepersoncallDao
					.queryBuilder();
			// Sorts by highest sale_p_id first, before the offset and limit window is taken.
			salepersoncalls.orderBy("sale_p_id", false);
			salepersoncalls.offset(startPage).limit(maxPage);

			salepersoncallList = salepersoncalls.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return salepersoncallList;
	}

	public List<Salepersoncall> getAllSalesPersonFilter(String key) {
		List<Salepersoncall> salepersoncallList = null;
		try {
			Dao<Salepersoncall, Integer> salepersoncallDao = getHelper()
					.getDbSalepersoncalls();

			QueryBuilder<Salepersoncall, Integer> salepersoncalls = salepersoncallDao
					.queryBuilder();

			// Both conditions must hold: the row has this auth_token_key and its success_calls is
			// still 0.
			salepersoncalls.where()
					.eq("auth_token_key", key).and()
					.eq("success_calls", 0);

			salepersoncallList = salepersoncalls.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return salepersoncallList;
	}

	public void updateSalesPersonCalls(String mobileId, String serverId) {
		try {
			Dao<Salepersoncall, Integer> salepersoncallDao = getHelper()
					.getDbSalepersoncalls();
			UpdateBuilder<Salepersoncall, Integer> updateBuilder = salepersoncallDao
					.updateBuilder();
			// Matches on mobile_id and stores serverId in success_calls. Any value other than 0
			// takes those rows out of getAllSalesPersonFilter.
			updateBuilder.where().eq("mobile_id", mobileId);
			updateBuilder.updateColumnValue("success_calls",
					serverId);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public CreateOrUpdateStatus addSaleParsons(SalePersons l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<SalePersons, Integer> salePersonsDao = getHelper().getDbSalePerson();
			Integer i = salePersonsDao.extractId(l);
			if ((i != null) && salePersonsDao.idExists(i)) {
				int numLines = salePersonsDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = salePersonsDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public SalePersons getAllSalePersons() {
		SalePersons salePersons = null;
		try {
			// Returns only the first row, despite the name, or null when the table is empty.
			salePersons = getHelper().getDbSalePerson()
					.queryBuilder().queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return salePersons;
	}

	public boolean getSalePesonCallForUpload(Salepersoncall salepersoncalls) {
		boolean isAvailableForUpload = false;
		try {
			Dao<Salepersoncall, Integer> salepersoncallDao = getHelper()
					.getDbSalepersoncalls();
			Integer i = salepersoncallDao.extractId(salepersoncalls);
			if (i == null) {
				salepersoncallDao.idExists(i);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return isAvailableForUpload;
	}

	public CreateOrUpdateStatus addTokens(Tokens l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Tokens, Integer> tokensDao = getHelper().getDbTokenses();
			Integer i = tokensDao.extractId(l);
			// The same upsert, keyed on the token row's extracted id.
			if ((i != null) && tokensDao.idExists(i)) {
				int numLines = tokensDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = tokensDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public Tokens getAllTokens() {
		Tokens tokens = null;
		try {
			// Returns one token row, the first the table yields, or null when the table is empty.
			// There is no filter on is_expired.
			tokens = getHelper().getDbTokenses().queryBuilder()
					.queryForFirst();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return tokens;
	}

	public void updateTokenKey(String key) {
		try {
			Dao<Tokens, Integer> tokensDao = getHelper().getDbTokenses();
			UpdateBuilder<Tokens, Integer> updateBuilder = tokensDao
					.updateBuilder();
			// Sets is_expired to 1 on every row with this auth_key. The rows stay in the table, so
			// getAllTokens can still return one of them.
			updateBuilder.where().eq("auth_key", key);
			updateBuilder.updateColumnValue("is_expired", 1);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void addSampleRequest(SampleRequestModel l) {
		try {
			// As in addHrbData, this always creates a row with no id check and drops any
			// SQLException.
			getHelper().getDbSampleRequestModel().create(l);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only requests whose success is "0", the state that updateSampleRequest changes.
	 */
	public List<SampleRequestModel> getSampleRequestModels() {
		List<SampleRequestModel> sampleRequestModels = null;
		try {
			QueryBuilder<SampleRequestModel, Integer> requests = getHelper()
					.getDbSampleRequestModel().queryBuilder();
			// Compared as the string "0", whereas getCustomerSample and getAllUploadTasks compare
			// against the number 0.
			requests.where().eq("successs", "0");
			sampleRequestModels = requests.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return sampleRequestModels;
	}

	/**
	 * Sets success on every request row with this mobile id. A value other than "0" removes those
	 * rows from getSampleRequestModels.
	 */
	public void updateSampleRequest(String mobileId, String success) {
		try {
			UpdateBuilder<SampleRequestModel, Integer> updateBuilder = getHelper()
					.getDbSampleRequestModel().updateBuilder();
			// Matches on the mobile_ids column, which can cover more than one request row.
			updateBuilder.where().eq("mobile_ids", mobileId);
			updateBuilder.updateColumnValue("successs", success);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public CreateOrUpdateStatus addDoctor(Doctor l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Doctor, Integer> doctorDao = getHelper().getDbDoctors();
			Integer i = doctorDao.extractId(l);
			// The same upsert, keyed on the doctor's extracted id.
			if ((i != null) && doctorDao.idExists(i)) {
				int numLines = doctorDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = doctorDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<Doctor> getDoctorList() {
		List<Doctor> doctorList = null;
		try {
			doctorList = getHelper().getDbDoctors().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return doctorList;
	}

	public void addCustomerSample(CustomerSample customerSample) {
		try {
			// Always creates a row with no id check. The row is later read back by
			// getCustomerSample for as long as its success is 0.
			getHelper().getDbCustomerSamples().create(customerSample);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<CustomerSample> getCustomerSample() {
		List<CustomerSample> customerSampleList = null;
		try {
			Dao<CustomerSample, Integer> sampleDao = getHelper()
					.getDbCustomerSamples();

			QueryBuilder<CustomerSample, Integer> samples = sampleDao
					.queryBuilder();
			// updateCustomSample sets success for a mobile_id, and any value other than 0 drops
			// the row from this list.
			samples.where().eq("success", 0);
			customerSampleList = samples.query();

		} catch (SQLException e) {

			e.printStackTrace();
		}
		return customerSampleList;
	}

	public void updateCustomSample(Integer id, Integer updated) {
		try {
			Dao<CustomerSample, Integer> customerSample = getHelper()
					.getDbCustomerSamples();
			UpdateBuilder<CustomerSample, Integer> updateBuilder = customerSample
					.updateBuilder();
			// Matches on mobile_id, so every customer sample with that id gets the same success
			// value.
			updateBuilder.where().eq("mobile_id", id);
			updateBuilder.updateColumnValue("success",
					updated);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public CreateOrUpdateStatus addUploadTask(UploadTask uploadTask) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<UploadTask, Integer> uploadTaskDao = getHelper()
					.getDbUploadTasks();
			Integer i = uploadTaskDao.extractId(uploadTask);
			// The same upsert, keyed on the upload task's extracted id.
			if ((i != null) && uploadTaskDao.idExists(i)) {
				int numLines = uploadTaskDao.update(uploadTask);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = uploadTaskDao.create(uploadTask);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<UploadTask> getAllUploadTasks() {
		List<UploadTask> uploadTaskList = null;
		try {
			Dao<UploadTask, Integer> uploadTaskDao = getHelper()
					.getDbUploadTasks();

			QueryBuilder<UploadTask, Integer> uploadTaskQuery = uploadTaskDao
					.queryBuilder();

			// updateTaskToServer sets success by mobile_id, and any value other than 0 removes the
			// row from this list.
			uploadTaskQuery.where().eq("success", 0);
			uploadTaskList = uploadTaskQuery.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return uploadTaskList;
	}

	public void updateTaskToServer(long mobileid, Integer success) {
		try {
			Dao<UploadTask, Integer> uploadTaskDao = getHelper()
					.getDbUploadTasks();
			UpdateBuilder<UploadTask, Integer> updateBuilder = uploadTaskDao
					.updateBuilder();
			// The long mobile id is compared directly with the mobile_id column of each upload
			// task row.
			updateBuilder.where().eq("mobile_id", mobileid);
			updateBuilder.updateColumnValue("success",
					success);
			updateBuilder.update();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Whether a row of this table already holds this mobile_id, so a new row can draw another.
	 */
	public <T> boolean hasMobileId(Class<T> table, Object mobileId) {
		try {
			// Looks up the DAO for the given class and counts rows whose mobile_id equals the
			// value. Any count of one or more means the id is taken.
			Dao<T, Integer> dao = getHelper().getDao(table);
			return dao.queryBuilder().where().eq("mobile_id", mobileId).countOf() > 0;
		} catch (SQLException e) {
			e.printStackTrace();
			// On an SQLException the answer is false, the same as for an unused id.
			return false;
		}
	}

	public CreateOrUpdateStatus addEmployeeCommision(Employeefinalcommision l) {
		CreateOrUpdateStatus status = null;
		try {
			Dao<Employeefinalcommision, Integer> employeefinalcommisionDao = getHelper()
					.getDbEmployeefinalcommisions();
			Integer i = employeefinalcommisionDao.extractId(l);
			// The same upsert, keyed on the commission row's extracted id.
			if ((i != null) && employeefinalcommisionDao.idExists(i)) {
				int numLines = employeefinalcommisionDao.update(l);
				status = new CreateOrUpdateStatus(false, true, numLines);
			} else {
				int numLines = employeefinalcommisionDao.create(l);
				status = new CreateOrUpdateStatus(true, false, numLines);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return status;
	}

	public List<Employeefinalcommision> getEmployeefinalcommisions() {
		List<Employeefinalcommision> employeefinalcommisionList = null;
		try {
			employeefinalcommisionList = getHelper()
					.getDbEmployeefinalcommisions().queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return employeefinalcommisionList;
	}

	public void eraseAllRecord() {
		try {
			// Each clearTable deletes all rows but keeps the table. The calls run in this order
			// inside one try, so if one throws, the tables after it keep their rows while the
			// earlier ones stay empty.
			TableUtils.clearTable(getHelper().getConnectionSource(),
					HrbData.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Language.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					LocaleResouceStringAppKeyValue.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Task.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					TaskDt.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Area.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Target.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					TargetDt.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Sample.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					SampleDt.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Salepersoncall.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Tokens.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					SalePersons.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					SampleRequestModel.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Doctor.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					CustomerSample.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					UploadTask.class);
			TableUtils.clearTable(getHelper().getConnectionSource(),
					Employeefinalcommision.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

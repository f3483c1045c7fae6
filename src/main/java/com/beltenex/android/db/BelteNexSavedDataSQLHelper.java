/*
 * Keeps the user's saved articles, tools, conditions, drugs, physicians, pharmacies, hospitals,
 * first aid topics, tests and terms in one SQLite file, one table per kind, and every row carries
 * an instance id next to the item's own key. The outer class creates and upgrades the schema. Its
 * static methods pass every read and write to a replaceable object behind the
 * BelteNexSavedDataSQLHelperMethods interface, which by default is the nested production class.
 * That class fetches the open database from BelteNexApplication on each call, checks for an
 * existing key before most inserts, returns 0 when it skips one, and turns cursor rows back into
 * model objects. Drug ids are matched in three forms: bare, FDB_ prefixed and WBMD_ prefixed.
 * First aid, tests and terms share one generic set of keyed methods.
 */
package com.beltenex.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;
import com.beltenex.android.activity.healthtools.datamanager.ConditionsDataManager;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.MedicalTerm;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.RelatedArticle;
import com.beltenex.android.model.TestProcedure;

import com.beltenex.android.util.CommonUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Opens the file named by SAVED_USER_DATABASE, or a given name, at DATABASE_VERSION. The static
 * methods below never use this instance; they all go through the implementation field.
 */
public class BelteNexSavedDataSQLHelper extends SQLiteOpenHelper {

	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. A new file goes through
	 * onCreate and an older one through onUpgrade, so raising this number makes every existing
	 * install run onUpgrade once.
	 */
	public static final int DATABASE_VERSION = 2;
	public static final String SAVED_USER_DATABASE = "Saved_User_Database.db";

	/**
	 * Table names are plain static fields read each time a statement is built, so the create,
	 * query and delete statements all use whatever value they hold at that moment.
	 */
	public static String ARTICLE_TABLE = "articles";
	public static String TOOL_TABLE = "tools";
	public static String CONDITIONS_TABLE = "conditions";
	public static String DRUG_TABLE = "drugs";
	public static String FIRST_AID_TABLE = "firstaid";
	public static String TESTS_TABLE = "tests";
	public static String TERMS_TABLE = "terms";
	public static String HOSPITALS_TABLE = "hospitals";
	public static String PHARMACIES_TABLE = "pharmacies";
	public static String PHYSICIANS_TABLE = "physicians";

	/**
	 * Column names shared across tables. ID is the key column of both the tests and the terms
	 * tables, and NAME appears in every table except articles, tools and tests.
	 */
	public static final String ID = "id";
	public static final String TITLE = "title";
	public static final String URL = "url";
	public static final String NAME = "name";
	public static final String TYPE = "type";
	public static final String CONDITION_ID = "conditionId";
	public static final String LINK = "link";
	public static final String DRUG_ID = "drugId";
	/**
	 * Stored with every row. The instance id lookups return it, or the empty string when no row
	 * matches.
	 */
	public static final String INSTANCE_ID = "instanceid";
	public static final String TIME = "time";
	public static final String HOSPITAL_ID = "hospitalId";
	public static final String PHARMACY_ID = "pharmacyId";
	public static final String PROVIDER_ID = "providerId";
	/**
	 * Integer column of the tools table only. A stored 1 reads back as a sponsored tool; any other
	 * value, including the NULL left in rows that existed before onUpgrade added the column, reads
	 * back as a plain tool.
	 */
	public static final String SPONSORED = "sponsored";
	public static final String PRACTICE_LOCATION_ID = "practiceLocationId";

	/**
	 * Shared by every static method of this class. setImplementation swaps in any other
	 * BelteNexSavedDataSQLHelperMethods object, and resetImplementation restores a fresh
	 * production object. getSavedContactsFromDatabase and the first aid, tests and terms helpers
	 * also go through it.
	 */
	private static BelteNexSavedDataSQLHelperMethods implementation = new BelteNexSavedDataSQLHelperProduction();

	public BelteNexSavedDataSQLHelper(Context context) {
		super(context, SAVED_USER_DATABASE, null, DATABASE_VERSION);
	}

	/**
	 * Uses the same version as the default constructor, so a database under another name gets the
	 * same onCreate and onUpgrade steps.
	 */
	public BelteNexSavedDataSQLHelper(Context context, String databaseName) {
		super(context, databaseName, null, DATABASE_VERSION);
	}

	public static void setImplementation(
			BelteNexSavedDataSQLHelperMethods belteNexSavedDataSQLHelperMethods) {
		// The argument must not be null, since every static forwarding method calls it directly.
		implementation = belteNexSavedDataSQLHelperMethods;
	}

	public static void resetImplementation() {
		implementation = new BelteNexSavedDataSQLHelperProduction();
	}

	/**
	 * Runs only when the file does not exist yet and builds all ten tables at the current schema.
	 * This includes the sponsored column of the tools table, which onUpgrade has to add
	 * separately.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// Articles require title, URL and instance id. isRelatedArticleSaved matches on the title,
		// while removal and the instance id lookup use the URL.
		db.execSQL("create table " + ARTICLE_TABLE
				+ "( _id integer primary key autoincrement, " + TITLE
				+ " text not null, " + URL + " text not null, " + INSTANCE_ID
				+ " text not null);");

		db.execSQL("create table " + TOOL_TABLE
				+ "( _id integer primary key autoincrement, " + TITLE
				+ " text not null, " + URL + " text not null, " + INSTANCE_ID
				+ " text not null, " + SPONSORED
				+ " INTEGER);");

		db.execSQL("create table " + CONDITIONS_TABLE
				+ "( _id integer primary key autoincrement, " + CONDITION_ID
				+ " text not null, " + INSTANCE_ID + " text not null, " + NAME
				+ " text not null);");

		db.execSQL("create table " + DRUG_TABLE
				+ "( _id integer primary key autoincrement, " + DRUG_ID
				+ " text not null, " + INSTANCE_ID + " text not null, " + NAME
				+ " text not null);");

		db.execSQL("create table " + PHARMACIES_TABLE
				+ "( _id integer primary key autoincrement, " + PHARMACY_ID
				+ " text not null, " + INSTANCE_ID + " text not null, " + NAME
				+ " text not null);");

		// Physicians is the only table with two id columns. TYPE holds 1 or 0, as written by
		// addPhysicianContact.
		db.execSQL("create table " + PHYSICIANS_TABLE
				+ "( _id integer primary key autoincrement, " + PROVIDER_ID
				+ " text not null, " + PRACTICE_LOCATION_ID + " text not null, " + INSTANCE_ID + " text not null, "
				+ NAME + " text not null, " + TYPE	+ " integer);");

		db.execSQL("create table " + HOSPITALS_TABLE
				+ "( _id integer primary key autoincrement, " + HOSPITAL_ID
				+ " text not null, " + INSTANCE_ID + " text not null, " + NAME
				+ " text not null);");

		// Shared with onUpgrade. Its statements use if not exists, so running it against a file
		// that already holds these tables changes nothing.
		createFirstAidTestsAndTermsTables(db);
	}

	/**
	 * The saved first aid topics (by link), tests (by chronicle id) and medical terms (by term
	 * id) of the older screens.
	 */
	private static void createFirstAidTestsAndTermsTables(SQLiteDatabase db) {
		// First aid is keyed by LINK, and tests and terms by ID. Unlike the other tables, name may
		// be NULL here. The tests table has no name column at all, which getSavedItems and
		// addSavedItem both allow for.
		db.execSQL("create table if not exists " + FIRST_AID_TABLE + "( _id integer primary key autoincrement, "
				+ LINK + " text not null, " + INSTANCE_ID + " text not null, " + NAME + " text);");
		db.execSQL("create table if not exists " + TESTS_TABLE + "( _id integer primary key autoincrement, "
				+ ID + " text not null, " + INSTANCE_ID + " text not null);");
		db.execSQL("create table if not exists " + TERMS_TABLE + "( _id integer primary key autoincrement, "
				+ ID + " text not null, " + INSTANCE_ID + " text not null, " + NAME + " text);");
	}

	/**
	 * Ignores oldVersion and newVersion and runs the same steps for any upgrade. The three create
	 * table statements below carry no if not exists, so they expect the old file to lack the
	 * pharmacies, physicians and hospitals tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		db.execSQL("create table " + PHARMACIES_TABLE
				+ "( _id integer primary key autoincrement, " + PHARMACY_ID
				+ " text not null, " + INSTANCE_ID + " text not null, " + NAME
				+ " text not null);");

		db.execSQL("create table " + PHYSICIANS_TABLE
				+ "( _id integer primary key autoincrement, " + PROVIDER_ID
				+ " text not null, " + PRACTICE_LOCATION_ID + " text not null, " + INSTANCE_ID + " text not null, "
				+ NAME + " text not null, " + TYPE	+ " integer);");

		db.execSQL("create table " + HOSPITALS_TABLE
				+ "( _id integer primary key autoincrement, " + HOSPITAL_ID
				+ " text not null, " + INSTANCE_ID + " text not null, " + NAME
				+ " text not null);");

		// Existing tool rows hold NULL in the new column. Only a stored 1 makes
		// getSavedToolsFromDatabase mark a tool as sponsored.
		db.execSQL("alter table " + TOOL_TABLE
				+ " add column " + SPONSORED
				+ " INTEGER");

		// Runs last and creates the first aid, tests and terms tables only where they are missing.
		createFirstAidTestsAndTermsTables(db);

	}

	/**
	 * The production implementation chooses the check by the tool's subtype: condition id, drug id
	 * forms, or title.
	 */
	public static boolean isHealthToolSaved(Context context, HealthTool healthTool){
		return implementation.isHealthToolSaved(context, healthTool);
	}

	/**
	 * Each removeAll method below empties one whole table through the current implementation and
	 * reports no count.
	 */
	public static void removeAllTests(Context context) {
		implementation.removeAllTests(context);
	}

	public static void removeAllTerms(Context context) {
		implementation.removeAllTerms(context);
	}

	public static void removeAllArticles(Context context) {
		implementation.removeAllArticles(context);
	}

	public static void removeAllTools(Context context) {
		implementation.removeAllTools(context);
	}

	public static void removeAllDrugs(Context context) {
		implementation.removeAllDrugs(context);
	}

	public static void removeAllFirstAid(Context context) {
		implementation.removeAllFirstAid(context);
	}

	public static void removeAllConditions(Context context) {
		implementation.removeAllConditions(context);
	}

	public static void removeAllPharmacies(Context context) {
		implementation.removeAllPharmacies(context);
	}

	public static void removeAllPhysicians(Context context) {
		implementation.removeAllPhysicians(context);
	}

	public static void removeAllHospitals(Context context) {
		implementation.removeAllHospitals(context);
	}

	/**
	 * Returns the new row id from SQLiteDatabase.insert, or -1 if the insert fails. It returns 0
	 * when the production code skips a null argument or a title that is already saved.
	 */
	public static long addArticle(Context context, String title, String url,
			String instanceId) {
		return implementation.addArticle(context, title, url, instanceId);
	}

	/**
	 * Returns 0 without writing when the provider id is already saved. Otherwise the name is
	 * stored as last name, comma, first name.
	 */
	public static long addPhysicianContact(Context context, Physician doc,
			String instanceId) {
		return implementation.addPhysicianContact(context, doc, instanceId);
	}

	public static long addPharmacyContact(Context context, Pharmacy pharm,
	                                       String instanceId) {
		return implementation.addPharmacyContact(context, pharm, instanceId);
	}

	public static long addHospitalContact(Context context, Hospital hospital,
	                                      String instanceId) {
		return implementation.addHospitalContact(context, hospital, instanceId);
	}

	/**
	 * sponsored is stored as given; only 1 reads back as a sponsored tool.
	 */
	public static long addTool(Context context, String title, String url,
			String instanceId, int sponsored) {
		return implementation.addTool(context, title, url, instanceId, sponsored);
	}

	public static long addCondition(Context context, String conditionId,
			String instanceId, String name) {
		return implementation.addCondition(context, conditionId, instanceId, name);
	}

	/**
	 * Unlike the other adders, this one never checks for an existing row, so saving one drug twice
	 * gives two rows. The reader drops the repeat through its TreeSet, and the instance id lookups
	 * return one or all of them.
	 */
	public static long addDrug(Context context, String drugId,
			String instanceId, String name) {
		return implementation.addDrug(context, drugId, instanceId, name);
	}

	/**
	 * Matches the condition id exactly; no prefix forms are tried, unlike for drugs.
	 */
	public static boolean isConditionSaved(Context context, String conditionId) {
		return implementation.isConditionSaved(context, conditionId);
	}

	public static boolean isPhysicianSaved(Context context, String providerId) {
		return implementation.isPhysicianSaved(context, providerId);
	}

	public static boolean isPharmacySaved(Context context, String pharmacyId) {
		return implementation.isPharmacySaved(context, pharmacyId);
	}

	public static boolean isHospitalSaved(Context context, String hospitalId) {
		return implementation.isHospitalSaved(context, hospitalId);
	}

	/**
	 * Returns RelatedArticle objects typed as tools, ordered by title.
	 */
	public static List<HealthTool> getSavedToolsFromDatabase(Context context) {
		return implementation.getSavedToolsFromDatabase(context);
	}

	public static List<HealthTool> getSavedConditionsFromDatabase(
			Context context) {
		return implementation.getSavedConditionsFromDatabase(context);
	}

	public static List<HealthTool> getSavedDrugsFromDatabase(Context context) {
		return implementation.getSavedDrugsFromDatabase(context);
	}

	public static List<RelatedArticle> getSavedArticlesFromDatabase(
			Context context) {
		return implementation.getSavedArticlesFromDatabase(context);
	}

	/**
	 * Each source list comes back ordered by name from SQL, but the concatenation runs physicians,
	 * then pharmacies, then hospitals. The sort with BaseListing.NameComparator is what mixes the
	 * three kinds into one order. With no saved contacts the result is an empty list.
	 */
	public static Collection<? extends BaseListing> getSavedContactsFromDatabase(Context context) {
		List<BaseListing> contacts = new ArrayList<>();
		List<Physician> physicians = implementation.getSavedPhysiciansFromDatabase(context);
		contacts.addAll(physicians);
		List<Pharmacy> pharmacies = implementation.getSavedPharmaciesFromDatabase(context);
		contacts.addAll(pharmacies);
		List<Hospital> hospitals = implementation.getSavedHospitalsFromDatabase(context);
		contacts.addAll(hospitals);

		Collections.sort(contacts, new BaseListing.NameComparator());

		return contacts;
	}

	/**
	 * Tries the bare, FDB_ and WBMD_ forms of the id and returns the first matching row's instance
	 * id, or the empty string.
	 */
	public static String getInstanceIdForDrugWithId(Context context, String id) {
		return implementation.getInstanceIdForDrugWithId(context, id);
	}

	/**
	 * Returns one instance id per matching row across all three id forms, so a drug saved twice or
	 * under two forms yields several.
	 */
	public static List<String> getInstanceIdsForDrugWithId(Context context, String id) {
		return implementation.getInstanceIdsForDrugWithId(context, id);
	}

	/**
	 * Returns the empty string for a null or empty id, a null context, or a lookup that throws
	 * IllegalArgumentException.
	 */
	public static String getInstanceIdForConditionWithId(Context context,
			String id) {
		return implementation.getInstanceIdForConditionWithId(context, id);
	}

	public static String getInstanceIdForToolWithUrl(Context context, String url) {
		return implementation.getInstanceIdForToolWithUrl(context, url);
	}

	public static String getInstanceIdForRelatedArticleWithUrl(
			Context context, String url) {
		return implementation.getInstanceIdForRelatedArticleWithUrl(context, url);
	}

	public static String getInstanceIdForPhysicianWithId(Context context,
			String id) {
		return implementation.getInstanceIdForPhysicianWithId(context, id);
	}

	public static String getInstanceIdForPharmacyWithId(Context context,
			String id) {
		return implementation.getInstanceIdForPharmacyWithId(context, id);
	}

	public static String getInstanceIdForHospitalWithId(Context context,
			String id) {
		return implementation.getInstanceIdForHospitalWithId(context, id);
	}

	/**
	 * The remove methods below drop the deleted row count that the implementation returns.
	 */
	public static void removeConditionWithConditionId(Context context, String id) {
		implementation.removeConditionWithConditionId(context, id);
	}

	/**
	 * Deletes rows saved under the bare, FDB_ or WBMD_ form of the id in one statement.
	 */
	public static void removeDrugWithDrugId(Context context, String id) {
		implementation.removeDrugWithDrugId(context, id);
	}

	public static void removeRelatedArticleWithUrl(Context context,
			String url) {
		implementation.removeRelatedArticleWithUrl(context, url);
	}

	public static void removeToolWithUrl(Context context, String url) {
		implementation.removeToolWithUrl(context, url);
	}

	public static void removePhysicianWithPhysicianId(Context context, String id) {
		implementation.removePhysicianWithPhysicianId(context, id);
	}

	public static void removePharmacyWithPharmacyId(Context context, String id) {
		implementation.removePharmacyWithPharmacyId(context, id);
	}

	public static void removeHospitalWithHospitalId(Context context, String id) {
		implementation.removeHospitalWithHospitalId(context, id);
	}

	/**
	 * First aid is keyed by its link. Returns 0 without writing when link or instanceId is null,
	 * or when the link already has an instance id stored.
	 */
	public static long addFirstAid(Context context, String link, String instanceId, String name) {
		return implementation.addSavedItem(context, FIRST_AID_TABLE, LINK, link, instanceId, name);
	}

	/**
	 * Passes a null name, so no name column is written. The tests table needs this because it has
	 * no name column.
	 */
	public static long addTest(Context context, String id, String instanceId) {
		return implementation.addSavedItem(context, TESTS_TABLE, ID, id, instanceId, null);
	}

	/**
	 * The parameters come as id, name, instanceId and are reordered here into addSavedItem's key,
	 * instanceId, name. Swapping them at a call site would store the name as the instance id.
	 */
	public static long addTerm(Context context, String id, String name, String instanceId) {
		return implementation.addSavedItem(context, TERMS_TABLE, ID, id, instanceId, name);
	}

	/**
	 * The key is the link, the same value addFirstAid stored.
	 */
	public static String getInstanceIdForFirstAidWithId(Context context, String link) {
		return implementation.getInstanceIdForSavedItem(context, FIRST_AID_TABLE, LINK, link);
	}

	public static String getInstanceIdForTestWithId(Context context, String id) {
		return implementation.getInstanceIdForSavedItem(context, TESTS_TABLE, ID, id);
	}

	public static String getInstanceIdForTermWithId(Context context, String id) {
		return implementation.getInstanceIdForSavedItem(context, TERMS_TABLE, ID, id);
	}

	/**
	 * The saved first aid topics (by link), tests (by chronicle id) and medical terms (by term id),
	 * as the health tools the older screens list.
	 */
	public static List<HealthTool> getSavedFirstAidFromDatabase(Context context) {
		List<HealthTool> tools = new ArrayList<>();
		// Each row is link, instance id, name, already sorted by name without regard to ASCII
		// case.
		for (String[] row : implementation.getSavedItems(context, FIRST_AID_TABLE, LINK)) {
			FirstAid firstAid = new FirstAid();
			// The link fills the id, link and local id alike, and both instance id setters receive
			// the same value.
			firstAid.setId(row[0]);
			firstAid.setLink(row[0]);
			firstAid.setLocalId(row[0]);
			firstAid.setInstanceID(row[1]);
			firstAid.setInstanceId(row[1]);
			firstAid.setName(row[2]);
			tools.add(firstAid);
		}
		return tools;
	}

	public static List<HealthTool> getSavedTestsFromDatabase(Context context) {
		List<HealthTool> tools = new ArrayList<>();
		// Tests rows have no name; the key fills both the id and the chronicle id.
		for (String[] row : implementation.getSavedItems(context, TESTS_TABLE, ID)) {
			TestProcedure test = new TestProcedure();
			test.setId(row[0]);
			test.setChronicleId(row[0]);
			test.setInstanceId(row[1]);
			tools.add(test);
		}
		return tools;
	}

	public static List<HealthTool> getSavedTermsFromDatabase(Context context) {
		List<HealthTool> tools = new ArrayList<>();
		for (String[] row : implementation.getSavedItems(context, TERMS_TABLE, ID)) {
			MedicalTerm term = new MedicalTerm();
			// The term id takes the key parsed as an int, so a key of 12 sets 12. A non-numeric
			// key logs the parse error and leaves the term id unset, and the term is still listed
			// under its string id.
			try {
				term.setTermId(Integer.parseInt(row[0]));
			} catch (NumberFormatException e) {
				Trace.e("BelteNexSavedDataSqlHelper", e.getMessage());
			}
			term.setId(row[0]);
			term.setInstanceId(row[1]);
			term.setName(row[2]);
			tools.add(term);
		}
		return tools;
	}

	/**
	 * The key is the link, matched exactly.
	 */
	public static void removeFirstAidWithFirstAidId(Context context, String link) {
		implementation.removeSavedItem(context, FIRST_AID_TABLE, LINK, link);
	}

	public static void removeTestWithTestId(Context context, String id) {
		implementation.removeSavedItem(context, TESTS_TABLE, ID, id);
	}

	public static void removeTermWithTermId(Context context, String id) {
		implementation.removeSavedItem(context, TERMS_TABLE, ID, id);
	}

	/**
	 * The contract the static methods forward to; any object passed to setImplementation must
	 * provide all of it. In the production class, adders return a row id or 0 when skipped,
	 * removers return the number of rows deleted, and instance id lookups return the empty string
	 * when nothing matches.
	 */
	public interface BelteNexSavedDataSQLHelperMethods {

		boolean isHealthToolSaved(Context context, HealthTool healthTool);
		void removeAllTests(Context context);

		void removeAllTerms(Context context);

		void removeAllArticles(Context context);

		void removeAllTools(Context context);

		void removeAllDrugs(Context context);

		void removeAllFirstAid(Context context);

		void removeAllConditions(Context context);

		void removeAllPharmacies(Context context);

		void removeAllPhysicians(Context context);

		void removeAllHospitals(Context context);

		long addArticle(Context context, String title, String url, String instanceId);
		long addPhysicianContact(Context context, Physician doc, String instanceId);
		long addPharmacyContact(Context context, Pharmacy pharm, String instanceId);
		long addHospitalContact(Context context, Hospital hospital, String instanceId);
		long addTool(Context context, String title, String url, String instanceId, int sponsored);
		long addCondition(Context context, String conditionId, String instanceId, String name);
		long addDrug(Context context, String drugId, String instanceId, String name);

		boolean isConditionSaved(Context context, String conditionId);
		boolean isPhysicianSaved(Context context, String providerId);
		boolean isPharmacySaved(Context context, String pharmacyId);
		boolean isHospitalSaved(Context context, String hospitalId);

		List<HealthTool> getSavedToolsFromDatabase(Context context);

		List<HealthTool> getSavedConditionsFromDatabase(Context context);
		List<HealthTool> getSavedDrugsFromDatabase(Context context);

		List<RelatedArticle> getSavedArticlesFromDatabase(Context context);

		/**
		 * These three are read only by getSavedContactsFromDatabase, which merges the lists.
		 */
		List<Physician> getSavedPhysiciansFromDatabase(Context context);
		List<Pharmacy> getSavedPharmaciesFromDatabase(Context context);
		List<Hospital> getSavedHospitalsFromDatabase(Context context);

		String getInstanceIdForDrugWithId(Context context, String id);
		List<String> getInstanceIdsForDrugWithId(Context context, String id);
		String getInstanceIdForConditionWithId(Context context, String id);
		String getInstanceIdForToolWithUrl(Context context, String url);
		String getInstanceIdForRelatedArticleWithUrl(Context context, String url);
		String getInstanceIdForPhysicianWithId(Context context, String id);
		String getInstanceIdForPharmacyWithId(Context context, String id);
		String getInstanceIdForHospitalWithId(Context context, String id);

		int removeConditionWithConditionId(Context context, String id);
		int removeDrugWithDrugId(Context context, String id);
		int removeRelatedArticleWithUrl(Context context, String url);
		int removeToolWithUrl(Context context, String url);
		int removePhysicianWithPhysicianId(Context context, String id);
		int removePharmacyWithPharmacyId(Context context, String id);
		int removeHospitalWithHospitalId(Context context, String id);

		/** The first aid, tests and terms tables: an item by its key column, once each. */
		long addSavedItem(Context context, String table, String keyColumn, String key, String instanceId, String name);
		/**
		 * Returns the empty string when the key is null, empty or absent.
		 */
		String getInstanceIdForSavedItem(Context context, String table, String keyColumn, String key);
		/**
		 * Deletes every row whose key column equals key and returns how many were removed.
		 */
		int removeSavedItem(Context context, String table, String keyColumn, String key);
		/** Each row's key, instance id and name (null for tests), ordered by name. */
		List<String[]> getSavedItems(Context context, String table, String keyColumn);
	}


	/**
	 * Each method fetches the database from the application object on every call, so the Context
	 * passed in must belong to a BelteNexApplication.
	 */
	static class BelteNexSavedDataSQLHelperProduction implements BelteNexSavedDataSQLHelperMethods {

		// Prefixes for different sources
		private static final String FDB_PREFIX = "FDB_";
		/**
		 * Together with FDB_PREFIX and the bare id, this gives the three forms that isDrugSaved,
		 * removeDrugWithDrugId and both drug instance id lookups match. Reads turn any id without
		 * FDB_ into its FDB_ form.
		 */
		private static final String WBMD_PREFIX = "WBMD_";

		/**
		 * The Context only serves to reach BelteNexApplication, so its application context must be
		 * that class or the cast throws ClassCastException. The same holds in every method of this
		 * class.
		 */
		@Override
		public void removeAllPhysicians(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// An empty where clause with no arguments makes SQLiteDatabase.delete remove every row
			// of the table. The other removeAll methods below work the same way on their own
			// tables.
			String[] whereArgs = {};
			database.delete(PHYSICIANS_TABLE, "", whereArgs);
		}

		@Override
		public void removeAllPharmacies(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(PHARMACIES_TABLE, "", whereArgs);
		}

		@Override
		public void removeAllHospitals(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(HOSPITALS_TABLE, "", whereArgs);
		}

		@Override
		public void removeAllArticles(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(ARTICLE_TABLE, "", whereArgs);
		}

		@Override
		public void removeAllTools(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(TOOL_TABLE, "", whereArgs);
		}

		@Override
		public void removeAllConditions(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(CONDITIONS_TABLE, "", whereArgs);
		}

		@Override
		public void removeAllDrugs(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(DRUG_TABLE, "", whereArgs);
		}

		public void removeAllFirstAid(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(FIRST_AID_TABLE, "", whereArgs);
		}

		public void removeAllTests(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(TESTS_TABLE, "", whereArgs);
		}

		public void removeAllTerms(Context context) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String[] whereArgs = {};
			database.delete(TERMS_TABLE, "", whereArgs);
		}

		/**
		 * Duplicates are judged by title, while removal and the instance id lookup use the URL.
		 * Two articles with the same title and different URLs therefore keep only the first.
		 */
		@Override
		public long addArticle(Context context, String title, String url, String instanceId) {

			// A null argument or an already saved title returns 0 without inserting.
			if (title == null || instanceId == null || url == null
					|| isRelatedArticleSaved(context, title)) {
				return 0;
			}

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			ContentValues values = new ContentValues();
			values.put(TITLE, title);
			values.put(URL, url);
			values.put(INSTANCE_ID, instanceId);
			return database.insert(ARTICLE_TABLE, null, values);
		}

		public long addPhysicianContact(Context context, Physician doc, String instanceId) {

			// The null checks run before isPhysicianSaved, so doc.getProviderId is only called on
			// a non-null doc. The same order holds in the pharmacy and hospital adders.
			if(context == null
					|| doc == null
					|| instanceId == null
					|| isPhysicianSaved(context, doc.getProviderId()))
				return 0;

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			ContentValues values = new ContentValues();
			values.put(PROVIDER_ID, doc.getProviderId());
			values.put(PRACTICE_LOCATION_ID, doc.getPracticeLocationId());
			values.put(INSTANCE_ID, instanceId);
			// Stored as last name, comma and space, first name; for example, Doe and Ann give Doe,
			// Ann. getSavedPhysiciansFromDatabase relies on that comma and space to split the name
			// again.
			values.put(NAME, doc.getLastName() + ", " + doc.getFirstName());
			// Only the PHYSICIAN_DIRECTORY type survives the round trip. It is written as 1; every
			// other type is written as 0 and read back as UNKNOWN.
			if (doc.getProviderIdType() == Physician.ProviderIdType.PHYSICIAN_DIRECTORY) {
				values.put(TYPE, 1);
			} else {
				values.put(TYPE, 0);
			}
			return database.insert(PHYSICIANS_TABLE, null,
					values);
		}

		/**
		 * Duplicates are judged by pharmacy id; the name is stored as given.
		 */
		public long addPharmacyContact(Context context, Pharmacy pharm, String instanceId) {

			if(context == null
					|| pharm == null
					|| instanceId == null
					|| isPharmacySaved(context, pharm.getPharmacyId()))
				return 0;

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			ContentValues values = new ContentValues();
			values.put(PHARMACY_ID, pharm.getPharmacyId());
			values.put(INSTANCE_ID, instanceId);
			values.put(NAME, pharm.getName());
			return database.insert(PHARMACIES_TABLE, null,
					values);
		}

		/**
		 * Duplicates are judged by hospital id; the name is stored as given.
		 */
		public long addHospitalContact(Context context, Hospital hospital, String instanceId) {

			if(context == null
					|| hospital == null
					|| instanceId == null
					|| isHospitalSaved(context, hospital.getHospitalId()))
				return 0;

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			ContentValues values = new ContentValues();
			values.put(HOSPITAL_ID, hospital.getHospitalId());
			values.put(INSTANCE_ID, instanceId);
			values.put(NAME, hospital.getName());
			return database.insert(HOSPITALS_TABLE, null,
					values);
		}

		/**
		 * Duplicates are judged by title within the tools table only, so one title may be saved
		 * both as an article and as a tool.
		 */
		public long addTool(Context context, String title, String url, String instanceId, int sponsored) {

			if (title == null || instanceId == null || url == null
					|| isArticleToolSaved(context, title)) {

				return 0;
			}

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			ContentValues values = new ContentValues();
			values.put(TITLE, title);
			values.put(URL, url);
			values.put(INSTANCE_ID, instanceId);
			values.put(SPONSORED, sponsored);
			return database.insert(TOOL_TABLE, null,
					values);
		}

		public long addCondition(Context context, String conditionId,
				String instanceId, String name) {

			// All three values must be non-null and the condition id not yet saved; otherwise 0
			// comes back.
			if (conditionId == null || instanceId == null || name == null
					|| isConditionSaved(context, conditionId)) {
				return 0;
			}

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			ContentValues values = new ContentValues();
			values.put(CONDITION_ID, conditionId);
			values.put(INSTANCE_ID, instanceId);
			values.put(NAME, name);
			return database.insert(CONDITIONS_TABLE, null, values);
		}

		public long addDrug(Context context, String drugId, String instanceId,
				String name) {

			// Only nulls are rejected. The id is stored in whatever prefix form the caller gives,
			// and the reader normalizes it to the FDB_ form.
			if (drugId == null || instanceId == null || name == null) {
				return 0;
			}
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			ContentValues values = new ContentValues();
			values.put(DRUG_ID, drugId);
			values.put(INSTANCE_ID, instanceId);
			values.put(NAME, name);
			return database.insert(DRUG_TABLE, null, values);
		}

		/**
		 * Retrieve all saved physicians
		 * 
		 * @return List<Physician> list of physicians
		 */
		public List<Physician> getSavedPhysiciansFromDatabase(Context context) {

			List<Physician> physicians = new ArrayList<Physician>();

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// Rows come back ordered by the stored Last, First name text.
			Cursor cursor = database.query(PHYSICIANS_TABLE, null, null, null,
					null, null, (NAME + " ASC"));

			if (cursor != null) {

				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {

						Physician physician = new Physician();

						physician.setPracticeLocationId(cursor.getString(cursor.getColumnIndex(PRACTICE_LOCATION_ID)));

						physician.setProviderId(cursor.getString(cursor
								.getColumnIndex(PROVIDER_ID)));

						String name = cursor.getString(cursor
								.getColumnIndex(NAME));

						if (name != null && name.length() > 0) {
							// Splits at the first comma and skips both the comma and the following
							// space, so Doe, Ann gives last name Doe and first name Ann. A name
							// with no comma becomes the first name alone, and a null or empty name
							// sets neither.
							if (name.contains(",")) {
								physician.setLastName(name.substring(0,
										name.indexOf(",")));
								physician
										.setFirstName(name.substring(name
												.indexOf(",") + 2, name.length()));
							} else
								physician.setFirstName(name);
						}

						// 1 means PHYSICIAN_DIRECTORY; any other value maps to UNKNOWN.
						int type = cursor.getInt(cursor.getColumnIndex(TYPE));

						if (type == 1)
							physician
									.setProviderIdType(Physician.ProviderIdType.PHYSICIAN_DIRECTORY);
						else
							physician.setProviderIdType(Physician.ProviderIdType.UNKNOWN);

						physician.setInstanceId(cursor.getString(cursor
								.getColumnIndex(INSTANCE_ID)));

						// Advancing before the add does no harm, because the physician is already
						// filled from the current row.
						cursor.moveToNext();
						physicians.add(physician);
					}
				}
				// Closed after the loop whether or not any row was read.
				cursor.close();
			}

			return physicians;
		}

		/**
		 * Retrieve all saved pharmacies
		 *
		 * @return List<Pharmacy> list of pharmacies
		 */
		public List<Pharmacy> getSavedPharmaciesFromDatabase(Context context) {

			List<Pharmacy> pharmacies = new ArrayList<Pharmacy>();

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			Cursor cursor = database.query(PHARMACIES_TABLE, null, null, null,
					null, null, (NAME + " ASC"));

			// A null cursor or an empty table gives the empty list.
			if (cursor == null)
				return pharmacies;

			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {

					Pharmacy pharm = new Pharmacy();

					// Column indexes are looked up by name, so the column order of the table does
					// not matter.
					pharm.setName(cursor.getString(cursor.getColumnIndex(NAME)));
					pharm.setPharmacyId(cursor.getString(cursor.getColumnIndex(PHARMACY_ID)));
					pharm.setInstanceId(cursor.getString(cursor
							.getColumnIndex(INSTANCE_ID)));

					cursor.moveToNext();
					pharmacies.add(pharm);
				}

			}
			cursor.close();

			return pharmacies;
		}

		/**
		 * Retrieve all saved hospitals
		 *
		 * @return List<Hospital> list of hospitals
		 */
		public List<Hospital> getSavedHospitalsFromDatabase(Context context) {

			List<Hospital> hospitals = new ArrayList<Hospital>();

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			Cursor cursor = database.query(HOSPITALS_TABLE, null, null, null,
					null, null, (NAME + " ASC"));

			// A null cursor gives the empty list and skips the close below.
			if (cursor == null)
				return hospitals;

			if (cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {

					Hospital hospital = new Hospital();

					hospital.setName(cursor.getString(cursor.getColumnIndex(NAME)));
					hospital.setHospitalId(cursor.getString(cursor.getColumnIndex(HOSPITAL_ID)));
					hospital.setInstanceId(cursor.getString(cursor.getColumnIndex(INSTANCE_ID)));

					cursor.moveToNext();
					hospitals.add(hospital);
				}
			}
			cursor.close();

			return hospitals;
		}


		/**
		 * Retrieve all saved articles
		 * 
		 * @return List<RelatedArticle> list of related articles
		 */
		public List<RelatedArticle> getSavedArticlesFromDatabase(Context context) {
			List<RelatedArticle> articles = new ArrayList<RelatedArticle>();

			// Returns the empty list when the context or its application context is missing.
			if(context == null || context.getApplicationContext() == null) {
				return articles;
			}

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// A null database from the application also yields the empty list.
			if(database == null) {
				return articles;
			}

			// Sorted by title with SQLite's default binary collation, so upper-case titles come
			// first: Zinc sorts before allergy.
			Cursor cursor = database.query(ARTICLE_TABLE, null, null, null,
					null, null, TITLE + " ASC");

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {

						RelatedArticle article = new RelatedArticle();

						article.setName(cursor.getString(cursor
								.getColumnIndex(TITLE)));
						article.setRemoteUrl(cursor.getString(cursor.getColumnIndex(URL)));
						article.setInstanceId(cursor.getString(cursor
								.getColumnIndex(INSTANCE_ID)));

						cursor.moveToNext();
						// Rows whose title is null or empty are left out of the result. addArticle
						// rejects null titles but not empty ones.
						if (!StringExtensions.isNullOrEmpty(article.getName())) {
							articles.add(article);
						}
					}
				}
				cursor.close();
			}

			return articles;
		}

		/**
		 * Retrieve all saved tools
		 * 
		 * @return List<HealthTool> list of tools
		 */
		public List<HealthTool> getSavedToolsFromDatabase(Context context) {
			// Each tool is built as a RelatedArticle, so the list holds that type under the
			// HealthTool element type.
			List<HealthTool> articles = new ArrayList<HealthTool>();

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			Cursor cursor = database.query(TOOL_TABLE, null, null, null, null,
					null, TITLE + " ASC");

			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {

					RelatedArticle article = new RelatedArticle();

					article.setName(cursor.getString(cursor.getColumnIndex(TITLE)));
					article.setRemoteUrl(cursor.getString(cursor.getColumnIndex(URL)));

					// Only a stored 1 gives the sponsored tool type; 0 or any other value gives
					// the plain tool type.
					int sponsored = cursor.getInt(cursor.getColumnIndex(SPONSORED));
					if (sponsored == 1)
						article.setType(RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL);
					else
						article.setType(RelatedArticleType.ARTICLE_TYPE_TOOL);

					article.setInstanceId(cursor.getString(cursor
							.getColumnIndex(INSTANCE_ID)));

					cursor.moveToNext();
					articles.add(article);
				}
			}
			cursor.close();

			return articles;
		}

		/**
		 * Retrieve all saved conditions
		 * 
		 * @return List<HealthTool> list of conditions
		 */
		public List<HealthTool> getSavedConditionsFromDatabase(Context context) {

			// Only the saved ids are used here. ConditionsDataManager builds the condition objects
			// from them, so the stored names and instance ids are not read.
			return ConditionsDataManager.getConditionsFromConditionIds(context,
					getSavedConditionIdsFromDatabase(context));
		}
		
		/**
		 * Retrieve all saved condition ids
		 * 
		 * @return List<String> list of condition ids
		 */
		private static List<String> getSavedConditionIdsFromDatabase(Context context) {
			List<String> conditionIds = new ArrayList<String>();

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// There is no order by, so the ids come back in whatever order SQLite returns them.
			Cursor cursor = database.query(CONDITIONS_TABLE, null, null, null,
					null, null, null);

			if (cursor != null && cursor.moveToFirst()) {
				while (!cursor.isAfterLast()) {
					String conditionId = cursor.getString(cursor
							.getColumnIndex(CONDITION_ID));

					conditionIds.add(conditionId);

					cursor.moveToNext();
				}
			}
			cursor.close();

			return conditionIds;
		}

		/**
		 * Retrieve all saved drugs
		 * 
		 * @return List<HealthTool> list of drugs
		 */
		public List<HealthTool> getSavedDrugsFromDatabase(Context context) {

			// Use a sorted set to drop duplicate entries
			Set<HealthTool> savedDrugs = new TreeSet<>();

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// The SQL order by name decides the order in which rows reach the TreeSet. The set
			// keeps the first of any drugs that compare equal under their natural ordering, and
			// that ordering also sets the final order of the list.
			Cursor cursor = database.query(DRUG_TABLE, null, null, null, null, null,
					NAME + " ASC");

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while (!cursor.isAfterLast()) {
						Drug drug = new Drug();

						drug.setName(cursor.getString(cursor.getColumnIndex(NAME)));
						// Stored ids are turned into the FDB_ form before use, so a row saved as
						// 123 is read as FDB_123 when extractIdAfterPrefix yields nothing.
						String drugId = appendFDBToDrugId(cursor.getString(cursor.getColumnIndex(DRUG_ID)));
						drug.setDrugId(drugId);

						drug.setInstanceID(cursor.getString(cursor.getColumnIndex(INSTANCE_ID)));

						// fall back to the drug database when no name was stored
						if(drug.getName() == null || drug.getName().equalsIgnoreCase("")){
							// The lookup uses the normalized FDB_ id, not the stored one.
							String drugName = DrugsSQLHelper.getDrugNameFromDrugId(context, drug.getDrugId());
							drug.setName(drugName);
						}

						// Drugs whose name is still null or empty after the fallback are dropped
						// from the result.
						if (drug.getName() != null && !drug.getName().equalsIgnoreCase("")) {
							try {
								// The name is URL-encoded as UTF-8, so Vitamin D goes into the
								// query as Vitamin+D.
								drug.setRemoteUrl("http://m.example/mobile-drugs/drug?drugname="
										+ URLEncoder.encode(drug.getName(), "UTF-8"));
							} catch (UnsupportedEncodingException e) {
								// Java requires every platform to support UTF-8, so this branch
								// does not run in practice. If it did, the drug would still be
								// added, just without a remote URL.
								e.printStackTrace();
							}
							savedDrugs.add(drug);
						}
						cursor.moveToNext();
					}
				}
				cursor.close();
			}

			// Copies the set into a new list in its sorted order.
			return  new ArrayList<>(savedDrugs);
		}

		/**
		 * Null or blank input gives the empty string. Otherwise the input is trimmed and reduced
		 * to what extractIdAfterPrefix returns, unless that is empty, then given the FDB_ prefix.
		 * For example, 123 with surrounding spaces becomes FDB_123 when no prefix is found.
		 */
		public static String addDrugPrefix(String rawId) {
			if (rawId == null || rawId.trim().isEmpty()) {
				return "";
			}

			String normalizedInput = rawId.trim();
			String extractedId = CommonUtil.extractIdAfterPrefix(normalizedInput);

			String coreId = !extractedId.isEmpty() ? extractedId : normalizedInput;

			return FDB_PREFIX + coreId;
		}

		public static String appendFDBToDrugId(String drugId) {
			// An id that already contains FDB_ anywhere is returned untouched and untrimmed; any
			// other id goes through addDrugPrefix. drugId must not be null, since contains is
			// called on it before any check.
			return !drugId.contains(FDB_PREFIX) ? addDrugPrefix(drugId) : drugId;
		}

		/**
		 * Deletes a physician based on ID
		 * 
		 * @return int is row count. Should be only 1
		 */
		public int removePhysicianWithPhysicianId(Context context, String physicianId) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// Matches the provider id exactly and deletes every such row.
			return database.delete(PHYSICIANS_TABLE, (PROVIDER_ID + "= ?"),
					new String[] { physicianId });
		}

		/**
		 * Deletes a pharmacy based on ID
		 *
		 * @return int is row count. Should be only 1
		 */
		public int removePharmacyWithPharmacyId(Context context, String pharmacyId) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			return database.delete(PHARMACIES_TABLE, (PHARMACY_ID + "= ?"),
					new String[] { pharmacyId });
		}

		/**
		 * Deletes a hospital based on ID
		 *
		 * @return int is row count. Should be only 1
		 */
		public int removeHospitalWithHospitalId(Context context, String hospitalId) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			return database.delete(HOSPITALS_TABLE, (HOSPITAL_ID + "= ?"),
					new String[] { hospitalId });
		}

		/**
		 * Deletes a condition based on ID
		 * 
		 * @return int is row count. Should be only 1
		 */
		public int removeConditionWithConditionId(Context context,
				String conditionId) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			return database.delete(CONDITIONS_TABLE,
					(CONDITION_ID + "= ?"), new String[] { conditionId });
		}

		/**
		 * Deletes any drugs based on the drug ID and all its aliases
		 * (FDB_ and WBMD_ prefixed versions)
		 */
		public int removeDrugWithDrugId(Context context, String drugId) {
			final SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// When extractIdAfterPrefix finds nothing, the id is taken unchanged as the core id.
			String coreId = CommonUtil.extractIdAfterPrefix(drugId);
			if (coreId.isEmpty()) {
				coreId = drugId;
			}

			final String fdbId = FDB_PREFIX + coreId;
			final String wbmdId = WBMD_PREFIX + coreId;

			// Use SQL's IN clause to match any of the three possible variations
			final String whereClause = DRUG_ID + " IN (?, ?, ?)";
			// For core id 123 the arguments are 123, FDB_123 and WBMD_123. Rows saved in any of
			// these forms are removed together, and the count covers all of them.
			final String[] whereArgs = new String[] { coreId, fdbId, wbmdId };

			return database.delete(DRUG_TABLE, whereClause, whereArgs);
		}

		/**
		 * Deletes an article based on URL
		 * 
		 * @return int is row count. Should be only 1
		 */
		public int removeRelatedArticleWithUrl(Context context, String url) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// Removal is by URL, not by the title that addArticle checks for duplicates.
			return database.delete(ARTICLE_TABLE, (URL + "= ?"), new String[] { url });
		}

		/**
		 * Deletes a tool based on URL
		 * 
		 * @return int is row count. Should be only 1
		 */
		public int removeToolWithUrl(Context context, String url) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			return database.delete(TOOL_TABLE, (URL + "= ?"),
					new String[] { url });
		}

		public boolean isHealthToolSaved(Context context, HealthTool healthTool){

			// Conditions are checked by condition id, drugs by every id form, and related articles
			// by title. Any other kind of HealthTool gives false.
			if(healthTool instanceof Condition){

				return isConditionSaved(context, ((Condition) healthTool).getConditionId());

			} else if(healthTool instanceof Drug){

				return isDrugSaved(context, ((Drug) healthTool).getDrugId());

			} else if(healthTool instanceof RelatedArticle){

				RelatedArticle relatedArticle = (RelatedArticle)healthTool;

				// ARTICLE_TYPE_NONE is looked up in the articles table, and any other type in the
				// tools table. Appending the empty string turns a null name into the text null, so
				// the query always gets a non-null argument.
				if (relatedArticle.getType() == RelatedArticleType.ARTICLE_TYPE_NONE)
					return isRelatedArticleSaved(context, relatedArticle.getName() + "");
				else
					return isArticleToolSaved(context, relatedArticle.getName() + "");
			}

			return false;
		}

		/**
		 * Check if a condition is already saved in the database based on ID
		 * 
		 * @param conditionId
		 *            condition ID
		 * @return true if condition is already saved, false otherwise
		 */
		public boolean isConditionSaved(Context context, String conditionId) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String selection = CONDITION_ID + " = ?";
			int count = 0;
			// String.valueOf turns a null id into the text null, so the query still gets a
			// non-null argument.
			Cursor cursor = database.query(CONDITIONS_TABLE, null, selection,
					new String[] { String.valueOf(conditionId) },
					null, null, null);

			if (cursor != null) {
				count = cursor.getCount();
				cursor.close();
			}

			// True for one or more matching rows.
			return count > 0;
		}

		/**
		 * Check if a drug is already saved in the database based on ID checking
		 * all possible variations that could be present on save
		 * 
		 * @param drugId The drug ID to check (can be with or without FDB/WBMD prefix)
		 * @return true if drug is already saved with any ID variation, false otherwise
		 */
		private static boolean isDrugSaved(Context context, String drugId) {
			// A null or empty id returns false without running a query.
			if (drugId == null || drugId.isEmpty()) {
				return false;
			}
			
			final SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String coreId = CommonUtil.extractIdAfterPrefix(drugId);
			if (coreId.isEmpty()) {
				coreId = drugId;
			}

			final String fdbId = FDB_PREFIX + coreId;
			final String wbmdId = WBMD_PREFIX + coreId;

			final String whereClause = DRUG_ID + " IN (?, ?, ?)";
			// Uses the same three forms as removeDrugWithDrugId, so a drug saved under any of them
			// counts as saved.
			final String[] whereArgs = new String[] { coreId, fdbId, wbmdId };

			final Cursor cursor = database.query(DRUG_TABLE, null, whereClause, whereArgs,
					null, null, null);

			int count = 0;
			if (cursor != null) {
				count = cursor.getCount();
				cursor.close();
			}

			return count > 0;
		}

		/**
		 * Check if a related article is already saved in the database based on
		 * Title.
		 * 
		 * @param articleTitle
		 *            article title
		 * @return true if article is already saved, false otherwise
		 */
		private static boolean isRelatedArticleSaved(Context context, String articleTitle) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			int count = 0;
			// An exact, case-sensitive title match under SQLite's default collation.
			Cursor cursor = database.query(ARTICLE_TABLE, null, (TITLE + " = ?"),
					new String[] { articleTitle }, null, null, null);

			if (cursor != null) {
				count = cursor.getCount();
				cursor.close();
			}

			return count > 0;
		}

		/**
		 * Check if a article tool is already saved in the database based on title
		 * 
		 * @param articleTitle
		 *            article title
		 * @return true if article tool is already saved, false otherwise
		 */
		private static boolean isArticleToolSaved(Context context, String articleTitle) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			int count = 0;
			// Looks only in the tools table, so a title saved as an article does not count here.
			Cursor cursor = database.query(TOOL_TABLE, null, (TITLE + " = ?"),
					new String[] { articleTitle }, null, null, null);

			if (cursor != null) {
				count = cursor.getCount();
				cursor.close();
			}

			return count > 0;
		}

		/**
		 * Check if a physician is already saved in the database based on ID
		 * 
		 * @param physicianId
		 *            physician ID
		 * @return true if physician is already saved, false otherwise
		 */
		public boolean isPhysicianSaved(Context context, String physicianId) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			int count = 0;
			// The provider id must not be null, because bind arguments passed this way reject
			// null.
			Cursor cursor = database.query(PHYSICIANS_TABLE, null,
					(PROVIDER_ID + " = ?"), new String[] { physicianId }, null,
					null, null);

			if (cursor != null) {
				count = cursor.getCount();
				cursor.close();
			}

			return count > 0;
		}

		/**
		 * Check if a pharmacy is already saved in the database based on ID
		 *
		 * @param pharmacyId
		 *            pharmacy ID
		 * @return true if pharmacy is already saved, false otherwise
		 */
		public boolean isPharmacySaved(Context context, String pharmacyId) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			int count = 0;
			Cursor cursor = database.query(PHARMACIES_TABLE, null,
					(PHARMACY_ID + " = ?"), new String[] { pharmacyId }, null,
					null, null);

			if (cursor != null) {
				count = cursor.getCount();
				cursor.close();
			}

			return count > 0;
		}

		/**
		 * Check if a hospital is already saved in the database based on ID
		 *
		 * @param hospitalId
		 *            hospital ID
		 * @return true if hospital is already saved, false otherwise
		 */
		public boolean isHospitalSaved(Context context, String hospitalId) {
			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			int count = 0;
			Cursor cursor = database.query(HOSPITALS_TABLE, null,
					(HOSPITAL_ID + " = ?"), new String[] { hospitalId }, null,
					null, null);

			if (cursor != null) {
				count = cursor.getCount();
				cursor.close();
			}

			return count > 0;
		}

		/**
		 * Returns instance ID of physician with a given physician ID
		 * 
		 * @param physicianId
		 *            ID of physician being stored
		 * @return Instance ID if physician found in saved database, empty string
		 *         otherwise
		 */
		public String getInstanceIdForPhysicianWithId(Context context, String physicianId) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			// Stays empty when no row matches; with several matches, the first row SQLite returns
			// wins.
			String instanceId = "";
			Cursor cursor = database.query(PHYSICIANS_TABLE,
					new String[] { INSTANCE_ID }, (PROVIDER_ID + " = ?"),
					new String[] { physicianId }, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					instanceId = cursor.getString(cursor
							.getColumnIndex(INSTANCE_ID));
				}
				cursor.close();
			}

			return instanceId;
		}

		/**
		 * Returns instance ID of pharmacy with a given pharmacy ID
		 *
		 * @param pharmacyId
		 *            ID of pharmacy being stored
		 * @return Instance ID if pharmacy found in saved database, empty string
		 *         otherwise
		 */
		public String getInstanceIdForPharmacyWithId(Context context, String pharmacyId) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String instanceId = "";
			Cursor cursor = database.query(PHARMACIES_TABLE,
					new String[] { INSTANCE_ID }, (PHARMACY_ID + " = ?"),
					new String[] { pharmacyId }, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					instanceId = cursor.getString(cursor
							.getColumnIndex(INSTANCE_ID));
				}
				cursor.close();
			}

			return instanceId;
		}

		/**
		 * Returns instance ID of hospital with a given hospital ID
		 *
		 * @param hospitalId
		 *            ID of hospital being stored
		 * @return Instance ID if hospital found in saved database, empty string
		 *         otherwise
		 */
		public String getInstanceIdForHospitalWithId(Context context, String hospitalId) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String instanceId = "";
			Cursor cursor = database.query(HOSPITALS_TABLE,
					new String[] { INSTANCE_ID }, (HOSPITAL_ID + " = ?"),
					new String[] { hospitalId }, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					instanceId = cursor.getString(cursor
							.getColumnIndex(INSTANCE_ID));
				}
				cursor.close();
			}

			return instanceId;
		}

		/**
		 * Returns instance ID of condition with a given condition ID
		 * 
		 * @param conditionId
		 *            ID of condition being stored
		 * @return Instance ID if condition found in saved database, empty string
		 *         otherwise
		 */
		public String getInstanceIdForConditionWithId(Context context, String conditionId) {

			String instanceId = "";

			try {
				// A null or empty id or a null context skips the query and leaves the empty
				// string.
				if (!StringExtensions.isNullOrEmpty(conditionId) && context != null) {
					SQLiteDatabase database = ((BelteNexApplication) context
							.getApplicationContext()).getSavedUserDatabase();


					Cursor cursor = database.query(CONDITIONS_TABLE,
							new String[]{INSTANCE_ID}, (CONDITION_ID + " = ?"),
							new String[]{conditionId}, null, null, null);

					if (cursor != null) {
						if (cursor.moveToFirst()) {
							instanceId = cursor.getString(cursor
									.getColumnIndex(INSTANCE_ID));
						}
						cursor.close();
					}
				}
			} catch (IllegalArgumentException e) {
				// Any IllegalArgumentException raised during the lookup is logged and turned into
				// the empty string.
				Trace.e("BelteNexSavedDataSqlHelper", e.getMessage());
				return "";
			}

			return instanceId;
		}

		/**
		 * Returns instance ID of drug with a given drug ID
		 * Checks all possible ID variations (with and without FDB/WBMD prefixes)
		 * 
		 * @param drugId ID of drug being stored
		 * @return Instance ID if drug found in saved database, empty string
		 *         otherwise
		 */
		public String getInstanceIdForDrugWithId(Context context, String drugId) {
			final SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String coreId = CommonUtil.extractIdAfterPrefix(drugId);
			if (coreId.isEmpty()) {
				coreId = drugId;
			}

			final String fdbId = FDB_PREFIX + coreId;
			final String wbmdId = WBMD_PREFIX + coreId;

			final String whereClause = DRUG_ID + " IN (?, ?, ?)";
			final String[] whereArgs = new String[] { coreId, fdbId, wbmdId };

			String instanceId = "";
			final Cursor cursor = database.query(DRUG_TABLE,
					new String[] { INSTANCE_ID }, whereClause,
					whereArgs, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// When rows exist under more than one form, the first one returned supplies
					// the instance id; getInstanceIdsForDrugWithId returns them all.
					instanceId = cursor.getString(cursor.getColumnIndex(INSTANCE_ID));
				}
				cursor.close();
			}

			return instanceId;
		}

		/**
		 * Returns all instance IDs of drugs matching a given drug ID
		 * 
		 * @param drugId
		 *            ID of drug being stored
		 * @return Instance IDs found in saved database, empty list otherwise
		 */
		public List<String> getInstanceIdsForDrugWithId(Context context, String drugId) {
			// Starts empty and stays so when no form of the id matches.
			List<String> instanceIDs = new ArrayList<>();

			final SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String coreId = CommonUtil.extractIdAfterPrefix(drugId);
			if (coreId.isEmpty()) {
				coreId = drugId;
			}

			final String fdbId = FDB_PREFIX + coreId;
			final String wbmdId = WBMD_PREFIX + coreId;

			final String whereClause = DRUG_ID + " IN (?, ?, ?)";
			final String[] whereArgs = new String[] { coreId, fdbId, wbmdId };

			String instanceId;
			final Cursor cursor = database.query(DRUG_TABLE,
					new String[] { INSTANCE_ID }, whereClause,
					whereArgs, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					while(!cursor.isAfterLast()){
						instanceId = cursor.getString(cursor
								.getColumnIndex(INSTANCE_ID));
						instanceIDs.add(instanceId);
						cursor.moveToNext();
					}
				}
				cursor.close();
			}

			return instanceIDs;
		}


		/**
		 * Returns instance ID of an article with a given URL
		 * 
		 * @param articleUrl
		 *            URL of article being stored
		 * @return Instance ID if article found in saved database, empty string
		 *         otherwise
		 */
		public String getInstanceIdForRelatedArticleWithUrl(Context context, String articleUrl) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String instanceId = "";
			// Looked up by URL, the same key that removeRelatedArticleWithUrl deletes by.
			Cursor cursor = database.query(ARTICLE_TABLE,
					new String[] { INSTANCE_ID }, (URL + " = ?"),
					new String[] { articleUrl }, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					instanceId = cursor.getString(cursor
							.getColumnIndex(INSTANCE_ID));
				}
				cursor.close();
			}

			return instanceId;
		}

		/**
		 * Returns instance ID of a tool with a given URL
		 * 
		 * @param toolUrl
		 *            URL of tool being stored
		 * @return Instance ID if tool found in saved database, empty string
		 *         otherwise
		 */
		public String getInstanceIdForToolWithUrl(Context context, String toolUrl) {

			SQLiteDatabase database = ((BelteNexApplication) context
					.getApplicationContext()).getSavedUserDatabase();

			String instanceId = "";
			// Looked up by URL in the tools table only.
			Cursor cursor = database.query(TOOL_TABLE,
					new String[] { INSTANCE_ID }, (URL + " = ?"),
					new String[] { toolUrl }, null, null, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					instanceId = cursor.getString(cursor
							.getColumnIndex(INSTANCE_ID));
				}
				cursor.close();
			}

			return instanceId;
		}

		public long addSavedItem(Context context, String table, String keyColumn, String key, String instanceId, String name) {
			// A null key or instance id, or a key that already maps to a non-empty instance id,
			// returns 0 without writing, so each key is stored once.
			if (key == null || instanceId == null
					|| !getInstanceIdForSavedItem(context, table, keyColumn, key).isEmpty()) {
				return 0;
			}
			ContentValues values = new ContentValues();
			values.put(keyColumn, key);
			values.put(INSTANCE_ID, instanceId);
			// Leaving out a null name keeps the insert valid for the tests table, which has no
			// name column. It leaves NULL in the name of first aid and term rows.
			if (name != null) {
				values.put(NAME, name);
			}
			// Returns the new row id, or -1 if SQLiteDatabase.insert fails.
			return ((BelteNexApplication) context.getApplicationContext()).getSavedUserDatabase()
					.insert(table, null, values);
		}

		public String getInstanceIdForSavedItem(Context context, String table, String keyColumn, String key) {
			String instanceId = "";
			// A null or empty key returns the empty string without a query.
			if (StringExtensions.isNullOrEmpty(key)) {
				return instanceId;
			}
			Cursor cursor = ((BelteNexApplication) context.getApplicationContext()).getSavedUserDatabase()
					.query(table, new String[] { INSTANCE_ID }, keyColumn + " = ?", new String[] { key }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// Index 0 because only the instance id column was requested; the first
					// matching row wins.
					instanceId = cursor.getString(0);
				}
				cursor.close();
			}
			return instanceId;
		}

		public List<String[]> getSavedItems(Context context, String table, String keyColumn) {
			List<String[]> rows = new ArrayList<>();
			// Only the tests table lacks a name column, so its query asks for two columns and no
			// ordering.
			boolean named = !TESTS_TABLE.equals(table);
			// NOCASE collation sorts names ignoring ASCII case, so apple comes before Banana,
			// unlike the binary order the other readers use.
			Cursor cursor = ((BelteNexApplication) context.getApplicationContext()).getSavedUserDatabase()
					.query(table, named ? new String[] { keyColumn, INSTANCE_ID, NAME } : new String[] { keyColumn, INSTANCE_ID },
							null, null, null, null, named ? NAME + " COLLATE NOCASE ASC" : null);
			if (cursor != null) {
				// A fresh cursor sits before the first row, so moveToNext visits every row, and an
				// empty result skips the loop.
				while (cursor.moveToNext()) {
					// Every array has three slots, with the third null for tests; the static
					// readers index it as key, instance id, name.
					rows.add(new String[] { cursor.getString(0), cursor.getString(1), named ? cursor.getString(2) : null });
				}
				cursor.close();
			}
			return rows;
		}

		public int removeSavedItem(Context context, String table, String keyColumn, String key) {
			// Matches the key exactly and returns the number of deleted rows.
			return ((BelteNexApplication) context.getApplicationContext()).getSavedUserDatabase()
					.delete(table, keyColumn + " = ?", new String[] { key });
		}
	}
}

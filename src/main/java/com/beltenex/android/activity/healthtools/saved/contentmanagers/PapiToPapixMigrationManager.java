/*
 * Moves saved items from the older local SQL database into Papix storage and then clears the old
 * copies. Four static readers load articles, drugs, conditions and directory contacts through
 * BelteNexSavedDataSQLHelper and convert each record into a SavedPapixData with deleted set to 0
 * and the user id "migration". saveDataToPapix gathers all four kinds and hands them to
 * SavedPapixManager. verifyPapiToPapixMigration rereads the old data and marks each item that
 * PapixDbHelper can find by item id. It then deletes the marked records from the old database and
 * clears the first aid, test, term and tool tables outright. Saving must come before verifying,
 * because verification only removes old records that Papix already holds.
 */
package com.beltenex.android.activity.healthtools.saved.contentmanagers;

import android.content.Context;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.activity.healthtools.saved.callbacks.IPapiToPapixMigrationCallback;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.RelatedArticle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import beltenex.com.papixinteractionmodule.local_data_storage.PapixDbHelper;
import beltenex.com.papixinteractionmodule.models.SavedPapixContentType;
import beltenex.com.papixinteractionmodule.models.SavedPapixData;

public class PapiToPapixMigrationManager {

    /**
     * User id stamped on every converted record, marking it as coming from the migration.
     */
    private static final String MIGRATION = "migration";

    private BelteNexSavedDataSQLHelper mSqlHelper;

    /**
     * Values for the deleted field. During verification, DELETED also marks an in-memory copy as
     * found in Papix and due for removal from the old database.
     */
    private static final int NOT_DELETED = 0;
    private static final int DELETED = 1;

    public PapiToPapixMigrationManager(BelteNexSavedDataSQLHelper papi) {
        mSqlHelper = papi;
    }

    public PapiToPapixMigrationManager() {

    }

    /**
     * Reads every old saved item and writes the whole batch to Papix local storage in one call.
     */
    public void saveDataToPapix(Context context) {
        List<SavedPapixData> data = getDataSavedInLocalDatabase(context);
        SavedPapixManager.getInstance().saveMultipleDataToLocal(context, data);
    }

    /**
     * Combines articles, drugs, conditions and directory listings, in that order, into one list;
     * null or empty results are skipped.
     */
    private List<SavedPapixData> getDataSavedInLocalDatabase(Context context) {
        List<SavedPapixData> papixDataList = new ArrayList<>();

        List<SavedPapixData> articles = getArticlesFromPapi(context);
        if (articles != null && articles.size() > 0) {
            papixDataList.addAll(articles);
        }

        Trace.d("saved:", "Count of articles in old Papi - " + articles.size());

        List<SavedPapixData> drugs = getDrugsFromPapi(context);
        if (drugs != null && drugs.size() > 0) {
            papixDataList.addAll(drugs);
        }

        Trace.d("saved:", "Count of drugs in old Papi - " + drugs.size());

        List<SavedPapixData> conditions = getConditionsFromPapi(context);
        if (conditions != null && conditions.size() > 0) {
            papixDataList.addAll(conditions);
        }

        Trace.d("saved:", "Count of conditions in old Papi - " + conditions.size());

        List<SavedPapixData> directoryList = getDirectoryDataFromPapi(context);
        if (directoryList != null && directoryList.size() > 0) {
            papixDataList.addAll(directoryList);
        }

        Trace.d("saved:", "Count of directoryList in old Papi - " + directoryList.size());

        return papixDataList;
    }

    /**
     * Returns null when the context is null; otherwise it returns a list, which is empty when
     * nothing is saved.
     */
    public static List<SavedPapixData> getArticlesFromPapi(Context context) {
        if (context == null)
            return null;

        List<RelatedArticle> articles = BelteNexSavedDataSQLHelper.getSavedArticlesFromDatabase(context);
        return convertRelatedArticleModelToSavedPapixDataModel(articles);
    }

    private static List<SavedPapixData> convertRelatedArticleModelToSavedPapixDataModel(List<RelatedArticle> articles) {
        List<SavedPapixData> articleList = new ArrayList<>();

        if (articles != null && articles.size() > 0) {
            for (RelatedArticle article : articles) {
                SavedPapixData savedObj = new SavedPapixData();
                savedObj.setTitle(article.getName());
                // The remote URL serves as the item id, and removeRelatedArticleWithUrl later
                // deletes by that same value.
                savedObj.setItemId(article.getRemoteUrl());
                savedObj.setType(SavedPapixContentType.webContent);
                savedObj.setDeleted(NOT_DELETED);
                savedObj.setUserId(MIGRATION);
                articleList.add(savedObj);
            }
        }

        return articleList;
    }

    public static List<SavedPapixData> getDrugsFromPapi(Context context) {
        if (context == null)
            return null;

        List<HealthTool> tools = BelteNexSavedDataSQLHelper.getSavedDrugsFromDatabase(context);
        return convertDrugsToSavedPapixDataModel(tools);
    }

    private static List<SavedPapixData> convertDrugsToSavedPapixDataModel(List<HealthTool> tools) {
        List<SavedPapixData> drugList = new ArrayList<>();

        if (tools != null && tools.size() > 0) {
            for (HealthTool tool : tools) {
                SavedPapixData savedObj = new SavedPapixData();
                savedObj.setTitle(tool.getName());
                savedObj.setType(SavedPapixContentType.drugs);
                // Only Drug instances get an item id. Any other HealthTool is converted without
                // one, and verification skips it because of the empty-id check.
                if (tool instanceof Drug) {
                    savedObj.setItemId(((Drug) tool).getDrugId());
                }
                savedObj.setDeleted(NOT_DELETED);
                savedObj.setUserId(MIGRATION);
                drugList.add(savedObj);
            }
        }

        return drugList;
    }

    public static List<SavedPapixData> getConditionsFromPapi(Context context) {
        if (context == null)
            return null;

        List<HealthTool> tools = BelteNexSavedDataSQLHelper.getSavedConditionsFromDatabase(context);
        return convertConditionsToSavedPapixDataModel(tools);
    }

    private static List<SavedPapixData> convertConditionsToSavedPapixDataModel(List<HealthTool> tools) {
        List<SavedPapixData> conditionsList = new ArrayList<>();

        if (tools != null && tools.size() > 0) {
            for (HealthTool tool : tools) {
                SavedPapixData savedObj = new SavedPapixData();
                // Every tool is cast to Condition. The chronic id becomes the item id, while the
                // old table is deleted by condition id, so the deletion step has to map one to the
                // other.
                savedObj.setItemId(((Condition) tool).getChronicId());
                savedObj.setTitle(tool.getName());
                savedObj.setType(SavedPapixContentType.conditions);
                savedObj.setDeleted(NOT_DELETED);
                savedObj.setUserId(MIGRATION);
                conditionsList.add(savedObj);
            }
        }

        return conditionsList;
    }

    public static List<SavedPapixData> getDirectoryDataFromPapi(Context context) {
        if (context == null)
            return null;

        Collection<? extends BaseListing> contacts = BelteNexSavedDataSQLHelper.getSavedContactsFromDatabase(context);
        return convertContactsDataToSavedPapixDataModel(contacts);
    }

    private static List<SavedPapixData> convertContactsDataToSavedPapixDataModel(Collection<? extends BaseListing> contacts) {
        List<SavedPapixData> directoryList = new ArrayList<>();

        if (contacts != null && contacts.size() > 0) {
            for (BaseListing contact : contacts) {
                SavedPapixData savedObj = new SavedPapixData();
                // A physician's title is the first name, a space, then the last name, and the
                // practice location id goes into the secondary info. A listing of any other
                // subclass keeps only the deleted flag and the user id.
                if (contact instanceof Physician) {
                    savedObj.setType(SavedPapixContentType.lhd_physician);
                    savedObj.setItemId(((Physician) contact).getProviderId());
                    savedObj.setSecondaryInfo(((Physician) contact).getPracticeLocationId());
                    savedObj.setTitle(((Physician) contact).getFirstName() + " " + ((Physician) contact).getLastName());
                } else if (contact instanceof Hospital) {
                    savedObj.setType(SavedPapixContentType.lhd_hospital);
                    savedObj.setItemId(((Hospital) contact).getHospitalId());
                    savedObj.setTitle(((Hospital) contact).getName());
                } else if (contact instanceof Pharmacy) {
                    savedObj.setType(SavedPapixContentType.lhd_pharmacy);
                    savedObj.setItemId(((Pharmacy) contact).getPharmacyId());
                    savedObj.setTitle(((Pharmacy) contact).getName());
                }
                savedObj.setDeleted(NOT_DELETED);
                savedObj.setUserId(MIGRATION);
                directoryList.add(savedObj);
            }
        }

        return directoryList;
    }

    /**
     * Checks which old items now exist in Papix, removes them from the old database, and then
     * notifies the callback.
     */
    public void verifyPapiToPapixMigration(Context context, IPapiToPapixMigrationCallback callback) {
        List<SavedPapixData> data = getDataSavedInLocalDatabase(context);
        // When the old database returns nothing, no deletion runs and the callback is not called.
        if (data != null && data.size() > 0) {
            for (SavedPapixData item : data) {
                if (item != null && !StringExtensions.isNullOrEmpty(item.getItemId())) {
                    Trace.d("migration:", "Verify if object is migrated to Papix - " + item.getTitle() + " - " + item.getItemId());
                    // The Papix lookup uses the item id alone, so a match of any content type
                    // counts as migrated.
                    SavedPapixData obj = PapixDbHelper.getInstance(context).getSavedDataFromDb(item.getItemId());
                    if (obj != null) {
                        Trace.d("migration:", "Object migrated to Papix - " + item.getTitle() + " - " + item.getItemId() + " - " + obj.getItemId());
                        item.setDeleted(DELETED);
                    }
                }
            }
            // Runs once, after every item has been checked, using the marks set above.
            deletePapiDataFromSavedUserDatabase(context, data);

            if (callback != null) {
                callback.onMigrationVerified();
            }
        }
    }

    // Removes entries already migrated to Papix from the old database
    private void deletePapiDataFromSavedUserDatabase(Context context, List<SavedPapixData> items) {
        if (items != null && items.size() > 0) {
            for (SavedPapixData item : items) {
                if (item != null && item.getDeleted() == DELETED) {
                    // Picks the old-database removal call that matches each kind of content.
                    switch (item.getType()) {
                        case conditions:
                            // Conditions are reread so the stored chronic id can be mapped back to
                            // the condition id used for removal; every row whose chronic id
                            // matches, ignoring case, is removed.
                            List<HealthTool> conditions = BelteNexSavedDataSQLHelper.getSavedConditionsFromDatabase(context);
                            for (HealthTool tool : conditions) {
                                Condition condition = (Condition) tool;
                                if (item.getItemId().equalsIgnoreCase(condition.getChronicId())) {
                                    BelteNexSavedDataSQLHelper.removeConditionWithConditionId(context, condition.getConditionId());
                                    Trace.d("saved:", "Deleted item : " + item.getTitle() + " " + item.getItemId() + " " + item.getType().toString() + " - " + condition.getConditionId());
                                }
                            }
                            break;
                        case drugs:
                            // Drugs, articles and directory listings are removed directly by the
                            // item id they were converted with.
                            BelteNexSavedDataSQLHelper.removeDrugWithDrugId(context, item.getItemId());
                            Trace.d("saved:", "Deleted item : " + item.getTitle() + " " + item.getItemId() + " " + item.getType().toString());
                            break;
                        case webContent:
                            BelteNexSavedDataSQLHelper.removeRelatedArticleWithUrl(context, item.getItemId());
                            Trace.d("saved:", "Deleted item : " + item.getTitle() + " " + item.getItemId() + " " + item.getType().toString());
                            break;
                        case lhd_physician:
                            BelteNexSavedDataSQLHelper.removePhysicianWithPhysicianId(context, item.getItemId());
                            Trace.d("saved:", "Deleted item : " + item.getTitle() + " " + item.getItemId() + " " + item.getType().toString());
                            break;
                        case lhd_hospital:
                            BelteNexSavedDataSQLHelper.removeHospitalWithHospitalId(context, item.getItemId());
                            Trace.d("saved:", "Deleted item : " + item.getTitle() + " " + item.getItemId() + " " + item.getType().toString());
                            break;
                        case lhd_pharmacy:
                            BelteNexSavedDataSQLHelper.removePharmacyWithPharmacyId(context, item.getItemId());
                            Trace.d("saved:", "Deleted item : " + item.getTitle() + " " + item.getItemId() + " " + item.getType().toString());
                            break;
                        // Content of other kinds is only logged and stays in the old database.
                        default:
                            Trace.d("saved:", "Delete item : " + item.getTitle() + " " + item.getItemId() + " " + item.getType().toString());
                            break;
                    }
                }
            }

            // These four categories are never converted, yet they are cleared whenever the old
            // list is not empty, whether or not anything was marked.
            BelteNexSavedDataSQLHelper.removeAllFirstAid(context);
            BelteNexSavedDataSQLHelper.removeAllTests(context);
            BelteNexSavedDataSQLHelper.removeAllTerms(context);
            BelteNexSavedDataSQLHelper.removeAllTools(context);
        }
    }
}

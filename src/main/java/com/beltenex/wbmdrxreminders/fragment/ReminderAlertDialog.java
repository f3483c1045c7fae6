/*
 * Shows a confirmation AlertDialog whose Yes button acts on a reminder, chosen by the target class
 * and the calling activity, and whose No button only closes the dialog. Yes either reopens an
 * existing reminder in CustomizeReminderActivity, marks the reminder deleted and then sends a
 * local save broadcast and an analytics action, or returns to ReminderMainActivity. Every Yes path
 * finishes the calling activity afterwards. showDuplicateDialog is a preset of showAlertDialog
 * that uses the already-exists title and message.
 */
package com.beltenex.wbmdrxreminders.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.activity.CustomizeReminderActivity;
import com.beltenex.wbmdrxreminders.activity.ReminderMainActivity;
import com.beltenex.wbmdrxreminders.activity.ReminderViewerActivity;
import com.beltenex.wbmdrxreminders.db.DBHelper;
import com.beltenex.wbmdrxreminders.model.Reminder;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ReminderAlertDialog {


    /**
     * classTo picks the branch: CustomizeReminderActivity means reopen the reminder, and otherwise
     * the caller's type and ReminderMainActivity decide. isFromProfileScreen matters only in the
     * ReminderMainActivity branch.
     */
    public static void showAlertDialog(final Activity currActivity,
                                       final Class classTo,
                                       final Reminder reminder,
                                       final Calendar selectedDate,
                                       final String title,
                                       final String message,
                                       boolean isFromProfileScreen) {

        new AlertDialog.Builder(currActivity, R.style.MyAlertDialogStyle)
                .setTitle(title).setCancelable(true).setMessage(message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //send the intent to the specified activity
                        if (classTo == CustomizeReminderActivity.class) {
                            Intent intentCreate = new Intent(currActivity.getApplicationContext(), classTo);
                            // The extras mark the open as a duplicate of an existing, non-custom
                            // reminder rather than a create. selectedDate travels as a
                            // Serializable Calendar.
                            intentCreate.putExtra("selectedDate", selectedDate);
                            intentCreate.putExtra("reminderId", reminder.getId());
                            intentCreate.putExtra("isFromDuplicate", true);
                            intentCreate.putExtra("isCreate", false);
                            intentCreate.putExtra("isCustomDrug", false);
                            currActivity.startActivity(intentCreate);
                        } else {
                            //delete the reminder
                            if (currActivity instanceof ReminderViewerActivity) {
                                DBHelper.markSQLEntriesDeleted(currActivity.getApplicationContext(), reminder);
                                syncToPapiX(currActivity);
                                sendOmnitureAction("mr-delete");
                            } else if (classTo == ReminderMainActivity.class) {
                                // From the profile screen the caller just closes. Otherwise
                                // REORDER_TO_FRONT brings an existing ReminderMainActivity in the
                                // task forward instead of stacking a new one.
                                if (isFromProfileScreen) {
                                    currActivity.finish();
                                } else {
                                    Intent intentMain = new Intent(currActivity.getApplicationContext(), classTo);
                                    intentMain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                                    currActivity.startActivity(intentMain);
                                }
                            }
                        }
                        // This runs for every Yes branch, including the case where no condition
                        // above matched, so the caller always closes after confirming.
                        currActivity.finish();
                    }
                }) // Setting a positive button and its listener
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss only
                    }
                }) // Setting a negative button and its listener
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * dispatch a reminder save event to the broadcast receiver
     */
    private static void syncToPapiX(Activity currActivity) {

        // The action string comes from a resource, so only receivers registered for that same
        // resource value get the event. The extra key is the same literal held in
        // Constants.EXTRAS_MR_EMS_PUSH_CALL.
        Intent intentBroadcastEvent = new Intent(
                currActivity.getApplicationContext()
                        .getString(R.string.broadcast_event_save_mr));
        intentBroadcastEvent.putExtra("EXTRAS_MR_EMS_PUSH_CALL",
                        true);
        // LocalBroadcastManager delivers only to receivers inside this app's process.
        LocalBroadcastManager.getInstance(currActivity.getApplicationContext())
                .sendBroadcast(intentBroadcastEvent);

    }

    /**
     * Show the duplicate reminder dialog
     */
    public static void showDuplicateDialog(final Activity currActivity,
                                           final Class classTo,
                                           final Reminder reminder,
                                           final Calendar selectedDate) {
        // isFromProfileScreen is fixed at false, so with ReminderMainActivity as classTo, Yes
        // starts the main activity instead of only finishing.
        showAlertDialog(currActivity,
                classTo,
                reminder,
                selectedDate,
                currActivity.getString(R.string.already_exists),
                currActivity.getString(R.string.want_to_edit_existing),
                false);
    }

    private static void sendOmnitureAction(String action) {
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("wapp.section", "mr");
        // Example: a last sent page of "mr/selectmed" gives "beltenex.com/mr/selectmed/".
        properties.put("&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + "/");
        // The module's channel and the page-name property both read the last sent page at the
        // moment the action is sent.
        WBMDOmnitureModule wbmdOmniModule = new WBMDOmnitureModule(action, null, WBMDOmnitureManager.shared.getLastSentPage());
        wbmdOmniModule.setProperties(properties);
        WBMDOmnitureManager.sendModuleAction(wbmdOmniModule);
    }
}

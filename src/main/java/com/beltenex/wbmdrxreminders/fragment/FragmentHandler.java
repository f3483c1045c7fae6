/*
 * Opens the reminder screens' picker dialogs and the drug list. Each show method packs its inputs
 * into a Bundle under fixed keys, makes the calling fragment the dialog's target fragment, and
 * shows the dialog under a fixed tag on the given FragmentManager. The two day-of-week methods
 * return null and show nothing when time is null. getDrugAtoZFragment swaps the A-to-Z drug list
 * into the main frame, puts it on the back stack and records a page view, and sendOmniturePing
 * fills in that view's section and channel.
 */
package com.beltenex.wbmdrxreminders.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmddrugscommons.model.DrugDosage;
import com.beltenex.wbmddrugviewer.view.drug.DrugAtoZFragment;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.model.Time;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentHandler {

    /**
     * The bundle given to setArguments carries caller under "title" and value under "value", the
     * same two inputs passed to newInstance.
     */
    public static void showNumberPickerDialog(BaseMedReminderFragment fragment, String caller, int value, FragmentManager fm){
        Bundle bundle = new Bundle();
        bundle.putString("title", caller);
        bundle.putInt("value", value);

        DialogFragment numberVsTilePickerDialog = RefillPickerDialog.newInstance(caller, value);
        numberVsTilePickerDialog.setArguments(bundle);
        numberVsTilePickerDialog.setTargetFragment(fragment, 0);
        numberVsTilePickerDialog.show(fm, "numberPickerDialog");
    }

    /**
     * This is the bottom-sheet variant for BaseMedReminderFragment. Unlike the Fragment overload
     * below, it also passes isAddAnotherTime. It returns the shown sheet.
     */
    public static DialogFragment showDayOfWeekPickerDialog(BaseMedReminderFragment reminderMedDetailFragment,
                                                           Time time, int position, boolean showDelete, FragmentManager fm, String isCreatePing, boolean isAddAnotherTime){
        if(time != null){
            Bundle bundle = new Bundle();
            bundle.putParcelable("time", time);
            bundle.putInt("adapterPosition", position);
            bundle.putBoolean("showDelete", showDelete);
            bundle.putBoolean("isAddAnotherTime", isAddAnotherTime);
            bundle.putString("isCreatePing", isCreatePing);
            DialogFragment dowPickerDialog = AddTimeBottomSheet.Companion.newInstance(time);
            dowPickerDialog.setTargetFragment(reminderMedDetailFragment, 0);
            // Target and arguments are both set before show, because show is what attaches the
            // fragment to fm.
            dowPickerDialog.setArguments(bundle);
            dowPickerDialog.show(fm, "days");
            return dowPickerDialog;
        }
        return null;
    }


    // The older add and edit screen (CustomizeReminderFragment) picks its time and days in a
    // dialog, with the same arguments as the bottom sheet above.
    public static DialogFragment showDayOfWeekPickerDialog(Fragment fragment, Time time, int position, boolean showDelete,
                                                           FragmentManager fm, String isCreatePing) {
        if (time == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("time", time);
        bundle.putInt("adapterPosition", position);
        bundle.putBoolean("showDelete", showDelete);
        bundle.putString("isCreatePing", isCreatePing);
        DialogFragment dowPickerDialog = DayOfWeekDialog.Companion.newInstance(time);
        dowPickerDialog.setTargetFragment(fragment, 0);
        dowPickerDialog.setArguments(bundle);
        dowPickerDialog.show(fm, "days");
        return dowPickerDialog;
    }

    /**
     * Unlike the other pickers, this one adds its keys to the bundle that DosageDialog.newInstance
     * already created, so whatever newInstance stored there is kept alongside action, dosage, unit
     * and tag. It relies on that bundle being non-null.
     */
    public static void showDosagePickerDialog(Fragment fragment, ArrayList<DrugDosage> dosages, String dosage, String unit,
                                              String tag, FragmentManager fm, String action) {
        DialogFragment dosageDialog = DosageDialog.newInstance(dosages);
        Bundle bundle = dosageDialog.getArguments();
        bundle.putString("action", action);
        bundle.putString("dosage", dosage);
        bundle.putString("unit", unit);
        bundle.putString("tag", tag);
        dosageDialog.setTargetFragment(fragment, 0);
        dosageDialog.show(fm, "dosageDialog");
    }

    //show the A to Z list of medication in full view
    public static DrugAtoZFragment getDrugAtoZFragment(FragmentManager fm) {
        //list of A-Z
        DrugAtoZFragment fragAtoZ = DrugAtoZFragment.newInstance("mr/selectmed", "mr");
        // An inclusive pop removes the entry named "atoz" and every entry above it before the list
        // is added again.
        fm.popBackStack("atoz", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fm.beginTransaction()
                .replace(R.id.main_framelayout, fragAtoZ)
                .addToBackStack(fragAtoZ.toString())
                .commit();
        // The ping uses "mr/selectmed", the same page name handed to newInstance, and is sent
        // after the commit is scheduled.
        FragmentHandler.sendOmniturePing("mr/selectmed");
        return fragAtoZ;
    }


    /**
     * Sends a page view tagged with section "mr". When a last sent page is known, it becomes the
     * module's channel. When it is null or empty, the view goes out with no module.
     */
    private static void sendOmniturePing(String pageName){
        Map<String, String> properties = new HashMap<String, String>();
        properties.put("wapp.section", "mr");
        String channel =  WBMDOmnitureManager.shared.getLastSentPage();
        if(!StringExtensions.isNullOrEmpty(channel)){
            WBMDOmnitureModule wbmdOmniModule = new WBMDOmnitureModule(null, null,channel );
            WBMDOmnitureManager.sendPageView(pageName, properties, wbmdOmniModule);
        }else {
            WBMDOmnitureManager.sendPageView(pageName, properties, null);
        }
    }
}

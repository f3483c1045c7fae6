/*
 * Row model for the physician profile submenu, bound to a row item, the physician and one of the
 * physician's locations. A click packs the physician, the location's id and, when a row item is
 * set, the row's title and a section code into the arguments. It then navigates to the submenu
 * destination using the navigation controller of the activity's fragment container. The section
 * code comes from matching the row name.
 */
package com.welrafen.wbmddirectory.view_model;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;
import androidx.navigation.Navigation;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.SubmenuItem;
import com.welrafen.wbmddirectory.fragments.PhysicianSubMenusArgs;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;

/**
 * Handles clicks on the physician profile submenu rows
 */
@SuppressWarnings("unused")
public class PhysicianSubMenuViewModel {

    public ObservableField<SubmenuItem> row = new ObservableField<>();
    public ObservableField<PhysicianProfileResponse> physician = new ObservableField<>();
    public ObservableField<PhysicianLocation> physicianLocation = new ObservableField<>();

    /**
     * Called when an item is selected in the list
     *
     * @param view the view
     */
    public void onRowClicked(View view) {
        // Navigation happens only when the view's context is an AppCompatActivity. Any other
        // context ignores the click.
        SubmenuItem item = this.row.get();
        if (view.getContext() instanceof AppCompatActivity) {
            ((AppCompatActivity) view.getContext()).getSupportFragmentManager();
            View viewById = ((AppCompatActivity) view.getContext()).findViewById(R.id.fragment_container);
            PhysicianSubMenusArgs args = new PhysicianSubMenusArgs.Builder().build();
            Bundle result = args.toBundle();
            result.putParcelable("lh_physician_responce", this.physician.get());
            // Sends a null location id when no location is bound.
            String physicianLocationId = physicianLocation != null && physicianLocation.get() != null ? physicianLocation.get().getLocationId() : null;
            result.putString("lh_physician_nearest_location_id", physicianLocationId);
            if (item != null) {
                result.putString("lh_menu_title", item.getName());
                result.putInt("lh_menu_load", menuItemToInt(item.getName()));
            }
            Navigation.findNavController(viewById).navigate(R.id.physicianSubMenus, result);
        }
    }

    /**
     * Maps a row title to the number the submenu screen is told to load. The match is exact and
     * case-sensitive, so "Insurance" gives 3 but "insurance" gives -1, as does null or any other
     * name.
     */
    private int menuItemToInt(String menuItemName) {
        if (menuItemName == null) {
            return -1;
        }
        switch (menuItemName) {
            case "Ratings":
                return 2;
            case "Office Information":
                return 4;
            case "Experience":
                return 1;
            case "Insurance":
                return 3;
            default:
                return -1;
        }
    }

}

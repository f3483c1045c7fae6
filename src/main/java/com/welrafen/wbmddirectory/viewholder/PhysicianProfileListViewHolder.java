/*
 * Binds one submenu row of a physician profile through data binding, passing the row, the
 * physician and the chosen location to a new view model.
 */
package com.welrafen.wbmddirectory.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.detailed_models.SubmenuItem;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianLocation;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response_v2.PhysicianProfileResponse;
import com.welrafen.wbmddirectory.view_model.PhysicianSubMenuViewModel;

public class PhysicianProfileListViewHolder extends RecyclerView.ViewHolder {

    static final String TAG = "PhysicianProfileListViewHolder";

    private ViewDataBinding binding;

    public PhysicianProfileListViewHolder(ViewDataBinding binding){

        super(binding.getRoot());


            this.binding =binding;
    }

    /**
     * Each call builds a new view model, fills its three observable fields and sets it as the
     * vmPhsSubMenu variable. executePendingBindings applies it at once, so a recycled row does not
     * keep showing earlier values until the next frame.
     */
    public void bindPhysicianDetails(SubmenuItem row,PhysicianProfileResponse physician,PhysicianLocation location){



        PhysicianSubMenuViewModel physicianSubMenuViewModel = new  PhysicianSubMenuViewModel();
        physicianSubMenuViewModel.row.set(row);
        physicianSubMenuViewModel.physician.set(physician);
        physicianSubMenuViewModel.physicianLocation.set(location);

        binding.setVariable(BR.vmPhsSubMenu, physicianSubMenuViewModel);

        binding.executePendingBindings();

    }
}

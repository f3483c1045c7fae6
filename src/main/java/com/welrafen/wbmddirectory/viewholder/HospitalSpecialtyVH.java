/*
 * Binds a hospital specialty row through data binding. The constructor attaches the generated
 * binding to the inflated row. onBind builds a new view model holding the specialty name and sets
 * it, together with the specialty itself, as layout variables.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.databinding.LhdHospitalSpecialtyListRowBinding;
import com.welrafen.wbmddirectory.http.responses.hospital.Specialty;
import com.welrafen.wbmddirectory.view_model.HospitalSpecialtyViewModel;

public class HospitalSpecialtyVH extends RecyclerView.ViewHolder {
    View mItem;
    public LhdHospitalSpecialtyListRowBinding binding;

    public HospitalSpecialtyVH(View itemView) {
        super(itemView);
        mItem = itemView;
        binding = DataBindingUtil.bind(itemView);
    }

    public void onBind(Specialty specialty) {
        HospitalSpecialtyViewModel viewModel = new HospitalSpecialtyViewModel();
        viewModel.item.set(specialty.getName());

        binding.setVariable(BR.specialtyModel, specialty);
        binding.setVariable(com.welrafen.wbmddirectory.BR.hospitalSpecialtyViewModel, viewModel);
        // Runs the bindings at once instead of on the next frame, so the row already shows this
        // specialty when RecyclerView measures it.
        binding.executePendingBindings();
    }
}

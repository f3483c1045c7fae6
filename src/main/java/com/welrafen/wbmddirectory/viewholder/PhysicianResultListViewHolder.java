/*
 * Binds one physician search result row through data binding. It builds a view model from the
 * result, the sponsor map, a click listener and a flag that controls whether the distance is
 * shown.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.app.Application;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.CircularImageView;
import com.welrafen.wbmddirectory.http.responses.physician.search_result_v2.Response;
import com.welrafen.wbmddirectory.intf.IPhysicianClickListener;
import com.welrafen.wbmddirectory.model.Sponsor;
import com.welrafen.wbmddirectory.view_model.PhysicianSearchListRowViewModel;

import java.util.HashMap;

public class PhysicianResultListViewHolder extends RecyclerView.ViewHolder{
    public ViewDataBinding binding;
    private IPhysicianClickListener mPhysicianClickListener;
    private Application mApplication;
    private CircularImageView photo;

    /**
     * The application is kept only to construct a view model on each bind.
     */
    public PhysicianResultListViewHolder(ViewDataBinding binding, Application application) {
        super(binding.getRoot());
        this.binding = binding;
        this.mApplication = application;
    }

    public void bindPhysician(
            Response physician,
            HashMap<String, Sponsor> sponsorMap,
            IPhysicianClickListener listener,
            boolean showDistance
    ) {
        // The listener is stored before the null check, so a null physician still replaces it but
        // leaves the row's previous binding in place.
        mPhysicianClickListener = listener;
        if (physician == null) return;

        PhysicianSearchListRowViewModel physicianRowViewModel =
                new PhysicianSearchListRowViewModel(mApplication);

        physicianRowViewModel.bind(physician, sponsorMap, mPhysicianClickListener, showDistance);

        // executePendingBindings pushes the new model into the views right away instead of waiting
        // for the next frame.
        binding.setVariable(BR.vmPhysicianSearchRow, physicianRowViewModel);
        binding.executePendingBindings();
    }
}

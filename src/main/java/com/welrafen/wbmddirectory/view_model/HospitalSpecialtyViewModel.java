/*
 * Holds bindable state for one hospital specialty entry, a list of physician profiles and an item
 * string, each in an observable field; clicking the item only writes a debug trace that includes
 * the current item value.
 */
package com.welrafen.wbmddirectory.view_model;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.welrafen.wbmdcommons.logging.Trace;
import com.welrafen.wbmddirectory.http.responses.physician.physician_response.PhysicianProfileResponse;

import java.util.List;

public class HospitalSpecialtyViewModel extends ViewModel {

    private static final String TAG = HospitalSpecialtyViewModel.class.getSimpleName();

    public ObservableField<List<PhysicianProfileResponse>> physicianList;

    public ObservableField<String> item;

    public HospitalSpecialtyViewModel(){
        physicianList = new ObservableField<>();
        item = new ObservableField<>();
    }

    public void onItemClicked(View view){
        Trace.d("mvvm", "Item clicked in HospitalSpecialtyViewModel "+item.get());
    }
}

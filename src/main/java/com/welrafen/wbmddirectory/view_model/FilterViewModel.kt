/*
 * Holds filter-screen state. updateFacet writes an insurance choice into the shared
 * LHDirectoryFilter singleton and publishes the facet through LiveData for observers.
 */
package com.welrafen.wbmddirectory.view_model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter
import com.welrafen.wbmddirectory.model.Facet

class FilterViewModel : ViewModel() {

   /**
    * Reading this before it is assigned throws UninitializedPropertyAccessException.
    */
   lateinit var facetList : ArrayList<Facet>
    var selectedInsuranceFacet: MutableLiveData<Facet> = MutableLiveData()
    fun updateFacet(facet: Facet?, filter : Int) {
        val instance: LHDirectoryFilter = LHDirectoryFilter.getInstance()
        // filter 1 is the insurance filter
        when(filter){
            1 -> instance.setInsurance(facet)
        }
        // Set for every filter code, not just 1. Assigning value must happen on the main thread.
        selectedInsuranceFacet.value = facet
    }

}

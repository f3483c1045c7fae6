/*
 * Declares the MVP pair for pill search: the presenter takes a view, request headers and a color,
 * shape and imprint selection, and the view receives result lists with a total count, or an error
 * signal.
 */
package com.beltenex.wbmdpillidentifier2.activities.pillidhome;

import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Pillid;

import java.util.List;
import java.util.Map;

/**
 * MVP contracts for pillidhome package
 */
class PillidHomeContract {

    interface Presenter<V extends View>{
        void addView(V homeView);
        void removeView();
        void setHeaderMap(Map<String, String> headerMap);
        boolean isSelectionMade(int colorId, int shapeId, String imprintTxt);
        void getImprintPillList(int colorId, int shapeId, String imprintTxt, int startPosition);

    }

    public interface View{

        void updateResultList(List<Pillid> results, int searchResultCount);

        void showErrorMessage();
    }


}

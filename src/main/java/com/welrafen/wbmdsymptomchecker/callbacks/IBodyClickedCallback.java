/*
 * Listener told when a body part is clicked, receiving its data item, whether it has treatment,
 * and its header text.
 */
package com.welrafen.wbmdsymptomchecker.callbacks;

import com.welrafen.wbmdsymptomchecker.models.BodyDataItem;

public interface IBodyClickedCallback {
    void onBodyPartClicked(BodyDataItem sourceData, boolean hasTreatment, String bodyPartHeaderText);
}

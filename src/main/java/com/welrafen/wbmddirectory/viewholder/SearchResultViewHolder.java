/*
 * Shows one reference search result as a single text label and handles taps on its row. bindItem
 * picks a formatter by the result's runtime type, checking pharmacy, location, hospital and
 * physician in that order, and the first match wins. The other types report taps to the listener
 * given to setListener, but a location row stores the location in the shared LHDirectoryFilter and
 * then closes the screen. setListener must be called before bindItem for the listener to be
 * attached.
 */
package com.welrafen.wbmddirectory.viewholder;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrafen.wbmddirectory.R;
import com.welrafen.wbmddirectory.detailed_models.LHDirectoryFilter;
import com.welrafen.wbmddirectory.intf.IReferenceSelectedListener;
import com.welrafen.wbmddirectory.model.Hospital;
import com.welrafen.wbmddirectory.model.Location;
import com.welrafen.wbmddirectory.model.Pharmacy;
import com.welrafen.wbmddirectory.model.Physician;
import com.welrafen.wbmddirectory.model.Reference;
import com.welrafen.wbmddirectory.util.Util;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextLabel;
    private IReferenceSelectedListener mListener;
    private View mRootView;
    private Context mContext;

    /**
     * context must be an Activity whenever location results are shown, because the location click
     * handler casts it to one.
     */
    public SearchResultViewHolder(View itemView, Context context) {
        super(itemView);
        mTextLabel = itemView.findViewById(R.id.text_label);
        mRootView = itemView.findViewById(R.id.root);
        mContext = context;
    }

    public void bindItem(final String searchText, final Reference result) {
        if (result == null) {
            return;
        }

        // This handler is attached first for every type. bindLocationView replaces it, and the
        // physician branch attaches an equal handler again.
        if (mListener != null) {
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    mListener.onReferenceSelected(result);
                }
            });
        }

        if (result instanceof Pharmacy) {
            // Any exception while formatting a pharmacy is logged at debug level and swallowed,
            // and the label keeps its previous text.
            try {
                bindPharmacyView((Pharmacy) result);
            } catch (Exception e) {
                Log.d("TAG_", "bind: " + e);
            }

        } else if (result instanceof Location) {
            bindLocationView(searchText, (Location) result);
        } else if (result instanceof Hospital) {
            bindHospitalView(result);
        } else if (result instanceof Physician) {
            bindPhysicianView(result);
            if (mListener != null) {
                mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onReferenceSelected(result);
                    }
                });
            }
        }
    }

    private void bindPhysicianView(Reference result) {
        Physician p = (Physician) result;
        mTextLabel.setText(p.getFullName());
    }

    /**
     * Formats the result as value (city, state), the same pattern the hospital formatter uses.
     */
    private void bindPharmacyView(Pharmacy result) {
        mTextLabel.setText(
                String.format("%s (%s, %s)", result.getValue(), result.getCity(), result.getState())
        );
    }

    private void bindHospitalView(Reference result) {
        Hospital h = (Hospital) result;
        mTextLabel.setText(
                String.format("%s (%s, %s)", h.getValue(), h.getCity(), h.getState())
        );
    }

    private void bindLocationView(String searchText, Location result) {
        // A numeric search text adds the ZIP: city C, state S and zip Z give C, S Z, while any
        // other text gives C, S.
        if (null != searchText && Util.isNumeric(searchText)) {
            mTextLabel.setText(String.format("%s, %s %s",
                    result.getCity(),
                    result.getState(),
                    result.getZip()));
        } else {
            mTextLabel.setText(
                    String.format("%s, %s",
                            result.getCity(),
                            result.getState()));
        }

        // Replaces the listener set in bindItem, so location taps never reach mListener. The
        // chosen location is stored in the LHDirectoryFilter singleton before onBackPressed leaves
        // the screen.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LHDirectoryFilter.getInstance().setLocation(result);

                ((Activity) mContext).onBackPressed();
            }
        });
    }

    public void setListener(IReferenceSelectedListener listener) {
        this.mListener = listener;
    }
}

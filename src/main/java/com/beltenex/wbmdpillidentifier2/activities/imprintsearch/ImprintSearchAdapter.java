/*
 * Shows each imprint result as one tappable row and passes the row's text back through
 * OnImprintSelected. It reads from the activity's own list object, so the activity changes that
 * list and calls notifyDataSetChanged. getItemCount reads the list's size on each call.
 */
package com.beltenex.wbmdpillidentifier2.activities.imprintsearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.wbmdpillidentifier2.R;
import com.beltenex.wbmdpillidentifier2.models.remote.headerimprint.Doc;

import java.util.ArrayList;
import java.util.List;

public class ImprintSearchAdapter extends RecyclerView.Adapter< RecyclerView.ViewHolder >
{
    private List< Doc > mData = new ArrayList<>();
    private Context mContext;
    private OnImprintSelected mListener;

    /**
     * Keeps the passed list itself in place of the empty list from the field initializer.
     */
    public ImprintSearchAdapter( Context context, List< Doc > data, OnImprintSelected onImprintSelected )
    {
        this.mData = data;
        this.mContext = context;
        mListener = onImprintSelected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup viewGroup, int position )
    {
        LayoutInflater inflater = LayoutInflater.from( viewGroup.getContext() );
        View imprintView = inflater.inflate( R.layout.list_imprint_search_result, viewGroup, false );
        return new ImprintResultHolder( imprintView );
    }

    @Override
    public void onBindViewHolder( @NonNull RecyclerView.ViewHolder holder, int position )
    {
        // lets now bind the views
        ImprintResultHolder imprintDetail = (ImprintResultHolder) holder;
        // Rows with a null or empty first imprint are left blank with no click listener. The else
        // branch is needed because recycled holders keep the text and listener of their earlier
        // row.
        if( mData.get( position ).getImprint1S() != null && !mData.get( position ).getImprint1S().isEmpty() )
        {
            // Both parts are joined with "*", as in "AB*12", the same form the activity uses for
            // its keys (there lowercased).
            if( mData.get( position ).getImprint2S() != null && !mData.get( position ).getImprint2S().isEmpty() )
                imprintDetail.imprint.setText( String.format( "%s%s%s", mData.get( position ).getImprint1S(), "*", mData.get( position ).getImprint2S() ) );
            else
                imprintDetail.imprint.setText( mData.get( position ).getImprint1S() );
            imprintDetail.imprintLayout.setOnClickListener( new View.OnClickListener()
            {
                @Override
                public void onClick( View v )
                {
                    // The listener gets the text exactly as shown, so a two-part imprint is
                    // returned as "AB*12".
                    String imprintString = imprintDetail.imprint.getText().toString();
                    mListener.onImprintSelected( imprintString );
                }
            } );

        }
        else
        {
            imprintDetail.imprint.setText( "" );
            imprintDetail.imprintLayout.setOnClickListener( null );
        }
    }

    @Override
    public int getItemCount()
    {
        return mData.size();
    }

    /**
     * Finds the row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    private class ImprintResultHolder extends RecyclerView.ViewHolder
    {
        TextView imprint;
        TextView imprint2;
        LinearLayout imprintLayout;

        private ImprintResultHolder( View itemView )
        {
            super( itemView );
            imprint = itemView.findViewById( R.id.list_imprint_result );
            imprint2 = itemView.findViewById( R.id.list_imprint_result2 );
            imprintLayout = itemView.findViewById( R.id.list_imprint_result_layout );
        }
    }

    interface OnImprintSelected
    {
        void onImprintSelected( String imprint );
    }
}

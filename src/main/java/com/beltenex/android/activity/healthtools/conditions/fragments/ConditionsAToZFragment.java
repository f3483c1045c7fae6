/*
 * Shows a list of conditions fetched from a network service. onCreateView sets up an empty adapter
 * and starts loadConditions with the query from getQuery. When the parsed list arrives, the
 * progress bar is hidden, the adapter is filled and the list is passed on to the optional
 * conditions callback; errors hide the progress bar and go to that callback's onError. Subclasses
 * change only getQuery to fetch another list through the same flow. Both callbacks are set in
 * fields by the static factory, not in arguments, so a fragment re-created by the framework
 * through its no-argument constructor starts with both unset.
 */
package com.beltenex.android.activity.healthtools.conditions.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrafen.wbmdcommons.callbacks.ICallbackEvent;
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient;
import com.welrafen.wbmdnativearticleviewer.model.ConditionsListItem;
import com.welrafen.wbmdnativearticleviewer.parsers.ConditionsListParser;
import com.beltenex.android.activity.healthtools.conditions.adapters.ConditionsListAdapter;
import com.beltenex.android.databinding.FragmentConditionsTopSearchesBinding;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * The conditions tab listing every condition by name. The list goes to the host once loaded (its
 * search runs over it); a tap on a name goes to the item callback.
 */
public class ConditionsAToZFragment extends Fragment {

    /** The environment's link to the conditions list service. */
    static final String CONDITIONS_LIST_LINK = "WBMD_CONDITIONS_LIST";

    /**
     * May be null: TopConditionsFragment's factory never sets it, so only fragments made by this
     * class's factory pass the loaded list on.
     */
    private ICallbackEvent<List<ConditionsListItem>, Exception> mConditionsCallback;
    /**
     * Protected so that the subclass factory can set it; it becomes the adapter's tap callback.
     */
    protected ICallbackEvent<ConditionsListItem, Exception> mOnConditionSelected;
    protected FragmentConditionsTopSearchesBinding mBinding;
    protected ConditionsListAdapter mAdapter;

    public static ConditionsAToZFragment getInstance(ICallbackEvent<List<ConditionsListItem>, Exception> conditionsCallback,
                                                     ICallbackEvent<ConditionsListItem, Exception> onConditionSelected) {
        ConditionsAToZFragment fragment = new ConditionsAToZFragment();
        fragment.mConditionsCallback = conditionsCallback;
        fragment.mOnConditionSelected = onConditionSelected;
        return fragment;
    }

    /** The list's query: every condition, by name. */
    protected String getQuery() {
        return "?sort=name";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's topSearchesRecyclerView and progressBar serve this class and its subclass
        // alike.
        mBinding = FragmentConditionsTopSearchesBinding.inflate(inflater, container, false);
        // Starts with null items, which give zero rows until the load completes.
        mAdapter = new ConditionsListAdapter(null, mOnConditionSelected);
        mBinding.topSearchesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.topSearchesRecyclerView.setAdapter(mAdapter);
        // The request starts on every onCreateView, so a tab whose view was destroyed and then
        // rebuilt fetches its list again.
        loadConditions(requireContext(), getQuery(), new ICallbackEvent<List<ConditionsListItem>, Exception>() {
            @Override
            public void onCompleted(List<ConditionsListItem> conditions) {
                mBinding.progressBar.setVisibility(View.GONE);
                mAdapter.setItems(conditions);
                // A full notifyDataSetChanged, because the whole list was replaced and setItems
                // does not notify.
                mAdapter.notifyDataSetChanged();
                if (mConditionsCallback != null) {
                    mConditionsCallback.onCompleted(conditions);
                }
            }

            @Override
            public void onError(Exception error) {
                mBinding.progressBar.setVisibility(View.GONE);
                if (mConditionsCallback != null) {
                    mConditionsCallback.onError(error);
                }
            }
        });
        return mBinding.getRoot();
    }

    /**
     * Fetches the conditions list (query appended to the service link) with the app's signed
     * headers and parses it; the callback runs on the main thread.
     */
    static void loadConditions(Context context, String query, final ICallbackEvent<List<ConditionsListItem>, Exception> callback) {
        EnvironmentManager environmentManager = EnvironmentManager.getInstance(context);
        // The query is appended verbatim, so it must carry its own leading '?'; for example, the
        // service link followed by "?sort=name".
        String url = environmentManager.getRequestLink(CONDITIONS_LIST_LINK) + query;
        VolleyRestClient.getInstance(context).get(url, 0, environmentManager.getAuthHeaders(), new ICallbackEvent<String, Exception>() {
            @Override
            public void onCompleted(String response) {
                try {
                    // A body that is not a JSON object throws JSONException, which goes to onError
                    // in place of onCompleted, so the caller gets one of the two calls.
                    callback.onCompleted(new ConditionsListParser(new JSONObject(response)).parse());
                } catch (JSONException e) {
                    callback.onError(e);
                }
            }

            @Override
            public void onError(Exception error) {
                callback.onError(error);
            }
        });
    }
}

/*
 * Lists the user's saved items, which are read from the local database in eight category queries
 * and merged into one list. The list is shown under sticky headers, one header per item type. A
 * tap hands the item to the host activity, and a long-press opens a contextual action bar whose
 * trash action deletes the item in a background task. That task reports back through
 * onHealthToolRemoved, which reloads the list. mHealthToolList is shared by the adapter, the click
 * handling and the deletion, while mSelectedMap and mSelectedViews hold the long-press selection
 * until the action mode ends. When hosted in landscape by SavedMainActivity, every load also
 * refreshes the detail pane.
 */
package com.beltenex.android.activity.healthtools.saved;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenex.android.R;
import com.beltenex.android.activity.healthtools.fragments.NullOnFragmentLoadingComplete;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentLoadingComplete;
import com.beltenex.android.activity.webreg.SignInActivity;
import com.beltenex.android.base.BaseFragment;
import com.beltenex.android.db.BelteNexSavedDataSQLHelper;
import com.beltenex.android.model.BaseListing;
import com.beltenex.android.model.Condition;
import com.beltenex.android.model.Drug;
import com.beltenex.android.model.FirstAid;
import com.beltenex.android.model.HealthTool;
import com.beltenex.android.model.Hospital;
import com.beltenex.android.model.MedicalTerm;
import com.beltenex.android.model.Pharmacy;
import com.beltenex.android.model.Physician;
import com.beltenex.android.model.RelatedArticle;
import com.welrafen.wbmdnativearticleviewer.model.RelatedArticleType;
import com.beltenex.android.model.TestProcedure;
import com.beltenex.android.task.DeleteSavedContactTask;
import com.beltenex.android.task.DeleteSavedHealthToolTask;
import com.beltenex.android.task.HealthToolClickListener;
import com.beltenex.android.task.OnSavedHealthToolRemovedListener;
import com.beltenex.android.util.HealthToolTracking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SavedToolListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
                                                                   AdapterView.OnItemLongClickListener,
                                                                   OnSavedHealthToolRemovedListener {

    /**
     * showConversion sends this event code through mFragmentEvent when a load finds no saved
     * items.
     */
    public static int SHOW_SAVED_CONVERSION = 145123;
    public static int HIDE_SAVED_CONVERSION = 230930;

    private HealthToolListAdapter mAdapter;

    private HealthToolClickListener mHealthToolClickListener;

    /**
     * Starts as a no-op listener so onStart can call it without a null check;
     * setOnFragmentLoadingCompleteListener keeps it non-null.
     */
    private OnFragmentLoadingComplete mOnFragmentLoadingComplete = new NullOnFragmentLoadingComplete();

    /**
     * Holds HealthTool items and BaseListing contacts together. Every load replaces it with a new
     * list, and the adapter reads this field on each call.
     */
    private List<Object> mHealthToolList = new ArrayList<Object>();

    private StickyListHeadersListView mListView;

    private View mView;

    private ProgressBar mProgressBar;

    /**
     * True only during the reload that follows a successful delete. It makes
     * updateDetailFragmentOnCreate select the first row instead of keeping the cached detail.
     */
    private boolean mWasLastDeleteSuccessful = false;

    /**
     * Long-pressed row views in the order they were pressed. The trash action acts on the first
     * entry, and onDestroyActionMode clears this and mSelectedMap together.
     */
    private ArrayList<View> mSelectedViews = new ArrayList<View>();

    /**
     * Maps each long-pressed row view to its list position. While it holds any entry, plain taps
     * are ignored.
     */
    private HashMap<View, Integer> mSelectedMap = new HashMap<View, Integer>();

    /**
     * Set once in initFragmentViews when SavedMainActivity reports landscape. Only then does
     * loadSavedItems touch the detail pane.
     */
    private boolean mIsDetailPresent = false;

    /**
     * Stops the first load from removing the detail pane when the list is empty.
     * updateDetailFragmentOnCreate clears it the first time it reaches its non-removing branch.
     */
    private boolean mIsUpdateDetailOnActivityCreated = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is kept because initFragmentViews, called later from onActivityCreated,
        // looks up the progress bar and the list inside it.
        mView = inflater.inflate(R.layout.health_tool_list_fragment, container, false);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retaining the instance keeps the loaded list and the selection fields across activity
        // re-creation, such as a rotation.
        this.setRetainInstance(true);

        if (this.getActivity() instanceof HealthToolClickListener) {
            // If the host does not implement HealthToolClickListener, this field stays null and
            // taps on HealthTool rows do nothing.
            mHealthToolClickListener = (HealthToolClickListener) this.getActivity();
        }

        // Must run before loadSavedItems, which calls hideSpinner and notifies mAdapter; mAdapter
        // is only created here.
        initFragmentViews();

        // Raised before the first load so that an empty result keeps the detail pane instead of
        // removing it.
        mIsUpdateDetailOnActivityCreated = true;

        loadSavedItems(this.getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        
        // Called on every start, not only the first one; with no listener set, the default does
        // nothing.
        mOnFragmentLoadingComplete.onFragmentLoadingComplete(this);
    }

    private void initFragmentViews() {
        // progress bar views
        View progress = mView.findViewById(R.id.progressBar);
        if (progress != null && progress instanceof ProgressBar) {
            mProgressBar = (ProgressBar) progress;
            // MULTIPLY tints the indeterminate spinner drawable with the given ARGB colour.
            mProgressBar.getIndeterminateDrawable().setColorFilter(0xff1877a9, PorterDuff.Mode.MULTIPLY);
        }
        // The spinner stays visible until loadSavedItems finishes and hides it.
        this.showSpinner();

        // list view
        View list = mView.findViewById(R.id.tool_list);
        if (list != null && list instanceof StickyListHeadersListView) {
            mListView = (StickyListHeadersListView) list;
            mListView.setOnItemClickListener(this);
            mListView.setOnItemLongClickListener(this);
        }

        // The adapter reads mHealthToolList directly, so a reload needs only notifyDataSetChanged
        // and never a new adapter.
        mAdapter = new HealthToolListAdapter();
        if (mListView != null) {
            mListView.setAdapter(mAdapter);
        }

        // mIsDetailPresent can only become true here, under a SavedMainActivity host, which the
        // detail code relies on when it casts getActivity().
        if (this.getActivity() instanceof SavedMainActivity) {
            if (((SavedMainActivity) this.getActivity()).isInLandscape()) {
                mIsDetailPresent = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sends the activity's tracking ping on every resume, but only when the host is
        // SavedMainActivity.
        if (this.getActivity() != null && this.getActivity() instanceof SavedMainActivity) {
            ((SavedMainActivity)this.getActivity()).sendOmniturePing(false);
        }
    }

    /**
     * Runs the eight database reads on the calling thread, then refreshes the list. After a
     * delete, or with an empty result, it also updates the detail pane or raises the conversion
     * event.
     */
    public void loadSavedItems(Context context) {
        // A new list is built instead of clearing the old one, so a list handed out earlier by
        // getHealthTools is not changed by this load.
        mHealthToolList = new ArrayList<Object>();

        // The order of these calls sets the row order. Because headers group neighbouring rows, it
        // also sets the order of the sections.
        mHealthToolList.addAll(BelteNexSavedDataSQLHelper.getSavedArticlesFromDatabase(context));
        mHealthToolList.addAll(BelteNexSavedDataSQLHelper.getSavedConditionsFromDatabase(context));
        mHealthToolList.addAll(BelteNexSavedDataSQLHelper.getSavedContactsFromDatabase(context));
        mHealthToolList.addAll(BelteNexSavedDataSQLHelper.getSavedFirstAidFromDatabase(context));
        mHealthToolList.addAll(BelteNexSavedDataSQLHelper.getSavedTermsFromDatabase(context));
        mHealthToolList.addAll(BelteNexSavedDataSQLHelper.getSavedDrugsFromDatabase(context));
        mHealthToolList.addAll(BelteNexSavedDataSQLHelper.getSavedTestsFromDatabase(context));
        mHealthToolList.addAll(BelteNexSavedDataSQLHelper.getSavedToolsFromDatabase(context));

        this.hideSpinner();

        mAdapter.notifyDataSetChanged();

        // Only in the landscape two-pane layout does a load change the detail pane.
        if (mIsDetailPresent) {
            updateDetailFragmentOnCreate();
        }

        // An empty result asks the host to show the conversion screen instead of leaving a blank
        // list.
        if (mHealthToolList.isEmpty()) {
            showConversion();
        }
    }

    public void showSpinner() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideSpinner() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
        }
    }
    
    /**
     * Update the detail view to show the appropriate detail.
     * The detail is only removed when the list is empty and this update was not
     * triggered by the initial load in onActivityCreated (mIsUpdateDetailOnActivityCreated).
     */
    private void updateDetailFragmentOnCreate() {
        if (mHealthToolList.isEmpty() &&
                !mIsUpdateDetailOnActivityCreated) {
            ((SavedMainActivity) this.getActivity()).removeDetail();
        } else {
        	// Cleared here so that later loads which come back empty do remove the detail.
        	mIsUpdateDetailOnActivityCreated = false;
            // After a successful delete the first row is opened, unless its name already matches
            // the shown detail. In effect, the next item at the top replaces the deleted one.
            if (mWasLastDeleteSuccessful && !mHealthToolList.isEmpty()) {
          	  if (isToolAlreadyShowing() == false) {
                    this.handleClick(0);
                }
            } else if ((this.getActivity() != null)
                    && (((SavedMainActivity) this.getActivity()).getCurrentListing() != null)) {
                // A listing cached by the activity takes priority over any cached health tool.
                BaseListing l = ((SavedMainActivity) this.getActivity()).getCurrentListing();
                updateListingDetailWithListing(l);
            } else if (this.getActivity() != null && ((SavedMainActivity) this.getActivity()).getCurrentHealthTool() == null) {
                // With nothing cached, the first row is shown only if it is a HealthTool. A
                // contact at position 0 leaves the detail as it is.
                if (mHealthToolList != null && mHealthToolList.size() > 0) {
                    if (mHealthToolList.get(0) instanceof HealthTool) {
                        HealthTool t = (HealthTool) mHealthToolList.get(0);
                        updateDetailFragmentWithHealthTool(t);
                    }
                }
            } else {
                // Otherwise the health tool the activity already holds is attached again.
                HealthTool t = ((SavedMainActivity) this.getActivity()).getCurrentHealthTool();
                updateDetailFragmentWithHealthTool(t);
            }
        }
    }
    
    /**
     * Checks whether the first item of the list is already showing in the detail view,
     * based on the items cached by the activity.
     */
    private boolean isToolAlreadyShowing() {
   	    // Items match by name only: getName for a HealthTool and getListingName for a BaseListing.
   	    // A null name on either side counts as no match.
   	    final HealthTool currentTool =  ((SavedMainActivity) this.getActivity()).getCurrentHealthTool();
   	    final BaseListing currentListing = ((SavedMainActivity) this.getActivity()).getCurrentListing();
        // The only caller checks first that the list is not empty, so index 0 exists.
        final Object secondObj = mHealthToolList.get(0);
        if (secondObj instanceof HealthTool) {
            final HealthTool secondItem = (HealthTool) secondObj;
            boolean areTheSame = 	(currentTool != null &&
                    currentTool.getName() != null &&
                    secondItem.getName() != null &&
           	     currentTool.getName().equals(secondItem.getName()));
            if (areTheSame) {
                return true;
            }
        } 
        
        if (secondObj instanceof BaseListing) {
            final BaseListing secondItem = (BaseListing) secondObj;
            boolean areTheSame = (currentListing != null &&
        	                      currentListing.getListingName() != null &&
        	                      secondItem.getListingName() != null &&
        	                      currentListing.getListingName().equals(secondItem.getListingName()));
            if (areTheSame) {
                return true;
            }
        }
        
        return false;
    }

    private Bundle getSavedInstanceState() {
        // Returns null under any other host activity, which makes sendMetric false.
        return (this.getActivity() instanceof SavedMainActivity) ? ((SavedMainActivity) this.getActivity())
                .getSavedInstanceState() : null;
    }

    private void updateListingDetailWithListing(BaseListing listing) {
        ((SavedMainActivity) this.getActivity())
                .attachLHLDetailFragment(listing);
    }

	private void updateDetailFragmentWithHealthTool(HealthTool t) {
		// The metric flag is true only when the host activity has a saved instance state.
		boolean sendMetric = getSavedInstanceState() != null;

		// The checks run in order, so a MedicalTerm or RelatedArticle gets its own fragment even
		// when it has a local id. Otherwise a non-empty local id wins over a remote URL, and an
		// item with neither attaches nothing.
		if (t instanceof MedicalTerm) {
			((SavedMainActivity) this.getActivity()).attachTermsDetailFragment(t, sendMetric);
		} else if (t instanceof RelatedArticle) {
			((SavedMainActivity) this.getActivity()).attachCustomWebViewFragment(t, sendMetric);
		} else if ((t.getLocalId() != null)
				&& !(t.getLocalId().equalsIgnoreCase(""))) {
			((SavedMainActivity) this.getActivity()).attachLocalDetailFragment(t, sendMetric);
		} else if ((t.getRemoteUrl() != null)
				&& !(t.getRemoteUrl().equalsIgnoreCase(""))) {
			((SavedMainActivity) this.getActivity()).attachRemoteDetailFragment(t, sendMetric);
		}
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // While any row is marked by a long-press, plain taps do nothing.
        if (mSelectedMap == null || mSelectedMap.size() == 0) {
            handleClick(position);
        }
    }

    private void handleClick(int position) {
        // Rows that are neither a HealthTool nor a BaseListing are ignored.
        if (mHealthToolList.get(position) instanceof HealthTool) {
            HealthTool t = (HealthTool) mHealthToolList.get(position);
            handleHealthToolClick(t);
        } else if (mHealthToolList.get(position) instanceof BaseListing) {
            BaseListing l = (BaseListing) mHealthToolList.get(position);
            handleBaseListingClick(l);
        }
    }

    private void handleBaseListingClick(BaseListing listing) {
        // Contacts go to SavedMainActivity.onContactClicked; under any other host the tap is
        // dropped.
        if (this.getActivity() instanceof SavedMainActivity) {
            ((SavedMainActivity) this.getActivity()).onContactClicked(listing);
        }
    }

    private void handleHealthToolClick(HealthTool tool) {
        // Health tools go to the listener found in onActivityCreated, if there was one.
        if (mHealthToolClickListener != null) {
            mHealthToolClickListener.onHealthToolClicked(tool);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        boolean success = false;
        // See if we had any previous selected views - if so, undo it      
        if (mSelectedViews != null && mSelectedViews.size() > 0) {
            // Clears the highlight of the first marked row before a new row is marked.
            mSelectedViews.get(0).setBackgroundDrawable(null);
        }
        
        // Action mode needs an AppCompatActivity host. Without one the press is not consumed and
        // nothing is marked.
        if (this.getActivity() != null && this.getActivity() instanceof AppCompatActivity) {
            success = true;
            ((AppCompatActivity) this.getActivity()).startSupportActionMode(mActionModeCallback);

            mSelectedMap.put(view, position);
            mSelectedViews.add(view);
            
            // The pressed highlight stays until onDestroyActionMode resets every marked row.
            view.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.list_pressed_holo_dark));
        }

        // Returning true consumes the long-press.
        return success;
    }

    /**
     * Turns mHealthToolList into rows and sticky section headers. Both the row text and the header
     * come from the runtime type of the item at each position.
     */
    public class HealthToolListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

        @Override
        public int getCount() {
            return mHealthToolList.size();
        }

        @Override
        public Object getItem(int position) {
            return mHealthToolList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new row is inflated, and its views cached in a ViewHolder tag,
            // only when convertView is null.
            if (convertView == null) {
                convertView = LayoutInflater.from(SavedToolListFragment.this.getActivity()).inflate(
                        R.layout.saved_list_row, null);
                // configure viewholder
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.savedIcon);
                holder.text1 = (TextView) convertView.findViewById(R.id.savedRowTitle);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TextView tt = holder.text1;

            // The icon is hidden and the text colour reset on every bind, because a recycled row
            // may still carry its previous item's settings.
            holder.image.setVisibility(View.GONE);
            tt.setTextColor(SavedToolListFragment.this.getResources().getColor(R.color.list_name_txt_color));

            if (tt != null) {
                Object obj = mHealthToolList.get(position);
                if (obj instanceof HealthTool) {
                    HealthTool t = (HealthTool) obj;
                    String name = t.getName();
                    if (name != null && name.length() > 0) {
                        // A leading "#" is dropped for display only, so a saved name "#Flu" shows
                        // as "Flu".
                        if (Character.toString(name.charAt(0)).equalsIgnoreCase("#")) {
                            tt.setText(name.substring(1));
                        } else {
                            tt.setText(name);
                        }
                    } else {
                        // Setting empty text clears any title left over from a recycled row.
                        tt.setText("");
                    }
                } else if (obj instanceof BaseListing) {
                    BaseListing l = (BaseListing) obj;
                    String name = l.getListingName();
                    if (name != null && name.length() > 0) {
                        tt.setText(name);
                    } else {
                        tt.setText("");
                    }
                }
            }

            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            HeaderViewHolder holder;
            if (convertView == null) {
                holder = new HeaderViewHolder();
                convertView = LayoutInflater.from(SavedToolListFragment.this.getActivity()).inflate(
                        R.layout.list_item_header, parent, false);

                holder.text = (TextView) convertView.findViewById(R.id.header);

                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }
            // set header text as the section title
            holder.text.setTypeface(null, Typeface.BOLD);
            // The header title follows the item at this position, so every row in a section yields
            // the same title.
            holder.text.setText(getHeaderForSection(position));
            return convertView;
        }

        private String getHeaderForSection(int position) {
            // Items of any other type get an empty header title.
            String header = "";
            Object obj = mHealthToolList.get(position);
            if (obj instanceof HealthTool) {
                HealthTool t = (HealthTool) mHealthToolList.get(position);
                if (t instanceof RelatedArticle) {
                    // Tool and sponsored-tool articles go under the tools title; every other
                    // RelatedArticle type goes under articles.
                    if (((RelatedArticle) t).getType() == RelatedArticleType.ARTICLE_TYPE_TOOL || 
                            ((RelatedArticle) t).getType() == RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL) {
                        header = SavedToolListFragment.this.getResources().getString(R.string.saved_health_tool_tools);
                    } else {
                        header = SavedToolListFragment.this.getResources().getString(
                                R.string.saved_health_tool_article);
                    }
                } else if (t instanceof Condition) {
                    header = SavedToolListFragment.this.getResources().getString(
                            R.string.saved_health_tool_condition);
                } else if (t instanceof FirstAid) {
                    header = SavedToolListFragment.this.getResources().getString(
                            R.string.saved_health_tool_firstaid);
                } else if (t instanceof Drug) {
                    header = SavedToolListFragment.this.getResources().getString(
                            R.string.saved_health_tool_medicine);
                } else if (t instanceof MedicalTerm) {
                    header = SavedToolListFragment.this.getResources().getString(
                            R.string.saved_health_tool_term);
                } else if (t instanceof TestProcedure) {
                    header = SavedToolListFragment.this.getResources().getString(
                            R.string.saved_health_tool_tests);
                }
            } else if (obj instanceof BaseListing) {
                header = SavedToolListFragment.this.getResources().getString(R.string.saved_contacts);
            }
            return header;
        }

        @Override
        public long getHeaderId(int position) {
            // return the first character of the section
            long retval;
            // Header ids are character codes; for example, a Condition yields 'C', which is 67.
            // The list treats neighbouring rows with the same id as one section.
            Object obj = mHealthToolList.get(position);
            if (obj instanceof HealthTool) {
                HealthTool tool = (HealthTool) obj;
                if (tool instanceof RelatedArticle) {
                    RelatedArticle a = (RelatedArticle) tool;
                    if (a.getType() == RelatedArticleType.ARTICLE_TYPE_TOOL || 
                            a.getType() == RelatedArticleType.ARTICLE_TYPE_SPONSORED_TOOL) {
                        retval = (long) "T".charAt(0);
                    } else {
                        retval = (long) "A".charAt(0);
                    }
                } else if (tool instanceof Condition) {
                    retval = (long) "C".charAt(0);
                } else if (tool instanceof FirstAid) {
                    retval = (long) "F".charAt(0);
                } else if (tool instanceof Drug) {
                    retval = (long) "D".charAt(0);
                } else if (tool instanceof MedicalTerm) {
                    retval = (long) "M".charAt(0);
                } else if (tool instanceof TestProcedure) {
                    retval = (long) "T".charAt(0);
                } else {
                    // A HealthTool subtype that is not listed here gets id 0.
                    retval = 0;
                }
            } else if (obj instanceof BaseListing) {
                // All contacts share the id 'B', whatever their listing subtype.
                retval = (long) "B".charAt(0);
            } else {
                retval = 0;
            }
            return retval;
        }

        class HeaderViewHolder {
            TextView text;
        }

        private class ViewHolder {
            ImageView image;
            TextView text1;
        }
    }

    @Override
    public void onHealthToolRemoved(int result, String name) {
        if (this.getActivity() != null) {
            if (result == 0) {
                // Raised only for this reload, so that updateDetailFragmentOnCreate moves to the
                // first row, then lowered again right after.
                mWasLastDeleteSuccessful = true;
                Toast.makeText(this.getActivity(), "Successfully removed " + name, Toast.LENGTH_SHORT)
                        .show();
                this.loadSavedItems(this.getActivity());
                // Asks the activity to rebuild its options menu now that the list has changed.
                this.getActivity().supportInvalidateOptionsMenu();
                mWasLastDeleteSuccessful = false;
            } else if (result == 401) {
                Intent i = new Intent(this.getActivity(), SignInActivity.class);
                i.putExtra(SignInActivity.DIALOG_MESSAGE_KEY, this.getString(R.string.sign_in_again));
                startActivity(i);
            } else {
                // Any other non-zero result only shows a failure toast, and the list is not
                // reloaded.
                Toast.makeText(this.getActivity(), "Failed to remove " + name, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public List<Object> getHealthTools() {
        // Returns the live list, not a copy, so changes made by a caller show up in the adapter.
        return mHealthToolList;
    }

    private void showConversion() {
        mFragmentEvent.onFragmentEvent(this, SHOW_SAVED_CONVERSION);
    }

    public void setOnFragmentLoadingCompleteListener(OnFragmentLoadingComplete onFragmentLoadingComplete) {
        // Passing null restores the no-op listener, so onStart never meets a null field.
        if (onFragmentLoadingComplete != null) {
            mOnFragmentLoadingComplete = onFragmentLoadingComplete;
        } else {
            mOnFragmentLoadingComplete = new NullOnFragmentLoadingComplete();
        }
    }
    
    /**
     * One callback serves every long-press. It inflates the contextual menu, deletes the first
     * marked row on trash, and clears the selection when the mode ends.
     */
    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.contextual, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean success = false;
            switch (item.getItemId()) {
                case R.id.trash:
                    // Only the first marked row is deleted; its position is looked up in
                    // mSelectedMap by view.
                    if (mSelectedMap != null && mSelectedViews != null && mSelectedMap.size() > 0) {
                        Integer pos = mSelectedMap.get(mSelectedViews.get(0));
                        if (pos != null) {
                            if (mAdapter.getItem(pos) instanceof HealthTool) {
                                HealthTool tool = (HealthTool) mAdapter.getItem(pos);
                                if (tool != null) {
                                    // track the removal
                                    HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                                    // The module name is "rmv_" plus a short type, so a Drug gives
                                    // "rmv_medicine" and an unmatched type gives just "rmv_".
                                    tracking.adHocTrackingWithModule("rmv_" + getTypeForTool(tool),
                                            SavedToolListFragment.this.getActivity());

                                    // send it off to delete from the DB
                                    DeleteSavedHealthToolTask task = new DeleteSavedHealthToolTask(
                                            SavedToolListFragment.this.getActivity(),
                                            SavedToolListFragment.this, tool);
                                    // From API 11 the delete runs on the shared thread-pool
                                    // executor, and older versions use execute(). The fragment is
                                    // passed in so the result comes back to onHealthToolRemoved.
                                    if (Build.VERSION.SDK_INT >= 11) {
                                        task.executeOnExecutor(DeleteSavedHealthToolTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        task.execute();
                                    }
                                }
                            } else if (mAdapter.getItem(pos) instanceof BaseListing) {
                                BaseListing listing = (BaseListing) mAdapter.getItem(pos);
                                if (listing != null) {
                                    // track the removal
                                    HealthToolTracking tracking = HealthToolTracking.sharedTracking();
                                    tracking.adHocTrackingWithModule("rmv_" + getTypeForListing(listing),
                                            SavedToolListFragment.this.getActivity());

                                    // send it off to delete from the DB
                                    DeleteSavedContactTask task = new DeleteSavedContactTask(SavedToolListFragment.this.getActivity(), SavedToolListFragment.this, listing);
                                    if (Build.VERSION.SDK_INT >= 11) {
                                        task.executeOnExecutor(DeleteSavedContactTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        task.execute();
                                    }
                                }
                            }
                        }
                    }
                    // Closing the mode runs onDestroyActionMode, which clears the highlights and
                    // the selection, even when nothing was deleted.
                    mode.finish(); // Action picked, so close the CAB
                    success = true;
                    break;
                default:
                    break;
            }
            return success;
        }

        // Gives the short contact type for the removal tracking module. Listing types not matched
        // here give an empty string.
        private String getTypeForListing(BaseListing listing) {
            String type = "";
            if (listing instanceof Hospital) {
                type = "hosp";
            } else if (listing instanceof Pharmacy) {
                type = "pharm";
            } else if (listing instanceof Physician) {
                type = "phys";
            }
            return type;
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets the background of every marked row, not only the first one.
            if (mSelectedViews != null) {
                for (View view : mSelectedViews) {
                    view.setBackgroundDrawable(null);
                }
            }
            
            // Emptying the map lets onItemClick handle plain taps again.
            mSelectedMap.clear();
            mSelectedViews.clear();
        }
    };

    /**
     * Gives the short tool type for the removal tracking module. The checks run in order, and
     * unmatched types give an empty string.
     */
    private String getTypeForTool(HealthTool tool) {
        String type = "";
        if (tool instanceof Condition) {
            type = "cond";
        } else if (tool instanceof Drug) {
            type = "medicine";
        } else if (tool instanceof MedicalTerm) {
            type = "terms";
        } else if (tool instanceof TestProcedure) {
            type = "tests";
        } else if (tool instanceof FirstAid) {
            type = "firstaid";
        } else if (tool instanceof RelatedArticle) {
            type = "art";
        }
        return type;
    }
}

/*
 * Lets the user type a pill imprint, fetches matching imprints page by page and returns the tapped
 * one to the calling screen. Each text change resets paging and both result collections.
 * doImprintSearch then checks connectivity and asks the presenter for offset currentPage * 10. The
 * presenter answers through updateImprintList, setMaxPage, showNoResultText or showErrorMessage.
 * Results from all pages of one search are merged in imprintUnique, and imprintToDisplay, the list
 * the adapter shows, is rebuilt from it. A scroll listener raises currentPage as the user nears
 * the end, and rollBackPage undoes that raise when the page cannot be fetched.
 */
package com.beltenex.wbmdpillidentifier2.activities.imprintsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;
import com.beltenex.wbmdpillidentifier2.R;
import com.beltenex.wbmdpillidentifier2.activities.PillIdBaseActivity;
import com.beltenex.wbmdpillidentifier2.managers.ApiManager;
import com.beltenex.wbmdpillidentifier2.models.remote.headerimprint.Doc;
import com.beltenex.wbmdpillidentifier2.models.remote.headerimprint.PillidImprintTypeahead;
import com.beltenex.wbmdpillidentifier2.util.Util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings( "ConstantConditions" )

public class ImprintSearchActivity extends PillIdBaseActivity implements TextWatcher, ImprintSearchContract.View, ImprintSearchAdapter.OnImprintSelected
{
    private MaterialToolbar toolbar;
    RecyclerView imprintResultsRecyclerView;
    ImprintSearchContract.Presenter presenter;
    TextView noResultTextView;
    MenuItem clearButton;
    private AutoCompleteTextView imprintSearch;
    private ImprintSearchAdapter resultAdapter;
    private LinearLayoutManager layoutManager;
    private ProgressBar mProgressBar;

    /**
     * The adapter holds this very list object, so it must be changed in place with clear or addAll
     * and followed by notifyDataSetChanged, never reassigned.
     */
    List< Doc > imprintToDisplay = new ArrayList<>();
    /**
     * Keyed by the lowercased imprint1, or imprint1*imprint2, so case variants collapse into one
     * row. A key keeps its first position while later pages replace its value. It is cleared only
     * when the text changes or the search is reset, so it grows across the pages of one search.
     */
    Map< String, Doc > imprintUnique = new LinkedHashMap<>();

    /**
     * Set by the scroll listener when it asks for the next page; cleared when the item count rises
     * above previousTotal, when the page is rolled back or when the text changes.
     */
    private boolean loading;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    /**
     * Number of rows before the end at which the next page is asked for.
     */
    private final int visibleThreshold = 20;

    /**
     * previousTotal is the item count seen when loading was last cleared; currentPage is
     * zero-based at ten items a page; maxPage is the page count from setMaxPage.
     */
    private int previousTotal = 0;
    private int currentPage = 0;
    private int maxPage = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_imprint_search );
        setUpViews();
        setUpRecyclerView();
        // When this is null, the presenter gets no service, so its getImprintList sends nothing.
        ApiManager.SearchService service = ApiManager.provideImprintSearchService( ImprintSearchActivity.this );

        if( service != null )
            presenter = new ImprintSearchPresenter( ImprintSearchActivity.this, service );
        else
        {
            // This constructor takes no view, so addView attaches the screen for the callbacks.
            presenter = new ImprintSearchPresenter();
            presenter.addView( ImprintSearchActivity.this );
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate( R.menu.search_menu, menu );
        clearButton = menu.findItem( R.id.pillid_menu_search_clear );
        clearButton.setVisible( false );
        // The text watcher is added only here, after clearButton is found, because onTextChanged
        // calls setVisible on it.
        setUpListeners();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        if( item.getItemId() == R.id.pillid_menu_search_clear )
        {
            // Setting the text to empty also fires onTextChanged, which hides the clear button.
            resetSearch();

        }
        return super.onOptionsItemSelected( item );
    }

    private void setUpViews()
    {
        toolbar = findViewById( R.id.toolbar_imprint );
        setSupportActionBar( toolbar );
        getSupportActionBar().setDisplayHomeAsUpEnabled( true );
        getSupportActionBar().setDisplayShowTitleEnabled( false );
        noResultTextView = findViewById( R.id.no_result_text_view );
        imprintSearch = findViewById( R.id.imprint_auto_complete );
        mProgressBar = findViewById( R.id.search_progress_bar );

        getSupportActionBar();

        imprintSearch.setOnEditorActionListener( new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction( TextView textView, int actionId, KeyEvent keyEvent )
            {
                // Only hides the keyboard; returning false leaves the event unconsumed.
                if( actionId == EditorInfo.IME_ACTION_SEARCH )
                    closeKeyboard();

                return false;
            }
        } );
    }

    private void closeKeyboard()
    {
        // this will give us the view which is currently focus in this layout
        View view = getCurrentFocus();

        // if nothing is currently focused, then this will protect the app from crash
        if( view != null )
        {
            // now assign the system service to InputMethodManager
            InputMethodManager manager = (InputMethodManager) getSystemService( Context.INPUT_METHOD_SERVICE );
            manager.hideSoftInputFromWindow( view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
        }
    }

    private void setUpRecyclerView()
    {
        imprintResultsRecyclerView = findViewById( R.id.imprint_recycler_view );
        layoutManager = new LinearLayoutManager( this );
        imprintResultsRecyclerView.setLayoutManager( layoutManager );
        resultAdapter = new ImprintSearchAdapter( ImprintSearchActivity.this, imprintToDisplay, this );
        imprintResultsRecyclerView.setAdapter( resultAdapter );
        resultAdapter.notifyDataSetChanged();

        imprintResultsRecyclerView.addOnScrollListener( new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled( @NonNull RecyclerView recyclerView, int dx, int dy )
            {
                super.onScrolled( recyclerView, dx, dy );
                visibleItemCount = imprintResultsRecyclerView.getChildCount();

                totalItemCount = layoutManager.getItemCount();

                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

                // Once the item count rises above previousTotal, the outstanding page counts as
                // done and another may be asked for.
                if( loading )
                {
                    if( totalItemCount > previousTotal )
                    {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }
                // Example: 10 rows, 8 on screen, first at 0 gives 10 - 8 = 2 <= 0 + 20, so
                // currentPage becomes 1 and offset 10 is requested if maxPage is above 1.
                if( !loading && ( totalItemCount - visibleItemCount ) <= firstVisibleItem + visibleThreshold )
                {
                    loading = true;
                    currentPage += 1;
                    // Past the last page, no request is made and loading stays true, so no further
                    // page is asked for until the text changes.
                    if( currentPage < maxPage )
                        if( !imprintSearch.getText().toString().trim().isEmpty() )
                            doImprintSearch( imprintSearch.getText().toString().trim() );
                }
            }
        } );
    }

    private void setUpListeners()
    {
        imprintSearch.addTextChangedListener( this );
    }

    private void resetSearch()
    {
        previousTotal = 0;
        currentPage = 0;
        loading = false;
        imprintSearch.setText( "" );
        imprintToDisplay.clear();
        imprintUnique.clear();
        resultAdapter.notifyDataSetChanged();
        noResultTextView.setVisibility( View.GONE );

    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    @Override
    public void beforeTextChanged( CharSequence charSequence, int start, int count, int after )
    {

    }

    @Override
    public void onTextChanged( CharSequence charSequence, int start, int before, int count )
    {
        // Every edit starts again from page 0. Paging state and both collections are cleared
        // before the request, so rows for the old text never mix with the new.
        String search = charSequence.toString().trim();
        loading = false;
        previousTotal = 0;
        currentPage = 0; // reset page number
        imprintToDisplay.clear();
        imprintUnique.clear();
        resultAdapter.notifyDataSetChanged();
        noResultTextView.setVisibility( View.GONE );
        // Empty or whitespace-only text hides the clear button and sends no request.
        if( !search.isEmpty() )
        {
            clearButton.setVisible( true );
            mProgressBar.setVisibility( View.VISIBLE );
            doImprintSearch( search );
        }
        else
        {
            clearButton.setVisible( false );
            noResultTextView.setVisibility( View.GONE );
        }
    }

    @Override
    public void afterTextChanged( Editable editable )
    {

    }

    @Override
    public void updateImprintList( List< PillidImprintTypeahead > imprints, String imprintToSearch )
    {
        // Rows are rebuilt below from imprintUnique, which still holds the earlier pages of this
        // search.
        imprintToDisplay.clear();
        resultAdapter.notifyDataSetChanged();
        List< Doc > currentList = new ArrayList<>();
        mProgressBar.setVisibility( View.GONE );
        // An answer for text the user has since changed (compared ignoring case) is dropped, and
        // the current text is searched instead.
        if( imprintToSearch.equalsIgnoreCase( imprintSearch.getText().toString().trim() ) )
        {
            if( !imprintSearch.getText().toString().trim().isEmpty() )
            {
                // An empty answer shows the no-result text and the error dialog; showErrorMessage
                // also rolls back the page.
                if( imprints != null && !imprints.isEmpty() )
                {
                    for( int i = 0; i < imprints.size(); i++ )
                    {
                        if( imprints.get( i ).getDocs() != null )
                        {
                            currentList.addAll( imprints.get( i ).getDocs() );
                        }
                    }

                    for( Doc doc : currentList )
                    {
                        if( doc.getImprint2S() != null )
                        {
                            // Example: imprints "AB" and "12" give the key "ab*12"; a later doc
                            // with "ab" and "12" replaces it in the same position.
                            String key = doc.getImprint1S().toLowerCase() + "*" + doc.getImprint2S().toLowerCase();
                            imprintUnique.put( key, doc );
                        }
                        else
                            imprintUnique.put( doc.getImprint1S().toLowerCase(), doc );
                    }

                    imprintToDisplay.addAll( imprintUnique.values() );
                    noResultTextView.setVisibility( View.GONE );
                    resultAdapter.notifyDataSetChanged();
                }
                else
                {
                    noResultTextView.setVisibility( View.VISIBLE );
                    showErrorMessage();
                }
            }
        }
        else // if entered string is changed, search again
        {
            // Uses the current currentPage, which onTextChanged has already reset to 0 for new
            // text.
            if( !imprintSearch.getText().toString().trim().isEmpty() )
                doImprintSearch( imprintSearch.getText().toString().trim() );
        }
    }

    @Override
    public void showErrorMessage()
    {
        // Reached for failed or empty answers, so each of these frees the page for another try.
        rollBackPage();
        mProgressBar.setVisibility( View.GONE );
        Util.showDialog( new WeakReference<>( ImprintSearchActivity.this ), "", getString( R.string.network_error_message ) );
    }

    @Override
    public void setMaxPage( int numbResults )
    {
        // Rounds up at ten results a page: 25 gives 2, then 3 pages; 20 gives exactly 2.
        int pages = numbResults / 10;
        maxPage = pages;
        if( numbResults % 10 != 0 )
        {
            pages++;
            maxPage = pages;
        }
    }

    public void doImprintSearch( String stringToSearch )
    {
        // Does nothing unless the string still matches the field's trimmed text, ignoring case.
        if( stringToSearch.equalsIgnoreCase( imprintSearch.getText().toString().trim() ) )
        {
            WeakReference weakReference = new WeakReference<>( ImprintSearchActivity.this );
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService( Context.CONNECTIVITY_SERVICE );
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if( networkInfo != null && networkInfo.isConnectedOrConnecting() )
            {
                // Headers are set before each request so the presenter sends the current ones.
                presenter.setHeaderMap( Util.getHeaderMap( weakReference ) );
                // The presenter receives an item offset, not a page number: page 2 becomes start
                // 20.
                presenter.getImprintList( stringToSearch, currentPage * 10 );
            }
            else
            {
                // No request went out, so a page raise made by the scroll listener is undone
                // before the dialog shows.
                rollBackPage();
                Util.showDialog( weakReference, "", getString( R.string.no_network_available_message ) );
            }
        }
    }

    // A page that could not be asked for or failed is asked for again on a later scroll.
    private void rollBackPage()
    {
        // Only a raise made by the scroll listener is undone. onTextChanged clears loading, so a
        // failed first-page search leaves currentPage at 0.
        if( loading )
        {
            loading = false;
            currentPage--;
        }
    }

    @Override
    public void showNoResultText()
    {
        // Ignores the callback if the field has been cleared in the meantime.
        if( !imprintSearch.getText().toString().trim().isEmpty() )
        {
            noResultTextView.setVisibility( View.VISIBLE );
            mProgressBar.setVisibility( View.GONE );
        }
    }

    @Override
    public void onImprintSelected( String imprint )
    {
        sendOmnitureActionPing();
        Intent intent = new Intent();
        // The caller reads the choice from the "pillid_imprint" extra of the RESULT_OK intent.
        intent.putExtra( "pillid_imprint", imprint );
        setResult( Activity.RESULT_OK, intent );
        finish();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // A page-view ping goes out on every resume, not only the first.
        sendOmniturePing();
    }

    private void sendOmniturePing()
    {
        Map< String, String > additionalData = new HashMap<>();

        // Section Name
        additionalData.put( "wapp.section", "pi" );

        String previousPageName = WBMDOmnitureManager.shared.getLastSentPage();

        WBMDOmnitureModule omnitureModule = new WBMDOmnitureModule( null, null, previousPageName );

        WBMDOmnitureManager.sendPageView( "pillid/imprint-search", additionalData, omnitureModule );
    }

    private void sendOmnitureActionPing()
    {
        // Setting the last sent page first makes both the module's page argument and the pageName
        // below use this screen's name.
        WBMDOmnitureManager.shared.setLastSentPage( "pillid/imprint-search" );
        WBMDOmnitureModule omnitureModule = new WBMDOmnitureModule( "pillid-imprint", null, WBMDOmnitureManager.shared.getLastSentPage() );

        HashMap additionalData = new HashMap<>();

        // Section Name
        additionalData.put( "wapp.section", "pi" );

        // Page Name
        additionalData.put( "&&pageName", "beltenex.com/" + WBMDOmnitureManager.shared.getLastSentPage() + "/" );

        omnitureModule.setProperties( additionalData );

        WBMDOmnitureManager.sendModuleAction( omnitureModule );
    }

}

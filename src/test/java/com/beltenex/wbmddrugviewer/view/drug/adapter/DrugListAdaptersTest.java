/*
 * Checks that two list adapters, the drug images one and the content sections one, keep a live
 * RecyclerView in step with the rows they are given. Each adapter is attached to its own freshly
 * built list. It is fed row sets of different sizes in turn, and after each update the list is
 * laid out and its child views are counted. The rows are all alike, so only their number matters.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.wbmddrugviewer.view.content.ContentSectionDataAdapter;
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel;
import com.welrafen.wbmddrugscommons.model.DrugMonograph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrugListAdaptersTest {

    /**
     * Builds count identical rows, each a new empty DrugMonograph tagged "drug_legal_text". A
     * count of zero gives an empty list.
     */
    private static List<GenericContentViewModel<?>> legalTextRows(int count) {
        List<GenericContentViewModel<?>> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            rows.add(new GenericContentViewModel<Object>(new DrugMonograph(), "drug_legal_text"));
        }
        return rows;
    }

    /**
     * Lays the list out in a fixed 1080 by 20000 pixel area and returns how many child views it
     * then holds. The tall height is meant to let every row of these small sets be laid out, so
     * the child count can be compared with the number of rows given.
     */
    private static int rowsShown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Runs the tasks posted to the main looper, so an adapter update that is applied later has
        // reached the layout before the count is taken.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildCount();
    }

    /** New rows given to a list on screen replace the rows shown, whatever their number. */
    @Test
    public void updatedItemsOfAListOnScreenAreShownWhenTheirNumberChanges() {
        DrugImagesListAdapter images = new DrugImagesListAdapter();
        ContentSectionDataAdapter sections = new ContentSectionDataAdapter();
        // Both adapters go through the same steps, each in its own new list, so neither one's
        // state carries over to the other.
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[] {images, sections}) {
            // The application context is wrapped in an AppCompat theme, so rows inflated for the
            // list resolve AppCompat theme attributes.
            RecyclerView list = new RecyclerView(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
                    androidx.appcompat.R.style.Theme_AppCompat));
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
            // The sizes 4, then 2, then 3 first fill the list, then shrink it, then grow it again.
            // This checks both removal and insertion of rows on a list already on screen.
            for (int count : new int[] {4, 2, 3}) {
                // updateItems is reached through each concrete adapter type, because the loop
                // variable is only a RecyclerView.Adapter.
                if (adapter == images) images.updateItems(legalTextRows(count));
                else sections.updateItems(legalTextRows(count));
                assertEquals(count, rowsShown(list));
            }
        }
    }
}

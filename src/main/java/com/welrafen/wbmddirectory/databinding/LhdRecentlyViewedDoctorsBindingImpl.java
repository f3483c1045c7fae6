/*
 * Concrete binding for lhd_recently_viewed_doctors. It finds the layout's views once with
 * mapBindings and hands them to LhdRecentlyViewedDoctorsBinding. sViewsWithIds gives each view id
 * a slot in the bindings array, and slot 0 is the root. The private constructor casts each slot to
 * the type the parent expects. The layout has no variables, so the dirty flag only records whether
 * a rebind is pending, and executeBindings clears it.
 */
package com.welrafen.wbmddirectory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.R;

public class LhdRecentlyViewedDoctorsBindingImpl extends LhdRecentlyViewedDoctorsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 belong to the nine named views, and slot 0 holds the root. That makes 10
        // slots, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reminder_card_content, 1);
        sViewsWithIds.put(R.id.recent_doctor_image_layout, 2);
        sViewsWithIds.put(R.id.profile_image, 3);
        sViewsWithIds.put(R.id.profile_image_initials, 4);
        sViewsWithIds.put(R.id.recent_doctor_name, 5);
        sViewsWithIds.put(R.id.recent_doctor_specialty, 6);
        sViewsWithIds.put(R.id.recent_doctor_ratings_layout, 7);
        sViewsWithIds.put(R.id.recent_doctor_rating_bar, 8);
        sViewsWithIds.put(R.id.recent_doctor_rating_no, 9);
    }

    public LhdRecentlyViewedDoctorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 10-element array, indexing each view
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LhdRecentlyViewedDoctorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Casts follow the
        // parent's parameter order: slot 3 (profile_image) goes first to profileImage, and slot 0,
        // the root, goes to recentlyViewedRootLayout.
        super(bindingComponent, root, 0
            , (com.welrafen.wbmddirectory.CircularImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the root's tag now that mapping is done. setRootTag then attaches this binding to
        // the root, so looking up the binding for that view returns this instance.
        this.recentlyViewedRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because invalidation is the only thing that can make
                // this binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so the scheduling step runs without holding
        // this object's lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock used to write it, so a change made on another thread
        // is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and ignores the value, reporting success, since this layout
            // declares no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound variables; only the dirty state is cleared.
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

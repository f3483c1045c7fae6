/*
 * Concrete binding for the image card shimmer layout. The public constructor collects the root
 * CardView and four shimmer views into an array with mapBindings, and the private constructor
 * hands them to the parent's fields. Nothing is bound from data: the dirty flag only records
 * whether a rebind was requested, and executeBindings just clears it.
 */
package com.beltenex.wbmdallergytracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdallergytracker.R;

public class AlerrgyHomeImageCardShimmerTypeItemBindingImpl extends AlerrgyHomeImageCardShimmerTypeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are 1 image, 2 title, 3 description and 4 description 2. Slot 0 is the
        // root, hence the array size of 5 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_shimmer, 1);
        sViewsWithIds.put(R.id.title_shimmer, 2);
        sViewsWithIds.put(R.id.description_shimmer, 3);
        sViewsWithIds.put(R.id.description_2_shimmer, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public AlerrgyHomeImageCardShimmerTypeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlerrgyHomeImageCardShimmerTypeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: bindings[4] becomes description2Shimmer and bindings[1] becomes imageShimmer,
        // matching the slot numbers above. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root card's tag once the views have been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, replacing the all-ones start value; any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call sets it to 1 before the
     * object is handed out.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete banner binding that resolves the five tagged views into fields and keeps a single dirty
 * flag for rebind scheduling. The constructor maps views by id, clears the root's tag, and records
 * the binding on the root view. It then marks the binding dirty and asks for a rebind.
 * executeBindings only clears the flag, because no variables or expressions are bound here.
 */
package com.welrafen.wbmdcommons.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.R;

public class YelloTextBannerBindingImpl extends YelloTextBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers fix each view's index in the bindings array. Slot 0 is reserved for the
        // ConstraintLayout root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_desc, 3);
        sViewsWithIds.put(R.id.txt_link, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public YelloTextBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are allocated: the root plus the four ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private YelloTextBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the constructor. For example, txt_title sits in slot 2
        // but is passed last as txtTitle, and txt_desc in slot 3 is passed second.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // The root has no public field in the abstract class, so it is kept privately here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has consumed it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flag is 1, so hasPendingBindings returns true until
                // executeBindings sets it to 0.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, executing bindings amounts to marking them done under the
            // shared lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

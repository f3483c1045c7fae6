/*
 * Binds the views of the drug search screen without any variables or observed fields. The
 * constructor maps the layout into four slots: slot 0 is the root CoordinatorLayout, slot 1 is an
 * optional nested content binding, and slots 2 and 3 are the toolbar and search field registered
 * in sViewsWithIds. A single dirty flag is raised by invalidateAll and cleared by executeBindings,
 * and it is all that hasPendingBindings reports.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.R;

public class ActivityDrugSearchBindingImpl extends ActivityDrugSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes in the array that mapBindings returns. These indexes must
        // match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_search_edittext, 3);
    }
    // views
    @Nullable
    private final ContentDrugSearchBinding mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView01;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityDrugSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, content, toolbar and search field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityDrugSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[2]
            , (EditText) bindings[3]
            );
        Object content = bindings[1];
        // When slot 1 is empty, the content binding stays null.
        this.mboundView0 = content != null ? ContentDrugSearchBinding.bind((View) content) : null;
        this.mboundView01 = (CoordinatorLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, yet any id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so running bindings only clears the pending
            // state.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

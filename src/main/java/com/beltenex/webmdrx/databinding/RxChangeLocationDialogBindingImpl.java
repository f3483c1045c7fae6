/*
 * Binds a change-location dialog layout, whose root is a ScrollView, to the fifteen typed view
 * fields of its parent binding; the layout has no bound variables. The static id table tells
 * mapBindings which array slot each view fills, and the private constructor casts those slots into
 * the parent's fields before scheduling a first rebind. One dirty-flag word, read and written
 * under the instance lock, records whether a rebind is pending, and executeBindings only clears
 * it.
 */
package com.beltenex.webmdrx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.webmdrx.R;

public class RxChangeLocationDialogBindingImpl extends RxChangeLocationDialogBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why mapBindings is asked for 16 slots: 15 ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.divider_1, 2);
        sViewsWithIds.put(R.id.close_icon, 3);
        sViewsWithIds.put(R.id.zip_icon, 4);
        sViewsWithIds.put(R.id.saved_zipcode, 5);
        sViewsWithIds.put(R.id.divider_2, 6);
        sViewsWithIds.put(R.id.current_location_icon, 7);
        sViewsWithIds.put(R.id.current_location, 8);
        sViewsWithIds.put(R.id.divider_3, 9);
        sViewsWithIds.put(R.id.enter_zip_icon, 10);
        sViewsWithIds.put(R.id.enter_zipcode_text, 11);
        sViewsWithIds.put(R.id.edittext_layout, 12);
        sViewsWithIds.put(R.id.zipcode_edittext, 13);
        sViewsWithIds.put(R.id.cancel_button, 14);
        sViewsWithIds.put(R.id.enter_button, 15);
    }
    /**
     * Root ScrollView taken from slot 0. Its tag is cleared, and the binding is attached to the
     * root through setRootTag instead.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public RxChangeLocationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RxChangeLocationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the parent constructor's parameters, and each index must
        // match sViewsWithIds. For example, cancel_button sits in slot 14 and is passed first as
        // the Button. A mismatch gives a ClassCastException or puts the wrong view in a field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (View) bindings[2]
            , (View) bindings[6]
            , (View) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckedTextView) bindings[11]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled as soon as it is constructed.
        invalidateAll();
    }

    /**
     * Sets the flag word to 1 under the lock, then requestRebind schedules a pass that ends in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings has cleared the flags.
     */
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



    /**
     * There are no expressions to evaluate, so this only resets the flags, and the views keep what
     * the layout set.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

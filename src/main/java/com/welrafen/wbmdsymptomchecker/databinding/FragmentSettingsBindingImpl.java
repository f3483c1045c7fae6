/*
 * Fills the FragmentSettingsBinding fields from an inflated fragment_settings tree and tracks
 * pending work with one dirty flag. The public constructor calls mapBindings to collect the views
 * into a six-slot array, and the private one casts each slot to its field type. Every invalidation
 * marks this binding and the included card dirty. Each pass then hands the included card its own
 * pass, since this layout binds no data of its own.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.R;

/**
 * One include, the save-age-and-sex banner, and no observed fields. The layout has nothing to
 * bind, so a pass only clears flags.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. Index 0 is contentWrapper (the root), 1 to 4 are the ids below and
        // 5 is the card_notification_message include, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"card_notification_message"}, new int[] {5},
                new int[] {R.layout.card_notification_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.see_add_info_link, 1);
        sViewsWithIds.put(R.id.editText_age, 2);
        sViewsWithIds.put(R.id.button_male, 3);
        sViewsWithIds.put(R.id.button_female, 4);
    }

    public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and uses sViewsWithIds and sIncludes to put each
        // view or include binding into its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (com.welrafen.wbmdsymptomchecker.databinding.CardNotificationMessageBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the root's tag before setRootTag stores this binding on root, so
        // DataBindingUtil.getBinding on the root view returns it.
        this.contentWrapper.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass runs, even though this binding has nothing
        // of its own to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, the "everything" flag.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, because its state is not covered by this binding's flag.
        saveAgeGenderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding is dirty or, failing that, if the included card still is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return saveAgeGenderLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing; callers always get true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind. Clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
        // Runs the include's pending pass right after this one, so the whole layout settles in one
        // call.
        executeBindingsOn(saveAgeGenderLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

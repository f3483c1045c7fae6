/*
 * Connects the add-reminder card layout to its binding. At construction, mapBindings fills a
 * nine-slot array: slot 0 is the root, slots 1 to 3 are the three included layouts, and slots 4 to
 * 8 are the views with ids. The constructor passes these to the parent's fields. The layout has no
 * variables or expressions, so rebinding only forwards to the three child bindings. One dirty bit
 * per child plus one whole-layout bit, guarded by synchronized(this), record what is pending until
 * executeBindings clears them.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;

public class AddReminderCardviewBindingImpl extends AddReminderCardviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses nine slots, which must match the 9 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // All three includes sit under the root, index 0. The tags, slots and layout ids line up
        // by position: item_add_mr_dosage goes to slot 1, item_add_mr_custom_dosage to slot 2 and
        // item_add_mr_another_time to slot 3.
        sIncludes.setIncludes(0,
            new String[] {"item_add_mr_dosage", "item_add_mr_custom_dosage", "item_add_mr_another_time"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_add_mr_dosage, R.layout.item_add_mr_custom_dosage, R.layout.item_add_mr_another_time});
        // Places views that carry an id but no binding tag into slots 4 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.builder_drug_image_view, 4);
        sViewsWithIds.put(R.id.drug_image_hint_text, 5);
        sViewsWithIds.put(R.id.drug_name_text, 6);
        sViewsWithIds.put(R.id.image_card_layout, 7);
        sViewsWithIds.put(R.id.time_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AddReminderCardviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddReminderCardviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: the dosage picker as 0, the custom dosage as 1 and
        // another-time as 2. These field ids are unrelated to the slot numbers. Arguments follow
        // the parent's parameter order, so addAnotherTime (slot 3) is passed first.
        super(bindingComponent, root, 3
            , (com.beltenex.wbmdrxreminders.databinding.ItemAddMrAnotherTimeBinding) bindings[3]
            , (com.beltenex.wbmdrxreminders.databinding.ItemAddMrDosageBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each child, so a rebind a child requests goes
        // through this binding.
        setContainedBinding(this.builderDosagePickerView);
        setContainedBinding(this.customDosageLayout);
        setContainedBinding(this.addAnotherTime);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) marks the whole layout, and bits 0 to 2 belong to the three
                // children.
                mDirtyFlags = 0x8L;
        }
        builderDosagePickerView.invalidateAll();
        customDosageLayout.invalidateAll();
        addAnotherTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in turn. Any one of them with pending work makes the card report
        // pending too.
        if (builderDosagePickerView.hasPendingBindings()) {
            return true;
        }
        if (customDosageLayout.hasPendingBindings()) {
            return true;
        }
        if (addAnotherTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Refuses every id whatever the value and returns false, because there is no variable to
        // hold.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the owner to every child, so all three follow the card's lifecycle.
        builderDosagePickerView.setLifecycleOwner(lifecycleOwner);
        customDosageLayout.setLifecycleOwner(lifecycleOwner);
        addAnotherTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its child. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBuilderDosagePickerView((com.beltenex.wbmdrxreminders.databinding.ItemAddMrDosageBinding) object, fieldId);
            case 1 :
                return onChangeCustomDosageLayout((com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding) object, fieldId);
            case 2 :
                return onChangeAddAnotherTime((com.beltenex.wbmdrxreminders.databinding.ItemAddMrAnotherTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBuilderDosagePickerView(com.beltenex.wbmdrxreminders.databinding.ItemAddMrDosageBinding BuilderDosagePickerView, int fieldId) {
        // Only BR._all counts. For example, such a change on the dosage picker turns 0x0 into 0x1
        // and returns true, which asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomDosageLayout(com.beltenex.wbmdrxreminders.databinding.ItemAddMrCustomDosageBinding CustomDosageLayout, int fieldId) {
        // A whole-binding change on the custom dosage child sets 0x2. Any narrower field change
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddAnotherTime(com.beltenex.wbmdrxreminders.databinding.ItemAddMrAnotherTimeBinding AddAnotherTime, int fieldId) {
        // A whole-binding change on the add-time child sets 0x4. After invalidateAll leaves 0x8,
        // this gives 0xC.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags first, so a change raised while a child binds sets a new bit
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // The children bind in declared order, and this layout has no expressions of its own.
        executeBindingsOn(builderDosagePickerView);
        executeBindingsOn(customDosageLayout);
        executeBindingsOn(addAnotherTime);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

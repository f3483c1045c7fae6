/*
 * Concrete binding for the customize-reminder layout. It maps the layout's views into a 32-slot
 * array, hands them to the base constructor, and re-evaluates a single expression: the dosage
 * EditText hint, which depends on vm.isCustom(). Bit 0x1 of the dirty flags marks a new view model
 * and bit 0x2 marks a full invalidation. setVm and invalidateAll set these bits under a lock and
 * request a rebind; executeBindings later takes and clears them and applies the hint. No
 * observable fields are tracked, so the hint changes only when the model or the binding is
 * invalidated.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;
import com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel;

public class CustomizeReminderFragmentBindingImpl extends CustomizeReminderFragmentBinding  {

    /**
     * There are no included layouts. sViewsWithIds maps each view id to its slot in the bindings
     * array. Slots 0 and 1 are absent: they are the root ScrollView and the dosage EditText, whose
     * tags the constructor clears.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_reminder_enabled, 2);
        sViewsWithIds.put(R.id.medication_information_header, 3);
        sViewsWithIds.put(R.id.builder_drug_image_button, 4);
        sViewsWithIds.put(R.id.builder_drug_image_view, 5);
        sViewsWithIds.put(R.id.drug_image_hint_text, 6);
        sViewsWithIds.put(R.id.drug_name_text, 7);
        sViewsWithIds.put(R.id.builder_dosage_picker_view, 8);
        sViewsWithIds.put(R.id.dosage_title, 9);
        sViewsWithIds.put(R.id.builder_dose_text, 10);
        sViewsWithIds.put(R.id.builder_dose_unit_text, 11);
        sViewsWithIds.put(R.id.dosage_dialog_icon, 12);
        sViewsWithIds.put(R.id.dosage_edit_text_layout, 13);
        sViewsWithIds.put(R.id.custom_dosage_title, 14);
        sViewsWithIds.put(R.id.dosage_edit_input_layout, 15);
        sViewsWithIds.put(R.id.dosage_spinner_unit_picker, 16);
        sViewsWithIds.put(R.id.reminders_header, 17);
        sViewsWithIds.put(R.id.builder_start_date_picker_view, 18);
        sViewsWithIds.put(R.id.choose_date_title, 19);
        sViewsWithIds.put(R.id.builder_start_date_text, 20);
        sViewsWithIds.put(R.id.builder_end_date_picker_view, 21);
        sViewsWithIds.put(R.id.choose_end_date_title, 22);
        sViewsWithIds.put(R.id.builder_end_date_text, 23);
        sViewsWithIds.put(R.id.add_a_time_title_unselectable, 24);
        sViewsWithIds.put(R.id.time_list, 25);
        sViewsWithIds.put(R.id.add_a_time_layout, 26);
        sViewsWithIds.put(R.id.add_a_time_title, 27);
        sViewsWithIds.put(R.id.add_a_time_body_text, 28);
        sViewsWithIds.put(R.id.builder_set_refill_view, 29);
        sViewsWithIds.put(R.id.set_refill_title, 30);
        sViewsWithIds.put(R.id.refill_vector_imageview, 31);
    }

    /**
     * The 32 passed to mapBindings is the array size: slots 0 through 31, matching the highest
     * index used in sViewsWithIds.
     */
    public CustomizeReminderFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CustomizeReminderFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered. Each array slot is cast to its view type in the order
        // the base constructor expects; for example, slot 28 is addATimeBodyText and slot 25 is
        // timeList.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[30]
            , (android.widget.Switch) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            );
        this.customizeReminderFragment.setTag(null);
        this.dosageCustomEditText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and requests the first binding pass, so the hint is set
        // even before a model arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, including the all-ones initial value, with only the
                // full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set and not yet consumed by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted; any other id returns false and leaves the binding unchanged. The
     * cast throws if a non-model object is passed for BR.vm.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((CustomizeReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x1 under the lock, notifies listeners of BR.vm and
     * schedules a rebind. A null model is allowed.
     */
    public void setVm(@Nullable CustomizeReminderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this always reports that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setVm that runs during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmIsCustom = false;
        java.lang.String vmIsCustomBooleanFalseDosageCustomEditTextAndroidStringEnterDosageDosageCustomEditTextAndroidStringEnterDosageOptional = null;
        com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel vm = mVm;

        // Runs when either the model bit or the invalidate bit is set. With a null model,
        // vmIsCustom stays false and the optional hint is used.
        if ((dirtyFlags & 0x3L) != 0) {



                if (vm != null) {
                    // read vm.isCustom
                    vmIsCustom = vm.isCustom();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmIsCustom) {
                        // Bits 0x8 and 0x4 record which branch of the hint expression was taken;
                        // they are set only on the local copy and are not read again in this
                        // method.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read vm.isCustom() ? @string/enter_dosage : @string/enter_dosage_optional
                vmIsCustomBooleanFalseDosageCustomEditTextAndroidStringEnterDosageDosageCustomEditTextAndroidStringEnterDosageOptional = ((vmIsCustom) ? (dosageCustomEditText.getResources().getString(R.string.enter_dosage)) : (dosageCustomEditText.getResources().getString(R.string.enter_dosage_optional)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a custom model gives the enter_dosage hint, and a non-custom or null
            // model gives enter_dosage_optional.
            this.dosageCustomEditText.setHint(vmIsCustomBooleanFalseDosageCustomEditTextAndroidStringEnterDosageDosageCustomEditTextAndroidStringEnterDosageOptional);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

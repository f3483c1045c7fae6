/*
 * Writes a pharmacy's name and two-line address into the row whenever the pharmacy changes or
 * everything is invalidated. setPharmacy and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits under the object's lock, then updates both
 * text views only if bit 0x1 or 0x2 was set.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

/**
 * Binding of lhd_pharmacy_search_list_item_layout, as the data binding compiler writes it: the row
 * shows the pharmacy's name and address.
 */
public class LhdPharmacySearchListItemLayoutBindingImpl extends LhdPharmacySearchListItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the row layout lacks a binding expression, so it is found by id at slot 3. The name
        // and address views sit at slots 1 and 2, found by tag.
        sViewsWithIds.put(R.id.pharmacy_row, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LhdPharmacySearchListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: root, name, address and row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LhdPharmacySearchListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (address) comes before slot 1 (name) to match the order of the superclass
        // parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags mapBindings used to locate these views.
        this.lhdPharmacySearchListAddress.setTag(null);
        this.lhdPharmacySearchListName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes sure executeBindings runs once even if setPharmacy is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit, inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the row untouched. A non-PharmacyModel value
        // throws ClassCastException.
        if (BR.pharmacy == variableId) {
            setPharmacy((com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPharmacy(@Nullable com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel Pharmacy) {
        this.mPharmacy = Pharmacy;
        synchronized(this) {
            // Bit 0x1 marks the pharmacy as changed. Locking keeps the bit from being lost while
            // executeBindings clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pharmacy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setPharmacy that lands after this read sets its bit again and causes another pass.
            mDirtyFlags = 0;
        }
        com.welrafen.wbmddirectory.model.pharmacy.PharmacyModel pharmacy = mPharmacy;
        java.lang.String pharmacyPharmacyName = null;
        java.lang.String pharmacyFullAddressIn2Lines = null;

        // 0x3 is 0x1 or 0x2. For example, after setPharmacy the flags hold 0x1, and 0x1 & 0x3 =
        // 0x1, so both views are rewritten. A change to the pharmacy always refreshes the name and
        // address together.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no pharmacy both strings stay null and both views are cleared.
                if (pharmacy != null) {
                    // read pharmacy.pharmacyName
                    pharmacyPharmacyName = pharmacy.getPharmacyName();
                    // read pharmacy.fullAddressIn2Lines
                    pharmacyFullAddressIn2Lines = pharmacy.getFullAddressIn2Lines();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lhdPharmacySearchListAddress, pharmacyFullAddressIn2Lines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lhdPharmacySearchListName, pharmacyPharmacyName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pharmacy
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

/*
 * Implements the submenu row binding. It maps the layout's four views, records which inputs
 * changed in a dirty-flag bitmask, and in executeBindings copies the current SubmenuItem's name
 * and icon into the title and image. Setting the view model, or a change in its observable row
 * field, sets flags and requests a rebind. The click listener is installed on a full invalidate,
 * and each row click is forwarded to the view model's onRowClicked. mDirtyFlags is shared by the
 * setters and the binding pass, and both read and write it under the object lock.
 */
package com.welrafen.wbmddirectory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmddirectory.BR;
import com.welrafen.wbmddirectory.R;

public class ViewHolderPhysicianProfileSubmenusBindingImpl extends ViewHolderPhysicianProfileSubmenusBinding implements com.welrafen.wbmddirectory.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the logo is found by id, and it lands in slot 3 of the bindings array. Slots 0 to 2
        // hold the row, image and title, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ViewHolderPhysicianProfileSubmenusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot for each view handed to the super
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHolderPhysicianProfileSubmenusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the only observable tracked is vmPhsSubMenu.row, as local
        // field id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.physicianDetailsSubMenuRow.setTag(null);
        this.rowImage.setTag(null);
        this.rowTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.welrafen.wbmddirectory.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4 so the first binding pass installs the click listener and also reads text
        // and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag that installs the click listener. Because any non-zero mask
                // passes the 0x7 tests, a full invalidate also refreshes the text and icon.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed flag means the views are out of date; executeBindings resets the
            // mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than vmPhsSubMenu, so callers can tell the
        // variable does not belong to this layout.
        if (BR.vmPhsSubMenu == variableId) {
            setVmPhsSubMenu((com.welrafen.wbmddirectory.view_model.PhysicianSubMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmPhsSubMenu(@Nullable com.welrafen.wbmddirectory.view_model.PhysicianSubMenuViewModel VmPhsSubMenu) {
        this.mVmPhsSubMenu = VmPhsSubMenu;
        synchronized(this) {
            // Flag 0x2 marks the view model itself as replaced, so executeBindings re-reads row
            // and re-registers it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vmPhsSubMenu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the row ObservableField registered in executeBindings; any
                // other id is ignored and returns false.
                return onChangeVmPhsSubMenuRow((androidx.databinding.ObservableField<com.welrafen.wbmddirectory.detailed_models.SubmenuItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhsSubMenuRow(androidx.databinding.ObservableField<com.welrafen.wbmddirectory.detailed_models.SubmenuItem> VmPhsSubMenuRow, int fieldId) {
        // Only a whole-object change (BR._all), which is what ObservableField reports when set,
        // marks flag 0x1. Returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock together, so a change that arrives
        // during this pass sets fresh flags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welrafen.wbmddirectory.view_model.PhysicianSubMenuViewModel vmPhsSubMenu = mVmPhsSubMenu;
        java.lang.String vmPhsSubMenuRowTxtValue = null;
        android.graphics.drawable.Drawable vmPhsSubMenuRowIconDrawable = null;
        androidx.databinding.ObservableField<com.welrafen.wbmddirectory.detailed_models.SubmenuItem> vmPhsSubMenuRow = null;
        com.welrafen.wbmddirectory.detailed_models.SubmenuItem vmPhsSubMenuRowGet = null;

        // Any of the three flags, for example 0x2 after a new view model is set, forces the full
        // read chain from view model to item.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vmPhsSubMenu != null) {
                    // read vmPhsSubMenu.row
                    vmPhsSubMenuRow = vmPhsSubMenu.row;
                }
                // This runs even when row is null, so slot 0 tracks the current view model's row,
                // or nothing, and never a previous one.
                updateRegistration(0, vmPhsSubMenuRow);


                if (vmPhsSubMenuRow != null) {
                    // read vmPhsSubMenu.row.get()
                    vmPhsSubMenuRowGet = vmPhsSubMenuRow.get();
                }


                // A null view model, row or item leaves the name and icon null, so the title and
                // image are cleared instead of keeping old values.
                if (vmPhsSubMenuRowGet != null) {
                    // read vmPhsSubMenu.row.get().name
                    vmPhsSubMenuRowTxtValue = vmPhsSubMenuRowGet.getName();
                    // read vmPhsSubMenu.row.get().iconDrawable
                    vmPhsSubMenuRowIconDrawable = vmPhsSubMenuRowGet.getIconDrawable();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only on a full invalidate, because mCallback12 is final and
            // never needs rebinding.
            this.physicianDetailsSubMenuRow.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The icon is applied as the image view's background, not as its image source.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rowImage, vmPhsSubMenuRowIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowTitle, vmPhsSubMenuRowTxtValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmPhsSubMenu
        com.welrafen.wbmddirectory.view_model.PhysicianSubMenuViewModel vmPhsSubMenu = mVmPhsSubMenu;
        // vmPhsSubMenu != null
        boolean vmPhsSubMenuJavaLangObjectNull = false;



        // A click that arrives before any view model is set does nothing.
        vmPhsSubMenuJavaLangObjectNull = (vmPhsSubMenu) != (null);
        if (vmPhsSubMenuJavaLangObjectNull) {


            vmPhsSubMenu.onRowClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmPhsSubMenu.row
        flag 1 (0x2L): vmPhsSubMenu
        flag 2 (0x4L): null
    flag mapping end*/
}

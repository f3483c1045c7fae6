/*
 * Concrete binding for the symptom checker activity layout. It binds no expressions of its own and
 * mainly manages the included footer binding. The constructor maps the inflated tree into 16
 * slots, hands the typed views to the parent constructor and requests a first full rebind.
 * Invalidation, the lifecycle owner and pending-binding checks are each forwarded to the footer.
 * executeBindings only clears this binding's flags and runs the footer's bindings.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrafen.wbmdsymptomchecker.BR;

public class ActivitySymptomCheckerBindingImpl extends ActivitySymptomCheckerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root RelativeLayout, 1 is the included footer from
        // view_sc_footer, and 2 to 15 are the views found by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_sc_footer"},
            new int[] {1},
            new int[] {com.welrafen.wbmdsymptomchecker.R.layout.view_sc_footer});
        // Each entry maps a view id to its slot, e.g. the symptoms RecyclerView lands in slot 14
        // and reaches the parent as rvSymptoms.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.appBarLayout, 2);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.enter_symptoms_wrapper, 3);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.enter_symptoms_text_view, 4);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.up_arrow, 5);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.tool_tip, 6);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.pager, 7);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.coordinator_layout, 8);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.bottom_sheet_shadow, 9);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.bottom_sheet, 10);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.sheet_indicator, 11);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.sheet_header, 12);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.tv_clear_all, 13);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.rv_symptoms, 14);
        sViewsWithIds.put(com.welrafen.wbmdsymptomchecker.R.id.result_strength, 15);
    }

    public ActivitySymptomCheckerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySymptomCheckerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single footer case in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.welrafen.wbmdcommons.customviews.CustomFontTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.welrafen.wbmdsymptomchecker.databinding.ViewScFooterBinding) bindings[1]
            , (com.welrafen.wbmdcommons.customviews.DisableableViewPager) bindings[7]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (com.welrafen.wbmdcommons.customviews.Triangle) bindings[5]
            );
        // Links the footer binding to this one as its container.
        setContainedBinding(this.footer);
        // rootView is bindings[0], the layout root; its tag is cleared after mapping.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. executeBindings tests no bits, so its effect
                // here is to make hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // The footer keeps its own flags, so it needs its own invalidation.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the footer's LiveData expressions follow the same lifecycle.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the footer; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((com.welrafen.wbmdsymptomchecker.databinding.ViewScFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(com.welrafen.wbmdsymptomchecker.databinding.ViewScFooterBinding Footer, int fieldId) {
        // Only a BR._all change sets bit 0x1. Other field ids return false and leave the flags
        // untouched.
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
        // Resetting under the lock keeps this in step with setters and observers that set bits
        // under the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The footer's own pending expressions run here, after this binding's flags are cleared.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): null
    flag mapping end*/
}

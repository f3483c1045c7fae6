/*
 * Concrete binding for the symptom checker layout: it finds all 16 tracked views in one walk of
 * the tree, passes them to the abstract base, and keeps a dirty-flag bitmask that drives
 * rebinding. The layout declares no variables, so the only binding work is delegating to the
 * included footer binding. Invalidation, pending-binding checks and lifecycle owner changes are
 * all forwarded to the footer. A footer change callback sets flag 0x1, invalidateAll sets 0x2, and
 * executeBindings clears the mask before running the footer's bindings.
 */
package com.welrafen.wbmdsymptomchecker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdsymptomchecker.BR;
import com.welrafen.wbmdsymptomchecker.R;

public class ActivitySymptomCheckerNewBindingImpl extends ActivitySymptomCheckerNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the size of the bindings array. Slot 0 (the root) includes view_sc_footer, and
        // that binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_sc_footer"},
            new int[] {1},
            new int[] {R.layout.view_sc_footer});
        // Maps each view id to its slot in the bindings array. Slots 2–15 are taken by these ids,
        // slot 0 is the root and slot 1 is the footer, so every index the constructor reads is
        // filled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.enter_symptoms_wrapper, 3);
        sViewsWithIds.put(R.id.enter_symptoms_text_view, 4);
        sViewsWithIds.put(R.id.up_arrow, 5);
        sViewsWithIds.put(R.id.tool_tip, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.coordinator_layout, 8);
        sViewsWithIds.put(R.id.bottom_sheet_shadow, 9);
        sViewsWithIds.put(R.id.bottom_sheet, 10);
        sViewsWithIds.put(R.id.sheet_indicator, 11);
        sViewsWithIds.put(R.id.sheet_header, 12);
        sViewsWithIds.put(R.id.tv_clear_all, 13);
        sViewsWithIds.put(R.id.rv_symptoms, 14);
        sViewsWithIds.put(R.id.result_strength, 15);
    }

    public ActivitySymptomCheckerNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 16-slot array using sIncludes
        // and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySymptomCheckerNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, localFieldId 0, which is the
        // footer. Each bindings index here must match the slot assigned in the static tables, or a
        // cast fails or the wrong view is stored.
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
        // Clears the layout tag that the root carried. setRootTag then stores this binding on the
        // root so later bind calls on that view can find it.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty at construction so the first pass binds the footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 is the whole-binding flag, so any pending
                // footer bit is absorbed into a full rebind.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the nested footer as well means a full rebind reaches the included layout.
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
        // Pending work in the footer counts as pending for this binding, even when this binding's
        // own mask is zero.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the footer observes lifecycle-aware data with the same owner as
        // the parent.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the footer, is registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((com.welrafen.wbmdsymptomchecker.databinding.ViewScFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooter(com.welrafen.wbmdsymptomchecker.databinding.ViewScFooterBinding Footer, int fieldId) {
        // Only a change to every field (BR._all) dirties this binding and returns true to request
        // a rebind. A change to a single footer field returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored, yet true is returned for any
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before the bindings run, so a change that arrives
            // during execution sets a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings as part of this binding's pass.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Footer
        flag 1 (0x2L): null
    flag mapping end*/
}

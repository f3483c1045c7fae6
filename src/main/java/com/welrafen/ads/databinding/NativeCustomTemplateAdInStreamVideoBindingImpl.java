/*
 * Drives the in-stream video ad views from a WBMDNativeVideoAdViewModel. setViewModel, or
 * setVariable with BR.viewModel, stores the model, sets bit 0x1 in mDirtyFlags and requests a
 * rebind. invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * then reads body, job code and three visibility flags from the model. It writes them to the body,
 * job code and title views when either bit was set.
 */
package com.welrafen.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welrafen.ads.BR;
import com.welrafen.ads.R;

public class NativeCustomTemplateAdInStreamVideoBindingImpl extends NativeCustomTemplateAdInStreamVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 follow the superclass parameter order: label, title, media frame, body, job
        // code. Slot 0 is the root LinearLayout, so the array has 6 entries.
        sViewsWithIds.put(R.id.video_ad_label_inline, 1);
        sViewsWithIds.put(R.id.video_ad_title, 2);
        sViewsWithIds.put(R.id.video_ad_media, 3);
        sViewsWithIds.put(R.id.video_ad_body, 4);
        sViewsWithIds.put(R.id.video_ad_job_code_inline, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NativeCustomTemplateAdInStreamVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[6]. For example, slot 3 is the view tagged video_ad_media,
        // which the private constructor casts to FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NativeCustomTemplateAdInStreamVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has finished with the root's tag, so it is cleared before setRootTag stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything and bit 0x1 belongs to viewModel. Assigning 0x2
                // alone still triggers the update, because executeBindings tests the combined mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Becomes false only after executeBindings zeroes the flags; any set bit counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast runs only for BR.viewModel, so an argument of another type throws
        // ClassCastException. Any other id returns false and stores nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeVideoAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeVideoAdViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x1 so that a pending 0x2 from invalidateAll is kept. Both bits are then
            // handled by one pass.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear about the new model before the views are updated.
        notifyPropertyChanged(BR.viewModel);
        // Only schedules the update, so several setter calls before the next frame collapse into
        // one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock means a setViewModel racing with this pass sets its bit again
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy makes every read below use the same model, even if setViewModel runs during
        // this pass.
        com.welrafen.ads.nativecustomformat.viewmodel.WBMDNativeVideoAdViewModel viewModel = mViewModel;
        java.lang.String viewModelBody = null;
        java.lang.String viewModelJobCode = null;
        // These defaults apply when viewModel is null: texts stay null and every visibility stays
        // 0, which equals View.VISIBLE. So a null model leaves body, job code and title visible,
        // with body and job code cleared.
        int viewModelBodyVisibilityVISIBLEGONE = 0;
        int viewModelJobCodeVisibilityVISIBLEGONE = 0;
        int viewModelTitleVisibilityVISIBLEGONE = 0;
        // Either bit selects the update. After invalidateAll, 0x2 & 0x3 = 0x2, and after
        // setViewModel, 0x1 & 0x3 = 0x1. When neither bit is set, the model is not read at all.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.body
                    viewModelBody = viewModel.getBody();
                    // read viewModel.jobCode
                    viewModelJobCode = viewModel.getJobCode();
                    // read viewModel.bodyVisibility ? View.VISIBLE : View.GONE
                    viewModelBodyVisibilityVISIBLEGONE = ((viewModel.getBodyVisibility()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.jobCodeVisibility ? View.VISIBLE : View.GONE
                    viewModelJobCodeVisibilityVISIBLEGONE = ((viewModel.getJobCodeVisibility()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.titleVisibility ? View.VISIBLE : View.GONE
                    viewModelTitleVisibilityVISIBLEGONE = ((viewModel.getTitleVisibility()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The title receives only its visibility, and the label and media frame are not
            // written here. TextViewBindingAdapter.setText skips the write when the text is
            // unchanged.
            this.videoAdBody.setVisibility(viewModelBodyVisibilityVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoAdBody, viewModelBody);
            this.videoAdJobCodeInline.setVisibility(viewModelJobCodeVisibilityVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoAdJobCodeInline, viewModelJobCode);
            this.videoAdTitle.setVisibility(viewModelTitleVisibilityVISIBLEGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}

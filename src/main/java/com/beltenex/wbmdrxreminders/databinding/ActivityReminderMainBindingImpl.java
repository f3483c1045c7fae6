/*
 * Binds the reminder home screen and keeps its included banner binding in step. The static tables
 * split the layout into 16 slots. Slots 0 and 1 are RelativeLayouts, slot 2 is the
 * empty_state_yellow_bar layout included inside slot 1, and slots 3 to 15 are views found by id.
 * The banner is registered as local field 0, so changes to it raise dirty flag 0x1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to the banner, and
 * the screen declares no variables of its own.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenex.wbmdrxreminders.BR;

public class ActivityReminderMainBindingImpl extends ActivityReminderMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 is the slot count and must equal the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Slot 1 holds one include: the named layout, bound into slot 2 with the resource id
        // given.
        sIncludes.setIncludes(1, 
            new String[] {"empty_state_yellow_bar"},
            new int[] {2},
            new int[] {com.welrafen.wbmdcommons.R.layout.empty_state_yellow_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot index that the constructor casts from; slots 3 to 15 cover the
        // named views that are not included layouts.
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.calendar_card_view, 3);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.calendar_view, 4);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.main_calendar_view, 5);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.main_date_title, 6);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.scrollView, 7);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.illustrative_image, 8);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.image_mr, 9);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.header_mr, 10);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.mr_description, 11);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.main_scheduled_list, 12);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.main_create_reminder_layout, 13);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.ad_bottom_layout, 14);
        sViewsWithIds.put(com.beltenex.wbmdrxreminders.R.id.ad_content_frame, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityReminderMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReminderMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the banner, observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.welrafen.wbmdcommons.databinding.EmptyStateYellowBarBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (devs.mulham.horizontalcalendar.HorizontalCalendarView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );
        // Links the banner to this binding as its container so that its changes are reported here.
        setContainedBinding(this.dontLoseYourRemindersBanner);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, because the banner's own invalidateAll below marks it dirty on
                // its side.
                mDirtyFlags = 0x2L;
        }
        dontLoseYourRemindersBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; when they are clear, the answer depends on whether the
            // banner still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dontLoseYourRemindersBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included banner follows the same lifecycle owner as this screen.
        dontLoseYourRemindersBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the banner, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDontLoseYourRemindersBanner((com.welrafen.wbmdcommons.databinding.EmptyStateYellowBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDontLoseYourRemindersBanner(com.welrafen.wbmdcommons.databinding.EmptyStateYellowBarBinding banner, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and asks for a rebind; a change to
        // one specific field of the banner returns false here.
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
        synchronized(this) {
            // Clears every flag before rebinding the banner, since the banner's bindings are the
            // only work left.
            mDirtyFlags = 0;
        }
        executeBindingsOn(dontLoseYourRemindersBanner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dontLoseYourRemindersBanner
        flag 1 (0x2L): null
    flag mapping end*/
}

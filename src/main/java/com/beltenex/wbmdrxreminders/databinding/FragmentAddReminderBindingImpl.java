/*
 * Implements the add-reminder fragment binding, whose root holds the included reminder card
 * binding in slot 1 and the additional-options card in slot 2. The nested card binding is
 * registered as local field 0, so a full change reported by it sets bit 0x1 through onFieldChange.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass on to the
 * nested binding as well. As a result, the fragment and its card rebind, report pending work and
 * observe lifecycles together. setVm only stores the view model.
 */
package com.beltenex.wbmdrxreminders.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenex.wbmdrxreminders.BR;
import com.beltenex.wbmdrxreminders.R;

public class FragmentAddReminderBindingImpl extends FragmentAddReminderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots. setIncludes at index 0 records that the root includes
        // add_reminder_cardview, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"add_reminder_cardview"},
            new int[] {1},
            new int[] {R.layout.add_reminder_cardview});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 receives the additional options card that the constructor casts to CardView.
        sViewsWithIds.put(R.id.additional_options_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAddReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested card binding, which
        // onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (com.beltenex.wbmdrxreminders.databinding.AddReminderCardviewBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the nested binding to this one, so its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.mainCardViewLayout);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L marks a full invalidation. It differs from the 0x1L bit that
                // onChangeMainCardViewLayout sets for nested changes.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested card as well, so a full rebind covers both layouts.
        mainCardViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested card counts as pending here, even when this binding's own
        // flags are zero.
        if (mainCardViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the only variable id accepted. Any other id returns false and nothing is
        // stored.
        if (BR.vm == variableId) {
            setVm((com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.beltenex.wbmdrxreminders.viewmodel.CustomizeReminderViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the nested card, so its observers follow the same
        // lifecycle as the fragment.
        mainCardViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainCardViewLayout((com.beltenex.wbmdrxreminders.databinding.AddReminderCardviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainCardViewLayout(com.beltenex.wbmdrxreminders.databinding.AddReminderCardviewBinding MainCardViewLayout, int fieldId) {
        // Only a BR._all change marks this binding dirty. A change to one specific field returns
        // false and sets no bit.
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
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs any pending bindings of the nested card.
        executeBindingsOn(mainCardViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

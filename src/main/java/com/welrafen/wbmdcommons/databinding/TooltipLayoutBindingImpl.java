/*
 * Concrete tooltip binding that maps tagged views to the abstract class's fields and tracks
 * whether a rebind is due with a single dirty flag. Construction maps the views, clears the root's
 * tag, and records the binding on the root. It then sets the flag and requests a rebind.
 * executeBindings later clears the flag, since this layout has no expressions or variables to
 * evaluate.
 */
package com.welrafen.wbmdcommons.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrafen.wbmdcommons.R;
import com.welrafen.wbmdcommons.customviews.Triangle;

public class TooltipLayoutBindingImpl extends TooltipLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the children
        // use slots 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_arrow, 1);
        sViewsWithIds.put(R.id.tool_tip, 2);
    }

    public TooltipLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three slots from the view tree: root, up_arrow and
        // tool_tip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TooltipLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the abstract constructor expects. For example, tool_tip is
        // slot 2, so it becomes toolTip, and up_arrow is slot 1, so it becomes upArrow. The zero
        // means no observable fields are watched.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Triangle) bindings[1]
            );
        // Clears the tag mapBindings relied on, leaving the root's tag free once mapping is done.
        this.tooltipRoot.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all flag bits. It replaces them with 1, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, because nothing else in this binding can change.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock used by invalidateAll makes the next hasPendingBindings
            // call return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

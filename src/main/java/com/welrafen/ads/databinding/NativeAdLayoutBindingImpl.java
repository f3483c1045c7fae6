/*
 * Fills the native ad layout's views from a NativeStyleADViewModel, using bit flags in mDirtyFlags
 * to decide what to rebind. The constructor maps 13 views, two of them included layouts, into the
 * base class fields and calls invalidateAll, which sets the full-rebind bit 0x8 and also
 * invalidates the two nested bindings. setAdmodel sets bit 0x4, and whole-object changes reported
 * by the inline and banner bindings set 0x1 and 0x2. executeBindings snapshots and clears these
 * bits, then copies text and visibility from the model onto the views and runs the nested
 * bindings. A click on nativeStyleAdLayout goes through mCallback2 to _internalCallbackOnClick,
 * which calls performClick on the current model if one is set.
 */
package com.welrafen.ads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welrafen.ads.BR;
import com.welrafen.ads.R;
import com.welrafen.ads.generated.callback.OnClickListener;
import com.welrafen.ads.viewmodel.NativeStyleADViewModel;
import com.welrafen.ads.viewmodel.NativeStyleADViewModelKt;

public class NativeAdLayoutBindingImpl extends NativeAdLayoutBinding implements OnClickListener.Listener {

    /**
     * Sized for all 13 binding slots; the two included layouts hang off slot 0 (the root) and are
     * stored in slots 10 and 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * text_ad has an id but no binding expression, so it is located by id and placed in slot 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"native_ad_graphic_driver_320x50", "native_ad_graphic_driver_300x250"},
            new int[] {10, 11},
            new int[] {R.layout.native_ad_graphic_driver_320x50, R.layout.native_ad_graphic_driver_300x250});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_ad, 12);
    }

    /**
     * Created with source id 1; every click it receives ends in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback2;

    /**
     * Bits: 0x1 inline binding changed, 0x2 banner binding changed, 0x4 admodel set, 0x8 full
     * rebind. The -1 start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NativeAdLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 13-entry array indexed as the casts in the
        // private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NativeAdLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the nested bindings, observed as field ids 0 and 1 in
        // onFieldChange. Each array index must match sIncludes and sViewsWithIds; for example,
        // bindings[12] is textAd from the id map.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.welrafen.ads.databinding.NativeAdGraphicDriver320x50Binding) bindings[10]
            , (com.welrafen.ads.databinding.NativeAdGraphicDriver300x250Binding) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each view now that they are held in
        // fields.
        this.adRootView.setTag(null);
        this.additionalLink1Text.setTag(null);
        this.additionalLink2Text.setTag(null);
        this.content.setTag(null);
        this.jobCode.setTag(null);
        this.label.setTag(null);
        this.nativeStyleAdLayout.setTag(null);
        this.nextArrow.setTag(null);
        this.references.setTag(null);
        this.viewDivider.setTag(null);
        // Stores this binding on the root view so a later bind lookup on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x8 alone already forces every view update, so
                // the other pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        // The nested bindings must also redo their first pass, so they are invalidated as well.
        graphicDriverAdBanner.invalidateAll();
        graphicDriverAdInline.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; otherwise it is still pending if either
            // nested binding is.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (graphicDriverAdBanner.hasPendingBindings()) {
            return true;
        }
        if (graphicDriverAdInline.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the admodel variable is accepted; any other id returns false so the caller knows it
        // was not applied.
        if (BR.admodel == variableId) {
            setAdmodel((com.welrafen.ads.viewmodel.NativeStyleADViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdmodel(@Nullable NativeStyleADViewModel Admodel) {
        // The field is written outside the lock and only the flag update is synchronized, so
        // executeBindings may see the new model either in this pass or the next.
        this.mAdmodel = Admodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells anything observing this binding's admodel property, then requests a rebind to
        // apply bit 0x4.
        notifyPropertyChanged(BR.admodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the nested bindings so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        graphicDriverAdBanner.setLifecycleOwner(lifecycleOwner);
        graphicDriverAdInline.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the two nested bindings counted in the constructor; any other id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeGraphicDriverAdInline((com.welrafen.ads.databinding.NativeAdGraphicDriver300x250Binding) object, fieldId);
            case 1 :
                return onChangeGraphicDriverAdBanner((com.welrafen.ads.databinding.NativeAdGraphicDriver320x50Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGraphicDriverAdInline(com.welrafen.ads.databinding.NativeAdGraphicDriver300x250Binding GraphicDriverAdInline, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; a change to a single
        // property returns false and triggers no rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGraphicDriverAdBanner(com.welrafen.ads.databinding.NativeAdGraphicDriver320x50Binding GraphicDriverAdBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock so that changes arriving during this pass
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adModelJobcode = null;
        int adModelLabelVisibilityVISIBLEGone = 0;
        boolean adModelGraphicAdBannerVisibility = false;
        android.text.SpannableStringBuilder adModelContent = null;
        int adModelGraphicAdBannerVisibilityVISIBLEGone = 0;
        int adModelRootViewVisibilityVISIBLEGone = 0;
        int adModelGraphicAdInlineVisibilityVISIBLEGone = 0;
        int adModelNextArrowVisibilityVISIBLEGone = 0;
        int adModelReferenceVisibilityVISIBLEGone = 0;
        int adModelTextAdVisibilityVISIBLEGone = 0;
        android.text.Spanned adModelReferencesText = null;
        boolean adModelReferenceVisibility = false;
        int adModelLinkDividerVisibilityVISIBLEGone = 0;
        android.text.Spanned adModelAdditionalLink2Url = null;
        android.text.Spanned adModelAdditionalLink1Url = null;
        int adModelJobCodeVisibilityVISIBLEGone = 0;
        boolean adModelRootViewVisibility = false;
        int adModelAdditionalLink2TextVisibilityVISIBLEGone = 0;
        boolean adModelGraphicAdInlineVisibility = false;
        boolean adModelNextArrowVisibility = false;
        boolean adModelLabelVisibility = false;
        boolean adModelTextAdVisibility = false;
        java.lang.String adModelLabel = null;
        int adModelAdditionalLink1TextVisibilityVISIBLEGone = 0;
        boolean adModelLinkDividerVisibility = false;
        boolean adModelAdditionalLink2TextVisibility = false;
        boolean adModelAdditionalLink1TextVisibility = false;
        boolean adModelJobCodeVisibility = false;

        // A local copy keeps one model for the whole pass even if setAdmodel runs concurrently.
        NativeStyleADViewModel admodel = mAdmodel;

        // 0xc is 0x4 | 0x8, so values are recomputed only when the model was set or everything was
        // invalidated. Example: dirtyFlags == 0x2 gives 0x2 & 0xc == 0, so the views are left
        // alone and only the nested bindings run.
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null model every local keeps its default: strings and spans stay null and
                // every visibility boolean stays false, so every view below becomes GONE.
                if (admodel != null) {
                    // read admodel.jobcode
                    adModelJobcode = admodel.getJobCode();
                    // read admodel.references
                    adModelReferencesText = admodel.getReferencesText();
                    // read admodel.graphicAdBanner.visibility
                    adModelGraphicAdBannerVisibility = admodel.getGraphicAdBannerVisibility();
                    // read admodel.linkDivider.visibility
                    adModelLinkDividerVisibility = admodel.getLinkDividerVisibility();
                    // read admodel.content
                    adModelContent = admodel.getContent();
                    // read admodel.rootView.visibility
                    adModelRootViewVisibility = admodel.getRootViewVisibility();
                    // read admodel.additionalLink1Text.visibility
                    adModelAdditionalLink1TextVisibility = admodel.getAdditionalLink1TextVisibility();
                    // read admodel.graphicAdInline.visibility
                    adModelGraphicAdInlineVisibility = admodel.getGraphicAdInlineVisibility();
                    // read admodel.nextArrow.visibility
                    adModelNextArrowVisibility = admodel.getNextArrowVisibility();
                    // read admodel.additionalLink2Text.visibility
                    adModelAdditionalLink2TextVisibility = admodel.getAdditionalLink2TextVisibility();
                    // read admodel.textAd.visibility
                    adModelTextAdVisibility = admodel.getTextAdVisibility();
                    // read admodel.label
                    adModelLabel = admodel.getLabel();
                    // read admodel.jobCode.visibility
                    adModelJobCodeVisibility = admodel.getJobCodeVisibility();
                    // read admodel.reference.visibility
                    adModelReferenceVisibility = admodel.getReferenceVisibility();
                    // read admodel.label.visibility
                    adModelLabelVisibility = admodel.getLabelVisibility();
                    // read admodel.additionalLink2Url
                    adModelAdditionalLink2Url = admodel.getAdditionalLink2Url();
                    // read admodel.additionalLink1Url
                    adModelAdditionalLink1Url = admodel.getAdditionalLink1Url();
                }
            // Each block records in the local copy which branch of a visibility test was taken;
            // for example, a visible banner adds 0x2000000 and a hidden one adds 0x1000000.
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelGraphicAdBannerVisibility) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelLinkDividerVisibility) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelRootViewVisibility) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelAdditionalLink1TextVisibility) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelGraphicAdInlineVisibility) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelNextArrowVisibility) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelAdditionalLink2TextVisibility) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelTextAdVisibility) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelJobCodeVisibility) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelReferenceVisibility) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(adModelLabelVisibility) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read admodel.graphicAdBanner.visibility ? View.VISIBLE : View.GONE
                adModelGraphicAdBannerVisibilityVISIBLEGone = ((adModelGraphicAdBannerVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.linkDivider.visibility ? View.VISIBLE : View.GONE
                adModelLinkDividerVisibilityVISIBLEGone = ((adModelLinkDividerVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.rootView.visibility ? View.VISIBLE : View.GONE
                adModelRootViewVisibilityVISIBLEGone = ((adModelRootViewVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.additionalLink1Text.visibility ? View.VISIBLE : View.GONE
                adModelAdditionalLink1TextVisibilityVISIBLEGone = ((adModelAdditionalLink1TextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.graphicAdInline.visibility ? View.VISIBLE : View.GONE
                adModelGraphicAdInlineVisibilityVISIBLEGone = ((adModelGraphicAdInlineVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.nextArrow.visibility ? View.VISIBLE : View.GONE
                adModelNextArrowVisibilityVISIBLEGone = ((adModelNextArrowVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.additionalLink2Text.visibility ? View.VISIBLE : View.GONE
                adModelAdditionalLink2TextVisibilityVISIBLEGone = ((adModelAdditionalLink2TextVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.textAd.visibility ? View.VISIBLE : View.GONE
                adModelTextAdVisibilityVISIBLEGone = ((adModelTextAdVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.jobCode.visibility ? View.VISIBLE : View.GONE
                adModelJobCodeVisibilityVISIBLEGone = ((adModelJobCodeVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.reference.visibility ? View.VISIBLE : View.GONE
                adModelReferenceVisibilityVISIBLEGone = ((adModelReferenceVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read admodel.label.visibility ? View.VISIBLE : View.GONE
                adModelLabelVisibilityVISIBLEGone = ((adModelLabelVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0xc mask as the computation, so the views are written exactly when their
        // values were recomputed.
        if ((dirtyFlags & 0xcL) != 0) {

            this.adRootView.setVisibility(adModelRootViewVisibilityVISIBLEGone);
            this.additionalLink1Text.setVisibility(adModelAdditionalLink1TextVisibilityVISIBLEGone);
            // A helper from NativeStyleADViewModelKt applies the Spanned link text to the view.
            NativeStyleADViewModelKt.setClickableText(this.additionalLink1Text, adModelAdditionalLink1Url);
            this.additionalLink2Text.setVisibility(adModelAdditionalLink2TextVisibilityVISIBLEGone);
            NativeStyleADViewModelKt.setClickableText(this.additionalLink2Text, adModelAdditionalLink2Url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, adModelContent);
            // The included layouts are shown or hidden through their root views, then given the
            // same model so they bind from it.
            this.graphicDriverAdBanner.getRoot().setVisibility(adModelGraphicAdBannerVisibilityVISIBLEGone);
            this.graphicDriverAdBanner.setAdmodel(admodel);
            this.graphicDriverAdInline.getRoot().setVisibility(adModelGraphicAdInlineVisibilityVISIBLEGone);
            this.graphicDriverAdInline.setAdmodel(admodel);
            this.jobCode.setVisibility(adModelJobCodeVisibilityVISIBLEGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobCode, adModelJobcode);
            this.label.setVisibility(adModelLabelVisibilityVISIBLEGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, adModelLabel);
            // nativeStyleAdLayout takes its visibility from the model's textAd visibility; it has
            // no flag of its own.
            this.nativeStyleAdLayout.setVisibility(adModelTextAdVisibilityVISIBLEGone);
            this.nextArrow.setVisibility(adModelNextArrowVisibilityVISIBLEGone);
            this.references.setVisibility(adModelReferenceVisibilityVISIBLEGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.references, adModelReferencesText);
            this.viewDivider.setVisibility(adModelLinkDividerVisibilityVISIBLEGone);
        }
        // The listener is attached only on a full rebind, normally the first pass, because
        // mCallback2 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.nativeStyleAdLayout.setOnClickListener(mCallback2);
        }
        // The nested bindings run on every pass, after the model has been handed down, so they
        // bind with the current model.
        executeBindingsOn(graphicDriverAdBanner);
        executeBindingsOn(graphicDriverAdInline);
    }

    /**
     * sourceId is not checked because mCallback2 is this binding's only click callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // admodel
        NativeStyleADViewModel admodel = mAdmodel;
        // admodel != null
        boolean admodelJavaLangObjectNull = false;



        // Reads the model once; a click that arrives before any model is set does nothing.
        admodelJavaLangObjectNull = (admodel) != (null);
        if (admodelJavaLangObjectNull) {


            // The view model decides what a click does; this binding only forwards the click.
            admodel.performClick();
        }
    }
}

/*
 * The concrete binding for the activity_edit layout. A static table gives each view id a slot
 * index, mapBindings walks the inflated tree once to fill a 26-slot array, and the private
 * constructor casts each slot into the matching field of ActivityEditBinding. The layout declares
 * no variables or observed fields, so only one dirty flag exists. invalidateAll sets that flag and
 * executeBindings clears it, with no views to update in between.
 */
package com.alnonex.doodlecamera.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.doodlecamera.R;

public class ActivityEditBindingImpl extends ActivityEditBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 25 are keyed by view id. Slot 0 is the root, which has no entry here, so 25
        // ids plus the root give the 26 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.layoutHeader, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivSave, 5);
        sViewsWithIds.put(R.id.layoutMain, 6);
        sViewsWithIds.put(R.id.layoutResize, 7);
        sViewsWithIds.put(R.id.ivGpuImage, 8);
        sViewsWithIds.put(R.id.layoutSaveView, 9);
        sViewsWithIds.put(R.id.ivImage, 10);
        sViewsWithIds.put(R.id.brushView, 11);
        sViewsWithIds.put(R.id.layoutClipArt, 12);
        sViewsWithIds.put(R.id.recyclerClipArt, 13);
        sViewsWithIds.put(R.id.layoutAdjustSeek, 14);
        sViewsWithIds.put(R.id.seekBar, 15);
        sViewsWithIds.put(R.id.layoutBrushSeek, 16);
        sViewsWithIds.put(R.id.seekBarBrush, 17);
        sViewsWithIds.put(R.id.layoutBottom, 18);
        sViewsWithIds.put(R.id.recyclerViewCategory, 19);
        sViewsWithIds.put(R.id.recyclerViewText, 20);
        sViewsWithIds.put(R.id.recyclerViewAdjust, 21);
        sViewsWithIds.put(R.id.recyclerViewClipArts, 22);
        sViewsWithIds.put(R.id.recyclerViewBrush, 23);
        sViewsWithIds.put(R.id.frameLayout, 24);
        sViewsWithIds.put(R.id.adLayout, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count that mapBindings fills from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityEditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the superclass parameter order, not slot
        // order; for example, adLayout comes first but is read from slot 25, and ivClose is read
        // from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (com.alnonex.doodlecamera.customview.BrushDrawingView) bindings[11]
            , (android.widget.FrameLayout) bindings[24]
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.SeekBar) bindings[17]
            , (com.alnonex.doodlecamera.customview.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag on the root view is cleared here, and setRootTag then associates this binding
        // with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, the only flag in the mapping below, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true from invalidateAll until executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: nothing is stored and the method reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change never requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock, so an invalidateAll from another
        // thread lands either before the snapshot or after the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

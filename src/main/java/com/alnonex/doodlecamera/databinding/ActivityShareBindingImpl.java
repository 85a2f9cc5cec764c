/*
 * Binds activity_share. The constructor maps the five id'd views by index into the fields and
 * marks everything dirty. setHandler flags a change and requests a rebind. executeBindings wraps
 * the handler in one listener shared by the close icon and the download and share actions; ivImage
 * and adLayout never get one. The dirty bits in mDirtyFlags are read and written only under this
 * object's lock.
 */
package com.alnonex.doodlecamera.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.doodlecamera.BR;
import com.alnonex.doodlecamera.R;

public class ActivityShareBindingImpl extends ActivityShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings stores each listed view at its given index in the bindings array, with the
        // root at index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.layoutDownloadImage, 3);
        sViewsWithIds.put(R.id.layoutShareImage, 4);
        sViewsWithIds.put(R.id.adLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, which here matches indices 5,
        // 1, 2, 3, 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This clears the root's layout tag after it has been used to locate the views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This forces the first binding pass even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind and replaces any pending bits.
                mDirtyFlags = 0x2L;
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
        // Only the handler variable is recognised; other ids return false. A value of the wrong
        // type throws ClassCastException.
        if (BR.handler == variableId) {
            setHandler((com.alnonex.doodlecamera.controller.OnClickListner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.alnonex.doodlecamera.controller.OnClickListner Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 records that the handler changed.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        final com.alnonex.doodlecamera.controller.OnClickListner handler = mHandler;
        android.view.View.OnClickListener handlerOnClick = null;

        // This runs when the handler changed or a full rebind was asked for.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null handler leaves the listener null, which clears the click listeners below.
                if (handler != null) {
                    // each clickable view calls handler.onClick(view)
                    handlerOnClick = new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            handler.onClick(view);
                        }
                    };
                }
            this.ivClose.setOnClickListener(handlerOnClick);
            this.layoutDownloadImage.setOnClickListener(handlerOnClick);
            this.layoutShareImage.setOnClickListener(handlerOnClick);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}

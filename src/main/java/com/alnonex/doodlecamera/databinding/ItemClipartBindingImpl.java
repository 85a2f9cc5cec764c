/*
 * Binds a clipart item: an image URI string set on the binding is loaded by Picasso into the
 * item's image view when the binding next executes. setImageUri and invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock
 * and loads only if either bit was set and the URI is not null. setVariable routes the generic
 * BR.imageUri id to the typed setter, so the item can also be fed by id.
 */
package com.alnonex.doodlecamera.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.doodlecamera.BR;
import com.alnonex.doodlecamera.R;
import com.squareup.picasso.Picasso;

public class ItemClipartBindingImpl extends ItemClipartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClipArt, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemClipartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemClipartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation flag, separate from 0x1 for imageUri. The
                // constructor's call leaves the flags at 0x2 with no URI, so the first pass loads
                // nothing.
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
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (BR.imageUri == variableId) {
            setImageUri((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUri(@Nullable java.lang.String ImageUri) {
        this.mImageUri = ImageUri;
        synchronized(this) {
            // OR keeps the 0x2 bit if a full invalidation is still pending: after the constructor
            // and setImageUri("a") the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String imageUri = mImageUri;

        // The mask 0x3 covers both bits. A null URI skips the load and leaves the image view as it
        // was.
        if ((dirtyFlags & 0x3L) != 0 && imageUri != null) {
            Picasso.get().load(imageUri).into(this.ivClipArt);
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUri
        flag 1 (0x2L): null
    flag mapping end*/
}

package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for the tag "layout-sw600dp/item_text_0"; no tablet layout is shipped, so it binds the same
 * views as the default one.
 */
public class ItemTextBindingSw600dpImpl extends ItemTextBindingImpl {
    public ItemTextBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

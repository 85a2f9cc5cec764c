package com.alnonex.doodlecamera.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * Binding for the tag "layout-sw600dp/item_filter_0"; no tablet layout is shipped, so it binds the same
 * views as the default one.
 */
public class ItemFilterBindingSw600dpImpl extends ItemFilterBindingImpl {
    public ItemFilterBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

package com.alnonex.doodlecamera.listner;

/**
 * A tap on a list item: its position, its value (a name, a colour or an asset path) and whether
 * it was the selected item.
 */
public interface AdapterOnClick {
    void onClick(int position, String value, boolean selected);
}

package com.alnonex.doodlecamera.listner;

/**
 * A tap on a filter, adjust or brush item: its position and its name or lookup image path.
 */
public interface AdapterOnFilterClick {
    void onClick(int position, String name);
}

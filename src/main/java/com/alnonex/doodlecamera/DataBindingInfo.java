/*
 * Declares an empty public class with no fields or methods.
 */
package com.alnonex.doodlecamera;

public class DataBindingInfo {
}

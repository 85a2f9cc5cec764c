/*
 * Fixed integer ids for the three binding variable names, looked up by name in
 * DataBinderMapperImpl.
 */
package com.alnonex.doodlecamera;

public class BR {
  public static final int _all = 0;

  public static final int handler = 1;

  public static final int imageUri = 2;
}

/*
 * Turns an inflated layout root view into its typed binding object. The getDataBinder methods
 * first map a resource layout id to a small local code through INTERNAL_LAYOUT_ID_LOOKUP. They
 * then read the root view's tag to choose between the default and sw600dp class for that layout.
 * getLayoutId goes the other way, from a tag string back to the resource id, and
 * convertBrIdToString turns a BR variable id into its name. collectDependencies returns the data
 * binding library's base-adapters mapper as the only dependency.
 */
package com.alnonex.doodlecamera;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.doodlecamera.databinding.ActivityEditBindingImpl;
import com.alnonex.doodlecamera.databinding.ActivityEditBindingSw600dpImpl;
import com.alnonex.doodlecamera.databinding.ActivityMainBindingImpl;
import com.alnonex.doodlecamera.databinding.ActivityMainBindingSw600dpImpl;
import com.alnonex.doodlecamera.databinding.ActivityShareBindingImpl;
import com.alnonex.doodlecamera.databinding.ActivityShareBindingSw600dpImpl;
import com.alnonex.doodlecamera.databinding.ActivitySplashBindingImpl;
import com.alnonex.doodlecamera.databinding.ActivitySplashBindingSw600dpImpl;
import com.alnonex.doodlecamera.databinding.FragmentBlurBindingImpl;
import com.alnonex.doodlecamera.databinding.FragmentBlurBindingSw600dpImpl;
import com.alnonex.doodlecamera.databinding.ItemClipartBindingImpl;
import com.alnonex.doodlecamera.databinding.ItemClipartBindingSw600dpImpl;
import com.alnonex.doodlecamera.databinding.ItemFilterBindingImpl;
import com.alnonex.doodlecamera.databinding.ItemFilterBindingSw600dpImpl;
import com.alnonex.doodlecamera.databinding.ItemImageBindingImpl;
import com.alnonex.doodlecamera.databinding.ItemImageBindingSw600dpImpl;
import com.alnonex.doodlecamera.databinding.ItemTextBindingImpl;
import com.alnonex.doodlecamera.databinding.ItemTextBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 9 and none is 0, because SparseIntArray.get returns 0 for a missing
   * key, so 0 is kept to mean a layout not registered here.
   */
  private static final int LAYOUT_ACTIVITYEDIT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSHARE = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_FRAGMENTBLUR = 5;

  private static final int LAYOUT_ITEMCLIPART = 6;

  private static final int LAYOUT_ITEMFILTER = 7;

  private static final int LAYOUT_ITEMIMAGE = 8;

  private static final int LAYOUT_ITEMTEXT = 9;

  /**
   * Keys are R.layout resource ids and values are the local codes above; the capacity of 9 matches
   * the nine put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, LAYOUT_ACTIVITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_blur, LAYOUT_FRAGMENTBLUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clipart, LAYOUT_ITEMCLIPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
  }

  /**
   * Returns null when layoutId is not one of the nine registered layouts. Otherwise the view's tag
   * must be non-null and equal one of the two variant strings for that layout, or an exception is
   * thrown. Example: R.layout.item_text maps to 9, and a tag of "layout-sw600dp/item_text_0"
   * yields an ItemTextBindingSw600dpImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered id gives 0 here, so control skips to the final return null instead of
    // reaching the tag check.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag alone tells which of the two layout folders the view was inflated from, so without
      // it no binding class can be chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with two literal strings, so the order of the two checks does
      // not change the result.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEDIT: {
          if ("layout/activity_edit_0".equals(tag)) {
            return new ActivityEditBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_edit_0".equals(tag)) {
            return new ActivityEditBindingSw600dpImpl(component, view);
          }
          // A registered layout whose tag matches neither variant raises an error rather than
          // returning null, which keeps a wrong tag from passing silently.
          throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout-sw600dp/activity_share_0".equals(tag)) {
            return new ActivityShareBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUR: {
          if ("layout/fragment_blur_0".equals(tag)) {
            return new FragmentBlurBindingImpl(component, view);
          }
          if ("layout-sw600dp/fragment_blur_0".equals(tag)) {
            return new FragmentBlurBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_blur is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIPART: {
          if ("layout/item_clipart_0".equals(tag)) {
            return new ItemClipartBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_clipart_0".equals(tag)) {
            return new ItemClipartBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_clipart is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTER: {
          if ("layout-sw600dp/item_filter_0".equals(tag)) {
            return new ItemFilterBindingSw600dpImpl(component, view);
          }
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_image_0".equals(tag)) {
            return new ItemImageBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          if ("layout-sw600dp/item_text_0".equals(tag)) {
            return new ItemTextBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because every case above either returns or
    // throws.
    return null;
  }

  /**
   * Null or empty arrays give null before any lookup. For a registered layout, only views[0] is
   * checked for a tag, and a missing tag throws just as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a null or unknown tag gives 0, and both variant
   * tags of one layout give the same resource id. Example: "layout/item_image_0" and
   * "layout-sw600dp/item_image_0" both return R.layout.item_image.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, so the value is unboxed only when it is present.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids other than 0, 1 and 2 have no entry, so SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh one-element list on each call, holding a new instance of the library's
   * base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a static nested holder, this class and its map are initialized only on first use, so
   * getLayoutId pays the setup cost and getDataBinder never does.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 18 entries, two tags for each of the nine layouts, all mapping to the resource ids
     * registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_edit_0", com.alnonex.doodlecamera.R.layout.activity_edit);
      sKeys.put("layout-sw600dp/activity_edit_0", com.alnonex.doodlecamera.R.layout.activity_edit);
      sKeys.put("layout/activity_main_0", com.alnonex.doodlecamera.R.layout.activity_main);
      sKeys.put("layout-sw600dp/activity_main_0", com.alnonex.doodlecamera.R.layout.activity_main);
      sKeys.put("layout-sw600dp/activity_share_0", com.alnonex.doodlecamera.R.layout.activity_share);
      sKeys.put("layout/activity_share_0", com.alnonex.doodlecamera.R.layout.activity_share);
      sKeys.put("layout/activity_splash_0", com.alnonex.doodlecamera.R.layout.activity_splash);
      sKeys.put("layout-sw600dp/activity_splash_0", com.alnonex.doodlecamera.R.layout.activity_splash);
      sKeys.put("layout/fragment_blur_0", com.alnonex.doodlecamera.R.layout.fragment_blur);
      sKeys.put("layout-sw600dp/fragment_blur_0", com.alnonex.doodlecamera.R.layout.fragment_blur);
      sKeys.put("layout/item_clipart_0", com.alnonex.doodlecamera.R.layout.item_clipart);
      sKeys.put("layout-sw600dp/item_clipart_0", com.alnonex.doodlecamera.R.layout.item_clipart);
      sKeys.put("layout-sw600dp/item_filter_0", com.alnonex.doodlecamera.R.layout.item_filter);
      sKeys.put("layout/item_filter_0", com.alnonex.doodlecamera.R.layout.item_filter);
      sKeys.put("layout/item_image_0", com.alnonex.doodlecamera.R.layout.item_image);
      sKeys.put("layout-sw600dp/item_image_0", com.alnonex.doodlecamera.R.layout.item_image);
      sKeys.put("layout/item_text_0", com.alnonex.doodlecamera.R.layout.item_text);
      sKeys.put("layout-sw600dp/item_text_0", com.alnonex.doodlecamera.R.layout.item_text);
    }
  }

  /**
   * Keys must stay equal to the BR field values (0 for _all, 1 for handler, 2 for imageUri), or
   * convertBrIdToString returns the wrong name.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "imageUri");
    }
  }
}

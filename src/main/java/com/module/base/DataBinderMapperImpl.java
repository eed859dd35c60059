/*
 * Maps this module's sixteen layout resources to their binding classes, and back from root-view
 * tag strings to resource ids. getDataBinder first turns a resource id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP, then switches on that number, checks the view's tag string
 * and builds the matching binding. getLayoutId does the reverse, from a tag string to a resource
 * id, and convertBrIdToString names binding variables through InnerBrLookup. All tables are static
 * and filled in static initializers, so the methods need no set-up call and can be called in any
 * order.
 */
package com.module.base;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.module.base.databinding.ActivityBottomTabFramelayoutLayoutBindingImpl;
import com.module.base.databinding.ActivityBottomTabVpLayoutBindingImpl;
import com.module.base.databinding.ActivityBrowserBindingImpl;
import com.module.base.databinding.ActivityRefreshListLayoutBindingImpl;
import com.module.base.databinding.ActivitySegmentTabVpLayoutBindingImpl;
import com.module.base.databinding.ActivityTabVpLayoutBindingImpl;
import com.module.base.databinding.ActivityWebBaseBindingImpl;
import com.module.base.databinding.DialogLoadingBindingImpl;
import com.module.base.databinding.DialogLoadingOneBindingImpl;
import com.module.base.databinding.FragmentBottomTabVpLayoutBindingImpl;
import com.module.base.databinding.FragmentRefreshLayoutBindingImpl;
import com.module.base.databinding.FragmentRefreshListLayoutBindingImpl;
import com.module.base.databinding.FragmentSegmentTabVpLayoutBindingImpl;
import com.module.base.databinding.FragmentTabVpLayoutBindingImpl;
import com.module.base.databinding.IncludeToolbarBindingImpl;
import com.module.base.databinding.ViewstubDialogLoadingOneBindingImpl;

/**
 * Returning null from getDataBinder or 0 from getLayoutId means this mapper does not recognize the
 * layout or tag it was given; it is not an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local index, and together they cover 1 to 16 with no gaps or
   * repeats. They must stay nonzero and distinct, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as an unknown layout. A repeated value would make two
   * layouts reach the same switch case.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMTABFRAMELAYOUTLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYBOTTOMTABVPLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYBROWSER = 14;

  private static final int LAYOUT_ACTIVITYREFRESHLISTLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYSEGMENTTABVPLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYTABVPLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYWEBBASE = 3;

  private static final int LAYOUT_DIALOGLOADING = 1;

  private static final int LAYOUT_DIALOGLOADINGONE = 12;

  private static final int LAYOUT_FRAGMENTBOTTOMTABVPLAYOUT = 8;

  private static final int LAYOUT_FRAGMENTREFRESHLAYOUT = 6;

  private static final int LAYOUT_FRAGMENTREFRESHLISTLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTSEGMENTTABVPLAYOUT = 9;

  private static final int LAYOUT_FRAGMENTTABVPLAYOUT = 10;

  private static final int LAYOUT_INCLUDETOOLBAR = 13;

  private static final int LAYOUT_VIEWSTUBDIALOGLOADINGONE = 11;

  /**
   * The initial capacity of 16 matches the number of puts below; adding more entries still works,
   * since the array grows as needed.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Keys are resource ids and values are the local constants above. Adding a layout needs a put
    // here, a case in the getDataBinder switch and a case in getLayoutId; if the put is missing,
    // that layout silently gets null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_vp_layout, LAYOUT_ACTIVITYTABVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_base, LAYOUT_ACTIVITYWEBBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_list_layout, LAYOUT_FRAGMENTREFRESHLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refresh_list_layout, LAYOUT_ACTIVITYREFRESHLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refresh_layout, LAYOUT_FRAGMENTREFRESHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_tab_framelayout_layout, LAYOUT_ACTIVITYBOTTOMTABFRAMELAYOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_tab_vp_layout, LAYOUT_FRAGMENTBOTTOMTABVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_segment_tab_vp_layout, LAYOUT_FRAGMENTSEGMENTTABVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_vp_layout, LAYOUT_FRAGMENTTABVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_loading_one, LAYOUT_VIEWSTUBDIALOGLOADINGONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_one, LAYOUT_DIALOGLOADINGONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, LAYOUT_ACTIVITYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_segment_tab_vp_layout, LAYOUT_ACTIVITYSEGMENTTABVPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bottom_tab_vp_layout, LAYOUT_ACTIVITYBOTTOMTABVPLAYOUT);
  }

  /**
   * Builds the binding for a single root view. The resource id picks the case, but the view's tag
   * must also match that layout's string, so a view inflated from a different layout cannot be
   * bound by mistake.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0. For example, an unrelated layout id fails the test below,
    // skips the tag check entirely and ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag throws here, before any case runs, so a missing
      // tag and a wrong tag fail with different exception types.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with a literal through equals, so the tag must be a String with
      // exactly that text. A tag of another type, or the wrong text, throws
      // IllegalArgumentException with the received value. For example, local id 1 with tag
      // "layout/dialog_loading_0" returns a new DialogLoadingBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABVPLAYOUT: {
          if("layout/activity_tab_vp_layout_0".equals(tag)) {
            return new ActivityTabVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tab_vp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBBASE: {
          if("layout/activity_web_base_0".equals(tag)) {
            return new ActivityWebBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFRESHLISTLAYOUT: {
          if("layout/fragment_refresh_list_layout_0".equals(tag)) {
            return new FragmentRefreshListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refresh_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFRESHLISTLAYOUT: {
          if("layout/activity_refresh_list_layout_0".equals(tag)) {
            return new ActivityRefreshListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refresh_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFRESHLAYOUT: {
          if("layout/fragment_refresh_layout_0".equals(tag)) {
            return new FragmentRefreshLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refresh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTTOMTABFRAMELAYOUTLAYOUT: {
          if("layout/activity_bottom_tab_framelayout_layout_0".equals(tag)) {
            return new ActivityBottomTabFramelayoutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bottom_tab_framelayout_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMTABVPLAYOUT: {
          if("layout/fragment_bottom_tab_vp_layout_0".equals(tag)) {
            return new FragmentBottomTabVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_tab_vp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEGMENTTABVPLAYOUT: {
          if("layout/fragment_segment_tab_vp_layout_0".equals(tag)) {
            return new FragmentSegmentTabVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_segment_tab_vp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABVPLAYOUT: {
          if("layout/fragment_tab_vp_layout_0".equals(tag)) {
            return new FragmentTabVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_vp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGLOADINGONE: {
          if("layout/viewstub_dialog_loading_one_0".equals(tag)) {
            return new ViewstubDialogLoadingOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_loading_one is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGONE: {
          if("layout/dialog_loading_one_0".equals(tag)) {
            return new DialogLoadingOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_one is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBAR: {
          if("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBROWSER: {
          if("layout/activity_browser_0".equals(tag)) {
            return new ActivityBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEGMENTTABVPLAYOUT: {
          if("layout/activity_segment_tab_vp_layout_0".equals(tag)) {
            return new ActivitySegmentTabVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_segment_tab_vp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOTTOMTABVPLAYOUT: {
          if("layout/activity_bottom_tab_vp_layout_0".equals(tag)) {
            return new ActivityBottomTabVpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bottom_tab_vp_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only an unrecognized resource id gets here. Every value 1 to 16 has a case, and each case
    // either returns a binding or throws.
    return null;
  }

  /**
   * The multi-view overload never builds a binding. A null or empty array, or an unknown layout,
   * gives null; a known layout whose first view has no tag throws; anything else also gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are not looked at.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: each tag string that a case there accepts maps back
   * to the same layout resource id here.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is handled first because a switch on a null String would throw
    // NullPointerException.
    if(tag == null) {
      return 0;
    }
    // A String switch matches by exact content, so case or spacing differences fall through to the
    // default. For example, "layout/include_toolbar_0" returns R.layout.include_toolbar, while
    // "layout/include_toolbar" returns 0.
    switch(tag) {
      case "layout/viewstub_dialog_loading_one_0":
        return R.layout.viewstub_dialog_loading_one;
      case "layout/fragment_segment_tab_vp_layout_0":
        return R.layout.fragment_segment_tab_vp_layout;
      case "layout/activity_refresh_list_layout_0":
        return R.layout.activity_refresh_list_layout;
      case "layout/activity_bottom_tab_framelayout_layout_0":
        return R.layout.activity_bottom_tab_framelayout_layout;
      case "layout/fragment_bottom_tab_vp_layout_0":
        return R.layout.fragment_bottom_tab_vp_layout;
      case "layout/dialog_loading_0":
        return R.layout.dialog_loading;
      case "layout/include_toolbar_0":
        return R.layout.include_toolbar;
      case "layout/fragment_tab_vp_layout_0":
        return R.layout.fragment_tab_vp_layout;
      case "layout/activity_web_base_0":
        return R.layout.activity_web_base;
      case "layout/activity_browser_0":
        return R.layout.activity_browser;
      case "layout/activity_segment_tab_vp_layout_0":
        return R.layout.activity_segment_tab_vp_layout;
      case "layout/dialog_loading_one_0":
        return R.layout.dialog_loading_one;
      case "layout/fragment_refresh_layout_0":
        return R.layout.fragment_refresh_layout;
      case "layout/fragment_refresh_list_layout_0":
        return R.layout.fragment_refresh_list_layout;
      case "layout/activity_tab_vp_layout_0":
        return R.layout.activity_tab_vp_layout;
      case "layout/activity_bottom_tab_vp_layout_0":
        return R.layout.activity_bottom_tab_vp_layout;
      default:
        return 0;
    }
  }

  /**
   * SparseArray.get returns null for an id it does not hold, so every id except BR._all gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table in a nested class, so the table is built only when this class is
   * first used, which is at the first convertBrIdToString call.
   */
  static class InnerBrLookup {
    /**
     * Capacity 1 fits the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(BR._all, "_all");
    }

    /**
     * The private constructor means the class is used only through its static table.
     */
    private InnerBrLookup() {
    }
  }
}

/*
 * Turns an inflated root view plus its R.layout id into the matching generated binding, and turns
 * a root tag back into its R.layout id. getDataBinder first translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 33. A switch on that number then checks
 * the view tag and constructs the binding. getLayoutId handles the same 33 tags in the other
 * direction, and convertBrIdToString reads the InnerBrLookup table. Both tables are static, filled
 * once in static initializers and only read afterwards, so for each layout the constant, the
 * lookup entry, its getDataBinder case and its getLayoutId case must agree.
 */
package com.quarinex.ftreasure;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import unnamed.AboutAppBindingImpl;
import unnamed.ActivitySplashBindingImpl;
import unnamed.ActivityUserInfoBindingImpl;
import unnamed.ActivityWithdrawBindingImpl;
import unnamed.AlterNickNameBindingImpl;
import unnamed.BindBankBindingImpl;
import unnamed.DepositBindingImpl;
import unnamed.DialogBottomCommonBindingImpl;
import unnamed.DialogCheckFullStopBindingImpl;
import unnamed.DialogCommonRootBindingImpl;
import unnamed.DialogFiveBindingImpl;
import unnamed.DialogFourBindingImpl;
import unnamed.DialogMarketShowBindingImpl;
import unnamed.DialogNineBindingImpl;
import unnamed.DialogOneBindingImpl;
import unnamed.DialogOrderBindingImpl;
import unnamed.DialogProvinceBindingImpl;
import unnamed.DialogSevenBindingImpl;
import unnamed.DialogSixBindingImpl;
import unnamed.DialogTenBindingImpl;
import unnamed.DialogThreeBindingImpl;
import unnamed.DialogTradeListRecordBindingImpl;
import unnamed.DialogTwelveBindingImpl;
import unnamed.DialogTwoBindingImpl;
import unnamed.MineFragmentBindingImpl;
import unnamed.NoticeBindingImpl;
import unnamed.NoticeListBindingImpl;
import unnamed.OrderDialogBindingImpl;
import unnamed.RealnameVerifyBindingImpl;
import unnamed.RecordBindingImpl;
import unnamed.SetBindingImpl;
import unnamed.ToolbarBindingImpl;
import unnamed.WebDialogBindingImpl;

/**
 * Maps the app's layout resource ids to their binding classes in the unnamed package. A root view
 * is accepted only when its tag is the exact string "layout/<layout name>_0" checked for that
 * layout. DataBindingUtil asks this mapper after the base module's.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know. The twelve activity layouts take 1 to 12.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYALTERNICKNAME = 2;

  private static final int LAYOUT_ACTIVITYBINDBANK = 3;

  private static final int LAYOUT_ACTIVITYDEPOSIT = 4;

  private static final int LAYOUT_ACTIVITYNOTICE = 5;

  private static final int LAYOUT_ACTIVITYNOTICELIST = 6;

  private static final int LAYOUT_ACTIVITYREALNAMEVERFIY = 7;

  private static final int LAYOUT_ACTIVITYRECORD = 8;

  private static final int LAYOUT_ACTIVITYSET = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYUSERINFO = 11;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 12;

  /**
   * The dialog layouts take 13 to 19.
   */
  private static final int LAYOUT_DIALOGBOTTOMCOMMON = 13;

  private static final int LAYOUT_DIALOGCHECKFULLSTOP = 14;

  private static final int LAYOUT_DIALOGCOMMON = 15;

  private static final int LAYOUT_DIALOGMARKETSHOW = 16;

  private static final int LAYOUT_DIALOGORDER = 17;

  private static final int LAYOUT_DIALOGPROVINCE = 18;

  private static final int LAYOUT_DIALOGTRADELISTRECORD = 19;

  /**
   * fragment_mine takes 20, and layout_toolbar below takes 21.
   */
  private static final int LAYOUT_FRAGMENTMINE = 20;

  private static final int LAYOUT_LAYOUTTOOLBAR = 21;

  /**
   * The twelve viewstub_dialog layouts take 22 to 33 in word order, one to twelve. Each number
   * must stay unique, since the switch in getDataBinder dispatches on it.
   */
  private static final int LAYOUT_VIEWSTUBDIALOGONE = 22;

  private static final int LAYOUT_VIEWSTUBDIALOGTWO = 23;

  private static final int LAYOUT_VIEWSTUBDIALOGTHREE = 24;

  private static final int LAYOUT_VIEWSTUBDIALOGFOUR = 25;

  private static final int LAYOUT_VIEWSTUBDIALOGFIVE = 26;

  private static final int LAYOUT_VIEWSTUBDIALOGSIX = 27;

  private static final int LAYOUT_VIEWSTUBDIALOGSEVEN = 28;

  private static final int LAYOUT_VIEWSTUBDIALOGEIGHT = 29;

  private static final int LAYOUT_VIEWSTUBDIALOGNINE = 30;

  private static final int LAYOUT_VIEWSTUBDIALOGTEN = 31;

  private static final int LAYOUT_VIEWSTUBDIALOGELEVEN = 32;

  /**
   * 33 is the highest local number and also the count of layouts, which matches the initial
   * capacity given to the lookup table below.
   */
  private static final int LAYOUT_VIEWSTUBDIALOGTWELVE = 33;

  /**
   * Keyed by R.layout resource id and valued by local number. It is built once when the class is
   * initialized and only read afterwards. The capacity of 33 only presizes the arrays, so adding a
   * layout still works but grows them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Every layout needs a put here. If a layout is left out, get returns 0 and getDataBinder
    // returns null for it even though a case exists. For example, R.layout.activity_set maps to 9.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_nick_name, LAYOUT_ACTIVITYALTERNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bank, LAYOUT_ACTIVITYBINDBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit, LAYOUT_ACTIVITYDEPOSIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice_list, LAYOUT_ACTIVITYNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_realname_verfiy, LAYOUT_ACTIVITYREALNAMEVERFIY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_common, LAYOUT_DIALOGBOTTOMCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_full_stop, LAYOUT_DIALOGCHECKFULLSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_market_show, LAYOUT_DIALOGMARKETSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order, LAYOUT_DIALOGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_province, LAYOUT_DIALOGPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_trade_list_record, LAYOUT_DIALOGTRADELISTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_one, LAYOUT_VIEWSTUBDIALOGONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_two, LAYOUT_VIEWSTUBDIALOGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_three, LAYOUT_VIEWSTUBDIALOGTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_four, LAYOUT_VIEWSTUBDIALOGFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_five, LAYOUT_VIEWSTUBDIALOGFIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_six, LAYOUT_VIEWSTUBDIALOGSIX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_seven, LAYOUT_VIEWSTUBDIALOGSEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_eight, LAYOUT_VIEWSTUBDIALOGEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_nine, LAYOUT_VIEWSTUBDIALOGNINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_ten, LAYOUT_VIEWSTUBDIALOGTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_eleven, LAYOUT_VIEWSTUBDIALOGELEVEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewstub_dialog_twelve, LAYOUT_VIEWSTUBDIALOGTWELVE);
  }

  /**
   * Creates the binding for one root view. Trace for R.layout.activity_set: the lookup gives 9,
   * the view tag must be exactly "layout/activity_set_0", and a SetBindingImpl is built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the table, including 0, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper knows, so views of unknown layouts go
      // untouched to the null return.
      Object tag = view.getTag();
      // A known layout whose root has no tag fails with a RuntimeException instead of producing a
      // binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in the lookup table, 1 to 33, has a case below, and each case either
      // returns or throws, so a positive local number never falls out of the switch.
      switch(localizedLayoutId) {
        // Each case pairs one layout with one binding class. Renaming or adding a layout means
        // changing the constant, the put, the tag string and message here, and the case in
        // getLayoutId together.
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // equals is called on the literal, so a tag that is not a String compares false instead
          // of throwing, and is then reported in the exception.
          if("layout/activity_about_app_0".equals(tag)) {
            return new AboutAppBindingImpl(component, view);
          }
          // Reached when the id says activity_about_app but the root tag names something else,
          // such as "layout/activity_set_0". The received tag is appended so the mismatch shows in
          // the message.
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERNICKNAME: {
          if("layout/activity_alter_nick_name_0".equals(tag)) {
            return new AlterNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDBANK: {
          if("layout/activity_bind_bank_0".equals(tag)) {
            return new BindBankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_bank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEPOSIT: {
          if("layout/activity_deposit_0".equals(tag)) {
            return new DepositBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deposit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if("layout/activity_notice_0".equals(tag)) {
            return new NoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICELIST: {
          if("layout/activity_notice_list_0".equals(tag)) {
            return new NoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALNAMEVERFIY: {
          if("layout/activity_realname_verfiy_0".equals(tag)) {
            return new RealnameVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_realname_verfiy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if("layout/activity_record_0".equals(tag)) {
            return new RecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSET: {
          if("layout/activity_set_0".equals(tag)) {
            return new SetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMCOMMON: {
          if("layout/dialog_bottom_common_0".equals(tag)) {
            return new DialogBottomCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKFULLSTOP: {
          if("layout/dialog_check_full_stop_0".equals(tag)) {
            return new DialogCheckFullStopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_full_stop is invalid. Received: " + tag);
        }
        // dialog_common is bound by DialogCommonRootBindingImpl.
        case  LAYOUT_DIALOGCOMMON: {
          if("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMARKETSHOW: {
          if("layout/dialog_market_show_0".equals(tag)) {
            return new DialogMarketShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_market_show is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDER: {
          if("layout/dialog_order_0".equals(tag)) {
            return new DialogOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROVINCE: {
          if("layout/dialog_province_0".equals(tag)) {
            return new DialogProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_province is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRADELISTRECORD: {
          if("layout/dialog_trade_list_record_0".equals(tag)) {
            return new DialogTradeListRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trade_list_record is invalid. Received: " + tag);
        }
        // fragment_mine is bound by MineFragmentBindingImpl.
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // layout_toolbar is bound by ToolbarBindingImpl.
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        // The viewstub layouts are bound by the numbered Dialog binding classes, except eight and
        // eleven further down.
        case  LAYOUT_VIEWSTUBDIALOGONE: {
          if("layout/viewstub_dialog_one_0".equals(tag)) {
            return new DialogOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_one is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGTWO: {
          if("layout/viewstub_dialog_two_0".equals(tag)) {
            return new DialogTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_two is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGTHREE: {
          if("layout/viewstub_dialog_three_0".equals(tag)) {
            return new DialogThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_three is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGFOUR: {
          if("layout/viewstub_dialog_four_0".equals(tag)) {
            return new DialogFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_four is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGFIVE: {
          if("layout/viewstub_dialog_five_0".equals(tag)) {
            return new DialogFiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_five is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGSIX: {
          if("layout/viewstub_dialog_six_0".equals(tag)) {
            return new DialogSixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_six is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGSEVEN: {
          if("layout/viewstub_dialog_seven_0".equals(tag)) {
            return new DialogSevenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_seven is invalid. Received: " + tag);
        }
        // viewstub_dialog_eight is bound by WebDialogBindingImpl.
        case  LAYOUT_VIEWSTUBDIALOGEIGHT: {
          if("layout/viewstub_dialog_eight_0".equals(tag)) {
            return new WebDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_eight is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGNINE: {
          if("layout/viewstub_dialog_nine_0".equals(tag)) {
            return new DialogNineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_nine is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGTEN: {
          if("layout/viewstub_dialog_ten_0".equals(tag)) {
            return new DialogTenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_ten is invalid. Received: " + tag);
        }
        // viewstub_dialog_eleven is bound by OrderDialogBindingImpl.
        case  LAYOUT_VIEWSTUBDIALOGELEVEN: {
          if("layout/viewstub_dialog_eleven_0".equals(tag)) {
            return new OrderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_eleven is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBDIALOGTWELVE: {
          if("layout/viewstub_dialog_twelve_0".equals(tag)) {
            return new DialogTwelveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_dialog_twelve is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the local number is 0, that is, for a layout id absent from the table.
    return null;
  }

  /**
   * Multi-root variant that never builds a binding. It returns null for a null or empty array,
   * throws for a known layout whose first root has no tag, and returns null in every other case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check must come before views[0] is read, or an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root is inspected; the other roots are never read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the lookup, from a root tag to its R.layout id. "layout/dialog_order_0" returns
   * R.layout.dialog_order, while a tag without the _0 suffix, such as "layout/dialog_order", falls
   * to default and gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Needed because switching on a null String throws NullPointerException. Null maps to 0, like
    // any unknown tag.
    if(tag == null) {
      return 0;
    }
    // The case strings must match the tag strings in getDataBinder exactly, since both sides cover
    // the same 33 layouts.
    switch(tag) {
      case "layout/activity_about_app_0":
        return R.layout.activity_about_app;
      case "layout/activity_alter_nick_name_0":
        return R.layout.activity_alter_nick_name;
      case "layout/activity_bind_bank_0":
        return R.layout.activity_bind_bank;
      case "layout/activity_deposit_0":
        return R.layout.activity_deposit;
      case "layout/activity_notice_0":
        return R.layout.activity_notice;
      case "layout/activity_notice_list_0":
        return R.layout.activity_notice_list;
      case "layout/activity_realname_verfiy_0":
        return R.layout.activity_realname_verfiy;
      case "layout/activity_record_0":
        return R.layout.activity_record;
      case "layout/activity_set_0":
        return R.layout.activity_set;
      case "layout/activity_splash_0":
        return R.layout.activity_splash;
      case "layout/activity_user_info_0":
        return R.layout.activity_user_info;
      case "layout/activity_withdraw_0":
        return R.layout.activity_withdraw;
      case "layout/dialog_bottom_common_0":
        return R.layout.dialog_bottom_common;
      case "layout/dialog_check_full_stop_0":
        return R.layout.dialog_check_full_stop;
      case "layout/dialog_common_0":
        return R.layout.dialog_common;
      case "layout/dialog_market_show_0":
        return R.layout.dialog_market_show;
      case "layout/dialog_order_0":
        return R.layout.dialog_order;
      case "layout/dialog_province_0":
        return R.layout.dialog_province;
      case "layout/dialog_trade_list_record_0":
        return R.layout.dialog_trade_list_record;
      case "layout/fragment_mine_0":
        return R.layout.fragment_mine;
      case "layout/layout_toolbar_0":
        return R.layout.layout_toolbar;
      case "layout/viewstub_dialog_one_0":
        return R.layout.viewstub_dialog_one;
      case "layout/viewstub_dialog_two_0":
        return R.layout.viewstub_dialog_two;
      case "layout/viewstub_dialog_three_0":
        return R.layout.viewstub_dialog_three;
      case "layout/viewstub_dialog_four_0":
        return R.layout.viewstub_dialog_four;
      case "layout/viewstub_dialog_five_0":
        return R.layout.viewstub_dialog_five;
      case "layout/viewstub_dialog_six_0":
        return R.layout.viewstub_dialog_six;
      case "layout/viewstub_dialog_seven_0":
        return R.layout.viewstub_dialog_seven;
      // The eight and eleven viewstub tags return their own layout ids, whatever binding class
      // getDataBinder builds for them.
      case "layout/viewstub_dialog_eight_0":
        return R.layout.viewstub_dialog_eight;
      case "layout/viewstub_dialog_nine_0":
        return R.layout.viewstub_dialog_nine;
      case "layout/viewstub_dialog_ten_0":
        return R.layout.viewstub_dialog_ten;
      case "layout/viewstub_dialog_eleven_0":
        return R.layout.viewstub_dialog_eleven;
      case "layout/viewstub_dialog_twelve_0":
        return R.layout.viewstub_dialog_twelve;
      // Any other string, including tags of layouts outside this mapper, gives 0, the same value
      // returned for a null tag.
      default:
        return 0;
    }
  }

  /**
   * Returns the name registered for a BR id. Only BR._all is registered, so that id gives "_all"
   * and every other id gives null, which SparseArray.get returns for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the BR name table in a nested class, so the JVM builds it the first time
   * convertBrIdToString touches sKeys rather than when the mapper class loads.
   */
  static class InnerBrLookup {
    /**
     * The app's layouts declare no variables, so BR._all is the only entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      // The key is the _all id from the com.module.base BR class, so lookups match ids taken from
      // that class.
      sKeys.put(com.module.base.BR._all, "_all");
    }

    /**
     * Private so the holder is never instantiated; only its static table is used.
     */
    private InnerBrLookup() {
    }
  }
}

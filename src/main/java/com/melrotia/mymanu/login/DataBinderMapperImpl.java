/*
 * Maps the module's four login layouts to their data binding classes for the androidx data binding
 * runtime. A layout resource id is first turned into a small local constant, then the view's tag
 * picks the binding class; getLayoutId works the other way, from tag to layout id. Lookups it
 * cannot answer return null or 0, and collectDependencies lists the base adapters mapper as a
 * further mapper.
 */
package com.melrotia.mymanu.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrotia.mymanu.login.databinding.LoginCarouselBindingImpl;
import com.melrotia.mymanu.login.databinding.MymanuForgotBindingImpl;
import com.melrotia.mymanu.login.databinding.MymanuLoginBindingImpl;
import com.melrotia.mymanu.login.databinding.MymanuRegisterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOGINCAROUSEL = 1;

  private static final int LAYOUT_MYMANUFORGOT = 2;

  private static final int LAYOUT_MYMANULOGIN = 3;

  private static final int LAYOUT_MYMANUREGISTER = 4;

  /**
   * Sized for four entries. An id that was never put here reads back as 0, which both
   * getDataBinder methods treat as a layout that is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_carousel, LAYOUT_LOGINCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mymanu_forgot, LAYOUT_MYMANUFORGOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mymanu_login, LAYOUT_MYMANULOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mymanu_register, LAYOUT_MYMANUREGISTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // E.g. R.layout.mymanu_login gives 3, which picks the mymanu_login case; any other layout id
    // gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must name the same layout as the id, e.g. "layout/mymanu_login_0" for
      // mymanu_login. A missing tag throws RuntimeException and a different tag throws
      // IllegalArgumentException, instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINCAROUSEL: {
          if ("layout/login_carousel_0".equals(tag)) {
            return new LoginCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_carousel is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMANUFORGOT: {
          if ("layout/mymanu_forgot_0".equals(tag)) {
            return new MymanuForgotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mymanu_forgot is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMANULOGIN: {
          if ("layout/mymanu_login_0".equals(tag)) {
            return new MymanuLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mymanu_login is invalid. Received: " + tag);
        }
        case  LAYOUT_MYMANUREGISTER: {
          if ("layout/mymanu_register_0".equals(tag)) {
            return new MymanuRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mymanu_register is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gets null. The switch below has no cases, so a registered layout still
    // returns null once its first view's tag is checked, and it throws if that tag is missing.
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag check in getDataBinder: "layout/mymanu_login_0" returns
    // R.layout.mymanu_login, and an unknown tag returns 0, as null does above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0 is known and gives "_all"; any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it shares this class's simple name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * These holder classes build their tables only on first use, at the first convertBrIdToString or
   * getLayoutId call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/login_carousel_0", com.melrotia.mymanu.login.R.layout.login_carousel);
      sKeys.put("layout/mymanu_forgot_0", com.melrotia.mymanu.login.R.layout.mymanu_forgot);
      sKeys.put("layout/mymanu_login_0", com.melrotia.mymanu.login.R.layout.mymanu_login);
      sKeys.put("layout/mymanu_register_0", com.melrotia.mymanu.login.R.layout.mymanu_register);
    }
  }
}

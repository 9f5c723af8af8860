/*
 * Maps this module's layout resource ids to data-binding classes for inflated views, and maps the
 * other way as well. getDataBinder turns a layout id into a local index from 1 to 10 through
 * layoutIndexes. It then checks the root view's tag against the one string expected for that
 * layout and builds the matching binding class. getLayoutId turns a tag string into a layout id
 * through InnerLayoutIdLookup, and convertBrIdToString turns a bindable-field id into its name
 * through InnerBrLookup. All tables are static and filled once when the class loads.
 */
package com.core.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.video.databinding.ItemCastBindingImpl;
import com.core.video.databinding.ItemScreenBindingImpl;
import com.core.video.databinding.ItemSpeedBindingImpl;
import com.core.video.databinding.LayoutCastViewBindingImpl;
import com.core.video.databinding.PopupBarrageBindingImpl;
import com.core.video.databinding.PopupCastBindingImpl;
import com.core.video.databinding.PopupSetttingBindingImpl;
import com.core.video.databinding.PopupSkipPtBindingImpl;
import com.core.video.databinding.PopupSpeedBindingImpl;
import com.core.video.databinding.TpDeviceItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are local indexes 1 to 10. SparseIntArray.get returns 0 for a
   * missing key, so 0 means the layout is not one of these ten.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(10);

  static {
    layoutIndexes.put(com.core.video.R.layout.item_cast, 1);
    layoutIndexes.put(com.core.video.R.layout.item_screen, 2);
    layoutIndexes.put(com.core.video.R.layout.item_speed, 3);
    layoutIndexes.put(com.core.video.R.layout.layout_cast_view, 4);
    layoutIndexes.put(com.core.video.R.layout.popup_barrage, 5);
    layoutIndexes.put(com.core.video.R.layout.popup_cast, 6);
    layoutIndexes.put(com.core.video.R.layout.popup_settting, 7);
    layoutIndexes.put(com.core.video.R.layout.popup_skip_pt, 8);
    layoutIndexes.put(com.core.video.R.layout.popup_speed, 9);
    layoutIndexes.put(com.core.video.R.layout.tp_device_item, 10);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the switch and makes the method return
    // null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag fails with a RuntimeException instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly, including the _0 suffix. A view of this layout with any
          // other tag, such as "layout/item_cast_1", throws IllegalArgumentException. Every case
          // below follows the same pattern.
          if ("layout/item_cast_0".equals(tag)) {
            return new ItemCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cast is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_screen_0".equals(tag)) {
            return new ItemScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_screen is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_speed_0".equals(tag)) {
            return new ItemSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/layout_cast_view_0".equals(tag)) {
            return new LayoutCastViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cast_view is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/popup_barrage_0".equals(tag)) {
            return new PopupBarrageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_barrage is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/popup_cast_0".equals(tag)) {
            return new PopupCastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_cast is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/popup_settting_0".equals(tag)) {
            return new PopupSetttingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_settting is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/popup_skip_pt_0".equals(tag)) {
            return new PopupSkipPtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_skip_pt is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/popup_speed_0".equals(tag)) {
            return new PopupSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_speed is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/tp_device_item_0".equals(tag)) {
            return new TpDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tp_device_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made. Only the tag of views[0] is
    // read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout id this overload returns null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value used for a layout that is not
    // listed.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing. For example, "layout/popup_speed_0" yields
    // R.layout.popup_speed, while "layout/popup_speed_1" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 5, so callers can receive null here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The returned list holds the five mappers in the order they are added, and the capacity of 5
    // equals that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.engine.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.quaterex.DataBinderMapperImpl());
    result.add(new com.lanrorex.novel.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Index 0 maps to "_all" and indexes 1 to 5 map to the field names below. The indexes are the
     * ids that convertBrIdToString receives.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "curTime");
      sKeys.put(3, "duration");
      sKeys.put(4, "m");
      sKeys.put(5, "timePos");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings getDataBinder compares against. Each layout therefore
     * appears in three places: this table, layoutIndexes and a switch case. Adding or renaming a
     * layout means updating all three together, or lookups will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/item_cast_0", com.core.video.R.layout.item_cast);
      sKeys.put("layout/item_screen_0", com.core.video.R.layout.item_screen);
      sKeys.put("layout/item_speed_0", com.core.video.R.layout.item_speed);
      sKeys.put("layout/layout_cast_view_0", com.core.video.R.layout.layout_cast_view);
      sKeys.put("layout/popup_barrage_0", com.core.video.R.layout.popup_barrage);
      sKeys.put("layout/popup_cast_0", com.core.video.R.layout.popup_cast);
      sKeys.put("layout/popup_settting_0", com.core.video.R.layout.popup_settting);
      sKeys.put("layout/popup_skip_pt_0", com.core.video.R.layout.popup_skip_pt);
      sKeys.put("layout/popup_speed_0", com.core.video.R.layout.popup_speed);
      sKeys.put("layout/tp_device_item_0", com.core.video.R.layout.tp_device_item);
    }
  }
}

/*
 * Maps Android layout resource ids to data-binding classes for two popup layouts, and maps view
 * tags back to layout ids. A layout id is first turned into a small internal code through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view's tag must then equal the exact string expected for that
 * layout before the binding is built. getLayoutId reverses the tag-to-layout relation through
 * InnerLayoutIdLookup, and collectDependencies returns two other mappers.
 */
package com.core.engine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.core.engine.databinding.PopupPrivacyBindingImpl;
import com.core.engine.databinding.PopupShareBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of these two.
     */
    private static final int LAYOUT_POPUPPRIVACY = 1;
    private static final int LAYOUT_POPUPSHARE = 2;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_privacy, LAYOUT_POPUPPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_share, LAYOUT_POPUPSHARE);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0 here and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A known layout whose root view has no tag throws instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_POPUPPRIVACY: {
                    // The tag must match exactly, so a view tagged "layout/popup_share_0" passed
                    // with popup_privacy's layout id throws IllegalArgumentException.
                    if("layout/popup_privacy_0".equals(tag)) {
                        return new PopupPrivacyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_privacy is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPSHARE: {
                    if("layout/popup_share_0".equals(tag)) {
                        return new PopupShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_share is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null. Otherwise the first view of a known layout must
        // carry a tag, and no case here builds a binding from several views.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag absent from InnerLayoutIdLookup both map to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.drake.brv.DataBinderMapperImpl());
        return result;
    }

    /**
     * The nested holder classes are initialised on first access, so their maps are built only when
     * a lookup first needs them.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/popup_privacy_0", com.core.engine.R.layout.popup_privacy);
            sKeys.put("layout/popup_share_0", com.core.engine.R.layout.popup_share);
        }
    }
}

/*
 * getDataBinder turns a layout resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names that layout, and builds its
 * binding. getLayoutId goes the other way, from such a tag to the resource id, and
 * convertBrIdToString gives the name of a BR id. Both reverse lookups are nested holder classes
 * whose tables are filled when each class is first used. collectDependencies adds the androidx
 * base adapters mapper, so the layouts that mapper knows are found too.
 */
package com.lanrorex.novel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lanrorex.novel.databinding.ItemReadBgBindingImpl;
import com.lanrorex.novel.databinding.PopupReadSettingBindingImpl;
import com.lanrorex.novel.databinding.PopupRetryBookBindingImpl;
import com.lanrorex.novel.databinding.ReadChapterItemBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hands the four layouts of the novel module to their generated binding classes. Layouts not listed
 * here return null so the other mappers can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 marks
     * a layout this mapper doesn't know.
     */
    private static final int LAYOUT_ITEMREADBG = 1;
    private static final int LAYOUT_POPUPREADSETTING = 2;
    private static final int LAYOUT_POPUPRETRYBOOK = 3;
    private static final int LAYOUT_READCHAPTERITEM = 4;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_read_bg, LAYOUT_ITEMREADBG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_read_setting, LAYOUT_POPUPREADSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_retry_book, LAYOUT_POPUPRETRYBOOK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_chapter_item, LAYOUT_READCHAPTERITEM);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A listed layout whose root has no tag is an error here rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMREADBG: {
                    // Only this exact tag is accepted; a view of this layout with any other tag
                    // throws. The same holds for each case below.
                    if("layout/item_read_bg_0".equals(tag)) {
                        return new ItemReadBgBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_read_bg is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPREADSETTING: {
                    if("layout/popup_read_setting_0".equals(tag)) {
                        return new PopupReadSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_read_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_POPUPRETRYBOOK: {
                    if("layout/popup_retry_book_0".equals(tag)) {
                        return new PopupRetryBookBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for popup_retry_book is invalid. Received: " + tag);
                }
                case  LAYOUT_READCHAPTERITEM: {
                    if("layout/read_chapter_item_0".equals(tag)) {
                        return new ReadChapterItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for read_chapter_item is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null. For a listed layout, only the first view's tag is
        // checked, and the method then returns null.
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
        // 0 is the "no layout" answer, for a null tag and for an unknown one alike.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An id not entered in InnerBrLookup gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The mapper from the androidx data-binding base adapters library, consulted alongside
        // this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Only BR._all and BR.chapter have names; any other id has none.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.chapter, "chapter");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            // These keys are the same tags that getDataBinder accepts, so any tag getLayoutId
            // resolves also binds.
            sKeys.put("layout/item_read_bg_0", com.lanrorex.novel.R.layout.item_read_bg);
            sKeys.put("layout/popup_read_setting_0", com.lanrorex.novel.R.layout.popup_read_setting);
            sKeys.put("layout/popup_retry_book_0", com.lanrorex.novel.R.layout.popup_retry_book);
            sKeys.put("layout/read_chapter_item_0", com.lanrorex.novel.R.layout.read_chapter_item);
        }
    }
}

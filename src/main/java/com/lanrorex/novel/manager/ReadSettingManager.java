/*
 * Keeps the reader's look and paging choices in one private SharedPreferences file, behind one
 * lazily made, process-wide instance. Enum settings are stored as their ordinals and checked
 * against the enum's range when read back, falling back to a fixed default. The night flag is
 * stored apart from the day style and overrides it when the style is read. Setters use apply(), so
 * they return before the write reaches disk.
 */
package com.lanrorex.novel.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrorex.novel.AppHolder;
import com.lanrorex.novel.page.PageMode;
import com.lanrorex.novel.page.PageStyle;
import com.lanrorex.novel.utils.ScreenUtils;

/**
 * The reader's settings, kept in the "read_setting" preferences: page style (the day palette; night
 * mode is a separate flag), page mode, font size in pixels, brightness and its auto flag, and whether
 * the font size differs from the default.
 */
public class ReadSettingManager {

    /**
     * All keys live in this one file, so renaming a key makes its saved value read back as the
     * default.
     */
    private static final String SHARED_READ = "read_setting";
    /**
     * Page style and page mode are saved as ordinals, so reordering the PageStyle or PageMode
     * constants changes which choice a saved value brings back.
     */
    private static final String KEY_PAGE_STYLE = "page_style";
    private static final String KEY_PAGE_MODE = "page_mode";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_BRIGHTNESS = "brightness";
    private static final String KEY_BRIGHTNESS_AUTO = "brightness_auto";
    private static final String KEY_FONT_DEFAULT = "font_default";
    private static final String KEY_NIGHT_MODE = "night_mode";

    /**
     * The field is volatile so that a thread seeing a non-null instance in the unlocked check also
     * sees its preferences field set.
     */
    private static volatile ReadSettingManager instance;

    private final SharedPreferences preferences;

    private ReadSettingManager() {
        preferences = AppHolder.getContext().getSharedPreferences(SHARED_READ, Context.MODE_PRIVATE);
    }

    public static ReadSettingManager getInstance() {
        if (instance == null) {
            synchronized (ReadSettingManager.class) {
                // This second check under the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new ReadSettingManager();
                }
            }
        }
        return instance;
    }

    /** The style the page is drawn with: the night palette while night mode is on. */
    public PageStyle getPageStyle() {
        // Night mode wins without touching the saved day style, so that style returns once the
        // flag is cleared.
        if (isNightMode()) return PageStyle.NIGHT;
        int ordinal = preferences.getInt(KEY_PAGE_STYLE, PageStyle.BG_1.ordinal());
        PageStyle[] styles = PageStyle.values();
        // An out-of-range saved ordinal, whether negative or past the last constant, falls back to
        // BG_1 instead of throwing.
        return ordinal >= 0 && ordinal < styles.length ? styles[ordinal] : PageStyle.BG_1;
    }

    public void setPageStyle(PageStyle pageStyle) {
        preferences.edit().putInt(KEY_PAGE_STYLE, pageStyle.ordinal()).apply();
    }

    public PageMode getPageMode() {
        int ordinal = preferences.getInt(KEY_PAGE_MODE, PageMode.SIMULATION.ordinal());
        PageMode[] modes = PageMode.values();
        return ordinal >= 0 && ordinal < modes.length ? modes[ordinal] : PageMode.SIMULATION;
    }

    public void setPageMode(PageMode pageMode) {
        preferences.edit().putInt(KEY_PAGE_MODE, pageMode.ordinal()).apply();
    }

    public int getFontSize() {
        // The default is 19 sp converted at read time, so it follows screen density, while a
        // stored value is already in pixels.
        return preferences.getInt(KEY_FONT_SIZE, ScreenUtils.sp2px(19));
    }

    public void setFontSize(int fontSize) {
        preferences.edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    public int getBrightness() {
        // The stored value is returned as saved, with no range check here.
        return preferences.getInt(KEY_BRIGHTNESS, 40);
    }

    public void setBrightness(int brightness) {
        preferences.edit().putInt(KEY_BRIGHTNESS, brightness).apply();
    }

    public boolean getBrightnessAuto() {
        return preferences.getBoolean(KEY_BRIGHTNESS_AUTO, false);
    }

    public void setBrightnessAuto(boolean brightnessAuto) {
        preferences.edit().putBoolean(KEY_BRIGHTNESS_AUTO, brightnessAuto).apply();
    }

    public boolean getFontDefaultEnabled() {
        return preferences.getBoolean(KEY_FONT_DEFAULT, false);
    }

    public void setFontDefaultEnabled(boolean fontDefaultEnabled) {
        preferences.edit().putBoolean(KEY_FONT_DEFAULT, fontDefaultEnabled).apply();
    }

    public boolean isNightMode() {
        return preferences.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        preferences.edit().putBoolean(KEY_NIGHT_MODE, nightMode).apply();
    }
}

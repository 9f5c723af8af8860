/*
 * Holds, for each reader palette, six colour resource ids that are set once in the constructor and
 * handed out through getters. Several getters return the same field under another name, so a
 * request for a text, panel, icon, accent, highlight, title or line colour yields one of the six.
 * The values are resource ids, not ARGB colours, so they must be resolved against a context before
 * painting, as ViewColorUtils does with ContextCompat.getColor.
 */
package com.lanrorex.novel.page;

import com.lanrorex.novel.R;

/**
 * The reader's six palettes, in the order of the read_*_1..5 and read_*_night colours (the settings
 * popup maps grid positions to ordinals). Every value is a colour resource id.
 */
public enum PageStyle {
    /**
     * Each constant passes its ids in constructor order: background, body text, menu background,
     * menu text, selection, tip.
     */
    BG_1(R.color.read_bg_1, R.color.read_font_1, R.color.read_menu_bg_1, R.color.read_menu_font_1,
            R.color.read_sel_font_1, R.color.read_tip_font_1),
    BG_2(R.color.read_bg_2, R.color.read_font_2, R.color.read_menu_bg_2, R.color.read_menu_font_2,
            R.color.read_sel_font_2, R.color.read_tip_font_2),
    BG_3(R.color.read_bg_3, R.color.read_font_3, R.color.read_menu_bg_3, R.color.read_menu_font_3,
            R.color.read_sel_font_3, R.color.read_tip_font_3),
    BG_4(R.color.read_bg_4, R.color.read_font_4, R.color.read_menu_bg_4, R.color.read_menu_font_4,
            R.color.read_sel_font_4, R.color.read_tip_font_4),
    BG_5(R.color.read_bg_5, R.color.read_font_5, R.color.read_menu_bg_5, R.color.read_menu_font_5,
            R.color.read_sel_font_5, R.color.read_tip_font_5),
    /**
     * NIGHT is declared last, so its ordinal is 5, after the five day palettes.
     */
    NIGHT(R.color.read_bg_night, R.color.read_font_night, R.color.read_menu_bg_night,
            R.color.read_menu_font_night, R.color.read_sel_font_night, R.color.read_tip_font_night);

    /**
     * All six fields are final and set only in the constructor, so a palette cannot change at
     * runtime.
     */
    private final int bgColor;
    private final int fontColor;
    private final int menuBgColor;
    private final int menuFontColor;
    private final int selFontColor;
    private final int tipFontColor;

    PageStyle(int bgColor, int fontColor, int menuBgColor, int menuFontColor, int selFontColor, int tipFontColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
        this.menuBgColor = menuBgColor;
        this.menuFontColor = menuFontColor;
        this.selFontColor = selFontColor;
        this.tipFontColor = tipFontColor;
    }

    /** Page background. */
    public int getBgColor() {
        return bgColor;
    }

    /** Body text. */
    public int getFontColor() {
        return fontColor;
    }

    /**
     * Returns the same value as getFontColor.
     */
    public int getTextColor() {
        return fontColor;
    }

    /** Menu and panel background. */
    public int getMenuBgColor() {
        return menuBgColor;
    }

    /**
     * Returns the same value as getMenuBgColor.
     */
    public int getPanelColor() {
        return menuBgColor;
    }

    /** Menu text and icons. */
    public int getMenuFontColor() {
        return menuFontColor;
    }

    /**
     * Returns the same value as getMenuFontColor.
     */
    public int getIconColor() {
        return menuFontColor;
    }

    /** Selected / highlighted items. */
    public int getSelFontColor() {
        return selFontColor;
    }

    /**
     * getAccentColor, getHighlightColor and getSelectedColor all return selFontColor.
     */
    public int getAccentColor() {
        return selFontColor;
    }

    public int getHighlightColor() {
        return selFontColor;
    }

    public int getSelectedColor() {
        return selFontColor;
    }

    /** Secondary text: the page's title/progress line, separators. */
    public int getSubFontColor() {
        return tipFontColor;
    }

    /**
     * getTitleColor and getLineColor return tipFontColor, like getSubFontColor.
     */
    public int getTitleColor() {
        return tipFontColor;
    }

    public int getLineColor() {
        return tipFontColor;
    }
}

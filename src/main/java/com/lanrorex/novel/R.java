package com.lanrorex.novel;

public final class R {

    public static final class anim {
        public static final int slide_bottom_in = 2130772050;
        public static final int slide_bottom_out = 2130772051;
        public static final int slide_left_in = 2130772052;
        public static final int slide_right_out = 2130772054;
        public static final int slide_top_in = 2130772055;
        public static final int slide_top_out = 2130772056;

        private anim() {
        }
    }

    public static final class attr {
        public static final int bg_color = 2130968699;
        public static final int civ_border_color = 2130968784;
        public static final int civ_border_overlay = 2130968785;
        public static final int civ_border_width = 2130968786;
        public static final int civ_circle_background_color = 2130968787;
        public static final int default_scale = 2130968920;
        public static final int dur_progress = 2130969064;
        public static final int fastScrollAutoHide = 2130969126;
        public static final int fastScrollAutoHideDelay = 2130969127;
        public static final int fastScrollEnableThumbInactiveColor = 2130969128;
        public static final int fastScrollPopupBackgroundSize = 2130969132;
        public static final int fastScrollPopupBgColor = 2130969133;
        public static final int fastScrollPopupPosition = 2130969134;
        public static final int fastScrollPopupTextColor = 2130969135;
        public static final int fastScrollPopupTextSize = 2130969136;
        public static final int fastScrollPopupTextVerticalAlignmentMode = 2130969137;
        public static final int fastScrollThumbColor = 2130969138;
        public static final int fastScrollThumbEnabled = 2130969139;
        public static final int fastScrollThumbInactiveColor = 2130969140;
        public static final int fastScrollTrackColor = 2130969141;
        public static final int font_color = 2130969193;
        public static final int max_progress = 2130969654;
        public static final int max_scale = 2130969655;
        public static final int min_scale = 2130969670;
        public static final int second_color = 2130969843;
        public static final int second_dur_progress = 2130969844;
        public static final int second_max_progress = 2130969845;
        public static final int speed = 2130969951;
        public static final int zoom_duration = 2130970363;

        private attr() {
        }
    }

    public static final class color {
        public static final int A5A8B3 = 2131099648;
        public static final int black = 2131099708;
        public static final int black0 = 2131099709;
        public static final int black6 = 2131099710;
        public static final int divider_common = 2131099796;
        public static final int divider_dash = 2131099797;
        public static final int divider_narrow = 2131099798;
        public static final int light_red = 2131099918;
        public static final int read_menu_bg = 2131100434;
        public static final int read_menu_text = 2131100447;
        public static final int read_module_selector = 2131100448;
        public static final int red2 = 2131100462;
        public static final int sel_local_color = 2131100491;
        public static final int selector_video = 2131100493;
        public static final int selector_video_down_tip = 2131100494;
        public static final int theme = 2131100507;
        public static final int transparent = 2131100510;
        public static final int white = 2131100701;
        public static final int widget_button_selected = 2131100702;
        public static final int read_bg_1 = 2131100422;
        public static final int read_bg_2 = 2131100423;
        public static final int read_bg_3 = 2131100424;
        public static final int read_bg_4 = 2131100425;
        public static final int read_bg_5 = 2131100426;
        public static final int read_bg_night = 2131100427;
        public static final int read_font_1 = 2131100428;
        public static final int read_font_2 = 2131100429;
        public static final int read_font_3 = 2131100430;
        public static final int read_font_4 = 2131100431;
        public static final int read_font_5 = 2131100432;
        public static final int read_font_night = 2131100433;
        public static final int read_menu_bg_1 = 2131100435;
        public static final int read_menu_bg_2 = 2131100436;
        public static final int read_menu_bg_3 = 2131100437;
        public static final int read_menu_bg_4 = 2131100438;
        public static final int read_menu_bg_5 = 2131100439;
        public static final int read_menu_bg_night = 2131100440;
        public static final int read_menu_font_1 = 2131100441;
        public static final int read_menu_font_2 = 2131100442;
        public static final int read_menu_font_3 = 2131100443;
        public static final int read_menu_font_4 = 2131100444;
        public static final int read_menu_font_5 = 2131100445;
        public static final int read_menu_font_night = 2131100446;
        public static final int read_sel_font_1 = 2131100449;
        public static final int read_sel_font_2 = 2131100450;
        public static final int read_sel_font_3 = 2131100451;
        public static final int read_sel_font_4 = 2131100452;
        public static final int read_sel_font_5 = 2131100453;
        public static final int read_sel_font_night = 2131100454;
        public static final int read_tip_font_1 = 2131100455;
        public static final int read_tip_font_2 = 2131100456;
        public static final int read_tip_font_3 = 2131100457;
        public static final int read_tip_font_4 = 2131100458;
        public static final int read_tip_font_5 = 2131100459;
        public static final int read_tip_font_night = 2131100460;

        private color() {
        }
    }

    public static final class drawable {
        public static final int add_book_shelf = 2131230837;
        public static final int bg_bom_popup = 2131230880;
        public static final int bg_novel_tag = 2131230887;
        public static final int ic_add = 2131231084;
        public static final int ic_folder = 2131231099;
        public static final int ic_folder_open = 2131231100;
        public static final int ic_refresh_white_24dp = 2131231111;
        public static final int ic_stop_black_24dp = 2131231112;
        public static final int icon_book_empty = 2131231115;
        public static final int indicator_bg = 2131231119;
        public static final int read_font_select = 2131231450;
        public static final int seekbar_bg = 2131231581;
        public static final int seekbar_thumb = 2131231583;
        public static final int selector_btn_read_setting = 2131231584;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adjacent = 2131296338;
        public static final int center = 2131296514;
        public static final int fontStyle = 2131296917;
        public static final int font_metrics = 2131296918;
        public static final int item = 2131296978;
        public static final int ll_back = 2131297763;
        public static final int readSettingLLMenu = 2131298000;
        public static final int text_bounds = 2131298502;
        public static final int tvTitle = 2131299067;
        public static final int mCbBrightnessAuto = 2131297834;
        public static final int mIvBrightnessMinus = 2131297835;
        public static final int mIvBrightnessPlus = 2131297836;
        public static final int mRbCover = 2131297837;
        public static final int mRbNone = 2131297838;
        public static final int mRbScroll = 2131297839;
        public static final int mRbSimulation = 2131297840;
        public static final int mRbSlide = 2131297841;
        public static final int mRgPageMode = 2131297842;
        public static final int mRvBg = 2131297843;
        public static final int mSbBrightness = 2131297844;
        public static final int mTvFont = 2131297845;
        public static final int mTvFontDefault = 2131297846;
        public static final int mTvFontMinus = 2131297847;
        public static final int mTvFontPlus = 2131297848;
        public static final int readPage = 2131297998;
        public static final int readTheme = 2131298001;
        public static final int read_bg_view = 2131298003;
        public static final int iv_tag = 2131297034;
        public static final int line = 2131297747;
        public static final int tv_change = 2131299087;
        public static final int tv_retry = 2131299149;
        public static final int tv_tip = 2131299173;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_read_bg = 2131493149;
        public static final int popup_read_setting = 2131493453;
        public static final int popup_retry_book = 2131493454;
        public static final int read_chapter_item = 2131493466;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int add_shelf = 2131689472;
        public static final int add_shelf_un = 2131689473;
        public static final int ic_brightness_minus = 2131689523;
        public static final int ic_brightness_plus = 2131689524;
        public static final int ic_checked = 2131689529;
        public static final int ic_item_category_activated = 2131689530;
        public static final int ic_item_category_download = 2131689531;
        public static final int ic_item_category_normal = 2131689532;
        public static final int ic_read_menu_category = 2131689547;
        public static final int ic_read_menu_change = 2131689548;
        public static final int ic_read_menu_font = 2131689549;
        public static final int ic_read_menu_morning = 2131689550;
        public static final int ic_read_menu_night = 2131689551;
        public static final int ic_txt = 2131689552;
        public static final int icon_bookmark = 2131689553;
        public static final int icon_btn_collapse = 2131689554;
        public static final int icon_btn_expand = 2131689555;
        public static final int read_icon_add_src_img = 2131689620;
        public static final int read_icon_batch = 2131689621;
        public static final int read_icon_book_share = 2131689622;
        public static final int read_icon_brightness_left = 2131689623;
        public static final int read_icon_brightness_right = 2131689624;
        public static final int read_icon_chapter_previous = 2131689625;
        public static final int read_icon_more = 2131689626;
        public static final int read_icon_protect = 2131689627;
        public static final int read_icon_reduce_src_img = 2131689628;
        public static final int read_icon_shelf = 2131689629;
        public static final int read_icon_sort_ascend = 2131689630;
        public static final int read_icon_sort_descend = 2131689631;
        public static final int read_icon_voice_next = 2131689632;
        public static final int read_icon_voice_open = 2131689633;
        public static final int read_icon_voice_pause = 2131689634;
        public static final int read_icon_voice_play = 2131689635;
        public static final int read_icon_voice_previous = 2131689636;
        public static final int recommend_book_close_day = 2131689637;
        public static final int seekbar_thumb_normal = 2131689640;
        public static final int seekbar_thumb_selected = 2131689641;
        public static final int y4_ico_time_off = 2131689655;
        public static final int y4_ico_time_on = 2131689656;
        public static final int y4_ico_voice_close = 2131689657;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int book_local = 2131886155;
        public static final int chapter_next = 2131886180;
        public static final int chapter_pre = 2131886181;
        public static final int close_video = 2131886188;
        public static final int content_error = 2131886198;
        public static final int down_all_chapter = 2131886397;
        public static final int font_style = 2131886418;
        public static final int imported = 2131886432;
        public static final int mind = 2131886521;
        public static final int novel = 2131886608;
        public static final int off_time = 2131886611;
        public static final int read_category = 2131886643;
        public static final int read_change = 2131886644;
        public static final int read_comment = 2131886645;
        public static final int read_cover = 2131886646;
        public static final int read_eye = 2131886647;
        public static final int read_light = 2131886648;
        public static final int read_none = 2131886651;
        public static final int read_page = 2131886652;
        public static final int read_pro = 2131886653;
        public static final int read_scoll = 2131886655;
        public static final int read_setting = 2131886656;
        public static final int read_simulation = 2131886657;
        public static final int read_slide = 2131886658;
        public static final int read_sys = 2131886659;
        public static final int read_theme = 2131886660;
        public static final int system = 2131886871;
        public static final int text_all = 2131886872;
        public static final int up = 2131887240;
        public static final int video_content = 2131887253;
        public static final int video_down = 2131887257;
        public static final int video_man = 2131887259;
        public static final int video_pro = 2131887260;
        public static final int video_sort = 2131887264;
        public static final int video_speed = 2131887265;
        public static final int video_tip = 2131887267;
        public static final int video_woman = 2131887268;
        public static final int mode_morning = 2131886530;
        public static final int mode_night = 2131886531;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951624;
        public static final int AppTheme_TextAppearance = 2131951625;
        public static final int AppTheme_TextAppearance_Read = 2131951626;
        public static final int AppTheme_TextAppearance_Read_BottomMenu = 2131951627;
        public static final int AppTheme_TextAppearance_Read_BottomMenu_Button = 2131951628;
        public static final int CommonDialog = 2131951899;
        public static final int NoCheckBox = 2131951934;
        public static final int NoRadioButton = 2131951935;
        public static final int ReadSettingDialog = 2131951951;
        public static final int TabLayoutStyle = 2131952019;
        public static final int TabText = 2131952020;
        public static final int anim_slide_bottom_in_out = 2131952715;
        public static final int anim_slide_left_in_right_out = 2131952716;
        public static final int eye_style = 2131952743;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FastScrollRecyclerView;
        public static final int FastScrollRecyclerView_fastScrollAutoHide = 0;
        public static final int FastScrollRecyclerView_fastScrollAutoHideDelay = 1;
        public static final int FastScrollRecyclerView_fastScrollEnableThumbInactiveColor = 2;
        public static final int FastScrollRecyclerView_fastScrollPopupBackgroundSize = 3;
        public static final int FastScrollRecyclerView_fastScrollPopupBgColor = 4;
        public static final int FastScrollRecyclerView_fastScrollPopupPosition = 5;
        public static final int FastScrollRecyclerView_fastScrollPopupTextColor = 6;
        public static final int FastScrollRecyclerView_fastScrollPopupTextSize = 7;
        public static final int FastScrollRecyclerView_fastScrollPopupTextVerticalAlignmentMode = 8;
        public static final int FastScrollRecyclerView_fastScrollThumbColor = 9;
        public static final int FastScrollRecyclerView_fastScrollThumbEnabled = 10;
        public static final int FastScrollRecyclerView_fastScrollThumbInactiveColor = 11;
        public static final int FastScrollRecyclerView_fastScrollTrackColor = 12;
        public static final int[] FixDragLayout;
        public static final int FixDragLayout_android_orientation = 0;
        public static final int[] QCircleImageView;
        public static final int QCircleImageView_civ_border_color = 0;
        public static final int QCircleImageView_civ_border_overlay = 1;
        public static final int QCircleImageView_civ_border_width = 2;
        public static final int QCircleImageView_civ_circle_background_color = 3;
        public static final int[] RefreshProgressBar;
        public static final int RefreshProgressBar_bg_color = 0;
        public static final int RefreshProgressBar_dur_progress = 1;
        public static final int RefreshProgressBar_font_color = 2;
        public static final int RefreshProgressBar_max_progress = 3;
        public static final int RefreshProgressBar_second_color = 4;
        public static final int RefreshProgressBar_second_dur_progress = 5;
        public static final int RefreshProgressBar_second_max_progress = 6;
        public static final int RefreshProgressBar_speed = 7;
        public static final int[] ZoomRecyclerView;
        public static final int ZoomRecyclerView_default_scale = 0;
        public static final int ZoomRecyclerView_max_scale = 1;
        public static final int ZoomRecyclerView_min_scale = 2;
        public static final int ZoomRecyclerView_zoom_duration = 3;

        static {
            int[] iArr = new int[13];
            iArr[0] = R.attr.fastScrollAutoHide;
            iArr[1] = R.attr.fastScrollAutoHideDelay;
            iArr[2] = R.attr.fastScrollEnableThumbInactiveColor;
            iArr[3] = R.attr.fastScrollPopupBackgroundSize;
            iArr[4] = R.attr.fastScrollPopupBgColor;
            iArr[5] = R.attr.fastScrollPopupPosition;
            iArr[6] = R.attr.fastScrollPopupTextColor;
            iArr[7] = R.attr.fastScrollPopupTextSize;
            iArr[8] = R.attr.fastScrollPopupTextVerticalAlignmentMode;
            iArr[9] = R.attr.fastScrollThumbColor;
            iArr[10] = R.attr.fastScrollThumbEnabled;
            iArr[11] = R.attr.fastScrollThumbInactiveColor;
            iArr[12] = R.attr.fastScrollTrackColor;
            FastScrollRecyclerView = iArr;
            FixDragLayout = new int[]{16842948};
            QCircleImageView = new int[]{R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color};
            RefreshProgressBar = new int[]{R.attr.bg_color, R.attr.dur_progress, R.attr.font_color, R.attr.max_progress, R.attr.second_color, R.attr.second_dur_progress, R.attr.second_max_progress, R.attr.speed};
            ZoomRecyclerView = new int[]{R.attr.default_scale, R.attr.max_scale, R.attr.min_scale, R.attr.zoom_duration};
        }

        private styleable() {
        }
    }
}

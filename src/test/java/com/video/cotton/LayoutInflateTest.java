package com.video.cotton;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Inflates, under the app theme, every layout whose views are framework, AndroidX, Material or served-library ones. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {
    // The other layouts use ShapeView, TitleBar, BRV, StateLayout, KDTabLayout or the app's own views; they join
    // this list as those classes come into the build.
    private static final String[] LAYOUTS = {
            "activity_comic_search", "activity_feedback", "activity_first", "activity_game_web",
            "activity_player_short", "activity_privacy", "activity_read_comic", "activity_record", "activity_share",
            "chapter_popup", "chapter_popup_item", "classify_item", "classify_type_item", "comic_content_item",
            "comic_item", "dkplayer_layout_float_controller", "dkplayer_layout_prepare_view",
            "dkplayer_layout_standard_controller", "dm_comment_item", "draw_ad_item_view", "file_txt_item",
            "fragment_comment", "fragment_mind", "fragment_system", "game_item", "home_banner", "home_common",
            "home_hot", "home_hot_item", "home_item", "home_like_item", "home_tag", "home_title_item",
            "item_comic_record", "item_comment", "item_down", "item_history", "item_hot", "item_hot_child",
            "item_init_ad", "item_mine_record", "item_msg", "item_msg_left", "item_msg_right", "item_parse",
            "item_recommend", "item_tip", "item_video_group", "item_welfare", "layout_ad_control_view", "live_item",
            "look_ad_item", "msv_layout_empty_view", "msv_layout_error_view", "msv_layout_loading_view",
            "ng_banner_item", "ng_grid_item", "ng_land_item", "notice_item", "novel_ad_item", "novel_item",
            "novel_search_content_item", "novel_title_item", "popup_cast", "popup_change_password",
            "popup_email_binding", "popup_privacy", "popup_read_setting", "popup_retry_book", "popup_send_dm",
            "popup_settting", "popup_share", "popup_skip_pt", "popup_source", "popup_speed", "popup_update",
            "popup_withdraw", "rank_item", "read_chapter_item", "remote_views", "search_history_item",
            "search_history_title_item", "search_recommend_item", "search_title_item", "series_popup",
            "series_right_popup", "source_chapter_item", "source_item", "topic_details_item", "tp_device_item"
    };

    @Test
    public void layoutsInflate() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.czwhhg.apv.R.style.Theme_Cotton);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        for (String name : LAYOUTS) {
            int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            assertTrue(name, id != 0);
            View view = inflater.inflate(id, parent, false);
            assertNotNull(name, view);
        }
    }
}

/*
 * Maps this module's layout resource ids to the binding classes that wrap their inflated views,
 * and answers the reverse questions the data binding library asks: which layout a root tag string
 * names, and which variable name a numeric binding id stands for. A layout id is first turned into
 * a dense local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that
 * number and checks the root view's tag before constructing the matching BindingImpl. getLayoutId
 * and convertBrIdToString read two tables kept in nested holder classes. collectDependencies lists
 * the mappers of other modules, so layouts this class does not own can be resolved elsewhere.
 */
package com.video.cotton;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.video.cotton.databinding.ActivityAboutBindingImpl;
import com.video.cotton.databinding.ActivityAccountRecordBindingImpl;
import com.video.cotton.databinding.ActivityChangePasswordBindingImpl;
import com.video.cotton.databinding.ActivityClassifyBindingImpl;
import com.video.cotton.databinding.ActivityCollectBindingImpl;
import com.video.cotton.databinding.ActivityComicDetailsBindingImpl;
import com.video.cotton.databinding.ActivityComicListBindingImpl;
import com.video.cotton.databinding.ActivityComicSearchBindingImpl;
import com.video.cotton.databinding.ActivityContactBindingImpl;
import com.video.cotton.databinding.ActivityDisclaimerBindingImpl;
import com.video.cotton.databinding.ActivityDownBindingImpl;
import com.video.cotton.databinding.ActivityFeedbackBindingImpl;
import com.video.cotton.databinding.ActivityFirstBindingImpl;
import com.video.cotton.databinding.ActivityFullBindingImpl;
import com.video.cotton.databinding.ActivityGameBindingImpl;
import com.video.cotton.databinding.ActivityGameWebBindingImpl;
import com.video.cotton.databinding.ActivityInviteListBindingImpl;
import com.video.cotton.databinding.ActivityLiuyanBindingImpl;
import com.video.cotton.databinding.ActivityLiveBindingImpl;
import com.video.cotton.databinding.ActivityLocalBindingImpl;
import com.video.cotton.databinding.ActivityLoginBindingImpl;
import com.video.cotton.databinding.ActivityLoginRegisterBindingImpl;
import com.video.cotton.databinding.ActivityMainBindingImpl;
import com.video.cotton.databinding.ActivityMoreBindingImpl;
import com.video.cotton.databinding.ActivityNoticeBindingImpl;
import com.video.cotton.databinding.ActivityNovelBindingImpl;
import com.video.cotton.databinding.ActivityNovelDetailBindingImpl;
import com.video.cotton.databinding.ActivityNovelListBindingImpl;
import com.video.cotton.databinding.ActivityNovelReadBindingImpl;
import com.video.cotton.databinding.ActivityPersonBindingImpl;
import com.video.cotton.databinding.ActivityPlayBindingImpl;
import com.video.cotton.databinding.ActivityPlayerShortBindingImpl;
import com.video.cotton.databinding.ActivityPrivacyBindingImpl;
import com.video.cotton.databinding.ActivityRankBindingImpl;
import com.video.cotton.databinding.ActivityReadComicBindingImpl;
import com.video.cotton.databinding.ActivityRecordBindingImpl;
import com.video.cotton.databinding.ActivityRegisterBindingImpl;
import com.video.cotton.databinding.ActivityRichTextBindingImpl;
import com.video.cotton.databinding.ActivitySearchBindingImpl;
import com.video.cotton.databinding.ActivitySearchBookBindingImpl;
import com.video.cotton.databinding.ActivityShareBindingImpl;
import com.video.cotton.databinding.ActivityShortBindingImpl;
import com.video.cotton.databinding.ActivityTopicDetailsBindingImpl;
import com.video.cotton.databinding.ActivityWelfaresBindingImpl;
import com.video.cotton.databinding.ActivityWithdrawRecordBindingImpl;
import com.video.cotton.databinding.BannerHomeBindingImpl;
import com.video.cotton.databinding.ChangeSourcePopupBindingImpl;
import com.video.cotton.databinding.ChapterItemBindingImpl;
import com.video.cotton.databinding.ChapterPopupBindingImpl;
import com.video.cotton.databinding.ChapterPopupItemBindingImpl;
import com.video.cotton.databinding.ClassifyItemBindingImpl;
import com.video.cotton.databinding.ClassifyTypeItemBindingImpl;
import com.video.cotton.databinding.ComicContentItemBindingImpl;
import com.video.cotton.databinding.ComicItemBindingImpl;
import com.video.cotton.databinding.DetailsHeaderBindingImpl;
import com.video.cotton.databinding.DmColorItemBindingImpl;
import com.video.cotton.databinding.DmCommentItemBindingImpl;
import com.video.cotton.databinding.DnsPopupBindingImpl;
import com.video.cotton.databinding.DownPopupBindingImpl;
import com.video.cotton.databinding.DrawAdItemViewBindingImpl;
import com.video.cotton.databinding.FileTxtItemBindingImpl;
import com.video.cotton.databinding.FragmentComicBindingImpl;
import com.video.cotton.databinding.FragmentCommentBindingImpl;
import com.video.cotton.databinding.FragmentDetailsBindingImpl;
import com.video.cotton.databinding.FragmentFindBindingImpl;
import com.video.cotton.databinding.FragmentGameBindingImpl;
import com.video.cotton.databinding.FragmentHomeBindingImpl;
import com.video.cotton.databinding.FragmentHomeChildBindingImpl;
import com.video.cotton.databinding.FragmentInviteListBindingImpl;
import com.video.cotton.databinding.FragmentLiveBindingImpl;
import com.video.cotton.databinding.FragmentMindBindingImpl;
import com.video.cotton.databinding.FragmentMineBindingImpl;
import com.video.cotton.databinding.FragmentNewShareBindingImpl;
import com.video.cotton.databinding.FragmentNovelBindingImpl;
import com.video.cotton.databinding.FragmentRankBindingImpl;
import com.video.cotton.databinding.FragmentShareBindingImpl;
import com.video.cotton.databinding.FragmentShortBindingImpl;
import com.video.cotton.databinding.FragmentSystemBindingImpl;
import com.video.cotton.databinding.FragmentTopicBindingImpl;
import com.video.cotton.databinding.GameItemBindingImpl;
import com.video.cotton.databinding.HomeBannerBindingImpl;
import com.video.cotton.databinding.HomeCommonBindingImpl;
import com.video.cotton.databinding.HomeHotBindingImpl;
import com.video.cotton.databinding.HomeHotItemBindingImpl;
import com.video.cotton.databinding.HomeItemBindingImpl;
import com.video.cotton.databinding.HomeLikeItemBindingImpl;
import com.video.cotton.databinding.HomeTagBindingImpl;
import com.video.cotton.databinding.HomeTitleItemBindingImpl;
import com.video.cotton.databinding.InviteItemBindingImpl;
import com.video.cotton.databinding.ItemAccountRecordBindingImpl;
import com.video.cotton.databinding.ItemAvatarBindingImpl;
import com.video.cotton.databinding.ItemCollectBindingImpl;
import com.video.cotton.databinding.ItemComicRecordBindingImpl;
import com.video.cotton.databinding.ItemCommentBindingImpl;
import com.video.cotton.databinding.ItemContentBindingImpl;
import com.video.cotton.databinding.ItemDownBindingImpl;
import com.video.cotton.databinding.ItemHistoryBindingImpl;
import com.video.cotton.databinding.ItemHistoryChildBindingImpl;
import com.video.cotton.databinding.ItemHotBindingImpl;
import com.video.cotton.databinding.ItemHotChildBindingImpl;
import com.video.cotton.databinding.ItemInitAdBindingImpl;
import com.video.cotton.databinding.ItemMineRecordBindingImpl;
import com.video.cotton.databinding.ItemMsgBindingImpl;
import com.video.cotton.databinding.ItemMsgLeftBindingImpl;
import com.video.cotton.databinding.ItemMsgRightBindingImpl;
import com.video.cotton.databinding.ItemParseBindingImpl;
import com.video.cotton.databinding.ItemRecommendBindingImpl;
import com.video.cotton.databinding.ItemRecordBindingImpl;
import com.video.cotton.databinding.ItemSeriesBindingImpl;
import com.video.cotton.databinding.ItemSeriesPopupBindingImpl;
import com.video.cotton.databinding.ItemSeriesRightPopupBindingImpl;
import com.video.cotton.databinding.ItemSourceBindingImpl;
import com.video.cotton.databinding.ItemSourceTabBindingImpl;
import com.video.cotton.databinding.ItemTipBindingImpl;
import com.video.cotton.databinding.ItemVideoGroupBindingImpl;
import com.video.cotton.databinding.ItemWelfareBindingImpl;
import com.video.cotton.databinding.ItemWithdrawRecordBindingImpl;
import com.video.cotton.databinding.LayoutAdControlViewBindingImpl;
import com.video.cotton.databinding.LiveItemBindingImpl;
import com.video.cotton.databinding.LookAdItemBindingImpl;
import com.video.cotton.databinding.NgBannerItemBindingImpl;
import com.video.cotton.databinding.NgGridItemBindingImpl;
import com.video.cotton.databinding.NgLandItemBindingImpl;
import com.video.cotton.databinding.NoticeItemBindingImpl;
import com.video.cotton.databinding.NovelAdItemBindingImpl;
import com.video.cotton.databinding.NovelChapterItemBindingImpl;
import com.video.cotton.databinding.NovelItemBindingImpl;
import com.video.cotton.databinding.NovelSearchContentItemBindingImpl;
import com.video.cotton.databinding.NovelTitleItemBindingImpl;
import com.video.cotton.databinding.PopupAdTipBindingImpl;
import com.video.cotton.databinding.PopupAvatarBindingImpl;
import com.video.cotton.databinding.PopupChangeNovelBindingImpl;
import com.video.cotton.databinding.PopupEditCommentBindingImpl;
import com.video.cotton.databinding.PopupExchangeBindingImpl;
import com.video.cotton.databinding.PopupExitBindingImpl;
import com.video.cotton.databinding.PopupIntroBindingImpl;
import com.video.cotton.databinding.PopupInvitationBindingImpl;
import com.video.cotton.databinding.PopupNoticeBindingImpl;
import com.video.cotton.databinding.PopupSendDmBindingImpl;
import com.video.cotton.databinding.PopupSourceBindingImpl;
import com.video.cotton.databinding.PopupUpdateBindingImpl;
import com.video.cotton.databinding.PopupWithdrawBindingImpl;
import com.video.cotton.databinding.PopupWithdrawDetailBindingImpl;
import com.video.cotton.databinding.QuestionItemBindingImpl;
import com.video.cotton.databinding.RankItemBindingImpl;
import com.video.cotton.databinding.RecordUserItemBindingImpl;
import com.video.cotton.databinding.SearchHistoryItemBindingImpl;
import com.video.cotton.databinding.SearchHistoryTitleItemBindingImpl;
import com.video.cotton.databinding.SearchRecommendItemBindingImpl;
import com.video.cotton.databinding.SearchTitleItemBindingImpl;
import com.video.cotton.databinding.SeriesPopupBindingImpl;
import com.video.cotton.databinding.SeriesRightPopupBindingImpl;
import com.video.cotton.databinding.SourceChapterItemBindingImpl;
import com.video.cotton.databinding.SourceItemBindingImpl;
import com.video.cotton.databinding.TopicDetailsItemBindingImpl;
import com.video.cotton.databinding.TopicItemBindingImpl;
import com.video.cotton.databinding.UserGirdItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps four tables in step for each of its 157 layouts: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder whose tag literal matches, and an
 * entry in InnerLayoutIdLookup. Adding or renaming a layout means touching all four. A missing
 * lookup entry or case makes getDataBinder return null for that layout. A mistyped tag literal
 * makes it throw. A missing InnerLayoutIdLookup entry makes getLayoutId return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so
   * getDataBinder treats any result above 0 as a known layout. A constant of 0 could not be told
   * apart from a miss.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Numbers rise by one in the alphabetical order of the layout file names, so the set is dense
   * from 1 to 157. Inserting a layout in the middle shifts every later value, which is harmless
   * because these private constants are only read inside this class.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTRECORD = 2;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 3;

  private static final int LAYOUT_ACTIVITYCLASSIFY = 4;

  private static final int LAYOUT_ACTIVITYCOLLECT = 5;

  private static final int LAYOUT_ACTIVITYCOMICDETAILS = 6;

  private static final int LAYOUT_ACTIVITYCOMICLIST = 7;

  private static final int LAYOUT_ACTIVITYCOMICSEARCH = 8;

  private static final int LAYOUT_ACTIVITYCONTACT = 9;

  private static final int LAYOUT_ACTIVITYDISCLAIMER = 10;

  private static final int LAYOUT_ACTIVITYDOWN = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFIRST = 13;

  private static final int LAYOUT_ACTIVITYFULL = 14;

  private static final int LAYOUT_ACTIVITYGAME = 15;

  private static final int LAYOUT_ACTIVITYGAMEWEB = 16;

  private static final int LAYOUT_ACTIVITYINVITELIST = 17;

  private static final int LAYOUT_ACTIVITYLIUYAN = 18;

  private static final int LAYOUT_ACTIVITYLIVE = 19;

  private static final int LAYOUT_ACTIVITYLOCAL = 20;

  private static final int LAYOUT_ACTIVITYLOGIN = 21;

  private static final int LAYOUT_ACTIVITYLOGINREGISTER = 22;

  private static final int LAYOUT_ACTIVITYMAIN = 23;

  private static final int LAYOUT_ACTIVITYMORE = 24;

  private static final int LAYOUT_ACTIVITYNOTICE = 25;

  private static final int LAYOUT_ACTIVITYNOVEL = 26;

  private static final int LAYOUT_ACTIVITYNOVELDETAIL = 27;

  private static final int LAYOUT_ACTIVITYNOVELLIST = 28;

  private static final int LAYOUT_ACTIVITYNOVELREAD = 29;

  private static final int LAYOUT_ACTIVITYPERSON = 30;

  private static final int LAYOUT_ACTIVITYPLAY = 31;

  private static final int LAYOUT_ACTIVITYPLAYERSHORT = 32;

  private static final int LAYOUT_ACTIVITYPRIVACY = 33;

  private static final int LAYOUT_ACTIVITYRANK = 34;

  private static final int LAYOUT_ACTIVITYREADCOMIC = 35;

  private static final int LAYOUT_ACTIVITYRECORD = 36;

  private static final int LAYOUT_ACTIVITYREGISTER = 37;

  private static final int LAYOUT_ACTIVITYRICHTEXT = 38;

  private static final int LAYOUT_ACTIVITYSEARCH = 39;

  private static final int LAYOUT_ACTIVITYSEARCHBOOK = 40;

  private static final int LAYOUT_ACTIVITYSHARE = 41;

  private static final int LAYOUT_ACTIVITYSHORT = 42;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 43;

  private static final int LAYOUT_ACTIVITYWELFARES = 44;

  /**
   * 45 is the last layout whose name starts with activity_. The activity layouts thus hold 1 to
   * 45, and every one of them is reached through the same switch as the item and popup layouts.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWRECORD = 45;

  /**
   * From 46 onward the names no longer start with activity_. The numbering continues without a
   * gap, since nothing in the code groups layouts by kind.
   */
  private static final int LAYOUT_BANNERHOME = 46;

  private static final int LAYOUT_CHANGESOURCEPOPUP = 47;

  private static final int LAYOUT_CHAPTERITEM = 48;

  private static final int LAYOUT_CHAPTERPOPUP = 49;

  private static final int LAYOUT_CHAPTERPOPUPITEM = 50;

  private static final int LAYOUT_CLASSIFYITEM = 51;

  private static final int LAYOUT_CLASSIFYTYPEITEM = 52;

  private static final int LAYOUT_COMICCONTENTITEM = 53;

  private static final int LAYOUT_COMICITEM = 54;

  private static final int LAYOUT_DETAILSHEADER = 55;

  private static final int LAYOUT_DMCOLORITEM = 56;

  private static final int LAYOUT_DMCOMMENTITEM = 57;

  private static final int LAYOUT_DNSPOPUP = 58;

  private static final int LAYOUT_DOWNPOPUP = 59;

  private static final int LAYOUT_DRAWADITEMVIEW = 60;

  private static final int LAYOUT_FILETXTITEM = 61;

  /**
   * Fragment layouts occupy 62 to 79. Like the others, they are found purely by number in the
   * switch, so these block boundaries carry no meaning to the code.
   */
  private static final int LAYOUT_FRAGMENTCOMIC = 62;

  private static final int LAYOUT_FRAGMENTCOMMENT = 63;

  private static final int LAYOUT_FRAGMENTDETAILS = 64;

  private static final int LAYOUT_FRAGMENTFIND = 65;

  private static final int LAYOUT_FRAGMENTGAME = 66;

  private static final int LAYOUT_FRAGMENTHOME = 67;

  private static final int LAYOUT_FRAGMENTHOMECHILD = 68;

  private static final int LAYOUT_FRAGMENTINVITELIST = 69;

  private static final int LAYOUT_FRAGMENTLIVE = 70;

  private static final int LAYOUT_FRAGMENTMIND = 71;

  private static final int LAYOUT_FRAGMENTMINE = 72;

  private static final int LAYOUT_FRAGMENTNEWSHARE = 73;

  private static final int LAYOUT_FRAGMENTNOVEL = 74;

  private static final int LAYOUT_FRAGMENTRANK = 75;

  private static final int LAYOUT_FRAGMENTSHARE = 76;

  private static final int LAYOUT_FRAGMENTSHORT = 77;

  private static final int LAYOUT_FRAGMENTSYSTEM = 78;

  private static final int LAYOUT_FRAGMENTTOPIC = 79;

  private static final int LAYOUT_GAMEITEM = 80;

  private static final int LAYOUT_HOMEBANNER = 81;

  private static final int LAYOUT_HOMECOMMON = 82;

  private static final int LAYOUT_HOMEHOT = 83;

  private static final int LAYOUT_HOMEHOTITEM = 84;

  private static final int LAYOUT_HOMEITEM = 85;

  private static final int LAYOUT_HOMELIKEITEM = 86;

  private static final int LAYOUT_HOMETAG = 87;

  private static final int LAYOUT_HOMETITLEITEM = 88;

  private static final int LAYOUT_INVITEITEM = 89;

  private static final int LAYOUT_ITEMACCOUNTRECORD = 90;

  private static final int LAYOUT_ITEMAVATAR = 91;

  private static final int LAYOUT_ITEMCOLLECT = 92;

  private static final int LAYOUT_ITEMCOMICRECORD = 93;

  private static final int LAYOUT_ITEMCOMMENT = 94;

  private static final int LAYOUT_ITEMCONTENT = 95;

  private static final int LAYOUT_ITEMDOWN = 96;

  private static final int LAYOUT_ITEMHISTORY = 97;

  private static final int LAYOUT_ITEMHISTORYCHILD = 98;

  private static final int LAYOUT_ITEMHOT = 99;

  private static final int LAYOUT_ITEMHOTCHILD = 100;

  private static final int LAYOUT_ITEMINITAD = 101;

  private static final int LAYOUT_ITEMMINERECORD = 102;

  private static final int LAYOUT_ITEMMSG = 103;

  private static final int LAYOUT_ITEMMSGLEFT = 104;

  private static final int LAYOUT_ITEMMSGRIGHT = 105;

  private static final int LAYOUT_ITEMPARSE = 106;

  private static final int LAYOUT_ITEMRECOMMEND = 107;

  private static final int LAYOUT_ITEMRECORD = 108;

  private static final int LAYOUT_ITEMSERIES = 109;

  private static final int LAYOUT_ITEMSERIESPOPUP = 110;

  private static final int LAYOUT_ITEMSERIESRIGHTPOPUP = 111;

  private static final int LAYOUT_ITEMSOURCE = 112;

  private static final int LAYOUT_ITEMSOURCETAB = 113;

  private static final int LAYOUT_ITEMTIP = 114;

  private static final int LAYOUT_ITEMVIDEOGROUP = 115;

  private static final int LAYOUT_ITEMWELFARE = 116;

  private static final int LAYOUT_ITEMWITHDRAWRECORD = 117;

  /**
   * The file name layout_ad_control_view itself starts with layout_. That is why its tag reads
   * layout/layout_ad_control_view_0, with the word doubled, and the case must compare against that
   * exact string.
   */
  private static final int LAYOUT_LAYOUTADCONTROLVIEW = 118;

  private static final int LAYOUT_LIVEITEM = 119;

  private static final int LAYOUT_LOOKADITEM = 120;

  private static final int LAYOUT_NGBANNERITEM = 121;

  private static final int LAYOUT_NGGRIDITEM = 122;

  private static final int LAYOUT_NGLANDITEM = 123;

  private static final int LAYOUT_NOTICEITEM = 124;

  private static final int LAYOUT_NOVELADITEM = 125;

  private static final int LAYOUT_NOVELCHAPTERITEM = 126;

  private static final int LAYOUT_NOVELITEM = 127;

  private static final int LAYOUT_NOVELSEARCHCONTENTITEM = 128;

  private static final int LAYOUT_NOVELTITLEITEM = 129;

  private static final int LAYOUT_POPUPADTIP = 130;

  private static final int LAYOUT_POPUPAVATAR = 131;

  private static final int LAYOUT_POPUPCHANGENOVEL = 132;

  private static final int LAYOUT_POPUPEDITCOMMENT = 133;

  private static final int LAYOUT_POPUPEXCHANGE = 134;

  private static final int LAYOUT_POPUPEXIT = 135;

  private static final int LAYOUT_POPUPINTRO = 136;

  private static final int LAYOUT_POPUPINVITATION = 137;

  private static final int LAYOUT_POPUPNOTICE = 138;

  private static final int LAYOUT_POPUPSENDDM = 139;

  private static final int LAYOUT_POPUPSOURCE = 140;

  private static final int LAYOUT_POPUPUPDATE = 141;

  private static final int LAYOUT_POPUPWITHDRAW = 142;

  private static final int LAYOUT_POPUPWITHDRAWDETAIL = 143;

  private static final int LAYOUT_QUESTIONITEM = 144;

  private static final int LAYOUT_RANKITEM = 145;

  private static final int LAYOUT_RECORDUSERITEM = 146;

  private static final int LAYOUT_SEARCHHISTORYITEM = 147;

  private static final int LAYOUT_SEARCHHISTORYTITLEITEM = 148;

  private static final int LAYOUT_SEARCHRECOMMENDITEM = 149;

  private static final int LAYOUT_SEARCHTITLEITEM = 150;

  private static final int LAYOUT_SERIESPOPUP = 151;

  private static final int LAYOUT_SERIESRIGHTPOPUP = 152;

  private static final int LAYOUT_SOURCECHAPTERITEM = 153;

  private static final int LAYOUT_SOURCEITEM = 154;

  private static final int LAYOUT_TOPICDETAILSITEM = 155;

  private static final int LAYOUT_TOPICITEM = 156;

  /**
   * 157 is both the highest local number and the count of layouts. INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup are created with that same size, so they are large enough for every entry
   * from the start.
   */
  private static final int LAYOUT_USERGIRDITEM = 157;

  /**
   * Translates an R.layout resource id, a large arbitrary int, into the small local number the
   * switch in getDataBinder uses. It is filled once, in the static block below, when this class is
   * initialised, and is only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(157);

  static {
    // Each put pairs one resource id with its local number. For example, a later lookup of
    // R.layout.activity_about yields 1, and a lookup of an id that was never put here yields 0.
    // Putting the same key twice would keep only the last value, so each resource id appears once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_record, LAYOUT_ACTIVITYACCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_classify, LAYOUT_ACTIVITYCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_details, LAYOUT_ACTIVITYCOMICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_list, LAYOUT_ACTIVITYCOMICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comic_search, LAYOUT_ACTIVITYCOMICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact, LAYOUT_ACTIVITYCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclaimer, LAYOUT_ACTIVITYDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_down, LAYOUT_ACTIVITYDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full, LAYOUT_ACTIVITYFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_web, LAYOUT_ACTIVITYGAMEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_list, LAYOUT_ACTIVITYINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_liuyan, LAYOUT_ACTIVITYLIUYAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_local, LAYOUT_ACTIVITYLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_register, LAYOUT_ACTIVITYLOGINREGISTER);
    // A lookup of R.layout.activity_main yields 23. That selects the LAYOUT_ACTIVITYMAIN case and
    // its check for the tag layout/activity_main_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel, LAYOUT_ACTIVITYNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_detail, LAYOUT_ACTIVITYNOVELDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_list, LAYOUT_ACTIVITYNOVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_novel_read, LAYOUT_ACTIVITYNOVELREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play, LAYOUT_ACTIVITYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_short, LAYOUT_ACTIVITYPLAYERSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_comic, LAYOUT_ACTIVITYREADCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rich_text, LAYOUT_ACTIVITYRICHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_book, LAYOUT_ACTIVITYSEARCHBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_short, LAYOUT_ACTIVITYSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topic_details, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welfares, LAYOUT_ACTIVITYWELFARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_record, LAYOUT_ACTIVITYWITHDRAWRECORD);
    // banner_home gets 46 and, further down, home_banner gets 81. Names built from the same words
    // in a different order are unrelated keys, each with its own case and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_home, LAYOUT_BANNERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_source_popup, LAYOUT_CHANGESOURCEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_item, LAYOUT_CHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_popup, LAYOUT_CHAPTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chapter_popup_item, LAYOUT_CHAPTERPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_item, LAYOUT_CLASSIFYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.classify_type_item, LAYOUT_CLASSIFYTYPEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comic_content_item, LAYOUT_COMICCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comic_item, LAYOUT_COMICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_header, LAYOUT_DETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dm_color_item, LAYOUT_DMCOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dm_comment_item, LAYOUT_DMCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dns_popup, LAYOUT_DNSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.down_popup, LAYOUT_DOWNPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draw_ad_item_view, LAYOUT_DRAWADITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_txt_item, LAYOUT_FILETXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comic, LAYOUT_FRAGMENTCOMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_details, LAYOUT_FRAGMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_child, LAYOUT_FRAGMENTHOMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_list, LAYOUT_FRAGMENTINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mind, LAYOUT_FRAGMENTMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_share, LAYOUT_FRAGMENTNEWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_novel, LAYOUT_FRAGMENTNOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share, LAYOUT_FRAGMENTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short, LAYOUT_FRAGMENTSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system, LAYOUT_FRAGMENTSYSTEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic, LAYOUT_FRAGMENTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item, LAYOUT_GAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner, LAYOUT_HOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_common, LAYOUT_HOMECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hot, LAYOUT_HOMEHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_hot_item, LAYOUT_HOMEHOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item, LAYOUT_HOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_like_item, LAYOUT_HOMELIKEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tag, LAYOUT_HOMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_title_item, LAYOUT_HOMETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_item, LAYOUT_INVITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_record, LAYOUT_ITEMACCOUNTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect, LAYOUT_ITEMCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comic_record, LAYOUT_ITEMCOMICRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content, LAYOUT_ITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_down, LAYOUT_ITEMDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_child, LAYOUT_ITEMHISTORYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot, LAYOUT_ITEMHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_child, LAYOUT_ITEMHOTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_init_ad, LAYOUT_ITEMINITAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_record, LAYOUT_ITEMMINERECORD);
    // item_msg, item_msg_left and item_msg_right get 103, 104 and 105. They are separate keys with
    // separate cases, so a view tagged for one of them is rejected when the id of another is
    // passed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg, LAYOUT_ITEMMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_left, LAYOUT_ITEMMSGLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_msg_right, LAYOUT_ITEMMSGRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parse, LAYOUT_ITEMPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend, LAYOUT_ITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record, LAYOUT_ITEMRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series, LAYOUT_ITEMSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_popup, LAYOUT_ITEMSERIESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_series_right_popup, LAYOUT_ITEMSERIESRIGHTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_source, LAYOUT_ITEMSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_source_tab, LAYOUT_ITEMSOURCETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tip, LAYOUT_ITEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_group, LAYOUT_ITEMVIDEOGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare, LAYOUT_ITEMWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_withdraw_record, LAYOUT_ITEMWITHDRAWRECORD);
    // R.layout.layout_ad_control_view maps to 118; the doubled layout word in its tag is handled
    // in the case for that number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_control_view, LAYOUT_LAYOUTADCONTROLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_item, LAYOUT_LIVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.look_ad_item, LAYOUT_LOOKADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_banner_item, LAYOUT_NGBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_grid_item, LAYOUT_NGGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ng_land_item, LAYOUT_NGLANDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notice_item, LAYOUT_NOTICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_ad_item, LAYOUT_NOVELADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_chapter_item, LAYOUT_NOVELCHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_item, LAYOUT_NOVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_search_content_item, LAYOUT_NOVELSEARCHCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.novel_title_item, LAYOUT_NOVELTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ad_tip, LAYOUT_POPUPADTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_avatar, LAYOUT_POPUPAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_novel, LAYOUT_POPUPCHANGENOVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_comment, LAYOUT_POPUPEDITCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_exchange, LAYOUT_POPUPEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_exit, LAYOUT_POPUPEXIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_intro, LAYOUT_POPUPINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_invitation, LAYOUT_POPUPINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_notice, LAYOUT_POPUPNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_send_dm, LAYOUT_POPUPSENDDM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_source, LAYOUT_POPUPSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_update, LAYOUT_POPUPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_withdraw, LAYOUT_POPUPWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_withdraw_detail, LAYOUT_POPUPWITHDRAWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_item, LAYOUT_QUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_item, LAYOUT_RANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_user_item, LAYOUT_RECORDUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_item, LAYOUT_SEARCHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_title_item, LAYOUT_SEARCHHISTORYTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_recommend_item, LAYOUT_SEARCHRECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_title_item, LAYOUT_SEARCHTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_popup, LAYOUT_SERIESPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.series_right_popup, LAYOUT_SERIESRIGHTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_chapter_item, LAYOUT_SOURCECHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_item, LAYOUT_SOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_details_item, LAYOUT_TOPICDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_item, LAYOUT_TOPICITEM);
    // The last entry gives user_gird_item the number 157, the top of the range. After this block
    // the table holds 157 pairs, matching its initial capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_gird_item, LAYOUT_USERGIRDITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. It resolves layoutId to a local
   * number and requires the root view to carry a tag. The case for that number then compares the
   * tag with the one expected for the layout before creating the BindingImpl. Ids this class does
   * not own give null. A missing tag gives a RuntimeException, and a wrong tag gives an
   * IllegalArgumentException whose message names the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module, or any id not put in the static block, comes back as 0
    // here. Example: passing R.layout.popup_exit gives 135, while an unknown id gives 0 and goes
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Valid local numbers start at 1, so any positive result means the layout belongs here. A
    // negative result cannot occur, since every stored value is positive.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be this module's, so views of foreign
      // layouts are never asked for a tag and may have none.
      final Object tag = view.getTag();
      // A null tag is rejected for every owned layout before the switch, so no case has to guard
      // against null. Because IllegalArgumentException is itself a RuntimeException, a caller
      // catching RuntimeException sees both failure kinds.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 157 has a case that either returns a new binding or throws.
      // For an owned layout, control therefore never falls out of the switch to the final return
      // null.
      switch(localizedLayoutId) {
        // Each case has the same shape: compare the tag with the single accepted string
        // layout/<name>_0, construct the BindingImpl on a match, and otherwise throw. Only the _0
        // tag is accepted, so a view carrying any other suffix for the same layout is rejected.
        case  LAYOUT_ACTIVITYABOUT: {
          // The string literal is the receiver of equals, so a tag object of another type, such as
          // an Integer, compares unequal and reaches the throw instead of failing with a cast
          // error.
          if ("layout/activity_about_0".equals(tag)) {
            // component and view are passed to the constructor as received; the new binding is
            // returned at once, and no instance is cached or reused by this mapper.
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message joins the layout name with the received tag through string concatenation,
          // so any tag object prints through its toString. For a root tagged
          // layout/activity_first_0, it reads: The tag for activity_about is invalid. Received:
          // layout/activity_first_0.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTRECORD: {
          if ("layout/activity_account_record_0".equals(tag)) {
            return new ActivityAccountRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFY: {
          if ("layout/activity_classify_0".equals(tag)) {
            return new ActivityClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECT: {
          if ("layout/activity_collect_0".equals(tag)) {
            return new ActivityCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMICDETAILS: {
          if ("layout/activity_comic_details_0".equals(tag)) {
            return new ActivityComicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_details is invalid. Received: " + tag);
        }
        // Reached when layoutId is R.layout.activity_comic_list, which the static block maps to 7.
        // A root from activity_comic_search carries a different tag and would be rejected here,
        // naming activity_comic_list in the message.
        case  LAYOUT_ACTIVITYCOMICLIST: {
          if ("layout/activity_comic_list_0".equals(tag)) {
            return new ActivityComicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMICSEARCH: {
          if ("layout/activity_comic_search_0".equals(tag)) {
            return new ActivityComicSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_comic_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACT: {
          if ("layout/activity_contact_0".equals(tag)) {
            return new ActivityContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCLAIMER: {
          if ("layout/activity_disclaimer_0".equals(tag)) {
            return new ActivityDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_disclaimer is invalid. Received: " + tag);
        }
        // activity_down is 11, while down_popup (59) and item_down (96) are separate layouts. Each
        // of the three cases accepts only its own full tag.
        case  LAYOUT_ACTIVITYDOWN: {
          if ("layout/activity_down_0".equals(tag)) {
            return new ActivityDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULL: {
          if ("layout/activity_full_0".equals(tag)) {
            return new ActivityFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full is invalid. Received: " + tag);
        }
        // activity_game (15) and activity_game_web (16) are distinct cases. A view tagged
        // layout/activity_game_web_0 reaching this case fails even though its tag begins with the
        // expected layout name, because equals demands the whole string.
        case  LAYOUT_ACTIVITYGAME: {
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        // Case 16 accepts only the longer tag, so the two game layouts can never be bound with
        // each other's class.
        case  LAYOUT_ACTIVITYGAMEWEB: {
          if ("layout/activity_game_web_0".equals(tag)) {
            return new ActivityGameWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITELIST: {
          if ("layout/activity_invite_list_0".equals(tag)) {
            return new ActivityInviteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIUYAN: {
          if ("layout/activity_liuyan_0".equals(tag)) {
            return new ActivityLiuyanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_liuyan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVE: {
          if ("layout/activity_live_0".equals(tag)) {
            return new ActivityLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCAL: {
          if ("layout/activity_local_0".equals(tag)) {
            return new ActivityLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_local is invalid. Received: " + tag);
        }
        // activity_login (21) and activity_login_register (22) are checked independently. Passing
        // R.layout.activity_login with a view tagged layout/activity_login_register_0 throws, and
        // the message names activity_login.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINREGISTER: {
          if ("layout/activity_login_register_0".equals(tag)) {
            return new ActivityLoginRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        // The novel activity layouts 26 to 29 share a prefix, but each demands its full tag. For
        // instance, this case rejects layout/activity_novel_read_0, which belongs to case 29.
        case  LAYOUT_ACTIVITYNOVEL: {
          if ("layout/activity_novel_0".equals(tag)) {
            return new ActivityNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELDETAIL: {
          if ("layout/activity_novel_detail_0".equals(tag)) {
            return new ActivityNovelDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novel_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELLIST: {
          if ("layout/activity_novel_list_0".equals(tag)) {
            return new ActivityNovelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novel_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOVELREAD: {
          if ("layout/activity_novel_read_0".equals(tag)) {
            return new ActivityNovelReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_novel_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSON: {
          if ("layout/activity_person_0".equals(tag)) {
            return new ActivityPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
        }
        // activity_play is 31 and activity_player_short is 32. Since equals compares whole
        // strings, the tag layout/activity_player_short_0 does not satisfy this case even though
        // both names begin with activity_play.
        case  LAYOUT_ACTIVITYPLAY: {
          if ("layout/activity_play_0".equals(tag)) {
            return new ActivityPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERSHORT: {
          if ("layout/activity_player_short_0".equals(tag)) {
            return new ActivityPlayerShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_short is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADCOMIC: {
          if ("layout/activity_read_comic_0".equals(tag)) {
            return new ActivityReadComicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRICHTEXT: {
          if ("layout/activity_rich_text_0".equals(tag)) {
            return new ActivityRichTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rich_text is invalid. Received: " + tag);
        }
        // activity_search (39) accepts only its own tag. layout/activity_search_book_0 belongs to
        // case 40 below and activity_comic_search to case 8.
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBOOK: {
          if ("layout/activity_search_book_0".equals(tag)) {
            return new ActivitySearchBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORT: {
          if ("layout/activity_short_0".equals(tag)) {
            return new ActivityShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short is invalid. Received: " + tag);
        }
        // activity_topic_details is 43, while topic_details_item is 155. The shared words do not
        // matter, because each case compares against one complete tag string.
        case  LAYOUT_ACTIVITYTOPICDETAILS: {
          if ("layout/activity_topic_details_0".equals(tag)) {
            return new ActivityTopicDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topic_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELFARES: {
          if ("layout/activity_welfares_0".equals(tag)) {
            return new ActivityWelfaresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welfares is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWRECORD: {
          if ("layout/activity_withdraw_record_0".equals(tag)) {
            return new ActivityWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_record is invalid. Received: " + tag);
        }
        // Trace: R.layout.banner_home gives 46 in the lookup. The root must carry
        // layout/banner_home_0, and the result is a BannerHomeBindingImpl built from the given
        // component and view.
        case  LAYOUT_BANNERHOME: {
          if ("layout/banner_home_0".equals(tag)) {
            return new BannerHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGESOURCEPOPUP: {
          if ("layout/change_source_popup_0".equals(tag)) {
            return new ChangeSourcePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_source_popup is invalid. Received: " + tag);
        }
        // chapter_item, chapter_popup and chapter_popup_item are 48, 49 and 50. Each case compares
        // the full tag, so a chapter_popup_item root passed with the chapter_popup id throws.
        case  LAYOUT_CHAPTERITEM: {
          if ("layout/chapter_item_0".equals(tag)) {
            return new ChapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERPOPUP: {
          if ("layout/chapter_popup_0".equals(tag)) {
            return new ChapterPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CHAPTERPOPUPITEM: {
          if ("layout/chapter_popup_item_0".equals(tag)) {
            return new ChapterPopupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chapter_popup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFYITEM: {
          if ("layout/classify_item_0".equals(tag)) {
            return new ClassifyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CLASSIFYTYPEITEM: {
          if ("layout/classify_type_item_0".equals(tag)) {
            return new ClassifyTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for classify_type_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMICCONTENTITEM: {
          if ("layout/comic_content_item_0".equals(tag)) {
            return new ComicContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comic_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMICITEM: {
          if ("layout/comic_item_0".equals(tag)) {
            return new ComicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILSHEADER: {
          if ("layout/details_header_0".equals(tag)) {
            return new DetailsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for details_header is invalid. Received: " + tag);
        }
        // dm_color_item (56) and dm_comment_item (57) sit next to each other but are told apart
        // only by their complete tags. Passing the wrong id for a view throws rather than binding
        // the wrong class.
        case  LAYOUT_DMCOLORITEM: {
          if ("layout/dm_color_item_0".equals(tag)) {
            return new DmColorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_color_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DMCOMMENTITEM: {
          if ("layout/dm_comment_item_0".equals(tag)) {
            return new DmCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_comment_item is invalid. Received: " + tag);
        }
        // dns_popup is 58; like every case, a mismatch throws with the layout name dns_popup and
        // the received tag in the message.
        case  LAYOUT_DNSPOPUP: {
          if ("layout/dns_popup_0".equals(tag)) {
            return new DnsPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dns_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNPOPUP: {
          if ("layout/down_popup_0".equals(tag)) {
            return new DownPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for down_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DRAWADITEMVIEW: {
          if ("layout/draw_ad_item_view_0".equals(tag)) {
            return new DrawAdItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for draw_ad_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FILETXTITEM: {
          if ("layout/file_txt_item_0".equals(tag)) {
            return new FileTxtItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for file_txt_item is invalid. Received: " + tag);
        }
        // fragment_comic (62) and fragment_comment (63) differ by a few letters. A root from one
        // passed with the other's id fails the equals check and throws.
        case  LAYOUT_FRAGMENTCOMIC: {
          if ("layout/fragment_comic_0".equals(tag)) {
            return new FragmentComicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENT: {
          if ("layout/fragment_comment_0".equals(tag)) {
            return new FragmentCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILS: {
          if ("layout/fragment_details_0".equals(tag)) {
            return new FragmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        // fragment_home (67) and fragment_home_child (68) are separate cases. A child root
        // reaching this case fails, because its tag has the extra _child part.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECHILD: {
          if ("layout/fragment_home_child_0".equals(tag)) {
            return new FragmentHomeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITELIST: {
          if ("layout/fragment_invite_list_0".equals(tag)) {
            return new FragmentInviteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        // fragment_mind (71) and fragment_mine (72) differ by one letter, in both the constant and
        // the tag. A typo in either literal would send views to the wrong check and make them
        // throw.
        case  LAYOUT_FRAGMENTMIND: {
          if ("layout/fragment_mind_0".equals(tag)) {
            return new FragmentMindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mind is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // fragment_new_share is 73 and fragment_share is 76. The tags differ in the new_ part, so
        // neither case accepts the other's root.
        case  LAYOUT_FRAGMENTNEWSHARE: {
          if ("layout/fragment_new_share_0".equals(tag)) {
            return new FragmentNewShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOVEL: {
          if ("layout/fragment_novel_0".equals(tag)) {
            return new FragmentNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARE: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new FragmentShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORT: {
          if ("layout/fragment_short_0".equals(tag)) {
            return new FragmentShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEM: {
          if ("layout/fragment_system_0".equals(tag)) {
            return new FragmentSystemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPIC: {
          if ("layout/fragment_topic_0".equals(tag)) {
            return new FragmentTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEITEM: {
          if ("layout/game_item_0".equals(tag)) {
            return new GameItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_item is invalid. Received: " + tag);
        }
        // home_banner (81) and banner_home (46) are different layouts with different tags, each
        // bound to its own class. Swapping the ids passed in makes both calls throw.
        case  LAYOUT_HOMEBANNER: {
          if ("layout/home_banner_0".equals(tag)) {
            return new HomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMECOMMON: {
          if ("layout/home_common_0".equals(tag)) {
            return new HomeCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_common is invalid. Received: " + tag);
        }
        // home_hot (83) and home_hot_item (84) are told apart only by the full tag. A root tagged
        // layout/home_hot_item_0 passed with R.layout.home_hot throws here.
        case  LAYOUT_HOMEHOT: {
          if ("layout/home_hot_0".equals(tag)) {
            return new HomeHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEHOTITEM: {
          if ("layout/home_hot_item_0".equals(tag)) {
            return new HomeHotItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_item is invalid. Received: " + tag);
        }
        // home_item is 85. Its tag is a prefix-free match only with itself, so home_like_item (86)
        // and home_title_item (88) roots are rejected here.
        case  LAYOUT_HOMEITEM: {
          if ("layout/home_item_0".equals(tag)) {
            return new HomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELIKEITEM: {
          if ("layout/home_like_item_0".equals(tag)) {
            return new HomeLikeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_like_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETAG: {
          if ("layout/home_tag_0".equals(tag)) {
            return new HomeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETITLEITEM: {
          if ("layout/home_title_item_0".equals(tag)) {
            return new HomeTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEITEM: {
          if ("layout/invite_item_0".equals(tag)) {
            return new InviteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTRECORD: {
          if ("layout/item_account_record_0".equals(tag)) {
            return new ItemAccountRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVATAR: {
          if ("layout/item_avatar_0".equals(tag)) {
            return new ItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECT: {
          if ("layout/item_collect_0".equals(tag)) {
            return new ItemCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMICRECORD: {
          if ("layout/item_comic_record_0".equals(tag)) {
            return new ItemComicRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comic_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENT: {
          if ("layout/item_comment_0".equals(tag)) {
            return new ItemCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTENT: {
          if ("layout/item_content_0".equals(tag)) {
            return new ItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWN: {
          if ("layout/item_down_0".equals(tag)) {
            return new ItemDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_down is invalid. Received: " + tag);
        }
        // item_history (97) and item_history_child (98) each require their own tag. A nested child
        // view inflated from item_history_child must be bound through case 98, not this one.
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYCHILD: {
          if ("layout/item_history_child_0".equals(tag)) {
            return new ItemHistoryChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_child is invalid. Received: " + tag);
        }
        // item_hot is 99 and item_hot_child 100, both unrelated to home_hot (83). Three similar
        // names thus map to three independent checks.
        case  LAYOUT_ITEMHOT: {
          if ("layout/item_hot_0".equals(tag)) {
            return new ItemHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTCHILD: {
          if ("layout/item_hot_child_0".equals(tag)) {
            return new ItemHotChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINITAD: {
          if ("layout/item_init_ad_0".equals(tag)) {
            return new ItemInitAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_init_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINERECORD: {
          if ("layout/item_mine_record_0".equals(tag)) {
            return new ItemMineRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_record is invalid. Received: " + tag);
        }
        // Worked trace: R.layout.item_msg resolves to 103. A root tagged layout/item_msg_0 yields
        // an ItemMsgBindingImpl. A root tagged layout/item_msg_left_0 throws with the message: The
        // tag for item_msg is invalid. Received: layout/item_msg_left_0.
        case  LAYOUT_ITEMMSG: {
          if ("layout/item_msg_0".equals(tag)) {
            return new ItemMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg is invalid. Received: " + tag);
        }
        // item_msg_left (104) and item_msg_right (105) must each be inflated from their own
        // layout, since neither case accepts the other's tag.
        case  LAYOUT_ITEMMSGLEFT: {
          if ("layout/item_msg_left_0".equals(tag)) {
            return new ItemMsgLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMSGRIGHT: {
          if ("layout/item_msg_right_0".equals(tag)) {
            return new ItemMsgRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_msg_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARSE: {
          if ("layout/item_parse_0".equals(tag)) {
            return new ItemParseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMEND: {
          if ("layout/item_recommend_0".equals(tag)) {
            return new ItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORD: {
          if ("layout/item_record_0".equals(tag)) {
            return new ItemRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record is invalid. Received: " + tag);
        }
        // item_series (109), item_series_popup (110) and item_series_right_popup (111) are three
        // cases. series_popup (151) and series_right_popup (152) are two more, with tags that lack
        // the item_ prefix.
        case  LAYOUT_ITEMSERIES: {
          if ("layout/item_series_0".equals(tag)) {
            return new ItemSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIESPOPUP: {
          if ("layout/item_series_popup_0".equals(tag)) {
            return new ItemSeriesPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERIESRIGHTPOPUP: {
          if ("layout/item_series_right_popup_0".equals(tag)) {
            return new ItemSeriesRightPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_series_right_popup is invalid. Received: " + tag);
        }
        // item_source (112) and source_item (154) use the same words in a different order and are
        // unrelated. item_source_tab (113) is a third layout with its own tag.
        case  LAYOUT_ITEMSOURCE: {
          if ("layout/item_source_0".equals(tag)) {
            return new ItemSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOURCETAB: {
          if ("layout/item_source_tab_0".equals(tag)) {
            return new ItemSourceTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_source_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIP: {
          if ("layout/item_tip_0".equals(tag)) {
            return new ItemTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOGROUP: {
          if ("layout/item_video_group_0".equals(tag)) {
            return new ItemVideoGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELFARE: {
          if ("layout/item_welfare_0".equals(tag)) {
            return new ItemWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWITHDRAWRECORD: {
          if ("layout/item_withdraw_record_0".equals(tag)) {
            return new ItemWithdrawRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_withdraw_record is invalid. Received: " + tag);
        }
        // The expected tag repeats the word layout because the file name itself starts with
        // layout_. Writing layout/ad_control_view_0 here would make every such view throw.
        case  LAYOUT_LAYOUTADCONTROLVIEW: {
          if ("layout/layout_ad_control_view_0".equals(tag)) {
            return new LayoutAdControlViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ad_control_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEITEM: {
          if ("layout/live_item_0".equals(tag)) {
            return new LiveItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOOKADITEM: {
          if ("layout/look_ad_item_0".equals(tag)) {
            return new LookAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for look_ad_item is invalid. Received: " + tag);
        }
        // ng_banner_item, ng_grid_item and ng_land_item take 121 to 123. Each constructs a
        // different binding class, selected only by the id passed in and confirmed by the tag.
        case  LAYOUT_NGBANNERITEM: {
          if ("layout/ng_banner_item_0".equals(tag)) {
            return new NgBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ng_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGGRIDITEM: {
          if ("layout/ng_grid_item_0".equals(tag)) {
            return new NgGridItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ng_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGLANDITEM: {
          if ("layout/ng_land_item_0".equals(tag)) {
            return new NgLandItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ng_land_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTICEITEM: {
          if ("layout/notice_item_0".equals(tag)) {
            return new NoticeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notice_item is invalid. Received: " + tag);
        }
        // novel_ad_item (125), novel_chapter_item (126), novel_item (127),
        // novel_search_content_item (128) and novel_title_item (129) follow one another
        // alphabetically. Each is checked against its full tag.
        case  LAYOUT_NOVELADITEM: {
          if ("layout/novel_ad_item_0".equals(tag)) {
            return new NovelAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELCHAPTERITEM: {
          if ("layout/novel_chapter_item_0".equals(tag)) {
            return new NovelChapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_chapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELITEM: {
          if ("layout/novel_item_0".equals(tag)) {
            return new NovelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELSEARCHCONTENTITEM: {
          if ("layout/novel_search_content_item_0".equals(tag)) {
            return new NovelSearchContentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_search_content_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOVELTITLEITEM: {
          if ("layout/novel_title_item_0".equals(tag)) {
            return new NovelTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for novel_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPADTIP: {
          if ("layout/popup_ad_tip_0".equals(tag)) {
            return new PopupAdTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ad_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAVATAR: {
          if ("layout/popup_avatar_0".equals(tag)) {
            return new PopupAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPCHANGENOVEL: {
          if ("layout/popup_change_novel_0".equals(tag)) {
            return new PopupChangeNovelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_change_novel is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEDITCOMMENT: {
          if ("layout/popup_edit_comment_0".equals(tag)) {
            return new PopupEditCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_edit_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEXCHANGE: {
          if ("layout/popup_exchange_0".equals(tag)) {
            return new PopupExchangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPEXIT: {
          if ("layout/popup_exit_0".equals(tag)) {
            return new PopupExitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_exit is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINTRO: {
          if ("layout/popup_intro_0".equals(tag)) {
            return new PopupIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPINVITATION: {
          if ("layout/popup_invitation_0".equals(tag)) {
            return new PopupInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPNOTICE: {
          if ("layout/popup_notice_0".equals(tag)) {
            return new PopupNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSENDDM: {
          if ("layout/popup_send_dm_0".equals(tag)) {
            return new PopupSendDmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_send_dm is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPSOURCE: {
          if ("layout/popup_source_0".equals(tag)) {
            return new PopupSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_source is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPUPDATE: {
          if ("layout/popup_update_0".equals(tag)) {
            return new PopupUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_update is invalid. Received: " + tag);
        }
        // popup_withdraw (142) and popup_withdraw_detail (143) are distinct. A detail root passed
        // with the popup_withdraw id fails this equals check.
        case  LAYOUT_POPUPWITHDRAW: {
          if ("layout/popup_withdraw_0".equals(tag)) {
            return new PopupWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPWITHDRAWDETAIL: {
          if ("layout/popup_withdraw_detail_0".equals(tag)) {
            return new PopupWithdrawDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_withdraw_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONITEM: {
          if ("layout/question_item_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RANKITEM: {
          if ("layout/rank_item_0".equals(tag)) {
            return new RankItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rank_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDUSERITEM: {
          if ("layout/record_user_item_0".equals(tag)) {
            return new RecordUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_user_item is invalid. Received: " + tag);
        }
        // search_history_item (147) and search_history_title_item (148) differ only by the title_
        // part. Each case accepts exactly one of the two tags.
        case  LAYOUT_SEARCHHISTORYITEM: {
          if ("layout/search_history_item_0".equals(tag)) {
            return new SearchHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHHISTORYTITLEITEM: {
          if ("layout/search_history_title_item_0".equals(tag)) {
            return new SearchHistoryTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRECOMMENDITEM: {
          if ("layout/search_recommend_item_0".equals(tag)) {
            return new SearchRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTITLEITEM: {
          if ("layout/search_title_item_0".equals(tag)) {
            return new SearchTitleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_title_item is invalid. Received: " + tag);
        }
        // series_popup (151) is distinct from item_series_popup (110). Its tag has no item_
        // prefix, so roots of the two layouts cannot satisfy each other's case.
        case  LAYOUT_SERIESPOPUP: {
          if ("layout/series_popup_0".equals(tag)) {
            return new SeriesPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for series_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SERIESRIGHTPOPUP: {
          if ("layout/series_right_popup_0".equals(tag)) {
            return new SeriesRightPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for series_right_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_SOURCECHAPTERITEM: {
          if ("layout/source_chapter_item_0".equals(tag)) {
            return new SourceChapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for source_chapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOURCEITEM: {
          if ("layout/source_item_0".equals(tag)) {
            return new SourceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for source_item is invalid. Received: " + tag);
        }
        // topic_details_item (155) and topic_item (156) are neighbours with different tags.
        // activity_topic_details (43) is a third, unrelated layout.
        case  LAYOUT_TOPICDETAILSITEM: {
          if ("layout/topic_details_item_0".equals(tag)) {
            return new TopicDetailsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICITEM: {
          if ("layout/topic_item_0".equals(tag)) {
            return new TopicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_item is invalid. Received: " + tag);
        }
        // The highest local number, 157. Since every number from 1 to 157 is handled above, no
        // owned layout continues past this switch.
        case  LAYOUT_USERGIRDITEM: {
          if ("layout/user_gird_item_0".equals(tag)) {
            return new UserGirdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_gird_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning layoutId is not one of this module's 157
    // layouts. null tells the caller this mapper cannot bind it, and the mappers from
    // collectDependencies are the candidates for such ids.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views. It checks the array, resolves
   * the layout id, and requires a tag on the first view only. The switch holds no cases, so the
   * result is null for every id, except that an owned layout whose first view has a null tag
   * throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays are answered with null before any lookup, so views[0] below is always
    // in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 for ids outside this module, 1 to 157 for
    // its own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; tags on later roots in the array are never read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a missing tag on an owned layout raises a RuntimeException
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case labels, any owned layout whose first view has a tag passes through unchanged
      // and reaches the return below.
      switch(localizedLayoutId) {
      }
    }
    // Foreign layouts, and owned ones that got past the tag check, all end here with null.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id, reading InnerLayoutIdLookup.
   * Example: layout/item_tip_0 yields R.layout.item_tip, while layout/item_tip_1, an unknown
   * string or null yield 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map access, so a null tag returns 0 directly without touching the holder
    // class.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys here is what first initialises that holder class. Its 157
    // puts therefore run on the first call, not when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, and a miss gives null. That null is turned into 0 here
    // instead of being unboxed, which would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 48 are present; for
   * example, 14 gives data and 47 gives viewModel. Any other id, such as 49 or -1, returns null,
   * because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here triggers the holder's static block, so the name
    // table exists only once it is needed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the androidx base adapters mapper and the mappers of five other packages, so their
   * layouts and binding ids can be served alongside this one's. A fresh list with new mapper
   * instances is built on every call, and the order of the adds is the order of the returned list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 equals the number of adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each of these five classes is also named DataBinderMapperImpl. Their simple names clash with
    // this class, so they are written with fully qualified names instead of being imported.
    result.add(new com.core.engine.DataBinderMapperImpl());
    result.add(new com.core.video.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.quaterex.DataBinderMapperImpl());
    result.add(new com.lanrorex.novel.DataBinderMapperImpl());
    // The caller receives a mutable ArrayList; changing it affects only that caller's copy, since
    // the next call builds a new one.
    return result;
  }

  /**
   * Holder for the table from binding variable ids to names. As a nested static class it is
   * initialised on first use, which happens in convertBrIdToString, so the 49 names are built
   * lazily.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 49 matches the entries 0 to 48 put below, so the array never has to grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(49);

    static {
      // Id 0 is the data binding library's id for all properties. The remaining ids, from 1
      // upward, follow the alphabetical order of the variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "book");
      sKeys.put(3, "category");
      sKeys.put(4, "chapterName");
      sKeys.put(5, "chapterUrl");
      sKeys.put(6, "checked");
      sKeys.put(7, "color");
      sKeys.put(8, "comicTitle");
      sKeys.put(9, "count");
      sKeys.put(10, "countEnabled");
      sKeys.put(11, "ctrl");
      sKeys.put(12, "ctrlEnabled");
      sKeys.put(13, "curTime");
      // data is 14; convertBrIdToString(14) returns this string, and the same holds for each put,
      // the key being the id and the value the name.
      sKeys.put(14, "data");
      sKeys.put(15, "delCount");
      sKeys.put(16, "dmImg");
      sKeys.put(17, "downImgId");
      sKeys.put(18, "downState");
      sKeys.put(19, "duration");
      sKeys.put(20, "fileCheck");
      sKeys.put(21, "fileNum");
      sKeys.put(22, "img");
      sKeys.put(23, "invite");
      sKeys.put(24, "lastChapter");
      sKeys.put(25, "list");
      sKeys.put(26, "m");
      sKeys.put(27, "name");
      sKeys.put(28, "num");
      sKeys.put(29, "pic");
      sKeys.put(30, "progress");
      sKeys.put(31, "read");
      sKeys.put(32, "rootName");
      sKeys.put(33, "select");
      sKeys.put(34, "selectParse");
      sKeys.put(35, "selectSource");
      sKeys.put(36, "showCheck");
      sKeys.put(37, "size");
      sKeys.put(38, "sourceName");
      sKeys.put(39, "stateImg");
      sKeys.put(40, "stateName");
      sKeys.put(41, "subscription");
      sKeys.put(42, "timePos");
      sKeys.put(43, "tip");
      sKeys.put(44, "type");
      sKeys.put(45, "user");
      sKeys.put(46, "version");
      // viewModel is 47 and, next, web is 48, the top of the range; ids beyond 48 return null from
      // convertBrIdToString.
      sKeys.put(47, "viewModel");
      sKeys.put(48, "web");
    }
  }

  /**
   * Holder for the table from tag strings to layout ids that getLayoutId reads. It is initialised
   * on first access, separately from INTERNAL_LAYOUT_ID_LOOKUP, which is built as soon as
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds an initial capacity of 157 up to a table of 256 buckets. With the default
     * load factor of 0.75, it resizes only past 192 entries, so the 157 puts below never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(157);

    static {
      // Keys are the same tag strings the cases in getDataBinder compare against. A key spelled
      // differently here than there would let getLayoutId miss a layout that getDataBinder binds,
      // or the reverse, so the two must be edited together.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_account_record_0", R.layout.activity_account_record);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_classify_0", R.layout.activity_classify);
      sKeys.put("layout/activity_collect_0", R.layout.activity_collect);
      sKeys.put("layout/activity_comic_details_0", R.layout.activity_comic_details);
      sKeys.put("layout/activity_comic_list_0", R.layout.activity_comic_list);
      sKeys.put("layout/activity_comic_search_0", R.layout.activity_comic_search);
      sKeys.put("layout/activity_contact_0", R.layout.activity_contact);
      sKeys.put("layout/activity_disclaimer_0", R.layout.activity_disclaimer);
      sKeys.put("layout/activity_down_0", R.layout.activity_down);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_full_0", R.layout.activity_full);
      sKeys.put("layout/activity_game_0", R.layout.activity_game);
      sKeys.put("layout/activity_game_web_0", R.layout.activity_game_web);
      sKeys.put("layout/activity_invite_list_0", R.layout.activity_invite_list);
      sKeys.put("layout/activity_liuyan_0", R.layout.activity_liuyan);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_local_0", R.layout.activity_local);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_register_0", R.layout.activity_login_register);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_novel_0", R.layout.activity_novel);
      sKeys.put("layout/activity_novel_detail_0", R.layout.activity_novel_detail);
      sKeys.put("layout/activity_novel_list_0", R.layout.activity_novel_list);
      sKeys.put("layout/activity_novel_read_0", R.layout.activity_novel_read);
      sKeys.put("layout/activity_person_0", R.layout.activity_person);
      sKeys.put("layout/activity_play_0", R.layout.activity_play);
      sKeys.put("layout/activity_player_short_0", R.layout.activity_player_short);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_rank_0", R.layout.activity_rank);
      sKeys.put("layout/activity_read_comic_0", R.layout.activity_read_comic);
      sKeys.put("layout/activity_record_0", R.layout.activity_record);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_rich_text_0", R.layout.activity_rich_text);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_search_book_0", R.layout.activity_search_book);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_short_0", R.layout.activity_short);
      sKeys.put("layout/activity_topic_details_0", R.layout.activity_topic_details);
      sKeys.put("layout/activity_welfares_0", R.layout.activity_welfares);
      sKeys.put("layout/activity_withdraw_record_0", R.layout.activity_withdraw_record);
      sKeys.put("layout/banner_home_0", R.layout.banner_home);
      sKeys.put("layout/change_source_popup_0", R.layout.change_source_popup);
      sKeys.put("layout/chapter_item_0", R.layout.chapter_item);
      sKeys.put("layout/chapter_popup_0", R.layout.chapter_popup);
      sKeys.put("layout/chapter_popup_item_0", R.layout.chapter_popup_item);
      sKeys.put("layout/classify_item_0", R.layout.classify_item);
      sKeys.put("layout/classify_type_item_0", R.layout.classify_type_item);
      sKeys.put("layout/comic_content_item_0", R.layout.comic_content_item);
      sKeys.put("layout/comic_item_0", R.layout.comic_item);
      sKeys.put("layout/details_header_0", R.layout.details_header);
      sKeys.put("layout/dm_color_item_0", R.layout.dm_color_item);
      sKeys.put("layout/dm_comment_item_0", R.layout.dm_comment_item);
      sKeys.put("layout/dns_popup_0", R.layout.dns_popup);
      sKeys.put("layout/down_popup_0", R.layout.down_popup);
      sKeys.put("layout/draw_ad_item_view_0", R.layout.draw_ad_item_view);
      sKeys.put("layout/file_txt_item_0", R.layout.file_txt_item);
      sKeys.put("layout/fragment_comic_0", R.layout.fragment_comic);
      sKeys.put("layout/fragment_comment_0", R.layout.fragment_comment);
      sKeys.put("layout/fragment_details_0", R.layout.fragment_details);
      sKeys.put("layout/fragment_find_0", R.layout.fragment_find);
      sKeys.put("layout/fragment_game_0", R.layout.fragment_game);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_child_0", R.layout.fragment_home_child);
      sKeys.put("layout/fragment_invite_list_0", R.layout.fragment_invite_list);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_mind_0", R.layout.fragment_mind);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_new_share_0", R.layout.fragment_new_share);
      sKeys.put("layout/fragment_novel_0", R.layout.fragment_novel);
      sKeys.put("layout/fragment_rank_0", R.layout.fragment_rank);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_short_0", R.layout.fragment_short);
      sKeys.put("layout/fragment_system_0", R.layout.fragment_system);
      sKeys.put("layout/fragment_topic_0", R.layout.fragment_topic);
      sKeys.put("layout/game_item_0", R.layout.game_item);
      sKeys.put("layout/home_banner_0", R.layout.home_banner);
      sKeys.put("layout/home_common_0", R.layout.home_common);
      sKeys.put("layout/home_hot_0", R.layout.home_hot);
      sKeys.put("layout/home_hot_item_0", R.layout.home_hot_item);
      sKeys.put("layout/home_item_0", R.layout.home_item);
      sKeys.put("layout/home_like_item_0", R.layout.home_like_item);
      sKeys.put("layout/home_tag_0", R.layout.home_tag);
      sKeys.put("layout/home_title_item_0", R.layout.home_title_item);
      sKeys.put("layout/invite_item_0", R.layout.invite_item);
      sKeys.put("layout/item_account_record_0", R.layout.item_account_record);
      sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
      sKeys.put("layout/item_collect_0", R.layout.item_collect);
      sKeys.put("layout/item_comic_record_0", R.layout.item_comic_record);
      sKeys.put("layout/item_comment_0", R.layout.item_comment);
      sKeys.put("layout/item_content_0", R.layout.item_content);
      sKeys.put("layout/item_down_0", R.layout.item_down);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_history_child_0", R.layout.item_history_child);
      sKeys.put("layout/item_hot_0", R.layout.item_hot);
      sKeys.put("layout/item_hot_child_0", R.layout.item_hot_child);
      sKeys.put("layout/item_init_ad_0", R.layout.item_init_ad);
      sKeys.put("layout/item_mine_record_0", R.layout.item_mine_record);
      // item_msg, item_msg_left and item_msg_right are separate keys. Because HashMap matches
      // whole strings, layout/item_msg_0 never resolves to either of the longer names.
      sKeys.put("layout/item_msg_0", R.layout.item_msg);
      sKeys.put("layout/item_msg_left_0", R.layout.item_msg_left);
      sKeys.put("layout/item_msg_right_0", R.layout.item_msg_right);
      sKeys.put("layout/item_parse_0", R.layout.item_parse);
      sKeys.put("layout/item_recommend_0", R.layout.item_recommend);
      sKeys.put("layout/item_record_0", R.layout.item_record);
      sKeys.put("layout/item_series_0", R.layout.item_series);
      sKeys.put("layout/item_series_popup_0", R.layout.item_series_popup);
      sKeys.put("layout/item_series_right_popup_0", R.layout.item_series_right_popup);
      sKeys.put("layout/item_source_0", R.layout.item_source);
      sKeys.put("layout/item_source_tab_0", R.layout.item_source_tab);
      sKeys.put("layout/item_tip_0", R.layout.item_tip);
      sKeys.put("layout/item_video_group_0", R.layout.item_video_group);
      sKeys.put("layout/item_welfare_0", R.layout.item_welfare);
      sKeys.put("layout/item_withdraw_record_0", R.layout.item_withdraw_record);
      // The doubled word in layout/layout_ad_control_view_0 must match the literal in the case for
      // 118 exactly, or getLayoutId and getDataBinder disagree about this layout.
      sKeys.put("layout/layout_ad_control_view_0", R.layout.layout_ad_control_view);
      sKeys.put("layout/live_item_0", R.layout.live_item);
      sKeys.put("layout/look_ad_item_0", R.layout.look_ad_item);
      sKeys.put("layout/ng_banner_item_0", R.layout.ng_banner_item);
      sKeys.put("layout/ng_grid_item_0", R.layout.ng_grid_item);
      sKeys.put("layout/ng_land_item_0", R.layout.ng_land_item);
      sKeys.put("layout/notice_item_0", R.layout.notice_item);
      sKeys.put("layout/novel_ad_item_0", R.layout.novel_ad_item);
      sKeys.put("layout/novel_chapter_item_0", R.layout.novel_chapter_item);
      sKeys.put("layout/novel_item_0", R.layout.novel_item);
      sKeys.put("layout/novel_search_content_item_0", R.layout.novel_search_content_item);
      sKeys.put("layout/novel_title_item_0", R.layout.novel_title_item);
      sKeys.put("layout/popup_ad_tip_0", R.layout.popup_ad_tip);
      sKeys.put("layout/popup_avatar_0", R.layout.popup_avatar);
      sKeys.put("layout/popup_change_novel_0", R.layout.popup_change_novel);
      sKeys.put("layout/popup_edit_comment_0", R.layout.popup_edit_comment);
      sKeys.put("layout/popup_exchange_0", R.layout.popup_exchange);
      sKeys.put("layout/popup_exit_0", R.layout.popup_exit);
      sKeys.put("layout/popup_intro_0", R.layout.popup_intro);
      sKeys.put("layout/popup_invitation_0", R.layout.popup_invitation);
      sKeys.put("layout/popup_notice_0", R.layout.popup_notice);
      sKeys.put("layout/popup_send_dm_0", R.layout.popup_send_dm);
      sKeys.put("layout/popup_source_0", R.layout.popup_source);
      sKeys.put("layout/popup_update_0", R.layout.popup_update);
      sKeys.put("layout/popup_withdraw_0", R.layout.popup_withdraw);
      sKeys.put("layout/popup_withdraw_detail_0", R.layout.popup_withdraw_detail);
      sKeys.put("layout/question_item_0", R.layout.question_item);
      sKeys.put("layout/rank_item_0", R.layout.rank_item);
      sKeys.put("layout/record_user_item_0", R.layout.record_user_item);
      sKeys.put("layout/search_history_item_0", R.layout.search_history_item);
      sKeys.put("layout/search_history_title_item_0", R.layout.search_history_title_item);
      sKeys.put("layout/search_recommend_item_0", R.layout.search_recommend_item);
      sKeys.put("layout/search_title_item_0", R.layout.search_title_item);
      sKeys.put("layout/series_popup_0", R.layout.series_popup);
      sKeys.put("layout/series_right_popup_0", R.layout.series_right_popup);
      sKeys.put("layout/source_chapter_item_0", R.layout.source_chapter_item);
      sKeys.put("layout/source_item_0", R.layout.source_item);
      sKeys.put("layout/topic_details_item_0", R.layout.topic_details_item);
      sKeys.put("layout/topic_item_0", R.layout.topic_item);
      // Last of the 157 entries. With it, the map holds one key for every case in getDataBinder
      // and one for every entry in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/user_gird_item_0", R.layout.user_gird_item);
    }
  }
}

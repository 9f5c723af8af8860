/*
 * Keeps a welfare screen's views in step with a WelfareBean and the WatchVideoData that bean
 * holds. setWelfare and invalidateAll set bits in mDirtyFlags and ask for a rebind, and
 * onFieldChange sets a third bit when the registered WatchVideoData reports a change.
 * executeBindings takes and clears those bits under the lock, then reads the bean's nested data
 * with a null check at every level. It writes texts, section switches and progress only to the
 * views whose bits were set. Flag reads and writes go through synchronized(this), while view
 * updates run outside the lock.
 */
package com.video.cotton.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.core.engine.model.BindingAdapters;
import com.drake.brv.PageRefreshLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.video.cotton.R;
import com.video.cotton.bean.Userinfo;
import com.video.cotton.bean.WatchVideoData;
import com.video.cotton.bean.WelfareBean;
import com.video.cotton.bean.WelfareData;

/**
 * Adds to the base binding the views that carry expressions but have no public field, plus the
 * dirty-flag logic that decides which of them a rebind touches.
 */
public class ActivityWelfaresBindingImpl extends ActivityWelfaresBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to fixed slots in the bindings array for views that have an id but no
     * expression; every other slot is filled from the tags the views carry.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 24 to 30 sit after the expression views (slots 0 to 23), so the array needs 31
        // entries in all.
        sViewsWithIds.put(R.id.title_bar, 24);
        sViewsWithIds.put(R.id.ll_point, 25);
        sViewsWithIds.put(R.id.ll_money, 26);
        sViewsWithIds.put(R.id.btn_share, 27);
        sViewsWithIds.put(R.id.btn_sign, 28);
        sViewsWithIds.put(R.id.btn_watch, 29);
        sViewsWithIds.put(R.id.recycler_video, 30);
    }
    /**
     * Private views that are only written by executeBindings, so callers never reach them through
     * the base class.
     */
    private final TextView siteTitleText;
    private final TextView recommendKeywordsText;
    private final ShapeLinearLayout signInLayout;
    private final TextView signTitleText;
    private final TextView signDayText;
    private final ShapeLinearLayout watchVideoLayout;
    private final TextView watchVideoTitleText;
    private final TextView watchVideoContentText;
    private final TextView pointText;
    private final ShapeLinearLayout advertisementLayout;
    private final TextView advertisementTitleText;
    private final TextView advertisementContentText;
    private final TextView pointNameText;
    private final TextView balanceMoneyText;
    private final AppCompatTextView exchangeRuleText;
    private final ShapeLinearLayout memberRecommendLayout;
    private final TextView memberRecommendTitleText;

    public ActivityWelfaresBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 31-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityWelfaresBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observable slot, used as local field 0 for WatchVideoData in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[4]
            , (ShapeTextView) bindings[27]
            , (ShapeTextView) bindings[28]
            , (ShapeTextView) bindings[23]
            , (ShapeTextView) bindings[29]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[25]
            , (ProgressBar) bindings[19]
            , (RecyclerView) bindings[30]
            , (PageRefreshLayout) bindings[0]
            , (TitleBar) bindings[24]
            , (TextView) bindings[18]
            , (ShapeTextView) bindings[16]
            );
        // Clears the tag each bound view carried for mapping, so the view is left without it once
        // the binding owns it.
        this.textExchange.setTag(null);
        this.textWatchState.setTag(null);
        this.textWithdraw.setTag(null);
        this.siteTitleText = (TextView) bindings[1];
        this.siteTitleText.setTag(null);
        this.recommendKeywordsText = (TextView) bindings[10];
        this.recommendKeywordsText.setTag(null);
        this.signInLayout = (ShapeLinearLayout) bindings[11];
        this.signInLayout.setTag(null);
        this.signTitleText = (TextView) bindings[12];
        this.signTitleText.setTag(null);
        this.signDayText = (TextView) bindings[13];
        this.signDayText.setTag(null);
        this.watchVideoLayout = (ShapeLinearLayout) bindings[14];
        this.watchVideoLayout.setTag(null);
        this.watchVideoTitleText = (TextView) bindings[15];
        this.watchVideoTitleText.setTag(null);
        this.watchVideoContentText = (TextView) bindings[17];
        this.watchVideoContentText.setTag(null);
        this.pointText = (TextView) bindings[2];
        this.pointText.setTag(null);
        this.advertisementLayout = (ShapeLinearLayout) bindings[20];
        this.advertisementLayout.setTag(null);
        this.advertisementTitleText = (TextView) bindings[21];
        this.advertisementTitleText.setTag(null);
        this.advertisementContentText = (TextView) bindings[22];
        this.advertisementContentText.setTag(null);
        this.pointNameText = (TextView) bindings[3];
        this.pointNameText.setTag(null);
        this.balanceMoneyText = (TextView) bindings[5];
        this.balanceMoneyText.setTag(null);
        this.exchangeRuleText = (AppCompatTextView) bindings[7];
        this.exchangeRuleText.setTag(null);
        this.memberRecommendLayout = (ShapeLinearLayout) bindings[8];
        this.memberRecommendLayout.setTag(null);
        this.memberRecommendTitleText = (TextView) bindings[9];
        this.memberRecommendTitleText.setTag(null);
        this.progressBar.setTag(null);
        this.refreshWelfares.setTag(null);
        this.textEmpty.setTag(null);
        this.textThird.setTag(null);
        // Links the root view to this binding before the first rebind is requested.
        setRootTag(root);
        // Marks every view dirty so the first pass fills them all, even before any welfare is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 and the 0x7 checks in executeBindings, so a full
                // invalidate rewrites every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false so the caller knows this
        // layout has no such variable and nothing is stored.
        if (26 == variableId) {
            setWelfare((WelfareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWelfare(WelfareBean welfare) {
        // The field is written before the lock is taken; executeBindings reads it once into a
        // local, so one pass sees a single bean.
        this.mWelfare = welfare;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute every welfare-derived value and rebind all
            // views.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on id 26 first, then schedules executeBindings; several calls before
        // the pass runs merge into one rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; changes from any other slot return false and
                // cause no rebind.
                return onChangeWatchVideoData((WatchVideoData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWatchVideoData(WatchVideoData watchVideoData, int fieldId) {
        // Only a change with field id 0 sets bit 0x1; any other field id returns false, so that
        // notification leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change arriving mid-pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WelfareBean welfare = mWelfare;
        boolean signInOpen = false;
        String exchangeText;
        boolean watchVideoOpen;
        boolean advertisementOpen;
        String memberRecommendTitle;
        String welfareCurrentTitle;
        String welfareSignTitle;
        String advertisementText;
        CharSequence welfareExchangeRule;
        String watchButtonText;
        String balanceMoney;
        String pointName;
        String memberRecommendKeywords;
        boolean watchEnabled;
        boolean memberRecommendOpen;
        int welfarePro;
        String userPoint;
        String welfareSignDay;
        String advertisementTitle;
        int totalPoint;
        String siteTitle;
        String watchVideoText;
        String watchVideoTitle;
        String withdrawText;

        // 0x7 covers all three sources; with none set, the else branch zeroes the locals and
        // neither write block below runs.
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a WatchVideoData change alone gives 0x1 & 0x6 = 0, so the welfare
            // fields fall to the else branch and only the watch views are rewritten.
            long welfareChanged = dirtyFlags & 0x6L;
            boolean membersigninOpen;
            if (welfareChanged != 0) {
                Userinfo welfareUserinfo;
                WelfareData welfareWelfareData;
                // A null welfare yields progress 0 and null for every text, so the views are bound
                // with empty values rather than skipped.
                if (welfare != null) {
                    welfarePro = welfare.getPro();
                    welfareCurrentTitle = welfare.getCurrentTitle();
                    welfareUserinfo = welfare.getUserinfo();
                    welfareSignDay = welfare.getSign_day();
                    welfareSignTitle = welfare.getSign_title();
                    welfareWelfareData = welfare.getWelfareData();
                    welfareExchangeRule = welfare.getExchange_rule();
                } else {
                    welfarePro = 0;
                    welfareCurrentTitle = null;
                    welfareUserinfo = null;
                    welfareSignDay = null;
                    welfareSignTitle = null;
                    welfareWelfareData = null;
                    welfareExchangeRule = null;
                }
                String welfareUserinfoUsername;
                // Without user info the name stays null, and the balance and point texts are bound
                // as null.
                if (welfareUserinfo != null) {
                    welfareUserinfoUsername = welfareUserinfo.getUsername();
                    balanceMoney = welfareUserinfo.getBalance_money();
                    userPoint = welfareUserinfo.getPoint();
                } else {
                    welfareUserinfoUsername = null;
                    userPoint = null;
                    balanceMoney = null;
                }
                WelfareData.AddonIsExit welfareDataAddonIsExit;
                WelfareData.SiteInfo welfareDataSiteInfo;
                WelfareData.ActivitiesList welfareDataActivitiesList;
                // Each nested level of WelfareData is checked for null separately, so a partial
                // payload still fills whatever parts are present.
                if (welfareWelfareData != null) {
                    welfareDataAddonIsExit = welfareWelfareData.getAddonIsExit();
                    welfareDataSiteInfo = welfareWelfareData.getSite_info();
                    welfareDataActivitiesList = welfareWelfareData.getActivities_list();
                } else {
                    welfareDataActivitiesList = null;
                    welfareDataAddonIsExit = null;
                    welfareDataSiteInfo = null;
                }
                // an empty user name shows the login text on the buttons
                boolean usernameEmpty = "".equals(welfareUserinfoUsername);
                if (welfareChanged != 0) {
                    if (usernameEmpty) {
                            dirtyFlags |= 0x40L | 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L | 0x80L;
                    }
                }
                int watchvideoState;
                int memberrecommendState;
                int membersigninState;
                int advertisementState;
                // Each state defaults to 0 when AddonIsExit is missing, which makes every section
                // flag false below.
                if (welfareDataAddonIsExit != null) {
                    watchvideoState = welfareDataAddonIsExit.getWatchvideo();
                    memberrecommendState = welfareDataAddonIsExit.getMemberrecommend();
                    advertisementState = welfareDataAddonIsExit.getAdvertisement();
                    membersigninState = welfareDataAddonIsExit.getMembersignin();
                } else {
                    membersigninState = 0;
                    advertisementState = 0;
                    watchvideoState = 0;
                    memberrecommendState = 0;
                }
                if (welfareDataSiteInfo != null) {
                    pointName = welfareDataSiteInfo.getPoint_name();
                } else {
                    pointName = null;
                }
                WelfareData.ActivitiesList.Memberrecommend welfareDataActivitiesListMemberrecommend;
                WelfareData.ActivitiesList.Watchvideo welfareDataActivitiesListWatchvideo;
                WelfareData.ActivitiesList.Advertisement welfareDataActivitiesListAdvertisement;
                if (welfareDataActivitiesList != null) {
                    welfareDataActivitiesListMemberrecommend = welfareDataActivitiesList.getMemberrecommend();
                    welfareDataActivitiesListWatchvideo = welfareDataActivitiesList.getWatchvideo();
                    welfareDataActivitiesListAdvertisement = welfareDataActivitiesList.getAdvertisement();
                } else {
                    welfareDataActivitiesListAdvertisement = null;
                    welfareDataActivitiesListMemberrecommend = null;
                    welfareDataActivitiesListWatchvideo = null;
                }
                // usernameEmpty is true only for an empty name; a null name (no user info) gives
                // false, so the second literal of each pair is shown.
                withdrawText = usernameEmpty ? "\u767b\u5f55" : "\u70b9\u51fb\u63d0\u73b0";
                exchangeText = usernameEmpty ? "\u767b\u5f55" : "\u70b9\u51fb\u5151\u6362";
                // Only a state equal to 1 gives true; 0, the missing-data default, and any other
                // value give false.
                watchVideoOpen = watchvideoState == 1;
                memberRecommendOpen = memberrecommendState == 1;
                advertisementOpen = advertisementState == 1;
                membersigninOpen = membersigninState == 1;
                // The site title is built from the site_title string resource with the point name
                // as its format argument; pointName may be null here.
                siteTitle = siteTitleText.getResources().getString(R.string.site_title, pointName);
                WelfareData.ActivitiesList.Memberrecommend.Content welfareDataActivitiesListMemberrecommendContent;
                if (welfareDataActivitiesListMemberrecommend != null) {
                    welfareDataActivitiesListMemberrecommendContent = welfareDataActivitiesListMemberrecommend.getContent();
                    memberRecommendTitle = welfareDataActivitiesListMemberrecommend.getTitle();
                } else {
                    welfareDataActivitiesListMemberrecommendContent = null;
                    memberRecommendTitle = null;
                }
                WelfareData.ActivitiesList.Watchvideo.Content welfareDataActivitiesListWatchvideoContent;
                if (welfareDataActivitiesListWatchvideo != null) {
                    welfareDataActivitiesListWatchvideoContent = welfareDataActivitiesListWatchvideo.getContent();
                    watchVideoTitle = welfareDataActivitiesListWatchvideo.getTitle();
                } else {
                    welfareDataActivitiesListWatchvideoContent = null;
                    watchVideoTitle = null;
                }
                WelfareData.ActivitiesList.Advertisement.Content welfareDataActivitiesListAdvertisementContent;
                if (welfareDataActivitiesListAdvertisement != null) {
                    advertisementTitle = welfareDataActivitiesListAdvertisement.getTitle();
                    welfareDataActivitiesListAdvertisementContent = welfareDataActivitiesListAdvertisement.getContent();
                } else {
                    welfareDataActivitiesListAdvertisementContent = null;
                    advertisementTitle = null;
                }
                // Each content object is checked for null before its text is read, so a section
                // with a title but no content binds a null text.
                memberRecommendKeywords = welfareDataActivitiesListMemberrecommendContent != null ? welfareDataActivitiesListMemberrecommendContent.getKeywords() : null;
                watchVideoText = welfareDataActivitiesListWatchvideoContent != null ? welfareDataActivitiesListWatchvideoContent.getText() : null;
                advertisementText = welfareDataActivitiesListAdvertisementContent != null ? welfareDataActivitiesListAdvertisementContent.getText() : null;
            } else {
                // Reached when only bit 0x1 is set; these defaults are never written to views
                // because the 0x6 block below does not run.
                membersigninOpen = false;
                advertisementOpen = false;
                watchVideoOpen = false;
                memberRecommendOpen = false;
                welfarePro = 0;
                siteTitle = null;
                memberRecommendKeywords = null;
                exchangeText = null;
                memberRecommendTitle = null;
                welfareCurrentTitle = null;
                userPoint = null;
                welfareSignDay = null;
                welfareSignTitle = null;
                advertisementText = null;
                welfareExchangeRule = null;
                balanceMoney = null;
                pointName = null;
                watchVideoText = null;
                watchVideoTitle = null;
                withdrawText = null;
                advertisementTitle = null;
            }
            WatchVideoData watchVideoData;
            // The WatchVideoData is fetched on every pass that gets this far, including a pass
            // caused only by its own change.
            if (welfare != null) {
                watchVideoData = welfare.getWatchVideoData();
            } else {
                watchVideoData = null;
            }
            // Moves the listener for local field 0 onto the current WatchVideoData, so a new
            // bean's object is observed from now on.
            updateRegistration(0, watchVideoData);
            boolean watchStatus = false;
            // Without WatchVideoData the total is 0 and the status stays false.
            if (watchVideoData != null) {
                totalPoint = watchVideoData.getTotalPoint();
                watchStatus = watchVideoData.getStatus();
            } else {
                totalPoint = 0;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (watchStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A true status picks the first literal and enables the button; false or missing data
            // picks the second literal and disables it.
            watchButtonText = watchStatus ? "\u770b\u6fc0\u52b1" : "\u5df2\u770b\u5b8c";
            watchEnabled = watchStatus;
            // Copied out here so it holds a value on every path into the write block that uses it.
            signInOpen = membersigninOpen;
        } else {
            // Defaults for a pass with no 0x7 bit set; neither write block runs with them.
            advertisementOpen = false;
            watchVideoOpen = false;
            totalPoint = 0;
            watchEnabled = false;
            welfarePro = 0;
            memberRecommendOpen = false;
            watchVideoText = null;
            watchVideoTitle = null;
            withdrawText = null;
            siteTitle = null;
            exchangeText = null;
            memberRecommendKeywords = null;
            advertisementTitle = null;
            userPoint = null;
            welfareSignTitle = null;
            welfareSignDay = null;
            advertisementText = null;
            pointName = null;
            balanceMoney = null;
            welfareExchangeRule = null;
            memberRecommendTitle = null;
            welfareCurrentTitle = null;
            watchButtonText = null;
        }
            // Welfare-driven views change only on bits 0x2 or 0x4, so a WatchVideoData-only change
            // leaves them untouched.
            if ((dirtyFlags & 0x6L) != 0) {
                BindingAdapters.bind(this.textExchange, exchangeText);
                BindingAdapters.bind(this.textWithdraw, withdrawText);
                BindingAdapters.bind(this.siteTitleText, siteTitle);
                BindingAdapters.bind(this.recommendKeywordsText, memberRecommendKeywords);
                // Each section layout gets the boolean worked out from its state, so the bound
                // value is false whenever the state is not exactly 1.
                BindingAdapters.bind(this.signInLayout, signInOpen);
                BindingAdapters.bind(this.signTitleText, welfareSignTitle);
                BindingAdapters.bind(this.signDayText, welfareSignDay);
                BindingAdapters.bind(this.watchVideoLayout, watchVideoOpen);
                BindingAdapters.bind(this.watchVideoTitleText, watchVideoTitle);
                BindingAdapters.bind(this.watchVideoContentText, watchVideoText);
                BindingAdapters.bind(this.pointText, userPoint);
                BindingAdapters.bind(this.advertisementLayout, advertisementOpen);
                BindingAdapters.bind(this.advertisementTitleText, advertisementTitle);
                BindingAdapters.bind(this.advertisementContentText, advertisementText);
                BindingAdapters.bind(this.pointNameText, pointName);
                BindingAdapters.bind(this.balanceMoneyText, balanceMoney);
                // The exchange rule is a CharSequence, so it goes through the stock
                // TextViewBindingAdapter instead of the project's bind overloads.
                TextViewBindingAdapter.setText(this.exchangeRuleText, welfareExchangeRule);
                BindingAdapters.bind(this.memberRecommendLayout, memberRecommendOpen);
                BindingAdapters.bind(this.memberRecommendTitleText, memberRecommendTitle);
                // Progress is set straight on the bar; it is 0 when the welfare bean is null.
                this.progressBar.setProgress(welfarePro);
                BindingAdapters.bind(this.textEmpty, welfareCurrentTitle);
            }
            // The watch views depend on both the welfare bean and its WatchVideoData, so any of
            // the three bits rewrites them.
            if ((dirtyFlags & 0x7L) != 0) {
                this.textWatchState.setEnabled(watchEnabled);
                BindingAdapters.bind(this.textWatchState, watchButtonText);
                // The total point is passed as an int, 0 when no WatchVideoData is present.
                BindingAdapters.bind(this.textThird, totalPoint);
            }
    }
    // 0x1: watchVideoData changed, 0x2: welfare changed, 0x4: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

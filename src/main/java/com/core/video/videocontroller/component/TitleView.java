/*
 * Top bar of the player that starts hidden and shows the title, system time, battery level,
 * screen-scale entry, a small-video button and a points counter. The back button leaves full
 * screen in portrait or finishes the activity, two buttons fan their clicks out to every
 * registered VideoControlListener, and the more button opens a ScreenPopup whose chosen value goes
 * to the ControlWrapper as the screen scale type. A BatteryReceiver given the BatteryView is
 * registered when the view is attached to a window and unregistered when detached. Visibility
 * follows the show/hide callback, play states, lock state and play mode, and every play-mode
 * change also sets padding to clear a display cutout.
 */
package com.core.video.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.core.engine.model.BatteryReceiver;
import com.core.engine.weight.BatteryView;
import com.core.video.R;
import com.core.video.help.VideoPrefs;
import com.core.video.videocontroller.VideoControlListener;
import com.core.video.videoplayer.controller.ControlComponent;
import com.core.video.videoplayer.controller.ControlWrapper;
import com.core.video.videoplayer.util.ActivityUtils;
import com.core.video.weight.ScreenPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 播放器顶部标题栏
 */
public class TitleView extends FrameLayout implements ControlComponent {
    private final TextView titleText;
    private final ImageView smallVideoButton;
    private final TextView systemTimeText;
    private final BatteryView batteryView;
    /**
     * Paired with receiverRegistered so registration and unregistration against activity stay
     * matched.
     */
    private final BatteryReceiver batteryReceiver;
    /**
     * Found once at construction and used only for battery receiver registration; the back button
     * scans for its activity again at click time.
     */
    private final AppCompatActivity activity;
    private final LinearLayout titleContainer;
    private final LinearLayout pointsContainer; // 积分容器
    private final TextView pointsText;
    private final ProgressBar pointsProgress;
    private final TextView screenScaleText;
    /**
     * Null until attach. onVisibilityChanged checks for null, but the back button, the scale popup
     * callback and onPlayerStateChanged call it directly, so attach must come first.
     */
    private ControlWrapper videoController;
    /**
     * Filled only by setVodControlListener, which appends without checking for duplicates; nothing
     * removes entries.
     */
    private final List<VideoControlListener> vodControlListeners;
    private boolean receiverRegistered;
    /**
     * When true, the back button finishes the activity even in full screen instead of returning to
     * portrait.
     */
    private boolean isShort = false;

    public TitleView(@NonNull Context context) {
        super(context);
        // Starts hidden; it is shown by onVisibilityChanged or by an unlock in onLockStateChanged.
        setVisibility(GONE);
        // cachedConfig is declared near the end of the class; assigning it here works because a
        // field's position in the class body does not matter to constructors.
        cachedConfig = VideoPrefs.PlayerConfig.getPlayerScreen();
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        ImageView backButton = findViewById(R.id.back);
        activity = ActivityUtils.scanForActivity(getContext());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null activity makes the click do nothing.
                Activity activity1 = ActivityUtils.scanForActivity(getContext());
                if (activity1 != null) {
                    // For example, full screen with isShort false requests portrait and stops full
                    // screen; not full screen, or isShort true, finishes the activity.
                    if (videoController.isFullScreen() && !isShort) {
                        activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        videoController.stopFullScreen();
                    } else {
                        activity1.finish();
                    }
                }
            }
        });
        titleText = findViewById(R.id.title);
        systemTimeText = findViewById(R.id.sys_time);
        screenScaleText = findViewById(R.id.tv_screen);
        smallVideoButton = findViewById(R.id.small_video);
        smallVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Listeners are called in the order they were added; with none registered the
                // click does nothing.
                for (VideoControlListener vcl : vodControlListeners) {
                    vcl.onRelease();
                }
            }
        });
        findViewById(R.id.small_tp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same fan-out as the small-video button but calls onPrepared instead of
                // onRelease.
                for (VideoControlListener vcl : vodControlListeners) {
                    vcl.onPrepared();
                }
            }
        });
        findViewById(R.id.ll_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup has no shadow bar, sits on the right and closes neither on an outside
                // touch nor on back; the integer ScreenPopup reports is passed straight to
                // setScreenScaleType.
                new XPopup.Builder(getContext()).hasShadowBg(false)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false).popupPosition(PopupPosition.Right)
                        .asCustom(new ScreenPopup(getContext(), new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                videoController.setScreenScaleType(integer);
                                return null;
                            }
                        })).show();
            }
        });
        batteryView = findViewById(R.id.battery_view);
        batteryReceiver = new BatteryReceiver();
        // The receiver is given the BatteryView here; registration happens later in
        // onAttachedToWindow.
        batteryReceiver.setBatteryView(batteryView);

        // 初始化积分容器
        pointsContainer = findViewById(R.id.ll_points_container);
        pointsText = findViewById(R.id.tv_points);
        pointsProgress = findViewById(R.id.progress_points);

        vodControlListeners = new ArrayList<>();
    }

    /**
     * Same setup as the one-argument constructor; any change must be made in all three
     * constructors.
     */
    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        cachedConfig = VideoPrefs.PlayerConfig.getPlayerScreen();
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        ImageView backButton = findViewById(R.id.back);
        activity = ActivityUtils.scanForActivity(getContext());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity1 = ActivityUtils.scanForActivity(getContext());
                if (activity1 != null) {
                    if (videoController.isFullScreen() && !isShort) {
                        activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        videoController.stopFullScreen();
                    } else {
                        activity1.finish();
                    }
                }
            }
        });
        titleText = findViewById(R.id.title);
        systemTimeText = findViewById(R.id.sys_time);
        screenScaleText = findViewById(R.id.tv_screen);
        smallVideoButton = findViewById(R.id.small_video);
        smallVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (VideoControlListener vcl : vodControlListeners) {
                    vcl.onRelease();
                }
            }
        });
        findViewById(R.id.small_tp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (VideoControlListener vcl : vodControlListeners) {
                    vcl.onPrepared();
                }
            }
        });
        findViewById(R.id.ll_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext()).hasShadowBg(false)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false).popupPosition(PopupPosition.Right)
                        .asCustom(new ScreenPopup(getContext(), new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                videoController.setScreenScaleType(integer);
                                return null;
                            }
                        })).show();
            }
        });
        batteryView = findViewById(R.id.battery_view);
        batteryReceiver = new BatteryReceiver();
        batteryReceiver.setBatteryView(batteryView);
        // 初始化积分容器
        pointsContainer = findViewById(R.id.ll_points_container);
        pointsText = findViewById(R.id.tv_points);
        pointsProgress = findViewById(R.id.progress_points);
        vodControlListeners = new ArrayList<>();
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        cachedConfig = VideoPrefs.PlayerConfig.getPlayerScreen();
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        ImageView backButton = findViewById(R.id.back);
        activity = ActivityUtils.scanForActivity(getContext());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity1 = ActivityUtils.scanForActivity(getContext());
                if (activity1 != null) {
                    if (videoController.isFullScreen() && !isShort) {
                        activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        videoController.stopFullScreen();
                    } else {
                        activity1.finish();
                    }
                }
            }
        });
        titleText = findViewById(R.id.title);
        systemTimeText = findViewById(R.id.sys_time);
        screenScaleText = findViewById(R.id.tv_screen);
        smallVideoButton = findViewById(R.id.small_video);
        smallVideoButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (VideoControlListener vcl : vodControlListeners) {
                    vcl.onRelease();
                }
            }
        });
        findViewById(R.id.small_tp).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                for (VideoControlListener vcl : vodControlListeners) {
                    vcl.onPrepared();
                }
            }
        });
        findViewById(R.id.ll_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext()).hasShadowBg(false)
                        .dismissOnTouchOutside(false).dismissOnBackPressed(false).popupPosition(PopupPosition.Right)
                        .asCustom(new ScreenPopup(getContext(), new Function1<Integer, Unit>() {
                            @Override
                            public Unit invoke(Integer integer) {
                                videoController.setScreenScaleType(integer);
                                return null;
                            }
                        })).show();
            }
        });
        batteryView = findViewById(R.id.battery_view);
        batteryReceiver = new BatteryReceiver();
        batteryReceiver.setBatteryView(batteryView);
        // 初始化积分容器
        pointsContainer = findViewById(R.id.ll_points_container);
        pointsText = findViewById(R.id.tv_points);
        pointsProgress = findViewById(R.id.progress_points);
        vodControlListeners = new ArrayList<>();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a registered receiver is unregistered and released; clearing the flag lets a later
        // reattach register it again.
        if (receiverRegistered) {
            batteryReceiver.unregisterReceiver(activity);
            batteryReceiver.release();
            receiverRegistered = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag keeps this registration paired with the unregister in onDetachedFromWindow.
        if (!receiverRegistered) {
            batteryReceiver.registerReceiver(activity);
            receiverRegistered = true;
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.videoController = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean visibility, Animation anim) {
        // Acts only on a real change: showing requires the bar to be GONE and hiding requires
        // VISIBLE, so repeated calls neither re-animate nor refresh the time.
        if (visibility) {
            if (getVisibility() == GONE) {
                // The clock text is refreshed each time the bar appears.
                systemTimeText.setText(ActivityUtils.getCurrentSystemTime());
                setVisibility(VISIBLE);
                if (videoController != null) {
                    // The title is made visible only in full screen; outside it the title keeps
                    // whatever visibility onPlayerStateChanged last set.
                    if (videoController.isFullScreen()) {
                        titleText.setVisibility(VISIBLE);
                    }
                }
                // anim may be null, in which case the change happens without animation.
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The listed states hide the bar; all others leave its visibility unchanged, so showing it
        // again is left to onVisibilityChanged or an unlock.
        switch (playState) {
            case 0:
            case 1:
            case 2:
            case -1:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playMode) {
        if (playMode == 11) {
            // Time, title and battery are shown only while the controller is showing and unlocked,
            // whereas the scale text and small-video button are shown in mode 11 regardless.
            if (videoController.isShowing() && !videoController.isLocked()) {
                systemTimeText.setText(ActivityUtils.getCurrentSystemTime());
                systemTimeText.setVisibility(VISIBLE);
                titleText.setVisibility(VISIBLE);
                batteryView.setVisibility(VISIBLE);
            }
            screenScaleText.setVisibility(VISIBLE);
            smallVideoButton.setVisibility(VISIBLE);
            // The title is selected only in mode 11 and cleared in every other mode.
            titleText.setSelected(true);
        } else {
            titleText.setSelected(false);
            // INVISIBLE keeps the title's space in the row, while the other items are GONE and
            // take none.
            titleText.setVisibility(INVISIBLE);
            systemTimeText.setVisibility(GONE);
            batteryView.setVisibility(GONE);
            screenScaleText.setVisibility(GONE);
            smallVideoButton.setVisibility(GONE);
        }
        // Cutout padding runs for every mode. With a cutout height of 80, landscape pads the
        // container 80 on the left, reverse landscape 80 on the right, and portrait clears it; any
        // other requested orientation leaves the padding unchanged.
        Activity activity = ActivityUtils.scanForActivity(getContext());
        if (activity != null && videoController.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = videoController.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                titleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                titleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                titleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar whatever the play state and refreshes the clock; locking hides
        // it.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            systemTimeText.setText(ActivityUtils.getCurrentSystemTime());
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * Adding the same listener twice makes it receive each callback twice.
     */
    public void setVodControlListener(VideoControlListener vodControlListener) {
        this.vodControlListeners.add(vodControlListener);
    }

    private int cachedConfig;

    public void setIsShort(boolean isShort) {
        this.isShort = isShort;
    }


    /**
     * 设置积分数据
     * @param points 当前积分
     * @param currentProgress 当前进度
     * @param maxProgress 最大进度
     */
    public void setPointsData(int points, long currentProgress, long maxProgress) {
        // Returns without change if any of the three views is missing from the inflated layout.
        if (pointsContainer == null || pointsText == null || pointsProgress == null) {
            return;
        }

        // 设置积分文本
        pointsText.setText(points + "");

        // 设置进度条
        pointsProgress.setMax((int) maxProgress);
        // Both longs are cast to int for the ProgressBar, so values beyond the int range wrap, and
        // ProgressBar clamps progress into its range. For example points 120, current 30, max 100
        // shows 120 and a bar at 30 of 100; max 0 gives an empty bar with progress forced to 0.
        if (maxProgress > 0) {
            pointsProgress.setProgress((int) currentProgress);
        } else {
            pointsProgress.setProgress(0);
        }
    }
}

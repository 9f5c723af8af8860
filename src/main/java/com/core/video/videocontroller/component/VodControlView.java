/*
 * Draws and drives the bottom control bar of a video player: it inflates its layout, wires its
 * buttons and seek bar to this view, and passes user actions either to the attached ControlWrapper
 * or to the registered VodControlListener list. The player pushes state in through
 * onPlayStateChanged, onPlayerStateChanged, setProgress and onVisibilityChanged, which switch
 * views on and off, set button selection and start or stop progress refresh. attach must run
 * before those callbacks, since most of them call playerControl. Seeking sets a flag that makes
 * setProgress ignore updates until the drag ends. The tail check, the next button and one play
 * state all lead to playNext, which resets the bar and notifies listeners at most once per 500 ms.
 */
package com.core.video.videocontroller.component;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.core.video.R;
import com.core.video.help.VideoPrefs;
import com.core.video.videocontroller.VodControlListener;
import com.core.video.videoplayer.controller.ControlComponent;
import com.core.video.videoplayer.controller.ControlWrapper;
import com.core.video.videoplayer.controller.BarrageController;
import com.core.video.videoplayer.player.BaseVideoView;
import com.core.video.videoplayer.util.ActivityUtils;
import com.core.video.weight.BarragePopup;
import com.core.video.weight.CustomProgressBar;
import com.core.video.weight.SkipPtPopup;
import com.core.video.weight.SpeedPopup;
import com.drake.logcat.LogCat;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and seek-bar listener, so onClick tells buttons apart by view id
 * and the tracking callbacks share the seeking flag with setProgress.
 */
public class VodControlView extends FrameLayout implements View.OnClickListener, ControlComponent,
        CustomProgressBar.ProgressChangeListener {
    protected ControlWrapper playerControl;
    private final CustomProgressBar seekBar;
    private final ImageView smallPlayButton;
    private final ImageView fullPlayButton;
    private final TextView currTimeView;
    private final TextView totalTimeView;
    private final LinearLayout bottomContainer;
    private final LinearLayout fullBottom;
    private final ProgressBar bottomProgress;
    private final ImageView fullscreenButton;
    private final TextView selectPtButton;
    private final CheckBox fullDmCheckBox;
    private final TextView fullDmView;
    private final TextView speedView;
    private final TextView selectWorksView;
    private final TextView rotateButton;
    /**
     * When true, the thin bottomProgress bar replaces the full container while the controls are
     * hidden. The constructors and onVisibilityChanged set it to the inverse of
     * VideoPrefs.PlayerConfig.getShowPro().
     */
    private boolean showBottomProgress = false;
    /**
     * True between onStartTracking and onStopTracking. While it is set, setProgress returns at
     * once so playback ticks do not move the thumb or the time text under the user's finger.
     */
    private boolean seeking;
    /**
     * Listeners are only ever added. Registering the same listener twice makes it hear each event
     * twice.
     */
    private final List<VodControlListener> vodControlListeners = new ArrayList<>();
    /**
     * Wall-clock time of the last playNext that reached the listeners, used for the 500 ms
     * debounce.
     */
    private long lastNextClickTime;
    /**
     * When true, the fullscreen button calls switchFullScreen instead of toggling fullscreen
     * through the activity.
     */
    public Boolean isShort = false;
    private ImageView resetButton;
    private boolean dmContentVisible = true;
    public BarrageController barrageController;

    public VodControlView(@NonNull Context context) {
        super(context);
        // Starts hidden. Play state 3 or onVisibilityChanged(true) makes it visible again.
        this.setVisibility(GONE);
        // The inflated layout must contain every id looked up below, because each findViewById
        // result is used straight away.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        this.resetButton = findViewById(R.id.iv_reset);
        this.resetButton.setOnClickListener(this);

        this.rotateButton = findViewById(R.id.fanzhuan);
        this.rotateButton.setOnClickListener(this);

        this.fullscreenButton = findViewById(R.id.fullscreen);
        this.fullscreenButton.setOnClickListener(this);

        this.bottomContainer = findViewById(R.id.bottom_container);

        this.seekBar = findViewById(R.id.seekBar);
        this.seekBar.setOnProgressChangeListener(this);

        this.totalTimeView = findViewById(R.id.total_time);

        this.currTimeView = findViewById(R.id.curr_time);
        this.smallPlayButton = findViewById(R.id.iv_small_play);
        this.smallPlayButton.setOnClickListener(this);
        this.bottomProgress = findViewById(R.id.bottom_progress);
        this.fullBottom = findViewById(R.id.full_bom);
        this.fullPlayButton = findViewById(R.id.iv_full_play);
        this.fullPlayButton.setOnClickListener(this);

        ImageView fullNextButton = findViewById(R.id.iv_full_next);
        fullNextButton.setOnClickListener(this);

        this.selectPtButton = findViewById(R.id.sel_pt);
        this.selectPtButton.setOnClickListener(this);

        this.fullDmView = findViewById(R.id.tv_full_dm);
        this.fullDmView.setOnClickListener(this);

        this.fullDmCheckBox = findViewById(R.id.check_full_dm);
        this.fullDmCheckBox.setChecked(VideoPrefs.PlayerConfig.isShowDm());
        // Runs only when the checked state actually changes. It tells every listener the new
        // barrage visibility and shows the barrage text entry only while barrages are on.
        this.fullDmCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (VodControlListener l : vodControlListeners) {
                l.onBarrageVisibilityChanged(isChecked);
            }
            if (isChecked) {
                fullDmView.setVisibility(VISIBLE);
            } else {
                fullDmView.setVisibility(GONE);
            }
            dmContentVisible = true;
        });

        ImageView dmSetView = findViewById(R.id.iv_dm_setting);
        dmSetView.setOnClickListener(this);
        this.selectWorksView = findViewById(R.id.select_works);
        this.selectWorksView.setOnClickListener(this);

        this.speedView = findViewById(R.id.sel_speed);
        this.speedView.setOnClickListener(this);
        this.speedView.setText(String.valueOf(VideoPrefs.PlayerConfig.getPlayerSpeed()));
        // Inverted on purpose: a true getShowPro() turns the thin bottom progress bar off.
        setShowBottomProgress(!VideoPrefs.PlayerConfig.getShowPro());
        // Zero makes the first playNext pass the debounce, because the current time minus zero is
        // far above 500.
        this.lastNextClickTime = 0;
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        this.resetButton = findViewById(R.id.iv_reset);
        this.resetButton.setOnClickListener(this);

        this.rotateButton = findViewById(R.id.fanzhuan);
        this.rotateButton.setOnClickListener(this);

        this.fullscreenButton = findViewById(R.id.fullscreen);
        this.fullscreenButton.setOnClickListener(this);

        this.bottomContainer = findViewById(R.id.bottom_container);

        this.seekBar = findViewById(R.id.seekBar);
        this.seekBar.setOnProgressChangeListener(this);

        this.totalTimeView = findViewById(R.id.total_time);

        this.currTimeView = findViewById(R.id.curr_time);
        this.smallPlayButton = findViewById(R.id.iv_small_play);

        this.smallPlayButton.setOnClickListener(this);
        this.bottomProgress = findViewById(R.id.bottom_progress);
        this.fullBottom = findViewById(R.id.full_bom);
        this.fullPlayButton = findViewById(R.id.iv_full_play);
        this.fullPlayButton.setOnClickListener(this);
        ImageView fullNextButton = findViewById(R.id.iv_full_next);
        fullNextButton.setOnClickListener(this);

        this.selectPtButton = findViewById(R.id.sel_pt);
        this.selectPtButton.setOnClickListener(this);

        this.fullDmView = findViewById(R.id.tv_full_dm);
        this.fullDmView.setOnClickListener(this);

        this.fullDmCheckBox = findViewById(R.id.check_full_dm);
        this.fullDmCheckBox.setChecked(VideoPrefs.PlayerConfig.isShowDm());
        this.fullDmCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (VodControlListener l : vodControlListeners) {
                l.onBarrageVisibilityChanged(isChecked);
            }
            if (isChecked) {
                fullDmView.setVisibility(VISIBLE);
            } else {
                fullDmView.setVisibility(GONE);
            }
            dmContentVisible = true;
        });

        ImageView dmSetView = findViewById(R.id.iv_dm_setting);
        dmSetView.setOnClickListener(this);

        this.selectWorksView = findViewById(R.id.select_works);
        this.selectWorksView.setOnClickListener(this);

        this.speedView = findViewById(R.id.sel_speed);
        this.speedView.setOnClickListener(this);
        this.speedView.setText(String.valueOf(VideoPrefs.PlayerConfig.getPlayerSpeed()));
        setShowBottomProgress(!VideoPrefs.PlayerConfig.getShowPro());
        this.lastNextClickTime = 0;
    }

    /**
     * Same setup again, with a default style attribute passed to FrameLayout.
     */
    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        this.resetButton = findViewById(R.id.iv_reset);
        this.resetButton.setOnClickListener(this);

        this.rotateButton = findViewById(R.id.fanzhuan);
        this.rotateButton.setOnClickListener(this);

        this.fullscreenButton = findViewById(R.id.fullscreen);
        this.fullscreenButton.setOnClickListener(this);

        this.bottomContainer = findViewById(R.id.bottom_container);

        this.seekBar = findViewById(R.id.seekBar);
        this.seekBar.setOnProgressChangeListener(this);

        this.totalTimeView = findViewById(R.id.total_time);

        this.currTimeView = findViewById(R.id.curr_time);
        this.smallPlayButton = findViewById(R.id.iv_small_play);

        this.smallPlayButton.setOnClickListener(this);
        this.bottomProgress = findViewById(R.id.bottom_progress);
        this.fullBottom = findViewById(R.id.full_bom);
        this.fullPlayButton = findViewById(R.id.iv_full_play);
        this.fullPlayButton.setOnClickListener(this);
        ImageView fullNextButton = findViewById(R.id.iv_full_next);
        fullNextButton.setOnClickListener(this);

        this.selectPtButton = findViewById(R.id.sel_pt);
        this.selectPtButton.setOnClickListener(this);

        this.fullDmView = findViewById(R.id.tv_full_dm);
        this.fullDmView.setOnClickListener(this);

        this.fullDmCheckBox = findViewById(R.id.check_full_dm);
        this.fullDmCheckBox.setChecked(VideoPrefs.PlayerConfig.isShowDm());
        this.fullDmCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (VodControlListener l : vodControlListeners) {
                l.onBarrageVisibilityChanged(isChecked);
            }
            if (isChecked) {
                fullDmView.setVisibility(VISIBLE);
            } else {
                fullDmView.setVisibility(GONE);
            }
            dmContentVisible = true;
        });


        ImageView dmSetView = findViewById(R.id.iv_dm_setting);
        dmSetView.setOnClickListener(this);
        this.selectWorksView = findViewById(R.id.select_works);
        this.selectWorksView.setOnClickListener(this);

        this.speedView = findViewById(R.id.sel_speed);
        this.speedView.setOnClickListener(this);
        this.speedView.setText(String.valueOf(VideoPrefs.PlayerConfig.getPlayerSpeed()));
        setShowBottomProgress(!VideoPrefs.PlayerConfig.getShowPro());
        this.lastNextClickTime = 0;
    }

    /**
     * Each constructor calls this before any subclass field is set. An override must return a
     * constant layout holding all the ids this class looks up.
     */
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }

    /**
     * Only a starting value. onVisibilityChanged overwrites it from preferences on every call.
     */
    public void setShowBottomProgress(boolean isShow) {
        showBottomProgress = isShow;
    }

    @Override
    public void attach(ControlWrapper aPlayerControl) {
        // Must be called before any state or progress callback, and before setIsShort(true),
        // because those call playerControl.
        this.playerControl = aPlayerControl;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Re-reading the preference here means a settings change takes effect the next time the
        // controls show or hide, whatever setShowBottomProgress set.
        showBottomProgress = !VideoPrefs.PlayerConfig.getShowPro();
        if (isVisible) {
            // Keeps this view visible even if a play state had hidden it, so the container inside
            // can be seen.
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
            }
            bottomContainer.setVisibility(VISIBLE);

            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            // While the full container shows, the thin bar is hidden so both never show at once.
            if (showBottomProgress) {
                bottomProgress.setVisibility(GONE);
            }
        } else {
            bottomContainer.setVisibility(GONE);
            if (anim != null) {
                bottomContainer.startAnimation(anim);
            }
            // When the controls hide, the thin bar takes their place and fades in over 300 ms from
            // fully transparent.
            if (showBottomProgress) {
                bottomProgress.setVisibility(VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(300);
                bottomProgress.startAnimation(animation);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States are plain ints. Any value not listed below falls to default and changes nothing.
        LogCat.i("playState:" + playState);

        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
            case 9:
                // Of the states that hide this view, only 9 also asks the controller to hide.
                if (playState == 9) {
                    playerControl.hide();
                }
                setVisibility(GONE);
                break;
            case 0:
                // State 0 zeroes both bars, clears buffer points, stops the progress refresh and
                // hides the view.
                resetController();
                break;
            case 3:
                // A static flag on BaseVideoView. When it is set, the controls are hidden as this
                // state begins.
                if (BaseVideoView.isStartToPlay2) {
                    playerControl.hide();
                }
                smallPlayButton.setSelected(true);
                fullPlayButton.setSelected(true);
                // Picks the thin bar or the full container from whether the controls are showing.
                // Without the thin bar, the container is hidden until onVisibilityChanged shows
                // it.
                if (showBottomProgress) {
                    if (playerControl.isShowing()) {
                        bottomProgress.setVisibility(GONE);
                        bottomContainer.setVisibility(VISIBLE);
                    } else {
                        bottomContainer.setVisibility(GONE);
                        bottomProgress.setVisibility(VISIBLE);
                    }
                } else {
                    bottomContainer.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                LogCat.i("开始刷新进度");
                // Progress refresh feeds setProgress. It is stopped by states 0 and 6, by
                // resetController and during seeking.
                playerControl.startProgress();
                break;
            case 4:
                smallPlayButton.setSelected(false);
                fullPlayButton.setSelected(false);
                break;
            case 5:
                // With skipping off, this state moves to the next item. With it on, moving on is
                // left to the tail check in setProgress.
                if (!VideoPrefs.PlayerConfig.getSkipPt()) {
                    playNext();
                }
                break;
            case 6:
                // In states 6 and 7 the play buttons mirror isPlaying() instead of a fixed value,
                // because either state may leave playback running or paused.
                smallPlayButton.setSelected(playerControl.isPlaying());
                fullPlayButton.setSelected(playerControl.isPlaying());
                LogCat.i("停止刷新进度");
                playerControl.stopProgress();

                break;
            case 7:
                smallPlayButton.setSelected(playerControl.isPlaying());
                fullPlayButton.setSelected(playerControl.isPlaying());
                LogCat.i("开始刷新进度");
                playerControl.startProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int screenMode) {
        // Only modes 10 and 11 change the buttons. Any other mode keeps the current layout, but
        // the cutout padding below is still applied.
        if (screenMode != 10) {
            if (screenMode == 11) {
                // Mode 11 hides the small play and fullscreen buttons and shows the full-bottom
                // row. Mode 10 does the reverse.
                fullscreenButton.setSelected(true);
                fullscreenButton.setVisibility(GONE);
                smallPlayButton.setVisibility(GONE);
                fullBottom.setVisibility(VISIBLE);
            }
        } else {
            fullscreenButton.setSelected(false);
            fullscreenButton.setVisibility(VISIBLE);
            smallPlayButton.setVisibility(VISIBLE);
            fullBottom.setVisibility(GONE);
        }
        //判断是否是刘海屏
        Activity activity = ActivityUtils.scanForActivity(getContext());
        // Padding is only adjusted on a cutout screen. The inset goes on the left in landscape, on
        // the right in reverse landscape, and is zero in portrait. Other orientations keep the
        // padding they had.
        if (activity != null && playerControl.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int dp24 = playerControl.getCutoutHeight();
            if (orientation == SCREEN_ORIENTATION_PORTRAIT) {
                bottomContainer.setPadding(0, 0, 0, 0);
                bottomProgress.setPadding(0, 0, 0, 0);
            } else if (orientation == SCREEN_ORIENTATION_LANDSCAPE) {
                bottomContainer.setPadding(dp24, 0, 0, 0);
                bottomProgress.setPadding(dp24, 0, 0, 0);
            } else if (orientation == SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                bottomContainer.setPadding(0, 0, dp24, 0);
                bottomProgress.setPadding(0, 0, dp24, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // The return comes before the time text as well, so during a drag the current time shown
        // is the one set by onProgressChanged.
        if (seeking) {
            return;
        }
        if (seekBar != null) {
            // A duration of zero or less disables the seek bar but still writes both time labels.
            if (duration > 0) {
                // 跳过片尾
                if (duration > position && VideoPrefs.PlayerConfig.getSkipPt()
                        && (duration - position < VideoPrefs.PlayerConfig.getSeekPWei())) {
                    // The tail check: with skipping on and position before the end, a remaining
                    // time below getSeekPWei() moves to the next item. Example: duration 100000,
                    // position 95000, threshold 10000 gives 5000 remaining, so playNext runs.
                    playerControl.hide();
                    playerControl.stopProgress();
                    playNext();
                } else {
                    seekBar.setEnabled(true);
                    // The seek bar's maximum is reset on every tick from getBufferedMax(). The
                    // thumb is the playback fraction scaled to that maximum.
                    seekBar.setMaxProgress(playerControl.getBufferedMax());
                    // Example: duration 200000, position 50000, max 1000 gives 0.25 × 1000 = 250.
                    // The double math avoids integer division truncating to zero.
                    int pos = (int) (position * 1.0 / duration * seekBar.getMaxProgress());
                    seekBar.setProgress(pos);
                    bottomProgress.setProgress((int) (position * 1.0 / duration * bottomProgress.getMax()));
                }
            } else {
                seekBar.setEnabled(false);
            }
        }
        if (totalTimeView != null) {
            totalTimeView.setText(ActivityUtils.stringForTime(duration));
        }
        if (currTimeView != null) {
            currTimeView.setText(ActivityUtils.stringForTime(position));
        }
    }

    public void setControlsHidden(boolean hidden) {
        // Hiding runs the same path as an auto-hide, with no animation, so the thin bar may show
        // in place of the controls.
        onVisibilityChanged(!hidden, null);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.fullscreen) {
            if (isShort) {
                // Short videos switch fullscreen through the controller alone. Others go through
                // toggleFullScreen with the hosting activity.
                playerControl.switchFullScreen();
            } else {
                toggleFullScreen();
            }
        } else if (i == R.id.fanzhuan) {
            Activity activity = ActivityUtils.scanForActivity(getContext());
            // Flips between landscape and reverse landscape. From portrait or any other
            // orientation it goes to landscape.
            if (activity.getRequestedOrientation() == SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
            }

        } else if (i == R.id.iv_reset) {
            playerControl.replay(true);
        } else if (i == R.id.iv_small_play || i == R.id.iv_full_play) {
            // Listeners hear onPauseClick only when the tap will pause. Playing is checked before
            // togglePlay, because after it the state is already flipped.
            if (playerControl.isPlaying()) {
                for (VodControlListener l : vodControlListeners)
                    l.onPauseClick();
            }
            playerControl.togglePlay();
        } else if (i == R.id.iv_full_next) {
            playNext();
        } else if (i == R.id.tv_full_dm) {
            for (VodControlListener l : vodControlListeners)
                l.onBarrageTextClick();
        } else if (i == R.id.iv_dm_setting) {
            // Opens the barrage settings popup on the right, using the controller set by
            // setInterBarrageController. The popup closes neither on outside touch nor on back.
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupPosition(PopupPosition.Right)
                    .asCustom(new BarragePopup(getContext(), barrageController))
                    .show();
        } else if (i == R.id.sel_speed) {
            // The speed shown is passed to the popup as its current choice.
            String speed = speedView.getText().toString().trim();
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupPosition(PopupPosition.Right)
                    .asCustom(new SpeedPopup(getContext(), speed, speedStr -> {
                        speedView.setText(speedStr);
                        // The chosen string must parse as a float. The same value is saved to
                        // preferences and applied to the player, so the next view starts with the
                        // same speed.
                        float speedFloat = Float.parseFloat(speedStr);
                        VideoPrefs.PlayerConfig.setPlayerSpeed(speedFloat);
                        playerControl.setSpeed(speedFloat);
                    }))
                    .show();
        } else if (i == R.id.select_works) {
            for (VodControlListener l : vodControlListeners)
                l.onSelectWorks();
        } else if (i == R.id.sel_pt) {
            // Opens the skip-setting popup. Its choice is read back through
            // VideoPrefs.PlayerConfig.getSkipPt() in setProgress and in play state 5.
            new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .popupPosition(PopupPosition.Right)
                    .asCustom(new SkipPtPopup(getContext()))
                    .show();
        }
    }

    /**
     * 下一条视频
     */
    private void playNext() {
        // Debounced at 500 ms: every listener hears one call, and a second call within 500 ms
        // reaches none. The controller is reset even when no listener is notified.
        resetController();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastNextClickTime > 500) {
            lastNextClickTime = currentTimeMillis;
            for (VodControlListener l : vodControlListeners) {
                l.onPlayNext();
            }
        }
    }

    /**
     * 横竖屏切换
     */
    private void toggleFullScreen() {
        // The activity is found by walking up the view's context.
        AppCompatActivity activity = ActivityUtils.scanForActivity(getContext());
        playerControl.toggleFullScreen(activity);
    }

    @Override
    public void onStartTracking(int progress) {
        // Stopping the refresh and the fade-out keeps the controls visible and the thumb steady
        // while the user drags.
        seeking = true;
        playerControl.stopProgress();
        playerControl.stopFadeOut();
    }

    @Override
    public void onStopTracking(int progress) {
        // Maps the thumb back to a media position. Example: duration 120000, progress 500, max
        // 1000 gives 60000.
        long position = playerControl.getDuration() * progress / seekBar.getMaxProgress();
        playerControl.seekTo((int) position);
        // Cleared after seekTo and before startProgress, so the next tick is drawn from the new
        // position.
        seeking = false;
        playerControl.startProgress();
        playerControl.startFadeOut();
    }

    @Override
    public void onProgressChanged(int progress, boolean fromUser) {
        // Only user drags update the time text here. Ticks from playback are drawn by setProgress.
        if (!fromUser) {
            return;
        }
        // Uses the same scaling as onStopTracking, so the time shown while dragging matches where
        // the seek will land.
        long position = playerControl.getDuration() * progress / seekBar.getMaxProgress();
        if (currTimeView != null) {
            currTimeView.setText(ActivityUtils.stringForTime((int) position));
        }
    }

    /**
     * 重置控制器，将控制器恢复到初始状态。
     */
    private void resetController() {
        // Hides the whole view. It stays hidden until play state 3 or onVisibilityChanged(true)
        // shows it again.
        setVisibility(GONE);
        playerControl.stopProgress();
        bottomProgress.setProgress(0);
        bottomProgress.setSecondaryProgress(0);
        seekBar.setProgress(0);
        // Buffer points added through setVideoProgress are cleared here, so they last only for the
        // current item.
        seekBar.clearBufferPoints();
    }

    /**
     * Adds to the listener list and does not replace earlier listeners.
     */
    public void setVodControlListener(VodControlListener vodControlListener) {
        this.vodControlListeners.add(vodControlListener);
    }

    public void setShowDmContent(boolean flag) {
        dmContentVisible = false;
        // Goes through the checkbox, so listeners hear onBarrageVisibilityChanged only when flag
        // differs from the current checked state.
        fullDmCheckBox.setChecked(flag);
    }

    public void setIsShort(boolean isShort) {
        this.isShort = isShort;
        // Needs attach to have run already, because it calls playerControl at once.
        if (isShort) {
            // 默认全屏
            playerControl.switchFullScreen();
        }
    }

    /**
     * Each value becomes one buffer point on the seek bar. A null list, or a missing seek bar, is
     * ignored. Points pile up until resetController clears them.
     */
    public synchronized void setVideoProgress(List<Integer> progressList) {
        if (seekBar == null || progressList == null) return;
        for (Integer p : progressList) {
            seekBar.addBufferPoint(p);
        }
    }

    /**
     * Stored so that the barrage settings popup opened from the settings icon works on this
     * controller.
     */
    public void setInterBarrageController(BarrageController barrageController) {
        this.barrageController = barrageController;
    }

    public void setLive() {
        // Shows the reset button and hides the seek-related views. The seek bar and barrage text
        // are INVISIBLE rather than GONE, so they keep their layout space.
        this.resetButton.setVisibility(VISIBLE);
        this.seekBar.setVisibility(INVISIBLE);
        this.totalTimeView.setVisibility(GONE);
        this.currTimeView.setVisibility(GONE);
        this.fullDmCheckBox.setVisibility(GONE);
        this.fullDmView.setVisibility(INVISIBLE);
        this.selectPtButton.setVisibility(GONE);
        this.speedView.setVisibility(GONE);
    }

    public void setSource(String source, int itemCount) {
        if (selectWorksView == null) return;
        String ori = source;
        // A source that already holds both parentheses gets the video-count suffix put before
        // every ")" (String.replace changes each match), and itemCount is not used. Otherwise the
        // count is added in new parentheses. For example, "Line" with 12 becomes "Line(12个视频)".
        if (ori.contains("(") && ori.contains(")")) {
            ori = ori.replace(")", "个视频)");
        } else {
            ori += "(" + itemCount + "个视频)";
        }
        selectWorksView.setText(ori);
    }
}

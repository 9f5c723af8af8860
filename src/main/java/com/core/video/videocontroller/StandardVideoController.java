/*
 * Drives the standard video player overlay: it inflates the controller layout, attaches the title,
 * cast, error, completion, gesture and live or on-demand bar components, and reacts to play state,
 * screen mode, lock and control-visibility callbacks by showing or hiding its own buttons and
 * loading views. It also captures single frames as screenshots and, while the GIF button is held,
 * collects frames on a timer and encodes them into a GIF; both results go into a shared preview
 * and path that the share tiles send out. Registered VideoControlListener objects receive button,
 * progress and double-tap events, and a DanmuView built from a file path takes the barrage
 * settings. `initControllers` must run before listeners, titles or on-demand options are set,
 * because those calls only reach components that already exist.
 */
package com.core.video.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.core.engine.gif.GifMaker;
import com.core.engine.model.BitmapFileSaver;
import com.core.engine.model.ShareHelper;
import com.core.video.R;
import com.core.video.bean.SendDanmuBean;
import com.core.video.help.VideoPrefs;
import com.core.video.upnp.util.NetworkUtil;
import com.core.video.videocontroller.component.CastView;
import com.core.video.videocontroller.component.CompleteView;
import com.core.video.videocontroller.component.DanmuView;
import com.core.video.videocontroller.component.ErrorView;
import com.core.video.videocontroller.component.GestureView;
import com.core.video.videocontroller.component.LiveControlView;
import com.core.video.videocontroller.component.TitleView;
import com.core.video.videocontroller.component.VodControlView;
import com.core.video.videoplayer.util.ActivityUtils;
import com.core.video.videoplayer.controller.BarrageController;
import com.core.video.videoplayer.controller.GestureVideoController;
import com.core.video.videoplayer.player.BaseVideoView;

import java.lang.ref.SoftReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, touch and barrage-settings handler, so one instance routes the share
 * tiles, screenshot, back, lock and GIF views plus every barrage update.
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener, View.OnTouchListener, BarrageController {
    protected ImageView lockButton;
    /**
     * Runs for at most 5000 ms and ticks every 50 ms, so a full hold asks for about 100 frames;
     * releasing the button early calls onFinish directly.
     */
    private final CountDownTimer gifTimer = new CountDownTimer(5000, 50) {
        @Override
        public void onTick(long l) {
            // Elapsed time is 5000 minus the remaining time, shown with two decimals: with 3750 ms
            // left, (5000 - 3750) / 1000 gives "1.25".
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String time = decimalFormat.format((5000 - l) * 1f / 1000);
            if (gifText != null) {
                gifText.setText("已截取时长" + time + "s");
            }
            // Each tick requests one frame, and the frame is added to the list only once its
            // callback runs, so the number collected can be lower than the number of ticks.
            playerControl.captureFrame((bitmap, code, msg) -> {
                        if (bitmap == null)
                            return;
                        // Frames are scaled down before being stored, so the bitmaps later given
                        // to the GIF encoder are the scaled copies, not full-size captures.
                        Bitmap scaleBitmap = GifMaker.scaleBitmap(bitmap, 480D, 270D);
                        if (scaleBitmap != null) {
                            if (shareImage != null) {
                                shareImage.setImageBitmap(scaleBitmap);
                                // A frame is kept only while the preview view exists, and each new
                                // frame also replaces the preview image, giving a live view of the
                                // capture.
                                gifBitmaps.add(scaleBitmap);
                            }
                        }
                    }
            );
        }

        @Override
        public void onFinish() {
            // Stops the countdown so a direct call from ACTION_UP is not followed by the timer's
            // own finish.
            cancel();
            // The flag makes onFinish run its work once per hold, whether it is reached from the
            // timer ending or from the finger lifting.
            if (!gifCapturing) {
                return;
            }
            gifCapturing = false;
            // At least 11 frames are needed; at one frame per 50 ms tick that is just over half a
            // second of holding, otherwise a too-short message is shown.
            if (gifBitmaps.size() > 10) {
                GifMaker.createGifAsync(gifBitmaps, 0, (code, file) -> {
                    String text = "";
                    // The encoder reports through codes: 1 reveals the share bar and loads the
                    // produced file into the preview, 0 only changes the status text, and 2 hides
                    // the share views after one second.
                    switch (code) {
                        case 1:
                            text = "Gif图片生成完成";
                            if (shareBottomLayout != null) {
                                shareBottomLayout.setVisibility(VISIBLE);
                            }
                            if (activityRef != null && activityRef.get() != null) {
                                if (shareImage != null) {
                                    // Overwrites the path the share tiles send, so after a GIF is
                                    // built sharing uses it instead of an earlier screenshot.
                                    gifPath = file.getAbsolutePath();
                                    Glide.with(activityRef.get())
                                            .load(file)
                                            .into(shareImage);
                                }
                            }
                            // A built GIF stays on screen for five seconds before the share panels
                            // are hidden.
                            hideShareViewsDelayed(5000);
                            break;
                        case 0:
                            text = "正在生成Gif图片";
                            break;
                        case 2:
                            hideShareViewsDelayed(1000);
                            text = "Gif图片生成失败";
                            break;
                    }
                    if (gifText != null) {
                        gifText.setText(text);
                    }
                    return null;
                });
            } else {
                // Too few frames: the panel opened on ACTION_DOWN is closed again after one
                // second.
                hideShareViewsDelayed(1000);
                com.drake.tooltip.ToastKt.toast("截取时长过短");
            }
        }
    };

    /**
     * Hides both share panels after the given delay, using the GIF status text as the view that
     * posts the task; without that view nothing is hidden.
     */
    private void hideShareViewsDelayed(int delayMillis) {
        if (gifText == null){
            return; // 避免在未初始化时访问
        }
        // Posting to a view runs the hide on the UI thread after the delay, even if more hides
        // were already queued from earlier captures.
        gifText.postDelayed(() -> {
            if (shareLayout != null) {
                shareLayout.setVisibility(GONE);
            }
            if (shareBottomLayout != null) {
                shareBottomLayout.setVisibility(GONE);
            }
        }, delayMillis);
    }

    /**
     * When true, the fullscreen button toggles through the player and the back button finishes the
     * activity instead of leaving fullscreen.
     */
    private boolean isShort = false;
    private RelativeLayout prepareView;
    private ImageView backButton;
    private TextView changeSourceButton;
    private FrameLayout changeFrame;
    private LinearLayout changeSourceLayout;
    private TextView gifText;
    private ImageView shareImage;
    private ImageView gifView;
    private ImageView screenshotView;
    /**
     * Holds whichever image was produced last, screenshot or GIF, and every share tile sends this
     * path.
     */
    private String gifPath = "";
    private LinearLayout shareLayout;
    private LinearLayout shareBottomLayout;
    private TextView progressText;
    private LinearLayout adLayout;
    private TextView loadingText;
    protected LinearLayout loadingView;
    private ErrorView errorView;
    private final List<VideoControlListener> vodControlListeners = new ArrayList<>();
    private VodControlView vodControlView;
    private TitleView titleView;
    private DanmuView danmuView;
    private final List<Bitmap> gifBitmaps = new ArrayList<>();
    /**
     * Set on ACTION_DOWN and cleared by the first onFinish, so a later finish from the timer or
     * the touch returns early.
     */
    private boolean gifCapturing;
    /**
     * Public one-shot guard: the first setShowChangeSource call clears it, so the change-source
     * bar slides in at most once unless it is set back to true.
     */
    public boolean canShowChangeSource = true;
    private CastView castView;
    /**
     * When set by play state 6, play states -1, 2 and 4 leave the loading views up; only states 3
     * and 7 clear it.
     */
    private boolean isLoadingHidden;
    /**
     * Created by the first setDmPath and cleared only by release, so a later setDmPath with
     * another activity still reuses the first one.
     */
    private SoftReference<Activity> activityRef = null;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dkplayer_layout_standard_controller;
    }

    @Override
    protected void initViews() {
        super.initViews();
        prepareView = findViewById(R.id.rl_prepare);
        changeSourceButton = findViewById(R.id.tv_change);
        // The change-source button only notifies listeners through onPause; what happens next is
        // left to them.
        changeSourceButton.setOnClickListener(view -> {
            for (VideoControlListener vodControlListener : vodControlListeners)
                vodControlListener.onPause();
        });
        shareLayout = findViewById(R.id.ll_share);
        shareBottomLayout = findViewById(R.id.ll_share_bom);
        shareImage = findViewById(R.id.iv_share);
        gifText = findViewById(R.id.tv_gif);
        progressText = findViewById(R.id.tv_progress);

        changeSourceLayout = findViewById(R.id.ll_change_source);
        // Posting waits for layout so getWidth returns the real width, which moves the bar fully
        // off the left edge; before layout the width would be 0 and the bar would stay in view.
        changeSourceLayout.post(() -> {
            changeSourceLayout.setTranslationX(-changeSourceLayout.getWidth());
        });

        findViewById(R.id.tv_close).setOnClickListener(view -> hideChangeSource());

        findViewById(R.id.tv_no_tip).setOnClickListener(view -> {
            hideChangeSource();
            // Besides closing the bar, stores a preference so the change-source tip is turned off.
            VideoPrefs.PlayerConfig.setChangeSourceTip(false);
        });

        FrameLayout sinaLayout = findViewById(R.id.fl_sina);
        FrameLayout qqLayout = findViewById(R.id.fl_qq);
        FrameLayout qzoneLayout = findViewById(R.id.fl_qzone);
        FrameLayout wechatLayout = findViewById(R.id.fl_wechat);
        FrameLayout wxcircleLayout = findViewById(R.id.fl_wxcircle);
        sinaLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qzoneLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        wxcircleLayout.setOnClickListener(this);
        gifView = findViewById(R.id.iv_gif);
        // The GIF button uses a touch listener rather than a click, because capture starts on
        // press and ends on release.
        gifView.setOnTouchListener(this);
        screenshotView = findViewById(R.id.iv_screenshot);
        screenshotView.setOnClickListener(this);
        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);
        // Short videos toggle fullscreen through the player; others use the controller's own
        // startFullScreen.
        findViewById(R.id.fullscreen).setOnClickListener(view -> {
            if (isShort)
                playerControl.toggleFullScreen();
            else
                startFullScreen();
        });
        changeFrame = findViewById(R.id.fr_change);
        lockButton = findViewById(R.id.lock);
        lockButton.setOnClickListener(this);
        loadingView = findViewById(R.id.loading);
        loadingText = findViewById(R.id.tv_loading);

        // Chooses the loading message from current network availability; it is refreshed again
        // whenever loading is shown.
        updateLoadingText();

        adLayout = findViewById(R.id.ll_ad_layout);
        // The watch-ad button notifies listeners through onBuffering.
        findViewById(R.id.tv_look_ad).setOnClickListener(view -> {
            for (VideoControlListener vodControlListener : vodControlListeners)
                vodControlListener.onBuffering();
        });
    }

    private void updateLoadingText() {
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            loadingText.setText("精彩即将开始");
        } else {
            loadingText.setText("网络异常，请检查网络");
        }
    }

    /**
     * Builds the child components; live streams get the live bar and leave vodControlView null, so
     * every on-demand setter below does nothing, and seeking is turned off.
     */
    public void initControllers(boolean isLive) {
        BaseVideoView.keepState = false;
        CompleteView completeView = new CompleteView(getContext());
        errorView = new ErrorView(getContext());
        titleView = new TitleView(getContext());
        castView = new CastView(getContext());
        // Title, cast and error views must exist before setVodControlListener, since listeners are
        // forwarded only to components already created.
        addControlComponent(castView, completeView, errorView, titleView);
        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            vodControlView = new VodControlView(getContext());
            // The on-demand bar gets this controller as its barrage controller, so its barrage
            // settings return here and are passed to the DanmuView.
            vodControlView.setInterBarrageController(this);
            addControlComponent(vodControlView);
        }
        GestureView gestureView = new GestureView(getContext());
        gestureView.setLive(isLive);
        addControlComponent(gestureView);
        setCanChangePosition(!isLive);
    }

    public void setTitle(String title) {
        if (titleView != null)
            titleView.setTitle(title);
    }

    /**
     * Slides the change-source bar from its off-screen offset back to 0 over 500 ms, only when the
     * layout exists and the one-shot flag is still set.
     */
    public void setShowChangeSource() {
        if (changeSourceLayout != null && canShowChangeSource) {
            // The flag is cleared before the animation is posted, so repeated calls in the same
            // frame start one animation.
            canShowChangeSource = false;
            changeSourceLayout.post(() -> {
                changeSourceLayout
                        .animate()
                        .translationX(0)
                        .setDuration(500)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            });
        }
    }

    /**
     * Slides the bar back to minus its width; canShowChangeSource is not restored, so it will not
     * slide in again by itself.
     */
    private void hideChangeSource() {
        if (changeSourceLayout != null) {
            changeSourceLayout.post(() -> {
                changeSourceLayout
                        .animate()
                        .translationX(-changeSourceLayout.getWidth())
                        .setDuration(500)
                        .setInterpolator(new AccelerateDecelerateInterpolator())
                        .start();
            });
        }
    }

    public void setLive() {
        if (vodControlView != null)
            vodControlView.setLive();
    }

    /**
     * A null listener is ignored; a valid one is kept for button, progress and double-tap events
     * and handed to each component that exists now.
     */
    public void setVodControlListener(VideoControlListener vodControlListener) {
        if (vodControlListener == null) {
            return;
        }
        vodControlListeners.add(vodControlListener);
        if (vodControlView != null)
            vodControlView.setVodControlListener(vodControlListener);
        if (titleView != null)
            titleView.setVodControlListener(vodControlListener);
        if (castView != null)
            castView.setVodControlListener(vodControlListener);
        if (errorView != null)
            errorView.setVodControlListener(vodControlListener);
    }

    public void showCastDevices() {
        if (castView != null)
            castView.showDlnaPopup();
    }

    public void startCasting(String url, String title) {
        if (castView != null)
            castView.playUrl(url, title);
    }

    /**
     * Frees the cast and barrage components and drops the activity reference, so the next
     * setDmPath stores a new one.
     */
    public void release() {
        if (castView != null)
            castView.release();
        if (danmuView != null) {
            danmuView.release();
        }
        if (activityRef != null) activityRef.clear();
        activityRef = null;
    }

    public void sendDanmu(SendDanmuBean danmu) {
        if (danmuView != null)
            danmuView.sendDanmu(danmu);
    }

    public void clearDanmu() {
        if (danmuView != null)
            danmuView.refreshDisplayMode();
    }

    public void setShowDmContent(boolean showDmContent) {
        if (vodControlView != null)
            vodControlView.setShowDmContent(showDmContent);
    }

    public void setVodProgress(List<Integer> videoProgress) {
        if (vodControlView != null)
            vodControlView.setVideoProgress(videoProgress);
    }

    public void setSource(String source, int headSkip) {
        if (vodControlView != null)
            vodControlView.setSource(source, headSkip);
    }

    public void setIsShort(boolean isShort) {
        this.isShort = isShort;
        if (titleView != null)
            titleView.setIsShort(isShort);
        if (vodControlView != null)
            vodControlView.setIsShort(isShort);
    }

    public void setPointsData(int curIdx, long totalSecond, long videoSecond) {
        if (titleView != null)
            titleView.setPointsData(curIdx, totalSecond, videoSecond);
    }

    public TitleView getTitleView() {
        return this.titleView;
    }

    /**
     * Replaces any existing barrage view with a new one built on the stored activity and loads the
     * given file into it.
     */
    public void setDmPath(String path, Activity activity) {
        if (danmuView != null) {
            removeControlComponent(danmuView);
            this.danmuView = null;
        }
        if (activityRef == null) activityRef = new SoftReference<>(activity);
        // If the soft reference has already been cleared, no barrage view is created and danmuView
        // stays null, so barrage calls do nothing.
        if (activityRef.get() != null) {
            danmuView = new DanmuView(activityRef.get());
            addControlComponent(danmuView);
            danmuView.loadDanmuFile(path);
        }
    }

    /**
     * Passes the player's playing state so the barrage view knows whether to keep moving after the
     * seek.
     */
    public void setDmSeek(Long seek) {
        if (danmuView != null)
            danmuView.seekTo(seek, playerControl.isPlaying());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back leaves fullscreen for normal videos; for short videos, or when not fullscreen, it
        // finishes the host activity.
        if (id == R.id.back) {
            Activity activity = ActivityUtils.getActivity(getContext());
            if (activity != null) {
                if (playerControl.isFullScreen() && !isShort)
                    stopFullScreen();
                else
                    activity.finish();
            }
        } else if (id == R.id.lock) {
            playerControl.toggleLockState();
        } else if (id == R.id.iv_screenshot) {
            // The capture callback shows the plain frame in the preview but saves a copy with a
            // QR-code watermark of the share link, and that saved copy is what gets shared.
            playerControl.captureFrame((bitmap, code, msg) -> {
                if (bitmap != null) {
                    Bitmap shareBitmap = BitmapFileSaver.drawQrCodeWatermark(VideoPrefs.PlayerConfig.getShare_url(), bitmap, "");
                    gifText.setText("截图成功");
                    shareLayout.setVisibility(VISIBLE);
                    shareBottomLayout.setVisibility(VISIBLE);
                    shareImage.setImageBitmap(bitmap);
                    gifPath = BitmapFileSaver.saveBitmapToCache(shareBitmap);
                    // The screenshot preview and share bar hide after three seconds.
                    shareLayout.postDelayed(() -> {
                        shareLayout.setVisibility(GONE);
                        shareBottomLayout.setVisibility(GONE);
                    }, 3000);
                }
            });
        } else if (id == R.id.fl_sina) {
            // Each tile passes the same path with its own channel tag to ShareHelper.
            ShareHelper.share(gifPath, "SINA");
        } else if (id == R.id.fl_qq) {
            ShareHelper.share(gifPath, "QQ");
        } else if (id == R.id.fl_qzone) {
            ShareHelper.share(gifPath, "QQ_ZONE");
        } else if (id == R.id.fl_wechat) {
            ShareHelper.share(gifPath, "WX");
        } else if (id == R.id.fl_wxcircle) {
            ShareHelper.share(gifPath, "WX_CIRCLE");
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the GIF button's DOWN, so its UP also reaches here; other views
        // go to the gesture handling in super.
        if (view.getId() == R.id.iv_gif) {
            switch (motionEvent.getAction()) {
                // A new hold drops earlier frames and restarts the countdown, so each GIF is made
                // only from the current hold.
                case MotionEvent.ACTION_DOWN:
                    gifBitmaps.clear();
                    gifTimer.cancel();
                    gifCapturing = true;
                    gifTimer.start();
                    shareLayout.setVisibility(VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                    // Lifting the finger ends capture at once by calling onFinish by hand; the
                    // flag stops the timer's own finish from running it again.
                    gifTimer.onFinish();
                    break;
            }
            return true;
        }
        return super.onTouch(view, motionEvent);
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // Locking hides the change-source, screenshot and GIF buttons; unlocking shows the
        // change-source button, and the capture buttons only from API level 24 up.
        if (isLocked) {
            lockButton.setSelected(true);
            changeSourceButton.setVisibility(GONE);
            screenshotView.setVisibility(GONE);
            gifView.setVisibility(GONE);
            Toast.makeText(getContext(), R.string.dkplayer_locked, Toast.LENGTH_SHORT).show();
        } else {
            lockButton.setSelected(false);
            changeSourceButton.setVisibility(VISIBLE);
            if (Build.VERSION.SDK_INT >= 24) {
                screenshotView.setVisibility(VISIBLE);
                gifView.setVisibility(VISIBLE);
            }
            Toast.makeText(getContext(), R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onControlsVisibilityChanged(boolean show, Animation anim) {
        // On show, buttons are restored only when the lock button is GONE; the lock button appears
        // only in fullscreen, and the others only while unlocked.
        if (show) {
            //locked状态特殊处理
            if (lockButton.getVisibility() == GONE) {
                if (isFullScreen()) lockButton.setVisibility(VISIBLE);
                if (!isLocked()) {
                    changeSourceButton.setVisibility(VISIBLE);
                    if (Build.VERSION.SDK_INT >= 24) {
                        screenshotView.setVisibility(VISIBLE);
                        gifView.setVisibility(VISIBLE);
                    }
                }
            }
        } else {
            lockButton.setVisibility(GONE);
            changeSourceButton.setVisibility(GONE);
            screenshotView.setVisibility(GONE);
            gifView.setVisibility(GONE);
        }
        // The lock button is always animated, other buttons only while unlocked, and the capture
        // buttons only from API level 24 up, as in the show branch.
        if (anim != null) {
            lockButton.startAnimation(anim);
            if (!isLocked()) {
                changeSourceButton.startAnimation(anim);
                if (Build.VERSION.SDK_INT >= 24) {
                    screenshotView.startAnimation(anim);
                    gifView.startAnimation(anim);
                }
            }
        }
    }

    @Override
    protected void onScreenModeChanged(int screenMode) {
        super.onScreenModeChanged(screenMode);
        // Mode 10 makes the change frame invisible and any other mode shows it; the lock button
        // then follows the fullscreen state.
        switch (screenMode) {
            case 10:
                // Invisible, not gone: the bar keeps its width, so the constructor's offset hides it
                changeFrame.setVisibility(INVISIBLE);
                break;
            default:
                changeFrame.setVisibility(View.VISIBLE);
                break;
        }
        if (isFullScreen()) {
            lockButton.setVisibility(VISIBLE);
        } else {
            lockButton.setVisibility(GONE);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // States 1 and 6 show loading, and states 3, 7, -1, 2 and 4 hide it unless isLoadingHidden
        // is set; any state not listed here changes nothing.
        switch (playState) {
            // State 0 resets the overlay: the controller comes to the front, the prepare and back
            // views show, the ad bar hides and loading shows.
            case 0:
                bringToFront();
                prepareView.setVisibility(VISIBLE);
                backButton.setVisibility(VISIBLE);
                adLayout.setVisibility(GONE);
                //重置LockView状态
                lockButton.setSelected(false);
                //重置loading状态
                loadingView.setVisibility(VISIBLE);
                updateLoadingText();

                break;
            case 3:
                // State 3 also hides the change-source button, then runs the shared hiding code
                // below with no break.
                changeSourceButton.setVisibility(GONE);
                // 继续执行下面的分支
            case -1:
            case 2:
            case 4:
            case 7:

                // States 3 and 7 clear the flag first, so they always hide loading even after
                // state 6 set it.
                if (playState == 7 || playState == 3) {
                    isLoadingHidden = false;
                }

                if (!isLoadingHidden) {
                    loadingView.setVisibility(GONE);
                    prepareView.setVisibility(GONE);
                    backButton.setVisibility(GONE);
                }
                break;
            case 1:
            case 6:

                // Loading is shown again and its network message refreshed; state 6 also sets the
                // flag that keeps it up through -1, 2 and 4.
                loadingView.setVisibility(VISIBLE);
                updateLoadingText();
                if (playState == 6) {
                    isLoadingHidden = true;
                }
                adLayout.setVisibility(GONE);

                break;

            // State 5 hides loading and the lock button and clears the lock's selected look.
            case 5:
                loadingView.setVisibility(GONE);
                lockButton.setVisibility(GONE);
                lockButton.setSelected(false);
                break;
            // State 8 makes the whole controller visible and shows the ad bar.
            case 8:
                setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Base progress handling runs first, then each registered listener gets the same duration and
     * position.
     */
    @Override
    protected void onProgressChanged(int duration, int position) {
        super.onProgressChanged(duration, position);
        for (VideoControlListener vodControlListener : vodControlListeners)
            vodControlListener.onProgressChanged(duration, position);
    }

    /**
     * When locked, back only shows the controls and a tip and is consumed; in fullscreen it
     * returns the result of leaving fullscreen; otherwise the base handler decides.
     */
    @Override
    public boolean onBackPressed() {
        if (isLocked()) {
            show();
            Toast.makeText(getContext(), R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (playerControl.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    /**
     * Each barrage-settings callback here forwards to one DanmuView apply method, and does nothing
     * when no barrage view has been made by setDmPath.
     */
    @Override
    public void updateSize() {
        if (danmuView != null) {
            danmuView.applyTextScale();
        }
    }

    @Override
    public void updateSpeed() {
        if (danmuView != null) {
            danmuView.applyScrollSpeed();
        }
    }

    @Override
    public void updateAlpha() {
        if (danmuView != null) {
            danmuView.applyTransparency();
        }
    }

    @Override
    public void updateStoke() {
        if (danmuView != null) {
            danmuView.applyScaling();
        }
    }

    @Override
    public void updateRightDanmu() {
        if (danmuView != null) {
            danmuView.applyDensity();
        }
    }

    @Override
    public void updateTopDanmu() {
        if (danmuView != null) {
            danmuView.applyOverlap();
        }
    }

    @Override
    public void updateBottomDanmu() {
        if (danmuView != null) {
            danmuView.applyTimeOffset();
        }
    }

    @Override
    public void updateMaxLine() {
        if (danmuView != null) {
            danmuView.applyTypeLimits();
        }
    }

    @Override
    public void updateMaxNum() {
        if (danmuView != null) {
            danmuView.applyBlockTypes();
        }
    }

    /**
     * Sets the barrage view's speed only; it does not change the player.
     */
    public void setSpeed(float speed) {
        if (danmuView != null) {
            danmuView.setSpeed(speed);
        }
    }

    /**
     * Listeners get onIdle only when the player is playing at the time of the double tap; the base
     * double-tap handling runs in both cases.
     */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (playerControl.isPlaying()) {
            for (VideoControlListener vodControlListener : vodControlListeners)
                vodControlListener.onIdle();
        }
        return super.onDoubleTap(e);
    }
}

package com.lanrorex.novel.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import com.lanrorex.novel.bean.NovelBean;
import com.lanrorex.novel.bean.NovelTxtChapter;
import com.lanrorex.novel.manager.ReadSettingManager;
import com.lanrorex.novel.utils.DateUtils;
import com.lanrorex.novel.utils.DensityUtils;
import com.lanrorex.novel.utils.IoUtils;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The page loader behind a {@link PageView}: it holds the book's chapter list, reads the current
 * chapter through {@link #getChapterReader}, lays its text out into pages for the view's size with the
 * current font size and {@link PageStyle}, draws the current page (title, text, progress, battery,
 * time) and moves between pages and chapters. Subclasses say where the chapter list and the chapter
 * text come from.
 */
public abstract class PageListener {

    /** Nothing opened yet. */
    public static final int STATUS_NONE = 0;
    /** The current chapter's text is not there yet (being fetched). */
    public static final int STATUS_LOADING = 1;
    /** The current chapter is laid out and shown. */
    public static final int STATUS_FINISH = 2;
    /** The current chapter could not be read. */
    public static final int STATUS_ERROR = 3;
    /** There are no chapters. */
    public static final int STATUS_EMPTY = 4;

    protected final PageView mPageView;
    protected NovelBean mNovelBean;
    /** The same book as {@link #mNovelBean}. */
    protected NovelBean bookBean;
    protected List<NovelTxtChapter> mChapterList = new ArrayList<>();
    protected boolean hasChapterData;
    protected int chapterPos;
    protected int pageStatus = STATUS_NONE;
    protected ChapterLoadListener mPageChangeListener;

    private Function1<? super Boolean, Unit> loadFailListener;
    private boolean chapterOpened;
    private int pagePos;
    /** Page to show once the current chapter is laid out (restored progress). */
    private int pendingPagePos;
    /** Whether the chapter being opened should show its last page (turning back into it). */
    private boolean openAtEnd;

    private final List<String> paragraphs = new ArrayList<>();
    private final List<TxtPage> pages = new ArrayList<>();

    private final Context context;
    private final ReadSettingManager settingManager;
    private PageStyle pageStyle;
    private PageMode pageMode;
    private int fontSize;
    private int battery = 100;
    private String time;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint batteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int bgColor;

    private int viewWidth;
    private int viewHeight;
    private final int marginWidth;
    private final int marginHeight;
    private final int tipMargin;

    public PageListener(PageView pageView, NovelBean bookBean) {
        this.mPageView = pageView;
        this.mNovelBean = bookBean;
        this.bookBean = bookBean;
        this.context = pageView.getContext();
        this.settingManager = ReadSettingManager.getInstance();
        this.chapterPos = bookBean.getChapter();
        this.pendingPagePos = bookBean.getPagePos();
        marginWidth = (int) DensityUtils.dp2px(context, 16f);
        marginHeight = (int) DensityUtils.dp2px(context, 28f);
        tipMargin = (int) DensityUtils.dp2px(context, 8f);
        pageMode = settingManager.getPageMode();
        time = DateUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
        tipPaint.setTextSize(DensityUtils.dp2px(context, 12f));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        batteryPaint.setStyle(Paint.Style.STROKE);
        applyFontSize(settingManager.getFontSize());
        applyStyle(settingManager.getPageStyle());
    }

    // ---- what a subclass supplies ----

    /** Loads or refreshes the chapter list and opens the current chapter when it is not open yet. */
    public abstract void refreshChapterList();

    /** A reader over the chapter's text. */
    protected abstract BufferedReader getChapterReader(NovelTxtChapter chapter) throws Exception;

    /** Whether the chapter's text is there to be read now. */
    protected abstract boolean hasChapterContent(NovelTxtChapter chapter);

    // ---- opening and parsing chapters ----

    public boolean isChapterOpen() {
        return chapterOpened;
    }

    /** Opens the current chapter at the restored page. */
    public void openChapter() {
        chapterOpened = true;
        if (mChapterList.isEmpty()) {
            pageStatus = STATUS_EMPTY;
            mPageView.drawCurPage();
            return;
        }
        parseCurChapter();
        showPage(pendingPagePos);
        pendingPagePos = 0;
    }

    /** Moves to the chapter before the current one and reads it; false when its text is not there. */
    public boolean parsePrevChapter() {
        if (chapterPos > 0) chapterPos--;
        return parseChapter();
    }

    /** Reads the current chapter again; false when its text is not there. */
    public boolean parseCurChapter() {
        return parseChapter();
    }

    /** Moves to the chapter after the current one and reads it; false when its text is not there. */
    public boolean parseNextChapter() {
        if (chapterPos < mChapterList.size() - 1) chapterPos++;
        return parseChapter();
    }

    private boolean parseChapter() {
        paragraphs.clear();
        pages.clear();
        if (mChapterList.isEmpty()) {
            pageStatus = STATUS_EMPTY;
            return false;
        }
        if (chapterPos < 0) chapterPos = 0;
        if (chapterPos >= mChapterList.size()) chapterPos = mChapterList.size() - 1;
        NovelTxtChapter chapter = mChapterList.get(chapterPos);
        mNovelBean.setChapter(chapterPos); // the book's current chapter (the change-source popup reads it)
        if (mPageChangeListener != null) mPageChangeListener.onChapterChanged(chapterPos);
        if (!hasChapterContent(chapter)) {
            pageStatus = STATUS_LOADING;
            notifyPageCount();
            return false;
        }
        BufferedReader reader = null;
        try {
            reader = getChapterReader(chapter);
            String line;
            while ((line = reader.readLine()) != null) {
                String text = line.replace('\u3000', ' ').trim();
                if (!text.isEmpty()) paragraphs.add("\u3000\u3000" + text);
            }
            pageStatus = STATUS_FINISH;
        } catch (Exception e) {
            e.printStackTrace();
            pageStatus = STATUS_ERROR;
            if (loadFailListener != null) loadFailListener.invoke(true);
        } finally {
            IoUtils.close(reader);
        }
        layoutPages();
        return pageStatus == STATUS_FINISH;
    }

    // ---- moving ----

    public int getChapterPos() {
        return chapterPos;
    }

    public int getPagePos() {
        return pagePos;
    }

    public int getPageStatus() {
        return pageStatus;
    }

    /** Number of pages of the current chapter. */
    public int getPageCount() {
        return pages.size();
    }

    public void skipToChapter(int pos) {
        if (pos < 0 || pos >= mChapterList.size()) return;
        chapterPos = pos;
        openAtEnd = false;
        chapterOpened = true;
        parseCurChapter();
        showPage(0);
    }

    public void skipToPage(int pos) {
        showPage(pos);
    }

    public boolean skipPreChapter() {
        if (chapterPos <= 0) return false;
        openAtEnd = false;
        parsePrevChapter();
        showPage(0);
        return true;
    }

    public boolean skipNextChapter() {
        if (chapterPos >= mChapterList.size() - 1) return false;
        openAtEnd = false;
        parseNextChapter();
        showPage(0);
        return true;
    }

    /** Turns to the next page, into the next chapter after the last page; false at the book's end. */
    public boolean next() {
        if (pageStatus == STATUS_FINISH && pagePos < pages.size() - 1) {
            showPage(pagePos + 1);
            return true;
        }
        return skipNextChapter();
    }

    /** Turns to the previous page, into the previous chapter's last page; false at the book's start. */
    public boolean prev() {
        if (pageStatus == STATUS_FINISH && pagePos > 0) {
            showPage(pagePos - 1);
            return true;
        }
        if (chapterPos <= 0) return false;
        openAtEnd = true;
        parsePrevChapter();
        showPage(pages.size() - 1);
        return true;
    }

    /**
     * Reads the current chapter again once its load ended, keeping the page; a load that ended without the text
     * failed: the error status, and the load-fail listener hears it.
     */
    public void reloadChapter() {
        if (mChapterList.isEmpty()) return;
        if (!hasChapterContent(mChapterList.get(chapterPos))) {
            pageStatus = STATUS_ERROR;
            mPageView.drawCurPage();
            if (loadFailListener != null) loadFailListener.invoke(true);
            return;
        }
        int keep = pagePos;
        parseCurChapter();
        showPage(openAtEnd ? pages.size() - 1 : keep);
    }

    /** Forgets the chapter list (a new source's list follows through {@link #refreshChapterList}). */
    public void reset() {
        hasChapterData = false;
        chapterOpened = false;
        mChapterList = new ArrayList<>();
        paragraphs.clear();
        pages.clear();
        pendingPagePos = pagePos;
        pageStatus = STATUS_NONE;
    }

    private void showPage(int pos) {
        if (pos >= pages.size()) pos = pages.size() - 1;
        if (pos < 0) pos = 0;
        pagePos = pos;
        if (pageStatus == STATUS_FINISH) openAtEnd = false;
        if (mPageChangeListener != null) mPageChangeListener.onPageChanged(pagePos);
        mPageView.drawCurPage();
    }

    private void notifyPageCount() {
        if (mPageChangeListener != null) mPageChangeListener.onPageCountChanged(pages.size());
    }

    // ---- listeners and progress ----

    public void setLoadFailListener(Function1<? super Boolean, Unit> listener) {
        this.loadFailListener = listener;
    }

    /** Sets the listener; one set after the list was loaded hears the current state at once. */
    public void setChapterLoadListener(ChapterLoadListener listener) {
        this.mPageChangeListener = listener;
        if (listener == null || !hasChapterData) return;
        listener.onChaptersLoaded(mChapterList);
        if (chapterOpened && !mChapterList.isEmpty()) {
            if (pageStatus == STATUS_LOADING) parseCurChapter(); // its text was wanted while no one heard
            listener.onChapterChanged(chapterPos);
            listener.onPageCountChanged(pages.size());
            listener.onPageChanged(pagePos);
        }
    }

    /** Fills the book's chapter, page, and read progress, and hands it on through {@link #saveRecord}. */
    public void getReadProgress(Function1<? super NovelBean, Unit> listener) {
        mNovelBean.setReadPro(readProgress());
        saveRecord(listener);
    }

    /** Writes the reading position into the book; subclasses add their fields and call the listener. */
    public void saveRecord(Function1<? super NovelBean, Unit> onSaveListener) {
        mNovelBean.setChapter(chapterPos);
        mNovelBean.setPagePos(pagePos);
    }

    private String readProgress() {
        if (mChapterList.isEmpty()) return mNovelBean.getReadPro();
        float percent = (chapterPos + 1) * 100f / mChapterList.size();
        return String.format(Locale.US, "%.1f%%", percent);
    }

    // ---- look ----

    public void setNightMode(boolean nightMode) {
        settingManager.setNightMode(nightMode);
        applyStyle(settingManager.getPageStyle());
        mPageView.drawCurPage();
    }

    /** Draws with [pageStyle] from now on; choosing the night palette turns night mode on. */
    public void setPageStyle(PageStyle style) {
        if (style == PageStyle.NIGHT) {
            settingManager.setNightMode(true);
        } else {
            settingManager.setNightMode(false);
            settingManager.setPageStyle(style);
        }
        applyStyle(style);
        mPageView.drawCurPage();
    }

    public void setPageMode(PageMode mode) {
        settingManager.setPageMode(mode);
        pageMode = mode;
    }

    public PageMode getPageMode() {
        return pageMode;
    }

    /** Lays the chapter out again with [size] (pixels), staying near the same place in the text. */
    public void setFontSize(int size) {
        settingManager.setFontSize(size);
        applyFontSize(size);
        relayoutKeepingPlace();
    }

    /** Redraws the page; with [relayout] the chapter is laid out again first. */
    public void refreshPage(boolean relayout) {
        if (relayout) relayoutKeepingPlace();
        else mPageView.drawCurPage();
    }

    public void updateBattery(int level) {
        battery = level;
        mPageView.drawCurPage();
    }

    public void updateTime() {
        time = DateUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
        mPageView.drawCurPage();
    }

    private void applyStyle(PageStyle style) {
        pageStyle = style;
        bgColor = ContextCompat.getColor(context, style.getBgColor());
        textPaint.setColor(ContextCompat.getColor(context, style.getFontColor()));
        titlePaint.setColor(ContextCompat.getColor(context, style.getFontColor()));
        tipPaint.setColor(ContextCompat.getColor(context, style.getSubFontColor()));
        batteryPaint.setColor(tipPaint.getColor());
    }

    private void applyFontSize(int size) {
        fontSize = size;
        textPaint.setTextSize(size);
        titlePaint.setTextSize(size * 1.25f);
    }

    private void relayoutKeepingPlace() {
        if (pageStatus != STATUS_FINISH || pages.isEmpty()) {
            mPageView.drawCurPage();
            return;
        }
        float place = pagePos / (float) pages.size();
        layoutPages();
        showPage((int) (place * pages.size()));
    }

    // ---- layout ----

    /** Called by the view with its size; lays the open chapter out for it. */
    void prepareDisplay(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (!chapterOpened) {
            mPageView.drawCurPage();
            return;
        }
        int keep = pagePos;
        layoutPages();
        showPage(keep);
    }

    private int lineSpace() {
        return fontSize / 2;
    }

    private int paragraphSpace() {
        return fontSize;
    }

    private void layoutPages() {
        pages.clear();
        int visibleWidth = viewWidth - marginWidth * 2;
        int visibleHeight = viewHeight - marginHeight * 2;
        if (pageStatus != STATUS_FINISH || visibleWidth <= 0 || visibleHeight <= 0) {
            notifyPageCount();
            return;
        }
        TxtPage page = new TxtPage();
        float remaining = visibleHeight;
        float titleSize = titlePaint.getTextSize();
        String title = mChapterList.get(chapterPos).getTitle();
        String rest = title == null ? "" : title.trim();
        while (!rest.isEmpty()) {
            int count = titlePaint.breakText(rest, true, visibleWidth, null);
            if (count <= 0) break;
            page.lines.add(rest.substring(0, count));
            page.titleLines++;
            remaining -= titleSize + lineSpace();
            rest = rest.substring(count);
        }
        if (page.titleLines > 0) remaining -= paragraphSpace();
        float textSize = textPaint.getTextSize();
        for (String paragraph : paragraphs) {
            rest = paragraph;
            while (!rest.isEmpty()) {
                if (remaining < textSize) {
                    pages.add(page);
                    page = new TxtPage();
                    remaining = visibleHeight;
                }
                int count = textPaint.breakText(rest, true, visibleWidth, null);
                if (count <= 0) count = 1;
                String line = rest.substring(0, count);
                rest = rest.substring(count);
                remaining -= textSize + lineSpace();
                if (rest.isEmpty()) {
                    line += "\n";
                    remaining -= paragraphSpace();
                }
                page.lines.add(line);
            }
        }
        if (!page.lines.isEmpty()) pages.add(page);
        notifyPageCount();
    }

    // ---- drawing ----

    /** Draws the current page on [canvas] (the view's size). */
    public void drawPage(Canvas canvas) {
        canvas.drawColor(bgColor);
        if (viewWidth <= 0) return;
        Paint.FontMetrics tip = tipPaint.getFontMetrics();
        if (!mChapterList.isEmpty() && chapterPos < mChapterList.size()) {
            String title = mChapterList.get(chapterPos).getTitle();
            if (title != null) {
                int count = tipPaint.breakText(title, true, viewWidth - marginWidth * 2, null);
                canvas.drawText(title, 0, count, marginWidth, marginHeight - tipMargin - tip.descent, tipPaint);
            }
        }
        if (pageStatus == STATUS_FINISH && pagePos < pages.size()) {
            TxtPage page = pages.get(pagePos);
            float y = marginHeight;
            for (int i = 0; i < page.lines.size(); i++) {
                String line = page.lines.get(i);
                boolean paragraphEnd = line.endsWith("\n");
                if (paragraphEnd) line = line.substring(0, line.length() - 1);
                if (i < page.titleLines) {
                    y += titlePaint.getTextSize();
                    canvas.drawText(line, marginWidth, y, titlePaint);
                    y += lineSpace();
                    if (i == page.titleLines - 1) y += paragraphSpace();
                } else {
                    y += textPaint.getTextSize();
                    canvas.drawText(line, marginWidth, y, textPaint);
                    y += lineSpace();
                    if (paragraphEnd) y += paragraphSpace();
                }
            }
        }
        drawStatusLine(canvas, tip);
    }

    private void drawStatusLine(Canvas canvas, Paint.FontMetrics tip) {
        float baseline = viewHeight - marginHeight + tipMargin - tip.ascent;
        if (pageStatus == STATUS_FINISH && !pages.isEmpty()) {
            String progress = (pagePos + 1) + "/" + pages.size();
            canvas.drawText(progress, marginWidth, baseline, tipPaint);
        }
        float batteryHeight = -tip.ascent * 0.8f;
        float batteryWidth = batteryHeight * 2f;
        float right = viewWidth - marginWidth;
        float bottom = baseline;
        float top = bottom - batteryHeight;
        float capWidth = batteryHeight / 5f;
        RectF body = new RectF(right - batteryWidth, top, right - capWidth, bottom);
        batteryPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(body, batteryPaint);
        batteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(right - capWidth, top + batteryHeight / 3f, right, bottom - batteryHeight / 3f, batteryPaint);
        float level = Math.max(0, Math.min(100, battery)) / 100f;
        float inset = 2f;
        canvas.drawRect(body.left + inset, body.top + inset,
                body.left + inset + (body.width() - inset * 2) * level, body.bottom - inset, batteryPaint);
        float timeWidth = tipPaint.measureText(time);
        canvas.drawText(time, body.left - tipMargin - timeWidth, baseline, tipPaint);
    }

    /** One laid-out page: its lines, the first [titleLines] being the chapter title. */
    private static final class TxtPage {
        final List<String> lines = new ArrayList<>();
        int titleLines;
    }

    /** What the reader screen hears from the loader. */
    public interface ChapterLoadListener {
        /** The page shown changed to [pos] within the current chapter. */
        void onPageChanged(int pos);

        /** These chapters' texts are wanted (not cached); [current] is the chapter being read. */
        void requestChapters(List<NovelTxtChapter> list, NovelTxtChapter current);

        /** The chapter list is there. */
        void onChaptersLoaded(List<NovelTxtChapter> list);

        /** The current chapter changed to [chapterPos]. */
        void onChapterChanged(int chapterPos);

        /** The current chapter now has [size] pages. */
        void onPageCountChanged(int size);
    }
}

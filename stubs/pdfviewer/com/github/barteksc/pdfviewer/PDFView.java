// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer.PDFView), not the real library. It
// renders no PDF content: it reads the document only to count its pages (the "/Type /Page" objects,
// not "/Pages", also inside Flate-compressed object streams), keeps the page list and the current
// page, draws a blank page with its number, turns pages on a swipe, and calls the listeners set on
// the Configurator (onLoad, onPageChange, onPageScroll, onRender, onTap, onDraw, onDrawAll, onError)
// on the main thread. Inflatable from layout XML.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.*;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends View {
    private interface Source { InputStream open() throws IOException; }

    private Configurator config;
    private int documentPages, current = -1;
    private int[] pages;
    private boolean loaded;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public PDFView(Context context) { this(context, null); }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }
            @Override public boolean onSingleTapConfirmed(MotionEvent e) {
                return config != null && config.onTap != null && config.onTap.onTap(e);
            }
            // A fling turns exactly one page, and only when its main axis (x when horizontal, y
            // otherwise) dominates; the real view scrolls by the fling's speed. For example, a
            // vertical fling with vy = -900 and vx = 100 moves from position 2 to position 3.
            @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!loaded || !config.swipe) return false;
                float v = config.horizontal ? vx : vy;
                if (Math.abs(v) < Math.abs(config.horizontal ? vy : vx)) return false;
                jumpTo(current + (v < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public Configurator fromFile(File file) { return new Configurator(() -> new FileInputStream(file), file.getPath()); }

    public Configurator fromAsset(String assetName) { return new Configurator(() -> getContext().getAssets().open(assetName), assetName); }

    public class Configurator {
        private final Source source;
        private final String name;
        private int[] pages;
        private int defaultPage;
        /**
         * Only swipe and horizontal change behaviour here. The other options are stored, and some
         * can be read back through getters, but nothing here snaps, flings by page, spaces pages,
         * fits, draws annotations or zooms on a double tap as the real view does. The paint is
         * always antialiased.
         */
        private boolean swipe = true, horizontal, doubleTap = true, annotations, antialiasing = true, autoSpacing, pageSnap, pageFling;
        private FitPolicy fitPolicy = FitPolicy.WIDTH;
        private OnDrawListener onDraw, onDrawAll;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;
        private OnRenderListener onRender;
        private OnTapListener onTap;
        private OnErrorListener onError;

        private Configurator(Source source, String name) { this.source = source; this.name = name; }

        /** The document pages (0-based) to show, in this order; default: all. */
        public Configurator pages(int... pageNumbers) { pages = pageNumbers; return this; }
        public Configurator defaultPage(int page) { defaultPage = page; return this; }
        public Configurator enableSwipe(boolean on) { swipe = on; return this; }
        public Configurator swipeHorizontal(boolean on) { horizontal = on; return this; }
        public Configurator enableDoubletap(boolean on) { doubleTap = on; return this; }
        public Configurator enableAnnotationRendering(boolean on) { annotations = on; return this; }
        public Configurator enableAntialiasing(boolean on) { antialiasing = on; return this; }
        public Configurator autoSpacing(boolean on) { autoSpacing = on; return this; }
        public Configurator pageFitPolicy(FitPolicy policy) { fitPolicy = policy; return this; }
        public Configurator pageSnap(boolean on) { pageSnap = on; return this; }
        public Configurator pageFling(boolean on) { pageFling = on; return this; }
        public Configurator onDraw(OnDrawListener l) { onDraw = l; return this; }
        public Configurator onDrawAll(OnDrawListener l) { onDrawAll = l; return this; }
        public Configurator onLoad(OnLoadCompleteListener l) { onLoad = l; return this; }
        public Configurator onPageChange(OnPageChangeListener l) { onPageChange = l; return this; }
        public Configurator onPageScroll(OnPageScrollListener l) { onPageScroll = l; return this; }
        public Configurator onRender(OnRenderListener l) { onRender = l; return this; }
        public Configurator onTap(OnTapListener l) { onTap = l; return this; }
        public Configurator onError(OnErrorListener l) { onError = l; return this; }

        public void load() { PDFView.this.load(this); }
    }

    /** Reads the document now (page count only); the listeners are called from the main looper. */
    private void load(Configurator c) {
        config = c; loaded = false; current = -1; pages = null; documentPages = 0;
        Handler main = new Handler(Looper.getMainLooper());
        // The document is read in full on the calling thread before load returns, where the real
        // library decodes in a background task; only the listener calls are posted.
        try (InputStream in = c.source.open()) {
            int n = countPages(in);
            if (n == 0) throw new IOException("no pages found in " + c.name);
            documentPages = n;
            pages = c.pages != null && c.pages.length > 0 ? c.pages.clone() : null;
        } catch (IOException | RuntimeException e) {
            main.post(() -> {
                if (config != c) return;
                if (c.onError != null) c.onError.onError(e); else Log.e("PDFView", "load failed: " + c.name, e);
            });
            return;
        }
        main.post(() -> {
            if (config != c) return;
            loaded = true;
            if (c.onLoad != null) c.onLoad.loadComplete(getPageCount());
            jumpTo(c.defaultPage);
            if (c.onRender != null) c.onRender.onInitiallyRendered(getPageCount());
        });
    }

    /** Shows the given position in the page list (clamped to it); calls onPageChange and onPageScroll when it changes. */
    public void jumpTo(int page, boolean withAnimation) {
        // withAnimation is ignored, so the page changes at once; the real view animates the move
        // when it is true.
        if (!loaded) return;
        int count = getPageCount();
        int p = Math.max(0, Math.min(page, count - 1));
        if (p == current) return;
        current = p;
        if (config.onPageChange != null) config.onPageChange.onPageChanged(p, count);
        // onPageScroll fires only once per page change, with the position as a share of the list,
        // where the real view reports it continuously while scrolling. With 5 positions, jumping
        // to position 2 gives 2 / 4 = 0.5.
        if (config.onPageScroll != null) config.onPageScroll.onPageScrolled(p, count > 1 ? p / (float) (count - 1) : 0f);
        invalidate();
    }

    public void jumpTo(int page) { jumpTo(page, false); }

    public int getCurrentPage() { return Math.max(current, 0); }
    /** Positions in the page list (the pages() list if one was given, else the document's pages). */
    public int getPageCount() { return pages != null ? pages.length : documentPages; }
    /** Pages in the document itself. */
    public int getDocumentPageCount() { return documentPages; }
    /** The 0-based document page at a list position, or -1 when the list names a page the document lacks. */
    public int getDocumentPage(int position) {
        int d = pages != null ? (position >= 0 && position < pages.length ? pages[position] : -1) : position;
        return d >= 0 && d < documentPages ? d : -1;
    }
    public boolean isSwipeEnabled() { return config != null && config.swipe; }
    public boolean isSwipeVertical() { return config == null || !config.horizontal; }
    public boolean isDoubletapEnabled() { return config != null && config.doubleTap; }
    public FitPolicy getPageFitPolicy() { return config == null ? FitPolicy.WIDTH : config.fitPolicy; }

    @Override public boolean onTouchEvent(MotionEvent event) { return gestures.onTouchEvent(event) || super.onTouchEvent(event); }

    @Override protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        if (!loaded) return;
        float w = getWidth(), h = getHeight();
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, w, h, paint);
        int doc = getDocumentPage(current);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(Math.max(12f, h / 30f));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(doc < 0 ? "-" : String.valueOf(doc + 1), w / 2, h / 2, paint);
        // Both draw listeners get the whole view's size and the current list position on one
        // canvas. In the real view, onDraw covers the current page and onDrawAll every shown page,
        // each at its own page size.
        if (config.onDraw != null) config.onDraw.onLayerDrawn(canvas, w, h, current);
        if (config.onDrawAll != null) config.onDrawAll.onLayerDrawn(canvas, w, h, current);
    }

    // ---- page counting ----
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z0-9])");
    private static final Pattern OBJSTM = Pattern.compile("/Type\\s*/ObjStm");

    /** Counts page objects, also inside compressed object streams (PDF 1.5+). */
    static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        for (int r; (r = in.read(buf)) > 0; ) bytes.write(buf, 0, r);
        byte[] data = bytes.toByteArray();
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int n = count(PAGE.matcher(text));
        Matcher m = OBJSTM.matcher(text);
        while (m.find()) {
            int dict = text.lastIndexOf(" obj", m.start()), st = text.indexOf("stream", m.end());
            if (dict < 0 || st < 0) break;
            int begin = st + 6;
            if (begin < text.length() && text.charAt(begin) == '\r') begin++;
            if (begin < text.length() && text.charAt(begin) == '\n') begin++;
            int end = text.indexOf("endstream", begin);
            if (end < 0) break;
            byte[] body = java.util.Arrays.copyOfRange(data, begin, end);
            if (text.substring(dict, st).contains("/FlateDecode")) body = inflate(body);
            n += count(PAGE.matcher(new String(body, StandardCharsets.ISO_8859_1)));
        }
        return n;
    }

    private static int count(Matcher m) { int n = 0; while (m.find()) n++; return n; }

    private static byte[] inflate(byte[] in) {
        Inflater inf = new Inflater();
        inf.setInput(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inf.finished()) {
                int r = inf.inflate(buf);
                if (r == 0 && (inf.needsInput() || inf.needsDictionary())) break;
                out.write(buf, 0, r);
            }
        } catch (DataFormatException e) {
            // a damaged stream counts for what could be read
        } finally {
            inf.end();
        }
        return out.toByteArray();
    }
}

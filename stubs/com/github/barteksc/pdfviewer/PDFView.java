// Stand-in for the PDF viewer library's PDFView (its renderer is native pdfium, which no JVM has):
// fromAsset(name) opens that asset, the chain keeps its settings, and load() reads the document's
// page count and shows the chosen page number; nothing is rendered. load() fails on a missing asset.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Extends TextView so that the chosen page can show as text, whereas the library's PDFView is a
 * RelativeLayout that draws the pages.
 */
public class PDFView extends TextView {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    /**
     * The zoom limits are kept but applied to nothing.
     */
    private float minZoom = 1, maxZoom = 10;
    private String asset;
    private int[] pages;
    private int currentPage, pageCount;
    private boolean swipeHorizontal;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinZoom(float zoom) { minZoom = zoom; }
    public void setMaxZoom(float zoom) { maxZoom = zoom; }
    public String getAsset() { return asset; }
    public int getCurrentPage() { return currentPage; }
    public int getPageCount() { return pageCount; }
    public boolean isSwipeHorizontal() { return swipeHorizontal; }
    public int[] getPages() { return pages; }

    public Configurator fromAsset(String name) {
        return new Configurator(name);
    }

    public class Configurator {
        private final String name;
        private int[] pageNumbers;
        private int defaultPage;
        private boolean horizontal;
        private OnPageChangeListener onPageChange;

        Configurator(String name) { this.name = name; }

        public Configurator pages(int... pageNumbers) { this.pageNumbers = pageNumbers; return this; }
        /**
         * This setter, and the other setters that only return this, ignore their argument, where
         * the library applies swipe, double-tap, annotations, password, scroll handle,
         * antialiasing and spacing.
         */
        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { this.horizontal = horizontal; return this; }
        public Configurator enableDoubletap(boolean enable) { return this; }
        public Configurator defaultPage(int page) { defaultPage = page; return this; }
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator password(String password) { return this; }
        public Configurator scrollHandle(Object handle) { return this; }
        public Configurator enableAntialiasing(boolean enable) { return this; }
        public Configurator spacing(int spacing) { return this; }
        public Configurator onPageChange(OnPageChangeListener listener) { onPageChange = listener; return this; }

        public void load() {
            String text;
            try (InputStream in = getContext().getAssets().open(name)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                throw new IllegalStateException("cannot open PDF asset " + name, e);
            }
            int count = 0;
            for (Matcher m = PAGE.matcher(text); m.find(); ) count++;
            asset = name;
            pages = pageNumbers;
            pageCount = pageNumbers != null ? pageNumbers.length : count;
            currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
            swipeHorizontal = horizontal;
            setText(name + " " + (currentPage + 1) + " / " + pageCount);
            if (onPageChange != null) onPageChange.onPageChanged(currentPage, pageCount);
        }
    }
}

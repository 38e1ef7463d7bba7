// Stand-in for the PDF viewer library (its renderer is native pdfium, which no JVM has).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}

// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not the real library: listener called by PDFView.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}

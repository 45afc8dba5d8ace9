// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), not the real library: listener called by PDFView.
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {
    boolean onTap(MotionEvent e);
}

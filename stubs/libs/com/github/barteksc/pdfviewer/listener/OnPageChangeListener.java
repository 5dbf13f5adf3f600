// Stand-in for android-pdf-viewer's page listener (the viewer's pdfium library can't load under Robolectric).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    /**
     * @param page the page shown, from 0
     * @param pageCount the document's number of pages
     */
    void onPageChanged(int page, int pageCount);
}

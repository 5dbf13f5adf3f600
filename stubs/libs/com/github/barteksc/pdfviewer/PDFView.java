// Stand-in for android-pdf-viewer's PDFView (its pdfium native library can't load under Robolectric): only what this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens a PDF file and reports its default page and page count; it draws no pages.
 */
public class PDFView extends RelativeLayout {

    /** A page object of the document's page tree (not the tree's /Pages nodes). */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        /**
         * Reads the document; once it is open, the listener hears of the default page. A file
         * that can't be read or holds no page is not shown.
         */
        public void load() {
            int count = 0;
            try {
                Matcher pages = PAGE.matcher(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1));
                while (pages.find())
                    count++;
            } catch (IOException e) {
                return;
            }
            final int pageCount = count;
            if (pageCount > 0 && onPageChangeListener != null)
                post(() -> onPageChangeListener.onPageChanged(Math.min(defaultPage, pageCount - 1), pageCount));
        }
    }
}

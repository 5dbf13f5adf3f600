/*
 * Looks up each bound view of the fragment by id in the inflated layout and assigns it to the
 * matching field. On unbind it sets all of those fields back to null.
 */
package com.ixrinia.yjb.ui.fragment.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrinia.yjb.R;
import com.wang.avi.AVLoadingIndicatorView;

import uk.co.senab.photoview.PhotoView;

public class BaseMaterialFragment_ViewBinding implements Unbinder {
  private BaseMaterialFragment target;

  @UiThread
  public BaseMaterialFragment_ViewBinding(BaseMaterialFragment target, View source) {
    this.target = target;

    target.mPdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'mPdfView'", PDFView.class);
    target.mTvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'mTvPage'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", AVLoadingIndicatorView.class);
    target.mRePdfContent = Utils.findRequiredViewAsType(source, R.id.re_pdf_content, "field 'mRePdfContent'", RelativeLayout.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", PhotoView.class);
    target.mReImgContent = Utils.findRequiredViewAsType(source, R.id.re_img_content, "field 'mReImgContent'", RelativeLayout.class);
    target.mIvEmptyImg = Utils.findRequiredViewAsType(source, R.id.iv_empty_img, "field 'mIvEmptyImg'", ImageView.class);
    target.mTvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg, "field 'mTvEmptyMsg'", TextView.class);
    target.mLinEmptyData = Utils.findRequiredViewAsType(source, R.id.lin_empty_data, "field 'mLinEmptyData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMaterialFragment target = this.target;
    // unbind may run only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets fragment code detect the unbound state, as runOnUiIfBound does by
    // checking mProgressBar.
    target.mPdfView = null;
    target.mTvPage = null;
    target.mProgressBar = null;
    target.mRePdfContent = null;
    target.mIvImg = null;
    target.mReImgContent = null;
    target.mIvEmptyImg = null;
    target.mTvEmptyMsg = null;
    target.mLinEmptyData = null;
  }
}

/*
 * Shows a PDF downloaded from the server and, when a letter bean was passed in, lets the user
 * start an online signature for it. initData reads the extras to choose a file id. onContentShown
 * sets up the page for either signing mode or the tag "2" preview mode and calls downloadPdf.
 * downloadPdf writes the response body to storage on a worker thread and hands the stored path to
 * showPdf on the UI thread. The OK button calls handSign, whose successful reply opens
 * SignWebViewActivity with the returned URL, and onDestroy deletes the downloaded file.
 */
package com.ixrinia.yjb.ui.activity.backletter_apply;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseActivity;
import com.ixrinia.yjb.manager.DownLoadManager;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.bean.HandSignBean;
import com.ixrinia.yjb.model.bean.Letter_InfoBean;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.FileUtils;
import com.ixrinia.yjb.utils.SPUtil;
import com.ixrinia.yjb.utils.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnPageChangeListener so the PDF viewer can report page moves to onPageChanged.
 */
public class SignPolicyActivity extends BaseActivity implements OnPageChangeListener {
  @BindView(R.id.bt_ok)
  Button mBtOk;

  @BindView(R.id.iv_empty_img)
  ImageView mIvEmptyImg;

  @BindView(R.id.iv_img)
  ImageButton mIvImg;

  @BindView(R.id.lin_back)
  LinearLayout mLinBack;

  @BindView(R.id.lin_empty_data)
  LinearLayout mLinEmptyData;

  @BindView(R.id.pdf_view)
  PDFView mPdfView;

  @BindView(R.id.progress_bar)
  AVLoadingIndicatorView mProgressBar;

  @BindView(R.id.re_bt_content)
  RelativeLayout mReBtContent;

  @BindView(R.id.re_content)
  RelativeLayout mReContent;

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.tv_1)
  TextView mTv1;

  @BindView(R.id.tv_back_text)
  TextView mTvBackText;

  @BindView(R.id.tv_empty_msg)
  TextView mTvEmptyMsg;

  @BindView(R.id.tv_page)
  TextView mTvPage;

  @BindView(R.id.tv_right_text)
  TextView mTvRightText;

  @BindView(R.id.tv_title)
  TextView mTvTitle;

  @BindView(R.id.v)
  View mV;

  @BindView(R.id.v1)
  View mV1;

  /**
   * Set in initData from the "bean" extra. handSign reads its id, so the OK button depends on it
   * being non-null.
   */
  private Letter_InfoBean letterInfo;

  /**
   * File id passed to downloadPdf. It is chosen in initData, and the "fid" extra takes precedence
   * when tag is "2".
   */
  private String pdfFileId;

  private String signUrl;

  /**
   * Selects the preview-only branch of onContentShown when it equals "2" and no bean was passed.
   */
  private String tag;

  @Override
  protected boolean isLightStatusBar() {
    return true;
  }

  private void downloadPdf(String fid) {
    // Shows the progress bar before the request; the failure, empty-body, write-failure and
    // success paths each hide it again.
    this.mProgressBar.setVisibility(View.VISIBLE);
    Map params = AppUtils.getTreeMap(this.context);
    params.put("fid", fid);
    // The signature is computed from the map after fid is in it, so it must be the last entry
    // added. Anything put afterwards would not be part of what getEncrypt saw.
    params.put("signature", AppUtils.getEncrypt(params));
    NetworkManager.getApi().downbaohan(params).enqueue(new Callback<ResponseBody>() {
          @Override
          public void onFailure(Call<ResponseBody> call, Throwable throwable) {
            SignPolicyActivity.this.mProgressBar.setVisibility(View.GONE);
            ToastUtils.makeText(SignPolicyActivity.this.context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
          }

          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            final ResponseBody body = response.body();
            if (body != null) {
              // write the PDF off the main thread, then show it on the UI thread
              (new Thread(new Runnable() {
                    @Override
                    public void run() {
                      // writeFile receives the key pdf_path_1, and the UI step reads the path back
                      // from SPUtil with that same key, so the two strings must stay equal.
                      if (body.contentType() != null) {
                        boolean written = (new DownLoadManager()).writeFile(App.getInstance(), "pdf_path_1", body);
                        if (written) {
                          // View changes go back through runOnUiThread because this code runs on
                          // the worker thread started above.
                          SignPolicyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                  SignPolicyActivity.this.mProgressBar.setVisibility(View.GONE);
                                  String pdfPath1 = SPUtil.getString("pdf_path_1");
                                  SignPolicyActivity.this.showPdf(pdfPath1);
                                }
                              });
                        } else {
                          Log.e(SignPolicyActivity.this.className, "run: 加载失败");
                          SignPolicyActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                  SignPolicyActivity.this.mProgressBar.setVisibility(View.GONE);
                                  ToastUtils.makeText(SignPolicyActivity.this.context, "加载异常", 0).show();
                                }
                              });
                        }
                      } 
                    }
                  })).start();
            } else {
              // Retrofit gives a null body for an unsuccessful reply; that case hides the spinner
              // and shows a load-error toast.
              SignPolicyActivity.this.mProgressBar.setVisibility(View.GONE);
              ToastUtils.makeText(SignPolicyActivity.this.context, "加载异常", 0).show();
            }
          }
        });
  }

  /**
   * Requests a signing URL for the letter. The request carries the letter id and type "1", and is
   * signed the same way as in downloadPdf.
   */
  private void handSign() {
    Map params = AppUtils.getTreeMap(this.context);
    params.put("id", this.letterInfo.getId());
    params.put("type", "1");
    params.put("signature", AppUtils.getEncrypt(params));
    NetworkManager.getApi().hand_sign(params).enqueue(new Callback<HandSignBean>() {
          @Override
          public void onFailure(Call<HandSignBean> call, Throwable throwable) {
            ToastUtils.makeText(SignPolicyActivity.this.context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
          }

          @Override
          public void onResponse(Call<HandSignBean> call, Response<HandSignBean> response) {
            HandSignBean body = response.body();
            if (body != null) {
              // Result 0 with non-null data opens the signing web view, and 10000 logs the user
              // out with the server message. Any other code shows that message for 3000 ms, while
              // 0 with null data does nothing visible.
              switch (body.getResult()) {
                default:
                  ToastUtils.makeText(SignPolicyActivity.this.context, body.getRes_info(), R.mipmap.shibai).show(3000);
                  break;
                case 10000:
                  SignPolicyActivity.this.logoutWithMessage(body.getRes_info());
                  break;
                case 0:
                  SignPolicyActivity.this.signUrl = body.getData();
                  if (SignPolicyActivity.this.signUrl != null) {
                    Intent intent = new Intent(SignPolicyActivity.this.context, SignWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("url", SignPolicyActivity.this.signUrl);
                    bundle.putString("id", SignPolicyActivity.this.letterInfo.getId());
                    intent.putExtras(bundle);
                    SignPolicyActivity.this.startActivity(intent);
                    break;
                  } 
              } 
              // Reached for every non-null body, including after a successful launch, because each
              // break only leaves the switch.
              Log.e(SignPolicyActivity.this.className, "hand_sign--------onResponse: " + body.getRes_info());
            } 
          }
        });
  }

  private void showPdf(String pdfPath) {
    // Opens on the first page with vertical scrolling and registers this activity, so page changes
    // update the counter.
    this.mPdfView.fromFile(new File(pdfPath)).defaultPage(0).enableDoubletap(true).swipeHorizontal(false).onPageChange(this).enableSwipe(true).load();
  }

  // page change callback of the PDF viewer
  @Override
  public void onPageChanged(int page, int pageCount) {
    // The viewer's page is zero-based and the addition runs before string concatenation, so page 0
    // of 5 shows "1/5".
    this.mTvPage.setText(page + 1 + "/" + pageCount);
  }

  @Override
  public void initData(Bundle bundle) {
    if (bundle != null) {
      this.letterInfo = (Letter_InfoBean) bundle.getSerializable("bean");
      if (this.letterInfo != null) {
        // An empty or "0" apply_file_id falls back to the unsigned file id; for example apply "0"
        // with unsign 42 gives pdfFileId "42".
        if (this.letterInfo.getApply_file_id().equals("") || this.letterInfo.getApply_file_id().equals("0")) {
          this.pdfFileId = String.valueOf(this.letterInfo.getUnsign_file_id());
        } else {
          this.pdfFileId = String.valueOf(this.letterInfo.getApply_file_id());
        } 
      } 
      this.tag = bundle.getString("tag");
      // A tag of "2" replaces the id with the "fid" extra, even when a bean was also present.
      if (this.tag != null && this.tag.equals("2"))
        this.pdfFileId = bundle.getString("fid"); 
    } 
  }

  @Override
  protected void loadData(boolean isRefresh) {
    // No request is made here; the download begins from onContentShown.
    showContent(null);
  }

  @Override
  public void onContentShown() {

    super.onContentShown();
    // A bean means signing mode, so the sign button area, divider and notice text are made
    // visible.
    if (this.letterInfo != null) {
      this.mTvTitle.setText("投保单预览");
      if (this.mReBtContent.getVisibility() == View.GONE)
        this.mReBtContent.setVisibility(View.VISIBLE); 
      if (this.mV.getVisibility() == View.GONE)
        this.mV.setVisibility(View.VISIBLE); 
      if (this.mTv1.getVisibility() == View.GONE)
        this.mTv1.setVisibility(View.VISIBLE); 
      String str = "您有一份来自 " + this.letterInfo.getCompany_name() + " 的《诉讼财产保全责任保险投保单》,需要您进行在线签署,请您点击下方按钮,仔细确认投保单内容后完成投保单的签署。";
      // end becomes the index just before the 《, which is 的. With company "ABC", 的 is at 11 and 《
      // at 12, so end is 11.
      int end = 0;
      for (int i = 0; i < str.length(); i++) {
        if (str.charAt(i) == '《')
          end = i - 1; 
      } 
      SpannableString spannableString = new SpannableString(str);
      // Start 6 is the space after the fixed six-character prefix, so with "ABC" the red span
      // covers [6, 11), the name and the spaces around it. Editing that prefix means changing 6.
      spannableString.setSpan(new ForegroundColorSpan(Color.RED), 6, end, 33);
      this.mTv1.setText(spannableString);
      if (this.pdfFileId != null) {
        // Deletes whatever file is recorded under pdf_path_2 before downloading, while downloadPdf
        // passes pdf_path_1 to writeFile.
        String str1 = SPUtil.getString("pdf_path_2");
        if (str1 != null)
          FileUtils.deleteFile(new File(str1)); 
        downloadPdf(this.pdfFileId);
      } 
    } else if (this.tag != null && this.tag.equals("2")) {
      // Preview-only mode without a bean hides the signing controls and shows only the PDF.
      this.mTvTitle.setText("预览");
      this.mReBtContent.setVisibility(View.GONE);
      this.mV.setVisibility(View.GONE);
      this.mTv1.setVisibility(View.GONE);
      if (this.pdfFileId != null) {
        String str1 = SPUtil.getString("pdf_path_2");
        if (str1 != null)
          FileUtils.deleteFile(new File(str1)); 
        downloadPdf(this.pdfFileId);
      } 
    } 
  }

  @Override
  protected View createContentView() {
    View view = LayoutInflater.from(this.context).inflate(R.layout.activity_sign_policy, null);
    // Binding must come before the progress bar is touched, because mProgressBar is assigned only
    // by ButterKnife.bind. The returned binder is stored in unbinder.
    this.unbinder = ButterKnife.bind(this, view);
    this.mProgressBar.setIndicatorColor(getResources().getColor(R.color.blue_def_color));
    return view;
  }

  /**
   * Both handlers are guarded by ClickUtil.isFastDoubleClick as well as by the debouncing listener
   * the binding installs.
   */
  @OnClick({2131296653, 2131296365})
  public void onClick(View v) {
    if (ClickUtil.isFastDoubleClick())
      return;
    switch (v.getId()) {
      case R.id.bt_ok:
        handSign();
        break;
      case R.id.lin_back:
        finish();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the file recorded under pdf_path_1, the key passed to writeFile. Any exception
    // during deletion is only logged, so destruction goes on.
    String str = SPUtil.getString("pdf_path_1");
    if (str != null)
      try {
        File pdfFile = new File(str);
        if (pdfFile.exists())
          pdfFile.delete();
      } catch (Exception e) {
        Log.e(this.className, "onDestroy: " + e.getLocalizedMessage());
      }  
  }
}

/*
 * Shows one material file inside a fragment: a downloaded PDF, a network image, or an empty-state
 * message when there is no file. loadData reads a MaterialFileBean from the arguments under the
 * subclass's getBeanKey. createContentView binds the views and calls refreshContent, which chooses
 * the display from the bean's id and type. For a PDF it deletes the previously cached file and
 * downloads the new one through a signed API call. The file is then written on a background thread
 * and rendered from the path stored under getPdfPathKey. Subclasses supply only those two keys.
 */
package com.ixrinia.yjb.ui.fragment.material;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixrinia.yjb.R;
import com.ixrinia.yjb.application.App;
import com.ixrinia.yjb.base.BaseFragment;
import com.ixrinia.yjb.manager.DownLoadManager;
import com.ixrinia.yjb.manager.NetImgManager;
import com.ixrinia.yjb.manager.NetworkManager;
import com.ixrinia.yjb.model.Constant;
import com.ixrinia.yjb.model.bean.MaterialFileBean;
import com.ixrinia.yjb.utils.AppUtils;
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

import uk.co.senab.photoview.PhotoView;

/**
 * Description:   材料相关的父Fragment
 */
public abstract class BaseMaterialFragment extends BaseFragment implements com.github.barteksc.pdfviewer.listener.OnPageChangeListener {

    /**
     * Views are injected by the generated binding in createContentView and set to null again on
     * unbind, which is why later callbacks test mProgressBar before touching them.
     */
    @BindView(R.id.pdf_view)
    PDFView mPdfView;
    @BindView(R.id.tv_page)
    TextView mTvPage;
    @BindView(R.id.progress_bar)
    AVLoadingIndicatorView mProgressBar;
    @BindView(R.id.re_pdf_content)
    RelativeLayout mRePdfContent;
    @BindView(R.id.iv_img)
    PhotoView mIvImg;
    @BindView(R.id.re_img_content)
    RelativeLayout mReImgContent;
    @BindView(R.id.iv_empty_img)
    ImageView mIvEmptyImg;
    @BindView(R.id.tv_empty_msg)
    TextView mTvEmptyMsg;
    @BindView(R.id.lin_empty_data)
    LinearLayout mLinEmptyData;

    /**
     * Filled from the fragment arguments in loadData; refreshContent treats null as no file.
     */
    private MaterialFileBean material;

    @Override
    protected void loadData(boolean isFirst) {
        if(getArguments() != null){
            // A missing argument key gives null here, which refreshContent then shows as the empty
            // state.
            material = (MaterialFileBean)getArguments().getSerializable(getBeanKey());
        }
        showContent();
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(App.getInstance()).inflate(R.layout.fragment_material1, null);
        unbinder = ButterKnife.bind(this, view);

        mProgressBar.setIndicatorColor(getResources().getColor(R.color.blue_def_color));

        // refreshContent needs the bound views, so it must run after ButterKnife.bind; it uses
        // whatever material holds at this moment.
        refreshContent();

        return view;
    }

    // 加载本地pdf文件
    private void loadPdf(String path) {
        // Opens the file at page 0 with vertical scrolling and registers this fragment so
        // onPageChanged updates the page counter.
        mPdfView.fromFile(new File(path))
                .defaultPage(0)
                .enableDoubletap(true)
                .swipeHorizontal(false)
                .onPageChange(this)   //设置监听事件
                .enableSwipe(true).load();
    }

    private void downloadPdf(final String fileId) {

        mProgressBar.setVisibility(View.VISIBLE);
        // The signature is computed over the map after fid is added, so every request parameter
        // must already be in the map when getEncrypt runs.
        Map<String, Object> map = AppUtils.getTreeMap(context);
        map.put("fid", fileId);
        map.put("signature", AppUtils.getEncrypt(map));

        // Retrofit on Android delivers these callbacks on the main thread, so views are touched
        // here directly, while the file write below is moved to its own thread.
        NetworkManager.getApi().downbaohan(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
                // The views are null once unbound, so the failure state is only applied while the
                // fragment still holds them.
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                    mRePdfContent.setVisibility(View.GONE);
                    mLinEmptyData.setVisibility(View.VISIBLE);
                    mTvEmptyMsg.setText("加载失败,请稍后再试");
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                ResponseBody responseBody = response.body();

                showContent();

                if (responseBody != null) {
                    // Writing the body to storage is blocking I/O, so it runs off the main thread
                    // and each outcome is posted back through runOnUiIfBound.
                    new Thread(() -> {
                        if (responseBody.contentType() != null) {
                            DownLoadManager loadManager = new DownLoadManager();
                            // The path is read back from SPUtil under the same key passed to
                            // writeFile, so both steps must use getPdfPathKey.
                            boolean result = loadManager.writeFile(App.getInstance(), getPdfPathKey(), responseBody);
                            if (result) {
                                runOnUiIfBound(() -> {
                                    mProgressBar.setVisibility(View.GONE);
                                    String url = SPUtil.getString(getPdfPathKey());
                                    loadPdf(url);
                                });
                            } else {
                                runOnUiIfBound(() -> {
                                    mProgressBar.setVisibility(View.GONE);
                                    mRePdfContent.setVisibility(View.GONE);
                                    mLinEmptyData.setVisibility(View.VISIBLE);
                                    mTvEmptyMsg.setText("加载失败,请稍后再试");
                                    Log.e(className, "run: 加载失败");
                                });
                            }
                        } else {
                            // A body without a content type is closed unread and reported as a
                            // broken file.
                            responseBody.close();
                            runOnUiIfBound(() -> {
                                mProgressBar.setVisibility(View.GONE);
                                mRePdfContent.setVisibility(View.GONE);
                                mLinEmptyData.setVisibility(View.VISIBLE);
                                mTvEmptyMsg.setText("文件异常,请联系客服");
                                Log.e(className, "getPDF:onResponse " + "文件异常");
                            });
                        }
                    }).start();
                } else {
                    // Retrofit leaves the body null for an unsuccessful HTTP status, so that case
                    // also ends in the broken-file message.
                    mProgressBar.setVisibility(View.GONE);
                    mRePdfContent.setVisibility(View.GONE);
                    mLinEmptyData.setVisibility(View.VISIBLE);
                    mTvEmptyMsg.setText("文件异常,请联系客服");
                    Log.e(className, "getPDF:onResponse " + "文件异常");
                }
            }
        });
    }

    /**
     * Posts the action to the main thread only while the fragment is attached, and runs it only if
     * the views are still bound when it executes; unbind clears all views together, so
     * mProgressBar marks the bound state.
     */
    private void runOnUiIfBound(final Runnable action) {
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            if (mProgressBar != null) action.run();
        });
    }

    // 刷新当前页面
    private void refreshContent() {
        // An id of "0" leaves every container as it is; type "pdf" takes the download path and any
        // other type is loaded as an image.
        if (material != null) {
            if (!material.getId().equals("0")) {
                if (material.getType().equals("pdf")) {
                    mReImgContent.setVisibility(View.GONE);
                    mRePdfContent.setVisibility(View.VISIBLE);
                    if (mLinEmptyData.getVisibility() == View.VISIBLE) mLinEmptyData.setVisibility(View.GONE);

                    // The file from the previous load is deleted before fetching, so only the
                    // newest download for this key stays on disk.
                    String oldUrl = SPUtil.getString(getPdfPathKey());
                    if (oldUrl != null) FileUtils.deleteFile(new File(oldUrl));

                    downloadPdf(material.getId());        //动态加载新的pdf
                } else {
                    mReImgContent.setVisibility(View.VISIBLE);
                    mRePdfContent.setVisibility(View.GONE);
                    if (mLinEmptyData.getVisibility() == View.VISIBLE) mLinEmptyData.setVisibility(View.GONE);

                    // The image address is the id appended to Constant.IMG_URL, so id "123" loads
                    // IMG_URL followed by "123".
                    String url = Constant.IMG_URL + material.getId();
                    NetImgManager.freshImg(getActivity(), mIvImg, url, 1);
                }

            }
        } else {
            mReImgContent.setVisibility(View.GONE);
            mRePdfContent.setVisibility(View.GONE);
            if (mLinEmptyData.getVisibility() == View.GONE) mLinEmptyData.setVisibility(View.VISIBLE);
            mTvEmptyMsg.setText("您暂时还没有此类文件~~");
        }
    }

    @Override
    public void onPageChanged(int i, int i1) {
        // The first argument is a zero-based page index and the second the page count, so index 0
        // of 5 pages shows "1/5".
        mTvPage.setText((i + 1) + "/" + i1);
    }

    /**
     * Argument key under which loadData looks up the bean.
     */
    protected abstract String getBeanKey();

    /**
     * SPUtil key for the cached PDF path; a separate key per subclass keeps their cached files
     * apart.
     */
    protected abstract String getPdfPathKey();
}

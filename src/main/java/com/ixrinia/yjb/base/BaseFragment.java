package com.ixrinia.yjb.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.check.Validator;
import com.ixrinia.yjb.utils.ToastUtils;

/**
 * Base of the app's pages. onCreateView shows a loading view and runs loadData; the first
 * showContent call creates createContentView's view in its place, showError shows a message in
 * its place (or, once the content is there, as a toast).
 */
public abstract class BaseFragment extends Fragment implements Validator {

    protected Context context;
    protected String className;
    protected Unbinder unbinder;
    private FrameLayout container;
    private View contentView;
    private View stateView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        className = getClass().getName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(context);
        contentView = null;
        ProgressBar progressBar = new ProgressBar(context);
        setStateView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadData(false);
        return container;
    }

    protected abstract void loadData(boolean isRefresh);

    protected abstract View createContentView();

    public <T> void onEvent(T t, int code) {
    }

    @Override
    public boolean isValid() {
        return false;
    }

    private void setStateView(View view, FrameLayout.LayoutParams params) {
        if (stateView != null)
            container.removeView(stateView);
        stateView = view;
        if (view != null)
            container.addView(view, params);
    }

    public void showContent() {
        if (container == null)
            return;
        setStateView(null, null);
        if (contentView == null) {
            // The old view's bindings stay until this one replaces them: a pager's page loses its
            // view while its requests may still answer, and their handlers fill the bound views.
            if (unbinder != null) {
                unbinder.unbind();
                unbinder = null;
            }
            contentView = createContentView();
            container.addView(contentView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showError() {
        if (container == null)
            return;
        if (contentView != null) {
            ToastUtils.makeText(context, "网络君走神了，请稍后再试", R.mipmap.shibai).show();
            return;
        }
        TextView message = new TextView(context);
        message.setText("网络君走神了，请稍后再试");
        message.setTextColor(getResources().getColor(R.color.gray_666));
        setStateView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The hosting screen ends the session (BaseActivity.logoutWithMessage). */
    public void logoutWithMessage(String msg) {
        BaseActivity host = (BaseActivity) getActivity();
        if (host != null)
            host.logoutWithMessage(msg);
    }

    /** The hosting screen asks for a phone (BaseActivity.showBindPhoneTip). */
    public void showBindPhoneTip(String msg) {
        BaseActivity host = (BaseActivity) getActivity();
        if (host != null)
            host.showBindPhoneTip(msg);
    }

    public void gotoActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}

/*
 * Account security screen that fills its username and mobile rows from the user record that
 * SettingActivity passes under "data". A row whose value is present is disabled and shows that
 * value; a row whose value is null stays enabled. Of the three views wired to onClick, only the
 * mobile row has a case, which opens LoginBindPhoneActivity. A recycler view is given a
 * CommonAdapter over a list of strings; each item shows its string and logs its position when its
 * bind view is tapped.
 */
package com.ixrinia.yjb.ui.activity.me.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.base.ToolBarBaseActivity;
import com.ixrinia.yjb.model.bean.UserinfoBean;
import com.ixrinia.yjb.ui.activity.login_regist.LoginBindPhoneActivity;
import com.ixrinia.yjb.utils.AppUtils;
import com.ixrinia.yjb.utils.ClickUtil;
import com.ixrinia.yjb.utils.LogUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class TriBindingActivity extends ToolBarBaseActivity {

    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.lin_username)
    LinearLayout mLinUsername;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.lin_mobile)
    LinearLayout mLinMobile;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_edit_email)
    TextView mTvEditEmail;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.bt_ok)
    Button mBtOk;


    @Override
    protected String getToolbarTitle() {
        return "账户安全";
    }

    @Override
    protected int getToolbarColor() {
        return R.color.white;
    }

    @Override
    protected Boolean showBackButton() {
        return true;
    }

    /**
     * The username row, the mobile row and the OK button share this handler, but the switch has a
     * case only for the mobile row.
     */
    @OnClick({R.id.lin_username, R.id.lin_mobile, R.id.bt_ok})
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) return;

        switch (view.getId()) {
            case R.id.lin_mobile:
                startActivity(new Intent(context, LoginBindPhoneActivity.class));
                break;
        }
    }


    @Override
    protected View createContentView() {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_tribinding, null);
        unbinder = ButterKnife.bind(this, v);
        initViews();
        return v;
    }


    /**
     * Applies the ripple effect to the two rows before filling them. With no extras or a null
     * record, both rows keep the state and text from the layout.
     */
    private void initViews() {
        List<View> list = new ArrayList<>();
        list.add(mLinUsername);
        list.add(mLinMobile);
        AppUtils.setRippleLayout(list);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            UserinfoBean.DataBean data = (UserinfoBean.DataBean) extras.getSerializable("data");
            if (data != null) {
                // A known username locks the row and displays the name; a null username leaves the
                // row enabled for tapping.
                if (data.getUsername() != null) {
                    mLinUsername.setEnabled(false);
                    mTvUsername.setText(data.getUsername());
                } else {
                    mLinUsername.setEnabled(true);
                }
                // The mobile row follows the same rule. Only while it stays enabled can a tap
                // reach the onClick case that opens phone binding.
                if (data.getMobile() != null) {
                    mLinMobile.setEnabled(false);
                    mTvMobile.setText(data.getMobile());
                } else {
                    mLinMobile.setEnabled(true);
                }
            }
        }
        initRecyclerView();
    }

    /**
     * Sets up a vertical list whose items are inflated from item_tribind_rv. The adapter's convert
     * method binds each string to tv_text and attaches a per-item click handler to tv_bind.
     */
    private void initRecyclerView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> list = new ArrayList<>();


        CommonAdapter<String> adapter = new CommonAdapter<String>(this, R.layout.item_tribind_rv, list) {

            @Override
            protected void convert(ViewHolder holder, String s, int position) {
                holder.setText(R.id.tv_text, s);
                holder.setOnClickListener(R.id.tv_bind, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtil.isFastDoubleClick()) return;
                        // Logs the position that was passed to convert when this item was bound.
                        LogUtil.e(className, "onClick: " + position);
                    }
                });
            }
        };

        mRecyclerView.setAdapter(adapter);
    }
}

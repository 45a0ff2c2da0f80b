/*
 * Shows an invitation-code screen whose share button opens a bottom sheet of four share targets.
 * Choosing a target builds a one-key share with a fixed title, text and links and hands it to
 * ShareSDK. initView locks portrait, makes the status bar transparent on newer releases and then
 * sets the layout. initData sets the title, initializes ShareSDK and gives the return image a
 * listener that closes the screen. The share path runs from onClick to showShareDialog to
 * showShare, with the dialog kept in a field so every row's handler can dismiss it.
 */
package com.eb.car_more_project.controler.home;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.eb.car_more_project.R;
import com.eb.car_more_project.controler.BaseActivity;
import com.eb.car_more_project.customView.CustomDialog;

public class InvitationActivity extends BaseActivity {
    @Bind(R.id.text_tile)
    TextView textTile;
    @Bind(R.id.img_return)
    ImageView img_return;
    @Bind(R.id.text_submit)
    TextView textSubmit;
    @Bind(R.id.text_share)
    TextView textShare;
    /**
     * A new dialog is built on every share tap, and the row handlers read this field to dismiss
     * whichever dialog is showing.
     */
    private CustomDialog shareDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
               //竖屏显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 4.4版本及以上可用 添加背景
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // On KitKat (API 19) only the translucent-status flag is available, so the status
                // bar is made see-through that way.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            // 5.0 及以上版本 去除覆盖 状态栏 实现修改状态栏背景颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // On Lollipop (21) and later the translucent flag is cleared again. Instead,
                // content is laid out under the bar, the window draws the bar background, and the
                // bar color is set to 0, which is fully transparent.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(0);
            }
            // 6.0（23及以上）设置 状态栏字体颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Marshmallow (23) and later this call replaces the visibility flags set above
                // rather than adding to them. The new value keeps LAYOUT_FULLSCREEN, adds
                // LIGHT_STATUS_BAR for dark icons and no longer includes LAYOUT_STABLE.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        setContentView(R.layout.activity_invitation);
    }

    @Override
    protected void initData() {
        textTile.setText("邀请码");
        // ShareSDK is initialized here, before any tap can reach showShare.
        ShareSDK.initSDK(this);

        // setOnClickListener replaces any listener already on the view, so this plain listener is
        // what finishes the screen when the return image is tapped.
        img_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvitationActivity.this.finish();
            }
        });

    }


    @OnClick({R.id.img_return, R.id.text_share})
    public void onClick(View view) {
        // Only the share text has a case, so a return-image id reaching this switch matches
        // nothing.
        switch (view.getId()) {

            case R.id.text_share:
                //分享
                showShareDialog();
                break;
        }
    }

    private void showShareDialog() {
        // The dialog fills the width, wraps its height, sits at the bottom and has both
        // cancelTouchout and cancel enabled. Each platform row calls showShare with its platform
        // name and then dismisses the dialog, and the cancel row only dismisses.
        shareDialog = new CustomDialog.Builder(InvitationActivity.this).style(R.style.Dialog)
                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                .view(R.layout.dialog_fragment_share)
                .gravity(Gravity.BOTTOM)
                .cancelTouchout(true)
                .cancel(true)
                .addViewOnclick(R.id.text_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareDialog.dismiss();
                    }
                }).addViewOnclick(R.id.tv_watch_friend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(Wechat.NAME, InvitationActivity.this);
                shareDialog.dismiss();
            }
        })   .addViewOnclick(R.id.tv_watch_friend_circle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(WechatMoments.NAME, InvitationActivity.this);
                shareDialog.dismiss();
            }
        })
                     .addViewOnclick(R.id.tv_qq_friend, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(QQ.NAME, InvitationActivity.this);
                shareDialog.dismiss();
            }
        })
                     .addViewOnclick(R.id.tv_qzone, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(QZone.NAME, InvitationActivity.this);
                shareDialog.dismiss();
            }
        }).build();

        shareDialog.show();
    }

    private void showShare(String platform, Context context) {
        // A new OnekeyShare is built for every share, so no settings carry over between taps; all
        // four dialog rows pass a non-null platform name.
        final OnekeyShare oks = new OnekeyShare();
        //  指定分享的平台，如果为空，还是会调用九宫格的平台列表界面
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.disableSSOWhenAuthorize();
        // title标题，在印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间等使用
        oks.setTitle("车多多共享自助洗车");
        // titleUrl是标题的网络链接，仅在人人网和QQ空间使用
        oks.setTitleUrl("https://hao.360.cn/");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("车多多共享自助洗车提供全天候24小时服务");
        // url在微信、微博，Facebook等平台中使用
        oks.setImageUrl("https://hao.360.cn/");
        // The image URL and the link URL are set to the same address as the title link.
        oks.setUrl("https://hao.360.cn/");
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("车多多共享自助洗车提供全天候24小时服务");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite("车多多共享自助洗车");
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("https://hao.360.cn/");

        // 启动分享GUI
        oks.show(context);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defers to BaseActivity; no other setup happens here.
        super.onCreate(savedInstanceState);
    }
}

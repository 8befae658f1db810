/*
 * Main settings screen. It shows the app version, the getIcpApp text from the config model and an
 * on/off label for a flag stored through UserManager.getYs and saveYs. It routes taps to the
 * privacy policy and user agreement web pages, the privacy hub Activity and the feedback Activity.
 * The label is set once in initView and then updated on each tap together with the stored value.
 */
package com.lormetix.fenpingllq.fenpingactivity.fenpingset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormetix.fenpingllq.R;
import com.lormetix.fenpingllq.fenpingactivity.FenPingFenPingBaseWebActivity;
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.FenPingBaseActivity;
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants;
import com.lormetix.fenpingllq.fenpingmanager.UserManager;

/**
 * @PackageName com.lormetix.fenpingllq.fenpingactivity.fenpingset
 */
public class FenPingSettingActivityFenPing extends FenPingBaseActivity {

    private LinearLayout ll_ys, ll_zc, ll_yh, ll_zx, ll_fk;
    private TextView tv_build;
    private TextView ip_name;
    private TextView ys_status;
    private ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    private void initView() {
        ll_ys = findViewById(R.id.ll_ys);
        ll_zc = findViewById(R.id.ll_zc);
        ll_yh = findViewById(R.id.ll_yh);
        ll_zx = findViewById(R.id.ll_zx);
        ll_fk = findViewById(R.id.ll_fk);
        tv_build = findViewById(R.id.tv_build);
        ip_name = findViewById(R.id.ip_name);
        ys_status = findViewById(R.id.ys_status);

        ll_ys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On a tap, a stored "1" becomes "0" with the label off (已关闭). Any other value
                // becomes "1" with the label on (已开启), so a value that is neither "1" nor "0"
                // turns on at the first tap. getYs must not return null, or equals throws.
                if (UserManager.INSTANCE.getYs().equals("1")) {
                    ys_status.setText("已关闭");
                    UserManager.INSTANCE.saveYs("0");
                } else {
                    ys_status.setText("已开启");
                    UserManager.INSTANCE.saveYs("1");
                }
            }
        });
        ll_zc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWebPage("隐私政策", FenPingUrlConstants.INSTANCE.getPrivaty_XieYi());
            }
        });
        ll_yh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWebPage("用户协议", FenPingUrlConstants.INSTANCE.getUser_XieYi());
            }
        });
        ll_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FenPingSettingActivityFenPing.this, FenPingPrivacyActivityFenPing.class));
            }
        });
        ll_fk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FenPingSettingActivityFenPing.this, FenPingFeedBackActivityFenPing.class));

            }
        });

        // The initial label follows the same rule: only "1" reads as on.
        if (UserManager.INSTANCE.getYs().equals("1")) {
            ys_status.setText("已开启");
        } else {
            ys_status.setText("已关闭");
        }
        // The version label is "V" followed by getVersionName; for example, 1.2.0 gives V1.2.0.
        tv_build.setText("V" + UserManager.INSTANCE.getVersionName());
        // getConfigModel must be non-null here, or initView throws before the back button gets its
        // listener.
        ip_name.setText(UserManager.INSTANCE.getConfigModel().getIcpApp());
        backImg = findViewById(R.id.image_edit_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 跳转网页
     *
     * @param webTitle 标题
     * @param urlStr   跳转路径
     */
    private void jumpWebPage(String webTitle, String urlStr) {
        // With an empty URL no page opens, and the tap is ignored without any message.
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }
        Intent intent = new Intent(this, FenPingFenPingBaseWebActivity.class);
        intent.putExtra("urlStr", urlStr);
        intent.putExtra("title", webTitle);
        startActivity(intent);
    }
}

/*
 * Privacy hub screen with three entries. The first opens the permission settings Activity. The
 * other two open the in-app web Activity for the personal information collection list and the SDK
 * sharing list, with URLs from FenPingUrlConstants. A back image finishes the screen.
 */
package com.lormetix.fenpingllq.fenpingactivity.fenpingset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lormetix.fenpingllq.R;
import com.lormetix.fenpingllq.fenpingactivity.FenPingFenPingBaseWebActivity;
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.FenPingBaseActivity;
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants;

public class FenPingPrivacyActivityFenPing extends FenPingBaseActivity {
    private LinearLayout btn1;
    private LinearLayout btn2;
    private LinearLayout btn3;
    private ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        initView();
    }

    private void initView() {
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FenPingPrivacyActivityFenPing.this, FenPingPermissionActivityFenPing.class));
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty URL leaves this tap with no effect, because jumpWebPage returns
                // early.
                jumpWebPage("个人信息收集清单", FenPingUrlConstants.INSTANCE.getUser_Info());
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWebPage("SDK共享清单", FenPingUrlConstants.INSTANCE.getSdk_Share());
            }
        });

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
        // Returning early keeps the web Activity from starting without an address.
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }
        // Title and URL travel as the extras "title" and "urlStr", the same keys the other
        // settings screens use.
        Intent intent = new Intent(this, FenPingFenPingBaseWebActivity.class);
        intent.putExtra("urlStr", urlStr);
        intent.putExtra("title", webTitle);
        startActivity(intent);
    }
}

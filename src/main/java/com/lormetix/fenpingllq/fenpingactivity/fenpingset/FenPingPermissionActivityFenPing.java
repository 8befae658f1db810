/*
 * Permission settings screen. Five switch images each open the system app-details page for this
 * package, and five text links each open the privacy policy in the in-app web Activity. On every
 * onResume, setState checks three permission groups with XXPermissions. It then swaps the
 * background of switches 3, 5 and 6 between q_open and q_close, so returning from system settings
 * refreshes them. Only those three switches get a state image from this code.
 */
package com.lormetix.fenpingllq.fenpingactivity.fenpingset;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lormetix.fenpingllq.R;
import com.lormetix.fenpingllq.fenpingactivity.FenPingFenPingBaseWebActivity;
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.FenPingBaseActivity;
import com.lormetix.fenpingllq.fenpingcommon.fenpingconstants.FenPingUrlConstants;

public class FenPingPermissionActivityFenPing extends FenPingBaseActivity {

    private ImageView img_switch2;
    private ImageView img_switch3;
    private ImageView img_switch4;
    private ImageView img_switch5;
    private ImageView img_switch6;
    private ImageView backImg;

    private TextView t6;
    private TextView t9;
    private TextView t12;
    private TextView t15;
    private TextView t18;

    /**
     * Each array is one group that setState checks as a whole: install packages for switch 5,
     * storage read and write for switch 3, and phone state for switch 6.
     */
    private final String[] permissionINSTALL = new String[]{Permission.REQUEST_INSTALL_PACKAGES};
    private final String[] permissionSTORAGE = new String[]{Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE};
    private final String[] permissionPHONE = new String[]{Permission.READ_PHONE_STATE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_setting);
        initView();
    }

    private void initView() {
        img_switch2 = findViewById(R.id.img_switch2);
        img_switch3 = findViewById(R.id.img_switch3);
        img_switch4 = findViewById(R.id.img_switch4);
        img_switch5 = findViewById(R.id.img_switch5);
        img_switch6 = findViewById(R.id.img_switch6);

        t6 = findViewById(R.id.t6);
        t9 = findViewById(R.id.t9);
        t12 = findViewById(R.id.t12);
        t15 = findViewById(R.id.t15);
        t18 = findViewById(R.id.t18);

        // Every switch leads to the same system screen. A tap requests no permission itself; the
        // user changes permissions there.
        img_switch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToApp();
            }
        });

        img_switch3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToApp();
            }
        });
        img_switch4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToApp();
            }
        });
        img_switch5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToApp();
            }
        });

        img_switch6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToApp();
            }
        });

        // All five text views open the same privacy policy URL.
        t6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWep();
            }
        });
        t9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWep();
            }
        });
        t12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWep();
            }
        });
        t15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWep();
            }
        });
        t18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWep();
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
     * 跳转隐私政策
     */
    private void jumpWep() {
        jumpWebPage("隐私政策", FenPingUrlConstants.INSTANCE.getPrivaty_XieYi());
    }

    /**
     * 跳转应用权限设置
     */
    private void jumpToApp() {
        jumpToAppPermissionSettings();
    }

    /**
     * 跳转网页
     *
     * @param webTitle 标题
     * @param urlStr   跳转路径
     */
    private void jumpWebPage(String webTitle, String urlStr) {
        // An empty or null URL from FenPingUrlConstants makes the tap do nothing, so no web page
        // opens without an address.
        if (TextUtils.isEmpty(urlStr)) {
            return;
        }
        // Extras are keyed "urlStr" and "title", and the receiving Activity has to read the same
        // keys.
        Intent intent = new Intent(this, FenPingFenPingBaseWebActivity.class);
        intent.putExtra("urlStr", urlStr);
        intent.putExtra("title", webTitle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in onCreate picks up changes the user made in system
        // settings before coming back.
        super.onResume();
        setState();
    }

    private void setState() {
        //判断权限的状态
        if (XXPermissions.isGranted(this, permissionSTORAGE)) {
            img_switch3.setBackgroundResource(R.mipmap.q_open);
        } else {
            img_switch3.setBackgroundResource(R.mipmap.q_close);
        }

        if (XXPermissions.isGranted(this, permissionINSTALL)) {
            img_switch5.setBackgroundResource(R.mipmap.q_open);
        } else {
            img_switch5.setBackgroundResource(R.mipmap.q_close);
        }

        if (XXPermissions.isGranted(this, permissionPHONE)) {
            img_switch6.setBackgroundResource(R.mipmap.q_open);
        } else {
            img_switch6.setBackgroundResource(R.mipmap.q_close);
        }
    }


    /**
     * 跳转应用权限设置界面
     */
    public void jumpToAppPermissionSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI built from getPackageName selects this app's own details page.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

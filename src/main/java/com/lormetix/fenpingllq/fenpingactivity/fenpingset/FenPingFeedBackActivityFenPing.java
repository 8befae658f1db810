/*
 * Feedback screen with a text box, a live character count, an optional phone field, a back button
 * and a submit button. Submitting rejects empty feedback with a toast and passes the text and
 * phone to UserManager.postFeedBack. It then shows a loading dialog. After a 2000 ms delay posted
 * on the button, it closes the dialog, thanks the user, clears both fields and finishes the
 * Activity.
 */
package com.lormetix.fenpingllq.fenpingactivity.fenpingset;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormetix.fenpingllq.R;
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.FenPingBaseActivity;
import com.lormetix.fenpingllq.fenpingcommon.fenpingbase.nav.MyLoading;
import com.lormetix.fenpingllq.fenpingcommon.fenpingutils.ToastUtils;
import com.lormetix.fenpingllq.fenpingmanager.UserManager;

public class FenPingFeedBackActivityFenPing extends FenPingBaseActivity {

    private EditText editText, ed_phone;
    private TextView num_text;
    private Button submitBtn;
    private ImageView backImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbacks);
        initView();
    }

    private void initView() {
        editText = findViewById(R.id.feedback_text);
        num_text = findViewById(R.id.num_text);
        submitBtn = findViewById(R.id.submit_btn);
        ed_phone = findViewById(R.id.ed_phone);
        backImg = findViewById(R.id.image_edit_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitData();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the current length against 200; for example, 37 characters
                // gives "37/200". The 200 is only displayed here, and nothing in this listener
                // limits the input.
                num_text.setText(String.format("%d/200", charSequence.length()));
                Log.d("str===", charSequence.length()+"");

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void submitData() {
        String str = editText.getText().toString();
        String phoneStr = ed_phone.getText().toString();
        // Empty or null feedback text stops here, with a "feedback cannot be empty" toast, before
        // anything is sent.
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showTip(this, "反馈信息不能为空");
            return;
        }
        // The phone number is optional, and an empty value is still passed on as an empty string.
        if (TextUtils.isEmpty(phoneStr)) {
            phoneStr = "";
        }
        //开始提交
        UserManager.INSTANCE.postFeedBack(str,phoneStr);

        MyLoading.showLoadingDialog(FenPingFeedBackActivityFenPing.this);
        // The closing steps run after a fixed 2000 ms wait, independent of any result from
        // postFeedBack. The toast, the clearing of both fields and finish all happen inside this
        // runnable, in that order.
        submitBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyLoading.closeDialog();
                ToastUtils.showTip(FenPingFeedBackActivityFenPing.this, "提交成功，感谢您的反馈");
                editText.setText("");
                ed_phone.setText("");
                finish();
            }
        }, 2000);


    }
}

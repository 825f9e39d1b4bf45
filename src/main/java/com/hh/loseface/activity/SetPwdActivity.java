/*
 * Screen for choosing a new password. It reads codeMsg from the launching Intent and hides the
 * old-password field of the shared change-password layout. On the finish button it checks the two
 * new-password fields and sends codeMsg with the new password to ServerApi.requestSetPwd, with
 * replies going to SetPwdHandler.
 */
package com.hh.loseface.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hh.loseface.base.BaseActivity;
import com.rongc.dmx.R;

import app.net.callback.ServerApi;
import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 设置新密码
 */
public class SetPwdActivity extends BaseActivity implements View.OnClickListener {
    String phone;
    private Button btn_finish;
    String newPwd;
    private EditText edit_old_pwd;
    private EditText edit_new_pwd;
    private EditText edit_new_pwd2;
    private String confirmPwd;
    private String codeMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initTitleBar(R.string.set_pwd, R.drawable.back_btn, 0, 0, 0);
        phone = getIntent().getStringExtra("userPhone");
        codeMsg = getIntent().getStringExtra("codeMsg");
        btn_finish = (Button)findViewById(R.id.btn_finish);
        edit_old_pwd = (EditText)findViewById(R.id.edit_old_pwd);
        edit_new_pwd = (EditText)findViewById(R.id.edit_new_pwd);
        edit_new_pwd2 = (EditText)findViewById(R.id.edit_new_pwd2);
        // Only a new password is needed here, so the old-password input of the reused layout is
        // hidden.
        edit_old_pwd.setVisibility(View.GONE);
        btn_finish.setOnClickListener(this);
    }

    private Handler handler = new SetPwdHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                 newPwd = edit_new_pwd.getText().toString();
                 confirmPwd = edit_new_pwd2.getText().toString();
                // Both fields must be non-empty and equal; for example, "abc1" and "abc2" stop
                // with a mismatch toast and nothing is sent.
                if (StringUtils.isEmpty(newPwd)) {
                    ToastUtils.showShort("请输入新密码");
                    return;
                }
                if (StringUtils.isEmpty(confirmPwd)) {
                    ToastUtils.showShort("请确认新密码");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showShort("新密码输入不一致，请检查");
                    return;
                }
                // codeMsg is passed exactly as received from the Intent; it is not checked here.
                ServerApi.requestSetPwd(handler, codeMsg, newPwd);
                break;
        }
    }
}

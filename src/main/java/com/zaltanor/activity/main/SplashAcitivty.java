package com.zaltanor.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zaltanor.R;
import com.zaltanor.activity.base.BaseActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import xy.xscu.crl;

public class SplashAcitivty extends BaseActivity {

    @ViewInject(R.id.app_copyright)
    TextView app_copyright;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crl.ra(this);
        setContentView(R.layout.splash_activity);
        ViewUtils.inject(this);
        app_copyright.setText(new StringBuilder(app_copyright.getText().toString()).append(" ").append(getString(R.string.app_name)));
        app_copyright.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        crl.reflectC(this, 6);
    }
}

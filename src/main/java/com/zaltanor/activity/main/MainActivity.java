package com.zaltanor.activity.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zaltanor.R;
import com.zaltanor.activity.AppConfig;
import com.zaltanor.activity.base.BaseFragmentActivity;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.prefuture.cdjszj.AppConnect;
import com.prefuture.cdjszj.AppListener;
import com.umeng.update.UmengUpdateAgent;

import java.util.HashMap;
import java.util.Map;

import org.coeus.utils.AppUtils;
import org.coeus.utils.ToastUtil;

/**
 *main主界面
 */

public class MainActivity extends BaseFragmentActivity {

    @ViewInject(R.id.home_accelerator_tv)
    private TextView mHomeAccelerator;
    @ViewInject(R.id.home_repair_tv)
    private TextView mHomeRepair;

    public static final String ACCELERATOR_FRAGMENT = "ACCELERATOR_FRAGMENT";
    public static final String REPAIR_FRAGMENT = "REPAIR_FRAGMENT";

    private AcceleratorFragment mAcceleratorFragment;
    private Fragment mLastFragment;
    private long mLastTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //更新模块
        UmengUpdateAgent.update(this);
        initAd();
        setContentView(R.layout.main_activity);
        ViewUtils.inject(this);
        initView(savedInstanceState);
    }

    private SharedPreferences mSp;
    private final String IS_AD_ON = "IS_AD_ON";

    private void initAd() {
        mSp = getSharedPreferences("SP_NAME", MODE_PRIVATE);
        boolean isAd = mSp.getBoolean(IS_AD_ON, false);
        if (!isAd) {
            String channel = AppUtils.getChannelName(this);
            AppConnect.getInstance(this)
                    .getConfig(channel, "-1", new AppListener() {
                        @Override
                        public void onGetConfig(String value) {
                            if ("1".equals(value)) {
                                mSp.edit().putBoolean(IS_AD_ON, true).commit();
                            }
                            if ("0".equals(value)) {
                                AppConfig.isAdOn = false;
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        mAcceleratorFragment = (AcceleratorFragment) fm.findFragmentByTag(ACCELERATOR_FRAGMENT);
        RepairFragment repairFragment = (RepairFragment) fm.findFragmentByTag(REPAIR_FRAGMENT);
        FragmentTransaction transaction = fm.beginTransaction();
        if (mAcceleratorFragment == null) {
            mAcceleratorFragment = new AcceleratorFragment();
            repairFragment = new RepairFragment();
            transaction.add(R.id.main_content, mAcceleratorFragment, ACCELERATOR_FRAGMENT);
            transaction.add(R.id.main_content, repairFragment, REPAIR_FRAGMENT);
        }
        transaction.show(mAcceleratorFragment).hide(repairFragment).commit();

        map.put(mHomeAccelerator, mLastFragment = mAcceleratorFragment);
        map.put(mHomeRepair, repairFragment);
        mHomeAccelerator.setSelected(true);
    }

    private Map<View, Fragment> map = new HashMap<>();

    private void showFragment(Fragment fragment) {
        if (fragment != mLastFragment) {
            if (mLastFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(mLastFragment).commit();
            }
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
            mLastFragment = fragment;
        }
    }

    @OnClick(R.id.home_accelerator_rl)
    public void homeAccelerator(View v) {
        resetState();
        mHomeAccelerator.setSelected(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFragment(map.get(mHomeAccelerator));
            }
        });
    }

    @OnClick(R.id.home_repair_rl)
    public void homeRepair(View v) {
        resetState();
        mHomeRepair.setSelected(true);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showFragment(map.get(mHomeRepair));
            }
        });
    }

    private void resetState() {
        mHomeAccelerator.setSelected(false);
        mHomeRepair.setSelected(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mLastTime != 0 && System.currentTimeMillis() - mLastTime <= 2000) {
                finish();
                System.exit(0);
            } else {
                ToastUtil.show(mContext, "再按一下退出程序");
            }
            mLastTime = System.currentTimeMillis();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

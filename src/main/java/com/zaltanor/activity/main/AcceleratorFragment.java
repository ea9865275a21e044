/*
 * Shows battery charge as a percentage: onCreateView inflates and binds the views, then
 * onViewCreated runs init and so widgetInit, which reads the sticky battery broadcast once,
 * animates the bar to that level and writes it as text.
 */
package com.zaltanor.activity.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltanor.R;
import com.zaltanor.activity.base.BaseFragment;
import com.zaltanor.activity.view.BatteryProgressView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 加速模块
 */

public class AcceleratorFragment extends BaseFragment {

    @ViewInject(R.id.accelerator_battery_bpv)
    BatteryProgressView accelerator_battery_bpv;
    @ViewInject(R.id.accelerator_percent_tv)
    TextView accelerator_percent_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.accelerator_fragment, null);
        // Must run before onViewCreated, or widgetInit finds both bound fields null.
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    protected void init() {
        widgetInit();
    }

    @Override
    protected void widgetInit() {
        // A null receiver registers nothing; the call just returns the last sticky battery intent,
        // or null if there is none.
        Intent battery = mContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // For level 32 of scale 50: 32*100/50 gives 64; multiplying first keeps integer
            // division from truncating to 0.
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            accelerator_battery_bpv.smoothTo(level);
            accelerator_percent_tv.setText(level + " %");
        }
    }
}

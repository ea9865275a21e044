package com.zaltanor.activity.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltanor.R;
import com.zaltanor.activity.AppConfig;
import com.zaltanor.activity.base.BaseFragment;
import com.zaltanor.activity.view.BatteryProgressView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.prefuture.cdjszj.AppConnect;
import com.prefuture.cdjszj.AppListener;
import com.prefuture.cdjszj.UpdatePointsListener;

import java.util.Random;

import org.coeus.utils.DateUtil;
import org.coeus.utils.NetUtils;

/**
 * 维修模块
 */

public class RepairFragment extends BaseFragment implements UpdatePointsListener {

    @ViewInject(R.id.repair_before_ll)
    LinearLayout repair_before_ll;
    @ViewInject(R.id.repair_number_tv)
    TextView repair_number_tv;
    @ViewInject(R.id.repair_grade_tv)
    TextView repair_grade_tv;
    @ViewInject(R.id.repair_subtitle_tv)
    TextView repair_subtitle_tv;
    @ViewInject(R.id.repairing_ll)
    LinearLayout repairing_ll;
    @ViewInject(R.id.repair_percent_tv)
    TextView repair_percent_tv;
    @ViewInject(R.id.repair_battery_bpv)
    BatteryProgressView repair_battery_bpv;
    @ViewInject(R.id.repairing_pb)
    ProgressBar repairing_pb;
    @ViewInject(R.id.repair_auto_b)
    Button mRepairAuto;
    @ViewInject(R.id.repair_progress_pb)
    ProgressBar mRepairProgress;

    private int mProgress;
    private int mTargetProgress;
    AppConnect mAppConnect;
    int mPointTotal;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.repair_fragment, null);
        ViewUtils.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    protected void init() {
        sp = mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        mAppConnect = AppConnect.getInstance(mContext);
        //设置积分监听器
        mAppConnect.getPoints(this);

        mAppConnect.setOffersCloseListener(new AppListener() {
            @Override
            public void onOffersClose() {
                mAppConnect.getPoints();
            }
        });
        widgetInit();
    }

    @Override
    protected void widgetInit() {

        repair_grade_tv.setText(String.format(mContext.getString(R.string.repair_grade), 30));

        new GetPeopleNumberTask().execute();

        repair_battery_bpv.smoothTo(30);
        repair_before_ll.setVisibility(View.VISIBLE);
        repairing_ll.setVisibility(View.GONE);
    }

    Random mRandom = new Random();

    int mSpendPoints = 100;

    @OnClick(R.id.repair_auto_b)
    public void repairAuto(View v) {
        if (!AppConfig.isAdOn && NetUtils.isConnected(mContext)) {
            doRepairing();
        } else {
            if (mPointTotal >= mSpendPoints) {
                mAppConnect.spendPoints(mSpendPoints, this);
                mPointTotal -= mSpendPoints;
                mAppConnect.getPoints();
                doRepairing();
            } else {
                new AlertDialog.Builder(mContext).setMessage("需要100积分解锁该高级功能，请先获取积分").setPositiveButton("立即获取",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mAppConnect.showOffers(mContext);
                            }
                        }).create().show();
            }
        }

    }

    private void doRepairing() {
        repair_battery_bpv.setProgress(0);
        repair_grade_tv.setText(R.string.repair_grade_hint);
        repair_grade_tv.setTextColor(mContext.getResources().getColor(R.color.text_black));
        repair_subtitle_tv.setText(R.string.on_repair_subtitle);
        repair_before_ll.setVisibility(View.GONE);
        repairing_ll.setVisibility(View.VISIBLE);
        repair_battery_bpv.setColor(mContext.getResources().getColor(R.color.battery_content));

        progressSmoothTo(100);
        mRepairProgress.setVisibility(View.VISIBLE);
    }

    private void doFinish() {
        repair_grade_tv.setTextColor(mContext.getResources().getColor(R.color.battery_content));
        repair_grade_tv.setText(String.format(mContext.getString(R.string.repair_grade), 100));
        repair_subtitle_tv.setText(R.string.repair_subtitle);
        repairing_ll.setVisibility(View.GONE);
        repair_before_ll.setVisibility(View.VISIBLE);
        new GetPeopleNumberTask().execute();
        repair_battery_bpv.smoothTo(100);

        mRepairProgress.setVisibility(View.GONE);
    }

    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            progressSmoothTo();
        }
    };

    private void progressSmoothTo(int progress) {
        mTargetProgress = progress;
        mProgress = 0;
        progressSmoothTo();
    }

    private void progressSmoothTo() {
        if (mProgress <= mTargetProgress) {
            repair_percent_tv.setText(mProgress + " %");
            repairing_pb.setProgress(mProgress++);
            repairing_pb.postDelayed(mProgressRunnable, 60);
        } else {
            doFinish();
        }
    }

    SharedPreferences sp;
    public static final String SP_NAME = "SP_NAME";
    public static final String SP_LAST_TIME_KEY = "SP_LAST_TIME_KEY";
    private static final String SP_PEOPLE_NUMBER_KEY = "SP_PEOPLE_NUMBER_KEY";

    private long getPeopleNumber() {

        long currentTime = System.currentTimeMillis();
        long lastTime = sp.getLong(SP_LAST_TIME_KEY, currentTime);
        int yearA = Integer.parseInt(DateUtil.long2String(lastTime, 7));
        int monthA = Integer.parseInt(DateUtil.long2String(lastTime, 6));
        int dayA = Integer.parseInt(DateUtil.long2String(lastTime, 5));
        int minA = Integer.parseInt(DateUtil.long2String(lastTime, 4));
        int hourA = Integer.parseInt(DateUtil.long2String(lastTime, 3));


        int yearB = Integer.parseInt(DateUtil.long2String(currentTime, 7));
        int monthB = Integer.parseInt(DateUtil.long2String(currentTime, 6));
        int dayB = Integer.parseInt(DateUtil.long2String(currentTime, 5));
        int minB = Integer.parseInt(DateUtil.long2String(currentTime, 4));
        int hourB = Integer.parseInt(DateUtil.long2String(currentTime, 3));

        int minInterval = 0;

        int yearInterval = yearB - yearA;
        int monthInterval = monthB - monthA;
        int dayInterval = dayB - dayA;
        int minuteInterval = minB - minA;
        int hourInterval = hourB - hourA;

        if (yearInterval > 0) {
            minInterval += yearInterval * 365 * 24 * 60;
        }

        if (monthInterval > 0) {
            minInterval += monthInterval * 30 * 24 * 60;
        }

        if (dayInterval > 0) {
            minInterval += dayInterval * 24 * 60;
        }

        if (hourInterval > 0) {
            minInterval += hourInterval * 60;
        }

        if (minuteInterval > 0) {
            minInterval += minuteInterval;
        } else {
            minInterval += 1;
        }

        sp.edit().putLong(SP_LAST_TIME_KEY, currentTime).commit();

        long pNumber = sp.getLong(SP_PEOPLE_NUMBER_KEY, 0);

        if (pNumber == 0) {
            pNumber = mRandom.nextInt(10000) + Integer.parseInt(DateUtil.long2String(currentTime, 8)) + 10000;
        }

        for (int i = 0; i < minInterval; i++) {
            pNumber = pNumber + 1 + mRandom.nextInt(3);
        }

        sp.edit().putLong(SP_PEOPLE_NUMBER_KEY, pNumber).commit();

        return pNumber;
    }

    //获取积分
    @Override
    public void getUpdatePoints(String name, int points) {
        mPointTotal = points;
    }

    @Override
    public void getUpdatePointsFailed(String error) {

    }


    private class GetPeopleNumberTask extends AsyncTask<Void, Void, Long> {
        @Override
        protected Long doInBackground(Void... voids) {
            return getPeopleNumber();
        }

        @Override
        protected void onPostExecute(Long peopleNumber) {
            repair_number_tv.setText(String.valueOf(peopleNumber));
        }
    }

}

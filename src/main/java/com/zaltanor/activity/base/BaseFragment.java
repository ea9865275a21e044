/*
 * Fragment base: onAttach stores the host activity in mContext, and subclasses decide when init
 * and widgetInit run.
 */
package com.zaltanor.activity.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class BaseFragment extends Fragment {

    /**
     * Subclasses keep their inflated layout here.
     */
    protected View view;
    protected Context mContext;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    protected abstract void init();

    protected abstract void widgetInit();
}

/*
 * FragmentActivity base that stores itself in mContext during onCreate, so the field is null until
 * super.onCreate has run.
 */
package com.zaltanor.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class BaseFragmentActivity extends FragmentActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}

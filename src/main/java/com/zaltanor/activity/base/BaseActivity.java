/*
 * Base activity that keeps itself in mContext from onCreate on; subclasses must call
 * super.onCreate before using that field.
 */
package com.zaltanor.activity.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class BaseActivity extends Activity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}

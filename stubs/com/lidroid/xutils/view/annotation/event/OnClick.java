/* Stand-in for xUtils' @OnClick (see ViewUtils): the ids of the views whose clicks a method handles. */
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface OnClick {
    int[] value();
}

/* Stand-in for xUtils' @ViewInject (see ViewUtils): the id of the view a field is bound to. */
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    int value();
}

/*
 * One process-wide flag, true at class load until some code reassigns it.
 */
package com.zaltanor.activity;

public class AppConfig {

    //广告开关，广告配置为"0"时关闭
    public static boolean isAdOn = true;
}

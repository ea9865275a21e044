/*
 * Stand-in for the offers-wall and ad SDK: no ad server or wall here, so the config answers its
 * default, the wall closes at once, and the balance starts at 0 points (unpaid).
 */
package com.prefuture.cdjszj;

import android.content.Context;

public class AppConnect {

    private static AppConnect sInstance;

    private int mPoints;
    private UpdatePointsListener mPointsListener;
    private AppListener mOffersCloseListener;

    public static AppConnect getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AppConnect();
        }
        return sInstance;
    }

    public void getConfig(String key, String defaultValue, AppListener listener) {
        listener.onGetConfig(defaultValue);
    }

    public void getPoints(UpdatePointsListener listener) {
        mPointsListener = listener;
        getPoints();
    }

    public void getPoints() {
        mPointsListener.getUpdatePoints("points", mPoints);
    }

    public void spendPoints(int points, UpdatePointsListener listener) {
        if (points <= mPoints) {
            mPoints -= points;
            listener.getUpdatePoints("points", mPoints);
        } else {
            listener.getUpdatePointsFailed("not enough points");
        }
    }

    public void setOffersCloseListener(AppListener listener) {
        mOffersCloseListener = listener;
    }

    public void showOffers(Context context) {
        mOffersCloseListener.onOffersClose();
    }
}

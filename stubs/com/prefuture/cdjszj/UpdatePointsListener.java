/* Stand-in for the offers-wall SDK's points listener (see AppConnect). */
package com.prefuture.cdjszj;

public interface UpdatePointsListener {

    void getUpdatePoints(String name, int points);

    void getUpdatePointsFailed(String error);
}

/* Stand-in for the offers-wall SDK's listener (see AppConnect): callers override the call they need. */
package com.prefuture.cdjszj;

public class AppListener {

    public void onGetConfig(String value) {
    }

    public void onOffersClose() {
    }
}

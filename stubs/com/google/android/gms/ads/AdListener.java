// Stand-in for Google Mobile Ads' AdListener, which no registry reached here serves: its callbacks do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}

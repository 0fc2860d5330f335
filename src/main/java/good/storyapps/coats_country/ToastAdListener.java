/*
 * Banner ad listener that keeps the Context it was built with and overrides no callbacks.
 */
package good.storyapps.coats_country;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

}

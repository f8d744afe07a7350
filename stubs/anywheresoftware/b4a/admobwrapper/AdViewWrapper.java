// Stand-in for the AdMob library: a banner is a plain grey "Anúncio" view and interstitials are never ready; nothing is fetched.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    public static final Object SIZE_IAB_BANNER = AdSize.FULL_BANNER, SIZE_IAB_MRECT = AdSize.MEDIUM_RECTANGLE;

    @Override
    protected View create(Context context) {
        TextView t = new TextView(context);
        t.setText("Anúncio");
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xff424242);
        t.setBackgroundColor(0xffbdbdbd);
        return t;
    }

    public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
        Initialize(ba, eventName);
    }

    /** Nothing is fetched: the placeholder stays as it is. */
    public void LoadAd() {
    }

    public static class InterstitialAdWrapper extends AbsObjectWrapper<String> {
        public void Initialize(BA ba, String eventName, String adUnitId) {
            setObject(eventName);
        }

        public void LoadAd(BA ba) {
        }

        /** Never ready, since no ad is ever fetched. */
        public boolean getReady() {
            return false;
        }

        public void Show(BA ba) {
        }
    }
}

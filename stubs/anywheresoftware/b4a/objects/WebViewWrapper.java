// Stand-in for the B4A runtime's WebViewWrapper: a web view that shows HTML.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
    @Override
    protected WebView create(Context context) {
        return new WebView(context);
    }

    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
    }

    /** Zooms in or out one step; false when it cannot go further. */
    public boolean Zoom(boolean in) {
        return in ? getObject().zoomIn() : getObject().zoomOut();
    }
}

/*
 * Wraps a KdGaugeView so B4A code can use it as a view. Initialization creates the gauge from the
 * BA context and stores it both in cv and as the wrapped object. Each property setter forwards its
 * value to the gauge and then invalidates it so it redraws. The position and size accessors read
 * and write the BALayout.LayoutParams of the gauge, so the gauge must first be attached through
 * AddToParent or DesignerCreateView.
 */
package sydario;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import in.zalbelor.kdgaugeview.KdGaugeView;

@BA.ShortName("KdGaugeView")
@BA.Author("Github: Jane Doe, Wrapped by: John Roe")
@BA.Version(1.0f)
public class sydaRio extends ViewWrapper<KdGaugeView> implements Common.DesignerCustomView {

    private KdGaugeView cv;
    private BA ba;
    private String eventName;

    public void Initialize(final BA BA, final String EventName) {
        // Code-created path: there are no designer properties, so prop is null.
        _initialize(BA, null, EventName);
    }

    @Override
    public void _initialize(BA ba, Object prop, String EventName) {
        this.eventName = EventName.toLowerCase(BA.cul);

        this.ba = ba;
        // No attribute set is passed, so no XML styleable values reach the gauge here.
        this.setObject(this.cv = new KdGaugeView(ba.context, null));
    }

    /**
     * Set kdgaugeview speed property
     */
    public void setSpeed(float speed) {
        // The invalidate call requests a redraw so the new value shows on screen.
        cv.setSpeed(speed);
        cv.invalidate();
    }

    /**
     * Set kdgaugeview speed_limit property
     */
    public void setSafeSpeedLimit(float safeSpeedLimit) {
        cv.setSafeSpeedLimit(safeSpeedLimit);
        cv.invalidate();
    }

    /**
     * Set kdgaugeview animationTime property
     */
    public void setAnimationTime(int animationTime) {
        cv.setAnimationTime(animationTime);
        cv.invalidate();
    }

    /**
     * Set kdgaugeview dialSpeedColor property
     */
    public void setDialSpeedColor(int color) {
        cv.setDialSpeedColor(color);
        cv.invalidate();
    }

    /**
     * Set kdgaugeview dialSpeedAlertColor property
     */
    public void setDialSpeedAlertColor(int color) {
        cv.setDialSpeedAlertColor(color);
        cv.invalidate();
    }

    /**
     * Add KdGaugeView to the desired ViewGroup
     *
     * @param ViewGroup parent
     * @param int       left
     * @param int       top
     * @param int       width
     * @param int       height
     */
    public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
        // The accessors below cast the layout params to BALayout.LayoutParams, so the gauge should
        // be attached with params of that type, as done here.
        parent.addView(this.cv, new BALayout.LayoutParams(left, top, width, height));
    }

    /**
     * Replace the designer base panel with the gauge view
     */
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The gauge takes the base panel's parent and bounds, so a base at left 10, top 20, size
        // 200x150 gives a gauge at the same place and size. Removing the base afterwards leaves
        // only the gauge there.
        AddToParent((ViewGroup)base.getObject().getParent(), base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    /**
     * The change is made to the layout params in place, and the parent's requestLayout applies it.
     * This needs the gauge to already have a parent.
     */
    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams)(this.cv.getLayoutParams())).left = left;
        this.cv.getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        // Returns the stored layout value, not a measured position.
        return ((BALayout.LayoutParams)(this.cv.getLayoutParams())).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams)(this.cv.getLayoutParams())).top = top;
        this.cv.getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams)(this.cv.getLayoutParams())).top;
    }

    @Override
    public void setWidth(int width) {
        ((BALayout.LayoutParams)(this.cv.getLayoutParams())).width = width;
        this.cv.getParent().requestLayout();
    }

    @Override
    public int getWidth() {
        return ((BALayout.LayoutParams)(this.cv.getLayoutParams())).width;
    }

    @Override
    public void setHeight(int height) {
        ((BALayout.LayoutParams)(this.cv.getLayoutParams())).height = height;
        this.cv.getParent().requestLayout();
    }

    @Override
    public int getHeight() {
        return ((BALayout.LayoutParams)(this.cv.getLayoutParams())).height;
    }

}

// Stand-in for the KdGaugeView library: a speed gauge that draws its dial arc and the current speed.
package in.zalbelor.kdgaugeview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class KdGaugeView extends View {
    private float speed, safeSpeedLimit = 120, maxSpeed = 180;
    private int animationTime = 1000, dialSpeedColor = 0xff4caf50, dialSpeedAlertColor = 0xfff44336;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public KdGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the needle to the speed, animated over the animation time when it is above 0. */
    public void setSpeed(float s) {
        if (animationTime <= 0) {
            speed = s;
            invalidate();
            return;
        }
        ValueAnimator a = ValueAnimator.ofFloat(speed, s).setDuration(animationTime);
        a.addUpdateListener(x -> {
            speed = (Float) x.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    public void setSafeSpeedLimit(float v) { safeSpeedLimit = v; }
    public void setAnimationTime(int ms) { animationTime = ms; }
    public void setDialSpeedColor(int c) { dialSpeedColor = c; }
    public void setDialSpeedAlertColor(int c) { dialSpeedAlertColor = c; }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()), ring = size * 0.08f;
        RectF r = new RectF(ring, ring, size - ring, size - ring);
        r.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(0xffd0d0d0);
        canvas.drawArc(r, 135, 270, false, paint);
        paint.setColor(speed > safeSpeedLimit ? dialSpeedAlertColor : dialSpeedColor);
        canvas.drawArc(r, 135, 270 * Math.max(0, Math.min(speed, maxSpeed)) / maxSpeed, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff303030);
        paint.setTextSize(size * 0.25f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(Math.round(speed)), r.centerX(), r.centerY() + size * 0.08f, paint);
    }
}

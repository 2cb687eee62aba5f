/*
 * Draws a white, blue-ringed, shadowed circle as an on-screen pointer over other views, moved by
 * callers through setCursorCenter. It takes neither touches nor focus, so input reaches the views
 * beneath it. The position is kept in cx and cy, where negative values mean unset, and the first
 * draw then centres the cursor in the view. Visibility is held both as a flag that onDraw checks
 * and as the view's own visibility.
 */
package com.ralnozo.apk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class TvCursorOverlay
        extends View {
    /**
     * fill paints the disc and ring paints its outline, and both are reused on every draw.
     */
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cx = -1.0f;
    private float cy = -1.0f;
    private int radiusPx;
    private boolean visible = true;

    public TvCursorOverlay(Context context) {
        super(context);
        // A plain View skips onDraw unless this flag is cleared.
        this.setWillNotDraw(false);
        this.setClickable(false);
        this.setFocusable(false);
        // At density 2.0 the radius is 20 px and the ring stroke is 4 px.
        this.radiusPx = this.dp(10);
        this.fill.setStyle(Paint.Style.FILL);
        this.fill.setColor(Color.WHITE);
        this.ring.setStyle(Paint.Style.STROKE);
        this.ring.setStrokeWidth(this.dp(2));
        this.ring.setColor(0xFF2196F3);
        try {
            // Devices that reject a hardware layer keep the default, so failures are ignored.
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } catch (Throwable throwable) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!this.visible) {
            return;
        }
        // The centred position is written back into cx and cy, so after the first draw getCursorX
        // and getCursorY return the centre rather than -1.
        if (this.cx < 0.0f || this.cy < 0.0f) {
            this.cx = this.getWidth() / 2.0f;
            this.cy = this.getHeight() / 2.0f;
        }
        this.fill.setShadowLayer(this.dp(4), 0.0f, this.dp(2), 0x66000000);
        // Switches to a software layer before drawing, as the shadow on fill is drawn there; the
        // hardware layer is restored afterwards.
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.fill);
        canvas.drawCircle(this.cx, this.cy, this.radiusPx, this.fill);
        canvas.drawCircle(this.cx, this.cy, this.radiusPx, this.ring);
        try {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } catch (Throwable throwable) {
        }
    }

    public void setCursorCenter(float x, float y) {
        this.cx = x;
        this.cy = y;
        this.invalidate();
    }

    public float getCursorX() {
        return this.cx;
    }

    public float getCursorY() {
        return this.cy;
    }

    public int getRadiusPx() {
        return this.radiusPx;
    }

    public void setCursorVisible(boolean v) {
        this.visible = v;
        // A hidden cursor is GONE, so it takes no layout space.
        this.setVisibility(v ? View.VISIBLE : View.GONE);
        this.invalidate();
    }

    public boolean isCursorVisible() {
        return this.visible;
    }

    public void toggleVisibility() {
        this.setCursorVisible(!this.visible);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; 10 dp at density 1.75 gives
     * 17.5 + 0.5 = 18 px.
     */
    private int dp(int v) {
        return (int) (v * this.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass through to the views below.
        return false;
    }
}

/*
 * Captures a freehand signature: touch events build one Path, onDraw strokes it with a
 * round-joined black 5-pixel paint, and captureBitmap renders the view into a bitmap. Each move or
 * up event adds the batched historical points and the current point to the path. It then redraws
 * only the rectangle those points cover. lastX/lastY carry the previous touch point between
 * events, so each segment's bounds include its starting point. Any listener is told of every touch
 * before the touch is handled.
 */
package com.mirelor.mpos2.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.view.callback.VoidTask;

public class SignatureView extends View {
    /**
     * Reused rectangle that holds the span of the current segment; initBounds rebuilds it on each
     * move or up event.
     */
    public final RectF bounds = new RectF();
    public Paint paint;
    public Path path;
    public float lastX;
    public float lastY;
    public VoidTask listener;

    public SignatureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // CHECKSTYLE:OFF
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xff000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);
        // CHECKSTYLE:ON;

        path = new Path();
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    /**
     * The else-if is enough because initBounds leaves left <= right and top <= bottom, so no
     * single point can lie beyond both edges.
     */
    public final void expandBounds(float x, float y) {
        if (x < bounds.left) {
            bounds.left = x;
        } else if (x > bounds.right) {
            bounds.right = x;
        }

        if (y < bounds.top) {
            bounds.top = y;
        } else if (y > bounds.bottom) {
            bounds.bottom = y;
        }
    }

    public void setListener(VoidTask listener) {
        this.listener = listener;
    }

    /**
     * The view must already be laid out, since Bitmap.createBitmap rejects a zero width or height;
     * draw also paints the background, not just the path.
     */
    public Bitmap captureBitmap() {
        Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        draw(canvas);

        return result;
    }

    public final void initBounds(float x, float y) {
        bounds.left = Math.min(lastX, x);
        bounds.right = Math.max(lastX, x);
        bounds.top = Math.min(lastY, y);
        bounds.bottom = Math.max(lastY, y);
    }

    public final void notifyListener() {
        if (listener != null) {
            listener.execute();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs before the action check, so the listener fires even for events that are then
        // rejected with false.
        notifyListener();

        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Starts a new subpath so a new stroke does not join the end of the previous one.
                path.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                initBounds(touchX, touchY);

                for (int i = 0, n = event.getHistorySize(); i < n; i += 1) {
                    float historicalX = event.getHistoricalX(i);
                    float historicalY = event.getHistoricalY(i);

                    expandBounds(historicalX, historicalY);
                    path.lineTo(historicalX, historicalY);
                }

                path.lineTo(touchX, touchY);

                // Pads by half the stroke width because the stroke reaches that far on each side
                // of the line; for example, width 5 and left 10 give 7.5, which truncates to 7.
                invalidate((int) (bounds.left - paint.getStrokeWidth() / 2),
                        (int) (bounds.top - paint.getStrokeWidth() / 2),
                        (int) (bounds.right + paint.getStrokeWidth() / 2),
                        (int) (bounds.bottom + paint.getStrokeWidth() / 2));
                break;
            default:
                // Other actions return here, so lastX/lastY keep the last handled point.
                return false;
        }
        lastX = touchX;
        lastY = touchY;

        return true;
    }
}

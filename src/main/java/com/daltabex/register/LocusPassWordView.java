/*
 * Turns a touch drag over a 3×3 grid into a pattern code. onSizeChanged places the points in a
 * centred square, and onTouchEvent hit-tests each touch with pointAt and adds points through
 * select. onDraw paints from the shared selected list and states grid. When the finger lifts, the
 * code goes to the OnCompleteListener if enough points were joined; otherwise markError locks
 * input until reset clears it. savePassword, isPasswordEmpty and verifyPassword use one preference
 * entry.
 */
package com.daltabex.register;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 九宫格手势密码：3×3个点，手指依次连过的点组成密码（点的序号0-8，以","分隔），至少连4个点。
 * 密码保存在 SharedPreferences 里。
 */
public class LocusPassWordView extends View {

    private static final int MIN_POINTS = 4;
    private static final long ERROR_SHOW_MS = 1000;
    private static final String PREFS = "locus";
    private static final String KEY_PASSWORD = "password";

    /**
     * points holds each point's position and states holds its STATE_* value at the same
     * [row][column]; selected keeps the order in which points were joined, and that order becomes
     * the code.
     */
    private final LocusPoint[][] points = new LocusPoint[3][3];
    private final int[][] states = new int[3][3];
    private final List<LocusPoint> selected = new ArrayList<LocusPoint>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    /**
     * Last touch position, used for the line that trails from the last joined point to the finger.
     */
    private float moveX, moveY;
    private boolean moving;
    /** 显示错误期间不接受触摸 */
    private boolean locked;
    /**
     * Created lazily, shared by every markError, and cancelled when the view is detached.
     */
    private Timer timer;
    private OnCompleteListener onCompleteListener;

    public LocusPassWordView(Context context) {
        this(context, null);
    }

    public LocusPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                LocusPoint point = new LocusPoint();
                point.row = row;
                point.column = column;
                points[row][column] = point;
            }
        }
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    private SharedPreferences getPrefs() {
        return getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void savePassword(String password) {
        // commit writes the entry synchronously before returning.
        getPrefs().edit().putString(KEY_PASSWORD, password).commit();
    }

    public boolean isPasswordEmpty() {
        // A missing key reads as "", so it counts as empty.
        return getPrefs().getString(KEY_PASSWORD, "").length() == 0;
    }

    public boolean verifyPassword(String password) {
        String saved = getPrefs().getString(KEY_PASSWORD, "");
        // An empty or missing stored code never matches, not even an empty input.
        return saved.length() > 0 && saved.equals(password);
    }

    /**
     * 把连过的点画成错误状态，稍后清除
     */
    public void markError() {
        for (LocusPoint point : selected) {
            states[point.row][point.column] = LocusPoint.STATE_ERROR;
        }
        locked = true;
        moving = false;
        invalidate();
        // A cancelled Timer cannot schedule again, so onDetachedFromWindow nulls it and a new
        // daemon Timer is made here.
        if (timer == null) {
            timer = new Timer(true);
        }
        timer.schedule(new LocusRedrawTask(this), ERROR_SHOW_MS);
    }

    /**
     * 清除连过的点
     */
    public void reset() {
        // Does not call invalidate; callers redraw afterwards.
        selected.clear();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                states[row][column] = LocusPoint.STATE_NORMAL;
            }
        }
        locked = false;
        moving = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid is a centred square, e.g. w=600, h=900 gives size 600, cell 200, left 0, top
        // 150; the point at row 1, column 2 lands at (500, 450).
        float size = Math.min(w, h);
        float cell = size / 3;
        float left = (w - size) / 2;
        float top = (h - size) / 2;
        // With cell 200 the radius is 50. It is also the hit radius used by pointAt.
        radius = cell / 4;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                points[row][column].posX = left + cell * column + cell / 2;
                points[row][column].posY = top + cell * row + cell / 2;
            }
        }
    }

    private int colorOf(int state) {
        if (state == LocusPoint.STATE_ERROR) {
            return Color.rgb(0xe6, 0x3f, 0x3f);
        }
        return state == LocusPoint.STATE_SELECTED ? Color.rgb(0x2f, 0x8c, 0xf0) : Color.rgb(0xcc, 0xcc, 0xcc);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Locked with points joined means an error is showing, so the joining lines take the error
        // colour.
        boolean error = locked && !selected.isEmpty();
        paint.setStrokeWidth(radius / 6);
        paint.setColor(colorOf(error ? LocusPoint.STATE_ERROR : LocusPoint.STATE_SELECTED));
        for (int i = 1; i < selected.size(); i++) {
            LocusPoint from = selected.get(i - 1);
            LocusPoint to = selected.get(i);
            canvas.drawLine(from.posX, from.posY, to.posX, to.posY, paint);
        }
        if (moving && !selected.isEmpty()) {
            LocusPoint last = selected.get(selected.size() - 1);
            canvas.drawLine(last.posX, last.posY, moveX, moveY, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                LocusPoint point = points[row][column];
                int state = states[row][column];
                paint.setColor(colorOf(state));
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(point.posX, point.posY, radius, paint);
                paint.setStyle(Paint.Style.FILL);
                // Joined and error points get a filled inner dot of a third of the ring radius;
                // normal points show only the ring.
                if (state != LocusPoint.STATE_NORMAL) {
                    canvas.drawCircle(point.posX, point.posY, radius / 3, paint);
                }
            }
        }
    }

    private LocusPoint pointAt(float x, float y) {
        for (LocusPoint[] row : points) {
            for (LocusPoint point : row) {
                float dx = x - point.posX;
                float dy = y - point.posY;
                // Compares squared distances to skip a square root. Rings of radius cell/4 sit
                // cell apart and never overlap, so at most one point matches.
                if (dx * dx + dy * dy <= radius * radius) {
                    return point;
                }
            }
        }
        return null;
    }

    private void select(LocusPoint point) {
        // Points already joined are skipped, so each index appears at most once in the code.
        if (states[point.row][point.column] != LocusPoint.STATE_NORMAL) {
            return;
        }
        // 跨过的中间点（如从0连到2时的1）一并连上
        if (!selected.isEmpty()) {
            LocusPoint last = selected.get(selected.size() - 1);
            // Both sums are even only when a point lies exactly between the two, e.g. (0,0) to
            // (2,2) gives (1,1). The middle point is joined first so it comes before the new
            // point.
            if ((last.row + point.row) % 2 == 0 && (last.column + point.column) % 2 == 0) {
                select(points[(last.row + point.row) / 2][(last.column + point.column) / 2]);
            }
        }
        states[point.row][point.column] = LocusPoint.STATE_SELECTED;
        selected.add(point);
    }

    private String toPassword() {
        StringBuilder sb = new StringBuilder();
        for (LocusPoint point : selected) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            // Index is row*3+column, e.g. row 1, column 2 gives 5, so joining the top row then
            // that point gives "0,1,2,5".
            sb.append(point.row * 3 + point.column);
        }
        return sb.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While an error is showing or the view is disabled, touches are consumed and ignored.
        if (locked || !isEnabled()) {
            return true;
        }
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                moving = true;
                // fall through: the touched point is selected too
            case MotionEvent.ACTION_MOVE:
                LocusPoint point = pointAt(moveX, moveY);
                if (point != null) {
                    select(point);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            case MotionEvent.ACTION_UP:
                moving = false;
                // Four or more points report the code, one to three mark an error, and a tap that
                // hit no point does nothing; the path stays drawn until the next ACTION_DOWN
                // resets it.
                if (selected.size() >= MIN_POINTS) {
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete(toPassword());
                    }
                } else if (!selected.isEmpty()) {
                    markError();
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending redraw so it does not fire after the view has left the window.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 手势输入完成
     */
    public interface OnCompleteListener {
        void onComplete(String password);
    }
}

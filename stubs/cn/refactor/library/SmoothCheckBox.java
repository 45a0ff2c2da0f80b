// Stand-in for the SmoothCheckBox library (cn.refactor.library), written from the app's calls.
// A round check box drawn in plain colours; a click toggles it.
package cn.refactor.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class SmoothCheckBox extends View implements Checkable {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs are only passed on to View, and the click simply toggles; the library reads its
     * own XML attributes (such as colours and stroke width) and animates the change, while this
     * stub reads none and redraws at once.
     */
    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /** Sets the state; a change, by a click or by the code, is reported to the listener. */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
            if (listener != null) listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2f, stroke = Math.max(2, r / 8);
        paint.setStrokeWidth(stroke);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(checked ? 0xff00d6fd : 0xffcccccc);
        canvas.drawCircle(w / 2, h / 2, r - stroke, paint);
        if (checked) {
            tick.reset();
            tick.moveTo(w / 2 - r * 0.45f, h / 2);
            tick.lineTo(w / 2 - r * 0.1f, h / 2 + r * 0.35f);
            tick.lineTo(w / 2 + r * 0.45f, h / 2 - r * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xffffffff);
            canvas.drawPath(tick, paint);
        }
    }
}

/*
 * A counter widget whose − and + buttons it builds itself, both routed through onClick. onClick
 * keeps the count at least 1 and at most max, then reports to the listener set with setOnChange.
 */
package cn.zhui.client3213690.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.RangeChangeListener;

/** A count between 1 and a maximum with − and + buttons; going past the maximum is told, then capped. */
public class MyRange extends LinearLayout implements View.OnClickListener {
    private final Button minus, plus;
    private final TextView countView;
    private int count = 1, max = Integer.MAX_VALUE;
    private RangeChangeListener listener;

    public MyRange(Context context) {
        this(context, null);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        minus = new Button(context);
        minus.setText("-");
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setMinEms(3);
        plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(countView);
        addView(plus);
        minus.setOnClickListener(this);
        plus.setOnClickListener(this);
        countView.setText(String.valueOf(count));
    }

    /**
     * Shows the number as given, with no clamping to 1 or to max.
     */
    public void setCount(int number) {
        count = number;
        countView.setText(String.valueOf(count));
    }

    public void setMax(int number) {
        max = number;
    }

    public void setOnChange(RangeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Example: count 5, max 5, plus pressed gives number 6, so the listener first hears 6 and
        // can warn of the overrun; then the count is capped at 5 and it hears 5. Minus at 1 gives
        // max(1, 0), so the count stays at 1.
        int number = Math.max(1, count + (v == plus ? 1 : -1));
        if (number > max && listener != null) {
            listener.onRangeChanged(number);
        }
        setCount(Math.min(number, max));
        if (listener != null) {
            listener.onRangeChanged(count);
        }
    }
}

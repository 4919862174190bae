/*
 * Vertical calendar view for one month: a title row, a row of week names starting on Sunday, and
 * an inner MonthView that draws the days in a seven-column grid of square cells. setDate changes
 * the shown year and month and asks the grid to measure and draw again. The day data comes from
 * the shared DPCManager. Dates given to setSignData are keyed by year-month-day without leading
 * zeros, so drawing and tapping can find them. The caller's own text is what the decor receives
 * and what the listener is given.
 */
package com.fenmevo.foodest.myview.mycalendar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevo.foodest.R;
import com.fenmevo.foodest.myview.mycalendar.calendars.DPCManager;
import com.fenmevo.foodest.myview.mycalendar.cons.DPMode;
import com.fenmevo.foodest.myview.mycalendar.decors.DPDecor;
import com.fenmevo.foodest.myview.mycalendar.entities.DPInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 月历：a title (year and month), the week names and the days of one month. Days passed to
 * setSignData are drawn by the DPDecor; in SINGLE mode a tapped day is reported as "year-month-day"
 * (a signed day in the same text as it was given).
 */
public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    /**
     * Sunday comes first, matching firstColumn, which puts Sunday in column 0.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView tvTitle;
    private final MonthView monthView;
    private DPDecor decor;
    private DPMode mode = DPMode.NONE;
    private OnDatePickedListener onDatePickedListener;
    /** Signed days: "year-month-day" without leading zeros -> the text the caller gave. */
    private final Map<String, String> signData = new HashMap<>();
    private int year, month;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int color = getResources().getColor(R.color.myview_calendar_text);
        // 10 dp converted to pixels.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);

        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTitle.setTextColor(color);
        tvTitle.setPadding(0, padding, 0, padding);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout llWeek = new LinearLayout(context);
        for (String week : WEEKS) {
            TextView tv = new TextView(context);
            tv.setText(week);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(getResources().getColor(R.color.myview_calendar_week));
            // Zero width with weight 1 gives seven equal columns, so the names line up over the
            // grid cells.
            llWeek.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        llWeek.setPadding(0, 0, 0, padding);
        addView(llWeek, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        monthView = new MonthView(context);
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar c = Calendar.getInstance();
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    /**
     * @param month 1-12
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        tvTitle.setText(year + "年" + month + "月");
        // A month can span four to six rows, so the height must be measured again, not only
        // redrawn.
        monthView.requestLayout();
        monthView.invalidate();
    }

    public void setDPDecor(DPDecor decor) {
        this.decor = decor;
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    public void setSignData(List<String> dates) {
        signData.clear();
        for (String date : dates) {
            String[] parts = date.split("-");
            if (parts.length >= 3) {
                // Each part is parsed as an integer to drop leading zeros. For example,
                // "2018-03-05" is keyed as 2018-3-5 while the value keeps "2018-03-05". Entries
                // with fewer than three parts are skipped, non-numeric parts throw, and a later
                // entry for the same day replaces an earlier one.
                signData.put(Integer.valueOf(parts[0].trim()) + "-" + Integer.valueOf(parts[1].trim())
                        + "-" + Integer.valueOf(parts[2].trim().split("\\D")[0]), date);
            }
        }
    }

    public void clearCache() {
        // The manager is shared, so this clears the cached months for every picker.
        DPCManager.getInstance().clearCache();
    }

    public void invalideMonthView() {
        // This only redraws; unlike setDate, it does not measure again.
        monthView.invalidate();
    }

    private class MonthView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect rect = new Rect();

        MonthView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
        }

        /** Column of day 1: 0 for Sunday. */
        private int firstColumn() {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year, month - 1, 1);
            // DAY_OF_WEEK is 1 for Sunday, so Sunday gives 0 and Saturday gives 6.
            return c.get(Calendar.DAY_OF_WEEK) - 1;
        }

        private int rows() {
            int days = DPCManager.getInstance().obtainDPInfo(year, month).length;
            // Rounds up to whole weeks. February 2015 starts on Sunday with 28 days: (0 + 28 + 6)
            // / 7 = 4 rows. A 31-day month starting on Saturday gives (6 + 31 + 6) / 7 = 6.
            return (firstColumn() + days + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height is rows of square cells, each one seventh of the width.
            setMeasuredDimension(width, width / 7 * rows());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            DPInfo[] infos = DPCManager.getInstance().obtainDPInfo(year, month);
            int cell = getWidth() / 7;
            int first = firstColumn();
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < infos.length; i++) {
                int column = (first + i) % 7;
                int row = (first + i) / 7;
                // Day i follows the blank leading cells. With first = 3, day 1 (i = 0) is column 3
                // of row 0, and day 5 (i = 4) is column 0 of row 1.
                rect.set(column * cell, row * cell, column * cell + cell, row * cell + cell);
                String signed = signData.get(year + "-" + month + "-" + (i + 1));
                // The decor draws a signed day entirely and the default text is skipped; without a
                // decor, a signed day is drawn like any other day.
                if (signed != null && decor != null) {
                    decor.drawDecorTL(canvas, rect, paint, signed, infos[i]);
                    continue;
                }
                paint.setTextSize(15 * density);
                paint.setColor(getResources().getColor(infos[i].isToday
                        ? R.color.myview_accent : R.color.myview_calendar_text));
                // drawText takes a baseline y, so the number sits just above the cell's center and
                // the festival name goes below it.
                canvas.drawText(infos[i].strG, rect.centerX(), rect.centerY(), paint);
                if (infos[i].strF.length() > 0) {
                    paint.setTextSize(8 * density);
                    canvas.drawText(infos[i].strF, rect.centerX(), rect.centerY() + 10 * density, paint);
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false leaves the gesture unconsumed. Returning true below, also for
            // ACTION_DOWN, is what lets ACTION_UP reach this view.
            if (mode != DPMode.SINGLE || onDatePickedListener == null) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int cell = getWidth() / 7;
                // Row times seven plus column, minus the blank leading cells, with x clamped to
                // column 6. With cell = 100 and first = 3, a tap at (250, 150) gives 1 * 7 + 2 - 3
                // = 6, which is day 7.
                int index = (int) (event.getY() / cell) * 7 + Math.min((int) (event.getX() / cell), 6) - firstColumn();
                int days = DPCManager.getInstance().obtainDPInfo(year, month).length;
                // cell > 0 rejects taps before layout. Taps on leading blanks give negative
                // indexes, taps past the last day give indexes at or beyond days, and both are
                // ignored.
                if (cell > 0 && index >= 0 && index < days) {
                    String date = year + "-" + month + "-" + (index + 1);
                    String signed = signData.get(date);
                    onDatePickedListener.onDatePicked(signed != null ? signed : date);
                }
            }
            return true;
        }
    }
}

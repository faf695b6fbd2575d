/* Stand-in for the CalendarView library, which no registry serves: a month grid (a week header
 * and rows of day TextViews) that moves month by month within the start/end range, greys out and
 * ignores days outside the enabled range, marks the chosen day and reports a tapped day to
 * OnSingleChooseListener and a month change to OnPagerChangeListener. Dates are written
 * "yyyy.M" or "yyyy.M.d". */
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_NORMAL = Color.BLACK;
    private static final int COLOR_DISABLED = Color.LTGRAY;
    private static final int COLOR_CHOSEN_BG = 0xFFFFA726;

    private int[] startMonth = {1900, 1};
    private int[] endMonth = {2100, 12};
    private int[] enabledStart;
    private int[] enabledEnd;
    private int[] shownMonth;
    private int[] chosenDate;
    private OnPagerChangeListener onPagerChangeListener;
    private OnSingleChooseListener onSingleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs go only to LinearLayout and no calendar attributes are read from the layout, unlike
     * the library's CalendarView, which reads its options from XML attributes.
     */
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public CalendarView setStartEndDate(String startDate, String endDate) {
        startMonth = parse(startDate);
        endMonth = parse(endDate);
        return this;
    }

    /** Only the days from start to end (a month without a day means all of it) can be chosen. */
    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        enabledStart = parse(startDate);
        enabledEnd = parse(endDate);
        return this;
    }

    public CalendarView setInitDate(String date) {
        shownMonth = parse(date);
        return this;
    }

    public CalendarView setSingleDate(String date) {
        chosenDate = parse(date);
        return this;
    }

    public void init() {
        if (shownMonth == null) {
            Calendar today = Calendar.getInstance();
            shownMonth = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1};
        }
        render();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        onPagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        onSingleChooseListener = listener;
    }

    /**
     * Months change only through lastMonth, nextMonth and toSpecifyDate, and the grid is redrawn
     * in place. The library keeps its months in a ViewPager that the user can also swipe.
     */
    public void lastMonth() {
        showMonth(shownMonth[0], shownMonth[1] - 1);
    }

    public void nextMonth() {
        showMonth(shownMonth[0], shownMonth[1] + 1);
    }

    /** Shows the month of the date and marks the date as chosen. */
    public void toSpecifyDate(int year, int month, int day) {
        chosenDate = new int[]{year, month, day};
        if (!showMonth(year, month)) {
            render();
        }
    }

    /** Moves to the month if it lies in the range; month may run over by one either way. */
    private boolean showMonth(int year, int month) {
        if (month < 1) {
            year--;
            month = 12;
        } else if (month > 12) {
            year++;
            month = 1;
        }
        int key = year * 12 + month;
        if (key < startMonth[0] * 12 + startMonth[1] || key > endMonth[0] * 12 + endMonth[1]
                || (shownMonth != null && key == shownMonth[0] * 12 + shownMonth[1])) {
            return false;
        }
        shownMonth = new int[]{year, month};
        render();
        if (onPagerChangeListener != null) {
            onPagerChangeListener.onPagerChanged(new int[]{year, month});
        }
        return true;
    }

    private void render() {
        removeAllViews();
        LinearLayout header = newRow();
        for (String name : WEEK) {
            header.addView(newCell(name, COLOR_NORMAL));
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(shownMonth[0], shownMonth[1] - 1, 1);
        int leading = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = newRow();
        for (int i = 0; i < leading; i++) {
            row.addView(newCell("", COLOR_NORMAL));
        }
        for (int day = 1; day <= days; day++) {
            if (row.getChildCount() == WEEK.length) {
                row = newRow();
            }
            row.addView(newDay(day));
        }
        while (row.getChildCount() < WEEK.length) {
            row.addView(newCell("", COLOR_NORMAL));
        }
    }

    private TextView newDay(final int day) {
        final int year = shownMonth[0];
        final int month = shownMonth[1];
        int key = (year * 12 + month) * 32 + day;
        boolean enabled = (enabledStart == null || key >= dayKey(enabledStart, 1))
                && (enabledEnd == null || key <= dayKey(enabledEnd, 31));
        TextView cell = newCell(String.valueOf(day), enabled ? COLOR_NORMAL : COLOR_DISABLED);
        if (chosenDate != null && chosenDate.length > 2 && key == dayKey(chosenDate, 0)) {
            cell.setBackgroundColor(COLOR_CHOSEN_BG);
            cell.setTextColor(Color.WHITE);
        }
        cell.setEnabled(enabled);
        if (enabled) {
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosenDate = new int[]{year, month, day};
                    render();
                    if (onSingleChooseListener != null) {
                        onSingleChooseListener.onSingleChoose(v, new DateBean(year, month, day));
                    }
                }
            });
        }
        return cell;
    }

    /** Orders dates; a date without a day takes the given day. */
    private static int dayKey(int[] date, int dayIfNone) {
        return (date[0] * 12 + date[1]) * 32 + (date.length > 2 ? date[2] : dayIfNone);
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setTextColor(color);
        cell.setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        cell.setPadding(0, padding, 0, padding);
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    /** "2018.3" -> {2018, 3}, "2018.3.5" -> {2018, 3, 5}. */
    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }
}

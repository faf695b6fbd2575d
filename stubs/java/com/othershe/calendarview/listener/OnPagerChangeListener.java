/* Stand-in for the CalendarView library, which no registry serves: the month shown changed. */
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    /** date: {year, month (1-12)}. */
    void onPagerChanged(int[] date);
}

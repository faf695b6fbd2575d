/* Stand-in for Android-PickerView 3.x, which no registry serves: a date/time picker dialog with
 * one NumberPicker wheel per field the type array turns on (year, month, day, hour, minute,
 * second); 确定 hands the chosen Date to onTimeSelect. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final boolean cyclic;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar calendar = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        cyclic = builder.cyclic;
        for (int i = 0; i < FIELDS.length; i++) {
            if (builder.type != null && i < builder.type.length && !builder.type[i]) {
                continue;
            }
            final String label = LABELS[i];
            NumberPicker picker = addWheel(builder.contentSize);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    readWheels();
                    showCalendar();
                }
            });
            pickers[i] = picker;
        }
        calendar.set(Calendar.MILLISECOND, 0);
        showCalendar();
    }

    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
        calendar.set(Calendar.MILLISECOND, 0);
        showCalendar();
    }

    private void readWheels() {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int value = pickers[i].getValue();
            if (FIELDS[i] == Calendar.MONTH) {
                value--;
            }
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = value;
            } else {
                calendar.set(FIELDS[i], value);
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void showCalendar() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? START_YEAR : calendar.getActualMinimum(field);
            int max = field == Calendar.YEAR ? END_YEAR : calendar.getActualMaximum(field);
            int value = calendar.get(field);
            if (field == Calendar.MONTH) {
                min++;
                max++;
                value++;
            }
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setWrapSelectorWheel(cyclic);
            picker.setValue(Math.max(min, Math.min(max, value)));
        }
    }

    @Override
    void onConfirm(View v) {
        readWheels();
        if (listener != null) {
            listener.onTimeSelect(calendar.getTime(), v);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type;
        private int contentSize;
        private boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        /** Every wheel here shows its unit beside each value, so this changes nothing. */
        public Builder isCenterLabel(boolean centerLabel) {
            // In the library, passing true shows the unit only once, on the selected row, rather
            // than beside every value.
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

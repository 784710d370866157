/*
 * Supplies the column headers of a calendar month grid, one per weekday, starting from a
 * configurable first day. Positions are shifted by firstDayOfWeek and wrap past the week's
 * maximum. getView writes each day into the shared Calendar to get its localized name.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {
    /**
     * Calendar display style: narrow day names on API 26 and above, short names below that.
     */
    public static final int DAY_NAME_STYLE = (Build.VERSION.SDK_INT >= 26 ? 4 : 1);
    public final Calendar calendar = CalendarFactory.create(null);
    public final int firstDayOfWeek;
    /**
     * Field 7 is Calendar.DAY_OF_WEEK, so this is the highest day value, which is 7 for the usual
     * calendars.
     */
    public final int maxDaysInWeek = this.calendar.getMaximum(7);

    public DayOfWeekAdapter() {
        this.firstDayOfWeek = this.calendar.getFirstDayOfWeek();
    }

    @Override
    public int getCount() {
        return this.maxDaysInWeek;
    }

    @Override
    public Object getItem(int position) {
        if (position >= this.maxDaysInWeek) {
            return null;
        }
        // For example, firstDayOfWeek 2 and position 6 give 8, which wraps to 1 (Sunday).
        int day = this.firstDayOfWeek + position;
        if (day > this.maxDaysInWeek) {
            day -= this.maxDaysInWeek;
        }
        return Integer.valueOf(day);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TextView dayOfWeek;
        if (view == null) {
            dayOfWeek = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
        } else {
            dayOfWeek = (TextView) view;
        }
        int day = this.firstDayOfWeek + position;
        if (day > this.maxDaysInWeek) {
            day -= this.maxDaysInWeek;
        }
        // Sets the weekday on the shared calendar so that getDisplayName below names that day.
        this.calendar.set(7, day);
        dayOfWeek.setText(this.calendar.getDisplayName(7, DAY_NAME_STYLE, dayOfWeek.getResources().getConfiguration().locale));
        // The accessibility description uses the long name (style 2) in the default locale, while
        // the visible text uses the view's configuration locale.
        dayOfWeek.setContentDescription(String.format(parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), new Object[]{this.calendar.getDisplayName(7, 2, Locale.getDefault())}));
        return dayOfWeek;
    }

    public DayOfWeekAdapter(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
    }
}

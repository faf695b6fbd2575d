/*
 * Drives each calculator screen through its real widgets and compares the shown text with
 * hand-checkable results. openCalculator() opens the menu from a plain host screen, taps an entry
 * and opens whatever screen that tap started, keeping the menu in the menu field for later checks.
 * Input goes through the keypad popup each field opens: type() maps each character of a key string
 * to a key view through the parallel KEYS and KEY_IDS tables. Dates go through the picker dialog's
 * wheels. After each tap, click() idles the main looper, so assertions can read the screen's texts
 * immediately.
 */
package com.hj.jinkao.security.calculator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.hj.jinkao.security.AppTest;
import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The eight calculators, each opened from the calculator menu and fed through its own keypads and
 * pickers as a user does, checked against textbook results.
 */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CalculatorTest extends AppTest {
    /**
     * Each character's index picks the key id at the same index in KEY_IDS, so both must keep the
     * same order and length (23 entries); for example '×' is at index 16, which maps to
     * R.id.tv_multiply, and '²' at 21 maps to R.id.ll_x_square_2.
     */
    private static final String KEYS = "0123456789.%±=+-×÷()^²C";
    private static final int[] KEY_IDS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4,
            R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_point, R.id.tv_per_cent,
            R.id.tv_positive_and_negative, R.id.tv_equal, R.id.tv_plus, R.id.tv_reduce,
            R.id.tv_multiply, R.id.tv_divided, R.id.tv_left_bracket, R.id.tv_right_bracket,
            R.id.ll_x_square_y, R.id.ll_x_square_2, R.id.tv_clear};

    /**
     * Set by every openCalculator() call, so it always refers to the menu of the calculator opened
     * last in the test.
     */
    private CalculatorMainActivity menu;

    /**
     * Opens the menu by its start(ctx) from a host screen, taps one entry and opens the screen it
     * starts.
     */
    private Activity openCalculator(int entry) throws Exception {
        // next() asserts that the started intent names CalculatorMainActivity, so a start(ctx)
        // that launches something else fails here.
        CalculatorMainActivity.start(host());
        menu = next(CalculatorMainActivity.class);
        tap(menu, entry);
        // The entry's tap is recorded on the menu's shadow; if the entry starts nothing, the
        // intent is null and the next line throws.
        Intent intent = shadowOf(menu).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Opened through AppTest.open so the calculator is also closed after the test.
        return open(screen, intent).get();
    }

    private static void tap(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void tap(View root, int id) {
        click(root.findViewById(id));
    }

    /** The keypad popup shown last. */
    private static View keypad() {
        // Calculator fields open their keypad as a popup window rather than a dialog, so the most
        // recent popup's content view holds the key views.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Presses the keys named by the characters of keys on a keypad. */
    private static void type(View keypad, String keys) {
        // A character missing from KEYS gives index -1 and an ArrayIndexOutOfBoundsException, so
        // only listed keys can be typed.
        for (char key : keys.toCharArray()) {
            click(keypad.findViewById(KEY_IDS[KEYS.indexOf(key)]));
        }
    }

    /** Taps a field and types into the keypad it opens. */
    private static void enter(Activity screen, int field, String keys) {
        tap(screen, field);
        type(keypad(), keys);
    }

    /** Taps a row's cell in a list and types into the keypad it opens. */
    private static void enterRow(RecyclerView list, int row, int cell, String keys) {
        // The row must already have a view holder; the lists here are laid out when the screen is
        // opened, so no layout() call precedes this lookup.
        click(list.findViewHolderForAdapterPosition(row).itemView.findViewById(cell));
        type(keypad(), keys);
    }

    /** Opens a date picker and confirms the given day on its wheels. */
    private static void pickDate(Activity screen, int row, int year, int month, int day) {
        tap(screen, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        // Values are assigned to the NumberPickers in the order they appear in the dialog's view
        // tree, assumed to be year, month, day; a dialog with more than three pickers would
        // overflow this array.
        int[] values = {year, month, day};
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker) {
                ((NumberPicker) view).setValue(values[wheel++]);
            }
        }
        // The dialog is confirmed by its button with this label; the wheel values take effect only
        // after the confirm click and the following looper idle.
        for (View view : views) {
            if (view instanceof Button && "确定".equals(((Button) view).getText().toString())) {
                view.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    public static class Events {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void on(CloseCalMain event) {
            received.add(event);
        }

        @Subscribe
        public void on(ScreenBitmapEvent event) {
            received.add(event);
        }
    }

    @Test
    public void theMenuOpensEachCalculator() throws Exception {
        int[] entries = {R.id.ll_currency, R.id.ll_cash_flow, R.id.ll_housing_loan, R.id.ll_interest_rate,
                R.id.ll_statistics, R.id.ll_bond, R.id.ll_date, R.id.ll_calculator};
        String[] titles = {"TVM计算器", "IRR与NPV计算器", "房贷摊销计算器", "利率转换计算器", "统计计算器",
                "债券计算器", "日期计算器", "普通计算器"};
        for (int i = 0; i < entries.length; i++) {
            Activity screen = openCalculator(entries[i]);
            assertEquals("金考易计算器", text(menu, R.id.mybar_tv_title));
            assertEquals(titles[i], text(screen, R.id.mybar_tv_title));
            // only back is kept by the calculator; the volume keys reach the system
            assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        }
    }

    @Test
    public void aFloatingCalculatorGoesToTheBackgroundAndClosesTheMenu() throws Exception {
        Activity screen = openCalculator(R.id.ll_currency);
        tap(screen, R.id.mybar_tv_menu);
        assertEquals("取消悬浮", text(screen, R.id.mybar_tv_menu));
        assertEquals("CurrencyActivity", SharePreferencesUtil.getData(screen, "is_float", ""));

        Events events = new Events();
        EventBus.getDefault().register(events);
        // Unregistering in finally keeps this subscriber off the default bus even when the tap
        // fails, so later tests do not feed it.
        try {
            tap(screen, R.id.mybar_iv_back);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Going back while floating must post CloseCalMain before the screen's bitmap event, and
        // the bitmap must be present; the menu finishes but the calculator stays open.
        assertTrue(events.received.get(0) instanceof CloseCalMain);
        assertNotNull(((ScreenBitmapEvent) events.received.get(1)).getBitmap());
        assertFalse(screen.isFinishing());
        assertTrue(menu.isFinishing());

        // A second tap cancels floating and clears is_float, after which back finishes the
        // calculator normally.
        tap(screen, R.id.mybar_tv_menu);
        assertEquals("", SharePreferencesUtil.getData(screen, "is_float", ""));
        tap(screen, R.id.mybar_iv_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tvmGivesTheMonthlyPaymentOfALoan() throws Exception {
        Activity screen = openCalculator(R.id.ll_currency);
        tap(screen, R.id.tv_currency_pv);
        tap(keypad(), R.id.tv_show_big);
        // (2+3)×20000 = 100000, shown with two decimals as 100000.00.
        type(keypad(), "(2+3)×20000=");
        assertEquals("100000.00", text(screen, R.id.tv_currency_pv));
        enter(screen, R.id.tv_currency_iy, "6%");
        enter(screen, R.id.tv_currency_n, "360");
        tap(screen, R.id.iv_down);
        enter(screen, R.id.tv_currency_py, "12");
        enter(screen, R.id.tv_currency_cy, "12");
        assertEquals("6.00%", text(screen, R.id.tv_currency_iy));
        // Pressing only "=" on the rate keypad must leave the rate as entered.
        enter(screen, R.id.tv_currency_iy, "=");
        assertEquals("6.00%", text(screen, R.id.tv_currency_iy));

        tap(screen, R.id.iv_currency_pmt_equal);
        // Monthly payment on 100000 at 6% a year over 360 months, shown as a negative outflow.
        assertEquals("-599.55", text(screen, R.id.tv_currency_pmt));
        // Each iv_point_plus adds a decimal place (two taps: 2 → 4 places, -599.5505) and
        // iv_point_reduce takes one away (4 → 3, -599.551).
        tap(screen, R.id.iv_point_plus);
        tap(screen, R.id.iv_point_plus);
        assertEquals("-599.5505", text(screen, R.id.tv_currency_pmt));
        tap(screen, R.id.iv_point_reduce);
        assertEquals("-599.551", text(screen, R.id.tv_currency_pmt));

        // The reset keeps the three-place display chosen above: payment back to 0.000 and payments
        // per year back to 1.000.
        tap(screen, R.id.btn_replay);
        assertEquals("0.000", text(screen, R.id.tv_currency_pmt));
        assertEquals("1.000", text(screen, R.id.tv_currency_py));
    }

    @Test
    public void cashFlowsGiveTheirNpvAndIrr() throws Exception {
        Activity screen = openCalculator(R.id.ll_cash_flow);
        RecyclerView rows = screen.findViewById(R.id.rv_parmars);
        // Typing "1000±" negates the initial outflow to -1000.00; row 1 is 300 with a count of 3,
        // then row 2 is 500.
        enterRow(rows, 0, R.id.tv_cfj_value, "1000±");
        enterRow(rows, 1, R.id.tv_cfj_value, "300");
        enterRow(rows, 1, R.id.tv_nj_value, "3");
        enterRow(rows, 2, R.id.tv_cfj_value, "500");
        enter(screen, R.id.tv_i, "10%");
        assertEquals("-1000.00", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_cfj_value));
        assertEquals("10.00%", text(screen, R.id.tv_i));

        tap(screen, R.id.iv_equal);
        // At 10%, NPV is -1000 + 300 for each of periods 1 to 3 + 500 in period 4, discounted to
        // 87.56; the IRR that zeroes this flow is 13.66%.
        assertEquals("87.56", text(screen, R.id.tv_npv));
        assertEquals("13.66%", text(screen, R.id.tv_irr));
    }

    @Test
    public void aBondIsPricedFromItsYieldAndItsYieldFoundFromAPrice() throws Exception {
        Activity screen = openCalculator(R.id.ll_bond);
        // The buying and selling dates are fixed before the 30/360 basis is chosen, then coupon
        // 5.75% and yield 6.5%.
        pickDate(screen, R.id.rl_buying_day, 2008, 2, 15);
        pickDate(screen, R.id.rl_selling_day, 2017, 11, 15);
        assertEquals("2017-11-15", text(screen, R.id.tv_selling_day));
        tap(screen, R.id.ll_360);
        enter(screen, R.id.tv_coupon_rate, "5.75%");
        enter(screen, R.id.tv_return_rate, "6.5%");

        tap(screen, R.id.iv_bp_equal);
        assertEquals("94.63", text(screen, R.id.tv_bond_price));
        assertEquals("1.44", text(screen, R.id.tv_bond_npv));

        // Typing a price of 95 and solving back for yield gives 6.45%, slightly below the 6.5%
        // that priced it at 94.63.
        enter(screen, R.id.tv_bond_price, "95");
        tap(screen, R.id.iv_rr_equal);
        assertEquals("6.45%", text(screen, R.id.tv_return_rate));

        // one coupon period or less to maturity
        pickDate(screen, R.id.rl_buying_day, 2017, 6, 15);
        // The leading C clears the old yield before 6.5% is typed again, now with the buy date
        // moved to 2017-06-15.
        enter(screen, R.id.tv_return_rate, "C6.5%");
        tap(screen, R.id.iv_bp_equal);
        assertEquals("99.68", text(screen, R.id.tv_bond_price));
    }

    @Test
    public void aprAndEarConvertBothWays() throws Exception {
        Activity screen = openCalculator(R.id.ll_interest_rate);
        // With no inputs the conversion must refuse and show the input-error toast instead of a
        // result.
        tap(screen, R.id.iv_ear_interest_equal);
        assertEquals("数值输入有误，请重新输入", ShadowToast.getTextOfLatestToast());

        enter(screen, R.id.tv_m, "12");
        enter(screen, R.id.tv_name_interest, "12%");
        // With 12 periods: (1 + 0.12/12)^12 − 1 = 12.68%.
        tap(screen, R.id.iv_ear_interest_equal);
        assertEquals("12.68%", text(screen, R.id.tv_effective_interest));

        enter(screen, R.id.tv_effective_interest, "10%");
        // Reversing it: 12 × ((1.10)^(1/12) − 1) = 9.57%.
        tap(screen, R.id.iv_apr_interest_equal);
        assertEquals("9.57%", text(screen, R.id.tv_name_interest));

        tap(screen, R.id.ll_compound);
        enter(screen, R.id.tv_name_interest, "12%");
        tap(screen, R.id.iv_ear_interest_equal);
        // After ll_compound, 12% gives 12.75%, which matches e^0.12 − 1.
        assertEquals("12.75%", text(screen, R.id.tv_effective_interest));
    }

    @Test
    public void housingLoanAmortizesTheFirstYear() throws Exception {
        Activity screen = openCalculator(R.id.ll_housing_loan);
        enter(screen, R.id.tv_house_n, "360");
        enter(screen, R.id.tv_house_i, "6%");
        enter(screen, R.id.tv_house_pv, "100000");
        tap(screen, R.id.iv_down);
        enter(screen, R.id.tv_house_py, "12");
        enter(screen, R.id.tv_house_cy, "12");
        enter(screen, R.id.tv_start, "1");
        enter(screen, R.id.tv_end, "12");

        tap(screen, R.id.iv_equal);
        assertEquals("599.55", text(screen, R.id.tv_amortize));
        assertEquals("5966.59", text(screen, R.id.tv_interst));
        assertEquals("1228.01", text(screen, R.id.tv_principal));
        assertEquals("98771.99", text(screen, R.id.tv_surplus_principal));
    }

    @Test
    public void daysAreCountedActuallyAndBy30Over360() throws Exception {
        Activity screen = openCalculator(R.id.ll_date);
        pickDate(screen, R.id.rl_start_date, 2018, 1, 31);
        pickDate(screen, R.id.rl_end_date, 2018, 3, 1);
        tap(screen, R.id.iv_equal);
        // Actual days from Jan 31 to Mar 1 2018 are 29; under 30/360 the 31st becomes the 30th,
        // giving (3 − 1) × 30 + (1 − 30) = 31.
        assertEquals("29", text(screen, R.id.tv_days));
        tap(screen, R.id.ll_360);
        tap(screen, R.id.iv_equal);
        assertEquals("31", text(screen, R.id.tv_days));
    }

    @Test
    public void twoVariableStatisticsGiveTheRegressionLine() throws Exception {
        Activity screen = openCalculator(R.id.ll_statistics);
        tap(screen, R.id.ll_two);
        // Relies on the pager holding the two-variable page as its second child view.
        View page = ((ViewPager) screen.findViewById(R.id.vp_content)).getChildAt(1);
        RecyclerView rows = page.findViewById(R.id.rv_parmars);
        String[] x = {"1", "2", "3", "4", "5"};
        String[] y = {"2", "4", "5", "4", "5"};
        for (int i = 0; i < x.length; i++) {
            enterRow(rows, i, R.id.tv_x_value, x[i]);
            enterRow(rows, i, R.id.tv_y_value, y[i]);
        }
        tap(page, R.id.btn_equal);
        // For x = 1..5 and y = 2,4,5,4,5: mean x 3; sample and population deviations √2.5 ≈ 1.58
        // and √2 ≈ 1.41; Sxy = 6, Sxx = 10, Syy = 6, so r = 6/√60 ≈ 0.77, slope b = 0.6, intercept
        // a = 4 − 0.6 × 3 = 2.2.
        assertEquals("3.00", text(page, R.id.tv_x_amount));
        assertEquals("1.58", text(page, R.id.tv_x_principal));
        assertEquals("1.41", text(page, R.id.tv_x_interst));
        assertEquals("0.77", text(page, R.id.tv_abourt));
        assertEquals("2.20", text(page, R.id.tv_a));
        assertEquals("0.60", text(page, R.id.tv_b));

        tap(page, R.id.tv_x);
        type(keypad(), "6");
        tap(page, R.id.iv_equal_y);
        // Predicting at x = 6 on the fitted line: 2.2 + 0.6 × 6 = 5.8.
        assertEquals("5.80", text(page, R.id.tv_y));
    }

    @Test
    public void theScientificKeypadEvaluatesBracketsAndPowers() throws Exception {
        Activity screen = openCalculator(R.id.ll_calculator);
        View keys = screen.getWindow().getDecorView();
        // Keys are on the screen itself here, not in a popup; 2 × 7² = 98.
        type(keys, "2×(3+4)^2=");
        assertEquals("98.00", text(screen, R.id.tv_result));
        // ² applies at once without "=": (3+4)² shows 49.
        type(keys, "C(3+4)²");
        assertEquals("49.00", text(screen, R.id.tv_result));
        // 1.5² − 0.25 ÷ 0.5 = 2.25 − 0.5 = 1.75.
        type(keys, "1.5^2-0.25÷0.5=");
        assertEquals("1.75", text(screen, R.id.tv_result));
        tap(screen, R.id.iv_point_plus);
        assertEquals("1.750", text(screen, R.id.tv_result));

        // These two sequences only need to run without throwing: ± after an open power, and clear
        // followed by ±.
        type(keys, "C(3+4)^±");
        type(keys, "(3+4)C±");
        // A new expression typed right after "=" starts over, and the three decimal places set
        // above persist: (4+1)×2 shows 10.000.
        type(keys, "C2+3=(4+1)×2=");
        assertEquals("10.000", text(screen, R.id.tv_result));
        // An unclosed bracket is still evaluated as 2 × (3 + 16) = 38.
        type(keys, "C2×(3+4²");
        assertEquals("38.000", text(screen, R.id.tv_result));

        // Division by zero shows the expression-error toast and resets the result to 0.000.
        type(keys, "C5÷0=");
        assertEquals(" 计算表达式出错", ShadowToast.getTextOfLatestToast());
        assertEquals("0.000", text(screen, R.id.tv_result));
    }
}

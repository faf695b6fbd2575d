/*
 * A popup keypad that builds a number, applies sign change, percent, times-12 and divide-by-12
 * keys to it, and sends the value to a bound TextView, a value listener, or both. Each tap in
 * onClick becomes a string token for setFormula, which edits three shared buffers: the expression
 * shown to the user, the expression that is evaluated, and the number being typed. The function
 * keys rewrite both expressions and call equal(), which evaluates the real expression through
 * calcResult with the org.boris.expr parser and replaces all three buffers with the result.
 * lastInput holds the previous token and decides whether a key starts a new number or reapplies to
 * the whole value. After each non-clear token the real buffer is parsed as a double and pushed
 * out, scaled by 100 with a '%' suffix in percent mode.
 */
package com.hj.jinkao.security.calculator.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.io.IOException;

import org.boris.expr.Expr;
import org.boris.expr.ExprEvaluatable;
import org.boris.expr.parser.ExprParser;
import org.boris.expr.util.Exprs;
import org.boris.expr.util.SimpleEvaluationContext;

/**
 * Registers itself as the click listener for every key and display, so all input arrives through
 * onClick.
 */
public class SmallCalcPop extends PopupWindow implements View.OnClickListener
{

    LinearLayout llBack;
    /**
     * Root of the inflated keypad layout, installed as the popup's content.
     */
    private View mPopView;

    /**
     * Shows the expression being built, or the expression just evaluated after equal().
     */
    TextView tvFormula;
    /**
     * Shows the number being typed, or the last result with resutlScale decimal places.
     */
    TextView tvResult;
    TextView tvPerCent;
    TextView tvShowBig;
    TextView tvPositiveAndNegative;
    TextView tvMultiply12;
    TextView tvPoint;
    TextView tvDivided12;
    TextView tvEqual;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    TextView tv5;
    TextView tv6;
    TextView tv7;
    TextView tv8;
    TextView tv9;
    TextView tv0;
    TextView tvClear;

    /**
     * 公式的表现层值
     */
    private StringBuffer formulaShowValue = new StringBuffer("");
    /**
     * 公式的实际值
     */
    private StringBuffer formulaRealValue = new StringBuffer("");

    /**
     * 当前正在输入的值
     */
    private StringBuffer currentNumber = new StringBuffer("");

    /**
     * Previous token handled by setFormula, such as "7", "m12" or "back". A repeat of the same
     * function key reapplies it to the whole value, and a digit after '=' or a function key clears
     * first. clear() leaves it unchanged.
     */
    private String lastInput = "";
    /**
     * Optional target view. When set, initData reads the starting value from it, and setFormula
     * and clear() write the formatted value to it.
     */
    private TextView mTv;

    /**
     * When true, the target text carries a trailing '%' and outgoing values are the real buffer
     * multiplied by 100.
     */
    private boolean isPercent = false;
    /**
     * Decimal places passed to DecimalFormatUtils.DoubleFormat for the value written to the target
     * view, including the zero sent on clear.
     */
    private int scale = 2;
    /**
     * Decimal places used by equal() when formatting the result for the result view and the show
     * buffer.
     */
    private int resutlScale = 6;
    private Context mContext;
    /**
     * Starting value given as text instead of a view. When not null, initData prefers it over
     * mTv's text.
     */
    private String contentStr;
    private onShowBigClick mOnShowBigClick;
    private onValueChange mOnValueChange;

    public void setOnShowBigClick(onShowBigClick onShowBigClick) {
        this.mOnShowBigClick = onShowBigClick;
    }

    /**
     * Builds a keypad with no target view, so values reach only the listener set through
     * setmOnValueChange. The popup spans the screen width and 45% of its height, e.g. 900 px on a
     * 2000 px screen. This form alone makes the popup focusable and dismissible by outside
     * touches, and it sets no animation style.
     */
    public SmallCalcPop(Context context)
    {
        this.mContext = context;
        initView(context);
        initListener();
        this.setContentView(mPopView);
        int h = ScreenUtils.getScreenHeight(context);
        int ph = (int) (h * 0.45);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ph);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }

    /**
     * Binds the popup to tv. initView must run before initData, which writes the view's current
     * value into the formula and result views, and before initListener, which attaches listeners
     * to the inflated keys.
     */
    public SmallCalcPop(Context context, TextView tv, boolean isPercent, int scale)
    {
        this.mTv = tv;
        this.mContext = context;
        this.isPercent = isPercent;
        this.scale = scale;
        initView(context);
        initData();
        initListener();
        this.setContentView(mPopView);
        int h = ScreenUtils.getScreenHeight(context);
        int ph = (int) (h * 0.45);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ph);
        this.update();
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    /**
     * Same as the view form, but the starting value comes from tvContent. No target view is bound
     * unless setTextView(TextView, ...) is called later, so output goes only to the value
     * listener.
     */
    public SmallCalcPop(Context context, String tvContent, boolean isPercent, int scale)
    {
        this.mContext = context;
        this.isPercent = isPercent;
        this.scale = scale;
        this.contentStr = tvContent;
        initView(context);
        initData();
        initListener();
        this.setContentView(mPopView);
        int h = ScreenUtils.getScreenHeight(context);
        int ph = (int) (h * 0.45);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ph);
        this.update();
        this.setAnimationStyle(R.style.mypopwindow_anim_style);
    }

    /**
     * Inflates the keypad layout with no parent and caches each key and display view; every other
     * method relies on these fields being set.
     */
    private void initView(Context context)
    {
        mPopView = LayoutInflater.from(context).
                inflate(R.layout.popwindow_samll_calc, null);
        tvFormula = mPopView.findViewById(R.id.tv_formula);
        tvResult = mPopView.findViewById(R.id.tv_result);
        tvPerCent = mPopView.findViewById(R.id.tv_per_cent);
        tvShowBig = mPopView.findViewById(R.id.tv_show_big);
        tvPositiveAndNegative = mPopView.findViewById(R.id.tv_positive_and_negative);
        llBack = mPopView.findViewById(R.id.ll_back);
        tvMultiply12 = mPopView.findViewById(R.id.tv_multiply_12);
        tvPoint = mPopView.findViewById(R.id.tv_point);
        tvDivided12 = mPopView.findViewById(R.id.tv_divided_12);
        tvEqual = mPopView.findViewById(R.id.tv_equal);
        tvClear = mPopView.findViewById(R.id.tv_clear);
        tv1 = mPopView.findViewById(R.id.tv_1);
        tv2 = mPopView.findViewById(R.id.tv_2);
        tv3 = mPopView.findViewById(R.id.tv_3);
        tv4 = mPopView.findViewById(R.id.tv_4);
        tv5 = mPopView.findViewById(R.id.tv_5);
        tv6 = mPopView.findViewById(R.id.tv_6);
        tv7 = mPopView.findViewById(R.id.tv_7);
        tv8 = mPopView.findViewById(R.id.tv_8);
        tv9 = mPopView.findViewById(R.id.tv_9);
        tv0 = mPopView.findViewById(R.id.tv_0);
    }

    /**
     * Routes both displays and every key to onClick. The two display views produce an empty token
     * there.
     */
    private void initListener()
    {
        tvFormula.setOnClickListener(this);
        tvResult.setOnClickListener(this);
        tvPerCent.setOnClickListener(this);
        tvShowBig.setOnClickListener(this);
        tvPositiveAndNegative.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvMultiply12.setOnClickListener(this);
        tvDivided12.setOnClickListener(this);
        tvEqual.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        tv6.setOnClickListener(this);
        tv7.setOnClickListener(this);
        tv8.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tv0.setOnClickListener(this);
    }

    /**
     * Maps the tapped view to a token: digits and '.' map to themselves, and the function, clear,
     * back and equal keys map to named tokens. The show-big key dismisses the popup and notifies
     * its listener, leaving the token empty.
     */
    @Override
    public void onClick(View v)
    {
        String inputValue = "";
        switch (v.getId())
        {
            case R.id.tv_multiply_12:
                inputValue = "m12";
                break;
            case R.id.tv_positive_and_negative:
                inputValue = "pOrN";
                break;
            case R.id.tv_per_cent:
                inputValue = "percent";
                break;
            case R.id.tv_clear:
                inputValue = "clear";
                break;
            case R.id.ll_back:
                inputValue = "back";
                break;
            case R.id.tv_divided_12:
                inputValue = "d12";
                break;

            case R.id.tv_7:
                inputValue = "7";
                break;
            case R.id.tv_8:
                inputValue = "8";
                break;
            case R.id.tv_9:
                inputValue = "9";
                break;
            case R.id.tv_4:
                inputValue = "4";
                break;
            case R.id.tv_5:
                inputValue = "5";
                break;
            case R.id.tv_6:
                inputValue = "6";
                break;
            case R.id.tv_1:
                inputValue = "1";
                break;
            case R.id.tv_2:
                inputValue = "2";
                break;
            case R.id.tv_3:
                inputValue = "3";
                break;
            case R.id.tv_0:
                inputValue = "0";
                break;
            case R.id.tv_point:
                inputValue = ".";
                break;

            case R.id.tv_equal:
                inputValue = "=";
                break;

            case R.id.tv_show_big:
                dismiss();
                if (mOnShowBigClick != null) {
                    mOnShowBigClick.onBigClick();
                }
                break;

        }

        setFormula(inputValue);
    }

    /**
     * Applies one token to the buffers. 'clear' resets and skips everything else, including the
     * lastInput update. Every other non-empty token runs through the matching branches below, is
     * then recorded in lastInput, and the real buffer's value is pushed to the target view and
     * listener.
     */
    public void setFormula(String inputValue)
    {
        if ("clear".equals(inputValue))
        {
            clear();
        } else
        {
            // An empty token, from show-big or the formula and result views, changes nothing.
            if ("".equals(inputValue))
            {
                return;
            }
            //如果是数字
            if ("0123456789".contains(inputValue))
            {
                // Empty tokens have returned above. A digit after '=' or any
                // function key starts a new entry instead of extending the result.
                if (lastInput.equals("=")
                        || lastInput.equals("percent")
                        || lastInput.equals("m12") || lastInput.equals("d12") || lastInput.equals("sqr")
                        || lastInput.equals("root") || lastInput.equals("ln") || lastInput.equals("exp")
                        || lastInput.equals("log") || lastInput.equals("reciproc") || lastInput.equals("pOrN"))
                {
                    clear();
                }

                if(!"".equals(formulaRealValue.toString())&&
                        ")".equals(formulaRealValue.toString().substring(formulaRealValue.length()-1,formulaRealValue.length()))){
                    //输入了数字不能接在合集括号后面
                    return;
                }

                // Each digit goes into all three buffers. The real buffer stays a plain numeric
                // string here, which the push to the target view below relies on.
                currentNumber.append(inputValue);
                formulaShowValue.append(inputValue);
                formulaRealValue.append(inputValue);
                tvFormula.setText(formulaShowValue);
                tvResult.setText(currentNumber);

            }

            // Sign change. Pressed twice in a row, it negates the whole value: after a first press
            // turned 5 into -5.0, the real buffer becomes 0-(-5.0), which evaluates to 5.0. The
            // show buffer drops its leading '-' if it has one, or gains one.
            if ("pOrN".equals(inputValue)){
                if (lastInput.equals("pOrN")) {
                    if(!"".equals(formulaRealValue.toString())){
                        formulaRealValue.insert(0, "0-(");
                        formulaRealValue.append(")");
                        if(formulaShowValue.toString().startsWith("-")){
                            formulaShowValue.delete(0,1);
                        }else {
                            formulaShowValue.insert(0, "-");
                        }
                        equal();
                    }
                }else if(lastInput.equals(")")){
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if("".equals(breaktContent)||breaktContent==null){
                        return;
                    }else {
                        if (frontBreakContent.equals("")){
                            formulaRealValue.insert(0,"0-");
                            formulaShowValue.insert(0,"-");
                        }else {
                            formulaRealValue.delete(0,formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("(0-(");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append("))");

                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0,formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(-(");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append("))");
                        }
                        equal();
                    }

                } else {
                    // Negates only the number being typed. Its last occurrence in each buffer is
                    // cut off, together with everything after it, and replaced: real '12' becomes
                    // '(0-(12))' and the shown text '(-12)', then equal() gives -12.0. A buffer
                    // that lacks the number is left unchanged, and nothing happens when no number
                    // is typed.
                    if(!"".equals(currentNumber.toString())){
                        int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        if(index>=0){
                            formulaRealValue.delete(index,formulaRealValue.length());
                            formulaRealValue.append("(0-("+currentNumber+"))");
                        }

                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if(indexs>=0){
                            formulaShowValue.delete(indexs,formulaShowValue.length());
                            formulaShowValue.append("(-"+currentNumber+")");
                        }
                        equal();
                    }
                }
            }
            if ("back".equals(inputValue))
            {
                back();
            }

            // Allows one point per number. A point with nothing typed becomes '0.' in all three
            // buffers, so the number stays parseable. This block records lastInput itself.
            if (".".equals(inputValue))
            {
                if (currentNumber.toString().contains("."))
                {
                    return;
                }
                if ("".equals(currentNumber.toString()))
                {
                    currentNumber.append("0.");
                    formulaShowValue.append("0.");
                    formulaRealValue.append("0.");
                } else
                {
                    currentNumber.append(".");
                    formulaShowValue.append(".");
                    formulaRealValue.append(".");
                }

                tvFormula.setText(formulaShowValue);
                tvResult.setText(currentNumber);
                lastInput = inputValue;

            }

            // Percent follows the same three cases as the sign key. Repeated, it divides the whole
            // value again: real 0.5 becomes 0.5/100, which is 0.005, and the show buffer is
            // wrapped in '(percent(...))'.
            if ("percent".equals(inputValue)){
                if (lastInput.equals("percent")) {
                    if(!"".equals(formulaRealValue.toString())){
                        formulaRealValue.append("/100");
                        formulaShowValue.insert(0, "(percent(");
                        formulaShowValue.append("))");
                        equal();
                    }
                }else if(lastInput.equals(")")){
                    // For real '2*(3+4)', this yields '2*((3+4)/100)'. With nothing before the
                    // group, '/100' is appended to the whole real expression instead.
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if("".equals(breaktContent)||breaktContent==null){
                        return;
                    }else {
                        if (frontBreakContent.equals("")){
                            formulaRealValue.append("/100");
                            formulaShowValue.insert(0, "(percent(");
                            formulaShowValue.append("))");
                        }else {
                            formulaRealValue.delete(0,formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("((");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append(")/100)");

                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0,formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(percent((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");
                        }
                        equal();
                    }

                } else {
                    // A typed 50 becomes '(50/100)' in the real buffer and '(percent(50))' in the
                    // show buffer, and equal() leaves 0.5.
                    if(!"".equals(currentNumber.toString())){
                        int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        if(index>=0){
                            formulaRealValue.delete(index,formulaRealValue.length());
                            formulaRealValue.append("("+currentNumber+"/100)");
                        }
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if(indexs>=0){
                            formulaShowValue.delete(indexs,formulaShowValue.length());
                            formulaShowValue.append("(percent("+currentNumber+"))");
                        }
                        equal();
                    }

                }
            }

            // Times-12 key, with the same structure. Repeated on a result of 36.0, it evaluates
            // 36.0*12 to 432.0; after ')', the last group becomes '((...)*12)'.
            if ("m12".equals(inputValue)){
                if (lastInput.equals("m12")) {
                    if(!"".equals(formulaRealValue.toString())){
                        formulaRealValue.append("*12");
                        formulaShowValue.insert(0, "(m12(");
                        formulaShowValue.append("))");
                        equal();
                    }
                }else if(lastInput.equals(")")){
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if("".equals(breaktContent)||breaktContent==null){
                        return;
                    }else {
                        if (frontBreakContent.equals("")){
                            formulaRealValue.append("*12");
                            formulaShowValue.insert(0, "(m12(");
                            formulaShowValue.append("))");
                        }else {
                            formulaRealValue.delete(0,formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("((");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append(")*12)");

                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0,formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(m12((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");
                        }
                        equal();
                    }

                } else {
                    // A typed 3 becomes '(3*12)' and evaluates to 36.0, while the show buffer gets
                    // '(m12(3))'.
                    if(!"".equals(currentNumber.toString())){
                        int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        if(index>=0){
                            formulaRealValue.delete(index,formulaRealValue.length());
                            formulaRealValue.append("("+currentNumber+"*12)");
                        }
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if(indexs>=0){
                            formulaShowValue.delete(indexs,formulaShowValue.length());
                            formulaShowValue.append("(m12("+currentNumber+"))");
                        }
                        equal();
                    }

                }
            }

            // Divide-by-12 key, mirroring m12. Repeated on a result of 2.0, it evaluates '2.0/12';
            // after ')', the last group becomes '((...)/12)'.
            if ("d12".equals(inputValue)){
                if (lastInput.equals("d12")) {
                    if(!"".equals(formulaRealValue.toString())){
                        formulaRealValue.append("/12");
                        formulaShowValue.insert(0, "(d12(");
                        formulaShowValue.append("))");
                        equal();
                    }
                }else if(lastInput.equals(")")){
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if("".equals(breaktContent)||breaktContent==null){
                        return;
                    }else {
                        if (frontBreakContent.equals("")){
                            formulaRealValue.append("/12");
                            formulaShowValue.insert(0, "(d12(");
                            formulaShowValue.append("))");
                        }else {
                            formulaRealValue.delete(0,formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("((");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append(")/12)");

                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0,formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(d12((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");
                        }
                        equal();
                    }

                } else {
                    // A typed 24 becomes '(24/12)' and evaluates to 2.0, while the show buffer
                    // gets '(d12(24))'.
                    if(!"".equals(currentNumber.toString())){
                        int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                        if(index>=0){
                            formulaRealValue.delete(index,formulaRealValue.length());
                            formulaRealValue.append("("+currentNumber+"/12)");
                        }
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if(indexs>=0){
                            formulaShowValue.delete(indexs,formulaShowValue.length());
                            formulaShowValue.append("(d12("+currentNumber+"))");
                        }
                        equal();
                    }

                }
            }

            if (".".equals(inputValue))
            {
                if (currentNumber.toString().contains("."))
                {
                    return;
                }
                if ("".equals(currentNumber.toString()))
                {
                    currentNumber.append("0.");
                    formulaShowValue.append("0.");
                    formulaRealValue.append("0.");
                } else
                {
                    currentNumber.append(".");
                    formulaShowValue.append(".");
                    formulaRealValue.append(".");
                }

                tvFormula.setText(formulaShowValue);
                tvResult.setText(currentNumber);

            }
            // Recorded for every non-clear token, including '='. That token has no branch of its
            // own, so its effects are only this record, which makes the next digit start a new
            // number, and the value push below.
            lastInput = inputValue;

            if (!"".equals(inputValue))
            {
                // Pushes the value out. In percent mode, the real value is multiplied by 100 with
                // MathExtendUtils.multiply. The view gets the product formatted to scale places
                // plus '%', while the listener gets the unformatted product followed by '%'.
                if (isPercent)
                {
                    // An empty real buffer reports zero, e.g. after back removed the only digit.
                    if ("".equals(formulaRealValue.toString()))
                    {
                        if (mTv != null) {
                            mTv.setText(DecimalFormatUtils.DoubleFormat(0.00, scale) + "%");
                        }
                        if (mOnValueChange != null) {
                            mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.00, scale) + "%");
                        }
                    } else
                    {
                        // Double.valueOf needs the real buffer to hold a plain number here; typed
                        // digits and equal() both leave it in that form.
                        double textVulue = MathExtendUtils.multiply(Double.valueOf(formulaRealValue.toString()), 100.0);
                        if (mTv != null) {
                            mTv.setText(DecimalFormatUtils.DoubleFormat(textVulue, scale) + "%");
                        }
                        if (mOnValueChange != null) {
                            mOnValueChange.onSetValue(textVulue + "%");
                        }
                    }
                } else {
                    if ("".equals(formulaRealValue.toString()))
                    {
                        if (mTv != null) {
                            mTv.setText(DecimalFormatUtils.DoubleFormat(0.00, scale));
                        }
                        if (mOnValueChange != null) {
                            mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.00, scale));
                        }
                    } else {

                        // The view gets the value rounded to scale places, and the listener gets
                        // the raw double text, e.g. '12.0' for a typed 12.
                        if (mTv != null) {
                            mTv.setText(DecimalFormatUtils.DoubleFormat(Double.valueOf(formulaRealValue.toString()), scale));
                        }
                        if (mOnValueChange != null) {
                            mOnValueChange.onSetValue(Double.valueOf(formulaRealValue.toString()) + "");
                        }
                    }
                }

            }
        }
    }

    /**
     * Empties all three buffers and sends a formatted zero, with '%' in percent mode, to the
     * target view and listener. It then resets the displays to '0' and '0.00'.
     */
    public void clear()
    {
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");

        formulaShowValue.delete(0, formulaShowValue.length());

        formulaShowValue.append("");

        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");

        if (isPercent)
        {
            if (mTv != null) {
                mTv.setText(DecimalFormatUtils.DoubleFormat(0.00, scale) + "%");
            }
            if (mOnValueChange != null) {
                mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.00, scale) + "%");
            }
        } else
        {
            if (mTv != null) {
                mTv.setText(DecimalFormatUtils.DoubleFormat(0.00, scale));
            }
            if (mOnValueChange != null) {
                mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.00, scale) );
            }
        }

        tvResult.setText("0");
        tvFormula.setText("0.00");
    }


    /**
     * Evaluates the real expression and makes its result the new starting point. The real and
     * current buffers get String.valueOf of the double, e.g. '-5.0', and the result view shows it
     * with resutlScale places. The formula view is set from the expression just built before the
     * show buffer is replaced by the formatted result. A failed evaluation yields 0.0.
     */
    private void equal()
    {
        String result = String.valueOf(calcResult());
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        currentNumber.delete(0, currentNumber.length());
        formulaRealValue.append(result);
        currentNumber.append(result);
        tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.valueOf(result), resutlScale));
        tvFormula.setText(formulaShowValue);
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append(DecimalFormatUtils.DoubleFormat(Double.valueOf(result), resutlScale));
    }

    /**
     * While the typed number has more than one character, removes the last character of all three
     * buffers. Removing its only digit, leaving at most a minus sign, empties the whole expression.
     * With nothing typed it does nothing.
     */
    public void back()
    {

        // For example, '123' becomes '12' in every buffer, while '7' or '-7' takes the else branch
        // and empties everything.
        if (currentNumber.length() > 1 && !"-".equals(currentNumber.substring(0, currentNumber.length() - 1)))
        {
            currentNumber.delete(currentNumber.length() - 1, currentNumber.length());
            formulaRealValue.delete(formulaRealValue.length() - 1, formulaRealValue.length());
            formulaShowValue.delete(formulaShowValue.length() - 1, formulaShowValue.length());
            tvResult.setText(currentNumber);
            tvFormula.setText(formulaShowValue);
        } else if (currentNumber.length() >= 1)
        {
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");
            formulaRealValue.delete(0, formulaRealValue.length());
            formulaShowValue.delete(0, formulaShowValue.length());
            tvResult.setText("0");
            tvFormula.setText("0.00");
        }
    }


    /**
     * Parses the real buffer with ExprParser, upper-cases it with Exprs.toUpperCase, evaluates it
     * if it is evaluatable, and reads the outcome's text as a double. An IOException is only
     * logged. Any other failure, including a non-numeric outcome, shows a short toast and is
     * logged. Both failure paths return 0.0.
     */
    private double calcResult()
    {
        double result = 0.0;
        try
        {
            Expr ex = ExprParser.parse(formulaRealValue.toString());
            Exprs.toUpperCase(ex);

            if (ex instanceof ExprEvaluatable)
            {
                ex = ((ExprEvaluatable) ex).evaluate(new SimpleEvaluationContext());
            }
            result = Double.parseDouble(ex.toString());

        } catch (IOException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            ToastUtils.showShort(mContext," 计算表达式出错");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rebinds the popup to another target, resets the buffers and displays, then lets initData
     * load the new starting value. A content string set earlier stays and still takes precedence
     * in initData.
     */
    public void setTextView(TextView tv,boolean isPercent,int scale){
        this.mTv = tv;
        this.isPercent = isPercent;
        this.scale = scale;
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");

        formulaShowValue.delete(0, formulaShowValue.length());

        formulaShowValue.append("");

        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");
        tvResult.setText("0");
        tvFormula.setText("0.00");
        initData();
    }

    /**
     * Like the view form, but with a text starting value. A previously bound view stays bound and
     * keeps receiving output.
     */
    public void setTextView(String tvContent,boolean isPercent,int scale){
        this.contentStr = tvContent;
        this.isPercent = isPercent;
        this.scale = scale;
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");

        formulaShowValue.delete(0, formulaShowValue.length());

        formulaShowValue.append("");

        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");
        tvResult.setText("0");
        tvFormula.setText("0.00");
        initData();
    }

    /**
     * Shows the starting value in both displays without loading it into the buffers, so the next
     * digit starts a new number; a zero value shows '0.00' and '0' instead. In percent mode the
     * last character, the '%', is cut before parsing, so '12.50%' shows '12.50'. The remaining
     * text must parse as a double.
     */
    private void initData() {
        String text = "";
        if(mTv!=null) {
            text = mTv.getText().toString();
        }
        if(contentStr!=null) {
            text = contentStr;
        }

        if(!"".equals(text)) {
            if (isPercent) {
                if (Double.valueOf(text.substring(0, text.length() - 1)) == 0.00) {
                    formulaShowValue.append("");
                    formulaRealValue.append("");
                    currentNumber.append("");
                    tvFormula.setText("0.00");
                    tvResult.setText("0");
                }else {
                    tvFormula.setText(text.substring(0, text.length() - 1));
                    tvResult.setText(text.substring(0, text.length() - 1));
                }

            } else {
                if (Double.valueOf(text) == 0.00) {
                    formulaShowValue.append("");
                    formulaRealValue.append("");
                    currentNumber.append("");
                    tvFormula.setText("0.00");
                    tvResult.setText("0");
                }else {
                    tvFormula.setText(text);
                    tvResult.setText(text);
                }
            }
        }
    }

    /**
     * 获取对应上一个反括号的内容（字符串）
     */
    public String getBreaktContent(String str){
        // Scans str backward from its end, counting ')' up and '(' down, and stops where the count
        // returns to zero; index is then the position just after that '('. For '2*(3+4)' the scan
        // stops at the '(' and returns '3+4'. str is expected to end with ')'.
        int num = 0;
        int index = 0;
        String t;
        // The loop stops before the first character, so for '(3+4)' index stays 0 and the result
        // is '(3+4', which callers only test for emptiness.
        for (int i=str.length();i>1;i--) {

            t= str.substring(i-1,i);

            if(t.equals(")")){
                num++;
            }

            if(t.equals("(")){
                num--;
            }

            if(num==0){
                index = i;
                break;
            }
        }
        // Cuts off the final ')' of the group.
        String breaktContent = str.substring(index, str.length() - 1);
        return breaktContent;
    }

    /**
     * 获取反括号前面的内容（字符串）
     */
    public String getBreaktFrontContent(String str){
        // Uses the same backward scan and returns what precedes the matching '(' of the final
        // group: '2*' for '2*(3+4)'. When the scan reaches the start, as for '(3+4)', it returns
        // an empty string.
        int num = 0;
        int index = 0;
        String t;
        for (int i=str.length();i>1;i--) {

            t= str.substring(i-1,i);

            if(t.equals(")")){
                num++;
            }

            if(t.equals("(")){
                num--;
            }

            if(num==0){
                index = i;
                break;
            }
        }
        if(index!=0){
            return str.substring(0, index - 1);
        }else {
            return "";
        }

    }

    /**
     * Receives each outgoing value as text, formatted or raw as set out in setFormula and clear().
     */
    public interface onValueChange {
        void onSetValue(String value);
    }

    public void setmOnValueChange(onValueChange onValueChange) {
        this.mOnValueChange = onValueChange;
    }

    /**
     * Called after the popup dismisses itself when the show-big key is tapped.
     */
    public interface onShowBigClick {
        void onBigClick();
    }
}

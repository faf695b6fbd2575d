/*
 * A pop-up calculator keypad whose keys build an arithmetic expression and, after each accepted
 * key, push the current value to a bound TextView and a value listener. Key presses go through
 * onClick, which maps the view to a text token, and then setFormula, which edits three shared
 * buffers: the expression handed to the org.boris.expr evaluator, the text shown on the formula
 * line, and the operand being typed or the last result. The unary keys rewrite the current
 * operand, the last bracket group or the last result, and then evaluate at once through equal(),
 * which closes open brackets and seeds every buffer with the result. lastInput, lastOperational
 * and the bracket counters carry state from one key to the next and decide which rewrite applies,
 * so they must change in step with the buffers. A starting value comes from the bound TextView or
 * from a content string through initData, and percent mode loads and pushes values as hundredths.
 */
package com.hj.jinkao.security.calculator.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;
import com.fenvera.commonlibrary.utils.ScreenUtils;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;

import org.boris.expr.Expr;
import org.boris.expr.ExprEvaluatable;
import org.boris.expr.parser.ExprParser;
import org.boris.expr.util.Exprs;
import org.boris.expr.util.SimpleEvaluationContext;

/**
 * A PopupWindow that is also the click listener for every key it shows; its content view is
 * inflated in initView and installed by each constructor.
 */
public class BigCalcPop extends PopupWindow implements View.OnClickListener {

    private View mPopView;
    ImageView imageView;
    TextView tvFormula;
    TextView tvResult;
    TextView tvPerCent;
    TextView tvShowSmall;
    TextView tvPositiveAndNegative;
    LinearLayout llBack;
    TextView tvMultiply12;
    TextView tvPoint;
    TextView tvDivided12;
    TextView tvEqual;
    TextView tvClear;
    LinearLayout llXSquare2;
    LinearLayout llXRoot2;
    LinearLayout llXSquareY;
    LinearLayout llXRootY;
    LinearLayout llLn;
    LinearLayout eSquareX;
    LinearLayout llLog;
    LinearLayout llReciprocal;
    TextView tvLeftBracket;
    TextView tvRightBracket;
    TextView tvDivided;
    TextView tvMultiply;
    TextView tvReduce;
    TextView tvPlus;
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

    /**
     * Optional receiver of the pushed value: setFormula's tail and clear() call onSetValue with
     * the formatted zero or the current value, with a trailing "%" in percent mode.
     */
    private SmallCalcPop.onValueChange mOnValueChange;

    public void setmOnValueChange(SmallCalcPop.onValueChange mOnValueChange) {
        this.mOnValueChange = mOnValueChange;
    }


    /**
     * Callback for the key that switches away from this keypad; onClick dismisses the pop-up first
     * and then calls onSmallClick.
     */
    public interface onShowSmallClick {
        void onSmallClick();
    }

    //显示小键盘
    private onShowSmallClick mOnShowSmallClick;

    /**
     * Stores the listener in mOnShowSmallClick, whatever the parameter is called; passing null
     * turns the callback off, because onClick checks for null before calling it.
     */
    public void setOnShowBigClick(onShowSmallClick onShowBigClick) {
        this.mOnShowSmallClick = onShowBigClick;

    }

    /**
     * Bound TextView: initData reads its text as the starting value when contentStr is null, and
     * setFormula and clear() write the formatted value into it.
     */
    private TextView mTv;
    /**
     * Starting value given as text; when it is non-null, initData uses it instead of mTv's text,
     * and it stays set until setTextView replaces it.
     */
    private String contentStr;


    /**
     * Can differ from formulaRealValue: unary keys show their names, such as "(sqr(3))", while the
     * evaluated text holds the computed number or an arithmetic rewrite.
     */
    private StringBuffer formulaShowValue = new StringBuffer(""); // 用来显示在中间textView上的String数据
    /**
     * Parsed by calcResult; after equal() it holds only the result text, such as "14.0", so later
     * keys extend or rewrite that result.
     */
    private StringBuffer formulaRealValue = new StringBuffer(""); // 包含所有操作的 String data
    private StringBuffer formulaTempValue = new StringBuffer("");
    /**
     * Empty right after an operator or ")", and equal to the last result after equal(). The unary
     * keys search for this text at the end of the two formula buffers to find the operand they
     * rewrite.
     */
    private StringBuffer currentNumber = new StringBuffer("");
    private boolean isPorN = true;
    /**
     * Set at the end of setFormula for each key that is not refused. The early returns leave it
     * unchanged, so a dropped key does not count as the previous key.
     */
    private String lastInput = ""; // 上次输入的是什么
    /**
     * Only "yroot" changes behaviour here: while it holds that value, equal() appends the ")" that
     * closes "^(1/". equal() resets it to empty.
     */
    private String lastOperational = ""; // 上次输入的运算符

    private String tempStr = "";

    private Context mContext;


    /**
     * Builds the keypad with no bound view and no starting value; initData is not called, so the
     * buffers start empty. The height is 45% of the screen, truncated, e.g. 900 px on a 2000 px
     * screen. The window is focusable and closes on a touch outside it.
     */
    public BigCalcPop(Context context) {
        mContext = context;
        initView(mContext);
        initListener();
        setContentView(mPopView);
        int h = ScreenUtils.getScreenHeight(context);
        int ph = (int) (h * 0.45);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ph);

        setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();

    }


    /**
     * Binds tv as both the starting value and the push target. initView has to run before
     * initData, which writes to tvFormula and tvResult, and before initListener. The height is 55%
     * of the screen, 1100 px on a 2000 px screen, and the focus and outside-touch flags are not
     * set here.
     */
    public BigCalcPop(Context context, TextView tv, boolean isPercent) {
        mTv = tv;
        mContext = context;
        this.isPercent = isPercent;
        initView(mContext);
        initData();
        initListener();
        setContentView(mPopView);
        int h = ScreenUtils.getScreenHeight(context);
        int ph = (int) (h * 0.55);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ph);

        this.update();
        this.setAnimationStyle(R.style.mypopwindow_anim_style);

    }


    /**
     * Seeds from text instead of a view, so no TextView receives pushes until setTextView binds
     * one, and values reach the caller through mOnValueChange. scale sets the decimal places of
     * the pushed values.
     */
    public BigCalcPop(Context context, String tvContent, boolean isPercent, int scale) {
        contentStr = tvContent;
        mContext = context;
        this.isPercent = isPercent;
        this.scale = scale;
        initView(mContext);
        initData();
        initListener();
        setContentView(mPopView);
        int h = ScreenUtils.getScreenHeight(context);
        int ph = (int) (h * 0.55);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ph);

        this.update();
        this.setAnimationStyle(R.style.mypopwindow_anim_style);

    }


    /**
     * These initializers run before any constructor body whatever their place in the class, so the
     * values the constructors assign replace them.
     */
    private boolean isPercent = false;
    /**
     * Counts of "(" and ")" accepted since the last clear() or equal(); a ")" is taken only while
     * rightBracketNum is below leftBracketNum, and equal() appends the missing ones.
     */
    private int leftBracketNum; // 左括号的数量
    private int rightBracketNum;
    /**
     * Decimal places of the values pushed to mTv and mOnValueChange.
     */
    private int scale = 2; //默认值是2
    /**
     * Decimal places used to format results and to find a formatted result inside
     * formulaShowValue; the root branch writes the literal 6, which is the same value.
     */
    private int resutlScale = 6; // 结果精度默认值 是六

    /**
     * Inflates the layout with no parent and looks up each key by id. Each cast must match the
     * view type in popwindow_big_calc, or a ClassCastException is thrown here.
     */
    private void initView(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.popwindow_big_calc, null);
        tvFormula = (TextView) mPopView.findViewById(R.id.tv_formula);
        tvResult = (TextView) mPopView.findViewById(R.id.tv_result);
        tvPerCent = (TextView) mPopView.findViewById(R.id.tv_per_cent);
        tvShowSmall = (TextView) mPopView.findViewById(R.id.tv_show_small);
        tvPositiveAndNegative = (TextView) mPopView.findViewById(R.id.tv_positive_and_negative);
        llBack = (LinearLayout) mPopView.findViewById(R.id.ll_back);
        tvMultiply12 = (TextView) mPopView.findViewById(R.id.tv_multiply_12);
        tvPoint = (TextView) mPopView.findViewById(R.id.tv_point);
        tvDivided12 = (TextView) mPopView.findViewById(R.id.tv_divided_12);
        tvEqual = (TextView) mPopView.findViewById(R.id.tv_equal);
        tvClear = (TextView) mPopView.findViewById(R.id.tv_clear);
        llXSquare2 = (LinearLayout) mPopView.findViewById(R.id.ll_x_square_2);
        llXRoot2 = (LinearLayout) mPopView.findViewById(R.id.ll_x_root_2);
        llXSquareY = (LinearLayout) mPopView.findViewById(R.id.ll_x_square_y);
        llXRootY = (LinearLayout) mPopView.findViewById(R.id.ll_x_root_y);
        llLn = (LinearLayout) mPopView.findViewById(R.id.ll_ln);
        eSquareX = (LinearLayout) mPopView.findViewById(R.id.e_square_x);
        llLog = (LinearLayout) mPopView.findViewById(R.id.ll_log);
        llReciprocal = (LinearLayout) mPopView.findViewById(R.id.ll_reciprocal);
        tvLeftBracket = (TextView) mPopView.findViewById(R.id.tv_left_bracket);
        tvRightBracket = (TextView) mPopView.findViewById(R.id.tv_right_bracket);
        tvDivided = (TextView) mPopView.findViewById(R.id.tv_divided);
        tvMultiply = (TextView) mPopView.findViewById(R.id.tv_multiply);
        tvReduce = (TextView) mPopView.findViewById(R.id.tv_reduce);
        tvPlus = (TextView) mPopView.findViewById(R.id.tv_plus);
        tv1 = (TextView) mPopView.findViewById(R.id.tv_1);
        tv2 = (TextView) mPopView.findViewById(R.id.tv_2);
        tv3 = (TextView) mPopView.findViewById(R.id.tv_3);
        tv4 = (TextView) mPopView.findViewById(R.id.tv_4);
        tv5 = (TextView) mPopView.findViewById(R.id.tv_5);
        tv6 = (TextView) mPopView.findViewById(R.id.tv_6);
        tv7 = (TextView) mPopView.findViewById(R.id.tv_7);
        tv8 = (TextView) mPopView.findViewById(R.id.tv_8);
        tv9 = (TextView) mPopView.findViewById(R.id.tv_9);
        tv0 = (TextView) mPopView.findViewById(R.id.tv_0);


    }

    /**
     * Sends clicks on every key, and on the two display lines, to onClick; a click on a display
     * line maps to an empty token.
     */
    private void initListener() {
        tvFormula.setOnClickListener(this);
        tvResult.setOnClickListener(this);
        tvPerCent.setOnClickListener(this);
        tvShowSmall.setOnClickListener(this);
        tvPositiveAndNegative.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvMultiply12.setOnClickListener(this);
        tvDivided12.setOnClickListener(this);
        tvEqual.setOnClickListener(this);

        tvClear.setOnClickListener(this);
        tvPoint.setOnClickListener(this);
        llXSquare2.setOnClickListener(this);
        llXRoot2.setOnClickListener(this);
        llXSquareY.setOnClickListener(this);
        llXRootY.setOnClickListener(this);
        llLn.setOnClickListener(this);
        eSquareX.setOnClickListener(this);
        llLog.setOnClickListener(this);
        llReciprocal.setOnClickListener(this);
        tvLeftBracket.setOnClickListener(this);
        tvRightBracket.setOnClickListener(this);

        tvDivided.setOnClickListener(this);
        tvMultiply.setOnClickListener(this);
        tvReduce.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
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

    @Override
    public void onClick(View v) {
        // Stays empty for ids that are not listed, which includes both display lines. setFormula
        // then only sets lastInput to "" and pushes nothing, so a digit typed next after a result
        // is appended to it instead of starting a new formula.
        String inputValue = "";
        switch (v.getId()) {
            case R.id.ll_x_square_2:
                // Each token has to match the string tests in setFormula exactly; names such as
                // "sqr" or "root" end up only in the shown text, while the evaluated text receives
                // operators or numbers.
                inputValue = "sqr";
                break;
            case R.id.ll_x_root_2:
                inputValue = "root";
                break;
            case R.id.ll_x_square_y:
                inputValue = "^";
                break;
            case R.id.ll_x_root_y:
                inputValue = "yroot";
                break;
            case R.id.tv_divided_12:
                inputValue = "d12";
                break;
            case R.id.ll_ln:
                inputValue = "ln";
                break;
            case R.id.e_square_x:
                inputValue = "exp";
                break;
            case R.id.ll_log:
                inputValue = "log";
                break;
            case R.id.ll_reciprocal:
                inputValue = "reciproc";
                break;
            case R.id.tv_multiply_12:
                inputValue = "m12";
                break;
            case R.id.tv_positive_and_negative:
                inputValue = "pOrN";
                break;
            case R.id.tv_per_cent:
                inputValue = "percent";
                break;
            case R.id.tv_left_bracket:
                inputValue = "(";
                break;
            case R.id.tv_right_bracket:
                inputValue = ")";
                break;
            case R.id.tv_clear:
                inputValue = "clear";
                break;
            case R.id.ll_back:
                inputValue = "back";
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
            case R.id.tv_divided:
                inputValue = "/";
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
            case R.id.tv_multiply:
                inputValue = "*";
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
            case R.id.tv_reduce:
                inputValue = "-";
                break;
            case R.id.tv_0:
                inputValue = "0";
                break;
            case R.id.tv_point:
                inputValue = ".";
                break;
            case R.id.tv_equal:
                inputValue = "=";
                // equal() runs before setFormula("="), so the result is already in the buffers and
                // tvResult when the tail records "=" and pushes the value.
                equal();
                break;
            case R.id.tv_plus:
                inputValue = "+";
                break;
            case R.id.tv_show_small:
                inputValue = "";
                // The pop-up is dismissed before the listener is told; the empty token keeps
                // setFormula from pushing a value.
                dismiss();
                if (mOnShowSmallClick != null) {
                    mOnShowSmallClick.onSmallClick();
                }
                break;
        }

        // Runs for every click, the equals and switch keys included.
        setFormula(inputValue);

    }


    /**
     * Public entry point for one token. The if blocks below are independent and each matches a
     * single token; the shared tail at the end records lastInput and pushes the value. An early
     * return skips that tail.
     */
    public void setFormula(String inputValue) {

        if ("clear".equals(inputValue)) {
            clear();
        } else {
            if (!"".equals(inputValue) && "0123456789".contains(inputValue)) {

                // After a key that produced a result, a digit starts a new calculation; after an
                // operator, "(", "^" or "yroot" it extends the formula instead.
                if (lastInput.equals("=") || lastInput.equals("percent") || lastInput.equals("m12") ||
                        lastInput.equals("d12") || lastInput.equals("sqr") ||
                        lastInput.equals("root") || lastInput.equals("ln") ||
                        lastInput.equals("exp") || lastInput.equals("log") || lastInput.equals("reciproc") ||
                        lastInput.equals("pOrN")) {
                    clear();
                }
                // A digit may not follow ")" directly, so "(2+3)4" keeps only "(2+3)"; the key is
                // dropped and lastInput stays ")".
                if (!"".equals(formulaRealValue.toString())) {
                    String lastChar = formulaRealValue.toString().substring(formulaRealValue.length() - 1, formulaRealValue.length());
                    if (")".equals(lastChar)) {
                        return;
                    }
                }

                // The digit goes into all three buffers, which keeps the operand as the common
                // tail of both formula strings; back() and the unary keys rely on that.
                currentNumber.append(inputValue);
                formulaShowValue.append(inputValue);
                formulaRealValue.append(inputValue);
                tvFormula.setText(formulaShowValue);
                tvResult.setText(currentNumber);
            }

            // Negation is written into the evaluated text as a subtraction from 0, so 3 becomes
            // "(0-(3))"; each path that changes the formula evaluates at once.
            if ("pOrN".equals(inputValue)) { // 点击了正负号

                // After a previous sign press, formulaRealValue normally holds that result: 5.0
                // becomes "0-(5.0)" and evaluates to -5. The shown text only toggles its leading
                // "-".
                if (lastInput.equals("pOrN")) {
                    if (!"".equals(formulaRealValue.toString())) {
                        formulaRealValue.insert(0, "0-(");
                        formulaRealValue.append(")");

                        if (formulaShowValue.toString().startsWith("-")) {
                            formulaShowValue.delete(0, 1);
                        } else {
                            formulaShowValue.insert(0, "-");
                        }

                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());

                    // An empty group such as "()" makes the key do nothing, and lastInput is not
                    // updated.
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            formulaRealValue.insert(0, "0-");
                            formulaShowValue.insert(0, "-");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("(0-(");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append("))");
                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(-(");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append("))");

                        }

                    }
                    equal();

                } else if (!"".equals(currentNumber.toString())) {
                    // Rewrites the operand at the end of the formula: "12+3" becomes "12+(0-(3))"
                    // and evaluates at once to 9. When currentNumber's text is not found, the
                    // evaluated text is left as it is.
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(0-(" + currentNumber + "))");
                    }
                    // Right after digits, the shown operand is currentNumber itself. Otherwise
                    // currentNumber is a result, whose shown form is the DoubleFormat text at
                    // resutlScale places, so that text is searched for instead.
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(-" + currentNumber + ")");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(-" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + ")");
                        }

                    }

                    equal();
                }
            }

            // The four operators only extend the formula in setNormalFormula; they never evaluate.
            if (!"".equals(inputValue) && "+-*/".contains(inputValue)) { // 点击的是四则运算
                setNormalFormula(inputValue);
            }

            if ("back".equals(inputValue)) { // 回退
                back();
            }

            // A second point in the same operand is dropped; a point with no operand starts it as
            // "0.", so "." then "5" gives 0.5.
            if (".".equals(inputValue)) { // 点击了小数点
                // 小数点之前为空或者上一次点击的为运算符
                if (currentNumber.toString().contains(".")) {
                    return;
                }
                if ("".equals((currentNumber).toString())) {
                    currentNumber.append("0.");
                    formulaShowValue.append("0.");
                    formulaRealValue.append("0.");
                } else {
                    currentNumber.append(".");
                    formulaShowValue.append(".");
                    formulaRealValue.append(".");
                }
                tvFormula.setText(formulaShowValue);
                tvResult.setText(currentNumber);

            }

            // After "=" a bracket starts a new formula. It is refused after ")" and while an
            // operand is being typed, so "(" can only open the formula or follow an operator, "^"
            // or yroot; "2(" is dropped rather than read as a product.
            if ("(".equals(inputValue)) {// 正括号
                if (lastInput.equals("=")) {
                    clear();
                }
                if (!"".equals((formulaRealValue).toString())) {
                    String lastChar = formulaRealValue.toString().substring(formulaRealValue.length() - 1, formulaRealValue.length());
                    if (")".equals(lastChar)) {
                        return;
                    }
                }
                if (!"".equals((currentNumber).toString())) {
                    return;
                }
                formulaShowValue.append("(");
                formulaRealValue.append("(");
                tvFormula.setText((formulaShowValue));
                leftBracketNum++;

            }

            // Two closing brackets can't be entered in a row, and a ")" with no unmatched "(" is
            // dropped. Clearing the operand means the unary keys now act on the group through
            // their ")" branch.
            if (")".equals(inputValue)) {// 右括号
                if (lastInput.equals(")")) {
                    return;
                }
                if (rightBracketNum < leftBracketNum) {
                    formulaShowValue.append(")");
                    formulaRealValue.append(")");
                    rightBracketNum++;
                    currentNumber.delete(0, currentNumber.length());
                    currentNumber.append("");
                    tvFormula.setText((formulaShowValue));
                } else {
                    return;
                }
            }

            // Divides the target by 100 and evaluates at once. Pressed again, a result of 50.0
            // becomes "50.0/100", which is 0.5. After a group, "(2+3)" becomes "(2+3)/100", and
            // "1+(2+3)" becomes "1+((2+3)/100)".
            if ("percent".equals(inputValue)) {// 百分号
                if (lastInput.equals("percent")) {
                    if (!"".equals(formulaRealValue.toString())) {
                        formulaRealValue.append("/100");
                        formulaShowValue.insert(0, "(percent(");
                        formulaShowValue.append("))");

                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            formulaRealValue.append("/100");
                            formulaShowValue.insert(0, "(percent(");
                            formulaShowValue.append("))");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("((");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append(")/100)");
                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(percent((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");
                        }

                    }

                    equal();

                } else if (!"".equals(currentNumber.toString())) {
                    // On the operand, "200+50" becomes "200+(50/100)", which evaluates to 200.5.
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "/100)");
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(percent(" + currentNumber.toString() + "))");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(percent(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + "))");
                        }

                    }
                    equal();
                }
            }

            // Follows the same three paths as percent with "*12": a result 3.0 pressed again
            // becomes "3.0*12"; "1+(2+3)" becomes "1+((2+3)*12)", which is 61; the operand in
            // "1+5" becomes "(5*12)", giving 61.
            if ("m12".equals(inputValue)) {// 乘以12

                if (lastInput.equals("m12")) {
                    if (!"".equals(formulaRealValue.toString())) {
                        formulaRealValue.append("*12");
                        formulaShowValue.insert(0, "(m12(");
                        formulaShowValue.append("))");
                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            formulaRealValue.append("*12");
                            formulaShowValue.insert(0, "(m12(");
                            formulaShowValue.append("))");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("((");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append(")*12)");
                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(m12((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");
                        }

                    }
                    equal();
                } else if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "*12)");
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(m12(" + currentNumber + "))");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(m12(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + "))");
                        }

                    }
                    equal();
                }
            }


            // Follows the same paths with "/12": the operand in "2+24" becomes "(24/12)", so the
            // formula evaluates to 4, and "(6+6)" becomes "(6+6)/12", which is 1.
            if ("d12".equals(inputValue)) {// 除以12

                if (lastInput.equals("d12")) {
                    if (!"".equals(formulaRealValue.toString())) {
                        formulaRealValue.append("/12");
                        formulaShowValue.insert(0, "(d12(");
                        formulaShowValue.append("))");
                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            formulaRealValue.append("/12");
                            formulaShowValue.insert(0, "(d12(");
                            formulaShowValue.append("))");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("((");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append(")/12)");


                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(d12((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");

                        }

                    }


                    equal();
                } else if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(" + currentNumber + "/12)");
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(d12(" + currentNumber + "))");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(d12(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + "))");
                        }

                    }
                    equal();
                }
            }


            // Pressed again, or after a group with no front, the whole formula gets the prefix
            // "1/": "(2+3)" becomes "1/(2+3)", which is 0.2. With a front the group is wrapped
            // instead: "1+(2+2)" becomes "1+(1/(2+2))", which is 1.25.
            if ("reciproc".equals(inputValue)) {// 倒数

                if (lastInput.equals("reciproc")) {

                    if (!"".equals(formulaRealValue.toString())) {
                        formulaRealValue.insert(0, "1/");
                        formulaShowValue.insert(0, "(reciproc(");
                        formulaShowValue.append("))");
                        equal();
                    }
                } else if (lastInput.equals(")")) {

                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            formulaRealValue.insert(0, "1/");
                            formulaShowValue.insert(0, "(reciproc(");
                            formulaShowValue.append("))");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append("(1/(");
                            formulaRealValue.append(breaktContent);
                            formulaRealValue.append("))");


                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(reciproc((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");

                        }

                    }


                    equal();

                } else if (!"".equals(currentNumber.toString())) {
                    // On the operand, "3+4" becomes "3+(1/4)", which evaluates to 3.25.
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        formulaRealValue.append("(1/" + currentNumber + ")");
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(reciproc(" + currentNumber + "))");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(reciproc(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + "))");
                        }

                    }
                    equal();
                }
            }


            // Here the square is computed in Java and its number is written into the evaluated
            // text; only the shown text keeps the sqr name. Pressed again, currentNumber holds the
            // previous result, because equal() copies it there, and the whole formula is replaced
            // by its square.
            if ("sqr".equals(inputValue)) {// 平方

                if (lastInput.equals("sqr")) {

                    if (!"".equals(formulaRealValue.toString())) {

                        String powStr = String.valueOf(Math.pow(Double.valueOf(currentNumber.toString()), 2));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(powStr);
                        formulaShowValue.insert(0, "(sqr(");
                        formulaShowValue.append("))");

                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            // With no front, "(2+3)" is worked out by calcResult as 5.0, and the
                            // formula becomes "25.0" while the shown text becomes "(sqr(2+3))".
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.pow(temp, 2));
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(powStr);
                            formulaShowValue.insert(0, "(sqr");
                            formulaShowValue.append(")");
                        } else {
                            // The group's value comes from breaktContent, which was taken before
                            // the buffer was emptied. "1+(2+3)" becomes "1+25.0", with no brackets
                            // around the number.
                            formulaRealValue.delete(0, formulaRealValue.length());
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.pow(temp, 2));
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append(powStr);

                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(sqr((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");

                        }

                    }

                    equal();
                } else if (!"".equals(currentNumber.toString())) {
                    // On the operand, "2+3" becomes "2+9.0", which evaluates to 11.
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        String powStr = String.valueOf(Math.pow(Double.valueOf(currentNumber.toString()), 2));
                        formulaRealValue.append(powStr);
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(sqr(" + currentNumber + "))");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(sqr(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + "))");
                        }
                    }
                    equal();
                }
            }
            // Takes the same paths as sqr using Math.sqrt: "(7+9)" becomes "4.0", and "2+16"
            // becomes "2+4.0". Math.sqrt of a negative number gives NaN, and its text "NaN" then
            // goes into the formula.
            if ("root".equals(inputValue)) {// 二次根号

                if (lastInput.equals("root")) {

                    if (!"".equals(formulaRealValue.toString())) {

                        String sqrtStr = String.valueOf(Math.sqrt(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(sqrtStr);
                        formulaShowValue.insert(0, "(root(");
                        formulaShowValue.append("))");

                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.sqrt(temp));
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(powStr);
                            formulaShowValue.insert(0, "(root");
                            formulaShowValue.append(")");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.sqrt(temp));
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append(powStr);


                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(root((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");


                        }

                    }

                    equal();

                } else if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        String sqrtStr = String.valueOf(Math.sqrt(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(sqrtStr);
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(root(" + currentNumber + "))");
                        }
                    } else {
                        // The literal 6 has the same value as resutlScale, so the formatted result
                        // is found as in the other unary keys.
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), 6));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(root(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), 6) + "))");
                        }

                    }
                    equal();
                }

            }


            // Takes the same paths with Math.log, the natural logarithm: the operand in "5+1"
            // becomes "0.0", so the formula gives 5. Math.log gives -Infinity for 0 and NaN for a
            // negative number, and that text goes into the formula.
            if ("ln".equals(inputValue)) {// e为底的对数

                if (lastInput.equals("ln")) {

                    if (!"".equals(formulaRealValue.toString())) {

                        String lnStr = String.valueOf(Math.log(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(lnStr);
                        formulaShowValue.insert(0, "(ln(");
                        formulaShowValue.append("))");

                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.log(temp));
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(powStr);
                            formulaShowValue.insert(0, "(ln");
                            formulaShowValue.append(")");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.log(temp));
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append(powStr);


                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(ln((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");


                        }

                    }


                    equal();
                } else if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        String lnStr = String.valueOf(Math.log(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(lnStr);
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(ln(" + currentNumber + "))");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(ln(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + "))");
                        }

                    }
                    equal();
                }


            }


            // Computes e to the power x with Math.pow(Math.E, x), in Java as for sqr.
            if ("exp".equals(inputValue)) {// e的x次方

                // This branch runs when the previous key was ln; currentNumber then holds the ln
                // result, and the formula is replaced by e raised to it, so ln of 1 gives 0.0 and
                // this key then gives 1.0. Pressing exp twice goes to the operand branch, where
                // currentNumber also holds the previous result.
                if (lastInput.equals("ln")) {

                    if (!"".equals(formulaRealValue.toString())) {

                        String epowStr = String.valueOf(Math.pow(Math.E, Double.valueOf(currentNumber.toString())));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(epowStr);
                        formulaShowValue.insert(0, "(exp(");
                        formulaShowValue.append("))");

                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.pow(Math.E, temp));
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(powStr);
                            formulaShowValue.insert(0, "(exp");
                            formulaShowValue.append(")");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.pow(Math.E, temp));
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append(powStr);


                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(exp((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");


                        }

                    }


                    equal();

                } else if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {

                        formulaRealValue.delete(index, formulaRealValue.length());
                        String epowStr = String.valueOf(Math.pow(Math.E, Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(epowStr);
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(exp(" + currentNumber + "))");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(exp(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + "))");
                        }

                    }
                    equal();
                }
            }


            // Takes the same paths with Math.log10: the operand in "1+100" becomes "2.0", so the
            // formula evaluates to 3.
            if ("log".equals(inputValue)) {// 以10为底的对数

                if (lastInput.equals("log")) {

                    if (!"".equals(formulaRealValue.toString())) {

                        String logStr = String.valueOf(Math.log10(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.delete(0, formulaRealValue.length());
                        formulaRealValue.append(logStr);
                        formulaShowValue.insert(0, "(log(");
                        formulaShowValue.append("))");

                        equal();
                    }
                } else if (lastInput.equals(")")) {
                    String breaktContent = getBreaktContent(formulaRealValue.toString());
                    String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                    if ("".equals(breaktContent) || breaktContent == null) {
                        return;
                    } else {
                        if (frontBreakContent.equals("")) {
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.log10(temp));
                            formulaRealValue.delete(0, formulaRealValue.length());
                            formulaRealValue.append(powStr);
                            formulaShowValue.insert(0, "(log");
                            formulaShowValue.append(")");
                        } else {
                            formulaRealValue.delete(0, formulaRealValue.length());
                            double temp = calcResult(breaktContent);
                            String powStr = String.valueOf(Math.log10(temp));
                            formulaRealValue.append(frontBreakContent);
                            formulaRealValue.append(powStr);


                            String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                            String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                            formulaShowValue.delete(0, formulaShowValue.length());
                            formulaShowValue.append(showFrontBreakContent);
                            formulaShowValue.append("(log((");
                            formulaShowValue.append(showBreaktContent);
                            formulaShowValue.append(")))");


                        }

                    }


                    equal();

                } else if (!"".equals(currentNumber.toString())) {
                    int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                    if (index >= 0) {
                        formulaRealValue.delete(index, formulaRealValue.length());
                        String logStr = String.valueOf(Math.log10(Double.valueOf(currentNumber.toString())));
                        formulaRealValue.append(logStr);
                    }
                    if ("0123456789".contains(lastInput) && !"".equals(lastInput)) {
                        int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(log(" + currentNumber + "))");
                        }
                    } else {
                        int indexs = formulaShowValue.toString().lastIndexOf(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale));
                        if (indexs >= 0) {
                            formulaShowValue.delete(indexs, formulaShowValue.length());
                            formulaShowValue.append("(log(" + DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), resutlScale) + "))");
                        }

                    }
                    equal();
                }


            }


            // "^" pressed twice in a row is dropped, and the key never evaluates; the exponent is
            // typed next.
            if ("^".equals(inputValue)) {
                if ("^".equals(lastInput)) {
                    return;
                } else {


                    // A leading minus, as in "-8" typed after a first "-", or in a result of -5.0,
                    // is wrapped as "(0-8)" or "(0-5.0)", so the base is the whole bracketed
                    // value.
                    if (formulaRealValue.toString().startsWith("-")) {
                        formulaRealValue.insert(0, "(0");
                        formulaRealValue.append(")");
                    }
                    // After ")" the last group becomes the base. Example: "1+(2+3)" becomes
                    // "1+(2+3)^". This branch saves lastInput itself and returns, so nothing is
                    // pushed.
                    if (lastInput.equals(")")) {

                        String breaktContent = getBreaktContent(formulaRealValue.toString());
                        String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                        if ("".equals(breaktContent) || breaktContent == null) {
                            return;
                        } else {
                            if (frontBreakContent.equals("")) {
                                formulaRealValue.append(inputValue);
                                formulaShowValue.append(inputValue);
                            } else {
                                // Rebuilding from front and group gives the same evaluated text
                                // that appending "^" would; the shown text is rebuilt from its own
                                // last group in the same way.
                                formulaRealValue.delete(0, formulaRealValue.length());

                                formulaRealValue.append(frontBreakContent);
                                formulaRealValue.append("(");
                                formulaRealValue.append(breaktContent);
                                formulaRealValue.append(")^");


                                String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                                String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                                formulaShowValue.delete(0, formulaShowValue.length());

                                formulaShowValue.append(showFrontBreakContent);
                                formulaShowValue.append("(");
                                formulaShowValue.append(showBreaktContent);
                                formulaShowValue.append(")^");

                            }

                        }
                        tvFormula.setText((formulaShowValue));
                        lastOperational = inputValue;
                        lastInput = inputValue;
                        return;
                    } else {
                        // With an empty formula nothing is appended, but lastOperational and
                        // lastInput still become "^". Otherwise the operand is cleared so the
                        // exponent is typed as a new number, e.g. "2^10".
                        if (!"".equals(formulaRealValue.toString())) {
                            formulaRealValue.append(inputValue);
                            formulaShowValue.append(inputValue);
                            currentNumber.delete(0, currentNumber.length());// 清空currentNumber的值
                            currentNumber.append("");
                            tvResult.setText("0");
                        }
                    }


                    tvFormula.setText((formulaShowValue));
                    lastOperational = inputValue;

                }
            }

            // Writes "x yroot n" as x^(1/n and leaves "(1/" open. setNormalFormula closes it once
            // the degree's brackets balance; otherwise equal() does, because lastOperational stays
            // "yroot". For example "27 yroot 3 =" becomes "27^(1/3)" and gives 3.
            if ("yroot".equals(inputValue)) {
                if ("yroot".equals(lastInput)) {
                    return;
                } else {
                    if (lastInput.equals(")")) {
                        String breaktContent = getBreaktContent(formulaRealValue.toString());
                        String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                        if ("".equals(breaktContent) || breaktContent == null) {
                            return;
                        } else {
                            // With no front the group is the whole formula: "(4+4)" becomes
                            // "(4+4)^(1/", and the shown text only gains "yroot".
                            if (frontBreakContent.equals("")) {
                                formulaRealValue.append("^(1/");
                                formulaShowValue.append("yroot");
                            } else {
                                // With a front the group is rebracketed as the base: "1+(4+4)"
                                // becomes "1+(4+4)^(1/", and the shown text becomes
                                // "1+(yroot((4+4)))".
                                formulaRealValue.delete(0, formulaRealValue.length());

                                formulaRealValue.append(frontBreakContent);
                                formulaRealValue.append("(");
                                formulaRealValue.append(breaktContent);
                                formulaRealValue.append(")^(1/");


                                String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                                String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                                formulaShowValue.delete(0, formulaShowValue.length());

                                formulaShowValue.append(showFrontBreakContent);
                                formulaShowValue.append("(yroot((");
                                formulaShowValue.append(showBreaktContent);
                                formulaShowValue.append(")))");

                            }

                        }
                        // As with "^", this path records lastInput itself and returns, so no value
                        // is pushed until the next key.
                        tvFormula.setText((formulaShowValue));
                        lastOperational = inputValue;
                        lastInput = inputValue;
                        return;
                    } else {
                        if (!"".equals(formulaRealValue.toString())) {
                            formulaRealValue.append("^(1/");
                            formulaShowValue.append("yroot");
                            currentNumber.delete(0, currentNumber.length());// 清空currentNumber的值
                            currentNumber.append("");
                            tvResult.setText("0");

                        }
                    }


                    tvFormula.setText((formulaShowValue));
                    lastOperational = inputValue;

                }
            }


            // The push below reads tvResult, which holds the operand being typed, "0" after an
            // operator, or the formatted result; it is never the value of an unevaluated formula.
            lastInput = inputValue;  //保存本次输入
            if (!"".equals(inputValue)) {
                // In percent mode tvResult is multiplied by 100 through MathExtendUtils.multiply
                // and pushed at scale places with "%": a tvResult of "0.125" is pushed as 12.5
                // formatted, plus "%".
                if (isPercent) {
                    if ("".equals(formulaRealValue.toString())) {
                        if (mTv != null) {
                            mTv.setText(DecimalFormatUtils.DoubleFormat(0.0, scale) + "%");
                        }
                        if (mOnValueChange != null) {
                            mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.0, scale) + "%");
                        }
                    } else {
                        String textContent = tvResult.getText().toString();


                        double textVulue = MathExtendUtils.multiply(Double.valueOf(tvResult.getText().toString()), 100.0);

                        if (mTv != null) {
                            mTv.setText(DecimalFormatUtils.DoubleFormat(textVulue, scale) + "%");
                        }
                        if (mOnValueChange != null) {
                            mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(textVulue, scale) + "%");
                        }
                    }

                } else {
                    // Outside percent mode, mTv gets the value formatted at scale places, while
                    // the listener gets tvResult's text unformatted.
                    if ("".equals(formulaRealValue.toString())) {
                        if (mTv != null) {
                            mTv.setText(DecimalFormatUtils.DoubleFormat(0.0, scale));
                        }
                        if (mOnValueChange != null) {
                            mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.0, scale));
                        }
                    } else {
                        if (mTv != null) {
                            mTv.setText(DecimalFormatUtils.DoubleFormat(Double.valueOf(tvResult.getText().toString()), scale));
                        }
                        if (mOnValueChange != null) {
                            mOnValueChange.onSetValue(tvResult.getText().toString());
                        }
                    }
                }
            }


        }
    }


    /**
     * Empties the three buffers, resets the bracket counters and lastInput and pushes zero, with
     * "%" in percent mode. lastOperational keeps its value. "0.00" is the formula placeholder.
     */
    public void clear() {
        lastInput = "";
        leftBracketNum = 0;
        rightBracketNum = 0;
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append("");
        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");

        // When clear() runs because a digit followed a result, the zero pushed here is replaced by
        // the digit that setFormula's tail pushes afterwards.
        if (isPercent) {
            if (mTv != null) {
                mTv.setText(DecimalFormatUtils.DoubleFormat(0.0, scale) + "%");
            }
            if (mOnValueChange != null) {
                mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.0, scale) + "%");
            }
        } else {
            if (mTv != null) {
                mTv.setText(DecimalFormatUtils.DoubleFormat(0.0, scale));
            }

            if (mOnValueChange != null) {
                mOnValueChange.onSetValue(DecimalFormatUtils.DoubleFormat(0.0, scale));
            }
        }
        tvResult.setText("0");
        tvFormula.setText("0.00");

    }


    /**
     * Evaluates formulaRealValue and makes the result the new starting point: it becomes the whole
     * evaluated text and currentNumber, and its 6-place form becomes the shown text, so the next
     * keys extend or rewrite it.
     */
    private void equal() {
        // Closes yroot's "(1/" before the bracket loop runs; the loop adds the rest, so
        // "27^(1/(1+2" with one open "(" becomes "27^(1/(1+2))".
        if (lastOperational.equals("yroot")) {
            formulaRealValue.append(")");
        }
        // Brackets still open are closed, so "2*(3+4" is worked out as "2*(3+4)".
        for (int i = rightBracketNum; i < leftBracketNum; i++) {
            formulaRealValue.append(")");
            formulaShowValue.append(")");
        }
        // calcResult returns 0 when evaluation fails, after showing a toast, so a failing formula
        // turns into "0.0".
        String result = String.valueOf(calcResult());
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        currentNumber.delete(0, currentNumber.length());
        formulaRealValue.append(result);
        currentNumber.append(result);
        leftBracketNum = 0;
        rightBracketNum = 0;
        // tvFormula is set to the expression just evaluated, brackets included, before the shown
        // buffer is replaced by the result.
        tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(result), 6));
        tvFormula.setText((formulaShowValue));

        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append(DecimalFormatUtils.DoubleFormat(Double.parseDouble(result), 6));
        // Reset so that a yroot already closed above is not closed a second time by the next
        // equal().
        lastOperational = "";

    }


    /**
     * Removes one character from currentNumber and one from the end of each formula string, which
     * assumes the operand is their common tail. When the operand has one digit left (alone or after
     * a minus sign), the whole formula is emptied: "12+3" becomes empty. With no operand (after an
     * operator or ")") nothing changes.
     */
    public void back() {
        // The second test sends a signed single digit such as "-5" to the emptying branch, because
        // the text before its last character is "-"; "12" just loses its "2".
        if (currentNumber.length() > 1 && !"-".equals(currentNumber.substring(0, currentNumber.length() - 1))) {  //当前数字长度大于一位
            currentNumber.delete((currentNumber.length() - 1), currentNumber.length());
            formulaRealValue.delete(formulaRealValue.length() - 1, formulaRealValue.length());
            formulaShowValue.delete(formulaShowValue.length() - 1, formulaShowValue.length());
            tvResult.setText(currentNumber);
            tvFormula.setText((formulaShowValue));
        } else if (currentNumber.length() >= 1) {
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");

            formulaRealValue.delete(0, formulaRealValue.length());
            formulaShowValue.delete(0, formulaShowValue.length());
            tvResult.setText("0");// 将tvResult置0
            tvFormula.setText("0.00");
        }
    }


    /**
     * Parses formulaRealValue with the org.boris.expr parser, evaluates the node in a new
     * SimpleEvaluationContext when it is evaluatable, and reads the number back from the node's
     * text. Any failure yields 0: an IOException is only printed, while other exceptions,
     * including result text that Double.parseDouble rejects, also show a toast.
     */
    private double calcResult() {
        double result = 0;
        try {
            Expr ex;
            ex = ExprParser.parse(formulaRealValue.toString());
            Exprs.toUpperCase(ex);
            if (ex instanceof ExprEvaluatable) {
                ex = ((ExprEvaluatable) ex).evaluate(new SimpleEvaluationContext());
            }
            result = Double.parseDouble(ex.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            ToastUtils.showShort(mContext, " 计算表达式出错");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Does the same as calcResult() for a given text; the unary keys use it to get the value of
     * the last bracket group, so "2+3" gives 5.0.
     */
    private double calcResult(String expression) {
        double result = 0;
        try {
            Expr ex = null;
            ex = ExprParser.parse(expression);
            Exprs.toUpperCase(ex);
            if (ex instanceof ExprEvaluatable) {
                ex = ((ExprEvaluatable) ex).evaluate(new SimpleEvaluationContext());
            }
            result = Double.parseDouble(ex.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            ToastUtils.showShort(mContext, " 计算表达式出错");
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Rebinds the push target and reloads the starting value from tv through initData, after
     * emptying the buffers because initData appends. The bracket counters, lastInput and
     * lastOperational keep their values, and a contentStr set earlier still takes priority over
     * tv's text.
     */
    public void setTextView(TextView tv, boolean isPercent) {
        mTv = tv;
        this.isPercent = isPercent;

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
     * Reloads from text with a new scale; mTv stays as it was, so a TextView bound earlier keeps
     * receiving pushes.
     */
    public void setTextView(String tvContent, boolean isPercent, int scale) {
        this.isPercent = isPercent;
        contentStr = tvContent;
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
     * Seeds the three buffers with contentStr when it is set, otherwise with mTv's text. It
     * appends rather than replaces, so callers empty the buffers first, and a zero leaves them
     * empty with the placeholders shown. Text that is not a number makes Double.valueOf throw a
     * NumberFormatException, which is not caught here.
     */
    private void initData() {
        String text = "";
        if (mTv != null) {
            text = mTv.getText().toString();
        }
        if (contentStr != null) {
            text = contentStr;
        }

        if (!"".equals(text)) {
            if (isPercent) {
                // For example, "12.50%" is loaded as the fraction 0.1250, which is pushed back as 12.50%.
                if (Double.valueOf(text.substring(0, text.length() - 1)) == 0) { // 值为零
                    formulaShowValue.append("");
                    formulaRealValue.append("");
                    currentNumber.append("");
                    tvFormula.setText("0.00");
                    tvResult.setText("0");
                } else {
                    // movePointLeft on a BigDecimal shifts the decimal digits exactly, with no
                    // round trip through double, and toPlainString avoids exponent notation.
                    currentNumber.append(new BigDecimal(text.substring(0, text.length() - 1)).movePointLeft(2).toPlainString());
                    formulaShowValue.append(currentNumber);
                    formulaRealValue.append(currentNumber);
                    tvFormula.setText((formulaShowValue));
                    tvResult.setText(currentNumber);
                }
            } else {
                // A non-zero plain value is used exactly as typed, so "8.50" stays "8.50" in all
                // three buffers and on both display lines.
                if (Double.valueOf(text) == 0.00) {
                    formulaShowValue.append("");
                    formulaRealValue.append("");
                    currentNumber.append("");
                    tvFormula.setText("0.00");
                    tvResult.setText("0");
                } else {
                    currentNumber.append(text);
                    formulaShowValue.append(currentNumber);
                    formulaRealValue.append(currentNumber);
                    tvFormula.setText((formulaShowValue));
                    tvResult.setText(currentNumber);
                }

            }
        }

    }

    /**
     * Appends +, -, * or / and clears the operand so the next digits start a new number; it does
     * not evaluate, and setFormula records lastInput afterwards.
     */
    public void setNormalFormula(String inputValue) {
        // On an empty formula the shown text gets a leading "0", but the evaluated text gets only
        // the operator, so "-" then 8 evaluates "-8" while "0-8" is shown.
        if ("".equals(formulaRealValue.toString())) {
            if ("".equals(currentNumber.toString())) {
                currentNumber.append("0");
                formulaShowValue.append("0");
            }
            formulaRealValue.append(inputValue);
            formulaShowValue.append(inputValue);
            currentNumber.delete(0, currentNumber.length());// 清空currentNumber的值
            currentNumber.append("");
            lastOperational = inputValue;
        } else {
            // With no operand, a formula that already ends in an operator keeps it: "1+" then "*"
            // is dropped rather than replacing the "+". After ")" the operand is empty too, but
            // the operator is accepted.
            if ("".equals(currentNumber.toString())) {
                String endStr = formulaRealValue.substring(formulaRealValue.length() - 1, formulaRealValue.length());
                if ("+-*/".contains(endStr)) {
                    return;
                }
            }
            // An operator closes the "(1/" of yroot once the degree's own brackets balance, so
            // "27 yroot 3 + 1" is 27^(1/3)+1, while the "+" in "27 yroot (1+2)" leaves it open.
            int yroot = "yroot".equals(lastOperational) ? formulaRealValue.lastIndexOf("^(1/") : -1;
            String degree = yroot < 0 ? "" : formulaRealValue.substring(yroot + 4);
            // The degree is the text after "^(1/", and its brackets are counted by stripping each
            // kind. For "3" both strips leave length 1, so the root closes; for "(1+2" they leave
            // 3 and 4, so it stays open.
            boolean rootOpen = yroot >= 0 && degree.replace("(", "").length() != degree.replace(")", "").length();
            if (yroot >= 0 && !rootOpen) {
                formulaRealValue.append(")");
            }
            formulaShowValue.append(inputValue);
            formulaRealValue.append(inputValue);
            currentNumber.delete(0, currentNumber.length());// 清空currentNumber的值
            currentNumber.append("");
            // While the root stays open lastOperational keeps "yroot", so a later operator or
            // equal() can still close it.
            if (!rootOpen) {
                lastOperational = inputValue;
            }
        }
        tvResult.setText("0");
        tvFormula.setText((formulaShowValue));

    }

    /**
     * Returns the text inside the last bracket group of a string that ends in ")". It walks back
     * from the end, counting ")" up and "(" down, and stops where the count returns to zero:
     * "1+(2+3)" stops at the "(" at index 2 and gives "2+3", and "()" gives "". A string not
     * ending in ")" stops at once, and substring then throws StringIndexOutOfBoundsException.
     */
    public String getBreaktContent(String content) {
        int num = 0;
        int index = 0;
        for (int i = content.length(); i > 0; i--) {
            String t = content.substring(i - 1, i);
            if (t.equals(")")) {
                num++;
            }
            if (t.equals("(")) {
                num--;
            }

            if (num == 0) {
                index = i;
                break;
            }
        }
        // If the count never returns to zero, index stays 0 and the result is the whole string
        // without its last character.
        String breaktContent = content.substring(index, content.length() - 1);

        return breaktContent;

    }

    /**
     * Returns the text before the last bracket group's "(": "1+(2+3)" gives "1+". The scan stops
     * before the first character, so a group that opens at index 0, as in "(2+3)", leaves index at
     * 0 and gives ""; callers treat "" as the group being the whole formula.
     */
    public String getBreaktFrontContent(String content) {
        int num = 0;
        int index = 0;
        for (int i = content.length(); i > 1; i--) {
            String t = content.substring(i - 1, i);

            if (t.equals(")")) {
                num++;
            }

            if (t.equals("(")) {
                num--;
            }

            if (num == 0) {
                index = i;
                break;
            }
        }
        if (index != 0) {
            // index is one past the matching "(", so cutting at index - 1 leaves that bracket out
            // of the front text.
            return content.substring(0, index - 1);
        } else {
            return "";
        }

    }


}

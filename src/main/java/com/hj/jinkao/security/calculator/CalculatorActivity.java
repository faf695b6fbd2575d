/*
 * Runs a keypad calculator screen. Each key press becomes a short token that setFormula
 * interprets, and setFormula keeps two formulas side by side: one shown to the user and one in the
 * form ExprParser evaluates. It also tracks the number being typed, the counts of open and closed
 * brackets, the previous token and the pending operator. Digits, '.', brackets and binary
 * operators build the formulas. The single-operand keys (sign, percent, ×12, ÷12, reciprocal,
 * square, root, ln, e^x, log) rewrite the last number or last bracket group and evaluate at once
 * through equal(), which writes the result back as the new formula so input goes on from it. The
 * 'is_float' preference names the floating calculator; when it names this one, Back moves the task
 * to the back after posting a bitmap event instead of finishing.
 */
package com.hj.jinkao.security.calculator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hj.jinkao.security.R;
import com.hj.jinkao.security.base.BaseActivity;
import com.hj.jinkao.security.calculator.EventMessage.CloseCalMain;
import com.hj.jinkao.security.calculator.utils.DecimalFormatUtils;
import com.hj.jinkao.security.calculator.utils.ScreenUtils;
import com.hj.jinkao.security.questions.bean.ScreenBitmapEvent;
import com.fenvera.commonlibrary.ActivityManager;
import com.fenvera.commonlibrary.utils.SharePreferencesUtil;
import com.fenvera.commonlibrary.utils.ToastUtils;

import java.io.IOException;

import org.boris.expr.Expr;
import org.boris.expr.ExprEvaluatable;
import org.boris.expr.parser.ExprParser;
import org.boris.expr.util.Exprs;
import org.boris.expr.util.SimpleEvaluationContext;
import org.greenrobot.eventbus.EventBus;

/**
 * All calculator state lives in StringBuffer and primitive fields that are changed in place. Any
 * path that edits formulaRealValue has to keep formulaShowValue, currentNumber, the bracket counts
 * and lastInput consistent with it, because the next key reads them together.
 */
public class CalculatorActivity extends BaseActivity {


    /**
     * ButterKnife fills these fields from activity_calculator when the activity is bound. The
     * mybar_* views form the title bar, tvFormula mostly shows formulaShowValue, and tvResult
     * shows the number being typed or the formatted result.
     */
    @BindView(R.id.mybar_iv_back)
    ImageView mybarIvBack;
    @BindView(R.id.mybar_tv_title)
    TextView mybarTvTitle;
    @BindView(R.id.mybar_tv_menu)
    TextView mybarTvMenu;
    @BindView(R.id.tv_formula)
    TextView tvFormula;
    @BindView(R.id.tv_result)
    TextView tvResult;
    /**
     * These two keys change scale, the number of decimal places used when a result is shown. They
     * do not touch the formulas.
     */
    @BindView(R.id.iv_point_plus)
    TextView ivPointPlus;
    @BindView(R.id.iv_point_reduce)
    TextView ivPointReduce;

    @BindView(R.id.ll_x_square_2)
    LinearLayout llXSquare2;
    @BindView(R.id.ll_x_root_2)
    LinearLayout llXRoot2;
    @BindView(R.id.ll_x_square_y)
    LinearLayout llXSquareY;
    @BindView(R.id.ll_x_root_y)
    LinearLayout llXRootY;
    @BindView(R.id.tv_divided_12)
    TextView tvDivided12;
    @BindView(R.id.tv_per_cent)
    TextView tvPerCent;
    @BindView(R.id.ll_ln)
    LinearLayout llLn;
    @BindView(R.id.e_square_x)
    LinearLayout eSquareX;
    @BindView(R.id.ll_log)
    LinearLayout llLog;
    @BindView(R.id.ll_reciprocal)
    LinearLayout llReciprocal;
    @BindView(R.id.tv_multiply_12)
    TextView tvMultiply12;
    @BindView(R.id.tv_left_bracket)
    TextView tvLeftBracket;
    @BindView(R.id.tv_right_bracket)
    TextView tvRightBracket;
    @BindView(R.id.tv_positive_and_negative)
    TextView tvPositiveAndNegative;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_divided)
    TextView tvDivided;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_multiply)
    TextView tvMultiply;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;


    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_equal)
    TextView tvEqual;
    @BindView(R.id.tv_plus)
    TextView tvPlus;

    /**
     * This is the guide overlay that initView shows until its first tap.
     */
    @BindView(R.id.iv_ydt)
    ImageView ivYdt;
    //公式实际显示
    private StringBuffer formulaShowValue=new StringBuffer("");
    /**
     * This is the text handed to ExprParser. It follows formulaShowValue but in parser form: the
     * shown '(percent(5))' is '(5/100)' here, and square, root, ln, e^x and log are stored as
     * numbers already computed in Java, such as '9.0'. After equal() it holds only the result
     * text.
     */
    private StringBuffer formulaRealValue=new StringBuffer("");
    //公式缓存
    private StringBuffer formulaTempValue=new StringBuffer("");
    //当前输入的数字
    private StringBuffer currentNumber=new StringBuffer("");
    //正负号操作是否在第一次点击 与  还原正负
    private boolean isPorN = true;
    //右括号个数
    private int rightBracketNum;
    //左括号个数
    private int leftBracketNum;
    //上一次输入
    private String lastInput = "";
    //上一次运算符
    private String lastOperational = "";
    // 当前精度
    private int scale = 2;
    // 计算结果
    private String resultValue = "";
    /**
     * 当前悬浮的计算器名称，为空表示未悬浮
     */
    private String isFolat;

    /**
     * This fixed name is written into the 'is_float' preference to mark this calculator as the
     * floating one. initBar, onResume, onKeyDown and the title-bar handlers compare the stored
     * value with it.
     */
    public static String getCalcName() {
        return "CalculatorActivity";
    }

    /**
     * Starts the screen with no extras, so it opens with empty formulas and scale 2.
     */
    public static void start(Context act) {
        Intent intent = new Intent(act, CalculatorActivity.class);
        act.startActivity(intent);
    }



    /**
     * Only sets the layout here; the title bar and guide overlay are set up in initView and
     * initBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calculator);

    }

    @Override
    protected void findView() {


    }

    /**
     * Sets up the title bar, then shows the ivYdt overlay only while 'is_show_jsq_ydt' reads
     * false. A tap hides it and stores true, so later starts take the else branch and keep it
     * hidden.
     */
    @Override
    protected void initView() {
        initBar();

        boolean isShowYDT = (boolean) SharePreferencesUtil.getData(this, "is_show_jsq_ydt", false);
        if (!isShowYDT){
            ivYdt.setVisibility(View.VISIBLE);
            ivYdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ivYdt.setVisibility(View.GONE);
                    SharePreferencesUtil.saveData(CalculatorActivity.this,"is_show_jsq_ydt",true);
                }
            });
        }else {
            ivYdt.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the menu label from the stored 'is_float' value. It shows '取消悬浮' only when that value
     * equals getCalcName(), and '悬浮' when the value is empty or names another calculator.
     */
    private void initBar() {
        mybarIvBack.setVisibility(View.VISIBLE);
        mybarTvTitle.setText("普通计算器");

        // An empty string, also the default, means no calculator is floating. isFolat keeps this
        // value for the Back and menu handlers.
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        mybarTvMenu.setVisibility(View.VISIBLE);
        mybarTvMenu.setTextColor(getResources().getColor(R.color.btn_normal));
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }

        }

    }

    /**
     * Repeats initBar's label choice on each resume. This way isFolat and the label follow the
     * stored value even if it changed while this screen was not in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isFolat = (String) SharePreferencesUtil.getData(this, "is_float", "");
        if ("".equals(isFolat)) {
            mybarTvMenu.setText("悬浮");
        } else {
            if (getCalcName().equals(isFolat)) {
                mybarTvMenu.setText("取消悬浮");
            } else {
                mybarTvMenu.setText("悬浮");
            }

        }

    }

    @Override
    protected void initListener() {
    }


    //拦截返回键（物理键）
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first Back event acts. Held-key repeats (repeatCount > 0) are still consumed by
        // the return below but do nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Covers the same three cases as initBar: nothing floating, this calculator floating,
            // or another one floating. Only when this one floats is the screen kept alive rather
            // than finished.
            if ("".equals(isFolat)) {
                finish();
                ActivityManager.getInstance().killActivity(CalculatorActivity.this);
            } else {
                if (getCalcName().equals(isFolat)) {
                    // When this calculator floats, CalculatorMainActivity is closed through
                    // ActivityManager. The bitmap from ScreenUtils.getBitmap(this) is then posted
                    // as a ScreenBitmapEvent before the task moves to the back.
                    ActivityManager.getInstance().killActivity(CalculatorMainActivity.class);

                    Bitmap sc = ScreenUtils.getBitmap(this);

                    // If getBitmap gives null, no event is posted, but the task still moves to the
                    // back.
                    if (null != sc) {
                        EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                    }
                    moveTaskToBack(true);  //调整至后台显示
                    // Passing 0, 0 removes the transition animation for this move to the back.
                    overridePendingTransition(0, 0);
                } else {
                    finish();
                    ActivityManager.getInstance().killActivity(CalculatorActivity.this);
                }

            }
        }
        // Back is always consumed here; other keys go on to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    /**
     * One handler serves every key, mapping each view id to a token that setFormula interprets.
     * The title-bar back, menu and scale keys set no token, so inputValue stays empty and
     * setFormula("") matches no branch. Its only effect is to reset lastInput to empty, which
     * cancels any repeat-press handling.
     */
    @OnClick({R.id.ll_x_square_2, R.id.ll_x_root_2, R.id.ll_x_square_y, R.id.ll_x_root_y, R.id.tv_divided_12,
            R.id.ll_ln, R.id.e_square_x, R.id.ll_log, R.id.ll_reciprocal, R.id.tv_multiply_12, R.id.tv_positive_and_negative,

            R.id.tv_per_cent, R.id.tv_left_bracket, R.id.tv_right_bracket, R.id.tv_clear, R.id.ll_back, R.id.tv_7,
            R.id.tv_8, R.id.tv_9, R.id.tv_divided, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_multiply, R.id.tv_1,
            R.id.tv_2, R.id.tv_3, R.id.tv_reduce, R.id.tv_0, R.id.tv_point, R.id.tv_equal, R.id.tv_plus,

            R.id.mybar_iv_back, R.id.mybar_tv_menu, R.id.iv_point_plus, R.id.iv_point_reduce

            , R.id.btn_replay

    })
    public void onClick(View view) {
        // Stays empty for keys that act directly in this method instead of through setFormula.
        String inputValue = "";
        switch (view.getId()) {
            case R.id.ll_x_square_2: //平方：  ll_x_square_2
                // Tokens are names rather than display text: 'sqr', 'root', 'yroot', 'd12', 'm12',
                // 'reciproc', 'pOrN' and 'percent' are the exact strings setFormula compares
                // against. A renamed token must change in both places.
                inputValue = "sqr";
                break;
            case R.id.ll_x_root_2://平方根：ll_x_root_2
                inputValue = "root";
                break;
            case R.id.ll_x_square_y: //x的y次幂：ll_x_square_y
                inputValue = "^";
                break;
            case R.id.ll_x_root_y://x的y次方根：ll_x_root_y
                inputValue = "yroot";
                break;

            case R.id.tv_divided_12://÷12 :tv_divided_12
                inputValue = "d12";
                break;
            case R.id.ll_ln:// ln: ll_ln
                inputValue = "ln";
                break;
            case R.id.e_square_x:// e的x次方：e_square_x
                inputValue = "exp";
                break;
            case R.id.ll_log://log： ll_log
                inputValue = "log";
                break;
            case R.id.ll_reciprocal://倒数：ll_reciprocal
                inputValue = "reciproc";
                break;

            case R.id.tv_multiply_12://*12：tv_multiply_12
                inputValue = "m12";
                break;
            case R.id.tv_positive_and_negative: // 正负：tv_positive_and_negative
                inputValue = "pOrN";
                break;
            case R.id.tv_per_cent://百分号：tv_per_cent
                inputValue = "percent";
                break;
            case R.id.tv_left_bracket: //（：tv_left_bracket
                inputValue = "(";
                break;
            case R.id.tv_right_bracket: //）：tv_right_bracket
                inputValue = ")";
                break;
            case R.id.tv_clear: //清空：tv_clear
                inputValue = "clear";
                break;
            case R.id.ll_back: //回退：ll_back
                inputValue = "back";
                break;
            case R.id.tv_7:  //7：tv_7
                inputValue = "7";
                break;
            case R.id.tv_8: //8：tv_8
                inputValue = "8";
                break;
            case R.id.tv_9://9 ：tv_9
                inputValue = "9";
                break;
            case R.id.tv_divided://÷：tv_divided
                inputValue = "/";
                break;
            case R.id.tv_4://4：tv_4
                inputValue = "4";
                break;
            case R.id.tv_5://5：tv_5
                inputValue = "5";
                break;
            case R.id.tv_6://6：tv_6
                inputValue = "6";
                break;
            case R.id.tv_multiply://×：tv_multiply
                inputValue = "*";
                break;
            case R.id.tv_1://1：tv_1
                inputValue = "1";
                break;
            case R.id.tv_2://2：tv_2
                inputValue = "2";
                break;
            case R.id.tv_3://3：tv_3
                inputValue = "3";
                break;
            case R.id.tv_reduce://-：tv_reduce
                inputValue = "-";
                break;

            case R.id.tv_0://0：tv_0
                inputValue = "0";
                break;
            case R.id.tv_point: //.：tv_point
                inputValue = ".";
                break;
            case R.id.tv_equal://=：tv_equal
                // equal() runs first. setFormula('=') then matches no branch and only records '='
                // as lastInput, so the next digit or '(' starts a new formula.
                inputValue = "=";
                equal();
                break;
            case R.id.tv_plus://+：tv_plus
                inputValue = "+";
                break;
            case R.id.mybar_iv_back: //返回键

                // Follows the same three cases as onKeyDown. The floating path here posts a
                // CloseCalMain event instead of closing CalculatorMainActivity through
                // ActivityManager directly.
                if ("".equals(isFolat)) {
                    finish();
                    ActivityManager.getInstance().killActivity(CalculatorActivity.this);
                } else {
                    if (getCalcName().equals(isFolat)) {

                        EventBus.getDefault().post(new CloseCalMain());
                        Bitmap sc = ScreenUtils.getBitmap(this);
                        if (null != sc) {
                            EventBus.getDefault().post(new ScreenBitmapEvent(sc));
                        }
                        moveTaskToBack(true);  //调整至后台显示
                        overridePendingTransition(0, 0);

                    } else {
                        finish();
                        ActivityManager.getInstance().killActivity(CalculatorActivity.this);
                    }
                }

                break;
            case R.id.mybar_tv_menu: //菜单
                // Toggles floating. If nothing floats or another calculator floats, this one takes
                // the 'is_float' slot and replaces any other name; only when it already holds the
                // slot is the slot emptied. isFolat is updated together with the preference so
                // Back handling sees the change at once.
                if ("".equals(isFolat)) {
                    SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                    isFolat = getCalcName();
                    mybarTvMenu.setText("取消悬浮");

                } else {
                    if (getCalcName().equals(isFolat)) {

                        SharePreferencesUtil.saveData(this, "is_float", "");
                        isFolat = "";
                        mybarTvMenu.setText("悬浮");

                    } else {
                        SharePreferencesUtil.saveData(this, "is_float", getCalcName());
                        isFolat = getCalcName();
                        mybarTvMenu.setText("取消悬浮");
                    }

                }
                break;
            case R.id.iv_point_plus://保留小数位数增加:iv_point_plus
                // scale is kept within 0..8. Presses past either end only redisplay the value.
                if (scale < 8) {
                    scale++;
                }
                // Reformats currentNumber, or 0 when no number is being typed; after equal()
                // currentNumber holds the last result. For example, scale going from 2 to 3 with
                // currentNumber '3.0' shows DoubleFormat(3.0, 3).
                if ("".equals(currentNumber.toString())) {
                    tvResult.setText(DecimalFormatUtils.DoubleFormat(0d, scale));
                } else {
                    // Double.parseDouble accepts partial input such as '5.' or '0.', which the '.'
                    // key can leave in currentNumber.
                    tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), scale));
                }

                break;
            case R.id.iv_point_reduce://保留小数位数减少:iv_point_reduce
                if (scale > 0) {
                    scale--;
                }
                if ("".equals(currentNumber.toString())) {
                    tvResult.setText(DecimalFormatUtils.DoubleFormat(0d, scale));
                } else {
                    tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(currentNumber.toString()), scale));
                }
                break;
            case R.id.btn_replay : //btn_replay
                // Acts the same as the clear key.
                inputValue = "clear";
                break;
        }
        // Runs for every click, including the keys handled above. lastInput therefore takes this
        // click's token unless setFormula returns early.
        setFormula(inputValue);

    }

    /**
     * 计算运算结果
     *
     * @return
     */
    private double calcResult() {
        // Returns 0 when parsing or evaluation fails, and only non-IO failures show the toast. A
        // non-numeric evaluation text also ends in that catch through Double.parseDouble.
        double result = 0;
        try {
            // Parses the whole formula. equal() closes an open yroot and any open brackets before
            // calling this.
            Expr ex = ExprParser.parse(formulaRealValue.toString());
            Exprs.toUpperCase(ex);
            // Nodes that are not ExprEvaluatable are used as parsed, and their toString() is read
            // as the number.
            if (ex instanceof ExprEvaluatable) {
                ex = ((ExprEvaluatable) ex).evaluate(new SimpleEvaluationContext());
            }

            // For '2+3' the text parses to 5.0. String.valueOf later turns it into '5.0', which is
            // why results carry '.0' into the formulas.
            result = Double.parseDouble(ex.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            ToastUtils.showShort(CalculatorActivity.this, " 计算表达式出错");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 输入特殊字符后先显示结果再回退在同高级运算符一起运算
     *
     * @return
     */
    private double calcResult(String expression) {
        // Works like calcResult() but on a given sub-expression. The single-operand keys pass it a
        // bracket group's content, for example '3+4' giving 7.0, and then apply Math in Java. A
        // failure gives 0, so a bad group becomes 0 in the formula.
        double result = 0;
        try {
            Expr ex = ExprParser.parse(expression);
            Exprs.toUpperCase(ex);
            if (ex instanceof ExprEvaluatable) {
                ex = ((ExprEvaluatable) ex).evaluate(new SimpleEvaluationContext());
            }

            result = Double.parseDouble(ex.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {

            ToastUtils.showShort(CalculatorActivity.this, " 计算表达式出错");
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each token is tested against every branch in turn, not as an else-if chain; tokens differ,
     * so at most one branch acts. Repeat presses and presses right after ')' get their own paths,
     * chosen by lastInput. The last line records the token unless a branch returned early, in
     * which case lastInput keeps the earlier key.
     */
    public void setFormula(String inputValue) {
        // Returns at once, so 'clear' is never stored as lastInput; clear() sets lastInput to
        // empty itself.
        if ("clear".equals(inputValue)) {
            clear();
            return;
        }

        // 输入数字
        if ("0123456789".contains(inputValue) && !"".equals(inputValue)) {
            // String.contains('') is true, which is why the empty check is needed for the empty
            // token. After '=' or any single-operand key the formula holds only a result, so a
            // digit starts over instead of appending: '5.0' followed by '3' gives '3', not '5.03'.
            if (lastInput.equals("=") || lastInput.equals("percent") || lastInput.equals("m12")
                    || lastInput.equals("d12") || lastInput.equals("sqr") || lastInput.equals("root")
                    || lastInput.equals("ln") || lastInput.equals("exp") || lastInput.equals("log")
                    || lastInput.equals("reciproc") || lastInput.equals("pOrN")) {
                clear();
            }
            // A digit may not follow ')' directly. The press is dropped and lastInput keeps ')'.
            if (!"".equals(formulaRealValue.toString())) {
                if (")".equals(formulaRealValue.toString().substring(formulaRealValue.length()-1, formulaRealValue.length()))) {
                    return;
                }
            }
            // The digit goes into all three buffers, so currentNumber stays the common tail of
            // both formulas. The sign, percent and other single-operand keys and back() depend on
            // that.
            currentNumber.append(inputValue);
            formulaShowValue.append(inputValue);
            formulaRealValue.append(inputValue);
            tvFormula.setText(formulaShowValue);
            tvResult.setText(currentNumber);

        }

        // 取反
        if ("pOrN".equals(inputValue)) {
            // A second press negates the whole formula, which the first press's equal() has
            // reduced to the result. For example '5' becomes '(0-(5))' = -5.0, then '0-(-5.0)' =
            // 5.0, while the shown text toggles a leading '-'.
            if (lastInput.equals("pOrN")) {//最后输入的时符号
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
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')' the last bracket group is negated. If getBreaktFrontContent returns
                // '', the group is the whole formula and gets a '0-' prefix; otherwise the formula
                // is rebuilt as front + '(0-(' + group + '))'. For example '2*(3+4)' becomes
                // '2*(0-(3+4))' = -14.0.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                // An empty group such as '()' gives nothing to negate, so the press is ignored
                // without updating lastInput.
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    formulaRealValue.insert(0, "0-");
                    formulaShowValue.insert(0, "-");
                }else{
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(frontBreakContent);
                    formulaRealValue.append("(0-(");
                    formulaRealValue.append(breaktContent);
                    formulaRealValue.append("))");

                    // The shown formula is split on its own because its text can differ from the
                    // real one, for instance through labels such as 'percent('.
                    String showBreaktContent = getBreaktContent(formulaShowValue.toString());
                    String showFrontBreakContent = getBreaktFrontContent(formulaShowValue.toString());
                    formulaShowValue.delete(0, formulaShowValue.length());
                    formulaShowValue.append(showFrontBreakContent);
                    formulaShowValue.append("(-(");
                    formulaShowValue.append(showBreaktContent);
                    formulaShowValue.append("))");

                }
                equal();
            } else if (!"".equals(currentNumber.toString())) {
                // Otherwise the number being typed is negated in place: its last occurrence is cut
                // from each formula and replaced. Real '3+5' becomes '3+(0-(5))' and shown
                // '3+(-5)', then equal() gives -2.0. With no number, no repeat and no ')', the key
                // only becomes lastInput.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());

                formulaRealValue.delete(index, formulaRealValue.length());
                formulaRealValue.append("(0-(" + currentNumber + "))");
                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());

                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(-" + currentNumber + ")");
                equal();

            }
        }


        // 除非第一次插入运算符 否则实际操作为“数字运算符”的组合
        if ("+-*/".contains(inputValue) && !"".equals(inputValue)) {
            // Binary operators share setNormalFormula; '^' and 'yroot' are handled further down.
            setNormalFormula(inputValue);
        }

        // 输入回退
        if ("back".equals(inputValue)) {
            // back() touches only the number being typed and does nothing when currentNumber is
            // empty, for example right after an operator or ')'.
            back();
        }

        // 输入小数点
        if (".".equals(inputValue)) {
            // Each number gets only one point, and a '.' on an empty number becomes '0.', so '.'
            // then '5' gives '0.5'. After equal() a result such as '9.0' already has a point, so
            // '.' is ignored until a digit starts a new number.
            if (currentNumber.toString().contains(".")) {
                return;
            } else {
                if ("".equals(currentNumber.toString())) {
                    currentNumber.append("0.");
                    formulaShowValue.append("0.");
                    formulaRealValue.append("0.");
                } else {
                    currentNumber.append(".");
                    formulaShowValue.append(".");
                    formulaRealValue.append(".");
                }
            }
            tvFormula.setText(formulaShowValue);
            tvResult.setText(currentNumber);
        }

        // 输入左括号
        if ("(".equals(inputValue)) {
            // After '=' a bracket starts a new formula.
            if (lastInput.equals("=")) {
                clear();
            }
            // There is no implicit multiplication: '(' right after ')' or after digits is dropped,
            // so '2(' stays '2'. The early return leaves lastInput unchanged. leftBracketNum
            // counts the opens that ')' and equal() later balance.
            if(!"".equals(formulaRealValue.toString()) && ")".equals(formulaRealValue.toString().substring(formulaRealValue.length()-1, formulaRealValue.length()))
                    || !"".equals(currentNumber.toString())){
                return;
            }
            formulaShowValue.append("(");
            formulaRealValue.append("(");
            leftBracketNum++;
            tvFormula.setText(formulaShowValue);
        }


        // 输入右括号
        if (")".equals(inputValue)) {
            // ')' is accepted only while opens outnumber closes and not straight after another
            // ')'. It clears currentNumber, so the next single-operand key takes the ')' path and
            // digits are refused until an operator follows.
            if (lastInput.equals(")")) {
                return;
            } else {
                if (rightBracketNum < leftBracketNum) {
                    formulaShowValue.append(")");
                    formulaRealValue.append(")");
                    rightBracketNum++;
                    currentNumber.delete(0, currentNumber.length());
                    currentNumber.append("");
                    tvFormula.setText(formulaShowValue);
                } else {
                    return;
                }
            }
        }

        // 百分号
        if("percent".equals(inputValue)){
            // A repeat press divides the previous result again: 5 % gives '(5/100)' = 0.05, then
            // '0.05/100' = 5.0E-4. On an empty formula the repeat does nothing.
            if(lastInput.equals("percent")){
                if("".equals(formulaRealValue.toString())){
                } else {
                    formulaRealValue.append("/100");
                    formulaShowValue.insert(0, "(percent(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')' the group is divided by 100 as a whole. When front is empty '/100' is
                // appended; otherwise the formula becomes front + '((' + group + ')/100)', so
                // '2*(3+4)' becomes '2*((3+4)/100)' = 0.14.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    formulaRealValue.append("/100");
                    formulaShowValue.insert(0, "(percent(");
                    formulaShowValue.append("))");
                }else{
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
                equal();
            }else if (!"".equals(currentNumber.toString())) {
                // The number is replaced by '(' + n + '/100)', so '200+5' becomes '200+(5/100)' =
                // 200.05, shown as '200+(percent(5))'.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                formulaRealValue.append("("+currentNumber+"/100)");

                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(percent("+currentNumber+"))");

                equal();
            }
        }


        // 乘以12
        if ("m12".equals(inputValue)) {
            // Follows the same pattern as percent with '*12'; a repeat multiplies the last result
            // again, so 2 gives 24.0, then 288.0.
            if (lastInput.equals("m12")) {// 最后输入的时符号
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.append("*12");
                    formulaShowValue.insert(0, "(m12(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')', '2*(3+4)' becomes '2*((3+4)*12)' = 168.0. With an empty front, '*12'
                // is appended to the group.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    formulaRealValue.append("*12");
                    formulaShowValue.insert(0, "(m12(");
                    formulaShowValue.append("))");
                }else{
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
                equal();
            } else if (!"".equals(currentNumber.toString())) {
                // The number is replaced by '(' + n + '*12)', so '1+5' becomes '1+(5*12)' = 61.0.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                formulaRealValue.append("("+currentNumber+"*12)");

                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(m12("+currentNumber+"))");

                equal();
            }
        }


        // 除以12
        if ("d12".equals(inputValue)) {
            // Works like the ×12 key with '/12'; 24 gives 2.0, and a repeat divides 2.0 by 12
            // again.
            if (lastInput.equals("d12")) {// 最后输入的时符号
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.append("/12");
                    formulaShowValue.insert(0, "(d12(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')', '2*(6+6)' becomes '2*((6+6)/12)' = 2.0.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    formulaRealValue.append("/12");
                    formulaShowValue.insert(0, "(d12(");
                    formulaShowValue.append("))");
                }else{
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
                equal();
            } else if (!"".equals(currentNumber.toString())) {
                // The number is replaced by '(' + n + '/12)', so '1+24' becomes '1+(24/12)' = 3.0.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                formulaRealValue.append("("+currentNumber+"/12)");

                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(d12("+currentNumber+"))");

                equal();
            }
        }



        // 倒数
        if ("reciproc".equals(inputValue)) {
            // A repeat puts '1/' in front of the last result: 4 gives '(1/4)' = 0.25, then
            // '1/0.25' = 4.0.
            if (lastInput.equals("reciproc")) {// 最后输入的时符号
                if (!"".equals(formulaRealValue.toString())) {
                    formulaRealValue.insert(0, "1/");
                    formulaShowValue.insert(0, "(reciproc(");
                    formulaShowValue.append("))");
                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')' with an empty front, the whole formula gets '1/' in front, so '(2+2)'
                // becomes '1/(2+2)' = 0.25. Otherwise it is rebuilt as front + '(1/(' + group +
                // '))'.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    formulaRealValue.insert(0, "1/");
                    formulaShowValue.insert(0, "(reciproc(");
                    formulaShowValue.append("))");
                }else{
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
                equal();
            } else if (!"".equals(currentNumber.toString())) {
                // The number is replaced by '(1/' + n + ')', so '3+4' becomes '3+(1/4)' = 3.25.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                formulaRealValue.append("(1/"+currentNumber+")");

                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(reciproc("+currentNumber+"))");

                equal();
            }
        }

        // 平方
        if("sqr".equals(inputValue)){
            // Unlike the keys above, square, root, ln, e^x and log are computed in Java, and the
            // number is written into formulaRealValue; the real formula loses the operation while
            // the shown one keeps a label. A repeat squares currentNumber, which equals the result
            // after equal(), and replaces the whole real formula: 3 gives 9.0, then 81.0.
            if(lastInput.equals("sqr")){
                if("".equals(formulaRealValue.toString())){
                } else {

                    String powStr = String.valueOf(Math.pow(Double.valueOf(currentNumber.toString()), 2));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(powStr);


                    formulaShowValue.insert(0, "(sqr(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')' the group content is evaluated on its own with calcResult(String) and
                // then squared. With an empty front the whole real formula becomes that number, so
                // '(3+4)' becomes '49.0'; otherwise '2*(3+4)' becomes '2*49.0' = 98.0.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    String powStr =  String.valueOf(Math.pow(calcResult(breaktContent), 2));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(powStr);


                    // The shown formula only gets '(sqr' before and ')' after, keeping the group's
                    // own brackets, so '(3+4)' shows as '(sqr(3+4))'.
                    formulaShowValue.insert(0, "(sqr");
                    formulaShowValue.append(")");
                }else{
                    formulaRealValue.delete(0, formulaRealValue.length());

                    String powStr =  String.valueOf(Math.pow(calcResult(breaktContent), 2));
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
                equal();
            }else if (!"".equals(currentNumber.toString())) {
                // Real '2+3' becomes '2+9.0' and shown '2+(sqr(3))', then equal() gives 11.0.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                String powStr =  String.valueOf(Math.pow(Double.valueOf(currentNumber.toString()), 2));
                formulaRealValue.append(powStr);

                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(sqr("+currentNumber+"))");

                equal();
            }
        }

        // 平方根
        if("root".equals(inputValue)){
            // Has the same structure as square but uses Math.sqrt: 81 gives 9.0, then 3.0.
            // Math.sqrt of a negative number gives NaN, and that text 'NaN' is what goes into the
            // formula.
            if(lastInput.equals("root")){
                if("".equals(formulaRealValue.toString())){
                } else {

                    String sqrtStr = String.valueOf(Math.sqrt(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(sqrtStr);


                    formulaShowValue.insert(0, "(root(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')', '2*(8+8)' becomes '2*4.0' = 8.0 once the group is evaluated and its
                // root taken.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    double temp = calcResult(breaktContent);

                    String powStr =  String.valueOf(Math.sqrt(temp));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(powStr);


                    formulaShowValue.insert(0, "(root");
                    formulaShowValue.append(")");
                }else{
                    formulaRealValue.delete(0, formulaRealValue.length());
                    double temp = calcResult(breaktContent);
                    String powStr =  String.valueOf(Math.sqrt(temp));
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
                equal();
            }else if (!"".equals(currentNumber.toString())) {
                // Real '1+9' becomes '1+3.0' and shown '1+(root(9))', then equal() gives 4.0.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                String sqrtStr = String.valueOf(Math.sqrt(Double.valueOf(currentNumber.toString())));
                formulaRealValue.append(sqrtStr);

                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(root("+currentNumber+"))");

                equal();
            }
        }

        // ln
        if("ln".equals(inputValue)){
            // Math.log is the natural logarithm, so 1 gives '0.0'. Zero gives -Infinity and a
            // negative number gives NaN, and that text is written into the formula.
            if(lastInput.equals("ln")){
                if("".equals(formulaRealValue.toString())){

                } else {

                    String lnStr = String.valueOf(Math.log(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(lnStr);


                    formulaShowValue.insert(0, "(ln(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')', '2*(0+1)' becomes '2*0.0' = 0.0, since the group evaluates to 1.0 and
                // its natural logarithm is 0.0.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    double temp = calcResult(breaktContent);

                    String powStr =  String.valueOf(Math.log(temp));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(powStr);

                    formulaShowValue.insert(0, "(ln");
                    formulaShowValue.append(")");
                }else{
                    formulaRealValue.delete(0, formulaRealValue.length());
                    double temp = calcResult(breaktContent);
                    String powStr =  String.valueOf(Math.log(temp));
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
                equal();
            }else if (!"".equals(currentNumber.toString())) {
                // Real '5+1' becomes '5+0.0' and shown '5+(ln(1))', then equal() gives 5.0.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                String lnStr = String.valueOf(Math.log(Double.valueOf(currentNumber.toString())));
                formulaRealValue.append(lnStr);


                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(ln("+currentNumber+"))");

                equal();
            }
        }

        // e的x次方
        if("exp".equals(inputValue)){
            if(lastInput.equals("ln")){
                if("".equals(formulaRealValue.toString())){
                } else {
                    // Raises e to currentNumber, which after equal() holds the last result, and
                    // replaces the whole real formula with that power.
                    String epowStr =  String.valueOf(Math.pow(Math.E, Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(epowStr);


                    formulaShowValue.insert(0, "(exp(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')', '2*(0+0)' becomes '2*1.0' = 2.0, because e to the power 0 is 1.0.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    double temp = calcResult(breaktContent);
                    String powStr =  String.valueOf(Math.pow(Math.E, temp));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(powStr);


                    formulaShowValue.insert(0, "(exp");
                    formulaShowValue.append(")");
                }else{
                    formulaRealValue.delete(0, formulaRealValue.length());
                    double temp = calcResult(breaktContent);
                    String powStr =  String.valueOf(Math.pow(Math.E, temp));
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
                equal();
            }else if (!"".equals(currentNumber.toString())) {
                // Math.pow(Math.E, 1) is 2.718281828459045, so real '1+1' becomes
                // '1+2.718281828459045' and shown '1+(exp(1))'.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                String epowStr =  String.valueOf(Math.pow(Math.E, Double.valueOf(currentNumber.toString())));
                formulaRealValue.append(epowStr);

                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(exp("+currentNumber+"))");

                equal();
            }
        }
        // lg
        if("log".equals(inputValue)){
            // Uses the base-10 logarithm, Math.log10: 100 gives 2.0, and a repeat gives
            // 0.3010299956639812.
            if(lastInput.equals("log")){
                if("".equals(formulaRealValue.toString())){
                } else {

                    String logStr = String.valueOf(Math.log10(Double.valueOf(currentNumber.toString())));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(logStr);


                    formulaShowValue.insert(0, "(log(");
                    formulaShowValue.append("))");

                    equal();
                }
            } else if (lastInput.equals(")")) {// 最后输入的是右括号
                // After ')', '2*(50+50)' becomes '2*2.0' = 4.0.
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){

                    double temp = calcResult(breaktContent);
                    String powStr =  String.valueOf(Math.log10(temp));
                    formulaRealValue.delete(0, formulaRealValue.length());
                    formulaRealValue.append(powStr);


                    formulaShowValue.insert(0, "(log");
                    formulaShowValue.append(")");
                }else{
                    formulaRealValue.delete(0, formulaRealValue.length());

                    double temp = calcResult(breaktContent);
                    String powStr =  String.valueOf(Math.log10(temp));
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
                equal();
            }else if (!"".equals(currentNumber.toString())) {
                // Real '1+1000' becomes '1+3.0' and shown '1+(log(1000))', then equal() gives 4.0.
                int index = formulaRealValue.toString().lastIndexOf(currentNumber.toString());
                formulaRealValue.delete(index, formulaRealValue.length());
                String logStr = String.valueOf(Math.log10(Double.valueOf(currentNumber.toString())));
                formulaRealValue.append(logStr);

                int indexs = formulaShowValue.toString().lastIndexOf(currentNumber.toString());
                formulaShowValue.delete(indexs, formulaShowValue.length());
                formulaShowValue.append("(log("+currentNumber+"))");

                equal();
            }
        }

        // 高级运算符 x的y次幂
        if("^".equals(inputValue)){
            // A second '^' in a row is ignored, and the return leaves lastInput as '^'.
            if("^".equals(lastInput)){
                return;
            }
            // A formula starting with '-', for example a negative result after '=', is bracketed
            // so the whole signed value is the base: '-5.0' becomes '(0-5.0)' and then '(0-5.0)^'.
            if(formulaRealValue.toString().startsWith("-")){
                formulaRealValue.insert(0, "(0");
                formulaRealValue.append(")");
            }
            // After ')' the base is the last bracket group: "2*(3+4)" becomes "2*(3+4)^". This
            // path updates lastInput, tvFormula and lastOperational itself and then returns.
            if(lastInput.equals(")")){
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent) || breaktContent == null){
                    return;
                }
                // With an empty front, '^' is appended to both formulas. Otherwise front + '(' +
                // group + ')' rebuilds the formula exactly, so the rebuild also amounts to
                // appending '^'.
                if(frontBreakContent.equals("")){
                    formulaRealValue.append(inputValue);
                    formulaShowValue.append(inputValue);
                }else{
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
                tvFormula.setText(formulaShowValue);
                lastOperational = inputValue;
                lastInput = inputValue;
                return;
            }
            // With a base present, '^' is appended and the exponent starts as a new number, so
            // tvResult resets to 0. On an empty formula nothing is appended, but lastOperational
            // and lastInput still become '^'.
            if(!"".equals(formulaRealValue.toString())){
                formulaRealValue.append(inputValue);
                formulaShowValue.append(inputValue);
                currentNumber.delete(0, currentNumber.length());
                currentNumber.append("");
                tvResult.setText("0");
            }
            tvFormula.setText(formulaShowValue);
            lastOperational = inputValue;
        }

        // 高级运算符 x的y次方根
        if("yroot".equals(inputValue)){
            // x yroot y is written as 'x^(1/y' and left open. setNormalFormula or equal() adds the
            // closing ')' later, chosen by lastOperational being 'yroot'; for example 27 yroot 3 =
            // evaluates '27^(1/3)'.
            if("yroot".equals(lastInput)){
                return;
            }
            // After ')' the degree part '^(1/' follows the group, directly when front is empty or
            // after an identical rebuild otherwise. The shown formula gets 'yroot' appended or is
            // rebuilt around the group.
            if(lastInput.equals(")")){
                String breaktContent = getBreaktContent(formulaRealValue.toString());
                String frontBreakContent = getBreaktFrontContent(formulaRealValue.toString());
                if("".equals(breaktContent)  || breaktContent == null){
                    return;
                }
                if(frontBreakContent.equals("")){
                    formulaRealValue.append("^(1/");
                    formulaShowValue.append("yroot");
                }else{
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
                tvFormula.setText(formulaShowValue);
                lastOperational = inputValue;
                lastInput = inputValue;
                return;
            }
            // Appends '^(1/' to the real formula and 'yroot' to the shown one, then starts the
            // degree as a new number.
            if(!"".equals(formulaRealValue.toString())){
                formulaRealValue.append("^(1/");
                formulaShowValue.append("yroot");
                currentNumber.delete(0, currentNumber.length());
                currentNumber.append("");
                tvResult.setText("0");
            }
            tvFormula.setText(formulaShowValue);
            lastOperational = inputValue;
        }

        // Reached only when no branch returned early; the next press reads this value to detect
        // repeats and ')'.
        lastInput = inputValue;
    }

    /**
     * Drops the last character of the number being typed and the same last character of both
     * formulas, which matches while currentNumber is their common tail, so '3+12' becomes '3+1'.
     * With currentNumber empty neither branch runs.
     */
    public void back(){
        // The second check compares everything but the last character with '-', so '-5' goes to
        // the branch below instead of leaving a lone '-'.
        if(currentNumber.length() > 1 && !"-".equals(currentNumber.substring(0, currentNumber.length()-1))){
            currentNumber.delete(currentNumber.length()-1, currentNumber.length());
            formulaRealValue.delete(formulaRealValue.length()-1, formulaRealValue.length());
            formulaShowValue.delete(formulaShowValue.length()-1, formulaShowValue.length());
            tvResult.setText(currentNumber);
            tvFormula.setText(formulaShowValue);
        } else if(currentNumber.length() >= 1){
            // Deleting the last remaining digit, alone or after a minus sign, clears both formulas
            // and the display, not only the number.
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");
            formulaRealValue.delete(0, formulaRealValue.length());
            formulaShowValue.delete(0, formulaShowValue.length());
            tvResult.setText("0");
            tvFormula.setText("0.00");
        }
    }

    /**
     * Appends one of + - * /. On an empty formula with no number typed, the shown text gets a
     * leading '0' while formulaRealValue starts with the operator itself: shown '0-', real '-'.
     */
    public void setNormalFormula(String inputValue){
        if("".equals(formulaRealValue.toString())){
            if ("".equals(currentNumber.toString())) {
                currentNumber.append("0");
                formulaShowValue.append("0");
            }
            formulaRealValue.append(inputValue);
            formulaShowValue.append(inputValue);
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");
            lastOperational = inputValue;
        } else {
            // The last character is checked only when no number is being typed, so '3+' followed
            // by '*' keeps '3+', while a formula ending in ')' accepts the operator.
            if ("".equals(currentNumber.toString())) {
                String endStr = formulaRealValue.substring(formulaRealValue.length()-1, formulaRealValue.length());
                if("+-*/".contains(endStr)){
                    return;
                }
            }
            // An operator closes the "(1/" of yroot once the degree's own brackets balance, so
            // "27 yroot 3 + 1" is 27^(1/3)+1, while the "+" in "27 yroot (1+2)" leaves it open.
            int yroot = "yroot".equals(lastOperational) ? formulaRealValue.lastIndexOf("^(1/") : -1;
            // The +4 skips the four characters of '^(1/', so degree is only the text typed after
            // it.
            String degree = yroot < 0 ? "" : formulaRealValue.substring(yroot + 4);
            // Brackets are counted by removing each kind and comparing the lengths: degree '(1'
            // gives 1 and 2, which differ, so the root stays open.
            boolean rootOpen = yroot >= 0 && degree.replace("(", "").length() != degree.replace(")", "").length();
            if (yroot >= 0 && !rootOpen) {
                formulaRealValue.append(")");
            }
            formulaShowValue.append(inputValue);
            formulaRealValue.append(inputValue);
            currentNumber.delete(0, currentNumber.length());
            currentNumber.append("");
            // While the root is still open, lastOperational stays 'yroot', so a later operator or
            // equal() can still add its ')'.
            if (!rootOpen) {
                lastOperational = inputValue;
            }
        }
        // tvResult shows 0 for the operand about to be typed.
        tvResult.setText("0");
        tvFormula.setText(formulaShowValue);
    }



    /**
     * Resets formulas, number, bracket counts and lastInput. lastOperational is left as it is.
     */
    public void clear() {
        lastInput = "";
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append("");
        currentNumber.delete(0, currentNumber.length());
        currentNumber.append("");
        // The bracket counts are reset with the formulas; otherwise ')' would be accepted against
        // opens from the old formula.
        leftBracketNum = 0;
        rightBracketNum = 0;
        tvResult.setText("0.00");
        tvFormula.setText("0");
    }


    /**
     * Evaluates formulaRealValue and makes the result the new starting point. The result text
     * becomes the real formula, the shown formula and currentNumber, so the next operator
     * continues from it and the next single-operand key acts on it.
     */
    private void equal() {
        // Closes the '(1/' of an unfinished yroot before the brackets are balanced, so '27^(1/3'
        // becomes '27^(1/3)'.
        if(lastOperational.equals("yroot")){
            formulaRealValue.append(")");
        }
        // Brackets still open are closed, so "2*(3+4" is worked out as "2*(3+4)".
        for (int i = rightBracketNum; i < leftBracketNum; i++) {
            formulaRealValue.append(")");
            formulaShowValue.append(")");
        }
        // On failure calcResult() returns 0, so the result text is '0.0' after the toast; '2+3'
        // gives '5.0'.
        String result = String.valueOf(calcResult());
        formulaRealValue.delete(0, formulaRealValue.length());
        formulaRealValue.append("");
        currentNumber.delete(0, currentNumber.length());
        formulaRealValue.append(result);
        currentNumber.append(result);
        // The counts go back to zero because the closers were just appended and the formula is now
        // a plain number.
        leftBracketNum = 0;
        rightBracketNum = 0;
        tvResult.setText(DecimalFormatUtils.DoubleFormat(Double.parseDouble(result), scale));
        // tvFormula gets the full shown formula with the added closers before formulaShowValue is
        // replaced by the result. The display keeps the expression while the state keeps only the
        // number.
        tvFormula.setText(formulaShowValue);
        formulaShowValue.delete(0, formulaShowValue.length());
        formulaShowValue.append(result);
        // The yroot closer has been written, so lastOperational is cleared to keep a later press
        // from adding another ')'.
        lastOperational = "";
    }

    /**
     * Returns the text inside the bracket group that ends the formula. It scans backwards,
     * counting ')' as +1 and '(' as -1, until the count returns to 0 at the matching '('. For
     * example '2*(3+(1+1))' gives '3+(1+1)'. The formula is expected to end with ')'.
     */
    public String getBreaktContent(String formula){
        int num = 0;
        int index = 0;
        for(int i=formula.length(); i>0; i--){
            String token = formula.substring(i-1,i);
            if(token.equals(")")){
                num++;
            }
            if(token.equals("(")){
                num--;
            }
            if(num == 0){
                index = i;
                break;
            }
        }
        // index is just past the matching '(', and length-1 drops the final ')'.
        String breaktContent = formula.substring(index, formula.length()-1);
        return breaktContent;
    }

    /**
     * Returns the text before the '(' that matches the final ')', so '2*(3+4)' gives '2*'. The
     * loop stops at i = 2, so a '(' at position 0 is never reached; index stays 0 and '' is
     * returned. Callers read '' as the group being the whole formula, as with '(3+4)'.
     */
    public String getBreaktFrontContent(String formula){
        int num = 0;
        int index = 0;
        for(int i=formula.length(); i>1; i--){
            String token = formula.substring(i-1,i);
            if(token.equals(")")){
                num++;
            }
            if(token.equals("(")){
                num--;
            }
            if(num == 0){
                index = i;
                break;
            }
        }
        String breaktContent = "";
        if(index != 0){
            // index-1 is the position of the matching '(', which is left out of the returned
            // front.
            breaktContent = formula.substring(0, index-1);
        }
        return breaktContent;
    }

}

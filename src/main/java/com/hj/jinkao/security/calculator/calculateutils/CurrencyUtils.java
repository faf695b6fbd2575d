package com.hj.jinkao.security.calculator.calculateutils;

import com.hj.jinkao.security.calculator.bean.CurrencyBean;

/**
 * TVM（货币时间价值）计算类
 * Solves one of N, I/Y, PV, PMT, FV from the others with the cash-flow sign convention: money
 * paid out is negative, money received positive, and
 *     PV·(1+i)^N + PMT·(1+i·k)·A + FV = 0,  A = ((1+i)^N − (1+g)^N) / (i − g)
 * where i is the rate per payment period, k is 1 for BGN (payments at the start of each period)
 * and 0 for END, and g is the growth of each payment over the one before (0 for a level payment,
 * which makes A = ((1+i)^N − 1)/i, or N when i = 0). N counts payment periods. I/Y is the yearly
 * rate as a fraction (0.05 for 5%) compounded C/Y times a year, so with P/Y payments a year
 * i = (1 + I/Y ÷ C/Y)^(C/Y ÷ P/Y) − 1. Each method writes its result into the bean, NaN when
 * there is none.
 */
public class CurrencyUtils {
    private static final int MAX_ITERATIONS = 200;
    private static final double TOLERANCE = 1E-12;

    // 期数
    public static void getN(CurrencyBean bean) {
        // The screen only asks for N with g = 0, so the level-payment form is solved here.
        double i = getPeriodRate(bean);
        double k = bean.isend() ? 0 : 1;
        double n;
        if (i == 0) {
            // PV + PMT·N + FV = 0
            n = -(bean.getPv() + bean.getFv()) / bean.getPmt();
        } else {
            // (1+i)^N·(PV + c) = c − FV with c = PMT·(1+i·k)/i
            double c = bean.getPmt() * (1 + i * k) / i;
            n = Math.log((c - bean.getFv()) / (bean.getPv() + c)) / Math.log1p(i);
        }
        bean.setN(finite(n));
    }

    // 年利率
    public static void getIy(CurrencyBean bean) {
        // The screen only asks for I/Y with g = 0. The periodic rate is found by Newton's method
        // from these starting rates in turn, and the first one that converges above −100% wins.
        double[] guesses = {0.1, 0.01, 0.001, 0.5, 1.0, 1E-6, 2.0, 0.05, -0.05, -0.5, 5.0, 10.0};
        double i = Double.NaN;
        for (double guess : guesses) {
            i = newton(bean, guess);
            if (!Double.isNaN(i)) {
                break;
            }
        }
        double iy = bean.getCy() * (Math.pow(1 + i, bean.getPy() / bean.getCy()) - 1);
        bean.setIy(finite(iy));
    }

    // 现值
    public static void getPv(CurrencyBean bean) {
        double i = getPeriodRate(bean);
        double pv = -(bean.getFv() + bean.getPmt() * getPaymentFactor(bean, i)) / Math.pow(1 + i, bean.getN());
        bean.setPv(finite(pv));
    }

    // 每期付款额
    public static void getPMT(CurrencyBean bean) {
        double i = getPeriodRate(bean);
        double pmt = -(bean.getPv() * Math.pow(1 + i, bean.getN()) + bean.getFv()) / getPaymentFactor(bean, i);
        bean.setPmt(finite(pmt));
    }

    // 终值
    public static void getFv(CurrencyBean bean) {
        double i = getPeriodRate(bean);
        double fv = -(bean.getPv() * Math.pow(1 + i, bean.getN()) + bean.getPmt() * getPaymentFactor(bean, i));
        bean.setFv(finite(fv));
    }

    /**
     * Rate per payment period: 6% a year compounded monthly with monthly payments gives 0.005.
     */
    private static double getPeriodRate(CurrencyBean bean) {
        return Math.pow(1 + bean.getIy() / bean.getCy(), bean.getCy() / bean.getPy()) - 1;
    }

    /**
     * (1+i·k)·A: what all the payments are worth at the end of period N per unit of the first.
     */
    private static double getPaymentFactor(CurrencyBean bean, double i) {
        double k = bean.isend() ? 0 : 1;
        double g = bean.getG();
        double n = bean.getN();
        double a;
        if (Math.abs(i - g) < TOLERANCE) {
            a = n * Math.pow(1 + i, n - 1);
        } else {
            // expm1/log1p keep A exact for rates near zero.
            a = Math.pow(1 + g, n) * Math.expm1(n * (Math.log1p(i) - Math.log1p(g))) / (i - g);
        }
        return (1 + i * k) * a;
    }

    /**
     * The left side of the TVM equation at periodic rate i.
     */
    private static double equation(CurrencyBean bean, double i) {
        return bean.getPv() * Math.pow(1 + i, bean.getN()) + bean.getPmt() * getPaymentFactor(bean, i) + bean.getFv();
    }

    /**
     * The periodic rate reached from guess, or NaN when it does not converge or falls to −100% or
     * below.
     */
    private static double newton(CurrencyBean bean, double guess) {
        double i = guess;
        for (int t = 0; t < MAX_ITERATIONS; t++) {
            double f = equation(bean, i);
            if (f == 0) {
                return i;
            }
            double h = 1E-6 * Math.max(1, Math.abs(i));
            double derivative = (equation(bean, i + h) - equation(bean, i - h)) / (2 * h);
            double next = i - f / derivative;
            if (Double.isNaN(next) || Double.isInfinite(next) || next <= -1) {
                return Double.NaN;
            }
            if (Math.abs(next - i) < TOLERANCE * Math.max(1, Math.abs(next))) {
                return next;
            }
            i = next;
        }
        return Double.NaN;
    }

    /**
     * An infinite result (a zero divisor) has no meaning either, so it becomes NaN as well.
     */
    private static double finite(double value) {
        return Double.isInfinite(value) ? Double.NaN : value;
    }
}

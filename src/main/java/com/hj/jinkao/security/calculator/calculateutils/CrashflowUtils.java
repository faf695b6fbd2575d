/*
 * Computes the net present value and internal rate of return of a cash-flow series given as rows
 * of amount and repeat count. Both entry points first expand the rows into a flat list in which
 * index j is period j, so the first entry sits at period 0 and is not discounted. The IRR goes to
 * the nested CalcIrr, which runs Newton–Raphson from the caller's guess and then from a fixed list
 * of starting rates, returning NaN if none of them converges.
 */
package com.hj.jinkao.security.calculator.calculateutils;

import com.hj.jinkao.security.calculator.bean.CashFlowParmasBean;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;

import java.util.ArrayList;
import java.util.List;

public class CrashflowUtils {

    /**
     * Example: rows (−100 × 1) and (60 × 2) at i = 0.1 expand to [−100, 60, 60] and give −100 +
     * 54.545 + 49.587 ≈ 4.13.
     */
    public static double getNPV(double i,List<CashFlowParmasBean> list){
        double i_1=i+1;
        double result=0;
        List<Double> cfjValues=new ArrayList<>();
        for (int j=0;j<list.size();j++){
            double nj=list.get(j).getNjValue();
            double cfj=list.get(j).getCfjValue();
            // The loop test is z < nj with nj a double, so 2.5 adds three entries and 0 or less
            // adds none.
            for (int z=0;z<nj;z++){cfjValues.add(cfj);}
        }
        for (int j=0;j<cfjValues.size();j++){
            result= MathExtendUtils.add(result,MathExtendUtils.divide(cfjValues.get(j),Math.pow(i_1,j)));
        }
        return result;
    }

    /**
     * Returns NaN when no starting rate leads to convergence, for example when the amounts never
     * change sign.
     */
    public static double getIrr(double guess, List<CashFlowParmasBean> list){
        List<Double> cfjValues=new ArrayList<>();
        for (int j=0;j<list.size();j++){
            double nj=list.get(j).getNjValue();
            double cfj=list.get(j).getCfjValue();
            for (int z=0;z<nj;z++){cfjValues.add(cfj);}
        }
        CalcIrr calcIrr=new CalcIrr(cfjValues);
        double result=calcIrr.calc(guess);
        return result;
    }

    /**
     * The iteration counter is shared by the recursive Newton steps and reset before each starting
     * rate, so every attempt gets its own limit of 200 steps.
     */
    private static class CalcIrr{

        private List<Double> values;
        private int _numberOfIterations;

        private int MaxIterations=200;
        private double Tolerance = .00001;

        public CalcIrr(List<Double> values){
            this.values=values;
        }
        public double calc(double guess){
            double[] dInitValue={
                    guess,
                    1E-07,
                    1.0,
                    0.5,
                    2.0,
                    0.01,
                    10.0,
                    1.5,
                    0.75,
                    0.001,
                    100.0,
                    2.5,
                    0.25,
                    0.00001,
                    -0.5,
                    -0.1,
                    -0.000001
            };
            double result;
            // The first starting rate that yields a non-NaN result wins; later ones are not tried.
            for(int i=0;i<dInitValue.length;i++){
                _numberOfIterations=0;
                result=Compute(dInitValue[i]);//计算迭代结果
                if (!Double.isNaN(result))return result;
            }
            result=Double.NaN;
            return result;
        }
        private double Compute(double guess)
        {
            double result =DoNewtonRapshonCalculation(guess);
            // Rates below −1 are rejected as NaN so this attempt counts as failed and the next
            // start is tried.
            if (result < -1)
            {
                result = Double.NaN;
            }
            return result;
        }
        private double DoNewtonRapshonCalculation(double estimatedReturn)
        {
            if (!HasConverged(estimatedReturn))//多项式和逼近零
            {
                //试着改进的估计
                _numberOfIterations++;

                double nextEstimatedReturn = estimatedReturn - SumOfIRRPolynomial(estimatedReturn) / IRRDerivativeSum(estimatedReturn);//然后用新的估计值重新计算
                // Each step recurses once, so stack depth stays bounded by MaxIterations; hitting
                // the limit returns NaN.
                estimatedReturn = _numberOfIterations < MaxIterations ? DoNewtonRapshonCalculation(nextEstimatedReturn) : Double.NaN;
            }

            return estimatedReturn;
        }


        private double SumOfIRRPolynomial(double estimatedReturnRate)//计算的多项式（IRR） - 简单的总和净现值函数
        {
            double d = 1d;
            // For a rate outside the bounds this returns 1, which is above Tolerance, so it is
            // never taken as converged and the attempt runs out to NaN.
            if (IsValidIterationBounds(estimatedReturnRate))
            {
                double sumOfPolynomial =0d;
                for (int j=0;j<values.size();j++)
                {
                    sumOfPolynomial += values.get(j) / Math.pow(1 + estimatedReturnRate, j);
                }

                d = sumOfPolynomial;
            }

            return d;
        }
        private boolean HasConverged(double estimatedReturnRate)//此方法测试逼近零的多项式是足够近。
        {
            // Converged means the NPV at this rate is within 0.00001 of zero in absolute terms.
            return (Math.abs(SumOfIRRPolynomial(estimatedReturnRate))) <= Tolerance;
        }
        private double IRRDerivativeSum(double estimatedReturnRate)//确定该多项式的导数和。
        {
            double sumOfDerivative = 0;

            if (IsValidIterationBounds(estimatedReturnRate))
            {
                for (int i=1;i<values.size();i++)
                {
                    // Derivative of v_j / (1 + r)^j is −j·v_j / (1 + r)^(j+1); the period-0 term
                    // is constant, so the loop starts at 1 and the sign is applied on return.
                    sumOfDerivative += values.get(i) * i / Math.pow(1 + estimatedReturnRate, i + 1);
                }
            }

            return -1 * sumOfDerivative;
        }
        private static boolean IsValidIterationBounds(double estimatedReturnRate)
        {
            // Excludes exactly −1, where 1 + r is zero, and very large magnitudes; NaN also fails
            // the comparisons.
            return estimatedReturnRate != -1 && estimatedReturnRate < Integer.MAX_VALUE && estimatedReturnRate > Integer.MIN_VALUE;
        }


    }
}

/*
 * Computes descriptive and least-squares statistics over pairs read from StatisticsParmasBean,
 * with x from getxValue and y from getYjValue, and then applies the fitted line. getAverageValue
 * fills a StatisticsResultBean with the x mean and standard deviations. When isTwo is set, it also
 * fills the same figures for y, plus the correlation and the intercept a and slope b. getY and
 * getX then evaluate or invert y = a + b·x using that a and b.
 */
package com.hj.jinkao.security.calculator.calculateutils;

import com.hj.jinkao.security.calculator.bean.StatisticsParmasBean;
import com.hj.jinkao.security.calculator.bean.StatisticsResultBean;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;

import java.util.List;

/**
 * 回归分析计算类
 */
public class StatistisUtils {
	
	
	// 一元线性回归平均值
	public static StatisticsResultBean getAverageValue(List<StatisticsParmasBean> list,boolean isTwo) {
		// A null list returns this bean with nothing set.
		StatisticsResultBean result  = new StatisticsResultBean();
		if (list != null) {
			int n = list.size();
			double sumX = 0, sumY = 0, sumXsqr = 0, sumYsqr = 0;
			for (int i = 0; i < n; i++) {
				double x = list.get(i).getxValue();
				double y = list.get(i).getYjValue();
				sumX = MathExtendUtils.add(x, sumX);
				sumY = MathExtendUtils.add(y, sumY);
				double xsqr = Math.pow(x, 2);
				double ysqr = Math.pow(y, 2);
				sumXsqr = MathExtendUtils.add(xsqr, sumXsqr);
				sumYsqr = MathExtendUtils.add(ysqr, sumYsqr);
			}
			double xAvargae = MathExtendUtils.divide(sumX, n);
			result.setxAverage(xAvargae);
			try {
				// Sample deviation sqrt((Σx² − (Σx)²/n)/(n−1)); x = 1, 2, 3 gives (14 − 12)/2 = 1,
				// so the deviation is 1. The population form in the next step divides by n
				// instead, giving sqrt(2/3) ≈ 0.816.
				double xYangbenValue = Math.pow(MathExtendUtils.divide(
						MathExtendUtils.subtract(sumXsqr, (MathExtendUtils.divide(Math.pow(sumX, 2), n))), n - 1),
						MathExtendUtils.divide(1, 2));
				result.setxYangbenValue(xYangbenValue);
				double xZongtiValue = Math.pow(MathExtendUtils.divide(
						MathExtendUtils.subtract(sumXsqr, (MathExtendUtils.divide(Math.pow(sumX, 2), n))), n),
						MathExtendUtils.divide(1, 2));
				result.setxZongtiValue(xZongtiValue);
			} catch (Exception e) {
			}

			if (isTwo) {
				double yAvarage = MathExtendUtils.divide(sumY, n);
				result.setyAverage(yAvarage);
				
				try {
					double yYangbenValue = Math.pow(MathExtendUtils.divide(
							MathExtendUtils.subtract(sumYsqr, (MathExtendUtils.divide(Math.pow(sumY, 2), n))), n - 1),
							MathExtendUtils.divide(1, 2));
					result.setyYangbenValue(yYangbenValue);
					double yZongtiValue = Math.pow(MathExtendUtils.divide(
							MathExtendUtils.subtract(sumYsqr, (MathExtendUtils.divide(Math.pow(sumY, 2), n))), n),
							MathExtendUtils.divide(1, 2));
					result.setyZongtiValue(yZongtiValue);
				} catch (Exception e) {
				}
				// This second pass needs the means, so it must follow the first. It builds t1 =
				// Σdx·dy, t2 = Σdx² and t3 = Σdy² about the means, and t4 = Σxy from the raw
				// values.
				double t1 = 0, t2 = 0, t3 = 0, t4 = 0;
				for (int i = 0; i < list.size(); i++) {

					double xD = list.get(i).getxValue() - xAvargae;
					double yD = list.get(i).getYjValue() - yAvarage;

					t1 = MathExtendUtils.add(t1, MathExtendUtils.multiply(xD, yD));
					t2 = MathExtendUtils.add(t2, Math.pow(xD, 2));
					t3 = MathExtendUtils.add(t3, Math.pow(yD, 2));
					t4 = MathExtendUtils.add(
							MathExtendUtils.multiply(list.get(i).getxValue(), list.get(i).getYjValue()), t4);

				}
				try {
					// Correlation is Σ(dx·dy)/sqrt(Σdx²·Σdy²). A throw here does not skip b and a,
					// which have their own block.
					double xiangguanValue = MathExtendUtils.divide(t1,
							Math.pow(MathExtendUtils.multiply(t2, t3), MathExtendUtils.divide(1, 2)));
					result.setXiangguanValue(xiangguanValue);
				} catch (Exception e) {
				}
				try {
					// Least-squares slope b = (nΣxy − ΣxΣy)/(nΣx² − (Σx)²) and intercept a = (Σy −
					// bΣx)/n. For x = 1, 2, 3 with y = 2, 4, 6 this gives b = (84 − 72)/(42 − 36)
					// = 2 and a = 0.
					double b = MathExtendUtils
							.divide(MathExtendUtils.subtract(MathExtendUtils.multiply(n, t4),
									MathExtendUtils.multiply(sumX, sumY)),
									MathExtendUtils.subtract(MathExtendUtils.multiply(n, sumXsqr), Math.pow(sumX, 2)));

					result.setB(b);
					double a  = MathExtendUtils.divide(MathExtendUtils.subtract(sumY, MathExtendUtils.multiply(b, sumX)), n);
					result.setA(a);
				} catch (Exception e) {
				}
			}
		}
		return result;
	}
	
	
	
	/**
	 * 求y预测值
	 */
	public static double getY(double a,double b,double x) {
		// Stays 0 if the arithmetic throws.
		double d  = 0.00;
		try {
			d = MathExtendUtils.add(a, MathExtendUtils.multiply(b, x));
		} catch (Exception e) {
		}
		
		return d;
	}
	/**
	 * 求x预测值
	 */
	public static double getX(double a,double b,double y) {
		double d  = 0.00;
		try {
			// Solves y = a + b·x for x; a = 0, b = 2 and y = 6 give 3. If the arithmetic throws,
			// the result stays 0.
			d = MathExtendUtils.divide( MathExtendUtils.subtract(y, a) ,  b);
		} catch (Exception e) {
		}
		
		return d;
	}
	
	

}

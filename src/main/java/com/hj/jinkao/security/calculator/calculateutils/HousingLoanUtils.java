/*
 * Computes loan repayment figures on a HousingLoanBean: the per-period payment, the interest and
 * principal repaid over periods a through b, and the unpaid balance after period b.
 * calcHousingLoan first turns the quoted rate into a per-period rate with getIy. It then calls the
 * formula helpers in a fixed order, and each one reads earlier results back from the bean: the
 * payment feeds the interest, and both feed the principal. The type flag chooses between level
 * payments (true) and equal principal each period (false). The four formula helpers start from NaN
 * and swallow exceptions, so a failed step leaves NaN in the bean.
 */
package com.hj.jinkao.security.calculator.calculateutils;

import com.hj.jinkao.security.calculator.bean.HousingLoanBean;
import com.hj.jinkao.security.calculator.utils.MathExtendUtils;

/**
 * 住房贷款计算类
 */
public class HousingLoanUtils {

	public static void calcHousingLoan(HousingLoanBean loanBean) {
		
		// Every later call is given cy and py as 1, so all the formulas work in whole periods at
		// the rate returned here.
		double iy = getIy(loanBean.getCy(), loanBean.getPy(), loanBean.getIy());
		loanBean.setAmortize(calcAmortize(loanBean.getN(), iy, loanBean.getPv(), loanBean.getFv(), 1, 1));
		// Must run after setAmortize, since it reads getAmortize.
		loanBean.setInterst(calcInterst(iy, 1, loanBean.getPv(), 1, loanBean.getAmortize(), loanBean.getN(),
				loanBean.getA(), loanBean.getB(), loanBean.isType()));
		// Passes getInterst as f, so the interest must be set first; with type true, principal is
		// the payments minus that interest.
		loanBean.setPrincipal(calcPrincipal(loanBean.getAmortize(), loanBean.getA(), loanBean.getB(),
				loanBean.getInterst(), loanBean.getPv(), loanBean.getN(), loanBean.isType()));
		loanBean.setSurprincipal(calcSurprincipal(loanBean.getPv(), iy, loanBean.getB(), loanBean.getN(), 1, 1,
				loanBean.getAmortize(), loanBean.isType()));
	}

	// 分期偿还额
	@SuppressWarnings("unused")
	private static double calcAmortize(double n, double iy, double pv, double fv, double py, double cy) {
		// Level payment (pv +
		// fv/(1+iy/cy)^(n·cy/py))·((1+iy/cy)^(cy/py)−1)/(1−(1+iy/cy)^(−n·cy/py)). With cy = py =
		// 1, pv = 1000, fv = 0, iy = 0.1 and n = 2, this gives 100/(1−1/1.21) ≈ 576.19.
		double a = Double.NaN;
		try {
			a = MathExtendUtils.divide(
					MathExtendUtils.multiply(
							MathExtendUtils.add(pv, MathExtendUtils.divide(fv, Math.pow(
									MathExtendUtils.add(1, MathExtendUtils.divide(iy,cy)),
									 MathExtendUtils.divide(MathExtendUtils.multiply(n, cy),py)))),
							MathExtendUtils.subtract(Math.pow(MathExtendUtils.add(1, MathExtendUtils.divide(iy,cy)), MathExtendUtils.divide(cy, py)), 1)),
					MathExtendUtils.subtract(1, MathExtendUtils.divide(1, Math.pow(MathExtendUtils.add(1,
							MathExtendUtils.divide(iy,cy)), MathExtendUtils.divide(MathExtendUtils.multiply(n, cy),py)))));

		} catch (Exception e) {
		}
		return a;
	}

	// 第b期内偿还本金总额
	// 参数说明 A(A) , B 位置变量，代数式 Am 分期偿还额， F 实收本金额
	@SuppressWarnings("unused")
	private static double calcPrincipal(double amortize, double a, double b, double f, double pv, double n,
			boolean type) {
		double in = Double.NaN;

		try {

			// Type true: the payments over the b−a+1 periods minus the interest f paid in them;
			// for the 1000 loan above, periods 1–2 give 2·576.19 − 152.38 = 1000. Type false:
			// b−a+1 equal slices of pv/n.
			if (type) {
				in = MathExtendUtils.subtract(
						MathExtendUtils.multiply(amortize, MathExtendUtils.add(MathExtendUtils.subtract(b, a), 1)), f);
			} else {
				in = MathExtendUtils.multiply(MathExtendUtils.add(MathExtendUtils.subtract(b, a), 1),
						MathExtendUtils.divide(pv, n));
			}

		} catch (Exception e) {
		}
		return in;
	}

	// 第a期到第b期内偿还利息总额
	// 参数说明：a,b 位置变量,代数式 PV 初始本金， Am 分期偿还额， n 分期偿还期数
	@SuppressWarnings("unused")
	private static double calcInterst(double i, double cy, double pv, double py, double amortize, double n, double a,
			double b, boolean type) {
		double p = Double.NaN;
		try {
			// Type true: the growth of pv from period a−1 to period b, less the growth of the
			// payments made in that span. For the 1000 loan over periods 1–2 this is 210 −
			// 576.19·(2.1 − 2) ≈ 152.38, which is 100 + 52.38.
			if (type) {
				p = MathExtendUtils.subtract(
						MathExtendUtils.multiply(pv,
								MathExtendUtils.subtract(
										Math.pow(MathExtendUtils.add(1, MathExtendUtils.divide(i, cy)),
												MathExtendUtils.divide(MathExtendUtils.multiply(b, cy), py)),
										Math.pow(MathExtendUtils.add(1, MathExtendUtils.divide(i, cy)),
												MathExtendUtils.divide(
														MathExtendUtils.multiply(MathExtendUtils.subtract(a, 1), cy),
														py)))),
						MathExtendUtils.multiply(amortize,
								MathExtendUtils.subtract(
								MathExtendUtils.divide(MathExtendUtils.subtract(
										Math.pow(MathExtendUtils.add(1, MathExtendUtils.divide(i, cy)), MathExtendUtils.divide(MathExtendUtils.multiply(b, cy), py)),
										Math.pow(MathExtendUtils.add(1, MathExtendUtils.divide(i, cy)), MathExtendUtils.divide(MathExtendUtils.multiply(MathExtendUtils.subtract(a, 1), cy), py))),
										i),
								MathExtendUtils.add(MathExtendUtils.subtract(b, a), 1))));

			} else {

				// Type false: the balances at the start of periods a..b are pv − (k−1)·pv/n. Their
				// sum in closed form is pv·(b−a+1) − pv/n·(a+b−2)(b−a+1)/2, which is then
				// multiplied by the per-period rate.
				p = MathExtendUtils.multiply(
						MathExtendUtils.subtract(
								MathExtendUtils.multiply(pv, MathExtendUtils.add(1, MathExtendUtils.subtract(b, a))),
								MathExtendUtils.multiply(MathExtendUtils.divide(pv, n),
										MathExtendUtils.divide(
												MathExtendUtils.multiply(
														MathExtendUtils.subtract(MathExtendUtils.add(a, b), 2),
														MathExtendUtils.add(MathExtendUtils.subtract(b, a), 1)),
												2))),
						MathExtendUtils.subtract(Math.pow(MathExtendUtils.add(1, MathExtendUtils.divide(i, cy)), MathExtendUtils.divide(cy, py)), 1));

			}

		} catch (Exception e) {
		}

		return p;

	}

	// 第b期末尚未清偿的本金余额
	@SuppressWarnings("unused")
	private static double calcSurprincipal(double pv, double iy, double b, double n, double cy, double py,
			double amortize, boolean type) {
		double s = Double.NaN;
		try {
			// Type true: pv grown over b periods, less the accumulated value of the payments. The
			// 1000 loan leaves 1100 − 576.19 = 523.81 after period 1 and 0 after period 2.
			if (type) {
				s = MathExtendUtils.subtract(MathExtendUtils.multiply(pv,
						Math.pow(MathExtendUtils.add(1, MathExtendUtils.divide(iy, cy)), MathExtendUtils.divide(MathExtendUtils.multiply(b, cy), py))),
						MathExtendUtils.divide(
								MathExtendUtils.multiply(amortize,
										MathExtendUtils.subtract(Math.pow(
								MathExtendUtils.add(1, MathExtendUtils.divide(iy, cy)), MathExtendUtils.divide(MathExtendUtils.multiply(b, cy), py)), 1)),
								MathExtendUtils.subtract(Math.pow(MathExtendUtils.add(1, MathExtendUtils.divide(iy, cy)), MathExtendUtils.divide(cy, py)), 1)));
			} else {

				// Type false: b slices of pv/n have been repaid.
				s = MathExtendUtils.subtract(pv, MathExtendUtils.multiply(b, MathExtendUtils.divide(pv, n)));
			}
		} catch (Exception e) {
		}
		return s;

	}
	
	@SuppressWarnings("unused")
	private static double getIy(double cy,double py,double iy) {

		// Computes (1+iy/cy)^(cy/py) − 1 through exp and log; iy = 0.12, cy = 12 and py = 12 give
		// 0.01.
		double Iy = MathExtendUtils.subtract(Math.exp(MathExtendUtils.multiply(MathExtendUtils.divide(cy, py), Math.log(MathExtendUtils.add(MathExtendUtils.divide(iy, cy),1)))), 1);
		return Iy;
	}

}

/*
 * Prices a coupon bond from its yield, or solves the yield from its price, on the dates and coupon
 * frequency held in a BondBean, mutating and returning that same bean. The coupon step in months
 * comes from the frequency; the coupon dates around the trade date are found by stepping back from
 * maturity, and day counts come from DateCalcUtils using the bean's type. Mode 1 searches step by
 * step for the per-period rate whose price equals the given price; mode 2 discounts the coupons
 * and redemption directly. Both modes also store the accrued interest. If the trade date is not
 * before maturity, the bean comes back unchanged.
 */
package com.hj.jinkao.security.calculator.calculateutils;

import com.hj.jinkao.security.calculator.bean.BondBean;

import java.util.Calendar;
import java.util.Date;

public class BondUtils {
    public static BondBean calc(BondBean m,int type){
        // Months between coupons: 1 per year gives 12, 2 gives 6, 4 gives 3, 12 gives 1; any other
        // count leaves 0.
        byte diffMonth = 0;
        switch(m.getCount()) {
            case 1:
                diffMonth = 12;
                break;
            case 2:
                diffMonth = 6;
                break;
            case 4:
                diffMonth = 3;
                break;
            case 12:
                diffMonth = 1;
        }
        if(m.getStart().compareTo(m.getEnd())<0){
//          到期日;
            Date eStartDate = m.getEnd();
            //利息支付从后朝前的最后一个支付日;
            while (eStartDate.compareTo(m.getStart())>0){
                eStartDate = addMonth(eStartDate,-diffMonth);
            }
            //最后支付日（为方便计算这天以前也要计算）
            Date eEndDate = eStartDate;
            //包含交易日及后的支付日;
            while (eEndDate.compareTo(m.getStart())<=0){
                eEndDate = addMonth(eEndDate,diffMonth);
            }

            // Reference comparison of the two Date objects; the date order was already checked
            // above.
            if(m.getStart()!=m.getEnd()){
                // E is days in the current coupon period, DCS days already accrued in it, DSC days
                // left to the next coupon.
                double E=getDays(eStartDate,eEndDate,m.getType());//本周期所含天数;

                double RDV = m.getPrices();//到期收回本金;

                int N=0;//剩余付息次数(到期日)
                //本周期累计天数
                double DCS=getDays(eStartDate,m.getStart(),m.getType());
                double DSC=E-DCS;//距支付日（到期日）天数；

                // Annual coupon per 100 of face regardless of prices, e.g. r = 0.05 gives 5.
                double CPN = m.getR()*100;//年附息=票面利率*100=年付息*年付息次数

                double DSM=getDays(m.getStart(),m.getEnd(),m.getType());//交易日期至到期的天数

                // Mode 1 needs a positive price and writes y; mode 2 reads y and writes bondPrice.
                if(type==1){
                    //到期收益率
                    if(m.getBondPrice()<=0){return m;}

                    // More than one coupon period remains, so the full discounted-cash-flow
                    // formula applies.
                    if(addMonth(m.getStart(),diffMonth).compareTo(m.getEnd())<0){
                        Date date1=eStartDate;
                        // N counts coupon dates after the last paid one up to and including
                        // maturity; in the example above, 2024-06-15 through 2030-06-15 gives 13.
                        while(addMonth(date1,diffMonth).compareTo(m.getEnd())<=0){
                            N++;
                            date1=addMonth(date1,diffMonth);
                        }
                        double change=1;
                        double BondPricesOne=change;//预测利率

                        // Starts at a per-period rate of 1 with step 1; if the given price is
                        // above the computed price the rate is too high and is lowered, otherwise
                        // raised. Each time the direction flips, the step shrinks tenfold, for at
                        // most 8000 tries.
                        boolean lastIncreased=false;
                        for (int  h=1; h <= 8000; h++)
                        {
                            double BondPricesFour = CalculdarYield(E, RDV, N, DCS, DSC, CPN, BondPricesOne, m.getCount());//按预测计算出的债券价格

                            if (m.getBondPrice() > BondPricesFour)//按比较每一计算出的债券价格与已知价格的大小来增减收益率，并缩小其改变的变小
                            {
                                if (lastIncreased) change /= 10;
                                BondPricesOne =BondPricesOne- change;
                                lastIncreased = false;
                            }
                            else
                            {
                                // Inside this branch the given price is not above the computed
                                // one, so this test only catches an exact match, which ends the
                                // search and writes the computed price back.
                                if (m.getBondPrice() >= BondPricesFour)
                                {
                                    m.setBondPrice(BondPricesFour);
                                    break;
                                }
                                if (!lastIncreased) change /= 10;
                                BondPricesOne = BondPricesOne+change;
                                lastIncreased = true;
                            }
                        }
                        m.setY(m.getCount() * BondPricesOne);//年收益率

                    }else{//当不足一个付息周期时用下列步骤
                        // One period or less remains: simple-interest yield = (redemption + last
                        // coupon − (price + accrued)) / (price + accrued) × (count × E / DSM), all
                        // per unit of face.
                        m.setY(((RDV/100+m.getR()/m.getCount())-( m.getBondPrice()/100+DCS/E*(m.getR()/m.getCount())))
                                *(m.getCount()*E/DSM)
                                /(m.getBondPrice()/100+DCS/E*(m.getR()/m.getCount())));
                    }
                }else if(type==2){
                    //债券价格
                    double HalfYieldMaturity = m.getY()/m.getCount();//半到期收益率
                    if (addMonth(m.getStart(),diffMonth).compareTo(m.getEnd())>=0)
                    {
                        // Final coupon plus redemption discounted at simple interest over DSM/E
                        // periods, minus accrued interest.
                        m.setBondPrice(100 * (CPN / (double)m.getCount() + RDV) / (100 + DSM / E * HalfYieldMaturity * 100) - DCS / E * CPN / (double)m.getCount());
                    }
                    else
                    {
                        Date date1=eStartDate;
                        while(addMonth(date1,diffMonth).compareTo(m.getEnd())<=0){
                            N++;
                            date1=addMonth(date1,diffMonth);
                        }
                        double BondPricesOne;
                        // Redemption is discounted over N − 1 whole periods plus the DSC/E
                        // fraction up to the next coupon.
                        BondPricesOne = RDV /Math.pow(1+HalfYieldMaturity , (N - 1 + DSC / E));

                        double BondPricesTwo = 0;
                        for (int BondPricesThree =1; BondPricesThree <= N; BondPricesThree++)
                        {
                            // Coupon k is discounted over k − 1 + DSC/E periods, so the first
                            // falls due at the next coupon date.
                            BondPricesTwo += (CPN / (double)m.getCount())/ Math.pow(1 + HalfYieldMaturity, (BondPricesThree-1 + DSC / E));
                        }
                        double accruedInterest = CPN / (double)m.getCount() * DCS / E;//累计利息;
                        m.setBondPrice(BondPricesOne+BondPricesTwo-accruedInterest);
                    }
                }
                // Accrued interest on the face in prices: r × prices / count × DCS / E; casting to
                // double keeps the integer day counts from dividing as integers.
                m.setNpv(m.getR()*m.getPrices()/m.getCount()*((double)getDays(eStartDate,m.getStart(),m.getType())/getDays(eStartDate,eEndDate,m.getType())));

            }

        }
        return m;
    }
    /**
     * Price net of accrued interest at per-period rate `change`, using the same formula as the
     * multi-period branch of mode 2.
     */
    private static double CalculdarYield(double E, double RDV, int N, double DCS, double DSC,double CPN,double change,int interestCount){
        double BondPricesOne;
        BondPricesOne = RDV /Math.pow(1 + change , (N - 1 + DSC / E));

        double BondPricesTwo = 0;
        int BondPricesThree=1;
        for (; BondPricesThree <= N; BondPricesThree++)
        {
            BondPricesTwo += (CPN / (double)interestCount) / Math.pow(1 + change, (BondPricesThree-1 + DSC / E));
        }
        double accruedInterest = CPN / (double)interestCount * DCS / E;//累计利息;
        double BondPricesFour = BondPricesOne + BondPricesTwo - accruedInterest;//计算出债券价格
        return BondPricesFour;
    }
    /**
     * Calendar.add keeps the day within the target month, so 31 August minus 6 months gives the
     * last day of February; repeated steps can therefore drift off the original day. It also
     * prints the year, zero-based month and offset to standard output on each call.
     */
    public static Date addMonth(Date d,int month){
        Calendar calendar= Calendar.getInstance();
        calendar.setTimeInMillis(d.getTime());
        System.out.println(calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-----"+month);
        calendar.add(Calendar.MONTH,month);
        System.out.println(calendar.get(Calendar.YEAR));
        return calendar.getTime();
    }
    /**
     * Passes the bean's day-count type straight to DateCalcUtils.getDays.
     */
    public static int getDays(Date start,Date end,int type){
        return DateCalcUtils.getDays(start,end,type);
    }
}

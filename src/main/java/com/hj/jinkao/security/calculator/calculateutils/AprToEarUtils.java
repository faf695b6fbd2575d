package com.hj.jinkao.security.calculator.calculateutils;

public class AprToEarUtils {

    /**
     *
     * @param isNfcs 是否是标准复利
     * @param apr 名义利率
     * @param m 次数
     * @return 实际利率
     */
    public static double aprToEar(boolean isNfcs,double apr,double m){
        double ear;
        // Example: apr 0.12 with m 12 gives 1.01^12 − 1 ≈ 0.1268. Continuous compounding gives
        // e^0.12 − 1 ≈ 0.1275.
        if(isNfcs){
            //标准复利
            ear=Math.pow(1+apr/m,m)-1;
        }else{
            //连续复利
            ear=Math.exp(apr)-1;
        }
        return ear;
    }

    /**
     *
     * @param isNfcs 是否是标准复利
     * @param ear 实际利率
     * @param m 次数
     * @return 名义利率
     */
    public static double earToApr(boolean isNfcs,double ear,double m){
        double apr;
        // Inverse of aprToEar for the same isNfcs and m, so 0.1268 with m 12 returns about 0.12.
        if(isNfcs){
            //标准复利
            apr=(Math.pow(ear+1,1/m)-1)*m;
        }else{
            //连续复利
            apr=Math.log(1+ear);
        }
        return apr;
    }
}

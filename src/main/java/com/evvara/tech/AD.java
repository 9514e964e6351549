/*
 * Process-wide static ad settings, filled in by AdAllActivity.notify and read by its interstitial
 * and caching code.
 */
package com.evvara.tech;

public class AD {
    public static String id="";
    public static String inId="";
    /**
     * Set to true by the first notify that allows ads. Because it is static, it stays true for the
     * life of the process, so recreating the activity does not show the launch interstitial again.
     */
    public static boolean spShown=false;
    public static int adType=0;
    public static boolean isShowAd=true;
    public static int nAdShowType=0;
    public static int nMoreType=0;
    public static int inType=0;
    public static int moreType=0;
    public static int videoType=0;
}

/*
 * Holds the signals passed between game code and the Android side as static fields. testFunWithInt
 * turns an integer message code into a boolean flag, or into the open-game code for the higher
 * range. sendGameMessage stores a mode with its two numbers, then raises bOpenShareDetail. Only
 * true is ever written to these flags here; the reader must reset them.
 */
package com.evvara.tech;

public class CJni
{
	/**
	 * Message codes 0–3 and 6–9; there are no codes 4 or 5.
	 */
	final static int ANDROID_MSG_GOOD = 0;
	final static int ANDROID_MSG_SHARE = 1;
	final static int ANDROID_MSG_SHOW_DIALOG = 2;
	final static int ANDROID_MSG_SHOW_AD = 3;
	final static int ANDROID_MSG_SHOW_RATE=6;
	final static int ANDROID_MSG_SHOW_MORE=7;
	final static int ANDROID_MSG_SHOW_VIDEO_AD=8;
	final static int ANDROID_MSG_SHOW_CHARTBOOST_AD=9;
	
	/**
	 * Codes 10001–10005 each set their own flag. Codes 10006–10028 go to openGame instead.
	 */
	final static int ANDROID_MSG_OPEN_FREECELL = 10001;
	final static int ANDROID_MSG_OPEN_SOLITAIRE = 10002;
	final static int ANDROID_MSG_OPEN_PYRAMID = 10003;
	final static int ANDROID_MSG_OPEN_TRIPEAKS = 10004;
	final static int ANDROID_MSG_OPEN_SPIDER = 10005;
	final static int ANDROID_MSG_OPEN_BUBBLE = 10006;
	final static int ANDROID_MSG_OPEN_V3SOLITAIRE = 10007;
	final static int ANDROID_MSG_OPEN_MAHJONG = 10008;
	final static int ANDROID_MSG_OPEN_REVERSI = 10009;
	final static int ANDROID_MSG_OPEN_STARBOX = 10010;
	final static int ANDROID_MSG_OPEN_SUDOKU = 10011;
	final static int ANDROID_MSG_OPEN_V2FREECELL = 10012;
	final static int ANDROID_MSG_OPEN_V2MAHJONG = 10013;
	final static int ANDROID_MSG_OPEN_V3BUBBLE = 10014;
	final static int ANDROID_MSG_OPEN_V3PYRAMID = 10015;
	final static int ANDROID_MSG_OPEN_V3SPIDER = 10016;
	final static int ANDROID_MSG_OPEN_V2SOLITAIRE = 10017;
	final static int ANDROID_MSG_OPEN_V2SPIDER = 10018;
	final static int ANDROID_MSG_OPEN_V3TRIPEAKS = 10019;
	final static int ANDROID_MSG_OPEN_V2PARAMID = 10020;
	final static int ANDROID_MSG_OPEN_ZBUBBLE = 10021;
	final static int ANDROID_MSG_OPEN_V3MAHJONG = 10022;
	final static int ANDROID_MSG_OPEN_V4MAHJONG = 10023;
	final static int ANDROID_MSG_OPEN_V4MAHJONG_P = 10024;
	final static int ANDROID_MSG_OPEN_UNBLOCK = 10025;
	final static int ANDROID_MSG_OPEN_V4SOLITAIRE_PRO = 10026;
	final static int ANDROID_MSG_OPEN_V4SPIDER = 10027;
	final static int ANDROID_MSG_OPEN_V4TRIPEAS = 10028;
	
	/**
	 * Code 100 sets openOurGame.
	 */
	final static int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;
	public static boolean isShow=false;
	public static boolean isGood=false;
	public static boolean isShare=false;
	public static boolean isShowAD=false;
	public static boolean isShowRate=false;
	public static boolean isShowMore=false;
	public static boolean isShowVideo=false;
	public static boolean isShowChartboost=false;
	public static boolean openFreecell=false;
	public static boolean openSolitaire=false;
	public static boolean openPyramid=false;
	public static boolean openTripeaks=false;
	public static boolean openSpider=false;
	public static boolean openOurGame=false;
	public static int openGame=0;
	/**
	 * Volatile, so a thread that sees it true also sees the gameMode, bigTime, smallTime or
	 * jumpHeight written before it.
	 */
	public static volatile boolean bOpenShareDetail=false;
	public static int gameMode=0;
	public static int jumpHeight=0;
	public static int bigTime=0;
	public static int smallTime=0;
	  
    
	/**
	 * Checks each known code in turn; a code matching none of them, such as 4, 5 or 20000, changes
	 * nothing.
	 */
	public static void testFunWithInt(final int param)
	{  
		if (param==ANDROID_MSG_GOOD)
		{
			isGood=true;
		}  
		else if (param==ANDROID_MSG_SHARE)
		{
			isShare=true;
		}
		else if(param==ANDROID_MSG_SHOW_AD){
			isShowAD=true;
		}   
		else if(param==ANDROID_MSG_SHOW_RATE){
			isShowRate=true;
		}  
		else if(param==ANDROID_MSG_SHOW_MORE){
			isShowMore=true;
		}
		else if (param==ANDROID_MSG_SHOW_DIALOG)
		{  
			isShow=true;
		}
		else if(param==ANDROID_MSG_SHOW_VIDEO_AD){
			isShowVideo=true;
		}
		else if(param==ANDROID_MSG_SHOW_CHARTBOOST_AD){
			isShowChartboost=true;
		}
		else if(param==ANDROID_MSG_OPEN_FREECELL){
			openFreecell=true;
		}
		else if(param==ANDROID_MSG_OPEN_SOLITAIRE){
			openSolitaire=true;
		}
		else if(param==ANDROID_MSG_OPEN_PYRAMID){
			openPyramid=true;
		}
		else if(param==ANDROID_MSG_OPEN_TRIPEAKS){
			openTripeaks=true;
		}
		else if (param==ANDROID_MSG_OPEN_SPIDER){
			openSpider=true;
		}
		else if(param==ANDROID_MSG_SHOW_OUR_APP_GAME){
			openOurGame=true;
		} 
		else if(param>=ANDROID_MSG_OPEN_BUBBLE&&param<=ANDROID_MSG_OPEN_V4TRIPEAS){
			openGame=param;
		}
	}
	
	/**
	 * Mode 2 stores param1 and param2 as bigTime and smallTime; any other mode stores param1 as
	 * jumpHeight. The field not written keeps its old value: sendGameMessage(0, 2, 30, 5) sets
	 * bigTime 30 and smallTime 5, but jumpHeight stays as it was.
	 */
	public static void sendGameMessage(final int param,final int mode,final int param1,final int param2){
		gameMode=mode;
		if (mode==2) {
			bigTime=param1;
			smallTime=param2;
		}else {
			jumpHeight=param1;
		}
		// Raised last, so the UI thread never reads the flag before the mode and scores.
		bOpenShareDetail=true;
	}  

	static boolean isVideoReady=false;
}

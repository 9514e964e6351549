package com.lansalix.adstatistics;

public final class R {
    public static final class color {
        public static final int more_filelist_text_small=0x7f060019;
        public static final int more_filelist_text_small1=0x7f06001a;
        public static final int more_filelist_text_small2=0x7f06001b;
    }
    public static final class drawable {
        public static final int fivestar=0x7f02002b;
        public static final int ic_launcher=0x7f02002c;
        public static final int more_filelist_text_small=0x7f02003b;
        public static final int more_text_list_item_title=0x7f02003c;
        public static final int more_text_list_item_title1=0x7f02003d;
        public static final int nvdownloading=0x7f02003e;
        public static final int nvline=0x7f02003f;
    }
    public static final class id {
        public static final int ImageView01=0x7f09002c;
        public static final int ImageView02=0x7f090036;
        public static final int filelist_behind_thumb=0x7f090020;
        public static final int filelist_icon=0x7f090025;
        public static final int filelist_name_subtext=0x7f090028;
        public static final int filelist_quickaction_button=0x7f09002b;
        public static final int filelist_sync=0x7f090026;
        public static final int filelist_thumbnail=0x7f090023;
        public static final int filelist_thumbnail_img_container=0x7f090022;
        public static final int framelayout_sub=0x7f090029;
        public static final int imageView1=0x7f090031;
        public static final int list_view_move=0x7f09001f;
        public static final int lv_icon=0x7f090021;
        public static final int lv_item_appname=0x7f090027;
        public static final int lv_item_packagename=0x7f09002a;
        public static final int nvnv_des1=0x7f090030;
        public static final int nvnv_des2=0x7f090035;
        public static final int nvnv_icon1=0x7f09002e;
        public static final int nvnv_icon2=0x7f090033;
        public static final int nvnv_item1=0x7f09002d;
        public static final int nvnv_item2=0x7f090032;
        public static final int nvnv_name1=0x7f09002f;
        public static final int nvnv_name2=0x7f090034;
        public static final int textView1=0x7f09001e;
        public static final int video_icon=0x7f090024;
    }
    public static final class layout {
        public static final int more_app_act=0x7f030009;
        public static final int more_app_item=0x7f03000a;
        public static final int more_app_item_play=0x7f03000b;
        public static final int nv_item=0x7f03000c;
    }
    public static final class string {
        public static final int cancel1=0x7f040015;
        public static final int hint1=0x7f040013;
        public static final int like1=0x7f040016;
        public static final int quit1=0x7f040014;
        public static final int thanks1=0x7f040011;
        public static final int thanks2=0x7f040012;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050015;
        public static final int AppTheme=0x7f050016;
    }
}

package com.norrilor.trialrelease.doctorassistanttrial;

public final class R {
    public static final class attr {
    }
    public static final class array {
        public static final int nav_drawer_icons=0x7f070000;
        public static final int nav_drawer_items=0x7f070001;
    }
    public static final class color {
        public static final int counter_text_bg=0x7f080000;
        public static final int counter_text_color=0x7f080001;
        public static final int list_background=0x7f080002;
        public static final int list_background_pressed=0x7f080003;
        public static final int list_divider=0x7f080004;
        public static final int list_item_title=0x7f080005;
    }
    public static final class string {
        public static final int action_calendar=0x7f090000;
        public static final int action_close=0x7f090001;
        public static final int action_flashlight=0x7f090002;
        public static final int action_list=0x7f090003;
        public static final int action_save=0x7f090004;
        public static final int action_settings=0x7f090005;
        public static final int action_slider=0x7f090006;
        public static final int app_name=0x7f090007;
        public static final int desc_list_item_icon=0x7f090008;
        public static final int drawer_close=0x7f090009;
        public static final int drawer_open=0x7f09000a;
        public static final int hello_world=0x7f09000b;
        public static final int search_hint=0x7f09000c;
        public static final int search_settings=0x7f09000d;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int appinfo=0x7f020000;
        public static final int bgblue=0x7f020001;
        public static final int calendar=0x7f020002;
        public static final int close=0x7f020003;
        public static final int counter_bg=0x7f020004;
        public static final int customsback=0x7f020005;
        public static final int delete=0x7f020006;
        public static final int edit=0x7f020007;
        public static final int flashlight=0x7f020008;
        public static final int folder=0x7f020009;
        public static final int ic_drawer=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int ic_menu_save=0x7f02000c;
        public static final int ic_pages=0x7f02000d;
        public static final int ic_photos=0x7f02000e;
        public static final int ic_whats_hot=0x7f02000f;
        public static final int list_item_bg_normal=0x7f020010;
        public static final int list_item_bg_pressed=0x7f020011;
        public static final int list_selector=0x7f020012;
        public static final int norms=0x7f020013;
        public static final int save=0x7f020014;
        public static final int search=0x7f020015;
        public static final int settings=0x7f020016;
        public static final int slider=0x7f020017;
        public static final int stetho=0x7f020018;
    }
    public static final class id {
        public static final int ScrollView01=0x7f0b0004;
        public static final int action_calendar=0x7f0b0079;
        public static final int action_close=0x7f0b007d;
        public static final int action_flash=0x7f0b007c;
        public static final int action_list=0x7f0b007a;
        public static final int action_save=0x7f0b007e;
        public static final int action_settings=0x7f0b007b;
        public static final int action_slider=0x7f0b0078;
        public static final int button1=0x7f0b002e;
        public static final int button2=0x7f0b002a;
        public static final int checkBox1=0x7f0b002d;
        public static final int checkBox10=0x7f0b0071;
        public static final int checkBox11=0x7f0b0073;
        public static final int checkBox13=0x7f0b0074;
        public static final int checkBox14=0x7f0b0076;
        public static final int checkBox2=0x7f0b003d;
        public static final int checkBox201=0x7f0b0049;
        public static final int checkBox202=0x7f0b004b;
        public static final int checkBox203=0x7f0b004d;
        public static final int checkBox204=0x7f0b004f;
        public static final int checkBox205=0x7f0b0051;
        public static final int checkBox3=0x7f0b0040;
        public static final int checkBox4=0x7f0b0042;
        public static final int checkBox5=0x7f0b0053;
        public static final int checkBox6=0x7f0b0054;
        public static final int checkBox7=0x7f0b0056;
        public static final int counter=0x7f0b0012;
        public static final int drawer_layout=0x7f0b0000;
        public static final int editText1=0x7f0b0015;
        public static final int editText101=0x7f0b0032;
        public static final int editText102=0x7f0b0034;
        public static final int editText103=0x7f0b0036;
        public static final int editText104=0x7f0b006e;
        public static final int editText105=0x7f0b0037;
        public static final int editText106=0x7f0b0038;
        public static final int editText107=0x7f0b003a;
        public static final int editText108=0x7f0b0077;
        public static final int editText11=0x7f0b003e;
        public static final int editText110=0x7f0b0045;
        public static final int editText115=0x7f0b0072;
        public static final int editText12=0x7f0b0041;
        public static final int editText120=0x7f0b0048;
        public static final int editText13=0x7f0b0043;
        public static final int editText2=0x7f0b0018;
        public static final int editText201=0x7f0b004a;
        public static final int editText202=0x7f0b004c;
        public static final int editText203=0x7f0b004e;
        public static final int editText204=0x7f0b0050;
        public static final int editText205=0x7f0b0052;
        public static final int editText222=0x7f0b0030;
        public static final int editText3=0x7f0b0022;
        public static final int editText432=0x7f0b0058;
        public static final int editText5=0x7f0b001f;
        public static final int editText66=0x7f0b003b;
        public static final int editText7=0x7f0b0025;
        public static final int editText8=0x7f0b0055;
        public static final int editText9=0x7f0b0028;
        public static final int editText91=0x7f0b006b;
        public static final int editText95=0x7f0b006c;
        public static final int editTextDialogUserInput=0x7f0b0069;
        public static final int frame_container=0x7f0b0001;
        public static final int icon=0x7f0b0010;
        public static final int identifier=0x7f0b005c;
        public static final int inputSearch=0x7f0b005d;
        public static final int item_icon=0x7f0b005f;
        public static final int label=0x7f0b005a;
        public static final int label_app_description=0x7f0b0006;
        public static final int label_sensor_name=0x7f0b0005;
        public static final int layout_root=0x7f0b0068;
        public static final int leftLayout=0x7f0b0062;
        public static final int linearLayout1=0x7f0b0061;
        public static final int linearLayout2=0x7f0b0065;
        public static final int linearLayout3=0x7f0b0066;
        public static final int linearLayout4=0x7f0b0067;
        public static final int list=0x7f0b0064;
        public static final int list_slidermenu=0x7f0b0002;
        public static final int list_view=0x7f0b005e;
        public static final int logo=0x7f0b005b;
        public static final int lv_countries=0x7f0b0003;
        public static final int pager=0x7f0b006a;
        public static final int product_name=0x7f0b0060;
        public static final int progressBar1=0x7f0b0046;
        public static final int radio1=0x7f0b001c;
        public static final int radio2=0x7f0b001b;
        public static final int relativeLayout1=0x7f0b0013;
        public static final int relativeLayout10=0x7f0b002b;
        public static final int relativeLayout101=0x7f0b0031;
        public static final int relativeLayout1011=0x7f0b0033;
        public static final int relativeLayout105=0x7f0b006f;
        public static final int relativeLayout11=0x7f0b003c;
        public static final int relativeLayout11110=0x7f0b0035;
        public static final int relativeLayout12=0x7f0b003f;
        public static final int relativeLayout13=0x7f0b0044;
        public static final int relativeLayout14=0x7f0b0075;
        public static final int relativeLayout15=0x7f0b0029;
        public static final int relativeLayout152=0x7f0b0059;
        public static final int relativeLayout2=0x7f0b0016;
        public static final int relativeLayout3=0x7f0b0019;
        public static final int relativeLayout5=0x7f0b001d;
        public static final int relativeLayout6=0x7f0b0020;
        public static final int relativeLayout66=0x7f0b002c;
        public static final int relativeLayout7=0x7f0b0023;
        public static final int relativeLayout9=0x7f0b0026;
        public static final int search=0x7f0b0063;
        public static final int textView1=0x7f0b0014;
        public static final int textView10=0x7f0b0039;
        public static final int textView105=0x7f0b0070;
        public static final int textView11=0x7f0b006d;
        public static final int textView122=0x7f0b002f;
        public static final int textView152=0x7f0b0057;
        public static final int textView2=0x7f0b0017;
        public static final int textView3=0x7f0b001a;
        public static final int textView5=0x7f0b001e;
        public static final int textView6=0x7f0b0021;
        public static final int textView7=0x7f0b0024;
        public static final int textView9=0x7f0b0027;
        public static final int textView999=0x7f0b0047;
        public static final int text_header_introduction_2=0x7f0b0009;
        public static final int text_header_introduction_4=0x7f0b000b;
        public static final int text_header_introduction_9=0x7f0b000e;
        public static final int text_introduction_0=0x7f0b0008;
        public static final int text_introduction_10=0x7f0b000f;
        public static final int text_introduction_2=0x7f0b000a;
        public static final int text_introduction_4=0x7f0b000c;
        public static final int text_introduction_6=0x7f0b000d;
        public static final int title=0x7f0b0011;
        public static final int view1=0x7f0b0007;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_searchable=0x7f030001;
        public static final int appinfo=0x7f030002;
        public static final int drawer_list_item=0x7f030003;
        public static final int generalinfo=0x7f030004;
        public static final int help=0x7f030005;
        public static final int history=0x7f030006;
        public static final int historytwo=0x7f030007;
        public static final int investigations=0x7f030008;
        public static final int list_item=0x7f030009;
        public static final int list_mobile=0x7f03000a;
        public static final int lister=0x7f03000b;
        public static final int listsystem=0x7f03000c;
        public static final int main=0x7f03000d;
        public static final int normval=0x7f03000e;
        public static final int progressnote=0x7f03000f;
        public static final int prompts=0x7f030010;
        public static final int razr=0x7f030011;
        public static final int systemic=0x7f030012;
        public static final int vitals=0x7f030013;
        public static final int welcome=0x7f030014;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
        public static final int mainthree=0x7f0a0001;
        public static final int maintwo=0x7f0a0002;
    }
      public static final class xml {
        public static final int searchable=0x7f040000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}

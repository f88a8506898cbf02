package com.telvinor.shijie;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent=2131034161;
        public static int colorPrimary=2131034162;
        public static int colorPrimaryDark=2131034163;
        public static int common_color=2131034164;
        public static int cutie_bg=2131034176;
        public static int day_bg_color=2131034177;
        public static int gray_808080=2131034224;
        public static int gray_dddddd=2131034225;
        public static int gray_ebe8e4=2131034226;
        public static int grey=2131034227;
        public static int left_text=2131034230;
        public static int light_blue=2131034231;
        public static int light_grey=2131034232;
        public static int listview_item_bg_nor=2131034233;
        public static int listview_item_bg_sel=2131034234;
        public static int menu_day_color=2131034803;
        public static int menu_night_color=2131034804;
        public static int night_bg_color=2131034860;
        public static int night_text=2131034861;
        public static int pressed_blue=2131034864;
        public static int select_color=2131034879;
        public static int trans_55808080=2131034888;
        public static int zongse=2131034889;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin=2131099729;
        public static int activity_vertical_margin=2131099730;
    }

    public static final class drawable {
        private drawable() {}

        public static int abs__ic_menu_moreoverflow_normal_holo_dark=2131165303;
        public static int btn_red=2131165316;
        public static int btn_red_pressed=2131165317;
        public static int drawer_shadow=2131165342;
        public static int ic_drawer=2131165348;
        public static int ic_launcher=2131165350;
        public static int icon=2131165359;
        public static int listview_item_bg=2131165360;
        public static int next_click=2131165420;
        public static int next_normal=2131165421;
        public static int next_select=2131165422;
        public static int pre_click=2131165435;
        public static int pre_normal=2131165436;
        public static int pre_select=2131165437;
        public static int round_f6f6f6=2131165438;
        public static int selecter_btn_red=2131165439;
        public static int transparent_bg_xml=2131165443;
    }

    public static final class id {
        private id() {}

        public static int ad_view_container=2131230787;
        public static int appNameText=2131230797;
        public static int btnLayout=2131230817;
        public static int cancelButton=2131230819;
        public static int contentFrameLayout=2131230841;
        public static int detailText=2131230863;
        public static int divider1=2131230871;
        public static int divider2=2131230872;
        public static int dlg_title=2131230873;
        public static int drawer_layout=2131230880;
        public static int font=2131230909;
        public static int fontSize=2131230910;
        public static int ignoreButton=2131230931;
        public static int imageView=2131230934;
        public static int leftRowLayout=2131230946;
        public static int likeButton=2131230950;
        public static int listView=2131230955;
        public static int main=2131230958;
        public static int model=2131230986;
        public static int nav_view=2131231018;
        public static int nextButton=2131231027;
        public static int notLikeButton=2131231031;
        public static int preButton=2131231053;
        public static int scrollView=2131231075;
        public static int share=2131231104;
        public static int textView=2131231158;
        public static int titleText=2131231171;
        public static int toolbar=2131231174;
        public static int whiteBalanceList=2131231198;
    }

    public static final class layout {
        private layout() {}

        public static int activity_invite_appraise=2131427356;
        public static int activity_splash=2131427357;
        public static int app_bar_main=2131427359;
        public static int font_row=2131427378;
        public static int font_size=2131427379;
        public static int left_drawer=2131427380;
        public static int left_row=2131427381;
        public static int main=2131427387;
        public static int main_fragment=2131427388;
    }

    public static final class menu {
        private menu() {}

        public static int main=2131558400;
    }

    public static final class raw {
        private raw() {}

        public static int q200=2131689472;
    }

    public static final class string {
        private string() {}

        public static int Invite_evaluation=2131755008;
        public static int Invite_info=2131755009;
        public static int adaptive_banner_ad_unit_id=2131755037;
        public static int app_name=2131755039;
        public static int app_open_ad_unit_id=2131755040;
        public static int cancel=2131755048;
        public static int connect_us=2131755071;
        public static int day_or_night_model=2131755073;
        public static int drawer_close=2131755074;
        public static int drawer_open=2131755075;
        public static int feedback=2131755084;
        public static int font=2131755085;
        public static int font_size=2131755086;
        public static int i_like=2131755088;
        public static int i_not_like=2131755089;
        public static int ignore=2131755091;
        public static int invite_appraise=2131755092;
        public static int is_first=2131755093;
        public static int is_lastest=2131755094;
        public static int load_success=2131755096;
        public static int more=2131755134;
        public static int no_email=2131755200;
        public static int pingjia=2131755216;
        public static int select_email=2131755228;
        public static int share=2131755229;
        public static int sure=2131755233;
        public static int toast_nomarket=2131755234;
        public static int toast_txt=2131755235;
    }

    public static final class style {
        private style() {}

        public static int AppBaseTheme=2131820553;
        public static int AppTheme=2131820554;
        public static int AppThemeNoActionBar=2131820557;
        public static int AppTheme_AppBarOverlay=2131820555;
        public static int AppTheme_PopupOverlay=2131820556;
        public static int DialogTheme=2131820833;
        public static int HalfTransparent=2131820834;
    }
}

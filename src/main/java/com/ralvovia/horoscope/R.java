package com.ralvovia.horoscope;

public final class R {
    public static final class anim {
        public static final int loading=0x7f040000;
        public static final int text_zoom=0x7f040001;
        public static final int zoom=0x7f040002;
    }
    public static final class attr {
        public static final int confirm_logout=0x7f01000c;
        public static final int done_button_background=0x7f010006;
        public static final int done_button_text=0x7f010004;
        public static final int extra_fields=0x7f010001;
        public static final int fetch_user_info=0x7f01000d;
        public static final int is_cropped=0x7f010011;
        public static final int login_text=0x7f01000e;
        public static final int logout_text=0x7f01000f;
        public static final int multi_select=0x7f010007;
        public static final int preset_size=0x7f010010;
        public static final int radius_in_meters=0x7f010008;
        public static final int results_limit=0x7f010009;
        public static final int search_text=0x7f01000a;
        public static final int show_pictures=0x7f010000;
        public static final int show_search_box=0x7f01000b;
        public static final int show_title_bar=0x7f010002;
        public static final int title_bar_background=0x7f010005;
        public static final int title_text=0x7f010003;
    }
    public static final class color {
        public static final int com_facebook_blue=0x7f080000;
        public static final int com_facebook_loginview_text_color=0x7f080004;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f080002;
        public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f080001;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f080003;
        public static final int selected=0x7f080005;
    }
    public static final class dimen {
        public static final int com_facebook_loginview_height=0x7f090007;
        public static final int com_facebook_loginview_padding_bottom=0x7f090005;
        public static final int com_facebook_loginview_padding_left=0x7f090002;
        public static final int com_facebook_loginview_padding_right=0x7f090003;
        public static final int com_facebook_loginview_padding_top=0x7f090004;
        public static final int com_facebook_loginview_text_size=0x7f090008;
        public static final int com_facebook_loginview_width=0x7f090006;
        public static final int com_facebook_profilepictureview_preset_size_large=0x7f09000b;
        public static final int com_facebook_profilepictureview_preset_size_normal=0x7f09000a;
        public static final int com_facebook_profilepictureview_preset_size_small=0x7f090009;
        public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f090001;
        public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f090000;
    }
    public static final class drawable {
        public static final int aquarius=0x7f020000;
        public static final int aquarius_small=0x7f020001;
        public static final int aries=0x7f020002;
        public static final int aries_small=0x7f020003;
        public static final int cancer=0x7f020004;
        public static final int cancer_small=0x7f020005;
        public static final int capricorn=0x7f020006;
        public static final int capricorn_small=0x7f020007;
        public static final int com_facebook_button_check=0x7f020008;
        public static final int com_facebook_button_check_off=0x7f020009;
        public static final int com_facebook_button_check_on=0x7f02000a;
        public static final int com_facebook_button_grey_focused=0x7f02000b;
        public static final int com_facebook_button_grey_normal=0x7f02000c;
        public static final int com_facebook_button_grey_pressed=0x7f02000d;
        public static final int com_facebook_close=0x7f02000e;
        public static final int com_facebook_icon=0x7f02000f;
        public static final int com_facebook_list_divider=0x7f020010;
        public static final int com_facebook_list_section_header_background=0x7f020011;
        public static final int com_facebook_loginbutton_blue=0x7f020012;
        public static final int com_facebook_loginbutton_blue_focused=0x7f020013;
        public static final int com_facebook_loginbutton_blue_normal=0x7f020014;
        public static final int com_facebook_loginbutton_blue_pressed=0x7f020015;
        public static final int com_facebook_loginbutton_silver=0x7f020016;
        public static final int com_facebook_logo=0x7f020017;
        public static final int com_facebook_picker_item_background=0x7f020018;
        public static final int com_facebook_picker_list_focused=0x7f020019;
        public static final int com_facebook_picker_list_longpressed=0x7f02001a;
        public static final int com_facebook_picker_list_pressed=0x7f02001b;
        public static final int com_facebook_picker_list_selector=0x7f02001c;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f02001d;
        public static final int com_facebook_picker_list_selector_disabled=0x7f02001e;
        public static final int com_facebook_picker_top_button=0x7f02001f;
        public static final int com_facebook_place_default_icon=0x7f020020;
        public static final int com_facebook_profile_default_icon=0x7f020021;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f020022;
        public static final int com_facebook_profile_picture_blank_square=0x7f020023;
        public static final int com_facebook_top_background=0x7f020024;
        public static final int com_facebook_top_button=0x7f020025;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f020026;
        public static final int contact=0x7f020027;
        public static final int contact_pressed=0x7f020028;
        public static final int facebook=0x7f020029;
        public static final int facebook_pressed=0x7f02002a;
        public static final int gemini=0x7f02002b;
        public static final int gemini_small=0x7f02002c;
        public static final int ic_action_search=0x7f02002d;
        public static final int icon=0x7f02002e;
        public static final int icon_top=0x7f02002f;
        public static final int libra=0x7f020030;
        public static final int libra_small=0x7f020031;
        public static final int lion=0x7f020032;
        public static final int lion_small=0x7f020033;
        public static final int loading=0x7f020034;
        public static final int main_background=0x7f020035;
        public static final int pisces=0x7f020036;
        public static final int pisces_small=0x7f020037;
        public static final int sagittarius=0x7f020038;
        public static final int sagittarius_small=0x7f020039;
        public static final int scorpio=0x7f02003a;
        public static final int scorpio_small=0x7f02003b;
        public static final int select_facebook=0x7f02003c;
        public static final int select_settings=0x7f02003d;
        public static final int share=0x7f02003e;
        public static final int share_pressed=0x7f02003f;
        public static final int taurus=0x7f020040;
        public static final int taurus_small=0x7f020041;
        public static final int virgo=0x7f020042;
        public static final int virgo_small=0x7f020043;
    }
    public static final class id {
        public static final int add=0x7f060012;
        public static final int btnAquarius=0x7f060010;
        public static final int btnAries=0x7f060008;
        public static final int btnCancer=0x7f06000b;
        public static final int btnCapricorn=0x7f060011;
        public static final int btnGemini=0x7f060006;
        public static final int btnLeo=0x7f06000a;
        public static final int btnLibra=0x7f06000e;
        public static final int btnPisces=0x7f06000f;
        public static final int btnSagittarius=0x7f06000c;
        public static final int btnScorpio=0x7f06000d;
        public static final int btnSettings=0x7f060029;
        public static final int btnTaurus=0x7f060007;
        public static final int btnVirgo=0x7f060009;
        public static final int chkSelected=0x7f06003e;
        public static final int com_facebook_login_activity_progress_bar=0x7f060015;
        public static final int com_facebook_picker_activity_circle=0x7f060014;
        public static final int com_facebook_picker_checkbox=0x7f060017;
        public static final int com_facebook_picker_checkbox_stub=0x7f06001b;
        public static final int com_facebook_picker_divider=0x7f06001f;
        public static final int com_facebook_picker_done_button=0x7f06001e;
        public static final int com_facebook_picker_image=0x7f060018;
        public static final int com_facebook_picker_list_section_header=0x7f06001c;
        public static final int com_facebook_picker_list_view=0x7f060013;
        public static final int com_facebook_picker_profile_pic_stub=0x7f060019;
        public static final int com_facebook_picker_row_activity_circle=0x7f060016;
        public static final int com_facebook_picker_title=0x7f06001a;
        public static final int com_facebook_picker_title_bar=0x7f060021;
        public static final int com_facebook_picker_title_bar_stub=0x7f060020;
        public static final int com_facebook_placepickerfragment_search_box_stub=0x7f060022;
        public static final int com_facebook_usersettingsfragment_login_button=0x7f060027;
        public static final int com_facebook_usersettingsfragment_logo_image=0x7f060025;
        public static final int com_facebook_usersettingsfragment_profile_name=0x7f060026;
        public static final int errorLayout=0x7f060036;
        public static final int imgHoroscope=0x7f060031;
        public static final int imgHoroscopeItem=0x7f060040;
        public static final int imgLoading=0x7f060034;
        public static final int imgShare=0x7f06003b;
        public static final int imgTop=0x7f06002b;
        public static final int large=0x7f060002;
        public static final int lblTitle=0x7f06002a;
        public static final int linearLayout1=0x7f060032;
        public static final int loadingLayout=0x7f060033;
        public static final int lstHoroscope=0x7f06003d;
        public static final int mainLayout=0x7f060003;
        public static final int menu_about=0x7f060044;
        public static final int menu_contact=0x7f060043;
        public static final int menu_settings=0x7f060041;
        public static final int menu_share=0x7f060042;
        public static final int normal=0x7f060001;
        public static final int picker_subtitle=0x7f060024;
        public static final int rel1=0x7f060028;
        public static final int rel2=0x7f06002d;
        public static final int scrollView=0x7f06002c;
        public static final int search_box=0x7f060023;
        public static final int signDetails=0x7f06002e;
        public static final int small=0x7f060000;
        public static final int tableLayout1=0x7f060005;
        public static final int topheader=0x7f060004;
        public static final int txtCharacter=0x7f06003c;
        public static final int txtDate=0x7f060030;
        public static final int txtErrorMessage=0x7f060038;
        public static final int txtErrorTitle=0x7f060037;
        public static final int txtHoroscopeItem=0x7f06003f;
        public static final int txtHoroscopeName=0x7f06002f;
        public static final int txtLoading=0x7f060035;
        public static final int txtTextToday=0x7f06003a;
        public static final int txtTitleToday=0x7f060039;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int com_facebook_friendpickerfragment=0x7f030001;
        public static final int com_facebook_login_activity_layout=0x7f030002;
        public static final int com_facebook_picker_activity_circle_row=0x7f030003;
        public static final int com_facebook_picker_checkbox=0x7f030004;
        public static final int com_facebook_picker_image=0x7f030005;
        public static final int com_facebook_picker_list_row=0x7f030006;
        public static final int com_facebook_picker_list_section_header=0x7f030007;
        public static final int com_facebook_picker_search_box=0x7f030008;
        public static final int com_facebook_picker_title_bar=0x7f030009;
        public static final int com_facebook_picker_title_bar_stub=0x7f03000a;
        public static final int com_facebook_placepickerfragment=0x7f03000b;
        public static final int com_facebook_placepickerfragment_list_row=0x7f03000c;
        public static final int com_facebook_usersettingsfragment=0x7f03000d;
        public static final int header=0x7f03000e;
        public static final int horoscope_view=0x7f03000f;
        public static final int myhoroscope=0x7f030010;
        public static final int myhoroscope_row=0x7f030011;
        public static final int preference_container=0x7f030012;
    }
    public static final class menu {
        public static final int menu=0x7f0b0000;
    }
    public static final class string {
        //关于应用
        public static final int about_text=0x7f07005c;
        public static final int about_title=0x7f07005b;

        public static final int app_id=0x7f07006a;

        public static final int app_name=0x7f070019;
        //水瓶座特征
        public static final int character_aquarius=0x7f070044;
        //牡羊座特征
        public static final int character_aries=0x7f07003a;
        //巨蟹座特征
        public static final int character_cancer=0x7f07003d;
        //摩羯座特征
        public static final int character_capricorn=0x7f070043;
        //双子座特征
        public static final int character_gemini=0x7f07003c;
        //狮子座特征
        public static final int character_leo=0x7f07003e;
        //天平座特征
        public static final int character_libra=0x7f070040;
        //双鱼座特征
        public static final int character_pisces=0x7f070045;
        //射手座特征
        public static final int character_sagiterius=0x7f070042;
        //天蝎座特征
        public static final int character_scorpio=0x7f070041;
        //金牛座特征
        public static final int character_taurus=0x7f07003b;
        //处女座特征
        public static final int character_virgo=0x7f07003f;

        public static final int com_facebook_choose_friends=0x7f07000f;

        public static final int com_facebook_dialogloginactivity_ok_button=0x7f070000;
        public static final int com_facebook_internet_permission_error_message=0x7f070013;
        public static final int com_facebook_internet_permission_error_title=0x7f070012;
        public static final int com_facebook_loading=0x7f070011;
        public static final int com_facebook_loginview_cancel_action=0x7f070006;
        public static final int com_facebook_loginview_log_in_button=0x7f070002;
        public static final int com_facebook_loginview_log_out_action=0x7f070005;
        public static final int com_facebook_loginview_log_out_button=0x7f070001;
        public static final int com_facebook_loginview_logged_in_as=0x7f070003;
        public static final int com_facebook_loginview_logged_in_using_facebook=0x7f070004;
        public static final int com_facebook_logo_content_description=0x7f070007;
        public static final int com_facebook_nearby=0x7f070010;
        public static final int com_facebook_picker_done_button_text=0x7f07000e;
        public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f07000c;
        public static final int com_facebook_placepicker_subtitle_format=0x7f07000b;
        public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f07000d;
        public static final int com_facebook_requesterror_password_changed=0x7f070016;
        public static final int com_facebook_requesterror_permissions=0x7f070018;
        public static final int com_facebook_requesterror_reconnect=0x7f070017;
        public static final int com_facebook_requesterror_relogin=0x7f070015;
        public static final int com_facebook_requesterror_web_login=0x7f070014;
        public static final int com_facebook_usersettingsfragment_log_in_button=0x7f070008;
        public static final int com_facebook_usersettingsfragment_logged_in=0x7f070009;
        public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f07000a;

        public static final int date_aquarius=0x7f070031;
        public static final int date_aries=0x7f070027;
        public static final int date_cancer=0x7f07002a;
        public static final int date_capricorn=0x7f070030;
        public static final int date_gemini=0x7f070029;
        public static final int date_leo=0x7f07002b;
        public static final int date_libra=0x7f07002d;
        public static final int date_pisces=0x7f070032;
        public static final int date_sagiterius=0x7f07002f;
        public static final int date_scorpio=0x7f07002e;
        public static final int date_taurus=0x7f070028;
        public static final int date_virgo=0x7f07002c;

        public static final int dialog_later=0x7f070035;
        public static final int dialog_message=0x7f070033;
        public static final int dialog_notifications_welcome_text=0x7f070036;
        public static final int dialog_ok=0x7f070034;

        public static final int error_message=0x7f070047;
        public static final int error_title=0x7f070046;
        public static final int fb_caption=0x7f07005f;
        public static final int fb_description=0x7f070060;
        public static final int fb_error=0x7f07005e;
        public static final int fb_success=0x7f07005d;
        public static final int fb_wait=0x7f070061;
        public static final int generic_ok=0x7f07001a;
        //水瓶座
        public static final int sign_title_aquarius=0x7f070025;
        //牡羊座
        public static final int sign_title_aries=0x7f07001b;
        //巨蟹座
        public static final int sign_title_cancer=0x7f07001e;
        //摩羯座
        public static final int sign_title_capricorn=0x7f070024;
        //双子座
        public static final int sign_title_gemini=0x7f07001d;
        //狮子座
        public static final int sign_title_leo=0x7f07001f;
        //天平座
        public static final int sign_title_libra=0x7f070021;
        //双鱼座
        public static final int sign_title_pisces=0x7f070026;
        //射手座
        public static final int sign_title_saggiterius=0x7f070023;
        //天蝎座
        public static final int sign_title_scorpio=0x7f070022;
        //金牛座
        public static final int sign_title_taurus=0x7f07001c;
        //处女座
        public static final int sign_title_virgo=0x7f070020;

        public static final int loading=0x7f070038;

        public static final int menu_about=0x7f070064;
        public static final int menu_contact=0x7f070065;
        public static final int menu_settings=0x7f070062;
        public static final int menu_share=0x7f070063;

        public static final int notification_title=0x7f070037;
        public static final int pref_about=0x7f070056;
        public static final int pref_about_summary=0x7f070057;
        public static final int pref_cat_push=0x7f070048;
        public static final int pref_cat_socialize=0x7f07004d;
        public static final int pref_cat_us=0x7f070055;
        public static final int pref_contact=0x7f070058;
        public static final int pref_contact_summary=0x7f070059;

        public static final int pref_push=0x7f070049;
        public static final int pref_push_horo=0x7f07004b;
        public static final int pref_push_horo_summary=0x7f07004c;
        public static final int pref_push_summary=0x7f07004a;
        public static final int pref_rate=0x7f070050;
        public static final int pref_rate_summary=0x7f070051;
        public static final int pref_share=0x7f07004e;
        public static final int pref_share_summary=0x7f07004f;
        public static final int rate_no_thanks=0x7f070069;
        public static final int rate_remind=0x7f070068;
        public static final int rate_text=0x7f070067;
        public static final int rate_title=0x7f070066;
        public static final int report_bug=0x7f07005a;
        public static final int share_body=0x7f070053;
        public static final int share_select=0x7f070054;
        public static final int share_subject=0x7f070052;

        public static final int title_characteristics=0x7f070039;
    }
    public static final class style {
        /** Application theme. */
        public static final int AppTheme=0x7f0a0002;
        public static final int com_facebook_loginview_default_style=0x7f0a0000;
        public static final int com_facebook_loginview_silver_style=0x7f0a0001;

        public static final int loading_text=0x7f0a0007;
        public static final int main_table=0x7f0a0003;
        public static final int main_text=0x7f0a0005;
        public static final int main_text_selected=0x7f0a0006;
        public static final int main_zodiac=0x7f0a0004;

        public static final int paragraph_title=0x7f0a0008;
    }
    public static final class styleable {
        public static final int com_facebook_friend_picker_fragment_multi_select=0;

        public static final int[] com_facebook_friend_picker_fragment={
            0x7f010007
        };

        public static final int com_facebook_login_view_confirm_logout=0;

        public static final int com_facebook_login_view_fetch_user_info=1;

        public static final int com_facebook_login_view_login_text=2;

        public static final int com_facebook_login_view_logout_text=3;

        public static final int[] com_facebook_login_view={
            0x7f01000c,
            0x7f01000d,
            0x7f01000e,
            0x7f01000f
        };

        public static final int com_facebook_picker_fragment_done_button_background=6;

        public static final int com_facebook_picker_fragment_done_button_text=4;

        public static final int com_facebook_picker_fragment_extra_fields=1;

        public static final int com_facebook_picker_fragment_show_pictures=0;

        public static final int com_facebook_picker_fragment_show_title_bar=2;

        public static final int com_facebook_picker_fragment_title_bar_background=5;

        public static final int com_facebook_picker_fragment_title_text=3;

        public static final int[] com_facebook_picker_fragment={
            0x7f010000,
            0x7f010001,
            0x7f010002,
            0x7f010003,
            0x7f010004,
            0x7f010005,
            0x7f010006
        };

        public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
        public static final int com_facebook_place_picker_fragment_results_limit=1;

        public static final int com_facebook_place_picker_fragment_search_text=2;

        public static final int com_facebook_place_picker_fragment_show_search_box=3;

        public static final int[] com_facebook_place_picker_fragment={
            0x7f010008,
            0x7f010009,
            0x7f01000a,
            0x7f01000b
        };

        public static final int com_facebook_profile_picture_view_is_cropped=1;

        public static final int com_facebook_profile_picture_view_preset_size=0;

        public static final int[] com_facebook_profile_picture_view={
            0x7f010010,
            0x7f010011
        };

    }
    public static final class xml {
        public static final int preferences=0x7f050000;
    }
}

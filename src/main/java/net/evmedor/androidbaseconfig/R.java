package net.evmedor.androidbaseconfig;

public final class R {
    public static final class id {
        private id() {
        }

        public static final int cancel = 0x7f0a00c8;
        public static final int close = 0x7f0a010f;
        public static final int customToast = 0x7f0a013e;
        public static final int date_time_picker_view_date = 0x7f0a014a;
        public static final int date_time_picker_view_first_split = 0x7f0a014b;
        public static final int date_time_picker_view_hour = 0x7f0a014c;
        public static final int date_time_picker_view_minute = 0x7f0a014d;
        public static final int day = 0x7f0a014e;
        public static final int dayTitle = 0x7f0a0150;
        public static final int define_progress = 0x7f0a0155;
        public static final int define_progress_tvMessage = 0x7f0a0156;
        public static final int horizontal = 0x7f0a0258;
        public static final int indicator = 0x7f0a02b9;
        public static final int message = 0x7f0a0366;
        public static final int month = 0x7f0a0377;
        public static final int monthTitle = 0x7f0a037f;
        public static final int orientation_down = 0x7f0a03de;
        public static final int orientation_left = 0x7f0a03df;
        public static final int orientation_left_top = 0x7f0a03e0;
        public static final int orientation_right = 0x7f0a03e1;
        public static final int orientation_up = 0x7f0a03e2;
        public static final int rtv_msg_tip = 0x7f0a0465;
        public static final int statusbarutil_fake_status_bar_view = 0x7f0a04d6;
        public static final int sure = 0x7f0a04e1;
        public static final int tab_root = 0x7f0a04fc;
        public static final int title = 0x7f0a055f;
        public static final int tv_tab_title = 0x7f0a0598;
        public static final int vertical = 0x7f0a05b7;
        public static final int year = 0x7f0a05ec;
        public static final int yearTitle = 0x7f0a05ee;
    }

    public static final class anim {
        private anim() {
        }

        public static final int nav_in_left = 2130772004;
        public static final int nav_in_right = 2130772005;
        public static final int nav_out_left = 2130772006;
        public static final int nav_out_right = 2130772007;
        public static final int pop_bottom_enter = 2130772008;
        public static final int pop_bottom_exit = 2130772009;
        public static final int pop_top_enter = 2130772010;
        public static final int pop_top_exit = 2130772011;
        public static final int rotate = 2130772012;
        public static final int slide_left_in = 2130772013;
        public static final int slide_left_in_20p = 2130772014;
        public static final int slide_left_out = 2130772015;
        public static final int slide_left_out_20p = 2130772016;
        public static final int slide_right_in = 2130772017;
        public static final int slide_right_out = 2130772018;
    }

    public static final class attr {
        private attr() {
        }

        public static final int arrow_orientation = 2130968646;
        public static final int arrow_text = 2130968647;
        public static final int arrow_text_arrow_background_color = 2130968648;
        public static final int arrow_text_arrow_is_circle = 2130968649;
        public static final int arrow_text_arrow_orientation = 2130968650;
        public static final int arrow_text_color = 2130968651;
        public static final int arrow_text_horizontal_padding = 2130968652;
        public static final int arrow_text_size = 2130968653;
        public static final int arrow_text_vertical_padding = 2130968654;
        public static final int autoPlaying = 2130968659;
        public static final int background_color = 2130968680;
        public static final int centerScale = 2130968758;
        public static final int indicatorHorizontalMargin = 2130969141;
        public static final int indicatorVerticalMargin = 2130969144;
        public static final int interval = 2130969148;
        public static final int is_circle = 2130969151;
        public static final int itemSpace = 2130969169;
        public static final int limit_height = 2130969279;
        public static final int moveSpeed = 2130969388;
        public static final int orientation = 2130969445;
        public static final int shadow_blur = 2130969567;
        public static final int shadow_color = 2130969568;
        public static final int shadow_dx = 2130969569;
        public static final int shadow_dy = 2130969570;
        public static final int shadow_radius = 2130969571;
        public static final int showIndicator = 2130969588;
    }

    public static final class color {
        private color() {
        }

        public static final int color_ffffff = 2131099799;
        public static final int emotion_selected_bg = 2131099842;
        public static final int icon_logo_background = 2131099860;
        public static final int line_color = 2131099865;
        public static final int normal_txt_color = 2131099951;
        public static final int p80_transparent = 2131099957;
        public static final int picker_view_sel_txt_color = 2131099958;
        public static final int picker_view_un_sel_txt_color = 2131099959;
        public static final int start_bg = 2131099981;
        public static final int toolbar_bg = 2131099992;
        public static final int transparent = 2131099995;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int loading_buffer_bt_0 = 2131231194;
        public static final int loading_progress_animated = 2131231195;
        public static final int pop_icon_fork = 2131231256;
        public static final int shape_000000_5 = 2131231281;
        public static final int shape_57b37f_1 = 2131231289;
        public static final int shape_ebf8ec_1 = 2131231320;
        public static final int shape_p50_000000_5 = 2131231350;
        public static final int shape_p80_000000_5 = 2131231351;
        public static final int shape_white_5 = 2131231364;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int default_pic = 2131689478;
        public static final int head_default = 2131689488;
        public static final int logo = 2131689492;
    }

    public static final class string {
        private string() {
        }

        public static final int base_all_audio = 2131886298;
        public static final int base_all_picture = 2131886299;
        public static final int base_all_video = 2131886300;
        public static final int base_allow = 2131886301;
        public static final int base_call_phone_fail = 2131886302;
        public static final int base_cancel = 2131886303;
        public static final int base_copy_success = 2131886304;
        public static final int base_day = 2131886305;
        public static final int base_deny = 2131886306;
        public static final int base_file_copy_error = 2131886307;
        public static final int base_file_error = 2131886308;
        public static final int base_file_output_error = 2131886309;
        public static final int base_file_read_fail_no_permission = 2131886310;
        public static final int base_fri = 2131886311;
        public static final int base_friday = 2131886312;
        public static final int base_is_keeping_in_active_state = 2131886313;
        public static final int base_loading = 2131886314;
        public static final int base_memory_is_not_left_please_clear_and_retry = 2131886315;
        public static final int base_mon = 2131886316;
        public static final int base_monday = 2131886317;
        public static final int base_month = 2131886318;
        public static final int base_month_day_ = 2131886319;
        public static final int base_open_file_fail = 2131886320;
        public static final int base_permission_call_phone_tip = 2131886321;
        public static final int base_permission_camera_tip = 2131886322;
        public static final int base_permission_record_audio_tip = 2131886323;
        public static final int base_permission_write_calendar_tip = 2131886324;
        public static final int base_permission_write_external_tip = 2131886325;
        public static final int base_photo_can_not_write = 2131886326;
        public static final int base_picture_or_video = 2131886327;
        public static final int base_please_choose_file_size_below_500mb = 2131886328;
        public static final int base_please_go_to_system_page_set_call_phone = 2131886329;
        public static final int base_please_go_to_system_page_set_camera = 2131886330;
        public static final int base_please_go_to_system_page_set_external_storage = 2131886331;
        public static final int base_please_go_to_system_page_set_read_media_audio = 2131886332;
        public static final int base_please_go_to_system_page_set_read_media_image = 2131886333;
        public static final int base_please_go_to_system_page_set_read_media_video = 2131886334;
        public static final int base_please_go_to_system_page_set_record_audio = 2131886335;
        public static final int base_please_go_to_system_page_set_related_permission = 2131886336;
        public static final int base_please_go_to_system_page_set_write_calendar = 2131886337;
        public static final int base_recognizing = 2131886338;
        public static final int base_refresh_footer_failed = 2131886339;
        public static final int base_refresh_footer_finish = 2131886340;
        public static final int base_refresh_footer_loading = 2131886341;
        public static final int base_refresh_footer_nothing = 2131886342;
        public static final int base_refresh_footer_pulling = 2131886343;
        public static final int base_refresh_footer_refreshing = 2131886344;
        public static final int base_refresh_footer_release = 2131886345;
        public static final int base_refresh_header_failed = 2131886346;
        public static final int base_refresh_header_finish = 2131886347;
        public static final int base_refresh_header_loading = 2131886348;
        public static final int base_refresh_header_pulling = 2131886349;
        public static final int base_refresh_header_refreshing = 2131886350;
        public static final int base_refresh_header_release = 2131886351;
        public static final int base_refresh_header_update = 2131886352;
        public static final int base_sat = 2131886353;
        public static final int base_saturday = 2131886354;
        public static final int base_sdk_not_exist = 2131886355;
        public static final int base_sun = 2131886356;
        public static final int base_sunday = 2131886357;
        public static final int base_sure = 2131886358;
        public static final int base_system_install_error = 2131886359;
        public static final int base_thur = 2131886360;
        public static final int base_thursday = 2131886361;
        public static final int base_tip = 2131886362;
        public static final int base_tues = 2131886363;
        public static final int base_tuesday = 2131886364;
        public static final int base_uncheck_app_for_enable_open_this_file = 2131886365;
        public static final int base_uncheck_audio_app = 2131886366;
        public static final int base_uncheck_this_photo = 2131886367;
        public static final int base_wed = 2131886368;
        public static final int base_wednesday = 2131886369;
        public static final int base_week_ = 2131886370;
        public static final int base_year = 2131886371;
        public static final int base_year_month_day_ = 2131886372;
    }

    public static final class style {
        private style() {
        }

        public static final int AnimBottom = 2131951619;
        public static final int AnimBottomDialog = 2131951620;
        public static final int BaseTheme = 2131951847;
        public static final int loading_progressbar_style = 2131952401;
    }

    public static final class layout {
        private layout() {
        }

        public static final int custom_toast = 2131558472;
        public static final int dialog_normal = 2131558495;
        public static final int item_custom_sliding_tab_layout = 2131558565;
        public static final int item_indicator = 2131558575;
        public static final int layout_date_picker_view = 2131558613;
        public static final int layout_date_time_picker_view = 2131558614;
        public static final int view_loading = 2131558733;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int bottom_bar_height = 2131165282;

        public static final int max_dialog_width = 2131165485;

        public static final int textsize_10sp = 2131165711;
        public static final int textsize_11sp = 2131165712;
        public static final int textsize_12sp = 2131165713;
        public static final int textsize_13sp = 2131165714;
        public static final int textsize_14sp = 2131165715;
        public static final int textsize_15sp = 2131165716;
        public static final int textsize_16sp = 2131165717;
        public static final int textsize_17sp = 2131165718;
        public static final int textsize_19sp = 2131165720;
        public static final int textsize_20sp = 2131165721;
        public static final int textsize_21sp = 2131165722;
        public static final int textsize_22sp = 2131165723;
        public static final int textsize_23sp = 2131165724;
        public static final int textsize_24sp = 2131165725;
        public static final int textsize_27sp = 2131165726;
        public static final int textsize_29sp = 2131165727;
        public static final int textsize_30sp = 2131165728;
        public static final int textsize_31sp = 2131165729;
        public static final int textsize_32sp = 2131165730;
        public static final int textsize_35sp = 2131165731;
        public static final int textsize_41sp = 2131165732;
        public static final int textsize_46sp = 2131165733;
        public static final int textsize_7sp = 2131165734;
        public static final int textsize_8sp = 2131165735;
        public static final int textsize_9sp = 2131165736;

        public static final int xiaomi_navigation_bar_height = 2131165748;

        public static final int indicator_decoration = 2131165444;

        public static final int dialog_width_space = 2131165343;

        public static final int dp_05 = 2131165346;

        public static final int dp_4 = 2131165376;

        public static final int dp_45 = 2131165378;

        public static final int left_right_space = 2131165448;

        public static final int textsize_18sp = 2131165719;

        public static final int toolbar_height = 2131165738;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int ArrowTextView_arrow_text = 0;
        public static final int ArrowTextView_arrow_text_arrow_background_color = 1;
        public static final int ArrowTextView_arrow_text_arrow_is_circle = 2;
        public static final int ArrowTextView_arrow_text_arrow_orientation = 3;
        public static final int ArrowTextView_arrow_text_color = 4;
        public static final int ArrowTextView_arrow_text_horizontal_padding = 5;
        public static final int ArrowTextView_arrow_text_size = 6;
        public static final int ArrowTextView_arrow_text_vertical_padding = 7;
        public static final int ArrowView_arrow_orientation = 0;
        public static final int ArrowView_background_color = 1;
        public static final int ArrowView_is_circle = 2;
        public static final int BannerLayout_autoPlaying = 0;
        public static final int BannerLayout_centerScale = 1;
        public static final int BannerLayout_indicatorHorizontalMargin = 2;
        public static final int BannerLayout_indicatorVerticalMargin = 3;
        public static final int BannerLayout_interval = 4;
        public static final int BannerLayout_itemSpace = 5;
        public static final int BannerLayout_moveSpeed = 6;
        public static final int BannerLayout_orientation = 7;
        public static final int BannerLayout_showIndicator = 8;
        public static final int HeightLimitRecyclerView_limit_height = 0;
        public static final int ShadowLayout_shadow_blur = 0;
        public static final int ShadowLayout_shadow_color = 1;
        public static final int ShadowLayout_shadow_dx = 2;
        public static final int ShadowLayout_shadow_dy = 3;
        public static final int ShadowLayout_shadow_radius = 4;

        public static final int[] ArrowTextView = {
                0x7f040047, 0x7f040048, 0x7f040049, 0x7f04004a, 0x7f04004b, 0x7f04004c, 0x7f04004d, 0x7f04004e
        };

        public static final int[] ArrowView = {
                0x7f040046, 0x7f040068, 0x7f04023f
        };

        public static final int[] BannerLayout = {
                0x7f040053, 0x7f0400b6, 0x7f040235, 0x7f040238, 0x7f04023c, 0x7f040251, 0x7f04032c, 0x7f040365,
                0x7f0403f4
        };

        public static final int[] HeightLimitRecyclerView = {
                0x7f0402bf
        };

        public static final int[] ShadowLayout = {
                0x7f0403df, 0x7f0403e0, 0x7f0403e1, 0x7f0403e2, 0x7f0403e3
        };
    }
}

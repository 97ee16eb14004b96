package com.dorrivo.notes;

public final class R {

    public static final class id {

        public static final int permissionShadow = 2131362814;

        public static final int phone = 2131362815;

        public static final int phoneContent = 2131362816;

        public static final int phoneInput = 2131362817;

        public static final int photoIcon = 2131362818;

        public static final int photoRoot = 2131362819;

        public static final int photoTitle = 2131362820;

        public static final int pic_bucket_iv = 2131362821;

        public static final int pic_bucket_name = 2131362822;

        public static final int pic_bucket_rcv = 2131362823;

        public static final int pic_bucket_selected_icon = 2131362824;

        public static final int pic_bucket_selected_num = 2131362825;

        public static final int pic_bucket_selector = 2131362826;

        public static final int pic_select_progress = 2131362827;

        public static final int pic_select_to_scan_choice = 2131362828;

        public static final int pic_select_to_scan_sure = 2131362829;

        public static final int pic_selector_rcv = 2131362830;

        public static final int picker = 2131362831;

        public static final int pickerBottomShadow = 2131362832;

        public static final int pickerSelBg = 2131362833;

        public static final int pickerTopShadow = 2131362834;

        public static final int play = 2131362836;

        public static final int playAnim = 2131362837;

        public static final int point = 2131362838;

        public static final int popup_window_bg = 2131362840;

        public static final int preMonth = 2131362844;

        public static final int preYear = 2131362845;

        public static final int preview = 2131362846;

        public static final int privacyProtocol = 2131362847;

        public static final int privacyProtocolContent = 2131362848;

        public static final int program = 2131362849;

        public static final int programChoices = 2131362850;

        public static final int programLine = 2131362851;

        public static final int progress = 2131362852;

        public static final int progressBar = 2131362853;

        public static final int progressOver = 2131362854;

        public static final int progress_loading = 2131362857;

        public static final int protocol = 2131362858;

        public static final int qq = 2131362860;

        public static final int qqContent = 2131362861;

        public static final int qrCode = 2131362862;

        public static final int quickCreate = 2131362863;

        public static final int quickCreateBg = 2131362864;

        public static final int quickCreateGroup = 2131362865;

        public static final int rate = 2131362867;

        public static final int rateIcon = 2131362868;

        public static final int rcv = 2131362870;

        public static final int rcvRecommend = 2131362871;

        public static final int rcv_chooseReason = 2131362872;

        public static final int readAndAgree = 2131362873;

        public static final int recommendMore = 2131362874;

        public static final int recommendTitle = 2131362875;

        public static final int recordLine = 2131362876;

        public static final int recordTitle = 2131362877;

        public static final int refresh = 2131362879;

        public static final int refreshLayout = 2131362880;

        public static final int register = 2131362881;

        public static final int remarkTitle = 2131362882;

        public static final int remind = 2131362883;

        public static final int remindCancel = 2131362884;

        public static final int remindChooseLine = 2131362885;

        public static final int remindHorizontalLine = 2131362886;

        public static final int remindIcon = 2131362887;

        public static final int remindPicker = 2131362888;

        public static final int remindRoot = 2131362889;

        public static final int remindSure = 2131362890;

        public static final int repeat = 2131362891;

        public static final int repeatCount = 2131362892;

        public static final int repeatTitle = 2131362893;

        public static final int repeatsIcon = 2131362894;

        public static final int repeatsTitle = 2131362895;

        public static final int reset = 2131362896;

        public static final int resource = 2131362897;

        public static final int resourceIcon = 2131362898;

        public static final int resourceName = 2131362899;

        public static final int retry = 2131362900;

        public static final int revoke = 2131362902;

        public static final int rightLine = 2131362904;

        public static final int ringChart = 2131362908;

        public static final int rl_root = 2131362910;

        public static final int root = 2131362911;

        public static final int sat = 2131362918;

        public static final int save = 2131362919;

        public static final int scrollView = 2131362928;

        public static final int scrollableSpace = 2131362930;

        public static final int searchCount = 2131362931;

        public static final int searchFunc = 2131362932;

        public static final int searchIcon = 2131362933;

        public static final int searchInput = 2131362934;

        public static final int searchRoot = 2131362935;

        public static final int searchTip = 2131362936;

        public static final int secondBg = 2131362947;

        public static final int secondBtn = 2131362948;

        public static final int secondChoice = 2131362949;

        public static final int secondChoiceTitle = 2131362950;

        public static final int secondFuncLine = 2131362951;

        public static final int secondTimePickerGroup = 2131362952;

        public static final int seekBar = 2131362953;

        public static final int selIcon = 2131362955;

        public static final int selectCount = 2131362956;

        public static final int selectFlag = 2131362957;

        public static final int selectIcon = 2131362958;

        public static final int setBudget = 2131362962;

        public static final int setTop = 2131362963;

        public static final int setTopIcon = 2131362964;

        public static final int settingLine = 2131362965;

        public static final int settingTitle = 2131362966;

        public static final int shadowLine = 2131362967;

        public static final int singleTime = 2131362975;

        public static final int situationRcv = 2131362976;

        public static final int situationTitle = 2131362977;

        public static final int size = 2131362978;

        public static final int sort = 2131362988;

        public static final int sortIcon = 2131362989;

        public static final int startTime = 2131363015;

        public static final int startTimeIcon = 2131363016;

        public static final int startTimePicker = 2131363017;

        public static final int startTimeTitle = 2131363018;

        public static final int state = 2131363021;

        public static final int statistics = 2131363024;

        public static final int statisticsBg = 2131363025;

        public static final int statisticsInfoRoot = 2131363026;

        public static final int status = 2131363027;

        public static final int statusBar = 2131363028;

        public static final int subBackground = 2131363033;

        public static final int subTitle = 2131363034;

        public static final int summary = 2131363037;

        public static final int sun = 2131363038;

        public static final int sure = 2131363041;

        public static final int sv_update_content = 2131363043;

        public static final int tabAccounting = 2131363044;

        public static final int tabActMonth = 2131363045;

        public static final int tabClock = 2131363046;

        public static final int tabDetail = 2131363047;

        public static final int tabFirst = 2131363048;

        public static final int tabFirstDate = 2131363049;

        public static final int tabFirstPercent = 2131363050;

        public static final int tabForthDate = 2131363051;

        public static final int tabLabel = 2131363052;

        public static final int tabLayout = 2131363053;

        public static final int tabList = 2131363054;

        public static final int tabMonth = 2131363056;

        public static final int tabRecord = 2131363057;

        public static final int tabRoot = 2131363058;

        public static final int tabSecond = 2131363059;

        public static final int tabSecondDate = 2131363060;

        public static final int tabSecondPercent = 2131363061;

        public static final int tabThirdDate = 2131363062;

        public static final int tabThree = 2131363063;

        public static final int tabTodo = 2131363064;

        public static final int tabWeek = 2131363065;

        public static final int tabWorkMonth = 2131363066;

        public static final int tabYear = 2131363067;

        public static final int targetCount = 2131363082;

        public static final int targetTitle = 2131363083;

        public static final int template = 2131363084;

        public static final int templateIcon = 2131363085;

        public static final int text = 2131363090;

        public static final int textBackgroundBg = 2131363092;

        public static final int textColorBg = 2131363093;

        public static final int textNumberBg = 2131363095;

        public static final int textOrientationBg = 2131363096;

        public static final int textSizeBg = 2131363097;

        public static final int textStyleBg = 2131363101;

        public static final int textTypeBg = 2131363103;

        public static final int thirdBg = 2131363117;

        public static final int thirdBtn = 2131363118;

        public static final int thirdChoice = 2131363119;

        public static final int thirdChoiceTitle = 2131363120;

        public static final int thur = 2131363122;

        public static final int time = 2131363123;

        public static final int time15Min = 2131363124;

        public static final int time15MinTitle = 2131363125;

        public static final int time1H = 2131363126;

        public static final int time1HTitle = 2131363127;

        public static final int time2H = 2131363128;

        public static final int time2HTitle = 2131363129;

        public static final int time30Min = 2131363130;

        public static final int time30MinTitle = 2131363131;

        public static final int time5Min = 2131363132;

        public static final int time5MinTitle = 2131363133;

        public static final int timeCancel = 2131363134;

        public static final int timeChoice1 = 2131363135;

        public static final int timeChoice2 = 2131363136;

        public static final int timeChoice3 = 2131363137;

        public static final int timeChoooseLine = 2131363138;

        public static final int timeHorizontalLine = 2131363139;

        public static final int timeIcon = 2131363140;

        public static final int timePeriod = 2131363141;

        public static final int timePeriodTip = 2131363142;

        public static final int timeRangTitle = 2131363143;

        public static final int timeRcv = 2131363144;

        public static final int timeRoot = 2131363145;

        public static final int timeSure = 2131363146;

        public static final int timeTo = 2131363147;

        public static final int timeVerticalGuideLine = 2131363148;

        public static final int tip = 2131363149;

        public static final int tip1 = 2131363150;

        public static final int tip2 = 2131363151;

        public static final int tipArrow = 2131363152;

        public static final int tipEight = 2131363153;

        public static final int tipFive = 2131363154;

        public static final int tipFour = 2131363155;

        public static final int tipNine = 2131363156;

        public static final int tipOne = 2131363157;

        public static final int tipSeven = 2131363158;

        public static final int tipSix = 2131363159;

        public static final int tipThree = 2131363160;

        public static final int tipTime = 2131363161;

        public static final int tipTitle = 2131363162;

        public static final int tipTwo = 2131363163;

        public static final int tipsTime = 2131363164;

        public static final int tipsTimeRcv = 2131363165;

        public static final int tipsTimeTitle = 2131363166;

        public static final int title = 2131363167;

        public static final int titleIcon = 2131363169;

        public static final int titleLine = 2131363170;

        public static final int titlePercent = 2131363171;

        public static final int toContinue = 2131363173;

        public static final int today = 2131363174;

        public static final int todo = 2131363175;

        public static final int todoBg = 2131363176;

        public static final int todoCount = 2131363177;

        public static final int todoIcon = 2131363178;

        public static final int todoRoot = 2131363179;

        public static final int todoTitle = 2131363180;

        public static final int todoTitleBg = 2131363181;

        public static final int toolbarRoot = 2131363183;

        public static final int toolbar_root_view = 2131363184;

        public static final int topBg = 2131363186;

        public static final int topLine = 2131363187;

        public static final int topSpace = 2131363189;

        public static final int total = 2131363192;

        public static final int totalComplete = 2131363193;

        public static final int totalCount = 2131363194;

        public static final int totalDelCount = 2131363195;

        public static final int totalPercent = 2131363196;

        public static final int totalProgress = 2131363197;

        public static final int totalTime = 2131363198;

        public static final int tue = 2131363208;

        public static final int tvFunc = 2131363209;

        public static final int tv_add = 2131363211;

        public static final int tv_clip = 2131363212;

        public static final int tv_content = 2131363213;

        public static final int tv_money = 2131363214;

        public static final int tv_num = 2131363215;

        public static final int tv_order_num = 2131363216;

        public static final int tv_pay_method = 2131363217;

        public static final int tv_period_of_validity = 2131363218;

        public static final int tv_reason = 2131363219;

        public static final int tv_recent_note = 2131363220;

        public static final int tv_recent_todo = 2131363221;

        public static final int tv_result = 2131363222;

        public static final int tv_status = 2131363223;

        public static final int tv_time = 2131363225;

        public static final int tv_title = 2131363226;

        public static final int tv_update_content = 2131363227;

        public static final int tv_update_tips = 2131363228;

        public static final int tv_update_title = 2131363229;

        public static final int txt = 2131363230;

        public static final int unit = 2131363233;

        public static final int unregister = 2131363235;

        public static final int unregisterDescription = 2131363236;

        public static final int unregisterTip = 2131363237;

        public static final int updateFailIcon = 2131363239;

        public static final int uploadTime = 2131363240;

        public static final int use = 2131363241;

        public static final int userProtocol = 2131363243;

        public static final int userProtocolContent = 2131363244;

        public static final int v_line_bottom = 2131363245;

        public static final int v_line_code = 2131363246;

        public static final int v_line_new_phone = 2131363247;

        public static final int v_line_original_phone = 2131363248;

        public static final int v_line_password = 2131363249;

        public static final int v_line_password_again = 2131363250;

        public static final int v_line_password_new = 2131363251;

        public static final int v_line_password_old = 2131363252;

        public static final int v_line_top = 2131363253;

        public static final int version = 2131363254;

        public static final int verticalLine = 2131363256;

        public static final int videoTime = 2131363258;

        public static final int videoView = 2131363259;

        public static final int viewPager = 2131363265;

        public static final int vipBg = 2131363271;

        public static final int vipIcon = 2131363272;

        public static final int vipOpen = 2131363273;

        public static final int vipTime = 2131363274;

        public static final int vipTitle = 2131363275;

        public static final int waitUpload = 2131363279;

        public static final int waveView = 2131363280;

        public static final int webView = 2131363281;

        public static final int webView_content = 2131363282;

        public static final int webView_pb_myProgressBar = 2131363283;

        public static final int website = 2131363284;

        public static final int websiteContent = 2131363285;

        public static final int webview = 2131363286;

        public static final int webviewLoadingBg = 2131363287;

        public static final int webviewLoadingTxt = 2131363288;

        public static final int webview_for_html_web = 2131363289;

        public static final int wechat = 2131363290;

        public static final int wechatContent = 2131363291;

        public static final int wed = 2131363292;

        public static final int week = 2131363293;

        public static final int weekView = 2131363294;

        public static final int wholeDay = 2131363297;

        public static final int willContinueTo = 2131363298;

        public static final int yearPicker = 2131363309;

        private id() {}
    }

    public static final class layout {

        public static final int activity_about = 2131558428;

        public static final int activity_accounting_budget = 2131558429;

        public static final int activity_accounting_category = 2131558430;

        public static final int activity_accounting_history = 2131558431;

        public static final int activity_accounting_statistics = 2131558432;

        public static final int activity_category_statistics = 2131558433;

        public static final int activity_change_phone = 2131558434;

        public static final int activity_change_psw = 2131558435;

        public static final int activity_clock_create = 2131558436;

        public static final int activity_clock_detail = 2131558437;

        public static final int activity_clock_detail_n = 2131558438;

        public static final int activity_clock_list = 2131558439;

        public static final int activity_clock_statistics = 2131558440;

        public static final int activity_clock_template = 2131558441;

        public static final int activity_create = 2131558442;

        public static final int activity_create_accounting = 2131558443;

        public static final int activity_data_update = 2131558444;

        public static final int activity_forget_psw = 2131558446;

        public static final int activity_history_note = 2131558447;

        public static final int activity_ledger_list = 2131558448;

        public static final int activity_ledger_manager = 2131558449;

        public static final int activity_login = 2131558450;

        public static final int activity_main = 2131558451;

        public static final int activity_my_resource = 2131558452;

        public static final int activity_personal_info = 2131558453;

        public static final int activity_pic_select = 2131558454;

        public static final int activity_pic_select_to_scan = 2131558455;

        public static final int activity_pic_show = 2131558456;

        public static final int activity_question = 2131558457;

        public static final int activity_register = 2131558458;

        public static final int activity_search = 2131558459;

        public static final int activity_setting = 2131558460;

        public static final int activity_start = 2131558461;

        public static final int activity_template = 2131558462;

        public static final int activity_template_preview = 2131558463;

        public static final int activity_third_login = 2131558464;

        public static final int activity_unregister = 2131558465;

        public static final int activity_vip_order_list = 2131558466;

        public static final int activity_webview = 2131558467;

        public static final int activity_webview_for_html = 2131558468;

        public static final int aty_clock = 2131558469;

        public static final int aty_search_accounting = 2131558470;

        public static final int dialog_accounting_custom_day = 2131558488;

        public static final int dialog_clock_month_tip = 2131558489;

        public static final int dialog_clock_tip_count = 2131558490;

        public static final int dialog_date_picker = 2131558491;

        public static final int dialog_download_x5 = 2131558492;

        public static final int dialog_end_date_picker = 2131558493;

        public static final int dialog_input = 2131558494;

        public static final int dialog_normal = 2131558495;

        public static final int dialog_ocr_result = 2131558496;

        public static final int dialog_picker = 2131558497;

        public static final int dialog_quick_create = 2131558498;

        public static final int dialog_time_picker = 2131558499;

        public static final int dialog_update = 2131558500;

        public static final int fragment_accounting_budget = 2131558513;

        public static final int fragment_accounting_category = 2131558514;

        public static final int fragment_accounting_history = 2131558515;

        public static final int fragment_accounting_statistics = 2131558516;

        public static final int fragment_clock = 2131558517;

        public static final int fragment_clock_data = 2131558518;

        public static final int fragment_clock_list_data = 2131558519;

        public static final int fragment_clock_template_data = 2131558520;

        public static final int fragment_home = 2131558521;

        public static final int fragment_mine = 2131558522;

        public static final int fragment_note = 2131558523;

        public static final int fragment_note_dustbin = 2131558524;

        public static final int fragment_note_sub = 2131558525;

        public static final int fragment_pic = 2131558526;

        public static final int fragment_resource = 2131558527;

        public static final int fragment_search = 2131558528;

        public static final int fragment_search_todo = 2131558529;

        public static final int fragment_statistics = 2131558530;

        public static final int fragment_third_login_first = 2131558531;

        public static final int fragment_third_login_second = 2131558532;

        public static final int fragment_todo = 2131558533;

        public static final int fragment_todo_data = 2131558534;

        public static final int fragment_todo_dustbin = 2131558535;

        public static final int fragment_todo_sub = 2131558536;

        public static final int fragment_unregister_commit = 2131558537;

        public static final int fragment_unregister_notice = 2131558538;

        public static final int fragment_unregister_phone = 2131558539;

        public static final int fragment_unregister_reason = 2131558540;

        public static final int fragment_vip_order_list = 2131558541;

        public static final int frg_accounting = 2131558542;

        public static final int item_accounting = 2131558544;

        public static final int item_accounting_category = 2131558545;

        public static final int item_accounting_category_choice = 2131558546;

        public static final int item_accounting_category_manager = 2131558547;

        public static final int item_accounting_category_title = 2131558548;

        public static final int item_accounting_create_image = 2131558549;

        public static final int item_accounting_date = 2131558550;

        public static final int item_accounting_detail_image = 2131558551;

        public static final int item_accounting_history_title = 2131558552;

        public static final int item_accounting_statistics = 2131558553;

        public static final int item_accounting_statistics_title = 2131558554;

        public static final int item_audio_resource = 2131558555;

        public static final int item_audio_select = 2131558556;

        public static final int item_bottom_single_check = 2131558557;

        public static final int item_budget_category = 2131558558;

        public static final int item_center_choose = 2131558559;

        public static final int item_clock_list = 2131558560;

        public static final int item_clock_record = 2131558561;

        public static final int item_clock_template = 2131558562;

        public static final int item_clock_time = 2131558563;

        public static final int item_custom_day = 2131558564;

        public static final int item_cycle = 2131558566;

        public static final int item_directory = 2131558567;

        public static final int item_empty = 2131558568;

        public static final int item_end_date_pick = 2131558569;

        public static final int item_history_note = 2131558570;

        public static final int item_home_day_calendar = 2131558571;

        public static final int item_home_day_clock = 2131558572;

        public static final int item_home_day_todo = 2131558573;

        public static final int item_icon_choose = 2131558574;

        public static final int item_label = 2131558576;

        public static final int item_ledger = 2131558577;

        public static final int item_mine = 2131558578;

        public static final int item_note = 2131558579;

        public static final int item_pic_bucket = 2131558580;

        public static final int item_pic_resource = 2131558581;

        public static final int item_pic_select = 2131558582;

        public static final int item_question = 2131558583;

        public static final int item_recommend_app = 2131558584;

        public static final int item_record_note = 2131558585;

        public static final int item_record_todo = 2131558586;

        public static final int item_remind_clock = 2131558587;

        public static final int item_search_accounting_choice = 2131558588;

        public static final int item_search_accounting_title = 2131558589;

        public static final int item_search_accounting_top_choice = 2131558590;

        public static final int item_search_note = 2131558591;

        public static final int item_search_todo = 2131558592;

        public static final int item_statistics_month_title = 2131558593;

        public static final int item_statistics_month_year_program = 2131558594;

        public static final int item_statistics_week_calendar = 2131558595;

        public static final int item_statistics_week_title = 2131558596;

        public static final int item_statistics_year_title = 2131558597;

        public static final int item_template = 2131558598;

        public static final int item_tips_time = 2131558599;

        public static final int item_todo = 2131558600;

        public static final int item_todo_remind = 2131558601;

        public static final int item_top_choose = 2131558602;

        public static final int item_unregister_img = 2131558603;

        public static final int item_video_resource = 2131558604;

        public static final int item_vip_order_list = 2131558605;

        public static final int layout_audio_player = 2131558611;

        public static final int layout_bg = 2131558612;

        public static final int layout_html_menu = 2131558615;

        public static final int layout_load_error_view = 2131558616;

        public static final int layout_no_data = 2131558617;

        public static final int layout_search = 2131558618;

        public static final int layout_single_rcv = 2131558619;

        public static final int layout_statistics_info = 2131558620;

        public static final int layout_toolbar = 2131558627;

        public static final int layout_toolbar_choice = 2131558628;

        public static final int layout_toolbar_right_btn = 2131558629;

        public static final int layout_toolbar_right_txt = 2131558630;

        public static final int layout_toolbar_search = 2131558631;

        public static final int popup_accounting_category_choose = 2131558690;

        public static final int popup_accounting_create_image = 2131558691;

        public static final int popup_accounting_detail = 2131558692;

        public static final int popup_accounting_move_bill = 2131558693;

        public static final int popup_audio_record = 2131558694;

        public static final int popup_bottom_single_check = 2131558695;

        public static final int popup_center_choose = 2131558696;

        public static final int popup_create_accounting_time = 2131558697;

        public static final int popup_create_publish = 2131558698;

        public static final int popup_create_time = 2131558699;

        public static final int popup_home_todo = 2131558700;

        public static final int popup_icon_choose = 2131558701;

        public static final int popup_message = 2131558702;

        public static final int popup_office_account = 2131558703;

        public static final int popup_protocol_agree = 2131558704;

        public static final int popup_resource = 2131558705;

        public static final int popup_search_accounting = 2131558706;

        public static final int popup_toast = 2131558707;

        public static final int popup_todo_remind_list = 2131558708;

        public static final int popup_top_choose = 2131558709;

        public static final int widget_create_note = 2131558734;

        public static final int widget_create_plan = 2131558735;

        public static final int widget_recent_note = 2131558736;

        public static final int widget_recent_todo = 2131558737;

        public static final int widget_test = 2131558738;

        private layout() {}
    }
}

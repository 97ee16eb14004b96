package com.evmedor.video;

public final class R {

    public static final class color {
        public static final int color_40p000000 = 2131099721;
        public static final int color_ff609d = 2131099793;
        public static final int color_ffffff = 2131099799;
        public static final int p10_transition = 2131099955;
        public static final int p70_transition = 2131099956;
        public static final int shadow_color = 2131099980;

        private color() {
        }
    }

    public static final class drawable {
        public static final int gesture_progress = 2131230916;
        public static final int gesture_progress_bg = 2131230917;
        public static final int gesture_progress_shape = 2131230918;
        public static final int icon_seek_bar = 2131231143;
        public static final int icon_video_pause_black = 2131231168;
        public static final int icon_video_play_black = 2131231169;
        public static final int progress_mipmap = 2131231273;
        public static final int select_choice_cb_gesture_lock = 2131231280;
        public static final int shape_40p000000_7 = 2131231286;
        public static final int shape_40p000000_90 = 2131231287;
        public static final int shape_50p000000_90 = 2131231288;
        public static final int shape_80p000000_r4 = 2131231298;
        public static final int shape_gradient_p70tran_tran = 2131231347;
        public static final int shape_gradient_tran_p70tran = 2131231348;
        public static final int shape_tran_ffffff_stroke_4 = 2131231352;

        private drawable() {
        }
    }

    public static final class id {
        public static final int brightness_progress = 2131361974;
        public static final int cancelBtn = 2131361993;
        public static final int exo_add_five_second = 2131362211;
        public static final int exo_back = 2131362214;
        public static final int exo_bottom_shadow = 2131362217;
        public static final int exo_center_pause = 2131362220;
        public static final int exo_center_play = 2131362221;
        public static final int exo_center_play_pause = 2131362222;
        public static final int exo_controller_button_root = 2131362226;
        public static final int exo_controller_gesture_brightness = 2131362227;
        public static final int exo_controller_gesture_root = 2131362228;
        public static final int exo_controller_gesture_time = 2131362229;
        public static final int exo_controller_gesture_volume = 2131362230;
        public static final int exo_controller_shadow = 2131362232;
        public static final int exo_controller_thumbnail = 2131362233;
        public static final int exo_duration = 2131362235;
        public static final int exo_full_screen = 2131362241;
        public static final int exo_pause = 2131362251;
        public static final int exo_play = 2131362252;
        public static final int exo_play_pause = 2131362253;
        public static final int exo_position = 2131362255;
        public static final int exo_progress = 2131362257;
        public static final int exo_reduce_five_second = 2131362259;
        public static final int exo_speed = 2131362267;
        public static final int exo_speed_0_5 = 2131362268;
        public static final int exo_speed_0_75 = 2131362269;
        public static final int exo_speed_1 = 2131362270;
        public static final int exo_speed_1_25 = 2131362271;
        public static final int exo_speed_1_5 = 2131362272;
        public static final int exo_speed_2_0 = 2131362273;
        public static final int exo_speed_choice = 2131362274;
        public static final int exo_time_control = 2131362280;
        public static final int exo_title = 2131362281;
        public static final int exo_top_shadow = 2131362282;
        public static final int exo_volume_mute = 2131362284;
        public static final int finishBtn = 2131362299;
        public static final int gesture_lock = 2131362333;
        public static final int gesture_lock_root = 2131362334;
        public static final int gesture_time_current = 2131362335;
        public static final int gesture_time_iv = 2131362336;
        public static final int gesture_time_total = 2131362337;
        public static final int gesture_tip_close = 2131362338;
        public static final int gesture_tip_root = 2131362339;
        public static final int icon_video_play = 2131362456;
        public static final int layout = 2131362581;
        public static final int layout_surface_view = 2131362582;
        public static final int positionIcon = 2131362842;
        public static final int seekBarLayout = 2131362954;
        public static final int thumb = 2131363121;
        public static final int video_frames_layout = 2131363261;
        public static final int video_frames_recyclerView = 2131363262;
        public static final int video_loader = 2131363263;
        public static final int video_shoot_tip = 2131363264;
        public static final int volume_progress = 2131363278;

        private id() {
        }
    }

    public static final class layout {
        public static final int exo_playback_control_view = 2131558502;
        public static final int exo_styled_player_control_view = 2131558507;
        public static final int video_thumb_item_layout = 2131558731;
        public static final int video_trimmer_view = 2131558732;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int add_five_second = 2131689472;
        public static final int arrow_back = 2131689473;
        public static final int back_off = 2131689474;
        public static final int brightness = 2131689475;
        public static final int center_pause = 2131689476;
        public static final int center_play = 2131689477;
        public static final int delete_46 = 2131689479;
        public static final int fast_forward = 2131689480;
        public static final int full_screen_expand = 2131689481;
        public static final int full_screen_shrink = 2131689482;
        public static final int gesture_lock_close = 2131689483;
        public static final int gesture_lock_open = 2131689484;
        public static final int gesture_move_left_tip = 2131689485;
        public static final int gesture_move_middle_tip = 2131689486;
        public static final int gesture_move_right_tip = 2131689487;
        public static final int loading = 2131689491;
        public static final int pause = 2131689493;
        public static final int play = 2131689494;
        public static final int reduce_five_second = 2131689495;
        public static final int scrubber = 2131689496;
        public static final int volume = 2131689498;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int currently_muted = 2131886550;
        public static final int fast_forward_and_back = 2131886659;
        public static final int i_know = 2131886721;
        public static final int light_adjustment = 2131886791;
        public static final int original_speed = 2131886972;
        public static final int play_error = 2131887008;
        public static final int play_fail = 2131887009;
        public static final int speed = 2131887150;
        public static final int swip_left_and_right_on_the_screen = 2131887182;
        public static final int swip_up_and_down_on_the_left_side_of_the_screen = 2131887183;
        public static final int swip_up_and_down_on_the_right_side_of_screen = 2131887184;
        public static final int video_is_not_3_seconds = 2131887283;
        public static final int video_shoot_tip = 2131887284;
        public static final int volume_adjustment = 2131887294;

        private string() {
        }
    }
}

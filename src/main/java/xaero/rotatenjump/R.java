package xaero.rotatenjump;

public final class R {
    private R() {}
    public static final class attr {
        private attr() {}
        public static final int font = 0x7f010000;
        public static final int fontProviderAuthority = 0x7f010001;
        public static final int fontProviderCerts = 0x7f010002;
        public static final int fontProviderFetchStrategy = 0x7f010003;
        public static final int fontProviderFetchTimeout = 0x7f010004;
        public static final int fontProviderPackage = 0x7f010005;
        public static final int fontProviderQuery = 0x7f010006;
        public static final int fontStyle = 0x7f010007;
        public static final int fontWeight = 0x7f010008;
    }
    public static final class bool {
        private bool() {}
        public static final int abc_action_bar_embed_tabs = 0x7f020000;
    }
    public static final class color {
        private color() {}
        public static final int black = 0x7f030000;
        public static final int colorAccent = 0x7f030001;
        public static final int colorPrimary = 0x7f030002;
        public static final int colorPrimaryDark = 0x7f030003;
        public static final int notification_action_color_filter = 0x7f030004;
        public static final int notification_icon_bg_color = 0x7f030005;
        public static final int ripple_material_light = 0x7f030006;
        public static final int secondary_text_default_material_light = 0x7f030007;
    }
    public static final class dimen {
        private dimen() {}
        public static final int compat_button_inset_horizontal_material = 0x7f040000;
        public static final int compat_button_inset_vertical_material = 0x7f040001;
        public static final int compat_button_padding_horizontal_material = 0x7f040002;
        public static final int compat_button_padding_vertical_material = 0x7f040003;
        public static final int compat_control_corner_material = 0x7f040004;
        public static final int notification_action_icon_size = 0x7f040005;
        public static final int notification_action_text_size = 0x7f040006;
        public static final int notification_big_circle_margin = 0x7f040007;
        public static final int notification_content_margin_start = 0x7f040008;
        public static final int notification_large_icon_height = 0x7f040009;
        public static final int notification_large_icon_width = 0x7f04000a;
        public static final int notification_main_column_padding_top = 0x7f04000b;
        public static final int notification_media_narrow_margin = 0x7f04000c;
        public static final int notification_right_icon_size = 0x7f04000d;
        public static final int notification_right_side_padding_top = 0x7f04000e;
        public static final int notification_small_icon_background_padding = 0x7f04000f;
        public static final int notification_small_icon_size_as_large = 0x7f040010;
        public static final int notification_subtext_size = 0x7f040011;
        public static final int notification_top_pad = 0x7f040012;
        public static final int notification_top_pad_large_text = 0x7f040013;
    }
    public static final class drawable {
        private drawable() {}
        public static final int camera_icon = 0x7f050000;
        public static final int coin_icon = 0x7f050001;
        public static final int continue_icon = 0x7f050002;
        public static final int difficulty_icon = 0x7f050003;
        public static final int highscore_icon = 0x7f050004;
        public static final int hint = 0x7f050005;
        public static final int lock_icon = 0x7f050006;
        public static final int logo_full = 0x7f050007;
        public static final int menu_icon = 0x7f050008;
        public static final int minimize_icon = 0x7f050009;
        public static final int no_sound_icon = 0x7f05000a;
        public static final int notification_action_background = 0x7f05000b;
        public static final int notification_bg = 0x7f05000c;
        public static final int notification_bg_low = 0x7f05000d;
        public static final int notification_bg_low_normal = 0x7f05000e;
        public static final int notification_bg_low_pressed = 0x7f05000f;
        public static final int notification_bg_normal = 0x7f050010;
        public static final int notification_bg_normal_pressed = 0x7f050011;
        public static final int notification_icon_background = 0x7f050012;
        public static final int notification_template_icon_bg = 0x7f050013;
        public static final int notification_template_icon_low_bg = 0x7f050014;
        public static final int notification_tile_bg = 0x7f050015;
        public static final int notify_panel_notification_icon_bg = 0x7f050016;
        public static final int restart_icon = 0x7f050017;
        public static final int sound_icon = 0x7f050018;
        public static final int star_icon = 0x7f050019;
        public static final int star_icon_gold = 0x7f05001a;
        public static final int star_icon_gold_2 = 0x7f05001b;
        public static final int stars1 = 0x7f05001c;
        public static final int stars2 = 0x7f05001d;
        public static final int stars3 = 0x7f05001e;
        public static final int trajectory_icon = 0x7f05001f;
    }
    public static final class id {
        private id() {}
        public static final int action_container = 0x7f060000;
        public static final int action_divider = 0x7f060001;
        public static final int action_image = 0x7f060002;
        public static final int action_text = 0x7f060003;
        public static final int actions = 0x7f060004;
        public static final int async = 0x7f060005;
        public static final int blocking = 0x7f060006;
        public static final int chronometer = 0x7f060007;
        public static final int forever = 0x7f060008;
        public static final int icon = 0x7f060009;
        public static final int icon_group = 0x7f06000a;
        public static final int info = 0x7f06000b;
        public static final int italic = 0x7f06000c;
        public static final int line1 = 0x7f06000d;
        public static final int line3 = 0x7f06000e;
        public static final int normal = 0x7f06000f;
        public static final int notification_background = 0x7f060010;
        public static final int notification_main_column = 0x7f060011;
        public static final int notification_main_column_container = 0x7f060012;
        public static final int right_icon = 0x7f060013;
        public static final int right_side = 0x7f060014;
        public static final int text = 0x7f060015;
        public static final int text2 = 0x7f060016;
        public static final int time = 0x7f060017;
        public static final int title = 0x7f060018;
    }
    public static final class integer {
        private integer() {}
        public static final int status_bar_notification_info_maxnum = 0x7f070000;
    }
    public static final class layout {
        private layout() {}
        public static final int notification_action = 0x7f080000;
        public static final int notification_action_tombstone = 0x7f080001;
        public static final int notification_template_custom_big = 0x7f080002;
        public static final int notification_template_icon_group = 0x7f080003;
        public static final int notification_template_part_chronometer = 0x7f080004;
        public static final int notification_template_part_time = 0x7f080005;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 0x7f090000;
        public static final int ic_launcher_round = 0x7f090001;
    }
    public static final class raw {
        private raw() {}
        public static final int acc_ring = 0x7f0a0000;
        public static final int bird_mask2 = 0x7f0a0001;
        public static final int coin = 0x7f0a0002;
        public static final int coin_gui = 0x7f0a0003;
        public static final int dragon_mask = 0x7f0a0004;
        public static final int fan1 = 0x7f0a0005;
        public static final int fan2 = 0x7f0a0006;
        public static final int fan3 = 0x7f0a0007;
        public static final int fox_mask = 0x7f0a0008;
        public static final int fragment = 0x7f0a0009;
        public static final int gui_scroll_main = 0x7f0a000a;
        public static final int gui_scroll_sides = 0x7f0a000b;
        public static final int ico_sphere = 0x7f0a000c;
        public static final int katana = 0x7f0a000d;
        public static final int kunai_new = 0x7f0a000e;
        public static final int logo_3d = 0x7f0a000f;
        public static final int main_menu_bg = 0x7f0a0010;
        public static final int main_menu_bg_bu = 0x7f0a0011;
        public static final int ninjastar2 = 0x7f0a0012;
        public static final int ninjastar2_cut1 = 0x7f0a0013;
        public static final int ninjastar2_cut2 = 0x7f0a0014;
        public static final int platform_4 = 0x7f0a0015;
        public static final int platform_5 = 0x7f0a0016;
        public static final int platform_6 = 0x7f0a0017;
        public static final int rel_platform_outside = 0x7f0a0018;
        public static final int rrot_wall = 0x7f0a0019;
        public static final int sound_clang = 0x7f0a001a;
        public static final int sound_coin = 0x7f0a001b;
        public static final int sound_electricity = 0x7f0a001c;
        public static final int sound_fan_1 = 0x7f0a001d;
        public static final int sound_fan_2 = 0x7f0a001e;
        public static final int sound_fan_3 = 0x7f0a001f;
        public static final int sound_gong_1 = 0x7f0a0020;
        public static final int sound_gong_2 = 0x7f0a0021;
        public static final int sound_jump_1 = 0x7f0a0022;
        public static final int sound_jump_2 = 0x7f0a0023;
        public static final int sound_jump_3 = 0x7f0a0024;
        public static final int sound_land_1 = 0x7f0a0025;
        public static final int sound_land_2 = 0x7f0a0026;
        public static final int sound_land_3 = 0x7f0a0027;
        public static final int sound_poof = 0x7f0a0028;
        public static final int sound_reflect = 0x7f0a0029;
        public static final int sound_relativity_2 = 0x7f0a002a;
        public static final int sound_shot = 0x7f0a002b;
        public static final int sound_star_1 = 0x7f0a002c;
        public static final int sound_star_2 = 0x7f0a002d;
        public static final int sound_star_3 = 0x7f0a002e;
        public static final int sound_stuck = 0x7f0a002f;
        public static final int sound_switch = 0x7f0a0030;
        public static final int sound_sword_1 = 0x7f0a0031;
        public static final int sound_sword_2 = 0x7f0a0032;
        public static final int sound_sword_3 = 0x7f0a0033;
        public static final int sound_tick = 0x7f0a0034;
        public static final int sound_transition = 0x7f0a0035;
        public static final int vertex = 0x7f0a0036;
        public static final int wall = 0x7f0a0037;
    }
    public static final class string {
        private string() {}
        public static final int app_name = 0x7f0b0000;
        public static final int status_bar_notification_info_overflow = 0x7f0b0001;
    }
    public static final class style {
        private style() {}
        public static final int AppTheme = 0x7f0c0000;
        public static final int TextAppearance_Compat_Notification = 0x7f0c0001;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0c0002;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0c0003;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0c0004;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0c0005;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0c0006;
        public static final int Widget_Compat_NotificationActionText = 0x7f0c0007;
    }
    public static final class styleable {
        private styleable() {}
        public static final int[] FontFamily = { 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 0x7f010000, 0x7f010007, 0x7f010008 };
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
    }
}

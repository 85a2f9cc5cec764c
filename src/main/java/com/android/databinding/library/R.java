package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 0x7f030082;
        public static final int fontProviderAuthority = 0x7f030084;
        public static final int fontProviderCerts = 0x7f030085;
        public static final int fontProviderFetchStrategy = 0x7f030086;
        public static final int fontProviderFetchTimeout = 0x7f030087;
        public static final int fontProviderPackage = 0x7f030088;
        public static final int fontProviderQuery = 0x7f030089;
        public static final int fontStyle = 0x7f03008a;
        public static final int fontWeight = 0x7f03008c;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 0x7f040000;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 0x7f05004b;
        public static final int notification_icon_bg_color = 0x7f05004c;
        public static final int ripple_material_light = 0x7f050057;
        public static final int secondary_text_default_material_light = 0x7f050059;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 0x7f0602df;
        public static final int compat_button_inset_vertical_material = 0x7f0602e0;
        public static final int compat_button_padding_horizontal_material = 0x7f0602e1;
        public static final int compat_button_padding_vertical_material = 0x7f0602e2;
        public static final int compat_control_corner_material = 0x7f0602e3;

        public static final int notification_action_icon_size = 0x7f0602f5;
        public static final int notification_action_text_size = 0x7f0602f6;
        public static final int notification_big_circle_margin = 0x7f0602f7;
        public static final int notification_content_margin_start = 0x7f0602f8;
        public static final int notification_large_icon_height = 0x7f0602f9;
        public static final int notification_large_icon_width = 0x7f0602fa;
        public static final int notification_main_column_padding_top = 0x7f0602fb;
        public static final int notification_media_narrow_margin = 0x7f0602fc;
        public static final int notification_right_icon_size = 0x7f0602fd;
        public static final int notification_right_side_padding_top = 0x7f0602fe;
        public static final int notification_small_icon_background_padding = 0x7f0602ff;
        public static final int notification_small_icon_size_as_large = 0x7f060300;
        public static final int notification_subtext_size = 0x7f060301;
        public static final int notification_top_pad = 0x7f060302;
        public static final int notification_top_pad_large_text = 0x7f060303;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 0x7f070062;
        public static final int notification_bg = 0x7f070063;
        public static final int notification_bg_low = 0x7f070064;
        public static final int notification_bg_low_normal = 0x7f070065;
        public static final int notification_bg_low_pressed = 0x7f070066;
        public static final int notification_bg_normal = 0x7f070067;
        public static final int notification_bg_normal_pressed = 0x7f070068;
        public static final int notification_icon_background = 0x7f070069;
        public static final int notification_template_icon_bg = 0x7f07006a;
        public static final int notification_template_icon_low_bg = 0x7f07006b;
        public static final int notification_tile_bg = 0x7f07006c;
        public static final int notify_panel_notification_icon_bg = 0x7f07006d;
    }

    public static final class id {
        private id() {
        }
        
        public static final int dataBinding = 0x7f080034;

        public static final int action_container = 0x7f08000e;
        public static final int action_divider = 0x7f080010;
        public static final int action_image = 0x7f080011;
        public static final int action_text = 0x7f080017;
        public static final int actions = 0x7f080018;
        public static final int async = 0x7f08001f;
        public static final int blocking = 0x7f080022;
        public static final int chronometer = 0x7f08002b;
        public static final int forever = 0x7f080043;
        public static final int icon = 0x7f08004c;
        public static final int icon_group = 0x7f08004d;
        public static final int info = 0x7f080055;
        public static final int italic = 0x7f080056;
        public static final int line1 = 0x7f080070;
        public static final int line3 = 0x7f080071;
        public static final int normal = 0x7f08007d;
        public static final int notification_background = 0x7f08007e;
        public static final int notification_main_column = 0x7f08007f;
        public static final int notification_main_column_container = 0x7f080080;
        public static final int right_icon = 0x7f08008f;
        public static final int right_side = 0x7f080090;
        public static final int text = 0x7f0800bb;
        public static final int text2 = 0x7f0800bc;
        public static final int time = 0x7f0800c3;
        public static final int title = 0x7f0800c4;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 0x7f090005;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 0x7f0a0028;
        public static final int notification_action_tombstone = 0x7f0a0029;
        public static final int notification_template_custom_big = 0x7f0a0030;
        public static final int notification_template_icon_group = 0x7f0a0031;
        public static final int notification_template_part_chronometer = 0x7f0a0035;
        public static final int notification_template_part_time = 0x7f0a0036;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 0x7f0d0076;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 0x7f0e00f1;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f0e00f2;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0e00f4;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f0e00f7;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f0e00f9;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f0e0163;
        public static final int Widget_Compat_NotificationActionText = 0x7f0e0164;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] FontFamily = {0x7f030084, 0x7f030085, 0x7f030086, 0x7f030087, 0x7f030088, 0x7f030089};
        
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f030082, 0x7f03008a, 0x7f03008b, 0x7f03008c, 0x7f030127};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}

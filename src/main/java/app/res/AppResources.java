/*
 * Declares nothing but named int constants, in eight static nested holder classes grouped by the
 * kind of item each name refers to; there are no methods, no mutable state and no required call
 * order. Callers read a value by its qualified name, such as AppResources.ColorRes.theme_color,
 * and the holder class is what tells apart fields that share a name across groups. Every value in
 * one holder shares the same upper 16 bits, and that prefix differs from holder to holder, so a
 * value from one holder never equals a value from another. Each field is a constant variable, so
 * javac copies its number into every class that reads it.
 */
package app.res;

/**
 * The outer class is final and has no fields of its own. It works only as a namespace for the
 * holders, so a new constant belongs in the holder that matches its kind. The fields are static
 * final ints with constant initializers, so readers compiled against this class keep the old
 * number until they are recompiled too. The same property lets these fields serve as case labels
 * in a switch.
 */
public final class AppResources {
    /**
     * Holds five values, 0x7f040000 through 0x7f040004, one apart and in declaration order, all
     * sharing the 0x7f04 upper half.
     */
    public static final class AnimRes {
        /**
         * This single value is unrelated to DrawableRes.appkefu_loading_0 through
         * appkefu_loading_7, which live under a different prefix. A caller that drops the holder
         * name and picks the wrong one still compiles, because both are plain int.
         */
        public static final int appkefu_loading = 0x7f040000;
        /**
         * The four pulltorefresh entries pair slide_in and slide_out with top and bottom and take
         * 0x01 to 0x04. Their alphabetical order matches their value order here, so this small
         * group is one of the few where counting lines gives the value.
         */
        public static final int appkefu_pulltorefresh_slide_in_from_bottom = 0x7f040001;
        public static final int appkefu_pulltorefresh_slide_in_from_top = 0x7f040002;
        public static final int appkefu_pulltorefresh_slide_out_to_bottom = 0x7f040003;
        public static final int appkefu_pulltorefresh_slide_out_to_top = 0x7f040004;
    }
    /**
     * Holds 36 fields whose low halves fill 0x0d through 0x30 of the 0x7f09 block with no gap or
     * repeat. The fields are declared in alphabetical order, not numeric order. For example,
     * appkefu_dialog_button_negative_border_focused is 0x1c while the next field,
     * negative_disabled, is 0x16, so line order does not give value order.
     */
    public static final class ColorRes {
        /**
         * appkefu_black holds the lowest value in this holder, 0x7f09000d. Any colour entry added
         * later would need a value outside the contiguous 0x0d to 0x30 span to avoid colliding.
         */
        public static final int appkefu_black = 0x7f09000d;
        /**
         * DrawableRes declares a field with the same name, appkefu_dialog_background, holding
         * 0x7f020041, and the two are different numbers. Both are typed int, so passing one where
         * the other was meant compiles without any warning.
         */
        public static final int appkefu_dialog_background = 0x7f090010;
        /**
         * DimenRes also declares appkefu_dialog_body_text, as 0x7f0a0011, and
         * appkefu_dialog_title_text, as 0x7f0a0010. Here they are 0x7f090012 and 0x7f090011, so
         * only the qualifying holder decides which number a caller gets.
         */
        public static final int appkefu_dialog_body_text = 0x7f090012;
        /**
         * The negative-button group runs 0x14 to 0x1c: the plain entry is 0x14, text is 0x15,
         * disabled and disabled_text are 0x16 and 0x17, focused and focused_text are 0x18 and
         * 0x19, pressed and pressed_text are 0x1a and 0x1b, and border_focused comes last at 0x1c.
         */
        public static final int appkefu_dialog_button_negative = 0x7f090014;
        /**
         * border_focused is declared second in its group but holds the group's highest value,
         * 0x1c, one past pressed_text at 0x1b. Sorting these fields by name therefore scatters
         * them numerically.
         */
        public static final int appkefu_dialog_button_negative_border_focused = 0x7f09001c;
        public static final int appkefu_dialog_button_negative_disabled = 0x7f090016;
        public static final int appkefu_dialog_button_negative_disabled_text = 0x7f090017;
        public static final int appkefu_dialog_button_negative_focused = 0x7f090018;
        public static final int appkefu_dialog_button_negative_focused_text = 0x7f090019;
        public static final int appkefu_dialog_button_negative_pressed = 0x7f09001a;
        public static final int appkefu_dialog_button_negative_pressed_text = 0x7f09001b;
        public static final int appkefu_dialog_button_negative_text = 0x7f090015;
        /**
         * Each positive-button value equals its negative counterpart plus 9. For example, negative
         * 0x14 + 9 = 0x1d for positive, negative_pressed 0x1a + 9 = 0x23 for positive_pressed, and
         * negative border_focused 0x1c + 9 = 0x25 for positive border_focused. That makes the
         * positive group fill 0x1d to 0x25.
         */
        public static final int appkefu_dialog_button_positive = 0x7f09001d;
        public static final int appkefu_dialog_button_positive_border_focused = 0x7f090025;
        public static final int appkefu_dialog_button_positive_disabled = 0x7f09001f;
        public static final int appkefu_dialog_button_positive_disabled_text = 0x7f090020;
        public static final int appkefu_dialog_button_positive_focused = 0x7f090021;
        public static final int appkefu_dialog_button_positive_focused_text = 0x7f090022;
        public static final int appkefu_dialog_button_positive_pressed = 0x7f090023;
        public static final int appkefu_dialog_button_positive_pressed_text = 0x7f090024;
        public static final int appkefu_dialog_button_positive_text = 0x7f09001e;
        /**
         * appkefu_dialog_form_text, at 0x13, sits numerically between body_text at 0x12 and the
         * first negative-button entry at 0x14, even though it is declared after the whole positive
         * group.
         */
        public static final int appkefu_dialog_form_text = 0x7f090013;
        public static final int appkefu_dialog_title_text = 0x7f090011;
        /**
         * appkefu_face_bg at 0x0f and appkefu_sc_transparent_background at 0x0e, together with
         * appkefu_black at 0x0d, make up the three lowest values in the holder.
         */
        public static final int appkefu_face_bg = 0x7f09000f;
        public static final int appkefu_sc_transparent_background = 0x7f09000e;
        /**
         * The digits in these names are not the stored values. black_333333 holds 0x7f090027, and
         * the four black_ fields run 0x27 to 0x2a in the same order they are declared.
         */
        public static final int black_333333 = 0x7f090027;
        public static final int black_666666 = 0x7f090028;
        public static final int black_999999 = 0x7f090029;
        public static final int black_cccccc = 0x7f09002a;
        /**
         * The btn_ values do not follow their alphabetical declaration. btn_normal is 0x2b,
         * btn_uenable is 0x2c, btn_press is 0x2d, btn_blue is 0x2e and btn_orange is 0x2f.
         */
        public static final int btn_blue = 0x7f09002e;
        public static final int btn_normal = 0x7f09002b;
        public static final int btn_orange = 0x7f09002f;
        public static final int btn_press = 0x7f09002d;
        public static final int btn_uenable = 0x7f09002c;
        public static final int light_gray = 0x7f090030;
        /**
         * theme_color is 0x26, which places it just after the last positive-button entry (0x25)
         * and just before black_333333 (0x27). light_gray, at 0x30, is the highest value in this
         * holder.
         */
        public static final int theme_color = 0x7f090026;
    }
    /**
     * Holds 18 fields whose low halves fill 0x03 through 0x14 of the 0x7f0a block without gaps.
     * Here too, the declaration is alphabetical rather than numeric.
     */
    public static final class DimenRes {
        /**
         * The dialog dimension entries take the top of the range: title_text is 0x10, body_text is
         * 0x11, button_text is 0x12, side_padding is 0x13 and vertical_padding is 0x14.
         */
        public static final int appkefu_dialog_body_text = 0x7f0a0011;
        public static final int appkefu_dialog_button_text = 0x7f0a0012;
        public static final int appkefu_dialog_side_padding = 0x7f0a0013;
        public static final int appkefu_dialog_title_text = 0x7f0a0010;
        public static final int appkefu_dialog_vertical_padding = 0x7f0a0014;
        /**
         * The header/footer paddings are 0x06 and 0x07, just above the three indicator entries. Of
         * those, appkefu_indicator_right_padding holds the lowest value in the holder, 0x03,
         * although it is declared after the other two.
         */
        public static final int appkefu_header_footer_left_right_padding = 0x7f0a0006;
        public static final int appkefu_header_footer_top_bottom_padding = 0x7f0a0007;
        public static final int appkefu_indicator_corner_radius = 0x7f0a0004;
        public static final int appkefu_indicator_internal_padding = 0x7f0a0005;
        public static final int appkefu_indicator_right_padding = 0x7f0a0003;
        /**
         * The popup-menu width and yoff entries sit at 0x08 and 0x09, between the header/footer
         * paddings and the text sizes.
         */
        public static final int appkefu_popup_menu_width = 0x7f0a0008;
        public static final int appkefu_popup_menu_yoff = 0x7f0a0009;
        /**
         * In numeric order the text sizes run large 0x0a, medium_large 0x0b, medium 0x0c,
         * medium_small 0x0d, small 0x0e and small_tiny 0x0f. Alphabetical declaration puts medium
         * ahead of medium_large, so the lines appear out of step by one.
         */
        public static final int appkefu_text_large = 0x7f0a000a;
        public static final int appkefu_text_medium = 0x7f0a000c;
        public static final int appkefu_text_medium_large = 0x7f0a000b;
        public static final int appkefu_text_medium_small = 0x7f0a000d;
        public static final int appkefu_text_small = 0x7f0a000e;
        public static final int appkefu_text_small_tiny = 0x7f0a000f;
    }
    /**
     * Every appkefu_ field from appkefu_app_panel_friendcard_icon through appkefu_voice_to_short
     * rises by exactly one per line, from 0x7f020013 to 0x7f020108. That is 246 values, and in
     * this stretch declaration order matches value order. The eight unprefixed fields that follow
     * jump to unrelated higher values, such as ic_launcher at 0x7f02023c.
     */
    public static final class DrawableRes {
        public static final int appkefu_app_panel_friendcard_icon = 0x7f020013;
        public static final int appkefu_app_panel_pic_icon = 0x7f020014;
        public static final int appkefu_app_panel_voice_icon = 0x7f020015;
        public static final int appkefu_app_panel_wxtalk_icon = 0x7f020016;
        public static final int appkefu_bottombar_bg = 0x7f020017;
        public static final int appkefu_bottombar_button_bg = 0x7f020018;
        public static final int appkefu_bottombar_button_bg_pressed = 0x7f020019;
        public static final int appkefu_bottombar_button_bg_reversal = 0x7f02001a;
        public static final int appkefu_bottombar_button_bg_reversal_pressed = 0x7f02001b;
        public static final int appkefu_btn_mass_send_again_nor = 0x7f02001c;
        public static final int appkefu_btn_mass_send_again_pressed = 0x7f02001d;
        public static final int appkefu_card_photofail = 0x7f02001e;
        /**
         * The chat_from and chat_to bubble backgrounds come as normal/pressed pairs one apart. For
         * example, appkefu_chat_from_bg_normal is 0x1f and appkefu_chat_from_bg_pressed is 0x20.
         * The chat_to side adds an extra normal_alpha entry at 0x28 between its normal (0x27) and
         * pressed (0x29) values.
         */
        public static final int appkefu_chat_from_bg_normal = 0x7f02001f;
        public static final int appkefu_chat_from_bg_pressed = 0x7f020020;
        public static final int appkefu_chat_img_from_bg_mask = 0x7f020021;
        public static final int appkefu_chat_img_from_bg_mask_press = 0x7f020022;
        public static final int appkefu_chat_img_from_default_bg = 0x7f020023;
        public static final int appkefu_chat_img_to_bg_mask = 0x7f020024;
        public static final int appkefu_chat_img_to_bg_mask_press = 0x7f020025;
        public static final int appkefu_chat_img_to_default_bg = 0x7f020026;
        public static final int appkefu_chat_to_bg_normal = 0x7f020027;
        public static final int appkefu_chat_to_bg_normal_alpha = 0x7f020028;
        public static final int appkefu_chat_to_bg_pressed = 0x7f020029;
        public static final int appkefu_chatfrom_bg_app_normal = 0x7f02002a;
        public static final int appkefu_chatfrom_bg_app_pressed = 0x7f02002b;
        public static final int appkefu_chatfrom_bg_pic_from = 0x7f02002c;
        public static final int appkefu_chatfrom_bg_pic_to = 0x7f02002d;
        /**
         * Each voice-playing frame equals its base entry plus the frame number.
         * appkefu_chatfrom_voice_playing is 0x2e, and its f1, f2 and f3 are 0x2f, 0x30 and 0x31.
         * The chatto set repeats the pattern from 0x3b, so chatto f3 = 0x3b + 3 = 0x3e.
         */
        public static final int appkefu_chatfrom_voice_playing = 0x7f02002e;
        public static final int appkefu_chatfrom_voice_playing_f1 = 0x7f02002f;
        public static final int appkefu_chatfrom_voice_playing_f2 = 0x7f020030;
        public static final int appkefu_chatfrom_voice_playing_f3 = 0x7f020031;
        public static final int appkefu_chatting_bg_default = 0x7f020032;
        public static final int appkefu_chatting_biaoqing_btn_enable = 0x7f020033;
        public static final int appkefu_chatting_biaoqing_btn_normal = 0x7f020034;
        /**
         * The setmode keyboard and voice entries again form normal/pressed pairs at consecutive
         * values, running 0x35 to 0x38.
         */
        public static final int appkefu_chatting_setmode_keyboard_btn_normal = 0x7f020035;
        public static final int appkefu_chatting_setmode_keyboard_btn_pressed = 0x7f020036;
        public static final int appkefu_chatting_setmode_voice_btn_normal = 0x7f020037;
        public static final int appkefu_chatting_setmode_voice_btn_pressed = 0x7f020038;
        public static final int appkefu_chatto_bg_app_normal = 0x7f020039;
        public static final int appkefu_chatto_bg_app_pressed = 0x7f02003a;
        public static final int appkefu_chatto_voice_playing = 0x7f02003b;
        public static final int appkefu_chatto_voice_playing_f1 = 0x7f02003c;
        public static final int appkefu_chatto_voice_playing_f2 = 0x7f02003d;
        public static final int appkefu_chatto_voice_playing_f3 = 0x7f02003e;
        public static final int appkefu_del_btn_nor = 0x7f02003f;
        public static final int appkefu_del_btn_press = 0x7f020040;
        public static final int appkefu_dialog_background = 0x7f020041;
        /**
         * Each dialog button has a background entry followed by a _text entry one higher: negative
         * is 0x42 and 0x43, and positive is 0x44 and 0x45. That matches the names used for the
         * dialog colours in ColorRes, but the two sets of numbers are unrelated.
         */
        public static final int appkefu_dialog_negative_button = 0x7f020042;
        public static final int appkefu_dialog_negative_button_text = 0x7f020043;
        public static final int appkefu_dialog_positive_button = 0x7f020044;
        public static final int appkefu_dialog_positive_button_text = 0x7f020045;
        public static final int appkefu_disclosure_arrow_normal = 0x7f020046;
        public static final int appkefu_disclosure_arrow_pressed = 0x7f020047;
        public static final int appkefu_error = 0x7f020048;
        /**
         * The 105 fields appkefu_f001 through appkefu_f105 hold consecutive values from 0x7f020049
         * to 0x7f0200b1. The value of fNNN therefore equals 0x7f020049 + (NNN − 1). For example,
         * f010 = 0x49 + 9 = 0x52, which is what f010 holds.
         */
        public static final int appkefu_f001 = 0x7f020049;
        public static final int appkefu_f002 = 0x7f02004a;
        public static final int appkefu_f003 = 0x7f02004b;
        public static final int appkefu_f004 = 0x7f02004c;
        public static final int appkefu_f005 = 0x7f02004d;
        public static final int appkefu_f006 = 0x7f02004e;
        public static final int appkefu_f007 = 0x7f02004f;
        public static final int appkefu_f008 = 0x7f020050;
        public static final int appkefu_f009 = 0x7f020051;
        public static final int appkefu_f010 = 0x7f020052;
        public static final int appkefu_f011 = 0x7f020053;
        public static final int appkefu_f012 = 0x7f020054;
        public static final int appkefu_f013 = 0x7f020055;
        public static final int appkefu_f014 = 0x7f020056;
        public static final int appkefu_f015 = 0x7f020057;
        public static final int appkefu_f016 = 0x7f020058;
        public static final int appkefu_f017 = 0x7f020059;
        public static final int appkefu_f018 = 0x7f02005a;
        public static final int appkefu_f019 = 0x7f02005b;
        public static final int appkefu_f020 = 0x7f02005c;
        public static final int appkefu_f021 = 0x7f02005d;
        public static final int appkefu_f022 = 0x7f02005e;
        public static final int appkefu_f023 = 0x7f02005f;
        public static final int appkefu_f024 = 0x7f020060;
        public static final int appkefu_f025 = 0x7f020061;
        public static final int appkefu_f026 = 0x7f020062;
        public static final int appkefu_f027 = 0x7f020063;
        public static final int appkefu_f028 = 0x7f020064;
        public static final int appkefu_f029 = 0x7f020065;
        public static final int appkefu_f030 = 0x7f020066;
        public static final int appkefu_f031 = 0x7f020067;
        public static final int appkefu_f032 = 0x7f020068;
        public static final int appkefu_f033 = 0x7f020069;
        public static final int appkefu_f034 = 0x7f02006a;
        public static final int appkefu_f035 = 0x7f02006b;
        public static final int appkefu_f036 = 0x7f02006c;
        public static final int appkefu_f037 = 0x7f02006d;
        public static final int appkefu_f038 = 0x7f02006e;
        public static final int appkefu_f039 = 0x7f02006f;
        public static final int appkefu_f040 = 0x7f020070;
        public static final int appkefu_f041 = 0x7f020071;
        public static final int appkefu_f042 = 0x7f020072;
        public static final int appkefu_f043 = 0x7f020073;
        public static final int appkefu_f044 = 0x7f020074;
        public static final int appkefu_f045 = 0x7f020075;
        public static final int appkefu_f046 = 0x7f020076;
        public static final int appkefu_f047 = 0x7f020077;
        public static final int appkefu_f048 = 0x7f020078;
        public static final int appkefu_f049 = 0x7f020079;
        public static final int appkefu_f050 = 0x7f02007a;
        public static final int appkefu_f051 = 0x7f02007b;
        public static final int appkefu_f052 = 0x7f02007c;
        public static final int appkefu_f053 = 0x7f02007d;
        public static final int appkefu_f054 = 0x7f02007e;
        public static final int appkefu_f055 = 0x7f02007f;
        public static final int appkefu_f056 = 0x7f020080;
        public static final int appkefu_f057 = 0x7f020081;
        public static final int appkefu_f058 = 0x7f020082;
        public static final int appkefu_f059 = 0x7f020083;
        public static final int appkefu_f060 = 0x7f020084;
        public static final int appkefu_f061 = 0x7f020085;
        public static final int appkefu_f062 = 0x7f020086;
        public static final int appkefu_f063 = 0x7f020087;
        public static final int appkefu_f064 = 0x7f020088;
        public static final int appkefu_f065 = 0x7f020089;
        public static final int appkefu_f066 = 0x7f02008a;
        public static final int appkefu_f067 = 0x7f02008b;
        public static final int appkefu_f068 = 0x7f02008c;
        public static final int appkefu_f069 = 0x7f02008d;
        public static final int appkefu_f070 = 0x7f02008e;
        public static final int appkefu_f071 = 0x7f02008f;
        public static final int appkefu_f072 = 0x7f020090;
        public static final int appkefu_f073 = 0x7f020091;
        public static final int appkefu_f074 = 0x7f020092;
        public static final int appkefu_f075 = 0x7f020093;
        public static final int appkefu_f076 = 0x7f020094;
        public static final int appkefu_f077 = 0x7f020095;
        public static final int appkefu_f078 = 0x7f020096;
        public static final int appkefu_f079 = 0x7f020097;
        public static final int appkefu_f080 = 0x7f020098;
        public static final int appkefu_f081 = 0x7f020099;
        public static final int appkefu_f082 = 0x7f02009a;
        public static final int appkefu_f083 = 0x7f02009b;
        public static final int appkefu_f084 = 0x7f02009c;
        public static final int appkefu_f085 = 0x7f02009d;
        public static final int appkefu_f086 = 0x7f02009e;
        public static final int appkefu_f087 = 0x7f02009f;
        public static final int appkefu_f088 = 0x7f0200a0;
        public static final int appkefu_f089 = 0x7f0200a1;
        public static final int appkefu_f090 = 0x7f0200a2;
        public static final int appkefu_f091 = 0x7f0200a3;
        public static final int appkefu_f092 = 0x7f0200a4;
        public static final int appkefu_f093 = 0x7f0200a5;
        public static final int appkefu_f094 = 0x7f0200a6;
        public static final int appkefu_f095 = 0x7f0200a7;
        public static final int appkefu_f096 = 0x7f0200a8;
        public static final int appkefu_f097 = 0x7f0200a9;
        public static final int appkefu_f098 = 0x7f0200aa;
        public static final int appkefu_f099 = 0x7f0200ab;
        /**
         * As a check of the fNNN rule, f100 = 0x49 + 99 = 0xac, and f105 = 0x49 + 104 = 0xb1.
         * Inserting a new name inside this run would shift every later value by one.
         */
        public static final int appkefu_f100 = 0x7f0200ac;
        public static final int appkefu_f101 = 0x7f0200ad;
        public static final int appkefu_f102 = 0x7f0200ae;
        public static final int appkefu_f103 = 0x7f0200af;
        public static final int appkefu_f104 = 0x7f0200b0;
        public static final int appkefu_f105 = 0x7f0200b1;
        /**
         * The faq drawables run from 0xb2 to 0xb7, directly after f105 at 0xb1, so the f-series
         * and the faq entries share one unbroken sequence.
         */
        public static final int appkefu_faq_bg_nor = 0x7f0200b2;
        public static final int appkefu_faq_disclosurearrow = 0x7f0200b3;
        public static final int appkefu_faq_itembg = 0x7f0200b4;
        public static final int appkefu_faq_pressed = 0x7f0200b5;
        public static final int appkefu_faq_search = 0x7f0200b6;
        public static final int appkefu_faq_search_holo_light = 0x7f0200b7;
        public static final int appkefu_favoritespic_pic = 0x7f0200b8;
        public static final int appkefu_goods_background = 0x7f0200b9;
        public static final int appkefu_goods_default_imageview = 0x7f0200ba;
        /**
         * The two sex icons are adjacent: female is 0xbb and male is 0xbc. The four input-bar
         * background entries that follow alternate active and normal, from 0xbd to 0xc0.
         */
        public static final int appkefu_ic_sex_female = 0x7f0200bb;
        public static final int appkefu_ic_sex_male = 0x7f0200bc;
        public static final int appkefu_input_bar_bg_active = 0x7f0200bd;
        public static final int appkefu_input_bar_bg_normal = 0x7f0200be;
        public static final int appkefu_input_special_bar_bg_active = 0x7f0200bf;
        public static final int appkefu_input_special_bar_bg_normal = 0x7f0200c0;
        /**
         * The inputbar_ drawables from edittext to voicebtn occupy 0xc1 to 0xc8. Four of these
         * names (edittext, emotionbtn, plus and recordvoicebtn) also appear in IdRes with 0x7f06
         * values, so the holder name matters wherever they are used.
         */
        public static final int appkefu_inputbar_edittext = 0x7f0200c1;
        public static final int appkefu_inputbar_emotionbtn = 0x7f0200c2;
        public static final int appkefu_inputbar_keybtn = 0x7f0200c3;
        public static final int appkefu_inputbar_plus = 0x7f0200c4;
        public static final int appkefu_inputbar_recordvoicebtn = 0x7f0200c5;
        public static final int appkefu_inputbar_sendbtn = 0x7f0200c6;
        public static final int appkefu_inputbar_showmenubtn = 0x7f0200c7;
        public static final int appkefu_inputbar_voicebtn = 0x7f0200c8;
        /**
         * The eight loading frames hold 0x7f0200c9 + k for appkefu_loading_k. For example,
         * loading_7 = 0xc9 + 7 = 0xd0. They are separate from the single AnimRes.appkefu_loading
         * value.
         */
        public static final int appkefu_loading_0 = 0x7f0200c9;
        public static final int appkefu_loading_1 = 0x7f0200ca;
        public static final int appkefu_loading_2 = 0x7f0200cb;
        public static final int appkefu_loading_3 = 0x7f0200cc;
        public static final int appkefu_loading_4 = 0x7f0200cd;
        public static final int appkefu_loading_5 = 0x7f0200ce;
        public static final int appkefu_loading_6 = 0x7f0200cf;
        public static final int appkefu_loading_7 = 0x7f0200d0;
        public static final int appkefu_menu_more = 0x7f0200d1;
        public static final int appkefu_menu_moreoverflow_normal_holo_dark = 0x7f0200d2;
        public static final int appkefu_menu_moreoverflow_normal_holo_light = 0x7f0200d3;
        public static final int appkefu_menubar_hidemenubtn = 0x7f0200d4;
        public static final int appkefu_menubar_menubtn = 0x7f0200d5;
        public static final int appkefu_messageitem_fromcontent = 0x7f0200d6;
        public static final int appkefu_messageitem_ratebtn = 0x7f0200d7;
        public static final int appkefu_messageitem_ratelayout = 0x7f0200d8;
        public static final int appkefu_messageitem_tocontent = 0x7f0200d9;
        /**
         * The mmfooter icons come as normal/pressed pairs: listtotexticon is 0xda and 0xdb, and
         * texttolisticon is 0xdc and 0xdd.
         */
        public static final int appkefu_mmfooter_listtotexticon_normal = 0x7f0200da;
        public static final int appkefu_mmfooter_listtotexticon_pressed = 0x7f0200db;
        public static final int appkefu_mmfooter_texttolisticon_normal = 0x7f0200dc;
        public static final int appkefu_mmfooter_texttolisticon_pressed = 0x7f0200dd;
        public static final int appkefu_notification_icon = 0x7f0200de;
        public static final int appkefu_page_active = 0x7f0200df;
        public static final int appkefu_page_normal = 0x7f0200e0;
        public static final int appkefu_panel_friendcard_icon = 0x7f0200e1;
        public static final int appkefu_panel_pic_icon = 0x7f0200e2;
        /**
         * The pic-icon shade entries 0xe3 and 0xe4 sit between appkefu_panel_pic_icon (0xe2) and
         * appkefu_panel_voice_icon (0xe5). Like every field here they hold only a number, with no
         * link to the panel entries beyond alphabetical placement.
         */
        public static final int appkefu_panel_pic_icon_shade_normal = 0x7f0200e3;
        public static final int appkefu_panel_pic_icon_shade_pressed = 0x7f0200e4;
        public static final int appkefu_panel_voice_icon = 0x7f0200e5;
        public static final int appkefu_panel_wxtalk_icon = 0x7f0200e6;
        public static final int appkefu_pic_thumb_bg = 0x7f0200e7;
        public static final int appkefu_pluspanel_btn = 0x7f0200e8;
        public static final int appkefu_popup_menu_item_bg = 0x7f0200e9;
        /**
         * These four pulltorefresh drawables, 0xea to 0xed, are unrelated to the four
         * pulltorefresh entries in AnimRes, which take 0x7f040001 to 0x7f040004.
         */
        public static final int appkefu_pulltorefresh_arrow = 0x7f0200ea;
        public static final int appkefu_pulltorefresh_indicator_bg_bottom = 0x7f0200eb;
        public static final int appkefu_pulltorefresh_indicator_bg_top = 0x7f0200ec;
        public static final int appkefu_pulltorefresh_rotate = 0x7f0200ed;
        public static final int appkefu_rcd_cancel_bg = 0x7f0200ee;
        public static final int appkefu_rcd_cancel_icon = 0x7f0200ef;
        public static final int appkefu_search_bar_bg = 0x7f0200f0;
        public static final int appkefu_search_bar_edit_bg = 0x7f0200f1;
        public static final int appkefu_search_bar_edit_normal = 0x7f0200f2;
        public static final int appkefu_search_bar_edit_pressed = 0x7f0200f3;
        public static final int appkefu_search_bar_icon_normal = 0x7f0200f4;
        /**
         * appkefu_star_selected and appkefu_star_unselected are adjacent at 0xf5 and 0xf6. A
         * caller that switches between them by value must use both names, because neither value is
         * derived from the other.
         */
        public static final int appkefu_star_selected = 0x7f0200f5;
        public static final int appkefu_star_unselected = 0x7f0200f6;
        public static final int appkefu_title_bar = 0x7f0200f7;
        public static final int appkefu_titlebar_rightbtn_src = 0x7f0200f8;
        public static final int appkefu_type_select_btn_nor = 0x7f0200f9;
        public static final int appkefu_type_select_btn_pressed = 0x7f0200fa;
        public static final int appkefu_upload_picture_camera = 0x7f0200fb;
        /**
         * The three voice_rcd_btn states are consecutive: disable is 0xfc, nor is 0xfd and pressed
         * is 0xfe.
         */
        public static final int appkefu_voice_rcd_btn_disable = 0x7f0200fc;
        public static final int appkefu_voice_rcd_btn_nor = 0x7f0200fd;
        public static final int appkefu_voice_rcd_btn_pressed = 0x7f0200fe;
        public static final int appkefu_voice_rcd_hint = 0x7f0200ff;
        /**
         * appkefu_voice_rcd_hint_ampK equals appkefu_voice_rcd_hint (0x7f0200ff) + K for K from 1
         * to 7. For example, amp4 = 0xff + 4 = 0x103. Right after the seven amp values come
         * hint_bg at 0x107 and voice_to_short at 0x108.
         */
        public static final int appkefu_voice_rcd_hint_amp1 = 0x7f020100;
        public static final int appkefu_voice_rcd_hint_amp2 = 0x7f020101;
        public static final int appkefu_voice_rcd_hint_amp3 = 0x7f020102;
        public static final int appkefu_voice_rcd_hint_amp4 = 0x7f020103;
        public static final int appkefu_voice_rcd_hint_amp5 = 0x7f020104;
        public static final int appkefu_voice_rcd_hint_amp6 = 0x7f020105;
        public static final int appkefu_voice_rcd_hint_amp7 = 0x7f020106;
        public static final int appkefu_voice_rcd_hint_bg = 0x7f020107;
        public static final int appkefu_voice_to_short = 0x7f020108;
        /**
         * back_normal, at 0x10f, leaves 0x109 through 0x10e unused in this holder.
         */
        public static final int back_normal = 0x7f02010f;
        public static final int ic_launcher = 0x7f02023c;
        public static final int icon_loseface = 0x7f020243;
        /**
         * selector_btn_corners is 0x34b. The three shape_btn_corners variants _n, _p and _u are
         * consecutive at 0x365 to 0x367, and shape_edt is 0x36e, so these unprefixed fields are
         * far from the appkefu_ run.
         */
        public static final int selector_btn_corners = 0x7f02034b;
        public static final int shape_btn_corners_n = 0x7f020365;
        public static final int shape_btn_corners_p = 0x7f020366;
        public static final int shape_btn_corners_u = 0x7f020367;
        public static final int shape_edt = 0x7f02036e;
    }
    /**
     * All values carry the 0x7f06 prefix. Every field except webview falls between 0x7f0601f9
     * (empty_cart_view) and 0x7f060295 (appkefu_voice_record_hint_cancel_textview). The
     * declaration is alphabetical, so neighbouring lines often hold distant values.
     */
    public static final class IdRes {
        /**
         * The three bottom_ ids are not adjacent numerically: extention is 0x235, inputbar is
         * 0x237 and menubar is 0x23f. 0x236 belongs to appkefu_voice_record_hintview.
         */
        public static final int appkefu_bottom_extention = 0x7f060235;
        public static final int appkefu_bottom_inputbar = 0x7f060237;
        public static final int appkefu_bottom_menubar = 0x7f06023f;
        /**
         * The center_ ids take 0x1fd to 0x201 in the order agent_detail, onlinechat, hottel,
         * feedback, hotfaq. That differs from the alphabetical order in which they are declared.
         */
        public static final int appkefu_center_agent_detail = 0x7f0601fd;
        public static final int appkefu_center_feedback = 0x7f060200;
        public static final int appkefu_center_hotfaq = 0x7f060201;
        public static final int appkefu_center_hottel = 0x7f0601ff;
        public static final int appkefu_center_onlinechat = 0x7f0601fe;
        public static final int appkefu_clear_message_records = 0x7f060226;
        /**
         * The dialog_ ids cluster between 0x259 and 0x261, plus request_again and timeout_title at
         * 0x268 and 0x267. Inside the cluster, clearmsg_title (0x259) and clear_ok (0x25a) come
         * first and cancel (0x25b) follows them.
         */
        public static final int appkefu_dialog_cancel = 0x7f06025b;
        public static final int appkefu_dialog_chooseaction_title = 0x7f06025f;
        public static final int appkefu_dialog_clear_ok = 0x7f06025a;
        public static final int appkefu_dialog_clearmsg_title = 0x7f060259;
        public static final int appkefu_dialog_close_chat = 0x7f06025d;
        public static final int appkefu_dialog_copy = 0x7f060260;
        public static final int appkefu_dialog_delete = 0x7f060261;
        public static final int appkefu_dialog_finish_title = 0x7f06025c;
        public static final int appkefu_dialog_leave_chat = 0x7f06025e;
        public static final int appkefu_dialog_request_again = 0x7f060268;
        public static final int appkefu_dialog_timeout_title = 0x7f060267;
        public static final int appkefu_emotion_relativelayout = 0x7f060245;
        public static final int appkefu_emotion_single_imageview = 0x7f060269;
        public static final int appkefu_emotion_viewpager = 0x7f060247;
        public static final int appkefu_emotionview_pageindicator = 0x7f060248;
        /**
         * appkefu_emotionview_pageindicator_imageview_k equals the indicator id (0x7f060248) + k
         * for k from 1 to 5. For example, imageview_5 = 0x248 + 5 = 0x24d.
         */
        public static final int appkefu_emotionview_pageindicator_imageview_1 = 0x7f060249;
        public static final int appkefu_emotionview_pageindicator_imageview_2 = 0x7f06024a;
        public static final int appkefu_emotionview_pageindicator_imageview_3 = 0x7f06024b;
        public static final int appkefu_emotionview_pageindicator_imageview_4 = 0x7f06024c;
        public static final int appkefu_emotionview_pageindicator_imageview_5 = 0x7f06024d;
        public static final int appkefu_faq_answer = 0x7f06026a;
        public static final int appkefu_faq_question = 0x7f06026b;
        public static final int appkefu_faq_searchbar = 0x7f060204;
        public static final int appkefu_faq_section_item_listview = 0x7f060206;
        public static final int appkefu_faq_section_listview = 0x7f060205;
        public static final int appkefu_faq_title_progress = 0x7f060202;
        public static final int appkefu_feedback_userinfo = 0x7f060233;
        public static final int appkefu_goods_detail_rlayout = 0x7f060229;
        public static final int appkefu_goods_imageview = 0x7f06022a;
        public static final int appkefu_goods_introduction_textview = 0x7f06022b;
        public static final int appkefu_goods_price_textview = 0x7f06022d;
        public static final int appkefu_goods_pricebtn_layout = 0x7f06022c;
        public static final int appkefu_goods_sendbtn = 0x7f06022e;
        public static final int appkefu_inputbar_bottomline = 0x7f060246;
        /**
         * These inputbar ids share four names with DrawableRes. For example,
         * IdRes.appkefu_inputbar_plus is 0x7f06023c, while DrawableRes.appkefu_inputbar_plus is
         * 0x7f0200c4. Both are int, so mixing them compiles without complaint.
         */
        public static final int appkefu_inputbar_edittext = 0x7f06023b;
        public static final int appkefu_inputbar_emotionbtn = 0x7f06023d;
        public static final int appkefu_inputbar_plus = 0x7f06023c;
        public static final int appkefu_inputbar_plus_bottomline = 0x7f06024e;
        public static final int appkefu_inputbar_recordvoicebtn = 0x7f06023e;
        public static final int appkefu_inputbar_showmenu = 0x7f060238;
        public static final int appkefu_inputbar_verticalline = 0x7f060239;
        public static final int appkefu_inputbar_voice = 0x7f06023a;
        /**
         * Each leave-message field group puts its layout id first, followed by label, value and
         * note. The mobile group is 0x207, 0x208, 0x209 and 0x20a, and the content group is 0x20b
         * through 0x20e.
         */
        public static final int appkefu_leavemsg_content_label = 0x7f06020c;
        public static final int appkefu_leavemsg_content_layout = 0x7f06020b;
        public static final int appkefu_leavemsg_content_note = 0x7f06020e;
        public static final int appkefu_leavemsg_content_value = 0x7f06020d;
        public static final int appkefu_leavemsg_mobile_label = 0x7f060208;
        public static final int appkefu_leavemsg_mobile_layout = 0x7f060207;
        public static final int appkefu_leavemsg_mobile_note = 0x7f06020a;
        public static final int appkefu_leavemsg_mobile_value = 0x7f060209;
        public static final int appkefu_leavemsg_reply_type_label = 0x7f060210;
        public static final int appkefu_leavemsg_reply_type_layout = 0x7f06020f;
        /**
         * The reply-type choices follow the reply-type value id (0x211) in the order sms 0x212,
         * telephone 0x213 and none 0x214. That is not the alphabetical order used for their
         * declaration.
         */
        public static final int appkefu_leavemsg_reply_type_none = 0x7f060214;
        public static final int appkefu_leavemsg_reply_type_sms = 0x7f060212;
        public static final int appkefu_leavemsg_reply_type_telephone = 0x7f060213;
        public static final int appkefu_leavemsg_reply_type_value = 0x7f060211;
        public static final int appkefu_leavemsg_submit_btn = 0x7f060216;
        public static final int appkefu_leavemsg_submit_layout = 0x7f060215;
        public static final int appkefu_menu_item_textView = 0x7f060287;
        public static final int appkefu_menubar_hidemenu = 0x7f060240;
        /**
         * The three menubar buttons are consecutive: menubtn_k = 0x7f060241 + k, where 0x7f060241
         * is appkefu_menubar_verticalline. For example, menubtn_3 = 0x241 + 3 = 0x244.
         */
        public static final int appkefu_menubar_menubtn_1 = 0x7f060242;
        public static final int appkefu_menubar_menubtn_2 = 0x7f060243;
        public static final int appkefu_menubar_menubtn_3 = 0x7f060244;
        public static final int appkefu_menubar_verticalline = 0x7f060241;
        public static final int appkefu_message_content_listview = 0x7f060234;
        public static final int appkefu_message_item_agentnickname = 0x7f060271;
        public static final int appkefu_message_item_content = 0x7f060272;
        public static final int appkefu_message_item_content_agent_layout = 0x7f060270;
        /**
         * The message_item ids start at the timestamp layout (0x26c) and run through the voicesend
         * progress id (0x27e). content_layout is 0x26e, header is 0x26f and agentnickname is
         * 0x271.
         */
        public static final int appkefu_message_item_content_layout = 0x7f06026e;
        public static final int appkefu_message_item_content_voice = 0x7f060273;
        public static final int appkefu_message_item_header = 0x7f06026f;
        public static final int appkefu_message_item_robot_rate_layout = 0x7f060275;
        public static final int appkefu_message_item_robot_rate_promotion = 0x7f060276;
        public static final int appkefu_message_item_robot_rate_thanks = 0x7f06027b;
        public static final int appkefu_message_item_robot_rate_thanks_layout = 0x7f06027a;
        public static final int appkefu_message_item_robot_ratebtn_layout = 0x7f060277;
        /**
         * The robot rate buttons sit inside their layout's range: ratebtn_layout is 0x277, usefull
         * is 0x278 and useless is 0x279, followed by thanks_layout at 0x27a and thanks at 0x27b.
         */
        public static final int appkefu_message_item_robot_ratebtn_usefull = 0x7f060278;
        public static final int appkefu_message_item_robot_ratebtn_useless = 0x7f060279;
        public static final int appkefu_message_item_send_error = 0x7f06027d;
        public static final int appkefu_message_item_send_progress = 0x7f06027c;
        public static final int appkefu_message_item_timestamp_layout = 0x7f06026c;
        public static final int appkefu_message_item_timestamp_textview = 0x7f06026d;
        public static final int appkefu_message_item_voice_length = 0x7f060274;
        public static final int appkefu_message_item_voicesend_progress = 0x7f06027e;
        public static final int appkefu_notification_contentview_content = 0x7f060284;
        public static final int appkefu_notification_contentview_content_body = 0x7f060285;
        public static final int appkefu_notification_contentview_icon = 0x7f060280;
        public static final int appkefu_notification_contentview_timestamp = 0x7f060283;
        public static final int appkefu_notification_contentview_title = 0x7f060282;
        public static final int appkefu_notification_contentview_titlelayout = 0x7f060281;
        /**
         * Each plus-panel button id is followed directly by its textview id. pick_picture is 0x250
         * and 0x251, take_picture is 0x252 and 0x253, show_faq is 0x254 and 0x255, and rate is
         * 0x256 and 0x257.
         */
        public static final int appkefu_plus_pick_picture_btn = 0x7f060250;
        public static final int appkefu_plus_pick_picture_textview = 0x7f060251;
        public static final int appkefu_plus_rate_btn = 0x7f060256;
        public static final int appkefu_plus_rate_textview = 0x7f060257;
        public static final int appkefu_plus_relativelayout = 0x7f06024f;
        public static final int appkefu_plus_show_faq_btn = 0x7f060254;
        public static final int appkefu_plus_show_faq_textview = 0x7f060255;
        public static final int appkefu_plus_take_picture_btn = 0x7f060252;
        public static final int appkefu_plus_take_picture_textview = 0x7f060253;
        public static final int appkefu_popup_menu_listView = 0x7f060286;
        public static final int appkefu_progressbar_goto_faq_button = 0x7f060232;
        public static final int appkefu_progressbar_layout = 0x7f06022f;
        public static final int appkefu_progressbar_waiting = 0x7f060230;
        public static final int appkefu_progressbar_waiting_textview = 0x7f060231;
        public static final int appkefu_pulltorefresh_image = 0x7f060289;
        public static final int appkefu_pulltorefresh_progress = 0x7f06028a;
        public static final int appkefu_pulltorefresh_subtext = 0x7f06028c;
        public static final int appkefu_pulltorefresh_text = 0x7f06028b;
        public static final int appkefu_pulltorefreshheader_framelayout_inner = 0x7f060288;
        public static final int appkefu_rate_agent_avatar = 0x7f060218;
        public static final int appkefu_rate_agent_detail = 0x7f060217;
        public static final int appkefu_rate_agent_detail_layout = 0x7f060219;
        public static final int appkefu_rate_agent_detail_nickname = 0x7f06021a;
        public static final int appkefu_rate_agent_detail_other = 0x7f06021b;
        public static final int appkefu_rate_btnlayout = 0x7f060264;
        public static final int appkefu_rate_comment = 0x7f060222;
        public static final int appkefu_rate_comment_cancel = 0x7f060266;
        public static final int appkefu_rate_comment_label = 0x7f060223;
        public static final int appkefu_rate_comment_nosub = 0x7f060265;
        public static final int appkefu_rate_comment_submit = 0x7f060225;
        public static final int appkefu_rate_comment_textedit = 0x7f060224;
        public static final int appkefu_rate_mainlayout = 0x7f06021c;
        /**
         * StringRes also has a field named appkefu_rate_tip, holding 0x7f080060. This one is
         * 0x7f060262, and only the holder name tells them apart.
         */
        public static final int appkefu_rate_tip = 0x7f060262;
        public static final int appkefu_rate_value_text = 0x7f060263;
        /**
         * appkefu_ratebtn_k equals appkefu_rate_mainlayout (0x7f06021c) + k for k from 1 to 5. For
         * example, ratebtn_3 = 0x21c + 3 = 0x21f.
         */
        public static final int appkefu_ratebtn_1 = 0x7f06021d;
        public static final int appkefu_ratebtn_2 = 0x7f06021e;
        public static final int appkefu_ratebtn_3 = 0x7f06021f;
        public static final int appkefu_ratebtn_4 = 0x7f060220;
        public static final int appkefu_ratebtn_5 = 0x7f060221;
        public static final int appkefu_search_bar_layout = 0x7f060203;
        public static final int appkefu_support = 0x7f060227;
        /**
         * DrawableRes also declares appkefu_title_bar, as 0x7f0200f7. The titlebar back button
         * (0x1fb) and title textview (0x1fc) follow this id, but titlebar_rightbtn is far off at
         * 0x228.
         */
        public static final int appkefu_title_bar = 0x7f0601fa;
        public static final int appkefu_titlebar_back_btn = 0x7f0601fb;
        public static final int appkefu_titlebar_rightbtn = 0x7f060228;
        public static final int appkefu_titlebar_title_textview = 0x7f0601fc;
        /**
         * The voice_record_hint ids form one run from the layout at 0x28d to the cancel textview
         * at 0x295, the highest value in this holder. appkefu_voice_record_hintview sits apart at
         * 0x236.
         */
        public static final int appkefu_voice_record_hint_amp = 0x7f06028f;
        public static final int appkefu_voice_record_hint_cancel = 0x7f060293;
        public static final int appkefu_voice_record_hint_cancel_layout = 0x7f060292;
        public static final int appkefu_voice_record_hint_cancel_textview = 0x7f060295;
        public static final int appkefu_voice_record_hint_imageview = 0x7f06028e;
        public static final int appkefu_voice_record_hint_layout = 0x7f06028d;
        public static final int appkefu_voice_record_hint_record_textview = 0x7f060291;
        public static final int appkefu_voice_record_hint_text_cancel_layout = 0x7f060294;
        public static final int appkefu_voice_record_hint_text_record_layout = 0x7f060290;
        public static final int appkefu_voice_record_hintview = 0x7f060236;
        public static final int appkefu_web_browser = 0x7f060258;
        public static final int empty_cart_view = 0x7f0601f9;
        /**
         * This field, named layout, is a member of IdRes holding 0x7f06027f. It is unrelated to
         * the LayoutRes holder, so any reference has to spell IdRes.layout.
         */
        public static final int layout = 0x7f06027f;
        /**
         * webview, at 0x7f060011, is the only value in this holder outside the 0x1f9 to 0x295
         * span, and it is the lowest.
         */
        public static final int webview = 0x7f060011;
    }
    /**
     * Holds 26 fields that rise by one per line from 0x7f03006a to 0x7f030083, so here declaration
     * order is value order. For example, the tenth entry, appkefu_dialog_clearmsg, is 0x6a + 9 =
     * 0x73.
     */
    public static final class LayoutRes {
        public static final int appkefu_activity_kfcenter = 0x7f03006a;
        public static final int appkefu_activity_kffaq = 0x7f03006b;
        public static final int appkefu_activity_kffaqdetail = 0x7f03006c;
        public static final int appkefu_activity_kfleave_message = 0x7f03006d;
        public static final int appkefu_activity_kfprofile = 0x7f03006e;
        public static final int appkefu_activity_kfrate = 0x7f03006f;
        public static final int appkefu_activity_kfsettings = 0x7f030070;
        public static final int appkefu_activity_kfvip_chat = 0x7f030071;
        public static final int appkefu_activity_kfweb_browser = 0x7f030072;
        public static final int appkefu_dialog_clearmsg = 0x7f030073;
        public static final int appkefu_dialog_finishchat = 0x7f030074;
        public static final int appkefu_dialog_longpressmsg = 0x7f030075;
        public static final int appkefu_dialog_rate = 0x7f030076;
        public static final int appkefu_dialog_timeout = 0x7f030077;
        public static final int appkefu_emotion_gridview = 0x7f030078;
        public static final int appkefu_emotion_singleview = 0x7f030079;
        public static final int appkefu_faq_detailansweritem = 0x7f03007a;
        public static final int appkefu_faq_detailitem = 0x7f03007b;
        public static final int appkefu_faq_sectionitem = 0x7f03007c;
        /**
         * The message item layouts for the from and to sides are adjacent, at 0x7d and 0x7e.
         * Inserting a field alphabetically before them would shift both of them and everything
         * after.
         */
        public static final int appkefu_message_fromitem = 0x7f03007d;
        public static final int appkefu_message_toitem = 0x7f03007e;
        public static final int appkefu_notification_contentview = 0x7f03007f;
        public static final int appkefu_popup_menu = 0x7f030080;
        public static final int appkefu_popup_menu_item = 0x7f030081;
        public static final int appkefu_pulltorefresh_header = 0x7f030082;
        public static final int appkefu_voice_record_hintview = 0x7f030083;
    }
    /**
     * All values carry the 0x7f08 prefix, and app_name holds the lowest, 0x7f080000. The
     * declaration is alphabetical while the values are not. For example, appkefu_agent_offline is
     * 0xa7 and the next line, appkefu_already_rated, is 0xcb.
     */
    public static final class StringRes {
        public static final int app_name = 0x7f080000;
        public static final int appkefu_agent_offline = 0x7f0800a7;
        public static final int appkefu_already_rated = 0x7f0800cb;
        public static final int appkefu_backkeypressed_toast = 0x7f0800a3;
        public static final int appkefu_cancel = 0x7f08008e;
        public static final int appkefu_choose_picture_error = 0x7f080067;
        public static final int appkefu_close_chat_session_asure = 0x7f0800a9;
        public static final int appkefu_close_session = 0x7f0800a5;
        public static final int appkefu_comment_bad = 0x7f080094;
        public static final int appkefu_comment_description = 0x7f080091;
        public static final int appkefu_comment_good = 0x7f080092;
        public static final int appkefu_comment_ok = 0x7f080093;
        public static final int appkefu_comment_request = 0x7f080096;
        public static final int appkefu_comment_thanks = 0x7f080095;
        public static final int appkefu_comment_title = 0x7f080090;
        public static final int appkefu_content_null = 0x7f0800cd;
        public static final int appkefu_copy = 0x7f08008c;
        public static final int appkefu_create_menu = 0x7f0800a8;
        public static final int appkefu_days_ago = 0x7f08008a;
        public static final int appkefu_default_agentavatarurl = 0x7f0800d3;
        public static final int appkefu_default_agentnickname = 0x7f0800d2;
        public static final int appkefu_delete = 0x7f08008d;
        public static final int appkefu_dialog_rate_bad = 0x7f0800b7;
        public static final int appkefu_dialog_rate_body = 0x7f0800b3;
        public static final int appkefu_dialog_rate_comment = 0x7f0800b1;
        public static final int appkefu_dialog_rate_good = 0x7f0800b4;
        public static final int appkefu_dialog_rate_normal = 0x7f0800b6;
        public static final int appkefu_dialog_rate_ok = 0x7f0800b5;
        public static final int appkefu_dialog_rate_title = 0x7f0800b2;
        public static final int appkefu_dialog_rate_verybad = 0x7f0800b8;
        /**
         * appkefu_f001 through appkefu_f105 hold 0x7f0800d4 + (NNN − 1). For example, f045 = 0xd4
         * + 44 = 0x100. Each value here exceeds the same-named DrawableRes field by exactly
         * 0x6008b, because both runs start at their own f001 and rise by one.
         */
        public static final int appkefu_f001 = 0x7f0800d4;
        public static final int appkefu_f002 = 0x7f0800d5;
        public static final int appkefu_f003 = 0x7f0800d6;
        public static final int appkefu_f004 = 0x7f0800d7;
        public static final int appkefu_f005 = 0x7f0800d8;
        public static final int appkefu_f006 = 0x7f0800d9;
        public static final int appkefu_f007 = 0x7f0800da;
        public static final int appkefu_f008 = 0x7f0800db;
        public static final int appkefu_f009 = 0x7f0800dc;
        public static final int appkefu_f010 = 0x7f0800dd;
        public static final int appkefu_f011 = 0x7f0800de;
        public static final int appkefu_f012 = 0x7f0800df;
        public static final int appkefu_f013 = 0x7f0800e0;
        public static final int appkefu_f014 = 0x7f0800e1;
        public static final int appkefu_f015 = 0x7f0800e2;
        public static final int appkefu_f016 = 0x7f0800e3;
        public static final int appkefu_f017 = 0x7f0800e4;
        public static final int appkefu_f018 = 0x7f0800e5;
        public static final int appkefu_f019 = 0x7f0800e6;
        public static final int appkefu_f020 = 0x7f0800e7;
        public static final int appkefu_f021 = 0x7f0800e8;
        public static final int appkefu_f022 = 0x7f0800e9;
        public static final int appkefu_f023 = 0x7f0800ea;
        public static final int appkefu_f024 = 0x7f0800eb;
        public static final int appkefu_f025 = 0x7f0800ec;
        public static final int appkefu_f026 = 0x7f0800ed;
        public static final int appkefu_f027 = 0x7f0800ee;
        public static final int appkefu_f028 = 0x7f0800ef;
        public static final int appkefu_f029 = 0x7f0800f0;
        public static final int appkefu_f030 = 0x7f0800f1;
        public static final int appkefu_f031 = 0x7f0800f2;
        public static final int appkefu_f032 = 0x7f0800f3;
        public static final int appkefu_f033 = 0x7f0800f4;
        public static final int appkefu_f034 = 0x7f0800f5;
        public static final int appkefu_f035 = 0x7f0800f6;
        public static final int appkefu_f036 = 0x7f0800f7;
        public static final int appkefu_f037 = 0x7f0800f8;
        public static final int appkefu_f038 = 0x7f0800f9;
        public static final int appkefu_f039 = 0x7f0800fa;
        public static final int appkefu_f040 = 0x7f0800fb;
        public static final int appkefu_f041 = 0x7f0800fc;
        public static final int appkefu_f042 = 0x7f0800fd;
        public static final int appkefu_f043 = 0x7f0800fe;
        public static final int appkefu_f044 = 0x7f0800ff;
        public static final int appkefu_f045 = 0x7f080100;
        public static final int appkefu_f046 = 0x7f080101;
        public static final int appkefu_f047 = 0x7f080102;
        public static final int appkefu_f048 = 0x7f080103;
        public static final int appkefu_f049 = 0x7f080104;
        public static final int appkefu_f050 = 0x7f080105;
        public static final int appkefu_f051 = 0x7f080106;
        public static final int appkefu_f052 = 0x7f080107;
        public static final int appkefu_f053 = 0x7f080108;
        public static final int appkefu_f054 = 0x7f080109;
        public static final int appkefu_f055 = 0x7f08010a;
        public static final int appkefu_f056 = 0x7f08010b;
        public static final int appkefu_f057 = 0x7f08010c;
        public static final int appkefu_f058 = 0x7f08010d;
        public static final int appkefu_f059 = 0x7f08010e;
        public static final int appkefu_f060 = 0x7f08010f;
        public static final int appkefu_f061 = 0x7f080110;
        public static final int appkefu_f062 = 0x7f080111;
        public static final int appkefu_f063 = 0x7f080112;
        public static final int appkefu_f064 = 0x7f080113;
        public static final int appkefu_f065 = 0x7f080114;
        public static final int appkefu_f066 = 0x7f080115;
        public static final int appkefu_f067 = 0x7f080116;
        public static final int appkefu_f068 = 0x7f080117;
        public static final int appkefu_f069 = 0x7f080118;
        public static final int appkefu_f070 = 0x7f080119;
        public static final int appkefu_f071 = 0x7f08011a;
        public static final int appkefu_f072 = 0x7f08011b;
        public static final int appkefu_f073 = 0x7f08011c;
        public static final int appkefu_f074 = 0x7f08011d;
        public static final int appkefu_f075 = 0x7f08011e;
        public static final int appkefu_f076 = 0x7f08011f;
        public static final int appkefu_f077 = 0x7f080120;
        public static final int appkefu_f078 = 0x7f080121;
        public static final int appkefu_f079 = 0x7f080122;
        public static final int appkefu_f080 = 0x7f080123;
        public static final int appkefu_f081 = 0x7f080124;
        public static final int appkefu_f082 = 0x7f080125;
        public static final int appkefu_f083 = 0x7f080126;
        public static final int appkefu_f084 = 0x7f080127;
        public static final int appkefu_f085 = 0x7f080128;
        public static final int appkefu_f086 = 0x7f080129;
        public static final int appkefu_f087 = 0x7f08012a;
        public static final int appkefu_f088 = 0x7f08012b;
        public static final int appkefu_f089 = 0x7f08012c;
        public static final int appkefu_f090 = 0x7f08012d;
        public static final int appkefu_f091 = 0x7f08012e;
        public static final int appkefu_f092 = 0x7f08012f;
        public static final int appkefu_f093 = 0x7f080130;
        public static final int appkefu_f094 = 0x7f080131;
        public static final int appkefu_f095 = 0x7f080132;
        public static final int appkefu_f096 = 0x7f080133;
        public static final int appkefu_f097 = 0x7f080134;
        public static final int appkefu_f098 = 0x7f080135;
        public static final int appkefu_f099 = 0x7f080136;
        public static final int appkefu_f100 = 0x7f080137;
        public static final int appkefu_f101 = 0x7f080138;
        public static final int appkefu_f102 = 0x7f080139;
        public static final int appkefu_f103 = 0x7f08013a;
        public static final int appkefu_f104 = 0x7f08013b;
        public static final int appkefu_f105 = 0x7f08013c;
        public static final int appkefu_faq_title = 0x7f0800a0;
        public static final int appkefu_goto_faq = 0x7f0800ab;
        /**
         * The relative-time strings are consecutive in this order: minuites_ago 0x86, hours_ago
         * 0x87, yestoday 0x88, the_day_before_yestoday 0x89 and days_ago 0x8a. The spellings stay
         * as they are, because every caller refers to these names.
         */
        public static final int appkefu_hours_ago = 0x7f080087;
        public static final int appkefu_imageview_content_description = 0x7f080065;
        public static final int appkefu_imageview_contentdescription = 0x7f0800ca;
        public static final int appkefu_inputbar_send = 0x7f08006e;
        public static final int appkefu_leavemsg_failed = 0x7f0800d0;
        public static final int appkefu_leavemsg_submited = 0x7f0800d1;
        public static final int appkefu_leavemsg_success = 0x7f0800cf;
        public static final int appkefu_leavemsg_title = 0x7f0800ce;
        public static final int appkefu_location = 0x7f080069;
        public static final int appkefu_lose_to_cancel = 0x7f080070;
        public static final int appkefu_minuites_ago = 0x7f080086;
        public static final int appkefu_mobileformat_wrong = 0x7f0800cc;
        public static final int appkefu_network_disconnected = 0x7f0800ac;
        public static final int appkefu_no_agent_online = 0x7f080099;
        public static final int appkefu_no_email_client_found = 0x7f0800c7;
        public static final int appkefu_notification_contentview_content = 0x7f080085;
        public static final int appkefu_notification_record_stopped = 0x7f080077;
        public static final int appkefu_notification_record_warning = 0x7f080078;
        /**
         * The notification strings come in steps. Recording is 0x76, record_stopped is 0x77 and
         * record_warning is 0x78. For pictures, send is 0x7c, sending is 0x7d, succeed is 0x7e and
         * failed is 0x7f, and the voice set repeats that order from 0x80 to 0x83.
         */
        public static final int appkefu_notification_recording = 0x7f080076;
        public static final int appkefu_notification_send_picture = 0x7f08007c;
        public static final int appkefu_notification_send_picture_failed = 0x7f08007f;
        public static final int appkefu_notification_send_picture_succeed = 0x7f08007e;
        public static final int appkefu_notification_send_voice = 0x7f080080;
        public static final int appkefu_notification_send_voice_failed = 0x7f080083;
        public static final int appkefu_notification_send_voice_succeed = 0x7f080082;
        public static final int appkefu_notification_sending_picture = 0x7f08007d;
        public static final int appkefu_notification_sending_voice = 0x7f080081;
        public static final int appkefu_notification_ticker = 0x7f080084;
        public static final int appkefu_offline = 0x7f0800a2;
        public static final int appkefu_offline_send_again_later = 0x7f08008f;
        public static final int appkefu_ok = 0x7f0800a1;
        public static final int appkefu_pick_picture_label = 0x7f08006a;
        public static final int appkefu_picture = 0x7f080066;
        public static final int appkefu_please_choose_action = 0x7f08008b;
        public static final int appkefu_press_to_speak = 0x7f08006f;
        public static final int appkefu_product_info_price = 0x7f0800c8;
        public static final int appkefu_product_info_sendlinkbtn = 0x7f0800c9;
        public static final int appkefu_profile_title = 0x7f08009e;
        public static final int appkefu_promotion_title = 0x7f0800a4;
        /**
         * The from_bottom pull labels run pull 0x62, release 0x63 and refreshing 0x64. The
         * top-side labels run pull 0x59, refreshing 0x5a, release 0x5b, tap 0x5c and update 0x5d,
         * so the two sets do not share an ordering.
         */
        public static final int appkefu_pull_to_refresh_from_bottom_pull_label = 0x7f080062;
        public static final int appkefu_pull_to_refresh_from_bottom_refreshing_label = 0x7f080064;
        public static final int appkefu_pull_to_refresh_from_bottom_release_label = 0x7f080063;
        public static final int appkefu_pull_to_refresh_pull_label = 0x7f080059;
        public static final int appkefu_pull_to_refresh_refreshing_label = 0x7f08005a;
        public static final int appkefu_pull_to_refresh_release_label = 0x7f08005b;
        public static final int appkefu_pull_to_refresh_tap_label = 0x7f08005c;
        public static final int appkefu_pull_to_refresh_update = 0x7f08005d;
        /**
         * appkefu_queue_position and appkefu_queue_position_2 are adjacent at 0x97 and 0x98.
         */
        public static final int appkefu_queue_position = 0x7f080097;
        public static final int appkefu_queue_position_2 = 0x7f080098;
        public static final int appkefu_quit_session = 0x7f0800a6;
        public static final int appkefu_rate_backkey_down = 0x7f08005e;
        public static final int appkefu_rate_label = 0x7f08006d;
        public static final int appkefu_rate_reason = 0x7f08005f;
        public static final int appkefu_rate_tip = 0x7f080060;
        public static final int appkefu_record_permission_tip = 0x7f080075;
        public static final int appkefu_record_voice_hint_cancel = 0x7f080072;
        public static final int appkefu_record_voice_hint_record = 0x7f080071;
        public static final int appkefu_record_voice_insert_sdcard = 0x7f080079;
        public static final int appkefu_record_voice_no_sdcard_exist = 0x7f08007a;
        public static final int appkefu_record_voice_sdcard_full = 0x7f08007b;
        public static final int appkefu_record_voice_too_long = 0x7f080074;
        public static final int appkefu_record_voice_too_short = 0x7f080073;
        public static final int appkefu_request_again = 0x7f0800ae;
        public static final int appkefu_request_agent = 0x7f0800aa;
        public static final int appkefu_request_success = 0x7f0800af;
        public static final int appkefu_resend_tip = 0x7f080061;
        public static final int appkefu_robot_cannot_send_picture = 0x7f0800c5;
        public static final int appkefu_robot_cannot_send_voice = 0x7f0800c6;
        public static final int appkefu_robot_founded_answers = 0x7f0800be;
        public static final int appkefu_robot_get_default = 0x7f0800bf;
        public static final int appkefu_robot_is_routing_human_service = 0x7f0800c3;
        public static final int appkefu_robot_leave_message = 0x7f0800c2;
        public static final int appkefu_robot_no_agent_available = 0x7f0800c4;
        public static final int appkefu_robot_no_answer_found = 0x7f0800bd;
        public static final int appkefu_robot_not_set = 0x7f0800c1;
        /**
         * The robot rate strings run is_helpfull 0xb9, thanks 0xba, usefull 0xbb and useless 0xbc.
         * They hold numbers unrelated to the IdRes robot rate ids with similar names.
         */
        public static final int appkefu_robot_rate_is_helpfull = 0x7f0800b9;
        public static final int appkefu_robot_rate_thanks = 0x7f0800ba;
        public static final int appkefu_robot_rate_usefull = 0x7f0800bb;
        public static final int appkefu_robot_rate_useless = 0x7f0800bc;
        public static final int appkefu_robot_route_human_service = 0x7f0800c0;
        public static final int appkefu_settings_clearmessage = 0x7f08009b;
        public static final int appkefu_settings_clearmessge_asure = 0x7f08009d;
        public static final int appkefu_settings_support = 0x7f08009c;
        public static final int appkefu_settings_title = 0x7f08009a;
        public static final int appkefu_show_faq_label = 0x7f08006c;
        public static final int appkefu_take_picture_label = 0x7f08006b;
        public static final int appkefu_the_day_before_yestoday = 0x7f080089;
        public static final int appkefu_timeout = 0x7f0800ad;
        /**
         * The titlebar strings occupy 0x53 to 0x58 in the order backbtn, leavebtn, closebtn,
         * title_text, rate and center. That is not their alphabetical order.
         */
        public static final int appkefu_titlebar_backbtn_title = 0x7f080053;
        public static final int appkefu_titlebar_center_title = 0x7f080058;
        public static final int appkefu_titlebar_closebtn_title = 0x7f080055;
        public static final int appkefu_titlebar_leavebtn_title = 0x7f080054;
        public static final int appkefu_titlebar_rate_title = 0x7f080057;
        public static final int appkefu_titlebar_title_text = 0x7f080056;
        public static final int appkefu_voice = 0x7f080068;
        public static final int appkefu_webbrowser_title = 0x7f08009f;
        public static final int appkefu_webview_loadingprogress = 0x7f0800b0;
        public static final int appkefu_yestoday = 0x7f080088;
    }
    /**
     * Holds 11 fields. AppBaseTheme and AppTheme take 0x06 and 0x07, then 0x08 to 0x14 are unused,
     * and the rest take 0x15 to 0x1d. From appkefuInteractionDialogBody at 0x1c down to
     * appkefu_theme_no_titlebar at 0x15, the values mostly fall as the lines go down.
     */
    public static final class StyleRes {
        public static final int AppBaseTheme = 0x7f070006;
        public static final int AppTheme = 0x7f070007;
        /**
         * Among the three dialog text styles, Title is 0x1a, TitleNoBody is 0x1b and Body is 0x1c.
         * The declaration puts Body first.
         */
        public static final int appkefuInteractionDialogBody = 0x7f07001c;
        public static final int appkefuInteractionDialogTitle = 0x7f07001a;
        public static final int appkefuInteractionDialogTitleNoBody = 0x7f07001b;
        /**
         * The interaction button styles run opposite to their declaration: Positive is 0x18 and
         * Negative is 0x19.
         */
        public static final int appkefuInteractionNegativeButton = 0x7f070019;
        public static final int appkefuInteractionPositiveButton = 0x7f070018;
        public static final int appkefu_chat_content_date_style = 0x7f070017;
        public static final int appkefu_pulltofresh_top_loading_small = 0x7f070016;
        public static final int appkefu_theme_no_titlebar = 0x7f070015;
        /**
         * customer_corners_btn_style holds 0x1d, the highest value in this holder, one above
         * appkefuInteractionDialogBody.
         */
        public static final int customer_corners_btn_style = 0x7f07001d;
    }
}

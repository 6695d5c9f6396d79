package com.zaldaro.materialrating;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int lib_rate_button_bg_color = 2131099937;

    public static final int lib_rate_button_text_color = 2131099938;

    public static final int lib_rate_dialog_bg_color = 2131099939;

    public static final int lib_rate_dialog_five_star_tip_color = 2131099940;

    public static final int lib_rate_dialog_message_text_color = 2131099941;
  }

  public static final class dimen {
    private dimen() {}

    public static final int dp_10 = 2131165365;

    public static final int dp_15 = 2131165366;

    public static final int dp_16 = 2131165367;

    public static final int dp_18 = 2131165368;

    public static final int dp_2 = 2131165369;

    public static final int dp_25 = 2131165370;

    public static final int dp_26 = 2131165371;

    public static final int dp_30 = 2131165372;

    public static final int dp_32 = 2131165373;

    public static final int dp_48 = 2131165374;

    public static final int dp_8 = 2131165375;

    public static final int sp_10 = 2131165905;

    public static final int sp_17 = 2131165906;

    public static final int sp_18 = 2131165907;

    public static final int sp_20 = 2131165908;
  }

  public static final class drawable {
    private drawable() {}

    public static final int lib_rate_background = 2131231142;

    public static final int lib_rate_button_bg = 2131231143;

    public static final int lib_rate_dialog_bg = 2131231144;

    public static final int lib_rate_emoji_star_0 = 2131231145;

    public static final int lib_rate_emoji_star_1 = 2131231146;

    public static final int lib_rate_emoji_star_2 = 2131231147;

    public static final int lib_rate_emoji_star_3 = 2131231148;

    public static final int lib_rate_emoji_star_4 = 2131231149;

    public static final int lib_rate_emoji_star_5 = 2131231150;

    public static final int lib_rate_mine_feedback = 2131231151;

    public static final int lib_rate_ratingbar_full = 2131231152;

    public static final int lib_rate_star_here = 2131231153;

    public static final int lib_rate_star_off = 2131231154;

    public static final int lib_rate_star_on = 2131231155;

    public static final int lib_rate_star_plus = 2131231156;
  }

  public static final class id {
    private id() {}

    public static final int dialog_title = 2131362046;

    public static final int et_feedback = 2131362084;

    public static final int guideline1 = 2131362180;

    public static final int icon = 2131362190;

    public static final int lib_feedback_button = 2131362253;

    public static final int lib_rate_button = 2131362254;

    public static final int rate_emoji = 2131362446;

    public static final int rate_hand_layout = 2131362447;

    public static final int rate_result_tip = 2131362448;

    public static final int rate_result_title = 2131362449;

    public static final int rtb = 2131362474;
  }

  public static final class layout {
    private layout() {}

    public static final int lib_rate_dialog_feedback_app = 2131558489;

    public static final int lib_rate_dialog_rating_app = 2131558490;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 2131951653;

    public static final int lib_rate_btn_go_market = 2131951799;

    public static final int lib_rate_btn_rate = 2131951800;

    public static final int lib_rate_dialog_tip = 2131951801;

    public static final int lib_rate_feedback_write = 2131951802;

    public static final int lib_rate_five_stars_confirm_tip = 2131951803;

    public static final int lib_rate_five_stars_tip = 2131951804;

    public static final int lib_rate_leave_feedback = 2131951805;

    public static final int lib_rate_lib_feedback = 2131951806;

    public static final int lib_rate_like_you = 2131951807;

    public static final int lib_rate_oh_no = 2131951808;

    public static final int lib_rate_roboto_medium = 2131951809;

    public static final int lib_rate_thanks_feedback = 2131951810;
  }

  public static final class style {
    private style() {}

    public static final int lib_rate_rating_bar = 2132018363;

    public static final int lib_rate_round_corner = 2132018364;
  }
}

/*
 * Declares named int constants, one per string entry, that other code passes instead of literal
 * text when it needs a string looked up by identifier. The class holds no state and no logic. Its
 * values are compile-time constants, so each class that reads one gets the number copied into its
 * own compiled code, and a changed value only reaches those readers once they are rebuilt. The
 * values are all distinct but neither contiguous nor declared in numeric order, so no code may
 * step through them or work one out from a neighbour.
 */
package com.lormevio.qygf;

/**
 * Final, with only a private constructor, so it can be neither extended nor instantiated and acts
 * purely as a namespace for the constants.
 */
public final class R$string {
  /**
   * Private so no code outside the class can create an instance; every member is static and needs
   * none.
   */
  private R$string() {}

  /**
   * The agreement_ entries run without gaps from 0x7f10001c to 0x7f100024, one apart in the order
   * declared.
   */
  public static final int agreement_all = 0x7f10001c;

  public static final int agreement_authed = 0x7f10001d;

  public static final int agreement_authed_full_tip = 0x7f10001e;

  public static final int agreement_logoff = 0x7f10001f;

  public static final int agreement_logoff_full_tip = 0x7f100020;

  public static final int agreement_phone_authorize = 0x7f100021;

  public static final int agreement_phone_authorize_tip = 0x7f100022;

  public static final int agreement_vip = 0x7f100023;

  public static final int agreement_vip_full_tip = 0x7f100024;

  /**
   * The value right after agreement_vip_full_tip, 0x7f100025, is not used by any constant in this
   * class, so the run of values breaks here.
   */
  public static final int app_list_slogan = 0x7f100026;

  public static final int app_name = 0x7f100027;

  public static final int app_slogan = 0x7f100028;

  /**
   * Like every name here, auth_login_key identifies an entry only; the constant holds a number,
   * not any key text.
   */
  public static final int auth_login_key = 0x7f100037;

  /**
   * ad_count_down has the lowest value in the class, 0x7f10001b, yet is declared after entries
   * with higher values, so declaration order carries no meaning for lookups.
   */
  public static final int ad_count_down = 0x7f10001b;

  public static final int bubble_loading_title = 0x7f10003f;

  public static final int content_sign_in_desc = 0x7f100045;

  public static final int error_band_count_down = 0x7f100048;

  public static final int error_phone_format = 0x7f10004a;

  public static final int error_privacy_agree = 0x7f10004b;

  public static final int error_pwd_length_format = 0x7f10004c;

  public static final int error_pwd_not_same = 0x7f10004d;

  public static final int error_pwd_txt_format = 0x7f10004e;

  public static final int login_agreement_agree = 0x7f100060;

  public static final int login_agreement_content = 0x7f100061;

  public static final int login_agreement_disagree = 0x7f100062;

  public static final int login_agreement_title = 0x7f100063;

  public static final int login_one_key = 0x7f100064;

  public static final int login_switch_one_key = 0x7f100065;

  public static final int mall_goods_name_space_format = 0x7f100075;

  public static final int menu_id_manager_renew = 0x7f10008c;

  public static final int mine_id = 0x7f10008d;

  /**
   * The net_ entries run without gaps from 0x7f1000cc to 0x7f1000da, and no_error_message
   * continues that run at 0x7f1000db.
   */
  public static final int net_connect_error = 0x7f1000cc;

  public static final int net_connect_timeout_error = 0x7f1000cd;

  public static final int net_dialog_msg = 0x7f1000ce;

  public static final int net_download_error = 0x7f1000cf;

  public static final int net_error = 0x7f1000d0;

  public static final int net_host_error = 0x7f1000d1;

  public static final int net_no_cache_error = 0x7f1000d2;

  public static final int net_null_error = 0x7f1000d3;

  public static final int net_other_error = 0x7f1000d4;

  public static final int net_parse_error = 0x7f1000d5;

  public static final int net_request_error = 0x7f1000d6;

  public static final int net_server_error = 0x7f1000d7;

  public static final int net_un_known_error = 0x7f1000d8;

  public static final int net_un_known_host_error = 0x7f1000d9;

  public static final int net_url_error = 0x7f1000da;

  public static final int no_error_message = 0x7f1000db;

  public static final int phone_buy_composition_merge = 0x7f1000e2;

  public static final int phone_buy_composition_split = 0x7f1000e3;

  public static final int phone_buy_composition_tip = 0x7f1000e4;

  public static final int phone_cdk_verify_tips = 0x7f1000e5;

  public static final int phone_count = 0x7f1000e6;

  public static final int phone_count_down_time = 0x7f1000e7;

  public static final int phone_count_down_time2 = 0x7f1000e8;

  public static final int phone_modify_name_tip = 0x7f1000e9;

  public static final int phone_pay_content = 0x7f1000ea;

  public static final int phone_pay_count_down = 0x7f1000eb;

  public static final int phone_phone_id = 0x7f1000ec;

  public static final int phone_renew_phone_id = 0x7f1000ed;

  public static final int phone_reset_tip = 0x7f1000ee;

  public static final int phone_resolution_switch = 0x7f1000ef;

  public static final int phone_restart_tip = 0x7f1000f0;

  public static final int phone_status_maintenance = 0x7f1000f1;

  public static final int phone_status_recycle = 0x7f1000f2;

  public static final int phone_stock_num = 0x7f1000f3;

  public static final int progress = 0x7f1000f4;

  /**
   * After progress at 0x7f1000f4 the values jump to 0x7f100141, so the difference between two
   * values says nothing about how many entries lie between their names.
   */
  public static final int rationale_ask = 0x7f100141;

  public static final int rationale_ask_again = 0x7f100142;

  public static final int request_failure = 0x7f100144;

  public static final int rmb = 0x7f100145;

  /**
   * The three sdk_ constants are only identifiers of string entries; whatever text those entries
   * contain is not held in this class.
   */
  public static final int sdk_bugly_id = 0x7f100146;

  public static final int sdk_qq_app_id = 0x7f100147;

  public static final int sdk_wechat_app_id = 0x7f100148;

  public static final int success_msg_send = 0x7f100161;

  public static final int switch_msg = 0x7f100162;

  public static final int tip_cdk_verify_result_dialog = 0x7f100163;

  public static final int tip_certification_content = 0x7f100164;

  public static final int tip_game_welfare_cycle = 0x7f100165;

  public static final int tip_install_alipay = 0x7f100166;

  public static final int tip_install_wechat = 0x7f100167;

  public static final int tip_installing = 0x7f100168;

  public static final int tip_logoff_content = 0x7f100169;

  public static final int tip_msg_send_phone = 0x7f10016a;

  public static final int tip_permission_dialog_content = 0x7f10016b;

  public static final int tip_permission_not_agree_confirm_title = 0x7f10016c;

  public static final int tip_permission_title = 0x7f10016d;

  public static final int tip_phone_auth = 0x7f10016e;

  public static final int tip_phone_auth_pwd = 0x7f10016f;

  public static final int tip_phone_change = 0x7f100170;

  public static final int tip_phone_change_data = 0x7f100171;

  public static final int tip_phone_change_desc = 0x7f100172;

  public static final int tip_phone_change_num = 0x7f100173;

  public static final int tip_phone_change_up = 0x7f100174;

  public static final int tip_phone_goods_buy = 0x7f100175;

  public static final int tip_phone_play_time_count_down = 0x7f100176;

  public static final int tip_reset_pwd_phone = 0x7f100177;

  public static final int tip_retry_msg_send = 0x7f100178;

  public static final int tip_retry_msg_send_count_down = 0x7f100179;

  public static final int tip_share_desc = 0x7f10017a;

  public static final int title_cloud_space_statement = 0x7f10017e;

  public static final int title_settings_dialog = 0x7f10017f;

  /**
   * The ycuwq_datepicker_ entries run from 0x7f100181 to 0x7f100185 and are both the last declared
   * and the highest values in the class.
   */
  public static final int ycuwq_datepicker_cancel = 0x7f100181;

  public static final int ycuwq_datepicker_decide = 0x7f100182;

  public static final int ycuwq_datepicker_hour = 0x7f100183;

  public static final int ycuwq_datepicker_minute = 0x7f100184;

  public static final int ycuwq_datepicker_second = 0x7f100185;
}

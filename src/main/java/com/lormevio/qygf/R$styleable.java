/*
 * Pairs each attribute group with an int array of attribute identifiers and a set of index
 * constants. A constant named Group_attr is the position of that attribute within the array named
 * Group, so the array and the constant together locate one entry. Several groups hold the same
 * identifiers at different positions, which means an index only has meaning with its own array.
 * Every array is in ascending numeric order, and its length is one more than its highest index.
 */
package com.lormevio.qygf;

public final class R$styleable {
  /**
   * Private so the class cannot be instantiated.
   */
  private R$styleable() {}

  /**
   * Fourteen identifiers at positions 0 to 13; for example, DatePicker_itemTextColor is 2, which
   * selects 0x7f030395, the third entry.
   */
  public static final int[] DatePicker = {
    0x7f03033d, 0x7f03037b, 0x7f030395, 0x7f030396,
    0x7f030398, 0x7f030543, 0x7f030544, 0x7f030643,
    0x7f0306eb, 0x7f0306ec, 0x7f0306ed, 0x7f0306ee,
    0x7f0306ef, 0x7f0306fe
  };

  /**
   * Index constants are positions, not identifiers: halfVisibleItemCount at 0 maps to 0x7f03033d,
   * but that identifier sits at position 1 of WheelPicker, so this constant must not be used with
   * that array.
   */
  public static final int DatePicker_halfVisibleItemCount = 0;

  public static final int DatePicker_itemHeightSpace = 1;

  public static final int DatePicker_itemTextColor = 2;

  public static final int DatePicker_itemTextSize = 3;

  public static final int DatePicker_itemWidthSpace = 4;

  public static final int DatePicker_selectedTextColor = 5;

  public static final int DatePicker_selectedTextSize = 6;

  public static final int DatePicker_textGradual = 7;

  public static final int DatePicker_wheelCurtain = 8;

  public static final int DatePicker_wheelCurtainBorder = 9;

  public static final int DatePicker_wheelCurtainBorderColor = 10;

  public static final int DatePicker_wheelCurtainColor = 11;

  public static final int DatePicker_wheelCyclic = 12;

  public static final int DatePicker_zoomInSelectedItem = 13;

  /**
   * Sixteen identifiers at positions 0 to 15, so progress_text_color, the highest index, points at
   * the last entry, 0x7f0304f6.
   */
  public static final int[] DownloadProgressButton = {
    0x7f030174, 0x7f030175, 0x7f030176, 0x7f030177,
    0x7f0302ac, 0x7f0302ad, 0x7f030373, 0x7f03040f,
    0x7f030411, 0x7f030412, 0x7f0304b5, 0x7f0304b6,
    0x7f0304c2, 0x7f0304e1, 0x7f0304f5, 0x7f0304f6
  };

  public static final int DownloadProgressButton_border_color = 0;

  public static final int DownloadProgressButton_border_radius = 1;

  public static final int DownloadProgressButton_border_show = 2;

  public static final int DownloadProgressButton_border_width = 3;

  public static final int DownloadProgressButton_download_complete_text_color = 4;

  public static final int DownloadProgressButton_download_textSize = 5;

  /**
   * install_color at 6 selects 0x7f030373; in this group, the alphabetical order of the names
   * matches the ascending order of the identifiers.
   */
  public static final int DownloadProgressButton_install_color = 6;

  public static final int DownloadProgressButton_loading_border_color = 7;

  public static final int DownloadProgressButton_loading_progress_color = 8;

  public static final int DownloadProgressButton_loading_text_color = 9;

  public static final int DownloadProgressButton_normal_background_color = 10;

  public static final int DownloadProgressButton_normal_text_color = 11;

  public static final int DownloadProgressButton_other_status_text_color = 12;

  public static final int DownloadProgressButton_percent_show = 13;

  public static final int DownloadProgressButton_progress_textSize = 14;

  public static final int DownloadProgressButton_progress_text_color = 15;

  /**
   * Holds the same fourteen identifiers in the same order as DatePicker, with the same index
   * values, so matching DatePicker_ and HourAndMinutePicker_ indices point at the same identifier;
   * the two initializers still create separate array objects.
   */
  public static final int[] HourAndMinutePicker = {
    0x7f03033d, 0x7f03037b, 0x7f030395, 0x7f030396,
    0x7f030398, 0x7f030543, 0x7f030544, 0x7f030643,
    0x7f0306eb, 0x7f0306ec, 0x7f0306ed, 0x7f0306ee,
    0x7f0306ef, 0x7f0306fe
  };

  public static final int HourAndMinutePicker_halfVisibleItemCount = 0;

  public static final int HourAndMinutePicker_itemHeightSpace = 1;

  public static final int HourAndMinutePicker_itemTextColor = 2;

  public static final int HourAndMinutePicker_itemTextSize = 3;

  public static final int HourAndMinutePicker_itemWidthSpace = 4;

  public static final int HourAndMinutePicker_selectedTextColor = 5;

  public static final int HourAndMinutePicker_selectedTextSize = 6;

  public static final int HourAndMinutePicker_textGradual = 7;

  public static final int HourAndMinutePicker_wheelCurtain = 8;

  public static final int HourAndMinutePicker_wheelCurtainBorder = 9;

  public static final int HourAndMinutePicker_wheelCurtainBorderColor = 10;

  public static final int HourAndMinutePicker_wheelCurtainColor = 11;

  public static final int HourAndMinutePicker_wheelCyclic = 12;

  public static final int HourAndMinutePicker_zoomInSelectedItem = 13;

  /**
   * Matches DatePicker and HourAndMinutePicker element by element, with the same fourteen index
   * values below.
   */
  public static final int[] HourMinuteSecondPicker = {
    0x7f03033d, 0x7f03037b, 0x7f030395, 0x7f030396,
    0x7f030398, 0x7f030543, 0x7f030544, 0x7f030643,
    0x7f0306eb, 0x7f0306ec, 0x7f0306ed, 0x7f0306ee,
    0x7f0306ef, 0x7f0306fe
  };

  public static final int HourMinuteSecondPicker_halfVisibleItemCount = 0;

  public static final int HourMinuteSecondPicker_itemHeightSpace = 1;

  public static final int HourMinuteSecondPicker_itemTextColor = 2;

  public static final int HourMinuteSecondPicker_itemTextSize = 3;

  public static final int HourMinuteSecondPicker_itemWidthSpace = 4;

  public static final int HourMinuteSecondPicker_selectedTextColor = 5;

  public static final int HourMinuteSecondPicker_selectedTextSize = 6;

  public static final int HourMinuteSecondPicker_textGradual = 7;

  public static final int HourMinuteSecondPicker_wheelCurtain = 8;

  public static final int HourMinuteSecondPicker_wheelCurtainBorder = 9;

  public static final int HourMinuteSecondPicker_wheelCurtainBorderColor = 10;

  public static final int HourMinuteSecondPicker_wheelCurtainColor = 11;

  public static final int HourMinuteSecondPicker_wheelCyclic = 12;

  public static final int HourMinuteSecondPicker_zoomInSelectedItem = 13;

  /**
   * Eight consecutive identifiers from 0x7f030496 to 0x7f03049d, so mvAnimDuration at 0 through
   * mvTextSize at 7 each sit one above the previous.
   */
  public static final int[] MarqueeViewStyle = {
    0x7f030496, 0x7f030497, 0x7f030498, 0x7f030499,
    0x7f03049a, 0x7f03049b, 0x7f03049c, 0x7f03049d
  };

  public static final int MarqueeViewStyle_mvAnimDuration = 0;

  public static final int MarqueeViewStyle_mvDirection = 1;

  public static final int MarqueeViewStyle_mvFont = 2;

  public static final int MarqueeViewStyle_mvGravity = 3;

  public static final int MarqueeViewStyle_mvInterval = 4;

  public static final int MarqueeViewStyle_mvSingleLine = 5;

  public static final int MarqueeViewStyle_mvTextColor = 6;

  public static final int MarqueeViewStyle_mvTextSize = 7;

  /**
   * Twenty-four identifiers; unreachedLineColor at 23 is the last position, and lineWidth at 7
   * maps to 0x7f0303fe.
   */
  public static final int[] NodeProgressBar = {
    0x7f03017f, 0x7f030180, 0x7f030181, 0x7f030182,
    0x7f030183, 0x7f030184, 0x7f030185, 0x7f0303fe,
    0x7f0304ad, 0x7f0304ae, 0x7f0304af, 0x7f0304b0,
    0x7f0304b1, 0x7f0304b2, 0x7f0304b3, 0x7f0304b4,
    0x7f030508, 0x7f03050e, 0x7f0306ae, 0x7f0306af,
    0x7f0306b0, 0x7f0306b1, 0x7f0306b2, 0x7f0306ce
  };

  public static final int NodeProgressBar_bottomTxtColor = 0;

  public static final int NodeProgressBar_bottomTxtEnable = 1;

  public static final int NodeProgressBar_bottomTxtGap = 2;

  public static final int NodeProgressBar_bottomTxtSize = 3;

  public static final int NodeProgressBar_bottomTxtStyle = 4;

  public static final int NodeProgressBar_bottomWarnTxtColor = 5;

  public static final int NodeProgressBar_bottomWarnTxtStyle = 6;

  public static final int NodeProgressBar_lineWidth = 7;

  public static final int NodeProgressBar_nodeCount = 8;

  public static final int NodeProgressBar_nodeFailed = 9;

  public static final int NodeProgressBar_nodeFinished = 10;

  public static final int NodeProgressBar_nodeHeight = 11;

  public static final int NodeProgressBar_nodeRatio = 12;

  public static final int NodeProgressBar_nodeReached = 13;

  public static final int NodeProgressBar_nodeUnreached = 14;

  public static final int NodeProgressBar_nodeWidth = 15;

  public static final int NodeProgressBar_reachedLineColor = 16;

  public static final int NodeProgressBar_regionWidth = 17;

  public static final int NodeProgressBar_topTxtColor = 18;

  public static final int NodeProgressBar_topTxtEnable = 19;

  public static final int NodeProgressBar_topTxtGap = 20;

  public static final int NodeProgressBar_topTxtSize = 21;

  public static final int NodeProgressBar_topTxtStyle = 22;

  public static final int NodeProgressBar_unreachedLineColor = 23;

  /**
   * Two entries: operationSize at 0 and textSize at 1.
   */
  public static final int[] NumModifyInputViewStyle = {
    0x7f0304c1, 0x7f030651
  };

  public static final int NumModifyInputViewStyle_operationSize = 0;

  public static final int NumModifyInputViewStyle_textSize = 1;

  /**
   * A single entry, so the only valid index is 0.
   */
  public static final int[] PhoneInstanceStyle = {
    0x7f0304c5
  };

  public static final int PhoneInstanceStyle_p_show_count_down = 0;

  /**
   * Twelve consecutive identifiers from 0x7f030547 to 0x7f030552, so each index equals its
   * identifier minus 0x7f030547; for instance, setMaxLength is 9 and maps to 0x7f030550.
   */
  public static final int[] SplitEditText = {
    0x7f030547, 0x7f030548, 0x7f030549, 0x7f03054a,
    0x7f03054b, 0x7f03054c, 0x7f03054d, 0x7f03054e,
    0x7f03054f, 0x7f030550, 0x7f030551, 0x7f030552
  };

  public static final int SplitEditText_setBorderColor = 0;

  public static final int SplitEditText_setBorderCornerRadius = 1;

  public static final int SplitEditText_setBorderSpacing = 2;

  public static final int SplitEditText_setBorderStyle = 3;

  public static final int SplitEditText_setBoxBackgroundColor = 4;

  public static final int SplitEditText_setCipherMask = 5;

  public static final int SplitEditText_setFakeBoldText = 6;

  public static final int SplitEditText_setFocusBorderColor = 7;

  public static final int SplitEditText_setInputBorderColor = 8;

  public static final int SplitEditText_setMaxLength = 9;

  public static final int SplitEditText_setStrokeWidth = 10;

  public static final int SplitEditText_setTextStyle = 11;

  /**
   * The first two entries, 0x01010095 and 0x01010098, are the smallest numbers and so come first,
   * giving twenty-one positions from 0 to 20.
   */
  public static final int[] SplitEditTextView = {
    0x01010095, 0x01010098, 0x7f030040, 0x7f03016e,
    0x7f03016f, 0x7f030172, 0x7f0301ef, 0x7f03025d,
    0x7f030266, 0x7f030276, 0x7f030280, 0x7f030281,
    0x7f030282, 0x7f030283, 0x7f0302aa, 0x7f0302ab,
    0x7f03036f, 0x7f030370, 0x7f03057b, 0x7f0306cc,
    0x7f0306cd
  };

  /**
   * android_textColor is declared before android_textSize but has the higher index, 1 against 0,
   * so the declaration order of the constants does not give their positions.
   */
  public static final int SplitEditTextView_android_textColor = 1;

  public static final int SplitEditTextView_android_textSize = 0;

  public static final int SplitEditTextView_autoFocus = 2;

  public static final int SplitEditTextView_borderColor = 3;

  public static final int SplitEditTextView_borderFocusColor = 4;

  public static final int SplitEditTextView_borderSize = 5;

  public static final int SplitEditTextView_circleRadius = 6;

  public static final int SplitEditTextView_contentNumber = 7;

  public static final int SplitEditTextView_contentShowMode = 8;

  public static final int SplitEditTextView_corner_size = 9;

  public static final int SplitEditTextView_cursorColor = 10;

  public static final int SplitEditTextView_cursorDuration = 11;

  public static final int SplitEditTextView_cursorHeight = 12;

  public static final int SplitEditTextView_cursorWidth = 13;

  public static final int SplitEditTextView_divisionLineColor = 14;

  public static final int SplitEditTextView_divisionLineSize = 15;

  public static final int SplitEditTextView_inputBoxSquare = 16;

  public static final int SplitEditTextView_inputBoxStyle = 17;

  public static final int SplitEditTextView_spaceSize = 18;

  public static final int SplitEditTextView_underlineFocusColor = 19;

  public static final int SplitEditTextView_underlineNormalColor = 20;

  /**
   * Nineteen entries: the fourteen picker identifiers plus five more. currentItemPosition at
   * 0x7f03027e takes position 0, so shared attributes sit at shifted positions; itemTextColor is 7
   * here against 2 in DatePicker, and both mean 0x7f030395.
   */
  public static final int[] WheelPicker = {
    0x7f03027e, 0x7f03033d, 0x7f03036b, 0x7f03036c,
    0x7f03036d, 0x7f03037b, 0x7f030382, 0x7f030395,
    0x7f030396, 0x7f030398, 0x7f030543, 0x7f030544,
    0x7f030643, 0x7f0306eb, 0x7f0306ec, 0x7f0306ed,
    0x7f0306ee, 0x7f0306ef, 0x7f0306fe
  };

  public static final int WheelPicker_currentItemPosition = 0;

  public static final int WheelPicker_halfVisibleItemCount = 1;

  public static final int WheelPicker_indicatorText = 2;

  public static final int WheelPicker_indicatorTextColor = 3;

  public static final int WheelPicker_indicatorTextSize = 4;

  public static final int WheelPicker_itemHeightSpace = 5;

  /**
   * itemMaximumWidthText at 6 has no counterpart in the smaller picker arrays, so from
   * itemTextColor onward every WheelPicker index is five above its DatePicker counterpart, such as
   * zoomInSelectedItem at 18 against 13.
   */
  public static final int WheelPicker_itemMaximumWidthText = 6;

  public static final int WheelPicker_itemTextColor = 7;

  public static final int WheelPicker_itemTextSize = 8;

  public static final int WheelPicker_itemWidthSpace = 9;

  public static final int WheelPicker_selectedTextColor = 10;

  public static final int WheelPicker_selectedTextSize = 11;

  public static final int WheelPicker_textGradual = 12;

  public static final int WheelPicker_wheelCurtain = 13;

  public static final int WheelPicker_wheelCurtainBorder = 14;

  public static final int WheelPicker_wheelCurtainBorderColor = 15;

  public static final int WheelPicker_wheelCurtainColor = 16;

  public static final int WheelPicker_wheelCyclic = 17;

  public static final int WheelPicker_zoomInSelectedItem = 18;

  /**
   * endYear is at 0 and startYear at 1, matching the ascending identifiers 0x7f0302d4 and
   * 0x7f0305cf; swapping the two indices would read the end year as the start.
   */
  public static final int[] YearPicker = {
    0x7f0302d4, 0x7f0305cf
  };

  public static final int YearPicker_endYear = 0;

  public static final int YearPicker_startYear = 1;

  /**
   * Nine identifiers at positions 0 to 8; for example, inputType at 7 selects 0x7f030371.
   */
  public static final int[] vericationCodeInput = {
    0x7f030186, 0x7f030192, 0x7f030193, 0x7f0301d7,
    0x7f0301d8, 0x7f0301d9, 0x7f0301da, 0x7f030371,
    0x7f0304c6
  };

  public static final int vericationCodeInput_box = 0;

  public static final int vericationCodeInput_box_bg_focus = 1;

  public static final int vericationCodeInput_box_bg_normal = 2;

  public static final int vericationCodeInput_child_h_padding = 3;

  public static final int vericationCodeInput_child_height = 4;

  public static final int vericationCodeInput_child_v_padding = 5;

  public static final int vericationCodeInput_child_width = 6;

  public static final int vericationCodeInput_inputType = 7;

  public static final int vericationCodeInput_padding = 8;
}

/*
 * Gives each style entry a named int constant so callers can pick a theme or style by identifier.
 * Like the other constant classes, it holds no logic, and its values are compile-time constants
 * copied into each class that reads them.
 */
package com.lormevio.qygf;

public final class R$style {
  /**
   * Private so the class cannot be instantiated; it is used only through its static fields.
   */
  private R$style() {}

  /**
   * AppTheme_OneKey and AppTheme_Start are separate entries whose values are one and two above
   * AppTheme; no other link between them is expressed in code.
   */
  public static final int AppTheme = 0x7f110009;

  public static final int AppTheme_OneKey = 0x7f11000a;

  public static final int AppTheme_Start = 0x7f11000b;

  public static final int BottomSheetDialog = 0x7f11011f;

  public static final int CheckBoxPrivacyStyle = 0x7f110123;

  public static final int CustomCheckboxPurple48Theme = 0x7f110124;

  public static final int CustomCheckboxThemePay = 0x7f110125;

  public static final int CustomCheckboxThemePhoneList = 0x7f110126;

  public static final int CustomCheckboxThemeUpload = 0x7f110127;

  public static final int CustomDialogStyle = 0x7f110128;

  public static final int CustomDialogTheme = 0x7f110129;

  public static final int DatePickerBottomDialog = 0x7f11012a;

  public static final int DatePickerDialogAnim = 0x7f11012b;

  public static final int DialogAnimation = 0x7f11012c;

  public static final int DialogBlack = 0x7f11012d;

  public static final int DialogUnBlack = 0x7f11012e;

  public static final int PhoneGroupControlSyncBackground = 0x7f110143;

  public static final int PhoneGroupControlSyncIcon = 0x7f110144;

  public static final int PhoneGroupControlSyncText = 0x7f110145;

  public static final int ThemeDialogGradientBgStyle = 0x7f11028d;

  public static final int ThemeGradientBgStyle = 0x7f11028e;

  public static final int ThemeGradientEnableBgStyle = 0x7f11028f;

  public static final int ThemeGradientTxtBoldBgStyle = 0x7f110290;

  public static final int ThemeLoginPhoneGradientBgStyle = 0x7f110291;

  public static final int ThemeSecondGradientBgStyle = 0x7f110301;

  public static final int ThemeTopGradientBgStyle = 0x7f110302;

  public static final int ThemeTxtGradientBgStyle = 0x7f110303;

  /**
   * Values are not in declaration order: Theme_AppCompat_Translucent at 0x7f11023b is declared
   * after ThemeTxtGradientBgStyle at 0x7f110303, so nothing may rely on ordering.
   */
  public static final int Theme_AppCompat_Translucent = 0x7f11023b;

  public static final int Theme_PaoPaoCloudPhone = 0x7f11028c;

  public static final int TransTheme = 0x7f110304;

  public static final int bottomSheetStyleWrapper = 0x7f110480;

  public static final int bottomToTopAnim = 0x7f110481;
}

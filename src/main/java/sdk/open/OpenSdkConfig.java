/*
 * Holds mutable static string settings: three keys whose values equal their names, a temp
 * directory name, and a directory path built once in the static initializer.
 */
package sdk.open;

import app.decoder.StringUtils;

import java.io.File;

public final class OpenSdkConfig {
    public static String key_pass_report_via_param = "key_pass_report_via_param";
    public static String key_pass_report_via_timely = "key_pass_report_via_timely";
    public static String key_restore_landscape = "key_restore_landscape";
    public static String opensdkDir;
    public static String tmpDirName;

    static {
        StringBuilder builder = StringUtils.newBuilder("tencent");
        String separator = File.separator;
        // The fixed segments are joined with File.separator, so the path uses the platform's
        // separator.
        opensdkDir = builder.append(separator).append("mobileqq").append(separator).append("opensdk").toString();
        tmpDirName = "tmp";
    }
}

/*
 * Appends one block of network-check results to a PhoneNetCheckActivity's log, and only while the
 * activity reports that a check is in progress. The block holds a date line, the IP, the info
 * text, the operator and then the activity's current check status.
 */
package app.phone;

import com.lormevio.qygf.ui.act.PhoneNetCheckActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.decoder.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AppendLogTask implements Runnable {
    public final PhoneNetCheckActivity activity;
    public final String ip;
    public final String info;
    public final String operator;

    public AppendLogTask(PhoneNetCheckActivity phoneNetCheckActivity, String ip, String info, String operator) {
        this.activity = phoneNetCheckActivity;
        this.ip = ip;
        this.info = info;
        this.operator = operator;
    }

    @Override
    public final void run() {
        PhoneNetCheckActivity phoneNetCheckActivity = this.activity;
        String ip = this.ip;
        String info = this.info;
        String operator = this.operator;
        Intrinsics.checkNotNullParameter(phoneNetCheckActivity, "this$0");
        if (phoneNetCheckActivity.isCheckStart()) {
            StringBuilder logBuilder = phoneNetCheckActivity.getLogBuilder();
            StringBuilder timeBuilder = StringUtils.newBuilder("时间：");
            // Date only, in yyyy.MM.dd form with the default locale, so no time of day is written
            // to the log.
            String date = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(new Date());
            Intrinsics.checkNotNullExpressionValue(date, "sdf.format(Date())");
            logBuilder.append(timeBuilder.append(date).append('\n').toString()).append("IP：" + ip + '\n').append(Intrinsics.stringPlus(info, "\n")).append("运营商：" + operator + "\n\n").append(phoneNetCheckActivity.getCheckStatus());
            // Clearing the flag makes any later run of this or another such task append nothing
            // until the check is started again, so each start yields one block.
            phoneNetCheckActivity.setCheckStart(false);
        }
    }
}

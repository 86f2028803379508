/*
 * Builds one network-state metric report from global app state and sends a copy of it. It fills
 * the shared CollectRequest singleton with type tags, the current time, session and instance ids,
 * WS and UDP state lists, a fresh random ticket, network type, SDK config and operator name, then
 * passes a clone to reportMetric.
 */
package app.checklink;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class StatsReporter implements Runnable {
  @Override
  public final void run() {
    String host = AppConfig.host;
    // Only a non-empty host replaces the upload host; otherwise the previous value stays.
    if (host != null && !host.isEmpty()) {
      LogUploadHelper2.logHost = host;
    }
    CollectRequest.getInstance().setMetricType(CollectRequest.MetricType.STAT_INFO);
    CollectRequest.getInstance().setCollectTime(System.currentTimeMillis());
    CollectRequest.getInstance().setCollectType(CollectRequest.CollectType.NET_STATE);
    CollectRequest.getInstance().setBusinessType(CollectRequest.BusinessType.CLOUD_PHONE);
    CollectRequest.getInstance().getData().setSessionId(AppConfig.sessionId);
    CollectRequest.getInstance().getData().setInstanceNo(AppConfig.instanceNo);
    CollectRequest.getInstance().getData().setWsNetState(AppConfig.wsNetStateList);
    CollectRequest.getInstance().getData().setUdpNetState(AppConfig.udpNetStateList);
    CollectRequest.getInstance().getData().setClientTicket(UUID.randomUUID().toString());
    CollectRequest.getInstance().getOsInfo().setNetwork(NetworkUtil.getNetworkType());
    String str = NetworkUtil.getOperatorName(AppUtils.application);
    DeviceInfo2 osInfo = CollectRequest.getInstance().getOsInfo();
    String sdkConfig;
    // Serialized under the lock that putConfig uses, so a concurrent write cannot change the map
    // during toString.
    synchronized (SdkConfigHolder.config) {
      sdkConfig = SdkConfigHolder.config.toString();
    }
    osInfo.setSdkConfig(sdkConfig);
    CollectRequest.getInstance()
        .getOsInfo()
        .setOperator(
            new String(str.getBytes(),
                StandardCharsets.UTF_8));
    LogUploadHelper2.reportMetric(CollectRequest.getInstance().clone());
  }
}

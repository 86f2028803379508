// Stand-in for the cloud-phone backend's web and download hosts, written for this project: plain HTML
// pages for the agreements the app opens (download.app.example/html/*, download.site.example/html/*,
// download.example/html/service.html, the sj_yun_auth.html hosts, docs.example/html/cloud_space.html)
// served as /web/<name>.html and /html/<name>.html, and generated PNG images as /static/<name>.png
// (ad banners, first-order card, phone screenshots). The advert page (web/ad.html) is an activity page that
// uses the app's JavaScript bridge (window.WebToNativeInterface: savePictureWebToNative, postMessage,
// closeWebPage) and takes the login the app hands it (receivePnsTokenNativeToWeb). The OAID host's
// certificate for this app's package (oaid_cert/com.sjyaz.qygf.cert.pem): a fixed self-signed test certificate.
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import javax.imageio.ImageIO;

final class Pages {

    private static final Map<String, String> TITLES = Map.ofEntries(
            Map.entry("sj_user_agree", "用户协议"),
            Map.entry("user_agree", "用户协议"),
            Map.entry("sj_privcy", "隐私政策"),
            Map.entry("privcy", "隐私政策"),
            Map.entry("sj_no_right", "平台免责声明"),
            Map.entry("no_right", "平台免责声明"),
            Map.entry("sj_service", "服务协议"),
            Map.entry("service", "会员服务协议"),
            Map.entry("sj_yun_auth", "云手机授权声明"),
            Map.entry("cloud_space", "云空间说明"),
            Map.entry("ad", "活动详情"),
            Map.entry("game_privacy", "游戏隐私政策"),
            Map.entry("game_role", "游戏权限说明"),
            Map.entry("mini_game", "小游戏"));

    /** The activity page's part that talks to the app (the poster is static/poster.png of this server). */
    private static final String BRIDGE = "<p id=\"who\">未登录</p><img src=\"/static/poster.png\" width=\"90\">"
            + "<script>function receivePnsTokenNativeToWeb(json){var info=json?JSON.parse(json):null;"
            + "document.getElementById('who').textContent=info&&info.accessToken?'已登录':'未登录';}"
            + "function poster(){return location.origin+'/static/poster.png';}</script>"
            + "<button onclick=\"WebToNativeInterface.savePictureWebToNative(poster())\">保存海报</button>"
            + "<button onclick=\"WebToNativeInterface.postMessage()\">分享</button>"
            + "<button onclick=\"WebToNativeInterface.closeWebPage()\">关闭</button>";

    private static final String OAID_CERT = String.join("\n",
            "-----BEGIN CERTIFICATE-----",
            "MIIBujCCAV+gAwIBAgIUIp+4EnWUrHk7na5gRJ4W8sht1HgwCgYIKoZIzj0EAwIw",
            "MTEXMBUGA1UEAwwOY29tLnNqeWF6LnF5Z2YxFjAUBgNVBAoMDU1TQSBPQUlEIHRl",
            "c3QwIBcNMjYxMjE2MTAxMDE0WhgPMjEyNjExMjIxMDEwMTRaMDExFzAVBgNVBAMM",
            "DmNvbS5zanlhei5xeWdmMRYwFAYDVQQKDA1NU0EgT0FJRCB0ZXN0MFkwEwYHKoZI",
            "zj0CAQYIKoZIzj0DAQcDQgAEjEnYyrrjlVJmOuDfg/9i/KAusN7Oc9LwD6PFRlUt",
            "oNmmU/0rCgByKfaraqJ1id4eCVEJQX68Zkkd1kBYEkkW0KNTMFEwHQYDVR0OBBYE",
            "FJcCWxR6XkrNDoxFdzQKHAxCvjFlMB8GA1UdIwQYMBaAFJcCWxR6XkrNDoxFdzQK",
            "HAxCvjFlMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSQAwRgIhAKDpcie/",
            "DnZ1bLPYA9R3lYbrwN6eEBwRoUR1HBeRpG53AiEAnGwaMEp7PTaRW+pF1ZMhuuH/",
            "KDqBYG0k6fJjTHLGi0Q=",
            "-----END CERTIFICATE-----") + "\n";

    private Pages() {
    }

    /** The bytes of web/<name>.html, html/<name>.html or static/<name>.png, or null when there is none. */
    static byte[] get(String path) {
        String file = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("oaid_cert/")) return file.equals("com.sjyaz.qygf.cert.pem") ? OAID_CERT.getBytes(StandardCharsets.US_ASCII) : null;
        if (path.startsWith("static/") && file.endsWith(".png")) return png(file);
        if (!file.endsWith(".html")) return null;
        String title = TITLES.get(file.substring(0, file.length() - 5));
        if (title == null) return null;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + title + "（测试服务器的占位页面）。</p>"
                + (file.equals("ad.html") ? BRIDGE : "") + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** A one-colour image; the colour follows the name so different images differ. */
    private static byte[] png(String name) {
        boolean wide = name.contains("first_order");
        BufferedImage img = new BufferedImage(wide ? 160 : 90, wide ? 90 : 160, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            return null;
        }
        return out.toByteArray();
    }
}

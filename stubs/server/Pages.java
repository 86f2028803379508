// Stand-in for the cloud-phone backend's web and download hosts, written for this project: plain HTML
// pages for the agreements the app opens (download.app.example/html/*, download.site.example/html/*,
// download.example/html/service.html, the sj_yun_auth.html hosts, docs.example/html/cloud_space.html)
// served as /web/<name>.html and /html/<name>.html, and generated PNG images as /static/<name>.png
// (ad banners, first-order card, phone screenshots).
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

    private Pages() {
    }

    /** The bytes of web/<name>.html, html/<name>.html or static/<name>.png, or null when there is none. */
    static byte[] get(String path) {
        String file = path.substring(path.indexOf('/') + 1);
        if (path.startsWith("static/") && file.endsWith(".png")) return png(file);
        if (!file.endsWith(".html")) return null;
        String title = TITLES.get(file.substring(0, file.length() - 5));
        if (title == null) return null;
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + title + "（测试服务器的占位页面）。</p></body></html>";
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

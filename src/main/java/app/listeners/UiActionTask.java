/*
 * Dispatches on a kind fixed at construction and acts on one target whose type must match that
 * kind. The actions cover player control visibility, a burst of check messages, frame buffer
 * release, floating window show and hide, screen navigation, bottom sheet expansion, and invoking
 * a Kotlin function; kind 0 does nothing. Cases 5 and 6 position a floating window before showing
 * it. Case 5 takes its position from shared preferences under a key chosen by the current
 * orientation.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;

import app.ui.PhoneListDialog;
import app.ui2.SharedPrefs;
import app.ui2.TaskExecutor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import common.StringUtils;

import cn.jzvd.JzvdStd;

import com.baidu.armvm.mciwebrtc.VideoFrame;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.window.EasyWindow;
import com.lormevio.qygf.basic.act.BasicNorriNiaActivity;
import com.lormevio.qygf.ui.act.GameWebActivity;
import com.lormevio.qygf.ui.act.login.LoginOneKeyActivity;
import com.lormevio.qygf.ui.act.login.LoginResetPwdActivity;

import util.ToastUtils;

import kotlin.text.StringsKt;

import netcheck.WsCheckClient;
import app.checklink.WsCheckSocket;

import norrinia.PrivacyAgreeClickListener;

import app.checklink.ArrayUtils;

public final class UiActionTask implements Runnable {
    public UiActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // One of JZMediaSystem's own posted callbacks (R8 name h). The jiaozi library runs its
            // callbacks itself and nothing here posts this kind, so there is nothing to run.
            case 0 -> {
            }
            // Hides the bottom bar, top bar and start button. It shows the bottom progress bar
            // unless the player is in tiny-screen mode.
            case 1 -> {
                JzvdStd jzvd = (JzvdStd) target;
                int m0 = JzvdStd.LAST_GET_BATTERYLEVEL_PERCENT;

                jzvd.bottomContainer.setVisibility(View.INVISIBLE);
                jzvd.topContainer.setVisibility(View.INVISIBLE);
                jzvd.startButton.setVisibility(View.INVISIBLE);

                if (jzvd.screen != JzvdStd.SCREEN_TINY) {
                    jzvd.bottomProgressBar.setVisibility(View.VISIBLE);
                }
            }
            case 2 -> {
                WsCheckClient checker = (WsCheckClient) target;
                // Sends ten messages in a row, re-reading checker.socket on each pass. Each
                // message takes the current sendCount and then increments it, so a socket starting
                // at 0 sends counts 0 through 9, each stamped with the time it was built.
                for (int i = 0; i < 10; i++) {
                    WsCheckSocket sock = checker.socket;
                    sock.send(ArrayUtils.buildMessage(
                            sock.sendCount++, sock.clientId, sock.sessionId, System.currentTimeMillis()
                    ));
                }
            }
            case 3 -> ((VideoFrame.I420Buffer) target).release();
            case 4 -> ((EasyWindow) target).cancel();
            case 5 -> {
                BasicNorriNiaActivity act = (BasicNorriNiaActivity) target;
                BasicNorriNiaActivity.Companion Const_Obj = BasicNorriNiaActivity.Companion;
                Intrinsics.checkNotNullParameter(act, "this$0");

                String coords;
                // Only portrait uses the portrait key. Landscape and every other orientation value
                // read the landscape key.
                if (act.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Intrinsics.stringPlus("BasicNorriNiaActivityTag showFloatBtn 获取竖屏坐标: ", SharedPrefs.getInstance().getString("easy_window_coordinate_portrait"));
                    coords = SharedPrefs.getInstance().getString("easy_window_coordinate_portrait");
                } else {
                    Intrinsics.stringPlus("BasicNorriNiaActivityTag showFloatBtn 获取横屏坐标: ", SharedPrefs.getInstance().getString("easy_window_coordinate_landscape"));
                    coords = SharedPrefs.getInstance().getString("easy_window_coordinate_landscape");
                }

                // These defaults anchor the window at the end edge with zero offsets whenever no
                // valid saved position is found.
                int gravity = Gravity.END;
                int x = 0;
                int y = 0;

                // Throws NullPointerException if getString returned null.
                Intrinsics.checkNotNullExpressionValue(coords, "coordinate");
                // A saved value is used only if it splits on "," into exactly two parts that both
                // pass StringUtils.isNumeric. The window is then anchored top-start at those offsets, so "120,300"
                // gives x 120 and y 300.
                if (coords.length() > 0) {
                    // A limit of 0 means no limit, so "1,2,3" yields three parts and the defaults
                    // stay in place.
                    var parts = StringsKt.split(coords, new String[]{","}, false, 0);
                    if (!parts.isEmpty() && parts.size() == 2
                            && StringUtils.isNumeric((String) parts.get(0))
                            && StringUtils.isNumeric((String) parts.get(1))) {
                        gravity = Gravity.TOP | Gravity.START;
                        x = Integer.parseInt((String) parts.get(0));
                        y = Integer.parseInt((String) parts.get(1));
                    }
                }

                // Positioning and showing happen only when the activity already holds a float
                // window. The field is read again below to attach the lifecycle callback after
                // show.
                EasyWindow floatBtn = act.floatWindow;
                if (floatBtn != null) {
                    Intrinsics.stringPlus("BasicNorriNiaActivityTag showFloatBtn easyWindow  show : ", coords);
                    floatBtn.setWindowLocation(gravity, x, y);
                    floatBtn.show();
                }

                EasyWindow window = act.floatWindow;
                if (window != null) {
                    window.setOnWindowLifecycleCallback(new PrivacyAgreeClickListener(act));
                }
            }
            case 6 -> {
                GameWebActivity act = (GameWebActivity) target;
                GameWebActivity.Companion Const_Obj = GameWebActivity.Companion;
                Intrinsics.checkNotNullParameter(act, "this$0");

                EasyWindow menuWindow = act.floatMenu;
                if (menuWindow != null) {
                    // The chained show uses setWindowLocation's return value, so nothing is shown
                    // if that call returns null. The window is pinned top-end, 14 dp in from the
                    // side and 11 dp down, converted to pixels.
                    menuWindow = menuWindow.setWindowLocation(
                            Gravity.TOP | Gravity.END,
                            ToastUtils.dpToPx(14),
                            ToastUtils.dpToPx(11)
                    );
                    if (menuWindow != null) {
                        menuWindow.show();
                    }
                }
            }
            case 7 -> {
                LoginResetPwdActivity activity = (LoginResetPwdActivity) target;
                LoginOneKeyActivity.Companion Const_Obj = LoginOneKeyActivity.Companion;
                // Starts LoginOneKeyActivity with the reset-password activity as both context and
                // caller.
                Context ctx = activity;
                Intrinsics.checkNotNullParameter(ctx, "context");
                activity.startActivity(new Intent(ctx, LoginOneKeyActivity.class));
            }
            case 8 -> {
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                int Const_Num = PhoneListDialog.Companion.getDEFAULT_NONE();
                Intrinsics.checkNotNullParameter(behavior, "$behavior");
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
                behavior.setState(3);
            }
            // Every negative kind and every kind above 8 expects a Function0 target. The function
            // is invoked on whatever thread runs this task.
            default -> {
                var func = (Function0) target;
                TaskExecutor Const_Obj = TaskExecutor.INSTANCE;
                Intrinsics.checkNotNullParameter(func, "$tmp0");
                func.invoke();
            }
        }
    }

    public final int kind;
    public final Object target;
}

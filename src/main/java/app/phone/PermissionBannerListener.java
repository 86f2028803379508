/*
 * Serves two kinds of callback from one class, and the meaning of its two Object fields depends on
 * how it was built. As a banner click listener it looks up the BannerInfo at the tapped position
 * and opens its url in the web activity, with the context taken from a view or from the tools mall
 * activity according to mode. As a switch listener it turns a phone permission on or off for the
 * detail activity's phone instances, storing the checked instance codes and an empty disabled
 * record in ConfigStore and refreshing the list.
 */
package app.phone;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.lormevio.qygf.bean.res.BannerInfo;
import com.lormevio.qygf.bean.res.PhoneInstance;
import com.lormevio.qygf.databinding.ActivityPhonePermissionDetailBinding;
import com.lormevio.qygf.basic.BasicWebActivity;
import com.lormevio.qygf.ui.act.ToolsMallActivity;
import com.lormevio.qygf.ui.act.setting.PhonePermissionDetailActivity;
import com.suke.widget.SwitchButton;
import com.zhpan.bannerview.BannerViewPager;

import app.checklink.ConfigStore;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class PermissionBannerListener implements BannerViewPager.OnPageClickListener, SwitchButton.OnCheckedChangeListener {
    /**
     * Picks the banner branch: 0 means owner and extra are both banner view pagers, any other
     * value means extra is a ToolsMallActivity; the switch callback ignores mode.
     */
    public final int mode;
    /**
     * A BannerViewPager for page clicks or a PhonePermissionDetailActivity for switch changes; a
     * mismatched type throws ClassCastException at the cast.
     */
    public final Object owner;
    /**
     * A view, a ToolsMallActivity or the permission type string, matching the role that owner
     * plays.
     */
    public final Object extra;

    @Override
    public final void onPageClick(int position) {
        // mode 0: discover test banner, otherwise tools mall banner
        switch (this.mode) {
            case 0: {
                BannerViewPager bannerViewPager = (BannerViewPager) this.owner;
                View bannerView = (BannerViewPager) this.extra;
                Intrinsics.checkNotNullParameter(bannerViewPager, "$bannerViewPager");
                Intrinsics.checkNotNullParameter(bannerView, "$this_apply");
                Collection data = bannerViewPager.getData();
                Intrinsics.checkNotNullExpressionValue(data, "bannerViewPager.data");
                // The checks skip taps on empty data and positions past the current data, e.g.
                // position 3 when only three items remain; nothing is launched then.
                if (!data.isEmpty() && position < bannerViewPager.getData().size()) {
                    BannerInfo bannerInfo = (BannerInfo) bannerViewPager.getData().get(position);
                    Context context = bannerView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    // The extra view only supplies the context; the title and url both come from
                    // the banner.
                    BasicWebActivity.Companion.launch(context, bannerInfo.getName(), bannerInfo.getUrl());
                }
                return;
            }
            default: {
                BannerViewPager bannerViewPager = (BannerViewPager) this.owner;
                ToolsMallActivity toolsMallActivity = (ToolsMallActivity) this.extra;
                Intrinsics.checkNotNullParameter(bannerViewPager, "$bannerViewPager");
                Intrinsics.checkNotNullParameter(toolsMallActivity, "this$0");
                Collection data = bannerViewPager.getData();
                Intrinsics.checkNotNullExpressionValue(data, "bannerViewPager.data");
                if (!data.isEmpty() && position < bannerViewPager.getData().size()) {
                    BannerInfo bannerInfo = (BannerInfo) bannerViewPager.getData().get(position);
                    // The tools mall activity itself serves as the launch context.
                    BasicWebActivity.Companion.launch(toolsMallActivity, bannerInfo.getName(), bannerInfo.getUrl());
                }
                return;
            }
        }
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean checked) {
        PhonePermissionDetailActivity phonePermissionDetailActivity = (PhonePermissionDetailActivity) this.owner;
        String permissionType = (String) this.extra;
        Intrinsics.checkNotNullParameter(phonePermissionDetailActivity, "this$0");
        Intrinsics.checkNotNullParameter(permissionType, "$permissionType");
        // Turning the switch off unchecks every instance, redraws the list, sets the stored
        // instance codes to null and empties the disabled record.
        if (!checked) {
            Iterator<PhoneInstance> iterator = phonePermissionDetailActivity.getPhoneInstances().iterator();
            while (iterator.hasNext()) {
                iterator.next().setChecked(false);
            }
            RecyclerView recyclerView = ((ActivityPhonePermissionDetailBinding) phonePermissionDetailActivity.getMViewBind()).rvList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBind.rvList");
            RecyclerUtilsKt.setModels(recyclerView, phonePermissionDetailActivity.getPhoneInstances());
            ConfigStore.setInstanceCodes(permissionType, null);
            ConfigStore.setDisabledRecord(permissionType, CollectionsKt.emptyList());
        } else {
            // Turning it on changes nothing at all unless ConfigStore reports that the permission
            // was disabled by the user.
            boolean wasDisabledByUser = ConfigStore.wasDisabledByUser(permissionType);
            Log.e("PhonePermissionDetailActivity", Intrinsics.stringPlus("wasDisabledByUser = ", Boolean.valueOf(wasDisabledByUser)));
            if (wasDisabledByUser) {
                // Every instance gets the same value: true for the mic and camera types and false
                // for any other type. Each branch tests the hash first and then the exact string,
                // so a different string with a matching hash still gets false.
                for (PhoneInstance phoneInstance : phonePermissionDetailActivity.getPhoneInstances()) {
                    int hashCode = permissionType.hashCode();
                    boolean enable;
                    if (hashCode != -1670941727) {
                        if (hashCode != -647309493) {
                            // the gravity sensor type is matched but stays unchecked
                            if (hashCode == 1438884079) {
                                permissionType.equals("params_phone_permission_sensor_gravity");
                            }
                            enable = false;
                        } else if (permissionType.equals("params_phone_permission_camera")) {
                            enable = true;
                        } else {
                            enable = false;
                        }
                    } else if (permissionType.equals("params_phone_permission_mic")) {
                        enable = true;
                    } else {
                        enable = false;
                    }
                    phoneInstance.setChecked(enable);
                }
                // The codes are rebuilt from the flags just set, so mic or camera stores every
                // instance code and other types store an empty list, not null; e.g. three
                // instances with the camera type store three codes.
                ArrayList<PhoneInstance> checkedInstances = new ArrayList<>();
                for (PhoneInstance phoneInstance : phonePermissionDetailActivity.getPhoneInstances()) {
                    if (phoneInstance.isChecked()) {
                        checkedInstances.add(phoneInstance);
                    }
                }
                ArrayList instanceCodes = new ArrayList<>(checkedInstances.size());
                for (PhoneInstance phoneInstance : checkedInstances) {
                    instanceCodes.add(phoneInstance.getInstanceCode());
                }
                ConfigStore.setInstanceCodes(permissionType, instanceCodes);
                ConfigStore.setDisabledRecord(permissionType, CollectionsKt.emptyList());
                RecyclerView recyclerView = ((ActivityPhonePermissionDetailBinding) phonePermissionDetailActivity.getMViewBind()).rvList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "mViewBind.rvList");
                RecyclerUtilsKt.setModels(recyclerView, phonePermissionDetailActivity.getPhoneInstances());
            }
        }
    }

    public PermissionBannerListener(Object owner, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
    }
}

package com.lormevio.qygf.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.sjyaz.qygf.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class in the build inflates its real layout through its own inflate() and finds each bound view. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_PaoPaoCloudPhone));
        String[] names = new File(getClass().getClassLoader()
                .getResource("com/lormevio/qygf/databinding/ActivityAdBinding.class").toURI()).getParentFile().list();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : names) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.lormevio.qygf.databinding." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                Object binding;
                try {
                    Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = inflate.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException mergeRoot) {
                    binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                assertTrue(((ViewBinding) binding).getRoot() != null);
                count++;
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals("bindings that do not inflate", "", String.join("\n", failures));
        assertTrue(count > 0);
    }
}

/*
 * Robolectric tests for the app's entry points and layouts. They check which activities the
 * launcher intent resolves to and that each shows the toolbar title, and that losing the network
 * on either launcher screen opens No_Internet_Page. They also check that Home and No_Internet_Page
 * show their layouts and that every public field of the generated bindings is a view inside its
 * own layout.
 */
package com.solnotia.rfidscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.solnotia.rfidscanning.databinding.ActivityFirstPageBinding;
import com.solnotia.rfidscanning.databinding.ActivityHomeBinding;
import com.solnotia.rfidscanning.databinding.ActivityNoInternetPageBinding;
import com.solnotia.rfidscanning.databinding.ActivityProcessSelectionBinding;
import com.solnotia.rfidscanning.databinding.ActivityScanStatusBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void manifestLaunchesMaintenanceAndScanningTID() throws Exception {
        TestSupport.setting("IMEINo", "358000000000001");
        // ScanningTID reads MODE and the ICD scan time when it starts, so both are set before it
        // is launched here.
        TestSupport.setting("MODE", "QUICK");
        TestSupport.setting("QICDScanTime", "0");
        // Each activity the launcher intent resolves to is started in turn; the final assertion
        // fixes both the set of activities and their order, Maintenance and then ScanningTID.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> screens = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            screens.add(info.activityInfo.name);
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(info.activityInfo.name)).setup().get();
            TextView title = screen.findViewById(R.id.tvtoolbarnameid1);
            // DeviceName is never set in this test, so it reads as empty and the title ends right
            // after ICD / PORT :.
            assertEquals("KLIKSEAL (358000000000001)\nICD / PORT : ", title.getText().toString());
            assertNotNull(((AppCompatActivity) screen).getSupportActionBar());
        }
        assertEquals(List.of(Maintenance.class.getName(), ScanningTID.class.getName()), screens);
    }

    @Test
    public void lostNetworkOnMaintenanceOpensNoInternetPage() {
        assertLostNetworkOpensNoInternetPage(Maintenance.class);
    }

    @Test
    public void lostNetworkOnScanningTIDOpensNoInternetPage() {
        TestSupport.setting("MODE", "QUICK");
        TestSupport.setting("QICDScanTime", "0");
        assertLostNetworkOpensNoInternetPage(ScanningTID.class);
    }

    private static void assertLostNetworkOpensNoInternetPage(Class<? extends Activity> screenClass) {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        // The active network is cleared and CONNECTIVITY_ACTION is broadcast; idling the main
        // looper delivers the broadcast to the screen before the started activity is checked.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(No_Internet_Page.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeAndNoInternetPageShowTheirLayouts() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertNotNull(home.getSupportActionBar());
        // The binding's root must be the only child of the content frame, which shows that
        // setContentView was given that root.
        assertSame(home.binding.getRoot(), ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        No_Internet_Page page = Robolectric.buildActivity(No_Internet_Page.class).setup().get();
        assertNotNull(page.getSupportActionBar());
        assertEquals("No Internet Connection", page.binding.textView.getText().toString());
    }

    @Test
    public void everyBindingBindsEveryView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(Home.class).setup().get());
        ViewBinding[] bindings = {ActivityFirstPageBinding.inflate(inflater), ActivityHomeBinding.inflate(inflater),
                ActivityNoInternetPageBinding.inflate(inflater), ActivityProcessSelectionBinding.inflate(inflater),
                ActivityScanStatusBinding.inflate(inflater)};
        for (ViewBinding binding : bindings) {
            // getFields returns the binding's public fields, here its bound views. Each field must
            // be a descendant of the root, and not the root itself.
            for (Field field : binding.getClass().getFields()) {
                View view = (View) field.get(binding);
                assertTrue(field.getName(), view != binding.getRoot() && isInside(view, binding.getRoot()));
            }
        }
    }

    private static boolean isInside(View view, View root) {
        // Walks up the parent chain and stops when a parent is missing or is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == root) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Robolectric tests for the Maintenance screen, which reports on the UHF reader, GPS, internet and
 * reader settings. setUp writes the device settings, sets the reader's frequency mode and power
 * and then frees it, registers the beep sound and grants fine location. Each test opens the screen
 * through open, which waits until txtRFID has text, then clicks a check button and asserts the
 * text and its green or red colour.
 */
package com.solnotia.rfidscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.rscja.deviceapi.RFIDWithUHFUART;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    /**
     * The colours are resolved from resources so the tests can compare them with
     * getCurrentTextColor; green marks a passed check and red a failed one.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final int green = app.getColor(R.color.mgreen_dark);
    private final int red = app.getColor(R.color.mred_dark);

    @Before
    public void setUp() {
        TestSupport.setting("IMEINo", "358000000000001");
        TestSupport.setting("DeviceName", "ICD Delhi");
        // tagsInFront and attached are static, so they are reset before each test; tags left over
        // from an earlier test would otherwise appear in the TID checks.
        RFIDWithUHFUART.attached = true;
        RFIDWithUHFUART.tagsInFront.clear();
        // Mode 4 and power 30 are the values the screen accepts as matching.
        // openShowsToolbarReaderGpsInternetAndSettings expects these values, and the mismatch test
        // changes the power to 20.
        RFIDWithUHFUART.getInstance().setFrequencyMode(4);
        RFIDWithUHFUART.getInstance().setPower(30);
        // The reader is left off, so opening the screen must power it on itself before txtRFID
        // turns green.
        RFIDWithUHFUART.getInstance().free();
        Uri beep = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.barcodebeep);
        // Gives the beep resource a 200 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare and play a source it knows.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, beep), new ShadowMediaPlayer.MediaInfo(200, 0));
        // The fine-location grant lets the screen register for location updates;
        // closingTheScreenStopsLocationUpdates counts those listeners.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private Maintenance open() throws InterruptedException {
        Maintenance screen = Robolectric.buildActivity(Maintenance.class).setup().get();
        // setup only drives the lifecycle. The reader status is written later, so this loops the
        // main looper until txtRFID has text.
        TestSupport.waitUntil(() -> screen.txtRFID.length() > 0);
        return screen;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void openShowsToolbarReaderGpsInternetAndSettings() throws Exception {
        Maintenance screen = open();
        assertEquals("KLIKSEAL (358000000000001)\nICD / PORT : ICD Delhi", text(screen.findViewById(R.id.tvtoolbarnameid1)));
        assertEquals("RFID Device Initialize Successfully\n" + screen.mReader.getHardwareVersion(), text(screen.txtRFID));
        assertEquals(green, screen.txtRFID.getCurrentTextColor());
        // No GPS fix has been set yet, so GPS reads as not enabled even though location is on.
        assertEquals("GPS is not Enabled!", text(screen.txtGPS));
        // Only the prefix is fixed, because the measured download speed that follows can vary.
        assertTrue(text(screen.txtInternet).startsWith("Internet Connected\nDownload Speed (mbps) : "));
        assertEquals("Frequency : " + app.getString(R.string.ETSI_Standard) + "\nPower : 30", text(screen.txtRFIDSettings));
        assertEquals(green, screen.txtRFIDSettings.getCurrentTextColor());
    }

    @Test
    public void checkRfidStartsAReaderThatIsOff() throws Exception {
        Maintenance screen = open();
        // Switching the reader off after open makes the check take its restart path: the text
        // turns red at once and turns green only after the reader is powered again.
        screen.mReader.free();
        screen.cmdCheckRFID.performClick();
        assertEquals(red, screen.txtRFID.getCurrentTextColor());
        TestSupport.waitUntil(() -> screen.txtRFID.getCurrentTextColor() == green);
        assertTrue(screen.mReader.isPowerOn());
    }

    @Test
    public void checkGpsWithAFixShowsAndSavesThePosition() throws Exception {
        Maintenance screen = open();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.5);
        fix.setLongitude(77.25);
        fix.setAltitude(216);
        fix.setAccuracy(5);
        // The check reads the last known GPS fix. The expected text prints altitude and accuracy
        // as floats, so 216 becomes 216.0 and 5 becomes 5.0.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        screen.cmdCheckGPS.performClick();
        assertEquals("GPS is Enabled!\nLatitude : 28.5\nLongitude : 77.25\nAltitude : 216.0\nProvider : gps\nAccuracy : 5.0", text(screen.txtGPS));
        assertEquals(green, screen.txtGPS.getCurrentTextColor());
        // The check also saves the latitude, which is read back here through PreferenceManager as
        // the string 28.5.
        assertEquals("28.5", new PreferenceManager(app).getLAT());
    }

    @Test
    public void checkGpsWithNoFixOrLocationOffAsksToTurnGpsOn() throws Exception {
        Maintenance screen = open();
        screen.cmdCheckGPS.performClick();
        assertEquals("GPS is not Enabled!", text(screen.txtGPS));
        assertEquals(red, screen.txtGPS.getCurrentTextColor());
        // With no fix, the screen also opens a dialog asking the user to turn on GPS.
        assertEquals("Do you want to turn on GPS?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // The text is cleared before the second click, so the assertion proves the message is
        // written again with location disabled and is not left over from the first click.
        screen.txtGPS.setText("");
        screen.cmdCheckGPS.performClick();
        assertEquals("GPS is not Enabled!", text(screen.txtGPS));
    }

    @Test
    public void closingTheScreenStopsLocationUpdates() {
        ActivityController<Maintenance> controller = Robolectric.buildActivity(Maintenance.class).setup();
        ShadowLocationManager locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // Opening the screen registers exactly one location listener, and destroying the screen
        // must remove it.
        assertEquals(1, locations.getLocationUpdateListeners().size());
        controller.pause().stop().destroy();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void checkInternetWithNoNetworkSaysNotConnected() throws Exception {
        Maintenance screen = open();
        // A null active network makes ConnectionDetector report offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen.cmdCheckInternet.performClick();
        assertEquals("Internet Not Connected", text(screen.txtInternet));
        assertEquals(red, screen.txtInternet.getCurrentTextColor());
    }

    @Test
    public void checkTidListsEachTidOnceAndDropsEmptyAndZeroTids() throws Exception {
        // Six tags: a duplicate of the first TID, an empty TID and two all-zero TIDs of different
        // lengths. Only the two distinct non-zero TIDs should be listed, one per line.
        RFIDWithUHFUART.tagsInFront.add("E28011052000712A0B4F0101");
        RFIDWithUHFUART.tagsInFront.add("0000000000000000");
        RFIDWithUHFUART.tagsInFront.add("E28011052000712A0B4F0102");
        RFIDWithUHFUART.tagsInFront.add("");
        RFIDWithUHFUART.tagsInFront.add("000000000000000000000000");
        RFIDWithUHFUART.tagsInFront.add("E28011052000712A0B4F0101");
        Maintenance screen = open();
        // Power and mode are changed before the check, so the final assertions show that the TID
        // check puts mode 4 and power 30 back.
        screen.mReader.setPower(20);
        screen.mReader.setFrequencyMode(8);
        screen.cmdCheckTID.performClick();
        TestSupport.waitUntil(() -> screen.txtTID.length() > 0);
        assertEquals("E28011052000712A0B4F0101\nE28011052000712A0B4F0102", text(screen.txtTID));
        assertEquals(green, screen.txtTID.getCurrentTextColor());
        assertEquals(4, screen.mReader.getFrequencyMode());
        assertEquals(30, screen.mReader.getPower());
    }

    @Test
    public void checkTidWithNoTagSaysNoTidFound() throws Exception {
        RFIDWithUHFUART.tagsInFront.add("0000000000000000");
        Maintenance screen = open();
        // Timeout is a string field. With it set to "0" and only an all-zero tag present, the
        // check lists nothing and writes NO TID Found in red.
        screen.Timeout = "0";
        screen.cmdCheckTID.performClick();
        TestSupport.waitUntil(() -> screen.txtTID.length() > 0);
        assertEquals("NO TID Found", text(screen.txtTID));
        assertEquals(red, screen.txtTID.getCurrentTextColor());
    }

    @Test
    public void checkReaderSettingMismatchOpensTheDialog() throws Exception {
        // The power differs from the 30 set in setUp and is changed before open, so the settings
        // check at start-up finds the mismatch and opens the dialog.
        RFIDWithUHFUART.getInstance().setPower(20);
        open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("RFID Setting Mismatch Found\nFrequency : " + app.getString(R.string.ETSI_Standard) + "\nPower : 20",
                shadowOf(dialog).getMessage().toString());
        assertEquals("Apply Preferred Settings And Exit the Application", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        Maintenance screen = open();
        // Back is delivered straight to onKeyDown, and the screen must finish in response.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }
}

/*
 * Robolectric tests for the ScanningTID screen in its QUICK, AUTO and MANUAL modes. They run
 * against a local e-seal HTTP server loaded from a CSV of seals and a network reader client whose
 * tags and antennas each test sets. setUp points the URL at the server, sets every scan time to 0
 * and attaches four antennas; tearDown stops the server. scan writes MODE, opens the screen and
 * loops until the scan is over, after which tests read the status text, the list rows, the saved
 * seal and the next started activity.
 */
package com.solnotia.rfidscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gg.reader.api.dal.GClient;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.sun.net.httpserver.HttpServer;

import eseal.ESealServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ScanningTIDTest {
    /**
     * The status text shown while a scan runs; scan waits for the text to move away from it.
     */
    private static final String SCANNING = "Please Wait It's Scanning...";
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 makes the system pick a free port, which is read back on the next line to build
        // the URL setting.
        server = ESealServer.start(0, Paths.get("stubs/server/eseal/seals.csv"));
        TestSupport.setting("URL", "http://127.0.0.1:" + server.getAddress().getPort());
        TestSupport.setting("IMEINo", "358000000000001");
        TestSupport.setting("DeviceName", "ICD Delhi");
        // Every scan-time key is "0", so Timeout is "0" whichever key the screen picks by device
        // name; deviceNameChoosesPortOrIcdScanTime raises one key to tell which key was used.
        for (String time : new String[]{"QPORTScanTime", "APORTScanTime", "MPORTScanTime", "QICDScanTime", "AICDScanTime", "MICDScanTime"}) {
            TestSupport.setting(time, "0");
        }
        GClient.attached = true;
        // Mask 0b1111 puts an antenna on the four lowest ports. An inventory is refused only when
        // its enabled ports share no bit with this mask.
        GClient.antennasConnected = 0b1111;
        // The tag list is static and must be emptied so that each test sees only the tags it adds.
        GClient.tagsInFront.clear();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void tag(String epc, String tid) {
        GClient.tagsInFront.add(new LogBaseEpcInfo(epc, tid));
    }

    private static ScanningTID scan(String mode) throws InterruptedException {
        TestSupport.setting("MODE", mode);
        ScanningTID screen = Robolectric.buildActivity(ScanningTID.class).setup().get();
        // Both conditions must hold: the status text has left SCANNING and the screen's loopFlag
        // is false, and only then are the results read.
        TestSupport.waitUntil(() -> !screen.textView.getText().toString().equals(SCANNING) && !screen.loopFlag);
        return screen;
    }

    private static String rowText(ScanningTID screen, int position, int id) {
        // Asks the adapter for a new row with no recycled view, then reads one of its two text
        // views by id.
        return ((TextView) screen.listView.getAdapter().getView(position, null, screen.listView).findViewById(id)).getText().toString();
    }

    private static void assertOpened(Class<?> screenClass, ScanningTID screen) {
        // Compares the class of the next activity the screen started with the expected screen.
        assertEquals(screenClass.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quickModeSavesTheOneSealFoundAndOpensHome() throws Exception {
        // The server answers this tag with seal KS1000001. QUICK mode lists it, saves its number
        // and TID, opens Home and must leave the inventory stopped.
        tag("300833B2DDD9014000000001", "E2531A8E7CBA8EA048E5C16B");
        ScanningTID screen = scan("QUICK");
        assertEquals("List of Klikseal E-Seal Found ", screen.textView.getText().toString());
        assertEquals("KS1000001", rowText(screen, 0, android.R.id.text1));
        assertEquals("E2531A8E7CBA8EA048E5C16B", rowText(screen, 0, android.R.id.text2));
        PreferenceManager settings = new PreferenceManager(RuntimeEnvironment.getApplication());
        assertEquals("KS1000001", settings.getSealNo());
        assertEquals("E2531A8E7CBA8EA048E5C16B", settings.getTID());
        assertOpened(Home.class, screen);
        assertFalse(screen.client.isInventoryRunning());
    }

    @Test
    public void autoModeSendsEachTidAndEpcOnceAndListsEverySeal() throws Exception {
        // The second tag has an empty TID and the third repeats the first. One TID and both EPCs
        // are kept, the EPCs joined by a comma, and the list shows two seals, the second being
        // KS1000003 for the tag without a TID.
        tag("300833B2DDD9014000000001", "E2531A8E7CBA8EA048E5C16B");
        tag("300833B2DDD9014000000003", "");
        tag("300833B2DDD9014000000001", "E2531A8E7CBA8EA048E5C16B");
        ScanningTID screen = scan("AUTO");
        assertEquals("E2531A8E7CBA8EA048E5C16B", screen.TID);
        assertEquals("300833B2DDD9014000000001,300833B2DDD9014000000003", screen.EPC);
        ListAdapter seals = screen.listView.getAdapter();
        assertEquals(2, seals.getCount());
        assertEquals("KS1000003", seals.getItem(1));
        // AUTO mode stays on the list and starts no other screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void manualModeMatchesTheSavedTidTrimmedInAnyCase() throws Exception {
        // The saved TID has spaces around it and is in lower case, yet it still matches the
        // upper-case TID the reader reports.
        TestSupport.setting("TID", " e28011052000712a0b4f0103 ");
        TestSupport.setting("SealNo", "KS1000003");
        tag("300833B2DDD9014000000003", "E2185B84A2F52E6CF6B1A90D");
        ScanningTID screen = scan("MANUAL");
        assertEquals("Klikseal E-Seal No KS1000003 is Found ", screen.textView.getText().toString());
        assertOpened(Home.class, screen);
    }

    @Test
    public void manualModeAsksTheServerAndElseSaysNotFound() throws Exception {
        // The tag read is not the saved TID, yet KS1000004 is reported found on the first scan.
        // After the tags are swapped for an unrelated one, the same seal is reported not found.
        TestSupport.setting("TID", "E28011052000712A0B4F0104");
        TestSupport.setting("SealNo", "KS1000004");
        tag("300833B2DDD9014000000005", "E2C932C2265B368844F1E44B");
        ScanningTID screen = scan("MANUAL");
        assertEquals("Klikseal E-Seal No KS1000004 is Found ", screen.textView.getText().toString());
        // The static tag list is emptied before the second scan, so the first tag is not read
        // again.
        GClient.tagsInFront.clear();
        tag("300833B2DDD9014000000001", "E2531A8E7CBA8EA048E5C16B");
        screen = scan("MANUAL");
        assertEquals("Klikseal E-Seal No KS1000004 is not Found ", screen.textView.getText().toString());
    }

    @Test
    public void nothingReadSaysNoESealFound() throws Exception {
        ScanningTID screen = scan("QUICK");
        assertEquals("No Klikseal E-Seal is Found ", screen.textView.getText().toString());
    }

    @Test
    public void refusedInventoryShowsTheReadersMessage() throws Exception {
        // With no antenna on any port, the reader refuses the inventory. The screen shows the
        // reader's message as a toast and then reports that no seal was found.
        GClient.antennasConnected = 0;
        ScanningTID screen = scan("QUICK");
        assertEquals("No antenna on the enabled ports", ShadowToast.getTextOfLatestToast());
        assertEquals("No Klikseal E-Seal is Found ", screen.textView.getText().toString());
    }

    @Test
    public void readerFailureShowsTheAlertAndDoesNotScan() {
        // A detached reader throws on its first message, so the screen shows its RFID problem
        // alert, starts no scan and leaves btnSearch at Start.
        GClient.attached = false;
        TestSupport.setting("MODE", "QUICK");
        ScanningTID screen = Robolectric.buildActivity(ScanningTID.class).setup().get();
        assertEquals("Problem in RFID SYSTEM \nContact 5550100199",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Start", screen.btnSearch);
    }

    @Test
    public void triggerKeyScansAgainAndBackCloses() throws Exception {
        ScanningTID screen = scan("AUTO");
        tag("300833B2DDD9014000000002", "E24E9687A235B7792F6285AC");
        // Key code 619 sent to onKeyDown must start a new scan, which lists the tag added after
        // the first scan.
        screen.onKeyDown(619, new KeyEvent(KeyEvent.ACTION_DOWN, 619));
        TestSupport.waitUntil(() -> screen.textView.getText().toString().equals("List of Klikseal E-Seal Found "));
        assertEquals("KS1000002", screen.listView.getAdapter().getItem(0));
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deviceNameChoosesPortOrIcdScanTime() throws Exception {
        // With the device name ICD Delhi from setUp, Timeout comes from QICDScanTime, here 1.
        // Renaming the device to PORT 1 gives the port time instead, which is still 0.
        TestSupport.setting("QICDScanTime", "1");
        assertEquals("1", scan("QUICK").Timeout);
        TestSupport.setting("DeviceName", "PORT 1");
        assertEquals("0", scan("QUICK").Timeout);
    }
}

/*
 * Runs a timed RFID inventory on the shared reader client, collects the distinct TIDs and EPCs the
 * reader reports, and sends them to a server to find the matching seal, opening Home when exactly
 * one seal results. onCreate picks the scan time for the current mode, checks the reader with a
 * heartbeat and starts a scan at once. StartScanning registers the tag callbacks, starts the
 * inventory and waits out the scan time; stopInventory then joins the collected values into
 * comma-separated strings. In MANUAL mode the TIDs are first compared with the TID stored in
 * preferences, and GetDataFromPreferences either confirms the stored seal or asks the manual
 * endpoint; other modes post TIDs and EPCs to the list endpoint through GetDataFromMYSQL. The
 * request tasks read activity fields (TID, EPC, IsMatched, Result, url, conn), so stopInventory
 * must fill them before starting a task, and loopFlag keeps one scan's results from being
 * processed twice.
 */
package com.solnotia.rfidscanning;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gg.reader.api.dal.GClient;
import com.gg.reader.api.dal.HandlerDebugLog;
import com.gg.reader.api.dal.HandlerTagEpcOver;
import com.gg.reader.api.protocol.gx.LogBaseEpcInfo;
import com.gg.reader.api.protocol.gx.LogBaseEpcOver;
import com.gg.reader.api.protocol.gx.MsgAppHeartbeat;
import com.gg.reader.api.protocol.gx.MsgBaseInventoryEpc;
import com.gg.reader.api.protocol.gx.MsgBaseStop;
import com.gg.reader.api.protocol.gx.ParamEpcReadTid;
import com.solnotia.rfidscanning.utils.GlobalClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that scans nearby tags and resolves them to seal numbers; while it is resumed, a
 * connectivity receiver sends the user to No_Internet_Page when the network drops.
 */
public class ScanningTID extends AppCompatActivity {
    ConnectionDetector cd;
    PreferenceManager preferenceManager;
    /**
     * Holds "Start" when idle and "Stop" while a scan runs; BtnOnce branches on this text, so both
     * values must stay exactly as written.
     */
    String btnSearch = "Start";
    String DeviceName = "";
    long StartTime, EndTime;
    TableRow Success,HeadSuccess;
    ListView listView;
    private HashMap<String, String> map;
    /**
     * Registered in onResume and unregistered in onPause or onDestroy, so it only reacts while the
     * screen is in the foreground.
     */
    private BroadcastReceiver networkReceiver_SM = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = null;
            if (cm != null) {
                activeNetwork = cm.getActiveNetworkInfo();
            }
            // Counts a network that is still connecting as connected, so only a missing or fully
            // disconnected network opens the no-internet page.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
            if (!isConnected) {
                Intent startIntent = new Intent(getApplicationContext(), No_Internet_Page.class);
                startActivity(startIntent);
            }
        }
    };
    Button btnScan;
    TextView textView;
    HttpURLConnection conn;
    URL url;
    Toolbar toolbar ;
    String Result = "";
    String imei = "";
    String eSealNo = "";
    Boolean isInternetPresent = false;
    /**
     * Only a path segment here; onCreate prefixes it with the base URL from preferences, so it
     * must not be used before onCreate.
     */
    String eSealTIDlink = "ESealList_NEW";
    /**
     * Unlike eSealTIDlink, this stays a bare segment and is prefixed with the base URL at request
     * time in GetDataFromPreferences.
     */
    String eSealManuallink = "ManualESealList";
    int success = 0;
    int power = 30;
    /**
     * True from the start of a scan until stopInventory first runs; the check there stops the
     * button press and the scan task's end from both sending the results.
     */
    boolean loopFlag = false;
    String message = "";
    String question = "";
    public boolean is_uhf_success = false;
    boolean allow_to_scan = true;

    public static final int MAX_LEN = 128;
    /**
     * Static, so the pool and the loaded sound id are shared by every instance of this screen and
     * created only once.
     */
    private static SoundPool mSoundPool;
    private static int soundID;
    GClient client;
    Ringtone r;
    String tempStr = "";
    /**
     * Comma-joined TIDs built by stopInventory and posted by the request tasks; reset to empty at
     * the start of each stop.
     */
    String TID = "";
    String EPC = "";
    /**
     * Set in MANUAL mode when a scanned TID equals the stored TID, or when the manual endpoint
     * answers true; GetDataFromPreferences reads it to skip the request and to pick the result
     * text.
     */
    boolean IsMatched = false;
    /**
     * Scan length in seconds as text, parsed in StartScanning; stays "10" when the mode is none of
     * QUICK, AUTO or MANUAL.
     */
    String Timeout = "10";
    boolean ret = false;
    /**
     * Distinct TIDs seen in the current scan, filled by processTag from the reader callback;
     * tempEPCDatas below holds the distinct EPCs the same way.
     */
    private List<String> tempDatas = new ArrayList<>();
    private List<String> tempEPCDatas = new ArrayList<>();


    /**
     * This is called from onResume.
     */
    private void NO_INTERNET_CHECK() {
        // Each onResume registers the receiver again, which is why onPause unregisters it.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver_SM, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanning_tid);
        preferenceManager = new PreferenceManager(getApplicationContext());
        // Turns the list endpoint into a full address once; doing this again would prefix the base
        // URL twice.
        eSealTIDlink = preferenceManager.getURL() + "/" + eSealTIDlink;
        listView = findViewById(R.id.listsuccess);
        HeadSuccess = findViewById(R.id.HeadSuccess);
        textView = findViewById(R.id.txtText);
        Success = findViewById(R.id.Success);
        btnScan = findViewById(R.id.btnScan);
        btnSearch = "Start";
        TOOLBAR();
        // A device name containing the character "1" selects the PORT scan times, any other name
        // the ICD ones; within each, the mode picks QUICK, AUTO or MANUAL.
        if (preferenceManager.getDeviceName().contains("1")) {
            switch (preferenceManager.getMODE()) {
                case "QUICK":
                    Timeout = preferenceManager.getQPORTScanTime();
                    break;

                case "AUTO":
                    Timeout = preferenceManager.getAPORTScanTime();
                    break;

                case "MANUAL":
                    Timeout = preferenceManager.getMPORTScanTime();
                    break;
            }

        } else {
            switch (preferenceManager.getMODE()) {
                case "QUICK":
                    Timeout = preferenceManager.getQICDScanTime();
                    break;

                case "AUTO":
                    Timeout = preferenceManager.getAICDScanTime();
                    break;

                case "MANUAL":
                    Timeout = preferenceManager.getMICDScanTime();
                    break;
            }

        }

        // The reader connection is held globally, so this screen reuses a client that was opened
        // elsewhere rather than connecting itself.
        client = GlobalClient.getClient();

        // A synchronous heartbeat checks that the reader answers; a return code of 0 sets ret.
        try {
            MsgAppHeartbeat heartbeat = new MsgAppHeartbeat();
            client.sendSynMsg(heartbeat);
            if (heartbeat.getRtCode() == 0) {
                ret = true;
            }


            if (!ret) {
                is_uhf_success=true;
                allow_to_scan=true;
                btnSearch = "Start";
            }
        } catch (Exception e1) {
            // On an exception the method returns before the click listener is set and before
            // BtnOnce, so no scan starts and the button does nothing.
            showAlertDialog(getApplicationContext().getResources().getString(R.string.app_name), "Problem in RFID SYSTEM \nContact 5550100199");
            return;
        }

        // The button and key code 619 in onKeyDown both toggle through BtnOnce: the first press
        // starts a scan, a press while scanning stops it early.
        btnScan.setOnClickListener(v -> BtnOnce());

        // Starts the first scan as soon as the screen opens; the button is then hidden, so further
        // toggles come from the key handler.
        BtnOnce();
        btnScan.setVisibility(View.GONE);
    }
    private void playSound() {
        // Creates the pool and loads the beep on first use only; later calls just play the loaded
        // sound id.
        if (mSoundPool == null) {
            mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 20);
            soundID = mSoundPool.load(this, R.raw.barcodebeep, 1);
        }
        mSoundPool.play(soundID, 1, 1, 0, 0, 1);
    }
    private void BtnOnce() {
        if (btnSearch.equals("Start")) {
            allow_to_scan = false;
            // Fresh lists are made before the scan task starts so values from an earlier scan
            // cannot reach the new results.
            tempDatas = new ArrayList<>();
            tempEPCDatas = new ArrayList<>();
            loopFlag = true;
            btnSearch = "Stop";
            HeadSuccess.setVisibility(View.VISIBLE);
            textView.setText("Please Wait It's Scanning...");
           clearList();
            new StartScanning().execute();
        } else {
            // Pressing while a scan runs ends it early; the scan task still waits out its time and
            // then calls stopInventory again, where loopFlag is already false and nothing repeats.
            stopInventory();
        }
    }
    /**
     * Builds a dialog whose title gets " Alert" appended and whose only button just dismisses it.
     */
    public void showAlertDialog(final String title, final String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set title
        alertDialogBuilder.setTitle(title + " Alert");

        // set dialog message
        alertDialogBuilder
                .setMessage(message)
                .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it

        alertDialog.show();
    }

    private void TOOLBAR() {
        toolbar = findViewById(R.id.toolbar1); // Attaching the layout to the toolbar object
        TextView tvtoolbarname = findViewById(R.id.tvtoolbarnameid1);
        // Shows the IMEI and device name from preferences in the toolbar title on two lines.
        tvtoolbarname.setText("KLIKSEAL (" + preferenceManager.getIMEINo() + ")" + "\n" + "ICD / PORT : " + preferenceManager.getDeviceName());
        setSupportActionBar(toolbar);

    }

    /**
     * Empties both lists in place; the null checks let it run even if a list was never created.
     */
    private void clearList() {
        if (tempDatas != null) {
            tempDatas.clear();
        }
        if (tempEPCDatas != null) {
            tempEPCDatas.clear();
        }
    }

    /**
     * Runs the inventory on a background thread for the configured time while a modal progress
     * dialog blocks the screen; its result is an error message, or empty on success.
     */
    private class StartScanning extends AsyncTask<String, String, String> {
        ProgressDialog dialog;

        protected String doInBackground(String... params) {
            String error = "";
            try {

                // Both timestamps start equal, so the elapsed time in the wait loop starts at
                // zero.
                StartTime = Calendar.getInstance().getTimeInMillis();
                EndTime = Calendar.getInstance().getTimeInMillis();
                clearList();
                // Callbacks are set before the inventory starts so the first reported tags are not
                // missed.
                onTagCallback();
                // Sends a stop first so an inventory left running on the shared client ends before
                // the new one is configured.
                client.sendUnsynMsg(new MsgBaseStop());
                MsgBaseInventoryEpc msg = new MsgBaseInventoryEpc();
                // Only the lowest four bits of the antenna mask are set.
                msg.setAntennaEnable(0b00000000_00000000_00000000_00001111);
                msg.setInventoryMode(1);
                msg.setReadTid(new ParamEpcReadTid(1, 6));
                client.sendSynMsg(msg);
                // A nonzero return code is shown as a toast on the UI thread, but the wait below
                // still runs for the full time.
                if (msg.getRtCode() != 0) {
                    runOnUiThread(() -> Toast.makeText(ScanningTID.this, msg.getRtMsg(), Toast.LENGTH_LONG).show());
                }

                // Busy-wait for the configured scan time while tags are collected by the callback
                while ((EndTime - StartTime) / 1000 < Integer.parseInt(Timeout) + 1) {
                    // Integer division by 1000 means the loop ends at the first whole second past
                    // Timeout; with Timeout "10" it exits once 11000 ms have passed. A non-numeric
                    // Timeout throws inside the try and ends the scan with that error.
                    EndTime = Calendar.getInstance().getTimeInMillis();
                }
            } catch (Exception e) {
                // The message becomes the task result and is shown as a toast in onPostExecute.
                error = e.getMessage();
            }
            return error;
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed before the results are handled, since stopInventory may
            // start a request task with its own dialog.
            dialog.dismiss();
            if (StringUtils.isNotEmpty(result)) {
                Toast.makeText(ScanningTID.this, result, Toast.LENGTH_LONG).show();
            }
            // Always called at the end of the task, so a scan that was not stopped by hand is
            // still stopped and its results sent.
            stopInventory();
        }

        @Override

        protected void onPreExecute() {
            dialog = ProgressDialog.show(ScanningTID.this, "Scanning", "Please wait...", true);

        }
    }

    private void stopInventory() {
        // Runs only once per scan; the first caller clears loopFlag and later calls do nothing.
        if (loopFlag) {
            // The reader's inventory ends with the scan, so no tag is added to the lists read below.
            client.sendUnsynMsg(new MsgBaseStop());
            loopFlag = false;
            btnSearch = "Start";
            TID = "";
            EPC = "";
            allow_to_scan = true;
            IsMatched = false;
            // MANUAL mode looks for the seal already stored in preferences; other modes send
            // everything that was read.
            if (preferenceManager.getMODE().equals("MANUAL")) {
                // Trimmed, case-insensitive comparison with the stored TID; TIDs seen before a
                // match are joined into TID. Example: scanned "A","B" with stored "b" gives TID
                // "A" and IsMatched true.
                for (int i = 0; i < tempDatas.size(); i++) {
                    if (!IsMatched) {
                        tempStr = tempDatas.get(i);
                        // A null entry throws AssertionError; addToList only ever adds non-empty
                        // strings.
                        if (tempStr == null) {
                            throw new AssertionError();
                        } else if (tempStr.trim().equalsIgnoreCase(preferenceManager.getTID().trim())) {
                            IsMatched = true;
                            break;
                        } else if (TID.isEmpty()) {
                            TID = tempStr;
                        } else {
                            TID = TID + "," + tempStr;
                        }
                    }
                }
                // Any scanned TID starts the preference check, matched or not;
                // GetDataFromPreferences decides between the stored seal and the manual endpoint.
                if (!tempDatas.isEmpty()) {
                    new GetDataFromPreferences().execute();
                } else {
                    Success.setVisibility(View.GONE);
                    HeadSuccess.setVisibility(View.VISIBLE);
                    textView.setText("No Klikseal E-Seal is Found ");
                }
            } else {
                // Joins every TID with commas: ["T1","T2"] becomes "T1,T2", and one entry has no
                // comma.
                for (int i = 0; i < tempDatas.size(); i++) {
                    tempStr = tempDatas.get(i);
                    if (TID.isEmpty()) {
                        TID = tempStr;
                    } else {
                        TID = TID + "," + tempStr;
                    }
                }
                tempStr = "";
                // tempStr is reused for EPCs, which are joined into EPC the same way.
                for (int i = 0; i < tempEPCDatas.size(); i++) {
                    tempStr = tempEPCDatas.get(i);
                    if (EPC.isEmpty()) {
                        EPC = tempStr;
                    } else {
                        EPC = EPC + "," + tempStr;
                    }
                }
                // A request is sent if either list has values, so a scan that read only EPCs still
                // queries the server.
                if (!tempDatas.isEmpty()) {
                    new GetDataFromMYSQL().execute();
                } else if (!tempEPCDatas.isEmpty()) {
                    new GetDataFromMYSQL().execute();
                } else {
                    Success.setVisibility(View.GONE);
                    HeadSuccess.setVisibility(View.VISIBLE);
                    textView.setText("No Klikseal E-Seal is Found ");
                }
            }
        }
    }

    /**
     * Replaces the client's handlers on every scan; the tag handler feeds processTag, the other
     * handlers only log.
     */
    private void onTagCallback() {
        // Runs for each tag report from the reader, not on the UI thread, adding to the lists that
        // stopInventory reads later.
        client.onTagEpcLog = (s, logBaseEpcInfo) -> {
            processTag(logBaseEpcInfo);
        };
        // Logs the reader's end-of-inventory message only; the scan's end is driven by the timer
        // in StartScanning.
        client.onTagEpcOver = new HandlerTagEpcOver() {
            public void log(String _str, LogBaseEpcOver _log) {
                Log.e("LogBaseEpcOver", _log.getRtMsg());

            }
        };
        // Sent and received debug traffic goes to the error log, and CRC errors are ignored.
        client.debugLog = new HandlerDebugLog() {
            @Override
            public void sendDebugLog(String dbgLog) {
                Log.e("log", dbgLog);
            }

            @Override
            public void receiveDebugLog(String dbgLog) {
                Log.e("log", dbgLog);
            }

            @Override
            public void crcErrorLog(String s) {

            }
        };
    }

    /**
     * TID and EPC go into separate lists, and an empty value is skipped so a tag read without a
     * TID still records its EPC.
     */
    private void processTag(LogBaseEpcInfo info) {
        String str = info.getTid();
        if (!str.isEmpty()) {
            addToList(str, tempDatas);
        }
        str = info.getEpc();
        if (!str.isEmpty()) {
            addToList(str, tempEPCDatas);
        }
    }

    /**
     * Adds the value only if it is non-empty and not already in the list, keeping each list free
     * of duplicates.
     */
    private void addToList(String value, List<String> array) {
        if (StringUtils.isNotEmpty(value) && checkIsExist(value, array) == -1) {
            array.add(value);
        }
    }

    /**
     * Returns the index of str in the list, or -1 when str is empty or absent.
     */
    public int checkIsExist(String str, List<String> array) {
        if (StringUtils.isEmpty(str)) {
            return -1;
        }
        return searchFromBothEnds(array, str);
    }

    // Linear search from both ends toward the middle; the list is not sorted
    static int searchFromBothEnds(List<String> array, String src) {
        // Checks index start and index end on each pass and moves both toward the middle; for size
        // 5 it checks 0 and 4, then 1 and 3, then 2 once. An empty list gives end -1, skips the
        // loop and returns -1.
        final int size = array.size();
        int start = 0, end = size - 1;
        for (; start <= end; start++, end--) {
            if (compareString(array.get(start), src)) {
                return start;
            }
            if (start != end) {
                if (compareString(array.get(end), src)) {
                    return end;
                }
            }
        }
        return -1;
    }

    /**
     * Same result as String.equals for two non-null strings; the length and hash checks reject
     * most non-matches before the characters are compared.
     */
    static boolean compareString(String str1, String str2) {
        if (str1.length() != str2.length()) {
            return false;
        }
        if (str1.hashCode() != str2.hashCode()) {
            return false;
        }
        char value1[] = str1.toCharArray();
        char value2[] = str2.toCharArray();
        for (int i = 0, size = value1.length; i < size; i++) {
            if (value1[i] != value2[i]) {
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onResume() {
        // The receiver is registered before the superclass resume runs.
        NO_INTERNET_CHECK();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A second unregister throws IllegalArgumentException, which the empty catch swallows;
        // onDestroy relies on this after onPause has already unregistered.
        if (networkReceiver_SM != null) {
            try {
                unregisterReceiver(networkReceiver_SM);
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        if (networkReceiver_SM != null) {
            try {
                unregisterReceiver(networkReceiver_SM);
            } catch (Exception e) {

            }
        }
        super.onDestroy();

    }

    /**
     * Back closes the screen; key code 619 toggles the scan like the button. Every key is still
     * passed to the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                super.onBackPressed();
                finish();
                break;
            case 619:
                BtnOnce();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the joined TIDs and EPCs with device details to the list endpoint and shows the seals
     * the server returns, opening Home when there is exactly one.
     */
    private class GetDataFromMYSQL extends AsyncTask<String, String, String> {

        JSONArray output;
        /**
         * NonTampered holds seal numbers and CTID the TIDs at the same indices, as
         * CustomListAdapter receives them.
         */
        ArrayList<String> NonTampered, CTID;
        ProgressDialog dialog;

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String device = Build.DEVICE;
        String brand = Build.BRAND;
        /**
         * Device model sent to the server, such as manufacturer "X" and model "Y" giving "X Y".
         */
        String fullModel = manufacturer + " " + model;

        protected String doInBackground(String... params) {
            try {
                // Uses the activity fields url and conn, which GetDataFromPreferences also writes.
                url = new URL(eSealTIDlink);//post
                // Form-encoded body; each name and value is URL-encoded in UTF-8 and pairs are
                // joined with "&".
                String data = URLEncoder.encode("TID", "UTF-8") + "=" + URLEncoder.encode(TID, "UTF-8");
                data += "&" + URLEncoder.encode("EPC", "UTF-8") + "=" + URLEncoder.encode(EPC, "UTF-8");
                data += "&" + URLEncoder.encode("IMEI", "UTF-8") + "=" + URLEncoder.encode(preferenceManager.getIMEINo(), "UTF-8");
                data += "&" + URLEncoder.encode("AppType", "UTF-8") + "=" + URLEncoder.encode("1", "UTF-8");
                data += "&" + URLEncoder.encode("DeviceName", "UTF-8") + "=" + URLEncoder.encode(preferenceManager.getDeviceName(), "UTF-8");
                data += "&" + URLEncoder.encode("DeviceModel", "UTF-8") + "=" + URLEncoder.encode(fullModel, "UTF-8");
                data += "&" + URLEncoder.encode("ApkVersion", "UTF-8") + "=" + URLEncoder.encode(getPackageManager().getPackageInfo(getPackageName(), 0).versionName, "UTF-8");
                data += "&" + URLEncoder.encode("lon", "UTF-8") + "=" + URLEncoder.encode(preferenceManager.getLON(), "UTF-8");
                data += "&" + URLEncoder.encode("lat", "UTF-8") + "=" + URLEncoder.encode(preferenceManager.getLAT(), "UTF-8");
                // Both branches return the connection from openConnection; the scheme only decides
                // the cast.
                if (url.getProtocol().equalsIgnoreCase("https")) {
                    conn = (HttpsURLConnection) url.openConnection();
                } else {
                    conn = (HttpURLConnection) url.openConnection();
                }
                // Enabling output makes HttpURLConnection send the body as a POST.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();
                wr.close();
                BufferedReader reader;
                StringBuilder sb;
                String line;
                // Only a 200 response is read. Any other code leaves Result empty, which fails
                // JSON parsing in onPostExecute, so the screen reports a server problem.
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The reply is decoded as ISO-8859-1 line by line, and each line gets a
                    // trailing newline.
                    reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "iso-8859-1"), 8);
                    sb = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                    reader.close();
                    Result = sb.toString();
                } else Result = "";
                conn.disconnect();
            } catch (Exception e) {
                // An exception's message replaces the reply, so onPostExecute tries to parse it as
                // JSON.
                Result = e.getMessage();
            }
            return Result;
        }

        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            try {
                // Expects an object with a boolean "Success", a string "Message" and, on success,
                // a "SealList" array whose entries have "SealNo" and "TID"; a missing key throws
                // JSONException.
                JSONObject jsonObject = new JSONObject(result);
                boolean Suc = jsonObject.getBoolean("Success");
                message = jsonObject.getString("Message");
                if (Suc) {
                    // When Success is false only the message is stored and the screen is left
                    // unchanged.
                    output = jsonObject.getJSONArray("SealList");
                    NonTampered = new ArrayList<>();
                    CTID = new ArrayList<>();
                    for (int i = 0; i < output.length(); i++) {
                        JSONObject obj = output.getJSONObject(i);
                        NonTampered.add(obj.getString("SealNo"));
                        CTID.add(obj.getString("TID"));
                    }
                    // An empty SealList shows the not-found text instead of a list.
                    if (NonTampered.size() > 0) {
                        CustomListAdapter nontampered = new CustomListAdapter(ScanningTID.this, NonTampered, CTID);
                        listView.setAdapter(nontampered);
                        Success.setVisibility(View.VISIBLE);
                        HeadSuccess.setVisibility(View.VISIBLE);
                        textView.setText("List of Klikseal E-Seal Found ");
                        // With exactly one seal, it is saved as the current seal and TID and Home
                        // opens; with several the user only sees the list.
                        if (NonTampered.size() == 1) {
                            preferenceManager.setSealNo(NonTampered.get(0));
                            preferenceManager.setTID(CTID.get(0));
                            startActivity(new Intent(ScanningTID.this, Home.class));
                        }
                    } else {
                        Success.setVisibility(View.GONE);
                        HeadSuccess.setVisibility(View.VISIBLE);
                        textView.setText("No Klikseal E-Seal is Found ");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Any parse failure, including an empty reply from a non-200 response, shows the
                // server-problem text.
                Success.setVisibility(View.GONE);
                textView.setText("Problem in E-Seal Server");
            }

        }

        @Override

        protected void onPreExecute() {
            dialog = ProgressDialog.show(ScanningTID.this, "Loading", "Please wait...", true);
        }
    }

    /**
     * Confirms in MANUAL mode that the seal stored in preferences was scanned, asking the manual
     * endpoint only when no scanned TID matched the stored TID.
     */
    private class GetDataFromPreferences extends AsyncTask<String, String, String> {

        JSONArray output;
        ArrayList<String> NonTampered, CTID;
        ProgressDialog dialog;

        protected String doInBackground(String... params) {
            // A match found in stopInventory skips the request, and Result is set to empty.
            if (!IsMatched) {
                try {
                    url = new URL(preferenceManager.getURL() + "/" + eSealManuallink);//post
                    String data = URLEncoder.encode("TID", "UTF-8") + "=" + URLEncoder.encode(TID, "UTF-8");
                    // Sends the scanned TIDs, the stored TID as OrgTID and the IMEI.
                    data += "&" + URLEncoder.encode("OrgTID", "UTF-8") + "=" + URLEncoder.encode(preferenceManager.getTID(), "UTF-8");
                    data += "&" + URLEncoder.encode("IMEI", "UTF-8") + "=" + URLEncoder.encode(preferenceManager.getIMEINo(), "UTF-8");
                    if (url.getProtocol().toLowerCase().equals("https")) {
                        conn = (HttpsURLConnection) url.openConnection();
                    } else {
                        conn = (HttpURLConnection) url.openConnection();
                    }
                    conn.setDoOutput(true);
                    OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                    wr.write(data);
                    wr.flush();
                    wr.close();
                    BufferedReader reader;
                    StringBuilder sb;
                    String line;
                    int responseCode = conn.getResponseCode();
                    // A non-200 reply leaves IsMatched false, so the seal is reported as not
                    // found.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "iso-8859-1"), 8);
                        sb = new StringBuilder();
                        while ((line = reader.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                        reader.close();
                        Result = sb.toString();
                        // Each line read gets a newline, so a reply with an empty first line and
                        // "true" second becomes "\ntrue\n"; any other text leaves IsMatched false.
                        if (Result.equals("\ntrue\n")) {
                            IsMatched = true;
                        }
                    } else Result = "";
                    conn.disconnect();
                } catch (Exception e) {
                    Result = e.getMessage();
                }
            } else Result = "";
            return Result;
        }

        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            // The result comes only from IsMatched, not from the returned string.
            if (IsMatched) {
                NonTampered = new ArrayList<>();
                CTID = new ArrayList<>();
                // The single entry is the seal and TID already stored in preferences, which are
                // written back before Home opens.
                NonTampered.add(preferenceManager.getSealNo());
                CTID.add(preferenceManager.getTID());
                if (NonTampered.size() > 0) {
                    CustomListAdapter nontampered = new CustomListAdapter(ScanningTID.this, NonTampered, CTID);
                    listView.setAdapter(nontampered);
                    Success.setVisibility(View.VISIBLE);
                    HeadSuccess.setVisibility(View.VISIBLE);
                    textView.setText("Klikseal E-Seal No " + preferenceManager.getSealNo() + " is Found ");
                    if (NonTampered.size() == 1) {
                        preferenceManager.setSealNo(NonTampered.get(0));
                        preferenceManager.setTID(CTID.get(0));
                        startActivity(new Intent(ScanningTID.this, Home.class));
                    }
                } else {
                    Success.setVisibility(View.GONE);
                    HeadSuccess.setVisibility(View.VISIBLE);
                    textView.setText("Klikseal E-Seal No " + preferenceManager.getSealNo() + " is not Found ");
                }
            } else {
                // Reached when no scanned TID matched and the endpoint did not answer true.
                Success.setVisibility(View.GONE);
                HeadSuccess.setVisibility(View.VISIBLE);
                textView.setText("Klikseal E-Seal No " + preferenceManager.getSealNo() + " is not Found ");
            }
        }

        @Override

        protected void onPreExecute() {
            dialog = ProgressDialog.show(ScanningTID.this, "Loading", "Please wait...", true);
        }
    }
}

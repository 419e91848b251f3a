/*
 * Runs a device health screen that checks the UHF RFID reader, the location fix, the network
 * connection, a live TID read and the reader's frequency and power settings, showing each result
 * as text with a green check or a red cross. onCreate wires the views and buttons, starts reader
 * initialisation off the UI thread through InitTask, and runs the GPS and internet checks straight
 * away. InitTask then fills the RFID text and runs the RFID and settings checks. The TID check
 * configures the reader and starts an inventory. StartScanning polls the reader buffer into
 * tagList, and stopInventory joins the collected TIDs for display. A connectivity receiver
 * registered in onResume and removed in onPause opens No_Internet_Page whenever the network drops.
 */
package com.solnotia.rfidscanning;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.entity.UHFTAGInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class Maintenance extends AppCompatActivity {
    /**
     * Reader handle; it stays null if getInstance threw, and every reader check tests for that
     * before touching it.
     */
    RFIDWithUHFUART mReader;
    // Scan duration in seconds
    String Timeout= "10";
    /**
     * Distinct TIDs from the current scan, each stored as a one-entry map under the key "tagUii";
     * scan() replaces it with a new list on each successful start.
     */
    ArrayList<HashMap<String, String>> tagList;
    /**
     * Millisecond timestamps of the scan; scan() sets both to the same instant, so elapsed time
     * starts at zero, and the background loop then advances EndTime.
     */
    long StartTime;
    long EndTime;
    /**
     * Toggle read by scan(): "Start" begins an inventory and "Stop" ends it; stopInventory sets it
     * back to "Start".
     */
    String btnSearch="Start";
    /**
     * Preferred transmit power, written by CheckTID and by the settings dialog, and compared
     * against the reader's value in CheckRFIDSettings.
     */
    int power=30;
    /**
     * True while an inventory is running; stopInventory does nothing unless it is set.
     */
    boolean loopFlag = false;
    /**
     * Beep played for each accepted tag read; it stays null if the ringtone lookup in onCreate
     * failed.
     */
    Ringtone r;

    TextView txtRFID,txtGPS,txtInternet,txtTID,txtRFIDSettings;
    Button cmdCheckRFID,cmdCheckGPS,cmdCheckInternet,cmdCheckTID,cmdCheckReaderSetting;
    Toolbar toolbar;
    PreferenceManager preferenceManager;
    LocationManager locationManager;
    String provider;
    Location location;
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    /**
     * Latest result text of each check, kept between calls so a later display can reuse it.
     */
    String RFID="";
    String GPS="";
    String Internet="";
    String TID="";
    String RFIDSettings="";
    String tempStr="";
    HashMap<String, String> map;
    boolean IsMatched=false;
    ListView listView;

    /**
     * Registers the connectivity receiver for the connectivity-change broadcast; called from
     * onResume so that it pairs with the unregister in onPause.
     */
    private void NO_INTERNET_CHECK()
    {
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(networkReceiver_SM, filter);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(networkReceiver_SM != null)
        {
            try {
                // Unregistering a receiver that is not currently registered throws
                // IllegalArgumentException; the empty catch lets onPause go on in that case.
                this.unregisterReceiver(this.networkReceiver_SM);
            }
            catch (Exception e){

            }
        }



    }
    @Override
    protected void onResume() {

        super.onResume();
        NO_INTERNET_CHECK();
    }
    /**
     * On each connectivity broadcast, re-reads the active network and starts No_Internet_Page only
     * when nothing is connected or connecting; a connected state leaves the screen alone.
     */
    private BroadcastReceiver networkReceiver_SM = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            boolean isConnected = false;

            if(cm!=null){
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                isConnected = activeNetwork != null &&
                        activeNetwork.isConnectedOrConnecting();
            }


            if (!isConnected) {
                Intent intent1 = new Intent(getApplicationContext(), No_Internet_Page.class);
                startActivity(intent1);
            }
        }
    };
    @Override
    protected void onDestroy() {
        // Releases the reader and stops location updates; locationManager is only set once
        // CheckGPS has run, hence the null check.
        if (mReader != null) {
            mReader.free();
        }
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
    /**
     * Builds the toolbar title from the saved IMEI and device name, so preferenceManager must
     * already exist, as onCreate ensures by creating it first.
     */
    private void TOOLBAR()
    {
        toolbar = findViewById( R.id.toolbar1);
        TextView tvtoolbarname=findViewById(R.id.tvtoolbarnameid1);
        tvtoolbarname.setText("KLIKSEAL ("+ preferenceManager.getIMEINo() +")"+"\nICD / PORT : "+preferenceManager.getDeviceName());

        setSupportActionBar(toolbar);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and consumes the event by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            finish();
        }
        // Other keys keep their normal handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
    public void showAlertDialog(final String title, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Maintenance.this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(getApplicationContext().getString(R.string.app_name)+" Alert");
        // set dialog message
        alertDialogBuilder
                .setMessage(message)
                .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);
        // preferenceManager is created before TOOLBAR and the GPS check, because both read from
        // it.
        preferenceManager=new PreferenceManager(getApplicationContext());
        txtRFID=findViewById(R.id.txtRFID);
        txtGPS=findViewById(R.id.txtGPS);
        txtInternet=findViewById(R.id.txtInternet);
        txtTID=findViewById(R.id.txtTID);
        txtRFIDSettings=findViewById(R.id.txtRFIDSettings);
        cmdCheckRFID=findViewById(R.id.cmdCheckRFID);
        cmdCheckGPS=findViewById(R.id.cmdCheckGPS);
        cmdCheckInternet=findViewById(R.id.cmdCheckInternet);
        cmdCheckTID=findViewById(R.id.cmdCheckTID);
        cmdCheckReaderSetting=findViewById(R.id.cmdCheckReaderSetting);

        txtRFIDSettings=findViewById(R.id.txtRFIDSettings);



        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        TOOLBAR();
        try {
            // Builds the beep from a raw resource bundled in this package.
            Uri notification = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.barcodebeep);
            r = RingtoneManager.getRingtone(getApplicationContext(), notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // getInstance can throw; in that case mReader stays null, so CheckRFID takes its red
            // branch and CheckRFIDSettings shows its problem text.
            mReader = RFIDWithUHFUART.getInstance();
        } catch (Exception ex) {
            RFID="Problem in RFID SYSTEM\nContact 1800000000";
            // If the reader instance cannot be obtained, the error shows and the other checks go on.
            CheckRFID();
            CheckRFIDSettings();
        }
        // Reader initialisation runs only when an instance was obtained; GPS and internet are
        // checked synchronously right after, without waiting for it.
        if (mReader != null) {
            new InitTask().execute();
        }
        CheckGPS();
        CheckInternet();
        // Each button re-runs one check on demand and refreshes only its own text view.
        cmdCheckRFID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckRFID();
            }
        });
        cmdCheckGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckGPS();
            }
        });
        cmdCheckInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckInternet();
            }
        });
        cmdCheckTID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckTID();
            }
        });
        cmdCheckReaderSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckRFIDSettings();
            }
        });
    }

    /**
     * Runs mReader.init() on a background thread behind a spinner; the spinner is created in
     * onPreExecute, so onPostExecute can cancel it.
     */
    public class InitTask extends AsyncTask<String, Integer, Boolean> {
        ProgressDialog mypDialog;
        @Override
        protected Boolean doInBackground(String... params) {
            return mReader.init();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mypDialog.cancel();

            if (!result) {
                // Failure text is set first, so it stays visible when the reader reports that it
                // is not powered on. CheckRFID is then not called from here, which also stops
                // CheckRFID and InitTask from restarting each other in a loop.
                RFID="RFID Initialization Failed\nPlease Restart the App";
            }
            // A powered-on reader overrides the failure text with the success text and hardware
            // version, and only then are its settings read.
            if(mReader.isPowerOn()){
                RFID="RFID Device Initialize Successfully\n"+mReader.getHardwareVersion();
                CheckRFID();
                CheckRFIDSettings();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mypDialog = new ProgressDialog(Maintenance.this);
            mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mypDialog.setMessage("init...");
            mypDialog.setCanceledOnTouchOutside(false);
            mypDialog.show();
        }

    }
    /**
     * Maps the reader's frequency mode code to a label, for example 4 gives the ETSI label; any
     * code not listed, such as 3, falls back to the United States label.
     */
    private String getModeName(int mode) {
        String st = "";
        switch (mode) {
            case 1:
                st = getString(R.string.China_Standard_840_845MHz);
                break;
            case 2:
                st = getString(R.string.China_Standard_920_925MHz);
                break;
            case 4:
                st = getString(R.string.ETSI_Standard);
                break;
            case 8:
                st = getString(R.string.United_States_Standard);
                break;
            case 22:
                st = getString(R.string.Korea);
                break;
            case 50:
                st = getString(R.string.Japan);
                break;
            case 51:
                st = getString(R.string.South_Africa_915_919MHz);
                break;
            case 52:
                st = getString(R.string.New_Zealand);
                break;
            case 128:
                st = getString(R.string.Morocco);
                break;
            default:
                st = getString(R.string.United_States_Standard);
                break;
        }
        return st;
    }
    /**
     * Shows the RFID text in green when the reader is powered on. Otherwise it starts another
     * initialisation if a reader exists and shows the current text in red, which is still empty if
     * pressed before the first InitTask has finished.
     */
    public void CheckRFID()
    {
        if (mReader != null && mReader.isPowerOn()) {
            txtRFID.setText(RFID);
            txtRFID.setTextColor(getResources().getColor(R.color.mgreen_dark));
            txtRFID.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24,0,0,0);

        }
        else
        {
            if (mReader != null) {
                new InitTask().execute();
            }
            txtRFID.setText(RFID);
            txtRFID.setTextColor(getResources().getColor(R.color.mred_dark));
            txtRFID.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_close_24,0,0,0);
        }


        }
    /**
     * getBestProvider with enabledOnly set to true returns null when no matching provider is
     * enabled. If neither fine nor coarse location permission is granted, the method returns early
     * and leaves the previous GPS text untouched.
     */
    public void CheckGPS()
    {
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_HIGH);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        provider = locationManager.getBestProvider(criteria, true);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Asks for updates at most every 400 ms and after at least 1 m of movement. With location
        // services off there is no enabled provider, and so no fix.
        if (provider != null)
            locationManager.requestLocationUpdates(provider, 400, 1, locationListener);
        // A last known fix is passed through the listener so that its latitude and longitude are
        // saved to preferences before the display below reads them back from there.
        location = provider != null ? locationManager.getLastKnownLocation(provider) : null;
        if (location != null)
            locationListener.onLocationChanged(location);
        else
        {
            // Reached only with location null, so checklocation can only prompt (when no latitude
            // is saved) or do nothing.
            checklocation();
        }
        if (location !=null) {
            // Latitude and longitude come from the saved preferences, while altitude, provider and
            // accuracy come from the fix itself.
            GPS="GPS is Enabled!"+"\nLatitude : "+preferenceManager.getLAT()+"\nLongitude : "+preferenceManager.getLON()+"\nAltitude : "+location.getAltitude()+"\nProvider : "+location.getProvider()+"\nAccuracy : "+location.getAccuracy();
            txtGPS.setText(GPS);
            txtGPS.setTextColor(getResources().getColor(R.color.mgreen_dark));
            txtGPS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24,0,0,0);
        }
        else
        {
            GPS="GPS is not Enabled"+"!";
            txtGPS.setText(GPS);
            txtGPS.setTextColor(getResources().getColor(R.color.mred_dark));
            txtGPS.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_close_24,0,0,0);
        }

    }
    /**
     * Shared listener for update requests and for the manual hand-off in CheckGPS; each fix
     * replaces location and persists latitude and longitude as strings.
     */
    LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location lc) {
            location = lc;
            preferenceManager.setLAT(String.valueOf(lc.getLatitude()));
            preferenceManager.setLON(String.valueOf(lc.getLongitude()));
        }
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
        public void onProviderEnabled(String provider) {
            // Only updates the GPS string; the text view changes on the next CheckGPS call.
            GPS= "Enabled new provider " + provider;
        }
        public void onProviderDisabled(String provider) {
            // Clears the fix and shows a dialog that cannot be cancelled, offering to open the
            // system location settings.
            location=null;

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Maintenance.this);
            alertDialog.setTitle("GPS is not Enabled!");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Do you want to turn on GPS?");
            alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog,int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }

    };
    /**
     * When the saved latitude is empty, it either saves the current fix or, with no fix, offers
     * the location settings. With a latitude already saved, it just refreshes the saved
     * coordinates if a fix exists.
     */
    private void checklocation()
    {
        if(preferenceManager.getLAT().equals(""))
        {
            if (location !=null) {
                preferenceManager.setLAT(String.valueOf(location.getLatitude()));
                preferenceManager.setLON(String.valueOf(location.getLongitude()));
            }
            else{
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Maintenance.this);
                alertDialog.setTitle("GPS is not Enabled!");
                alertDialog.setMessage("Do you want to turn on GPS?");
                alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            }
        }
        else
        {
            if (location !=null) {
                preferenceManager.setLAT(String.valueOf(location.getLatitude()));
                preferenceManager.setLON(String.valueOf(location.getLongitude()));
            }
        }
    }
    /**
     * Uses the same active-network test as the connectivity receiver and then reports the result
     * in the internet text view.
     */
    public void CheckInternet()
    {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConnected = false;

        if(cm!=null){
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }
        if (isConnected) {

            Internet="Internet Connected";
            // On API 23 and later, adds the link's estimated bandwidth, converted from kbps to
            // Mbps by dividing by 1000.0; for example 25000 kbps is shown as "25.00".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
                double DownloadSpeed = nc.getLinkDownstreamBandwidthKbps()/1000.0;
                double UploadSpeed =  nc.getLinkUpstreamBandwidthKbps()/1000.0;

                Internet="Internet Connected\nDownload Speed (mbps) : "+String.format("%.2f", DownloadSpeed)+"\nUpload Speed (mbps) : "+String.format("%.2f", UploadSpeed);
            }
            txtInternet.setText(Internet);
            txtInternet.setTextColor(getResources().getColor(R.color.mgreen_dark));
            txtInternet.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24,0,0,0);
        }
        else
        {
            Internet="Internet Not Connected";
            txtInternet.setText(Internet);
            txtInternet.setTextColor(getResources().getColor(R.color.mred_dark));
            txtInternet.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_close_24,0,0,0);
        }

    }
    /**
     * Puts the reader in EPC plus TID mode, frequency mode 4 (the ETSI code in getModeName) and
     * the preferred power, then starts a timed scan; it does nothing without a reader.
     */
    public void CheckTID()
    {
        if (mReader != null) {
            mReader.setEPCAndTIDMode();
            mReader.setFrequencyMode(4);
            mReader.setPower(power);
            scan();
        }
    }
    public void CheckRFIDSettings()
    {
        if (mReader != null) {
            // A mode of -1 leaves RFIDSettings unchanged, so the message shows the previous text,
            // or an empty one on the first call.
            int idx=mReader.getFrequencyMode();
            if(idx!=-1) {
                RFIDSettings="Frequency : "+getModeName(idx)+"\nPower : "+mReader.getPower();
            }

            // Expected reader setup: ETSI frequency mode and the preferred power
            if(mReader.getFrequencyMode()!=4 || mReader.getPower()!=power ) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Maintenance.this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getApplicationContext().getString(R.string.app_name) + " Alert");
                // set dialog message
                alertDialogBuilder
                        .setMessage("RFID Setting Mismatch Found"+"\n"+RFIDSettings)
                        .setPositiveButton("Apply Preferred Settings And Exit the Application", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                mReader.setEPCAndTIDMode();
                                mReader.setFrequencyMode(4);
                                mReader.setPower(power);
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                System.exit(0);


                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
            else{
                txtRFIDSettings.setText(RFIDSettings);
                txtRFIDSettings.setTextColor(getResources().getColor(R.color.mgreen_dark));
                txtRFIDSettings.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24,0,0,0);
            }
        }
        else
        {
            RFIDSettings="Problem in RFID SYSTEM\nContact 1800000000";
            txtRFIDSettings.setText(RFIDSettings);
            txtRFIDSettings.setTextColor(getResources().getColor(R.color.mred_dark));
            txtRFIDSettings.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_close_24,0,0,0);
        }
    }

    /**
     * Collects TIDs from the reader buffer on a background thread behind a progress dialog, then
     * stops the inventory and shows the results on the UI thread.
     */
    private class StartScanning extends AsyncTask<String, String, String> {
        ProgressDialog dialog;
        @Override
        protected String doInBackground(String... strings) {
            // Poll the reader buffer until the timeout has elapsed
            while((EndTime-StartTime)/1000<Integer.valueOf(Timeout)+1) {
                UHFTAGInfo res=mReader.readTagFromBuffer();
                if(res!=null) {
                    String strTid = res.getTid();
                    // All-zero TIDs of 16 or 24 digits and empty TIDs are skipped. Every other
                    // read beeps, even a repeat, while addEPCToList drops the duplicates.
                    if (!strTid.equals("0000000000000000") && !strTid.equals("000000000000000000000000") && !strTid.equals("")) {
                        r.play();
                        addEPCToList(strTid);
                    }
                }
                EndTime=Calendar.getInstance().getTimeInMillis();

            }
            return "";
        }
        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            stopInventory();
        }
        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(Maintenance.this, "Scanning", "Please wait...", true);
        }
    }
    /**
     * On "Start", begins a reader inventory and, only if that succeeds, resets the list and
     * timestamps and launches the scan task. A failed start calls the reader's stopInventory
     * directly, leaving loopFlag and btnSearch unchanged.
     */
    private void scan() {
        if (btnSearch.equals("Start")) {
            if (mReader.startInventoryTag(0, 0,  0)) {
                tagList = new ArrayList<HashMap<String, String>>();
                loopFlag = true;
                btnSearch = "Stop";
                StartTime=Calendar.getInstance().getTimeInMillis();
                EndTime=Calendar.getInstance().getTimeInMillis();
                new StartScanning().execute();

            } else {
                mReader.stopInventory();
            }
        } else {
            stopInventory();
        }
    }
    /**
     * Acts only while a scan is marked running and the reader confirms the stop. Otherwise the
     * flags stay set, so a later call can retry.
     */
    private void stopInventory() {
        if (loopFlag) {
            boolean result = mReader.stopInventory();
            if (result) {
                loopFlag = false;
                btnSearch = "Start";
                tempStr="";
                TID="";
                IsMatched=false;
                // Joins the TIDs with newlines in first-seen order; for example, a list of A then
                // B gives "A\nB".
                for (int j = 0; j < tagList.size(); j++) {
                    tempStr = tagList.get(j).get("tagUii");
                    if(TID.equals("")) {
                        TID = tempStr;
                    }
                    else
                    {
                        TID = TID+"\n"+tempStr;
                    }
                }
                if (TID == null) {
                    throw new AssertionError();
                }
                else if (!TID.equals("")) {

                    txtTID.setText(TID);
                    txtTID.setTextColor(getResources().getColor(R.color.mgreen_dark));
                    txtTID.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_circle_24,0,0,0);
                }
                else
                {
                    // An empty list, meaning no tag was accepted during the scan, is reported in
                    // red.
                    TID="NO TID Found";
                    txtTID.setText(TID);
                    txtTID.setTextColor(getResources().getColor(R.color.mred_dark));
                    txtTID.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_close_24,0,0,0);
                }
            }
        }
    }
    /**
     * Ignores empty input and appends the TID only when checkIsExist finds no earlier copy, so
     * tagList never holds duplicates.
     */
    private void addEPCToList(String epc) {

        if (!TextUtils.isEmpty(epc)) {
            int index = checkIsExist(epc);
            map = new HashMap<>();
            map.put("tagUii", epc);
            if (index == -1) {
                tagList.add(map);
            }

        }
    }
    /**
     * Linear search returning the index of the first entry whose "tagUii" equals the input, or -1
     * when there is none or when StringUtils.isEmpty accepts the input.
     */
    public int checkIsExist(String strEPC) {
        int existFlag = -1;
        if (StringUtils.isEmpty(strEPC)) {
            return existFlag;
        }
        String tempStr = "";
        for (int i = 0; i < tagList.size(); i++) {
            tempStr = tagList.get(i).get("tagUii");
            if (strEPC.equals(tempStr)) {
                existFlag = i;
                break;
            }
        }
        return existFlag;
    }


}

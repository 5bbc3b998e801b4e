/*
 * Builds a list of sound rows at runtime, one per entry of isimler, where each row holds a small
 * favourite toggle and a button that plays the matching raw resource in sesler. onCreate wires the
 * views through bul, resets the favourite flags, loads them from the private file "history" and
 * paints the toggles. Every click goes through onClick, which first advances the interstitial
 * counter and then plays a sound, flips and saves a favourite, or filters the list. isimler,
 * sesler, button, buttonfav, seslin and favbool are parallel arrays read by the same index, so
 * their order and length must stay in step.
 */
package com.zendanex.funnysounds;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.GRAY;
import static android.graphics.Color.WHITE;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    LinearLayout linlin;
    Button allb;
    Button favb;
    TextView tv;
    String [] isimler={"Jupeee","Happy Cat","Interesting Fart","Farting Bass","Boing Boing","Psyco Aaaahhh",
            "Retarded Band","Bear Laugh","Girl Laugh","Failed Trumpet","Robotic Effect","Sleepy Monster",
            "nooooooooo","Siren","Ridiculous a Donald Trump","TWEET","IS THIS FUNNY?","OOOOOOOOOO",
            "THE LAST FART","EPIC DRUM","WEIRD SCREAM","LASER","WIND ENGINE","SLIP SLOP","OOOOKAAAAY",
            "PING PING","PORTAL","SPARKLING STAR","ELECTROIC SUPERSONIC"};
    /**
     * These arrays are sized from isimler, so sesler needs at least as many entries or sesci fails
     * for the last rows.
     */
    Button []button=new Button[isimler.length];
    Button []buttonfav=new Button[isimler.length];
    LinearLayout []seslin=new LinearLayout[isimler.length];
    /**
     * Boolean elements start as null, so favboolayar must fill them before favbresmi or onClick
     * unboxes them.
     */
    Boolean [] favbool=new Boolean[isimler.length];
    int [] sesler={R.raw.bir,R.raw.iki,R.raw.uc,R.raw.dort,R.raw.bes,R.raw.alti,R.raw.yedi,R.raw.sekiz,
            R.raw.dokuz,R.raw.on,R.raw.onbir,R.raw.oniki,R.raw.onuc,R.raw.ondort,R.raw.onbes,R.raw.onalti,
            R.raw.onyedi,R.raw.onsekiz,R.raw.ondokuz,R.raw.yirmi,R.raw.yirmibir,R.raw.yirmiiki,R.raw.yirmiuc,R.raw.yirmidort,
            R.raw.yirmibes,R.raw.yirmialti,R.raw.yirmiyedi,R.raw.yirmisekiz,R.raw.yirmidokuz};
   /**
    * Starting with an empty player lets the first sesci and onPause call release without a null
    * check.
    */
   MediaPlayer mp=new MediaPlayer();
   /**
    * Clicks counted by reklamgos; it is reset to -1 after an ad shows so the following increment
    * returns it to 0.
    */
   int reklamint=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bul must create the buttons before favbresmi paints them, and favboolayar runs before
        // okuyucu so a missing file leaves every flag false.
        bul();
        favboolayar();
        okuyucu();
        favbresmi();
        tv.setText(getText(R.string.app_name));
        allb.setBackgroundColor(WHITE);
        favb.setBackgroundColor(GRAY);
        allb.setTextColor(BLACK);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView=findViewById(R.id.adView);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd= new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // A load is requested at start so an ad may already be ready when the counter first
        // reaches 4.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }
    // Shows the interstitial on every fifth click once it is loaded
    private void reklamgos(){

        if (mInterstitialAd.isLoaded()) {
            if(reklamint>=4) {
                mInterstitialAd.show();
                reklamint=-1;
            }
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        } else
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The counter also advances while no ad is loaded, so past 4 the ad shows on the first
        // click once one is loaded.
        reklamint=reklamint+1;



    }
    private void bul() {
        linlin=findViewById(R.id.linlin);
        allb=findViewById(R.id.allb);
        favb=findViewById(R.id.favb);
        tv=findViewById(R.id.tv);
        allb.setOnClickListener(this);
        favb.setOnClickListener(this);
                // Each pass builds one row and adds it to linlin in array order, so the list order
                // matches isimler.
                for (int i = 0; i <isimler.length ; i++) {

                    buttonayar(i);
                    seslinayar(i);
                    favbayar(i);
                    LinearLayout.LayoutParams parametreler = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A fixed 60 by 60 pixel toggle is added before the sound button, so it sits
                    // at the start of its row.
                    LinearLayout.LayoutParams parametreler2 = new LinearLayout.LayoutParams(60, 60);
                    linlin.addView(seslin[i]);
                    seslin[i].setLayoutParams(parametreler);
                    button[i].setLayoutParams(parametreler);
                    buttonfav[i].setLayoutParams(parametreler2);
                    seslin[i].addView(buttonfav[i]);
                    seslin[i].addView(button[i]);
                }

    }
   private void buttonayar(int i){
        button[i]=new Button(this);
        // Sound buttons take IDs 0 to n-1, rows i+100 and toggles i+1000; onClick tells them apart
        // only by these IDs, so they stay distinct while fewer than 100 sounds exist.
        button[i].setId(i);
        button[i].setText((i+1)+"- "+isimler[i]);
        button[i].setTextColor(BLACK);
        button[i].setBackgroundColor(WHITE);
        button[i].setGravity(Gravity.LEFT);
        button[i].setOnClickListener(this);
    }
    private void seslinayar(int i){

        seslin[i]=new LinearLayout(this);
        seslin[i].setId(i+100);



    }
    private void favbayar(int i){
        buttonfav[i]=new Button(this);
        buttonfav[i].setText(" ");
        buttonfav[i].setId(i+1000);
        buttonfav[i].setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        reklamgos();
        // Sound buttons are checked first and the method returns on a match, so a sound click
        // never reaches the favourite or tab logic.
        for (int i = 0; i <isimler.length ; i++) {
            if(v.getId()==button[i].getId()){

                sesci(i);
                return;
            }

        }
        for (int i = 0; i <isimler.length ; i++) {
            if(v.getId()==buttonfav[i].getId()){

                // The whole flag array is repainted and rewritten to the file after each toggle.
                favbool[i]=!favbool[i];
                favbresmi();
                yazici();
                return;

            }

        }

        switch (v.getId()){
            case R.id.allb:{
                for (int i = 0; i <isimler.length ; i++) {
                    seslin[i].setVisibility(View.VISIBLE);
                    button[i].setText(((i+1)+"- "+isimler[i]));
                }
                allb.setBackgroundColor(WHITE);
                favb.setBackgroundColor(GRAY);
                allb.setTextColor(BLACK);


                break;
            }
            case R.id.favb:{
                // o renumbers only the shown favourites: with favourites at positions 2 and 5,
                // they read "1- " and "2- ", while the allb case restores the i+1 numbering.
                int o=0;
                for (int i = 0; i <isimler.length; i++) {
                    seslin[i].setVisibility(View.GONE);
                    if(favbool[i]){
                        o=o+1;

                        seslin[i].setVisibility(View.VISIBLE);
                        button[i].setText((o+"- "+isimler[i]));
                    }
                }
                favb.setBackgroundColor(WHITE);
                allb.setBackgroundColor(GRAY);
                favb.setTextColor(BLACK);

                break;
            }
        }


    }
    private void sesci(int i){
        // Releasing the previous player first stops any playing sound, so at most one plays at a
        // time.
        mp.release();
        mp = MediaPlayer.create(this, sesler[i]);
        mp.start();
    }
    private void favbresmi(){
        for (int i = 0; i <buttonfav.length ; i++) {
            if (favbool[i])
                buttonfav[i].setBackgroundResource(R.drawable.kalpac);
            else
                buttonfav[i].setBackgroundResource(R.drawable.kalpkapa);
        }
    }
    private void favboolayar(){
        for (int i = 0; i <favbool.length ; i++) {
            favbool[i]=false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mp.release();
    }


    private void yazici(){


        try {
            // The old file is removed and fully rewritten; any exception is swallowed, leaving the
            // flags only in memory.
            new File(getFilesDir(),"history").delete();
        }catch (Exception e){

        }


       try{FileOutputStream fos=openFileOutput("history",MODE_PRIVATE);
        String ayar="";
        for (int i = 0; i <favbool.length; i++) {
            // One "true" or "false" per line in array order; three rows with only the second a
            // favourite give false, true, false.
            ayar=ayar+favbool[i]+System.getProperty("line.separator");
        }
        fos.write(ayar.getBytes());
        fos.close();}
       catch (Exception e){


        }
    }
    private void okuyucu(){

        try{
            FileInputStream fis=openFileInput("history");
            InputStreamReader isr=new InputStreamReader(fis);
            BufferedReader br=new BufferedReader(isr);
            for (int i = 0; i <favbool.length; i++) {
                // When the file has fewer lines, readLine returns null and Boolean.valueOf(null)
                // gives false, so the remaining rows become non-favourites.
                favbool[i]=Boolean.valueOf(br.readLine());
            }
            fis.close();
        }catch (Exception e){

        }

    }
}

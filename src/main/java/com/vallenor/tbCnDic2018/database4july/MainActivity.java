/*
 * Shows a searchable dictionary list: on creation the activity copies the bundled database asset
 * into the app's database path, fills a ListView from DatabaseHelper, and rebuilds the list
 * whenever the filter text changes. The field position picks which pair of helper queries the list
 * and the search use, and each assignment in this class mirrors it into the static ft, which pos()
 * returns. Buttons switch between positions 1 and 3 and reload that position's default list, or
 * open the Information screen; tapping a row sends that row's text to the Detail screen. An App
 * Indexing client is started in onStart and ended in onStop.
 */
package com.vallenor.tbCnDic2018.database4july;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener{
    public Adapter dap;
    private DatabaseHelper mDBHelper;
    private GoogleApiClient client;
    /**
     * Search results kept between onTextChanged and the show methods that display them; each
     * unsuffixed list pairs by index with its f list.
     */
    ArrayList<String> myObject1;
    ArrayList<String> myObject1f;
    ArrayList<String> myObject2;
    ArrayList<String> myObject2f;
    ArrayList<String> myObject3;
    ArrayList<String> myObject3f;
    /**
     * Starts at 0 on each new activity instance, so the asset copy in onCreate runs every time the
     * activity is created and overwrites the database file.
     */
    int check = 0;
    /**
     * 9 means no tab chosen yet, and onCreate replaces it with 3. Values 1, 2 and 3 pick the query
     * pair that onTextChanged runs and the default list it restores.
     */
    int position = 9;
    Second ce = new Second();
    /**
     * Static copy of position, read through pos(); being static, it is shared by every instance of
     * this activity.
     */
    public static int ft=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView filter1 = (TextView) findViewById(R.id.myfilter);
        filter1.clearFocus();
        final TextView tx = (TextView) findViewById(R.id.toolbar_title);
        Button button = (Button) findViewById(R.id.button12);

        Button button1 = (Button) findViewById(R.id.button);
        Button button2 = (Button) findViewById(R.id.button2);
        String font="fonts/Vallenor Uni OuChan2.ttf";
        String font1="fonts/Vallenor Uni Sans Serif.ttf";
        Typeface type= Typeface.createFromAsset(getAssets(), font);
        Typeface.createFromAsset(getAssets(), font1);
        tx.setTextSize(22);
        tx.setText("\u0f56\u0f7c\u0f51\u0f0b\u0f62\u0f92\u0fb1\u0f0b\u0f5a\u0f72\u0f42\u0f0b\u0f58\u0f5b\u0f7c\u0f51\u0f0d(\u0f61\u0f72\u0f42\u0f0b\u0f42\u0f66\u0f62\u0f0d)");
        tx.setTypeface(type);
        toolbar.setBackgroundColor(Color.rgb(0,128,183));
        // App Indexing API client, built before the copy so that onStart has it after a failed copy
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        // DB
        mDBHelper = new DatabaseHelper(this);
        getApplicationContext().getDatabasePath(DatabaseHelper.DBNAME);
        if(check==0) {
            //Copy the database from assets
            mDBHelper.getReadableDatabase();
            if (copyDatabase(this)) {
                Toast.makeText(this, "Copy database succes", Toast.LENGTH_SHORT).show();
                check = 1;
            } else {
                Toast.makeText(this, "Copy data error", Toast.LENGTH_SHORT).show();
                // Returning here skips the default list and every listener below, so the screen
                // shows no list and its buttons do nothing.
                return;

            }
        }
        //default
        if(position==9) {
            // The starting tab is position 3, listing the SpCn-prefix rows from reading3 and
            // reading3f.
            position = 3;
            ft=position;
            mDBHelper.getReadableDatabase();
            ListView lview = (ListView) findViewById(R.id.listView1);
            ListViewAdapter lviewAdapter = new ListViewAdapter(MainActivity.this, mDBHelper.reading3(),mDBHelper.reading3f());
            lview.setAdapter(lviewAdapter);
            lview.setOnItemClickListener(this);
        }

        final ListView view = (ListView) findViewById(R.id.listView1);
        final EditText et = (EditText) findViewById(R.id.myfilter);
        // Each keystroke runs two queries, each with its own open and close of the database, and
        // then replaces the adapter; a position other than 1, 2 or 3 does nothing.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            if(position==1) {
                // An empty field restores the unfiltered 50-row list for the current position
                // instead of searching with an empty pattern.
                if (et.getText().length() == 0) {
                     show1();

                } else {
                    // Both lists come from the same LIKE query, so entry k of myObject1 and entry
                    // k of myObject1f come from the same row; typing "a" fills both from rows
                    // whose TdCn starts with a.
                    myObject1 = new ArrayList<>(mDBHelper.red(et.getText().toString()));
                    myObject1f = new ArrayList<>(mDBHelper.redf(et.getText().toString()));
                    show();

                }
            }
            else if(position==2) {
                if (et.getText().length() == 0) {
                    show2();
                } else {
                    // red2 and red2f search TdCn, the same column that position 1 searches.
                    myObject2 = new ArrayList<>(mDBHelper.red2(et.getText().toString()));
                    myObject2f = new ArrayList<>(mDBHelper.red2f(et.getText().toString()));

                    show3();

                }
            }

            else if(position==3) {

                if (et.getText().length() == 0) {
                     show5();

                } else {
                    // Position 3 searches SpCn through red3 and red3f.
                    myObject3 = new ArrayList<>(mDBHelper.red3(et.getText().toString()));
                    myObject3f = new ArrayList<>(mDBHelper.red3f(et.getText().toString()));
                    show4();
                }
            }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

            //tab
            Button button3 = (Button) findViewById(R.id.button);
            // Switches to position 3: resets the title text and font, then reloads the default
            // list. The filter text is left as it is, so the list shows unfiltered rows until the
            // next edit.
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String font="fonts/Vallenor Uni OuChan2.ttf";
                    Typeface type= Typeface.createFromAsset(getAssets(), font);
                    TextView tx = (TextView) findViewById(R.id.toolbar_title);
                    tx.setTextSize(22);
                    tx.setText("\u0f56\u0f7c\u0f51\u0f0b\u0f62\u0f92\u0fb1\u0f0b\u0f5a\u0f72\u0f42\u0f0b\u0f58\u0f5b\u0f7c\u0f51\u0f0d(\u0f61\u0f72\u0f42\u0f0b\u0f42\u0f66\u0f62\u0f0d)");
                    tx.setTypeface(type);
                    position = 3;
                    ft = position;
                    show5();


                }
            });

            Button button5 = (Button) findViewById(R.id.button12);
            button5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(MainActivity.this,Information.class);
                    startActivity(i);
                }
            });
            Button button6 = (Button) findViewById(R.id.button2);
            // Switches to position 1 with its own title and the reading and readingf list; as with
            // the other tab button, any filter text stays until the next edit.
            button6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String font="fonts/Vallenor Uni OuChan2.ttf";
                    Typeface type= Typeface.createFromAsset(getAssets(), font);
                    TextView tx = (TextView) findViewById(R.id.toolbar_title);
                    tx.setTextSize(22);
                    tx.setText("\u0f56\u0f7c\u0f51\u0f0b\u0f62\u0f92\u0fb1\u0f0b\u0f5a\u0f72\u0f42\u0f0b\u0f58\u0f5b\u0f7c\u0f51\u0f0d(\u0f61\u0f72\u0f42\u0f0b\u0f62\u0f99\u0f72\u0f44\u0f0b\u0f0d)");
                    tx.setTypeface(type);
                    position = 1;
                    ft = position;
                    show1();
                }
            });

        }

    @Override
    public void onStart() {
        super.onStart();

        // Connects before starting the view action so that start has a client to use; onStop ends
        // the same action before it disconnects.
        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.vallenor.tbCnDic2018.database4july/http/host/path")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Main Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.vallenor.tbCnDic2018.database4july/http/host/path")
        );
        // The view action is ended before disconnect, while the client is still connected.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }

    /**
     * Rebuilds the list from the default 50-row query pair for position 2.
     */
    public void show2(){
        ListView lview = (ListView) findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(MainActivity.this, mDBHelper.reading2(),mDBHelper.reading2f());
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    /**
     * Rebuilds the list from the default 50-row query pair for position 3.
     */
    public void show5(){
        ListView lview = (ListView) findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(MainActivity.this, mDBHelper.reading3(),mDBHelper.reading3f());
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    /**
     * Rebuilds the list from the default 50-row query pair for position 1.
     */
    public void show1(){
        ListView lview = (ListView) findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(MainActivity.this, mDBHelper.reading(),mDBHelper.readingf());
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    /**
     * Shows the position 1 search results; myObject1 and myObject1f must be filled first, as
     * onTextChanged does just before calling this.
     */
    public void show(){
        ListView lview = (ListView) findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(MainActivity.this, myObject1,myObject1f);
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    /**
     * Shows the position 2 search results held in myObject2 and myObject2f.
     */
    public void show3(){
        ListView lview = (ListView) findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(MainActivity.this, myObject2,myObject2f);
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    /**
     * Shows the position 3 search results held in myObject3 and myObject3f.
     */
    public void show4(){
        ListView lview = (ListView) findViewById(R.id.listView1);
        ListViewAdapter lviewAdapter = new ListViewAdapter(MainActivity.this, myObject3,myObject3f);
        lview.setAdapter(lviewAdapter);
        lview.setOnItemClickListener(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Copy the database from assets
    private static final String TAG = "MainActivity";

    /**
     * Copies the asset named DatabaseHelper.DBNAME byte for byte to getDatabasePath(DBNAME), the
     * file that openDatabase reads. Any exception, such as a missing asset, is printed and gives
     * false; try-with-resources closes both streams in either case.
     */
    private boolean copyDatabase(Context context){
        try (InputStream inputStream = context.getAssets().open(DatabaseHelper.DBNAME);
             OutputStream outputStream = new FileOutputStream(context.getDatabasePath(DatabaseHelper.DBNAME).getPath()))
        {
            // Reads in chunks of up to 1 MiB (1048576 bytes) until read returns -1 at end of
            // stream; with full reads, a 2.5 MiB asset takes three writes of 1, 1 and 0.5 MiB.
            byte[] buff = new byte[1024*1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            Log.w(TAG, "DB copied");
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return  false;
    }
    /**
     * Returns the static ft, so the value is the tab last chosen in any instance of this activity.
     */
    public int pos(){
        return ft;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Takes the text shown in the tapped row's textView1 rather than indexing the result
        // lists, and passes it to Detail under the key message.
        String title = (String) ((TextView) view.findViewById(R.id.textView1)).getText();
        Intent intent = new Intent(MainActivity.this,Detail.class);
        intent.putExtra("message",title);
        startActivity(intent);
    }
}

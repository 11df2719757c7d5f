/*
 * Shows one dictionary entry. It reads the word from the launching intent's "message" extra,
 * chooses a note lookup and a gloss lookup on DatabaseHelper from the static MainActivity.ft, and
 * fills three TextViews with the word, the note and the gloss.
 */
package com.vallenor.tbCnDic2018.database4july;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Entry screen for the word MainActivity sends as "message", read with the lookups of the mode
 * the list was in (MainActivity.ft).
 */
public class Detail extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // If the intent has no "message" extra, this is null and the null goes to both lookups.
        String message = getIntent().getStringExtra("message");
        // A new helper is made for each screen created.
        DatabaseHelper mDBHelper = new DatabaseHelper(this);
        String note;
        String gloss;
        // ft is read only here, so a later mode change in MainActivity does not change an open
        // screen; any value other than 2 or 3 falls through to the last branch.
        if (MainActivity.ft == 3) {
            note = mDBHelper.Detailp1(message);
            gloss = mDBHelper.Detail3(message);
        } else if (MainActivity.ft == 2) {
            note = mDBHelper.Detailp2(message);
            gloss = mDBHelper.Detail2(message);
        } else {
            note = mDBHelper.Detailp2(message);
            gloss = mDBHelper.Detail(message);
        }
        ((TextView) findViewById(R.id.detailWord)).setText(message);
        ((TextView) findViewById(R.id.detailNote)).setText(note);
        ((TextView) findViewById(R.id.detailGloss)).setText(gloss);
    }
}

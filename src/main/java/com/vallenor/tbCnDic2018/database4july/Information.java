package com.vallenor.tbCnDic2018.database4july;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen opened by MainActivity's button12: a short text on the dictionary.
 */
public class Information extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout alone holds the about text; nothing here sets it.
        setContentView(R.layout.activity_information);
    }
}

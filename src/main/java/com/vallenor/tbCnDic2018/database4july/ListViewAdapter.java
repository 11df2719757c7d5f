/*
 * Turns two parallel string lists into ListView rows. Each row is inflated from list_row, or a
 * recycled row is reused, and position i takes its text from both lists. The row count and the
 * item both come from words alone.
 */
package com.vallenor.tbCnDic2018.database4july;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row a word: words.get(i) in textView1 and glosses.get(i) in textView2, so the two lists
 * must come from the same query in the same order.
 */
public class ListViewAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> words;
    private ArrayList<String> glosses;

    public ListViewAdapter(Context context, ArrayList<String> words, ArrayList<String> glosses) {
        this.context = context;
        // Both lists are kept by reference, not copied, so the caller's later changes show up the
        // next time rows are built.
        this.words = words;
        this.glosses = glosses;
    }

    @Override
    public int getCount() {
        // The count follows words only, so a shorter glosses list makes getView throw
        // IndexOutOfBoundsException for the extra rows.
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a word if the lists change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row has both of its texts overwritten below, so nothing from its earlier
        // position remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.textView1)).setText(words.get(position));
        ((TextView) convertView.findViewById(R.id.textView2)).setText(glosses.get(position));
        return convertView;
    }
}

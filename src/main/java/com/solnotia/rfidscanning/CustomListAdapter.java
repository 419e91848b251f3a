/*
 * Adapts two parallel lists to a ListView on Android's two-line row layout. The seal numbers are
 * the adapter's own items and fill text1, and the TID at the same index fills text2.
 */
package com.solnotia.rfidscanning;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/** One row a seal: its number, and its TID below. */
public class CustomListAdapter extends ArrayAdapter<String> {
    /**
     * Must stay index-aligned with the seal-number list and be at least as long, or getView throws
     * IndexOutOfBoundsException for a row past its end.
     */
    private final ArrayList<String> tids;

    public CustomListAdapter(Context context, ArrayList<String> sealNos, ArrayList<String> tids) {
        super(context, android.R.layout.simple_list_item_2, sealNos);
        this.tids = tids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row can be reused as it is, because every row uses the same
        // simple_list_item_2 layout; with no recycled view, a new row is inflated without
        // attaching it to the parent.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position));
        ((TextView) row.findViewById(android.R.id.text2)).setText(tids.get(position));
        return row;
    }
}

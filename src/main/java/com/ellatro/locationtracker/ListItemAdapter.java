/*
 * Feeds a list view from an ArrayList of ListItem and draws each item as one label in the given
 * row layout. Rows are recycled: each inflated row stores its ViewHolder as its tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.ellatro.locationtracker;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListItemAdapter extends BaseAdapter {
    int layoutResource;
    ArrayList<ListItem> items;

    Activity activity;

    public ListItemAdapter(Activity act, int layoutResource, ArrayList<ListItem> items) {
        this.layoutResource = layoutResource;
        // The list is stored by reference, so changes made to it through the caller show up in the
        // next getCount or getView.
        this.items = items;
        this.activity = act;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(layoutResource, parent, false);
            holder.label = convertView.findViewById(R.id.txt_cartypename);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // For title "Home" and subtitle "London" the label reads "( Home )  London", and the title
        // alone is also kept as the label's tag.
        holder.label.setText("( " + items.get(position).getTitle() + " )  " + items.get(position).getSubtitle());
        holder.label.setTag(items.get(position).getTitle());
        return convertView;
    }

    public class ViewHolder {
        TextView label;
    }
}

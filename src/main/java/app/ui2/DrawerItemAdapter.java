/*
 * List adapter for the navigation drawer, where each row shows a LabeledOption's icon and label.
 * Rows are recycled through convertView and a new layout is inflated only when none is supplied.
 * The icon and title views are looked up again on every call.
 */
package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.video.model.LabeledOption;

import com.like.without.watermark.video.downloader.R;

import java.util.ArrayList;

public class DrawerItemAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<LabeledOption> items;

    public DrawerItemAdapter(Context context, ArrayList<LabeledOption> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart; callers have to rely on the
        // position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_item_drawer_items, parent, false);
        }
        ImageView imgIcon = view.findViewById(R.id.imgDrawer);
        TextView txtTitle = view.findViewById(R.id.txtTitleDrawer);

        LabeledOption item = items.get(position);

        // The option's id field is used as a drawable resource id, so it must refer to an image
        // resource.
        imgIcon.setImageResource(item.id);
        txtTitle.setText(item.label);
        return view;
    }

}

/*
 * Stand-in for the popup library's vertical list popup (pop.hl.com.poplibrary): a list of strings
 * shown below an anchor; tapping a row calls the listener with the row's view and position.
 */
package pop.hl.com.poplibrary;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import pop.hl.com.poplibrary.base.BasePop;

public class VListPopView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Builder extends BasePop.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder create(View anchor, int height) {
            this.anchor = anchor;
            this.height = height;
            return this;
        }

        public Builder show(List<String> items, OnItemClickListener listener) {
            ListView listView = new ListView(context);
            listView.setBackgroundColor(0xFFFFFFFF);
            listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            listView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(view, position));
            showBelow(listView);
            return this;
        }
    }
}

// Stand-in for the Amir_RVAdapter B4A library wrapper: written from its callers in this project.
package com.sylavio.rv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A RecyclerView adapter whose work is done by the module's subs: {@code <ev>_getitemcount} (the
 * count), {@code <ev>_oncreateviewholder(panel, viewType)} (fills a new row panel),
 * {@code <ev>_onbindviewholder(panel, position)} and {@code <ev>_onitemclick(panel, position)}.
 * Each row is one B4A panel, handed to every event of that row.
 */
public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter> {
    public static final int LOOP_NEVER = 0;

    public void Initialize(BA ba, String eventName, int loopMode) {
        setObject(new Rows(ba, eventName.toLowerCase(BA.cul)));
    }

    static class Row extends RecyclerView.ViewHolder {
        final PanelWrapper panel;
        int position;

        Row(PanelWrapper panel) {
            super(panel.getObject());
            this.panel = panel;
        }
    }

    static class Rows extends RecyclerView.Adapter<Row> {
        private final BA ba;
        private final String ev;

        Rows(BA ba, String ev) {
            this.ba = ba;
            this.ev = ev;
        }

        @Override
        public int getItemCount() {
            // Layout passes also run while the activity is paused, so these events are allowed then.
            Object count = ba.raiseEvent2(this, true, ev + "_getitemcount", false);
            return count instanceof Number ? ((Number) count).intValue() : 0;
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            BALayout layout = new BALayout(parent.getContext());
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            PanelWrapper panel = new PanelWrapper();
            panel.setObject(layout);
            Row row = new Row(panel);
            ba.raiseEvent2(this, true, ev + "_oncreateviewholder", false, panel, viewType);
            if (ba.subExists(ev + "_onitemclick"))
                layout.setOnClickListener(v -> ba.raiseEvent(v, ev + "_onitemclick", row.panel, row.position));
            return row;
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            // The position given here is the data position (an Amir_RVHeader in front passes it so).
            row.position = position;
            ba.raiseEvent2(this, true, ev + "_onbindviewholder", false, row.panel, position);
        }
    }
}

// Stand-in for the Amir_RecyclerView B4A library wrapper: written from its callers in this project.
package com.sylavio.rv;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/** A vertical androidx RecyclerView; the list's events come from its adapter (Amir_RVAdapter). */
public class Amir_RecyclerView extends ViewWrapper<RecyclerView> {
    private LinearLayoutManager manager;

    public Amir_RecyclerView Initializer(BA ba, String eventName) {
        setObject(new RecyclerView(ba.context));
        return this;
    }

    public Amir_RecyclerView ListView() {
        manager = new LinearLayoutManager(getObject().getContext());
        return this;
    }

    public void Build() { getObject().setLayoutManager(manager); }

    public void setAdapter(RecyclerView.Adapter adapter) { getObject().setAdapter(adapter); }

    public Adapter2 getAdapter2() { return new Adapter2(getObject().getAdapter()); }

    /** Adapter position of the first or last (completely) visible row, or -1. */
    public int GetVisibleItemPosition(boolean first, boolean completely) {
        if (first) return completely ? manager.findFirstCompletelyVisibleItemPosition() : manager.findFirstVisibleItemPosition();
        return completely ? manager.findLastCompletelyVisibleItemPosition() : manager.findLastVisibleItemPosition();
    }

    public static class Adapter2 {
        private final RecyclerView.Adapter adapter;

        Adapter2(RecyclerView.Adapter adapter) { this.adapter = adapter; }

        public void NotifyDataSetChanged() { adapter.notifyDataSetChanged(); }

        public void NotifyDataItemChanged(int position) { adapter.notifyItemChanged(position); }
    }
}

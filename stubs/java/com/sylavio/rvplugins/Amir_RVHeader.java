// Stand-in for the Amir_RVHeader B4A library wrapper: written from its callers in this project.
package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * An adapter that shows header views above the rows of an inner adapter. The inner adapter sees
 * data positions only (header rows excluded).
 */
public class Amir_RVHeader extends AbsObjectWrapper<RecyclerView.Adapter> {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final ArrayList<View> headers = new ArrayList<>();
    private int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public void Initialize(RecyclerView.Adapter inner) { setObject(new Headed(inner)); }

    /** Width and height in pixels of every header row (-1 = match the list). */
    public void SetAllHeadersSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void AddHeader(View header) {
        headers.add(header);
        getObject().notifyDataSetChanged();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private class Headed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter inner;

        Headed(RecyclerView.Adapter inner) { this.inner = inner; }

        @Override
        public int getItemCount() { return headers.size() + inner.getItemCount(); }

        @Override
        public int getItemViewType(int position) {
            int n = headers.size();
            return position < n ? HEADER_TYPE + position : inner.getItemViewType(position - n);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int h = viewType - HEADER_TYPE;
            if (h < 0 || h >= headers.size()) return inner.onCreateViewHolder(parent, viewType);
            // A header view lives in one row; a second row for it (change animations) takes it over.
            View header = headers.get(h);
            if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(width, height));
            row.addView(header, new FrameLayout.LayoutParams(-1, -1));
            return new RecyclerView.ViewHolder(row) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position >= headers.size()) inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}

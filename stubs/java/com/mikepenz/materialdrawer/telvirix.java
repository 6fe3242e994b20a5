// Stand-in for the telvirix MaterialDrawer B4A wrapper: written from its callers in this project.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * A navigation drawer over androidx DrawerLayout: an account header (profile image, name, email)
 * and a list of items and dividers. Build() puts the activity's content into the DrawerLayout.
 * Events, raised through the BA given to Initialize: {@code <ev>_onitemclick(identifier, position)}
 * (position counts the header and dividers) and {@code <ev>_onprofileimageclick(identifier)}.
 */
public class telvirix {
    private BA ba;
    private String ev;
    private Activity activity;
    private int gravity = Gravity.START, widthDp = 280;
    private final ArrayList<Object> entries = new ArrayList<>();   // Item or Integer (divider colour)
    private boolean accountHeader, compact, statusBarPadding;
    private Typeface headerTypeface;
    private int headerTextColor = Color.WHITE;
    private Drawable headerBackground, profileIcon;
    private long profileId;
    private String profileName = "", profileEmail = "";
    private View header;
    private DrawerLayout drawer;
    private View panel;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        ev = eventName.toLowerCase(BA.cul);
        activity = ba.activity;
    }

    public void withDrawerGravity(int gravity) { this.gravity = gravity; }

    public void withDrawerWidthDp(int widthDp) { this.widthDp = widthDp; }

    public Item PrimaryDrawerItem() { return new Item(); }

    public void addDividerDrawerItem(int color) { entries.add(color); }

    public void AddAccountHeader() { accountHeader = true; }

    public void withTypefaceAccountHeader(Typeface typeface) { headerTypeface = typeface; }

    public void withTextColor(int color) { headerTextColor = color; }

    public void withHeaderBackground(Drawable background) { headerBackground = background; }

    public void withCompactStyleAccountHeader(boolean compact) { this.compact = compact; }

    /** Animates an action bar toggle; these screens have no action bar toggle to animate. */
    public void withActionBarDrawerToggleAnimated(boolean animated) {}

    /** Draws the drawer under a translucent status bar; only false (the plain window) is used here. */
    public void withTranslucentStatusBar(boolean translucent) {}

    public void withStatusBarPadding(boolean padding) { statusBarPadding = padding; }

    public void addProfiles(long id, String name, String email, Drawable icon) {
        profileId = id;
        profileName = name;
        profileEmail = email;
        profileIcon = icon;
    }

    public void Headerbuild() {
        if (!accountHeader) return;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(compact ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        box.setGravity(compact ? Gravity.CENTER_VERTICAL : Gravity.START);
        box.setBackground(headerBackground);
        box.setFitsSystemWindows(statusBarPadding);
        box.setPadding(dp(16), dp(16), dp(16), dp(16));
        ImageView image = new ImageView(activity);
        image.setImageDrawable(profileIcon);
        image.setOnClickListener(v -> ba.raiseEvent(v, ev + "_onprofileimageclick", profileId));
        image.setContentDescription("profile image");
        box.addView(image, new LinearLayout.LayoutParams(dp(compact ? 48 : 64), dp(compact ? 48 : 64)));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(12), 0, dp(12), 0);
        for (String s : new String[] {profileName, profileEmail}) {
            TextView t = new TextView(activity);
            t.setText(s);
            t.setTextColor(headerTextColor);
            t.setTypeface(headerTypeface);
            texts.addView(t);
        }
        box.addView(texts);
        header = box;
    }

    public void Build() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View main = content.getChildAt(0);
        content.removeView(main);
        drawer = new DrawerLayout(activity);
        drawer.addView(main, main.getLayoutParams());
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        if (header != null) list.addView(header);
        for (Object entry : entries) {
            if (entry instanceof Item) {
                list.addView(((Item) entry).row(list.getChildCount()));
            } else {
                View line = new View(activity);
                line.setBackgroundColor((Integer) entry);
                list.addView(line, new LinearLayout.LayoutParams(-1, Math.max(1, dp(1) / 2)));
            }
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.setBackgroundColor(Color.WHITE);
        scroll.addView(list);
        DrawerLayout.LayoutParams params = new DrawerLayout.LayoutParams(dp(widthDp), -1);
        params.gravity = gravity;
        drawer.addView(scroll, params);
        panel = scroll;
        content.addView(drawer, new ViewGroup.LayoutParams(-1, -1));
    }

    /** Opens at once: the slide animation only advances while the window draws. */
    public void OpenDrawer() { drawer.openDrawer(panel, false); }

    private int dp(int v) { return Math.round(v * activity.getResources().getDisplayMetrics().density); }

    public class Item {
        private long id;
        private String name = "", badge;
        private int textColor = Color.BLACK, badgeColor, badgeTextColor;
        private Drawable icon;
        private Typeface typeface;

        public Item Identifier(long id) {
            this.id = id;
            return this;
        }

        public Item Name(String name) {
            this.name = name;
            return this;
        }

        public Item TextColor(int color) {
            textColor = color;
            return this;
        }

        public Item IconDrawable(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Item Typeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /** A badge with this text, background colour and text colour. */
        public Item Badge(String text, int color, int textColor) {
            badge = text;
            badgeColor = color;
            badgeTextColor = textColor;
            return this;
        }

        public void Add() { entries.add(this); }

        View row(int position) {
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setMinimumHeight(dp(48));
            ImageView image = new ImageView(activity);
            image.setImageDrawable(icon);
            row.addView(image, new LinearLayout.LayoutParams(dp(28), dp(28)));
            TextView label = new TextView(activity);
            label.setText(name);
            label.setTextColor(textColor);
            label.setTypeface(typeface);
            label.setPadding(dp(16), 0, dp(16), 0);
            row.addView(label, new LinearLayout.LayoutParams(0, -2, 1));
            if (badge != null) {
                TextView b = new TextView(activity);
                b.setText(badge);
                b.setTextColor(badgeTextColor);
                GradientDrawable shape = new GradientDrawable();
                shape.setColor(badgeColor);
                shape.setCornerRadius(dp(10));
                b.setBackground(shape);
                b.setPadding(dp(8), dp(2), dp(8), dp(2));
                row.addView(b);
            }
            row.setOnClickListener(v -> {
                // The drawer shuts at once, without the slide animation that the MaterialDrawer
                // library shows when it closes the drawer on an item click.
                drawer.closeDrawer(panel, false);
                ba.raiseEvent(v, ev + "_onitemclick", id, position);
            });
            return row;
        }
    }
}

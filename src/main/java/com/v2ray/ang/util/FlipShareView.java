/*
 * Shows a menu as an overlay over the whole window. The overlay attaches itself to the window's
 * decor view in the constructor and is removed by dismiss. Its vertical item list sits just under
 * the anchor, with its right edge lined up with the anchor's right edge. setShareItemList fills
 * the list with one TextView per ShareItem; each row reports its index to the listener and then
 * closes the overlay. Rows start turned edge-on, so they stay invisible until something rotates
 * them back to 0.
 */
package com.v2ray.ang.util;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu over the whole window, below its anchor view, whose items flip in one after another.
 * A tap on an item reports its position and closes the menu; a tap beside the items closes it.
 */
public final class FlipShareView extends FrameLayout {
    public final ArrayList<ShareItem> shareItems = new ArrayList<>();
    public final ArrayList<AnimatorSet> animatorSets = new ArrayList<>();
    public final LinearLayout itemList;
    public int itemDuration;
    public int animType;
    private OnFlipClickListener onFlipClickListener;

    public FlipShareView(Context context, Window window, View anchorView) {
        super(context);
        itemList = new LinearLayout(context);
        itemList.setOrientation(LinearLayout.VERTICAL);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        int[] location = new int[2];
        anchorView.getLocationInWindow(location);
        // TOP|END gravity with these margins places the list just below the anchor, flush with its
        // right edge.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        // For example, an anchor at window y 100 with height 56 gives topMargin 156.
        params.topMargin = location[1] + anchorView.getHeight();
        // For example, a decor width of 1080 with the anchor at x 900 and width 120 gives 60. max
        // clamps to 0 when the anchor reaches past the right edge or the decor is not yet laid
        // out.
        params.rightMargin = Math.max(0, decorView.getWidth() - location[0] - anchorView.getWidth());
        addView(itemList, params);
        // Rows handle their own clicks, so this fires only for taps on the overlay beside the
        // list.
        setOnClickListener(view -> dismiss());
        // MATCH_PARENT on the decor view makes the overlay cover the whole window, so it catches
        // every outside tap.
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one row per item, each turned edge-on until its animation flips it in. */
    public void setShareItemList(List<ShareItem> items) {
        // The old items and rows are discarded first, so calling this again replaces the menu
        // instead of appending to it.
        shareItems.clear();
        shareItems.addAll(items);
        itemList.removeAllViews();
        // 12dp in pixels, for example 24 px at density 2.0. The right padding is twice this.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < shareItems.size(); i++) {
            ShareItem item = shareItems.get(i);
            TextView row = new TextView(getContext());
            row.setText(item.title);
            row.setTextColor(item.titleColor);
            row.setBackgroundColor(item.bgColor);
            row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
            row.setCompoundDrawablePadding(padding);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding * 2, padding);
            // At -90 degrees about the X axis the row is edge-on and cannot be seen.
            row.setRotationX(-90f);
            // A per-iteration copy, so each lambda reports its own index in the given list.
            int position = i;
            row.setOnClickListener(view -> {
                if (onFlipClickListener != null) {
                    onFlipClickListener.onItemClick(position);
                }
                // The listener runs before the overlay is removed, so it still sees the menu
                // attached.
                dismiss();
            });
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 1 px gap above every row except the first lets the list's background show
            // through as a separator line, the colour that setSeparateLineColor sets.
            rowParams.topMargin = i == 0 ? 0 : 1;
            itemList.addView(row, rowParams);
        }
    }

    public void setItemDuration(int itemDuration) {
        this.itemDuration = itemDuration;
    }

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    /** The colour of the line between two items. */
    public void setSeparateLineColor(int color) {
        itemList.setBackgroundColor(color);
    }

    public void setOnFlipClickListener(OnFlipClickListener onFlipClickListener) {
        this.onFlipClickListener = onFlipClickListener;
    }

    public void dismiss() {
        // A null parent means the overlay was already removed, so a second dismiss does nothing.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public interface OnFlipClickListener {
        void onItemClick(int position);
    }

    /** Collects the menu's settings; MainClickListener builds the view from them. */
    public static final class Builder {
        public final Activity activity;
        public final View anchorView;
        public final ArrayList<ShareItem> shareItems = new ArrayList<>();
        public int itemDuration;
        public int backgroundColor;
        public int animType;

        public Builder(Activity activity, View anchorView) {
            this.activity = activity;
            this.anchorView = anchorView;
        }
    }
}

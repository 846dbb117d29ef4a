/*
 * Shows a list of Type entries as drawer rows in a RecyclerView. Each Type carries a title
 * resource, an icon resource, a visibility flag and its own click listener. onCreateViewHolder
 * inflates a menu_item row, and onBindViewHolder copies one entry's values onto a possibly
 * recycled holder. The list is held by reference, so its order is the row order.
 */
package com.telbenia.glutenfree.menu;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.glutenfree.R;
import com.telbenia.glutenfree.util.Utility;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerItemViewHolder> {

    private List<Type> types;
    private OnAdapterClick onAdapterClick;

    public DrawerAdapter(List<Type> types) {
        this.types = types;
    }

    public void setOnAdapterClick(OnAdapterClick onAdapterClick) {
        this.onAdapterClick = onAdapterClick;
    }

    @Override
    public DrawerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new DrawerItemViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(DrawerItemViewHolder holder, int position) {
        // Prefers the holder's adapter position and falls back to the position argument; a
        // negative result skips binding altogether.
        int pos = getHolderPosition(holder, position);
        if (pos >= 0) {
            // Hidden entries still take a position but are collapsed with GONE, so they occupy no
            // space.
            if (types.get(pos).isVisible) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
            holder.tvText.setText(types.get(pos).titleRes);
            holder.ivIcon.setImageResource(types.get(pos).imgRes);
            // Each bind replaces the listener, because a recycled holder would otherwise keep the
            // previous entry's listener.
            holder.itemView.setOnClickListener(types.get(pos).clickListener);
            // The icon tint is reapplied on every bind from the iconColor resource.
            Utility.setDrawableColor(holder.ivIcon, holder.ivIcon.getResources().getColor(R.color.iconColor));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return types == null ? 0 : types.size();
    }

    /**
     * Example: if the holder reports -1 and RecyclerView passed 2, entry 2 is used; if it reports
     * 3, entry 3 is used whatever the argument.
     */
    private int getHolderPosition(DrawerItemViewHolder holder, int position) {
        int pos = holder.getAdapterPosition();
        if (pos < 0) {
            pos = position;
        }
        return pos;
    }

    public class DrawerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIcon)
        protected ImageView ivIcon;

        @BindView(R.id.tvText)
        protected TextView tvText;

        public DrawerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public static class Type {
        public int titleRes;
        public int imgRes;
        public boolean isVisible;
        public View.OnClickListener clickListener;

        /**
         * Shorthand for an entry that is visible.
         */
        public static Type create(int title, int img, View.OnClickListener clickListener) {
            return create(title, img, true, clickListener);
        }

        public static Type create(int title, int img, boolean isVisible, View.OnClickListener clickListener) {
            Type type = new Type();
            type.titleRes = title;
            type.imgRes = img;
            type.isVisible = isVisible;
            type.clickListener = clickListener;
            return type;
        }

    }

    public interface OnAdapterClick {
        void onNewSelected(int position);
    }

}

/*
 * Shows amiibo rows as RecyclerView cards and opens ViewAndScanActivity for the tapped one. The
 * owner passes the latest rows to setAmiibo, which replaces the whole list and redraws;
 * getItemCount, onBindViewHolder and the click handler all read that same list. Two flags fixed at
 * construction choose the compact or full card layout and whether list icons are drawn.
 */
package com.zalsania.amiibocollection;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AmiiboListAdapter extends RecyclerView.Adapter<AmiiboListAdapter.AmiiboViewHolder> {

    /**
     * Looks up the card's views once per holder rather than on every bind, and registers itself as
     * the card's click listener.
     */
    public class AmiiboViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView amiiboNameView, amiiboSubtitleView, amiiboSeriesView;
        private final ImageView amiiboImageView, listIconView, noteIconView;

        public AmiiboViewHolder(View itemView) {
            super(itemView);
            amiiboNameView = itemView.findViewById(R.id.amiiboNameView);
            amiiboSubtitleView = itemView.findViewById(R.id.amiiboSubtitleView);
            amiiboSeriesView = itemView.findViewById(R.id.amiiboSeriesView);
            amiiboImageView = itemView.findViewById(R.id.amiiboImageView);
            listIconView = itemView.findViewById(R.id.list_icon);
            noteIconView = itemView.findViewById(R.id.note_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the click happens, so it indexes whichever list was bound
            // most recently. A card whose position is not yet known ignores the tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Amiibo current = mAmiibo.get(getAdapterPosition());
            // The detail screen receives the whole row plus VIEW_EXISTING set to true, and the
            // tapped card's card_view animates as the shared element card_transition. The cast
            // means mContext must be an Activity.
            Intent viewAmiiboIntent = new Intent(mContext, ViewAndScanActivity.class);
            viewAmiiboIntent.putExtra(MainActivity.VIEW_EXISTING, true);
            viewAmiiboIntent.putExtra(MainActivity.EXTRA_AMIIBO, current);
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation((Activity) mContext, v.findViewById(R.id.card_view),
                    "card_transition").toBundle();
            mContext.startActivity(viewAmiiboIntent, bundle);
        }
    }

    private final LayoutInflater mInflater;
    /**
     * Null until setAmiibo runs; the adapter holds the caller's list reference rather than a copy.
     */
    private List<Amiibo> mAmiibo; // cached copy of amiibo

    private final Context mContext;

    private final boolean mShowIcons;
    private final boolean mCondensedLayout;

    AmiiboListAdapter(Context context, boolean showIcons, boolean condensedLayout) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mShowIcons = showIcons;
        mCondensedLayout = condensedLayout;
    }

    @Override
    public AmiiboViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Whichever layout is chosen must contain all six ids the holder looks up, or binding
        // fails on a null view.
        if (mCondensedLayout)
            itemView = mInflater.inflate(R.layout.amiibo_recyclerview_small, parent,
                    false);
        else
            itemView = mInflater.inflate(R.layout.amiibo_recyclerview_item, parent,
                    false);
        return new AmiiboViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AmiiboViewHolder holder, int position) {
        if (mAmiibo != null) {
            Amiibo current = mAmiibo.get(position);
            String fullName = current.getName();
            // A name like "Mario - Gold Edition" gives title "Mario" and subtitle "Gold Edition";
            // without " - " the full name shows and the subtitle is hidden. Only the first two
            // parts appear, so "A - B - C" shows "A" and "B".
            String[] name = fullName.split(" - ");
            if (name.length > 1) {
                holder.amiiboNameView.setText(name[0]);
                holder.amiiboSubtitleView.setText(name[1]);
                holder.amiiboSubtitleView.setVisibility(View.VISIBLE);
            }
            else {
                holder.amiiboNameView.setText(fullName);
                holder.amiiboSubtitleView.setVisibility(View.GONE);
            }
            holder.amiiboSeriesView.setText(current.getAmiiboSeries());
            Uri imageUri = Uri.parse(current.getImageUrl());
            // Glide shows the placeholder drawable until the image at imageUrl has loaded into
            // this card.
            Glide.with(mContext)
                    .load(imageUri)
                    .placeholder(R.drawable.placeholder)
                    .into(holder.amiiboImageView);
            // Holders are recycled, so the icon is cleared explicitly when icons are off or the
            // row is on list 0, rather than left over from an earlier row.
            if (mShowIcons) {
                // 0 = default list, 1 = owned, 2 = wishlist
                switch (current.getList()) {
                    case 0:
                        holder.listIconView.setImageDrawable(null);
                        break;
                    case 1:
                        Drawable checkbox = AppCompatResources.getDrawable(mContext, R.drawable.ic_checkbox);
                        holder.listIconView.setImageDrawable(checkbox);
                        break;
                    case 2:
                        Drawable wishlist = AppCompatResources.getDrawable(mContext, R.drawable.ic_wishlist);
                        holder.listIconView.setImageDrawable(wishlist);
                        break;
                }
            }
            else
                holder.listIconView.setImageDrawable(null);
            // Null or empty notes hide the icon with INVISIBLE, which keeps its space so the card
            // layout does not shift between rows.
            if (!TextUtils.isEmpty(current.getNotes()))
                holder.noteIconView.setVisibility(View.VISIBLE);
            else
                holder.noteIconView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the list wholesale and redraws every row; passing null empties the display because
     * getItemCount then returns 0.
     */
    void setAmiibo(List<Amiibo> amiibo) {
        mAmiibo = amiibo;
        notifyDataSetChanged();
    }

    // getItemCount() is called many times, and when it is first called,
    // mAmiibo has not been updated (means initially, it's null, and we can't return null).
    @Override
    public int getItemCount() {
        if (mAmiibo != null)
            return mAmiibo.size();
        else
            return 0;
    }
}

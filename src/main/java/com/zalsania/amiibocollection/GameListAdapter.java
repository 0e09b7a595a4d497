/*
 * Shows a list of Game entries in a RecyclerView, one row per game with its title and amiibo-use
 * text. setGames replaces the whole list and redraws every row; until it is first called, the
 * adapter reports zero items and binds nothing.
 */
package com.zalsania.amiibocollection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {

    /**
     * Looks up the two text views once per row, so binding only sets their text.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {

        private final TextView gameTitleView;
        private final TextView gameUsageView;

        public GameViewHolder(@NonNull View itemView) {
            super(itemView);

            gameTitleView = itemView.findViewById(R.id.gameTitleView);
            gameUsageView = itemView.findViewById(R.id.gameUsageView);
        }
    }

    private final LayoutInflater mInflater;
    private List<Game> mGames;
    private Context mContext;

    GameListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }


    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View itemView = mInflater.inflate(R.layout.game_recyclerview_item, parent, false);

        return new GameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {

        if(mGames != null) {
            Game current = mGames.get(position);
            holder.gameTitleView.setText(current.getTitle());
            holder.gameUsageView.setText(current.getAmiiboUse());
        }
    }

    void setGames(List<Game> games){
        // The given list is stored by reference, so later changes to it show only after another
        // refresh.
        mGames = games;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(mGames != null){
            return mGames.size();
        }else{
            return 0;
        }
    }
}

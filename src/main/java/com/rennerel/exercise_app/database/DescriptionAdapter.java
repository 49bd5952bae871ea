/*
 * Shows a list of strings as numbered rows in a RecyclerView. Each row has a number, the string,
 * and a divider that is hidden under the last row. The holder looks up its three views once when
 * it is created, and onBindViewHolder fills them for each position.
 */
package com.rennerel.exercise_app.database;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.exercise_app.R;

import java.util.ArrayList;

public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.DescriptionViewHolder> {

    /**
     * The constructor stores the caller's list itself, so changes made through either reference
     * affect the rows.
     */
    public ArrayList<String> items;
    public Context context;
    public Activity activity;

    public class DescriptionViewHolder extends RecyclerView.ViewHolder {
        public TextView numberText;
        public TextView descText;
        public View divider;


        public DescriptionViewHolder(@NonNull View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.desp_num);
            descText = itemView.findViewById(R.id.desc_desc);
            divider = itemView.findViewById(R.id.diccv);
        }
    }
    public DescriptionAdapter(ArrayList<String> mItemList, Context context, Activity activity) {
        this.items = mItemList;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull DescriptionAdapter.DescriptionViewHolder holder, int i) {
        // Positions start at zero, so position 0 shows "1".
        holder.numberText.setText(""+(i+1));
        holder.descText.setText(items.get(i));
        // The else branch is needed because a recycled holder may still have an invisible divider
        // from when it showed the last row.
        if(i == items.size()-1){
            holder.divider.setVisibility(View.INVISIBLE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public DescriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.descp_type, parent,false);
        return new DescriptionAdapter.DescriptionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

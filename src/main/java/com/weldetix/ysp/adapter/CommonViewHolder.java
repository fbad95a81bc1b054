/*
 * ViewHolder that keeps the row's root view for looking up children by id, and can collapse a row
 * to zero size.
 */
package com.weldetix.ysp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    private View convertView ;

    public CommonViewHolder(View convertView) {
        super(convertView);
        this.convertView = convertView ;
    }

    public <T extends View> T getItemView(int id){
        // The return type is inferred at the call site, so asking for the wrong view type fails
        // with a ClassCastException where the result is assigned.
        return convertView.findViewById(id);
    }

    public View getContentView(){
        return convertView ;
    }

    public void setVisibility(boolean visible){
        // A fresh LayoutParams replaces whatever params the row had, margins included. Hiding sets
        // GONE plus a 0×0 size; showing restores full width by wrapped height.
        RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(visible){
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT ;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT ;
            itemView.setVisibility(View.VISIBLE);
        }else{
            itemView.setVisibility(View.GONE);
            param.height = 0 ;
            param.width = 0 ;
        }
        itemView.setLayoutParams(param);
    }
}

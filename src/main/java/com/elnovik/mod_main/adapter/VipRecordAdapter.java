/*
 * Shows VipRecord entries as an endless RecyclerView loop: a non-empty list reports
 * Integer.MAX_VALUE items and each position is mapped back onto the list with a remainder. Each
 * row gets the nickname and one of two images, chosen by whether the vip type is 2.
 */
package com.elnovik.mod_main.adapter;

import app.bean.VipRecord;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnovik.mod_main.R;

import java.util.List;

public class VipRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<VipRecord> records;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public VipRecordAdapter(Context context, List<VipRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vip_open_record, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nicknameView;
        public ImageView vipTypeView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.nicknameView = itemView.findViewById(R.id.tv_name);
            this.vipTypeView = itemView.findViewById(R.id.iv_vip_type);
        }
    }

    /**
     * Only swaps the list; the RecyclerView picks it up after the caller sends a notify call.
     */
    public void setRecords(List<VipRecord> records) {
        this.records = records;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // With 3 records, position 7 binds record 7 % 3 = 1.
        VipRecord vipRecord = records.get(i % records.size());
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.nicknameView.setText(vipRecord.getNickname());
        if (vipRecord.getVip_type() == 2) {
            holder.vipTypeView.setImageResource(R.drawable.vip_yj);
        } else {
            holder.vipTypeView.setImageResource(R.drawable.vip_ls);
        }
    }

    @Override
    public int getItemCount() {
        // 有数据时无限循环展示
        return records == null || records.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; onCreateViewHolder ignores the type and inflates the
        // same layout for all.
        return position;
    }
}

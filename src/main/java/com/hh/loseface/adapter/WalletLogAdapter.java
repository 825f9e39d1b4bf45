/*
 * Lists wallet log entries, one row per WalletLogEntity, showing description, signed amount, time,
 * resulting balance and extra text. getView inflates the row layout only when no recycled view is
 * given. It caches the row's TextViews in a holder stored as the view's tag, then fills them from
 * the entity at that position. The amount's sign and colour come from the entry's type.
 */
package com.hh.loseface.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.loseface.base.BaseImageAdapter;
import com.rongc.dmx.R;

import app.model.WalletLogEntity;

import java.util.List;

public class WalletLogAdapter extends BaseImageAdapter {

    /**
     * Read directly by getCount and getView, so changes to this list show once the adapter is
     * notified.
     */
    List<WalletLogEntity> walletLogList;

    public WalletLogAdapter(Context mContext, List<WalletLogEntity> walletLogList) {
        super(mContext);
        this.walletLogList = walletLogList;
    }

    /**
     * Holds the row's TextViews so that rebinding a recycled row skips findViewById.
     */
    private class WalletLogViewHolder {
        TextView tv_content;
        TextView tv_in_ex;
        TextView tv_time;
        TextView tv_balance;
        TextView tv_extra;
    }

    @Override
    public int getCount() {
        return walletLogList.size();
    }

    /**
     * getItem and getItemId return null and 0 for every position, so entries are reached only
     * through walletLogList.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WalletLogEntity walletLogEntity = walletLogList.get(i);
        WalletLogViewHolder holder = null;
        // A null view means no recycled row is available, so one is inflated and its holder built;
        // otherwise the holder stored in the tag is reused.
        if(view==null){
            view = mLayoutInflater.inflate(R.layout.item_wallet_red_log, null);
            holder = new WalletLogViewHolder();
            holder.tv_content = (TextView)view.findViewById(R.id.tv_content);
            holder.tv_in_ex = (TextView)view.findViewById(R.id.tv_in_ex);
            holder.tv_time = (TextView)view.findViewById(R.id.tv_time);
            holder.tv_balance = (TextView)view.findViewById(R.id.tv_balance);
            holder.tv_extra = (TextView)view.findViewById(R.id.tv_extra);
            view.setTag(holder);
        }else{
            holder = (WalletLogViewHolder)view.getTag();
        }
        // Type "1" is shown as income, e.g. price "12.5" becomes "+12.5" in black_333333. Any
        // other type, including an unknown one, shows as "-12.5" in red.
        if(walletLogEntity.getType().equals("1")){
            holder.tv_in_ex.setText("+"+walletLogEntity.getPrice());
            holder.tv_in_ex.setTextColor(mContext.getResources().getColor(R.color.black_333333));
        }else{
            holder.tv_in_ex.setText("-"+walletLogEntity.getPrice());
            holder.tv_in_ex.setTextColor(mContext.getResources().getColor(R.color.red_fe09fe_normal));
        }
        // These texts are set on every bind, so a recycled row never keeps the previous entry's
        // values.
        holder.tv_balance.setText(walletLogEntity.getEndAccountPrice());
        holder.tv_content.setText(walletLogEntity.getTypeStr());
        holder.tv_extra.setText(walletLogEntity.getExtra());
        holder.tv_time.setText(walletLogEntity.getAddTime());
        return view;
    }
}

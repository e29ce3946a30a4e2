/*
 * Lists the user's subscription packs from SubscriptionResponseModel.result, each row showing its
 * description, validity, days until expiry, purchase date and an unsubscribe button. Rows are
 * recycled: a ViewHolder is created when a row is first inflated, stored as its tag and reused on
 * later calls. Unsubscribe taps are passed to MySubscriptionActivity, so the context must be that
 * activity.
 */
package com.lorrilix.nexgtvsd.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrilix.nexgtvsd.R;
import com.lorrilix.nexgtvsd.activities.MySubscriptionActivity;
import com.lorrilix.nexgtvsd.models.SubscribeModel;
import com.lorrilix.nexgtvsd.models.SubscriptionResponseModel;
import com.lorrilix.nexgtvsd.utils.AppUtils;

public class SubscriptionAdapter extends BaseAdapter {

    LayoutInflater inflater;
    SubscriptionResponseModel model;
    Context mContext;

    public SubscriptionAdapter(Context mContext, SubscriptionResponseModel model) {
        this.inflater = LayoutInflater.from(mContext);
        this.model = model;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // model.result must be non-null; its size is the row count.
        return model.result.size();
    }

    @Override
    public SubscribeModel getItem(int position) {
        return model.result.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // A fresh row is inflated only when the list has none to recycle; otherwise the holder
        // saved in the recycled row's tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.row_my_subscribe, parent, false);
            holder.tv_name = convertView.findViewById(R.id.access);
            holder.tv_validity = convertView.findViewById(R.id.tv_validity);
            holder.tv_subscribe = convertView.findViewById(R.id.tv_subscribe);
            holder.tv_expires = convertView.findViewById(R.id.tv_expires);
            holder.tv_unsubscribe = convertView.findViewById(R.id.tv_unsubscribe);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            holder.tv_name.setTag(position);
            final SubscribeModel model = getItem(position);
            holder.tv_name.setText(model.packDescription);
            // For example, a packValidity of 30 shows "Validity : 30 Days".
            holder.tv_validity.setText("Validity : " + model.packValidity + " Days");
            if(model.expire_in_days!=null)
                holder.tv_expires.setText("Expires in " + model.expire_in_days + " Days");
            if(model.purchaseTime!=null)
                holder.tv_subscribe.setText("Subscribed On : " + AppUtils.getUserDate(model.purchaseTime));
            // packId must be non-null, or the exception is caught and the row is returned partly
            // filled; pack PK485 hides the button and every other pack shows it, which also resets
            // a recycled row.
            if (model.packId.equalsIgnoreCase("PK485"))
                holder.tv_unsubscribe.setVisibility(View.GONE);
            else
                holder.tv_unsubscribe.setVisibility(View.VISIBLE);
            // A new listener replaces the one from any earlier use of this row, so a tap always
            // acts on this position's pack.
            holder.tv_unsubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pack PK481 is passed to unSubscribeGooglePack and every other pack to
                    // askOnUnSubscribe.
                    if (model.packId.equalsIgnoreCase("PK481"))
                        ((MySubscriptionActivity) mContext).unSubscribeGooglePack(model);
                    else
                        ((MySubscriptionActivity) mContext).askOnUnSubscribe(model);
                }
            });
        } catch (Exception e) {
            // The row is still returned after an exception, with whatever was set before it.
            e.printStackTrace();
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView tv_name;
        TextView tv_validity;
        TextView tv_subscribe;
        TextView tv_expires;
        TextView tv_unsubscribe;
    }
}

/*
 * Lists saved addresses, each row showing contact name, mobile and address text from an
 * AddressBean.DataBean. The list passed to the constructor is held by reference, not copied, so
 * callers change it and then notify the adapter. Row taps and delete taps go to one
 * ContactItemClickListener, which binding attaches to a row only if it is already set.
 */
package com.ixrinia.yjb.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixrinia.yjb.R;
import com.ixrinia.yjb.model.bean.AddressBean;

import java.util.List;

public class ContactsListAdapter extends RecyclerView.Adapter {
    private List<AddressBean.DataBean> addresses;
    private Context context;
    private ContactItemClickListener itemClickListener;
    private int selectedPosition = -1;// 选中的位置

    public ContactsListAdapter(Context context, List<AddressBean.DataBean> addresses) {
        this.addresses = addresses;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
        singleViewHolder.bindItem(addresses, position, singleViewHolder);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new SingleViewHolder(view);
    }

    class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.lin_content)
        LinearLayout linContent;

        public SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(List<AddressBean.DataBean> addresses, int position, SingleViewHolder holder) {

            AddressBean.DataBean dataBean = addresses.get(position);
            tvName.setText(dataBean.getMail_linkman());
            tvMobile.setText(dataBean.getMail_mobile());
            tvAddress.setText(dataBean.getMail_address());

            // Rows bound before setOnItemClickLitener get no click handlers until they are bound
            // again; with no listener set, recycled rows keep the handlers from their last bind.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The reported position is the holder's current adapter position, while
                        // the item is the one at the position captured when the row was bound; the
                        // two differ if rows have moved since.
                        itemClickListener.onItemClick(holder.itemView, holder.getAdapterPosition(), addresses.get(position));
                    }
                });

                tvDelete.setOnClickListener((v)->{
                    // Only hands the item to the listener; removing it from the list and
                    // refreshing is left to the listener.
                    itemClickListener.onDeleteClick(addresses.get(position));
                });
            }
        }

    }

    public void setOnItemClickLitener(ContactItemClickListener mOnItemClickLitener) {
        this.itemClickListener = mOnItemClickLitener;
    }

    public interface ContactItemClickListener {
        void onItemClick(View view, int position, AddressBean.DataBean dataBean);

        void onDeleteClick(AddressBean.DataBean dataBean);
    }
}

/*
 * Supplies the RecyclerView row for contact entries of the type code tested in matches. It
 * inflates the plain label layout and shows each entry's subtitle in one TextView. It parallels
 * the centered delegate but uses a different layout, view id and getter.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.ContactEntry;

public class BillParticipantExtraLabelDelegate implements AdapterDelegate<List<ContactEntry>> {

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bill_participant_extra_label, parent, false);
		return new BillParticipantExtraLabelViewHolder(view);
	}

	@Override
	public boolean matches(List<ContactEntry> items, int position) {
		// An exact match on a single code that differs from the centered delegate's, so the two
		// delegates never claim the same row.
		return items.get(position).getType() == 21997622;
	}

	@Override
	public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {
		BillParticipantExtraLabelViewHolder vh = (BillParticipantExtraLabelViewHolder) holder;
		vh.bindData(items.get(position));
	}


	public class BillParticipantExtraLabelViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.txt_vw_participant_extra_label_2) public TextView mTextViewLine2;

		public BillParticipantExtraLabelViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bindData(ContactEntry object) {

			mTextViewLine2.setText(object.getSubtitle());
		}
	}
}

/*
 * Supplies the RecyclerView row for contact entries whose type equals the code tested in matches.
 * createViewHolder inflates the centered label layout, and bindViewHolder casts the recycled
 * holder and fills its single text view from the entry's getTitle4 value.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.ContactEntry;

public class BillParticipantExtraCenteredLabelDelegate implements AdapterDelegate<List<ContactEntry>> {

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_bill_participant_extra_label_centered, parent, false);
		return new BillParticipantExtraLabelViewHolder(view);
	}

	@Override
	public boolean matches(List<ContactEntry> items, int position) {
		// An exact match on one type code, so an entry of any other type is not claimed here; the
		// item at this position must not be null, since getType is called on it.
		return items.get(position).getType() == 21997999;
	}

	@Override
	public void bindViewHolder(List<ContactEntry> items, int position, RecyclerView.ViewHolder holder) {
		BillParticipantExtraLabelViewHolder vh = (BillParticipantExtraLabelViewHolder) holder;
		vh.bindData(items.get(position));
	}


	public class BillParticipantExtraLabelViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.txt_vw_participant_extra_label_1) public AppCompatTextView mTextViewLine1;

		public BillParticipantExtraLabelViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void bindData(ContactEntry object) {
			// The text is overwritten on every bind, so a recycled row never keeps the previous
			// entry's label.
			mTextViewLine1.setText(object.getTitle4());
		}
	}
}

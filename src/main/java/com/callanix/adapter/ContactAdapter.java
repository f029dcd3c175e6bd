package com.callanix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callanix.R;
import com.callanix.vo.ContactItem;

import java.util.ArrayList;

/**
 * Rows of office and phone number for the contact list.
 */
public class ContactAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ContactItem> items;

	public ContactAdapter(Context context, ArrayList<ContactItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = View.inflate(context, R.layout.affairspublic_item, null);
		}
		ContactItem item = items.get(position);
		((TextView) view.findViewById(R.id.tv_affairspublic_item_title)).setText(item.getName());
		((TextView) view.findViewById(R.id.tv_affairspublic_item_content)).setText(item.getPhone());
		return view;
	}
}

package com.callanix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callanix.R;
import com.callanix.vo.WeiboItem;

import java.util.ArrayList;

/**
 * Rows of author and time over the text of a weibo post.
 */
public class WeiboAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<WeiboItem> items;

	public WeiboAdapter(Context context, ArrayList<WeiboItem> items) {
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
		WeiboItem item = items.get(position);
		((TextView) view.findViewById(R.id.tv_affairspublic_item_title)).setText(item.name + "  " + item.time);
		((TextView) view.findViewById(R.id.tv_affairspublic_item_content)).setText(item.content);
		return view;
	}
}

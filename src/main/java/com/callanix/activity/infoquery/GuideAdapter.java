package com.callanix.activity.infoquery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callanix.R;
import com.callanix.vo.GuideItem;

import java.util.ArrayList;

/**
 * Rows of title and text for the work guide.
 */
public class GuideAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<GuideItem> items;

	public GuideAdapter(Context context, ArrayList<GuideItem> items) {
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
			view = View.inflate(context, R.layout.work_guide_item, null);
		}
		GuideItem item = items.get(position);
		((TextView) view.findViewById(R.id.tv_guide_title)).setText(item.title);
		((TextView) view.findViewById(R.id.tv_guide_content)).setText(item.content);
		return view;
	}
}

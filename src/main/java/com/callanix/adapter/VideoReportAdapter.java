package com.callanix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callanix.R;
import com.callanix.vo.VideoReportResponse.VideoReport;

import java.util.List;

/**
 * 视频新闻的格子: 标题和日期
 */
public class VideoReportAdapter extends BaseAdapter {
	private Context context;
	private List<VideoReport> items;

	public VideoReportAdapter(Context context, List<VideoReport> items) {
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
		VideoReport item = items.get(position);
		((TextView) view.findViewById(R.id.tv_affairspublic_item_title)).setText(item.title);
		((TextView) view.findViewById(R.id.tv_affairspublic_item_content)).setText(item.date);
		return view;
	}
}

package com.callanix.adapter;

import android.content.Context;

import com.callanix.vo.NewsItem2;

import java.util.ArrayList;

/**
 * Rows of title and date for the news and picture story lists.
 */
public class NewsListAdapter extends TitleListAdapter<NewsItem2> {

	public NewsListAdapter(Context context, ArrayList<NewsItem2> items) {
		super(context, items);
	}

	@Override
	protected String title(NewsItem2 item) {
		return item.title;
	}

	@Override
	protected String content(NewsItem2 item) {
		return item.time;
	}
}

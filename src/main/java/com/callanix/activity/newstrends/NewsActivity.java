/*
 * Hosts a news screen with four tabs (news, leader activities, consumer tips, topics), each backed
 * by its own ListView, item list, total and page counter. Tab taps and the refresh and add-more
 * buttons all go through onClick, which switches currentTab, repaints the tabs via updateTabs, and
 * triggers loadNews or loadGallery. Those two build a RequestParams and pass it to startLoading or
 * startLoadingSilently with a callback object that receives this activity and fills the shared
 * fields. The news tab also carries a picture gallery as a list header, with dot indicators built
 * once from galleryItems.
 */
package com.callanix.activity.newstrends;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callanix.R;
import com.callanix.activity.main.BaseActivity;
import com.callanix.activity.main.GridMainActivity;
import com.callanix.activity.main.HtmlUrlActivity;
import com.callanix.adapter.AffairListAdapter;
import com.callanix.parser.AffairListParser;
import com.callanix.parser.GalleryParser;
import com.callanix.parser.TopicListParser;
import com.callanix.util.ActivityUtil;
import com.callanix.util.KeyBoardUtils;
import com.callanix.activity.newstrends.NewsLoader;
import com.callanix.view.MyHorizontalScrollView;
import com.callanix.vo.AffairItem;
import com.callanix.vo.BannerItem;
import com.callanix.vo.RequestParams;
import com.callanix.vo.TopicGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 
 * 新闻动态主界面
 * 
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener {
	protected static final int DEFAULT_PAGE_TYPE = 3;

	private TextView newsTabView;// 新闻Tab
	private TextView activityTab;// 领导活动Tab
	private TextView consumerTipsTab;// 消费者提示Tab
	private TextView specialReportTab;// 专题报道Tab
	private ImageView backImage;// 返回按钮
	private Button refreshButton;// 刷新按钮
	private Button addMoreButton;// 添加更多
	private MyHorizontalScrollView tabScrollView;// Tab容器

	View addMoreView;
	private View galleryView;
	private View reportHeadView;
	private TextView textView;

	Gallery gallery;
	private RelativeLayout galleryLayout;

	// listViews
	ListView newsListView;
	ListView leaderListView;
	ListView consumeListView;
	ListView reportListView;

	public String firstText, secondText, thirdText;
	int previousSize, previousPosition;

	private ImageView spImage;// 专题头部的图片
	ImageView[] pointImages;// gallery的指示点
	NewsTrendsHelper helper;

	/**
	 * Set true in onResume and false in onPause, so it tracks whether the screen is in the
	 * foreground.
	 */
	boolean isVisible = true;
	boolean updated = false;
	int threshold = 200;
	// 当前显示的tab 1：新闻，2：领导活动，3：消费者提示，4：专题报道
	int currentTab = 1;

	ArrayList<BannerItem> galleryItems;

	ArrayList<AffairItem> newsList;// 新闻集合
	ArrayList<AffairItem> leaderActivityList;// 领导活动集合
	ArrayList<AffairItem> consumePromptList;// 消费者提示集合
	ArrayList<AffairItem> topicList;// 专题列表
	ArrayList<TopicGroup> topicGroups;// 专题分组
	int newsTotal;
	int leaderTotal;
	int placeTotal;
	int topicTotal;

	AffairListAdapter newsAdapter;
	AffairListAdapter leaderAdapter;
	AffairListAdapter consumeAdapter;
	TopicTitleAdapter topicTitleAdapter;

	// 新闻列表当前页
	int newsPage = 1;
	// 领导活动列表当前页
	int leaderPage = 1;
	// 消费者提示列表当前页
	int placePage = 1;
	// 专题列表当前页
	int topicPage = 1;

	@Override
	protected void onResume() {
		super.onResume();
		isVisible = true;
		// Runs on every resume, so a new image callback is registered with the NewsLoader
		// singleton each time the screen comes back.
		registerNewsLoader();
	}

	@Override
	protected void onPause() {
		isVisible = false;
		super.onPause();
	}

	/**
	 * Renders each entry of topicList as one inflated TextView showing its title; it feeds the
	 * nested list inside the first topic group's header.
	 */
	class TopicTitleAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return topicList.size();
		}

		@Override
		public Object getItem(int position) {
			return topicList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@SuppressLint("ViewHolder")
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new view on every call instead of reusing convertView, which is why the
			// ViewHolder lint warning is suppressed.
			TextView nameView = (TextView) View.inflate(context,
					R.layout.topic_head_lv_item, null);
			nameView.setText(topicList.get(position).getTitle());
			return nameView;
		}

	}

	private void registerNewsLoader() {
		// 图片加载完成之后更新数据
		NewsImageCallback callback = new NewsImageCallback(this);
		NewsLoader.getInstance().registerImageLoadedCallback(callback);
	}

	/**
	 * Selection, touch and item clicks on the gallery each go to a separate listener that holds
	 * this activity.
	 */
	@SuppressLint("ClickableViewAccessibility")
	protected void setGalleryListeners() {
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		gallery.setOnTouchListener(new GalleryTouchListener(this));
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new NewsHandler(this);

	@Override
	protected void initLayout() {
		this.setContentView(R.layout.news_activity);
		// The add-more, gallery and report-head views are inflated here so that initViews can look
		// up their children; initViews must therefore run after this method.
		addMoreView = View.inflate(context, R.layout.add_more, null);
		galleryView = View.inflate(context, R.layout.gallery_layout, null);
		reportHeadView = View.inflate(context, R.layout.report_head, null);

	}

	/**
	 * Builds the dot row under the gallery at most once, since it does nothing while pointImages
	 * is already set. galleryItems must be set and non-empty before the call, because the first
	 * dot is marked as selected. For example, five banner items give five dots, each with a 5 px
	 * left margin, and dot 0 selected.
	 */
	final void buildPointIndicator() {
		// 构建指示点，只在第一次时建立
		LinearLayout imageTip = (LinearLayout) galleryView.findViewById(R.id.imgPoint);
		if (pointImages == null) {
			pointImages = new ImageView[galleryItems.size()];
			int len = galleryItems.size();
			for (int i = 0; i < len; i++) {
				if (pointImages[i] == null) {
					pointImages[i] = new ImageView(this);
				}
				LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				margin.leftMargin = 5;
				pointImages[i]
						.setBackgroundResource(R.drawable.banner_tab_unselected);
				imageTip.addView(pointImages[i], margin);
			}
			pointImages[0].setBackgroundResource(R.drawable.banner_tab_selected);
		}

	}

	/**
	 * Lays out topicGroups: row 0 gets the richer topic_head layout, with a clickable title and a
	 * nested ListView of topicList; every other row shows only the group title.
	 */
	class TopicListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return topicGroups.size();
		}

		@Override
		public Object getItem(int position) {
			return topicGroups.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (position == 0) {
				View headView = View.inflate(context,
						R.layout.topic_head, null);
				ListView headLV = (ListView) headView
						.findViewById(R.id.first_topic_list_lv);
				TextView titleView = (TextView) headView
						.findViewById(R.id.first_topic_title_tv);
				// The row position is stored as the tag so that the title click listener can tell
				// which group was tapped.
				titleView.setTag(position);
				titleView.setOnClickListener(new TopicTitleClickListener(this));
				headLV.setOnItemClickListener(new TopicTitleItemClickListener(this));
				headLV.setAdapter(new TopicTitleAdapter());
				// 设置第一个分组的名称
				titleView.setText("· " + topicGroups.get(position).getTitle());
				return headView;
			} else {
				View itemView = View.inflate(context,
						R.layout.topic_item, null);
				TextView tv_topic_item_title = (TextView) itemView
						.findViewById(R.id.tv_topic_item_title);
				tv_topic_item_title
						.setText("· " + topicGroups.get(position).getTitle());
				return itemView;
			}

		}

	}

	@Override
	protected void initViews() {
		backImage = (ImageView) findViewById(R.id.img_back);
		refreshButton = (Button) findViewById(R.id.btRefresh);
		newsTabView = (TextView) findViewById(R.id.tv_news);
		activityTab = (TextView) findViewById(R.id.tv_activity);
		consumerTipsTab = (TextView) findViewById(R.id.tv_consumer_tips);

		specialReportTab = (TextView) findViewById(R.id.tv_special_report);
		// The gallery and its layout live in galleryView, not in the activity layout, so they are
		// looked up there.
		gallery = (Gallery) galleryView.findViewById(R.id.gallery);
		galleryLayout = (RelativeLayout) galleryView
				.findViewById(R.id.rl_gallery);
		newsListView = (ListView) findViewById(R.id.lv_news);
		leaderListView = (ListView) findViewById(R.id.lv_leader_activity);
		consumeListView = (ListView) findViewById(R.id.lv_consume_prompt);
		reportListView = (ListView) findViewById(R.id.lv_project_report);
		spImage = (ImageView) reportHeadView.findViewById(R.id.sp_iv);
		addMoreButton = (Button) addMoreView.findViewById(R.id.btn_add_more);
		tabScrollView = (MyHorizontalScrollView) findViewById(R.id.mysecond);
		// Gives the custom scroll view a reference back to this activity.
		tabScrollView.setActivity(this);
	}

	@Override
	protected void initListeners() {
		backImage.setOnClickListener(this);
		newsTabView.setOnClickListener(this);
		activityTab.setOnClickListener(this);
		consumerTipsTab.setOnClickListener(this);
		specialReportTab.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		addMoreButton.setOnClickListener(this);

		// 设置listView点击事件
		newsListView.setOnItemClickListener(new NewsItemClickListener(this));
		leaderListView.setOnItemClickListener(new LeaderItemClickListener(this));
		consumeListView.setOnItemClickListener(new ConsumeItemClickListener(this));
		reportListView.setOnItemClickListener(new ReportItemClickListener(this));
	}

	@Override
	protected void initData() {
		newsList = new ArrayList<AffairItem>();
		leaderActivityList = new ArrayList<AffairItem>();
		consumePromptList = new ArrayList<AffairItem>();
		topicList = new ArrayList<AffairItem>();
		// The gallery is added as a header of the news list before any adapter is set. Calling
		// updateTabs with the default currentTab of 1 then shows the news tab and starts the
		// gallery load on first launch.
		newsListView.addHeaderView(galleryView);
		updateTabs();
	}

	// 下载对应tab的列表数据
	synchronized void loadNews(final boolean refresh,
			final int newsPageType) {
		LinkedHashMap<String, String> hashParams = new LinkedHashMap<String, String>();
		hashParams.put("pageSize", "10");
		RequestParams params = new RequestParams();
		params.context = context;

		switch (newsPageType) {
		case 1:
			System.out.println("news--start");
			params.url = "http://203.0.113.10:7890/interface/news/MainNews.action";
			hashParams.put("page", newsPage + "");
			params.parser = new AffairListParser();

			break;
		case 2:
			params.url = "http://203.0.113.10:7890/interface/news/LeaderActivitys.action";
			hashParams.put("page", leaderPage + "");
			params.parser = new AffairListParser();
			break;
		case 3:
			params.url = "http://203.0.113.10:7890/interface/news/PlaceNews.action";
			hashParams.put("page", placePage + "");
			params.parser = new AffairListParser();
			break;
		// 专题
		case 4:
			hashParams.put("page", topicPage + "");
			params.url = "http://203.0.113.10:7890/interface/topic/Topic.action";
			params.parser = new TopicListParser();
			break;
		default:
			break;
		}
		params.params = hashParams;
		// The callback is given the tab type and the refresh flag, so it knows which list to fill
		// and whether this request started with the page counter reset to 1.
		startLoading(params, new NewsListCallback(this, newsPageType, refresh));
	}

	// 下载广告栏滚动图片的新闻信息
	private void loadGallery() {
		System.out.println("gallery--start");
		RequestParams params = new RequestParams();
		LinkedHashMap<String, String> hashParams = new LinkedHashMap<String, String>();
		hashParams.put("type", "5");
		hashParams.put("page", "1");
		hashParams.put("pageSize", "5");
		params.params = hashParams;
		params.url = "http://203.0.113.10:7890/interface/picnews/PicStory.action";
		params.context = context;
		params.parser = new GalleryParser();
		startLoadingSilently(params, new GalleryListCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:// 返回
			KeyBoardUtils.closeKeybord(this);
			ActivityUtil.goBack(this);
			break;
		case R.id.btRefresh:// 刷新数据
			refresh();
			break;

		case R.id.btn_add_more:

			// Add-more requests the next page of whichever tab is showing, without the refresh
			// flag; a currentTab outside 1 to 4 does nothing.
			switch (currentTab) {
			case 1:
				loadNews(false, 1);
				break;
			case 2:
				loadNews(false, 2);
				break;
			case 3:
				loadNews(false, 3);
				break;
			case 4:
				loadNews(false, 4);
				break;
			default:
				break;
			}
			break;

		// 新闻
		case R.id.tv_news:
			// Each tab handler only acts when the tab actually changes, so tapping the current tab
			// does not repaint it or start a load.
			if (currentTab != 1) {
				currentTab = 1;
				updateTabs();
			}
			break;
		// 领导活动
		case R.id.tv_activity:
			if (currentTab != 2) {
				currentTab = 2;
				updateTabs();
			}
			break;
		// 消费者提示
		case R.id.tv_consumer_tips:
			if (currentTab != 3) {
				currentTab = 3;
				updateTabs();
			}
			break;
		// 专题
		case R.id.tv_special_report:
			if (currentTab != 4) {
				currentTab = 4;
				updateTabs();
			}
			break;

		default:
			break;
		}
	}

	// 刷新按钮
	private void refresh() {
		// 新闻tab刷新时重新加载gallery
		switch (currentTab) {
		case 1:
			newsPage = 1;
			loadGallery();
			break;
		case 2:
			leaderPage = 1;
			loadNews(true, 2);
			break;
		case 3:
			placePage = 1;
			loadNews(true, 3);
			break;
		case 4:
			topicPage = 1;
			loadNews(true, 4);
			break;
		default:
			break;
		}
	}

	/**
	 * Starts HtmlUrlActivity with the title under the key "titile_name" and the address under
	 * "url".
	 */
	private void openHtmlPage(String titleName, String url) {
		Intent intent = new Intent();
		intent.setClass(context, HtmlUrlActivity.class);
		intent.putExtra("titile_name", titleName);
		intent.putExtra("url", url);
		startActivity(intent);
	}

	// 更新tab选中效果，currentTab标志当前显示的tab，1：新闻，2：领导活动，3：消费者提示，4：专题报道
	private void updateTabs() {
		// 重置
		newsTabView.setBackgroundDrawable(null);
		activityTab.setBackgroundDrawable(null);
		consumerTipsTab.setBackgroundDrawable(null);
		specialReportTab.setBackgroundDrawable(null);
		newsTabView.setTextColor(getResources().getColor(R.color.white));
		activityTab.setTextColor(getResources().getColor(R.color.white));
		consumerTipsTab.setTextColor(getResources().getColor(R.color.white));
		specialReportTab.setTextColor(getResources().getColor(R.color.white));
		newsListView.setVisibility(View.GONE);
		leaderListView.setVisibility(View.GONE);
		consumeListView.setVisibility(View.GONE);
		reportListView.setVisibility(View.GONE);

		switch (currentTab) {
		case 1:
			newsTabView.setBackgroundResource(R.drawable.tiltenav_bg);
			newsTabView.setTextColor(getResources().getColor(R.color.blue));
			newsListView.setVisibility(View.VISIBLE);
			// The gallery layout is shown again on the news tab and hidden on the topics tab; tabs
			// 2 and 3 leave it as it was.
			galleryLayout.setVisibility(View.VISIBLE);
			// 如果没有数据的话，则加载滚动条上的数据
			if (gallery.getAdapter() == null) {
				loadGallery();
			}
			break;
		case 2:
			activityTab.setBackgroundResource(R.drawable.tiltenav_bg);
			activityTab.setTextColor(getResources().getColor(R.color.blue));
			leaderListView.setVisibility(View.VISIBLE);
			if (leaderListView.getAdapter() == null) {
				loadNews(false, 2);
			}
			break;
		case 3:
			consumerTipsTab.setBackgroundResource(R.drawable.tiltenav_bg);
			consumerTipsTab.setTextColor(getResources().getColor(R.color.blue));
			consumeListView.setVisibility(View.VISIBLE);
			if (consumeListView.getAdapter() == null) {
				loadNews(false, 3);
			}
			break;
		case 4:
			specialReportTab.setBackgroundResource(R.drawable.tiltenav_bg);
			specialReportTab.setTextColor(getResources().getColor(R.color.blue));
			reportListView.setVisibility(View.VISIBLE);
			galleryLayout.setVisibility(View.GONE);
			if (reportListView.getAdapter() == null) {
				loadNews(false, 4);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does not simply close this screen: it opens GridMainActivity, then finishes this
		// one and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, GridMainActivity.class);
			startActivity(intent);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}

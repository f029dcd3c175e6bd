package com.callanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.callanix.activity.main.GridMainActivity;
import com.callanix.activity.main.HtmlUrlActivity;
import com.callanix.activity.stationsearch.SearchDeatilActivity;
import com.callanix.activity.stationsearch.SearchMessageActivity;
import com.callanix.vo.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** 站内搜索: the news, a keyword search with "more", the result pages; the older search screen. */
@RunWith(RobolectricTestRunner.class)
public class SiteSearchTest extends ServerTest {

	static ListView search(Activity screen, String word) {
		EditText input = screen.findViewById(R.id.search_text);
		input.setText(word);
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		shadowOf(Looper.getMainLooper()).idle();
		return screen.findViewById(R.id.content_list);
	}

	@Test
	public void newsThenSearchWithMoreAndResultPages() {
		Activity tab = SectionsTest.openSection("站内搜索");
		SectionsTest.assertShows(tab, "总局召开全国工商系统工作会议");
		assertEquals(View.GONE, tab.findViewById(R.id.content_frame).findViewById(R.id.mysecond).getVisibility());
		ListView list = search(tab, "商标");
		waitUntil(() -> list.getAdapter().getCount() == 11);
		SectionsTest.assertShows(tab, "商标局发布商标注册申请数据");
		list.getAdapter().getView(10, null, list).findViewById(R.id.btn_add_more).performClick();
		waitUntil(() -> list.getAdapter().getCount() == 12);
		assertEquals("商标异议程序问答", ((NewsItem) list.getAdapter().getItem(11)).getTitle());
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent page = PublicInteractionTest.next(tab, HtmlUrlActivity.class).getIntent();
		assertEquals("站内搜索", page.getStringExtra("titile_name"));
		assertTrue(page.getStringExtra("url").endsWith("/search/s02.html"));
		search(tab, "年检");
		waitUntil(() -> list.getAdapter().getCount() == 0);

		findText(tab.getWindow().getDecorView(), "网站搜索").performClick();
		WebView outside = tab.findViewById(R.id.webView1);
		assertTrue(shadowOf(outside).getLastLoadedUrl().startsWith("http://searchsaic.saic.gov.cn/"));
		String link = "http://searchsaic.saic.gov.cn/was5/web/detail?record=7";
		shadowOf(outside).getWebViewClient().shouldOverrideUrlLoading(outside, link);
		Activity detail = PublicInteractionTest.next(tab, SearchDeatilActivity.class);
		assertEquals(link, shadowOf((WebView) detail.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void searchFormFromTheGrid() {
		GridMainActivity grid = Robolectric.buildActivity(GridMainActivity.class).setup().get();
		GridView cells = grid.findViewById(R.id.grid_main_grid);
		cells.performItemClick(cells.getChildAt(6), 6, 6);
		Activity form = PublicInteractionTest.next(grid, SearchMessageActivity.class);
		ListView list = search(form, "广告");
		waitUntil(() -> list.getChildCount() == 1);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent page = PublicInteractionTest.next(form, HtmlUrlActivity.class).getIntent();
		assertEquals("广告发布登记管理规定", page.getStringExtra("titile_name"));
	}
}

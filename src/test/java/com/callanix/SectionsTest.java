package com.callanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.callanix.activity.main.MainTabActivity;
import com.callanix.activity.main.NewMainActivity;
import com.callanix.activity.main.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Each section opened from the home through MainTabActivity, its first screen showing the
 * records the stand-in server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends ServerTest {

	/** Starts the app as the launcher does and taps the section's cell on the home screen. */
	static Activity openSection(String label) {
		Robolectric.buildActivity(SplashActivity.class).setup();
		NewMainActivity home = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		GridView grid = home.findViewById(R.id.new_main_grid);
		for (int i = 0; i < grid.getChildCount(); i++) {
			TextView name = grid.getChildAt(i).findViewById(R.id.section_name);
			if (name.getText().toString().equals(label)) {
				grid.performItemClick(grid.getChildAt(i), i, i);
			}
		}
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
	}

	static void assertShows(Activity activity, String text) {
		waitUntil(() -> texts(activity.getWindow().getDecorView()).stream()
				.anyMatch(t -> t.contains(text)), () -> "no " + text + " in "
				+ texts(activity.getWindow().getDecorView()));
	}

	@Test
	public void news() {
		assertShows(openSection("新闻动态"), "全市开展春季农资市场专项检查");
	}

	@Test
	public void pictureReports() {
		assertShows(openSection("图片报道"), "全市市场监管工作会议召开");
	}

	@Test
	public void affairsPublic() {
		assertShows(openSection("政务公开"), "市场监管局召开2024年度工作会议");
	}

	@Test
	public void guides() {
		Activity tab = openSection("办事指南");
		findText(tab.getWindow().getDecorView(), "商标申请").performClick();
		assertShows(tab, "商标注册申请须知");
	}

	@Test
	public void organization() {
		Activity tab = openSection("机构概述");
		WebView page = tab.findViewById(R.id.web_MainFunction);
		waitUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("负责市场主体统一登记注册"));
	}

	@Test
	public void videoReports() {
		assertShows(openSection("视频报道"), "市场监管总局召开全国市场监管工作会议");
	}

	@Test
	public void siteSearch() {
		assertShows(openSection("站内搜索"), "总局召开全国工商系统工作会议");
	}

	@Test
	public void weibo() {
		assertShows(openSection("地方微博"), "五一假期出行");
	}

	@Test
	public void publicInteraction() {
		assertShows(openSection("公众互动"), "需求调查");
	}

	@Test
	public void credit() {
		Activity tab = openSection("企业信用");
		waitUntil(() -> "yes".equals(findText(tab.getWindow().getDecorView(), "北京").getTag()));
		assertEquals("no", findText(tab.getWindow().getDecorView(), "天津").getTag());
	}

	@Test
	public void onlineQueries() {
		assertShows(openSection("在线查询"), "商标状态");
	}
}

package com.callanix.activity.newstrends;

import com.callanix.activity.main.HtmlUrlActivity;

/**
 * A news story's page: HtmlUrlActivity showing the extra "url" under "titile_name"; the story's
 * "id", "title" and "picturePath" come along with it.
 */
public class NewsTrendsEtail extends HtmlUrlActivity {
}

package com.callanix.vo;

/**
 * One post of a local bureau's weibo: {"name", "content", "time"}.
 */
public class WeiboItem {
	public String name;
	public String content;
	public String time;
}

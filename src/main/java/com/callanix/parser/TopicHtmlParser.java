package com.callanix.parser;

/**
 * The page of a topic's article, which TopicHtml.action sends in the same form as the news pages.
 */
public class TopicHtmlParser extends HtmlContentParser {
}

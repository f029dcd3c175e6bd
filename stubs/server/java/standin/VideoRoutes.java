/*
 * Part of the interface server's stand-in: the paths of video reports.
 */
package standin;

public class VideoRoutes {

	/**
	 * /api_interface/video/VideoReport.action: page, pageSize; data = a page of
	 * [{"id", "title", "url" (the video), "date"}], newest first, with total.
	 */
	static void register(StandInServer server) {
		server.route("/api_interface/video/VideoReport.action",
				r -> Answers.page(server.store.table("video_reports"), r));
	}
}

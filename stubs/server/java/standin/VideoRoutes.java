/*
 * Part of the interface server's stand-in: the paths of video reports.
 */
package standin;

public class VideoRoutes {

	static void register(StandInServer server) {
	}
}

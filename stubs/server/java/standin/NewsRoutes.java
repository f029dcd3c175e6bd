/*
 * Part of the interface server's stand-in: the paths of news, picture reports, topics and weibo.
 */
package standin;

public class NewsRoutes {

	static void register(StandInServer server) {
	}
}

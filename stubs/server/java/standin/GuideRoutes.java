/*
 * Part of the interface server's stand-in: the paths of guides, public interaction and site search.
 */
package standin;

public class GuideRoutes {

	static void register(StandInServer server) {
	}
}

/*
 * Part of the interface server's stand-in: the paths of online queries.
 */
package standin;

public class QueryRoutes {

	static void register(StandInServer server) {
	}
}

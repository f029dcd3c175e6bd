/*
 * Part of the interface server's stand-in: the paths of affairs public and the organization overview.
 */
package standin;

public class AffairsRoutes {

	static void register(StandInServer server) {
	}
}

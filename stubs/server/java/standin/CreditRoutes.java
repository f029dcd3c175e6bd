/*
 * Part of the interface server's stand-in: the paths of enterprise credit publicity.
 */
package standin;

public class CreditRoutes {

	static void register(StandInServer server) {
	}
}

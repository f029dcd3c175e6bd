/*
 * Part of the interface server's stand-in: the paths of accounts, settings and the app version.
 */
package standin;

public class AccountRoutes {

	static void register(StandInServer server) {
	}
}

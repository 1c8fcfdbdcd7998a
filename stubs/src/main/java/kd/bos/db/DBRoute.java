package kd.bos.db;

/**
 * Stand-in for the host platform's DBRoute: the name of a database route, whose JDBC URL is the
 * system property db.url.&lt;route&gt;.
 */
public record DBRoute(String route) {
}

package kd.bos.db;

import java.sql.ResultSet;

/**
 * Stand-in for the host platform's ResultSetHandler: turns a query's rows into a result.
 */
public interface ResultSetHandler<T> {
	T handle(ResultSet resultSet) throws Exception;
}

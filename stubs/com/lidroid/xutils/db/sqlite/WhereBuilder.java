// Stands in for xUtils 2 (com.lidroid.xutils.db.sqlite.WhereBuilder): one condition, its value kept as an SQL parameter.
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {

	private final String sql;
	private final Object value;

	private WhereBuilder(String sql, Object value) {
		this.sql = sql;
		this.value = value;
	}

	public static WhereBuilder b(String columnName, String op, Object value) {
		// A null value is still bound to ?, while xUtils writes IS NULL for = and IS NOT NULL for
		// <>.
		return new WhereBuilder("\"" + columnName + "\" " + op + " ?", value);
	}

	/** The values for the ? marks of toString(). */
	public Object[] getArgs() {
		return new Object[] { value };
	}

	@Override
	public String toString() {
		return sql;
	}
}

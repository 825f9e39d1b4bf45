// Stands in for xUtils 2 (com.lidroid.xutils.DbUtils): entities kept in Android SQLite. A table holds the instance
// fields of simple types (numbers, boolean, String) of the class and its superclasses, named by @Column; the key is
// the @Id field, else the field named id or _id. An integer key left at 0 is given by SQLite on insert.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

	private static final Map<Class<?>, EntityTable> TABLES = new HashMap<Class<?>, EntityTable>();

	private final SQLiteDatabase database;
	private boolean allowTransaction;
	private boolean debug;

	private DbUtils(DaoConfig config) {
		database = config.context.openOrCreateDatabase(config.dbName, Context.MODE_PRIVATE, null);
		// Only records the version. On a version change xUtils calls its upgrade listener, or
		// drops all tables if there is none; here existing tables and rows stay as they are.
		database.setVersion(config.dbVersion);
	}

	public static DbUtils create(DaoConfig daoConfig) {
		// Opens a new DbUtils and database on every call, while xUtils hands back one shared
		// instance per database name.
		return new DbUtils(daoConfig);
	}

	public DbUtils configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
		return this;
	}

	public DbUtils configDebug(boolean debug) {
		this.debug = debug;
		return this;
	}

	public boolean tableIsExist(Class<?> entityType) throws DbException {
		try {
			return DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
					new String[] { table(entityType).name }) > 0;
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void save(Object entity) throws DbException {
		write("INSERT", Collections.singletonList(entity));
	}

	public void saveAll(List<?> entities) throws DbException {
		write("INSERT", entities);
	}

	public void replace(Object entity) throws DbException {
		write("REPLACE", Collections.singletonList(entity));
	}

	public void replaceAll(List<?> entities) throws DbException {
		write("REPLACE", entities);
	}

	public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
		if (tableIsExist(entityType))
			exec("DELETE FROM \"" + table(entityType).name + "\" WHERE " + whereBuilder, whereBuilder.getArgs());
	}

	public void deleteAll(Class<?> entityType) throws DbException {
		if (tableIsExist(entityType))
			exec("DELETE FROM \"" + table(entityType).name + "\"", new Object[0]);
	}

	public void deleteById(Class<?> entityType, Object idValue) throws DbException {
		if (tableIsExist(entityType))
			exec("DELETE FROM \"" + table(entityType).name + "\" WHERE \"" + table(entityType).idColumn + "\" = ?",
					new Object[] { idValue });
	}

	public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
		List<T> list = query(entityType, " WHERE \"" + table(entityType).idColumn + "\" = ? LIMIT 1", new Object[] { idValue });
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> findAll(Class<T> entityType) throws DbException {
		return query(entityType, "", new Object[0]);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		WhereBuilder where = selector.getWhereBuilder();
		return (List<T>) query(selector.getEntityType(), where == null ? "" : " WHERE " + where,
				where == null ? new Object[0] : where.getArgs());
	}

	/** null when the table has not been made yet. */
	private <T> List<T> query(Class<T> entityType, String where, Object[] args) throws DbException {
		if (!tableIsExist(entityType))
			return null;
		EntityTable t = table(entityType);
		String sql = "SELECT * FROM \"" + t.name + "\"" + where;
		log(sql);
		String[] strArgs = new String[args.length];
		for (int i = 0; i < args.length; i++)
			strArgs[i] = String.valueOf(args[i]);
		List<T> list = new ArrayList<T>();
		try (Cursor c = database.rawQuery(sql, strArgs)) {
			while (c.moveToNext()) {
				T entity = entityType.getDeclaredConstructor().newInstance();
				for (int i = 0; i < t.fields.size(); i++) {
					int index = c.getColumnIndex(t.columns.get(i));
					Field f = t.fields.get(i);
					if (index >= 0 && !c.isNull(index))
						f.set(entity, read(c, index, f.getType()));
				}
				list.add(entity);
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
		return list;
	}

	private void write(String verb, List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty())
			return;
		if (allowTransaction)
			database.beginTransaction();
		try {
			for (Object entity : entities) {
				EntityTable t = table(entity.getClass());
				exec(t.createSql, new Object[0]);
				StringBuilder cols = new StringBuilder();
				StringBuilder marks = new StringBuilder();
				List<Object> values = new ArrayList<Object>();
				for (int i = 0; i < t.fields.size(); i++) {
					Object value = t.fields.get(i).get(entity);
					if (i == 0 && t.autoId && (value == null || ((Number) value).longValue() == 0))
						continue;
					cols.append(cols.length() == 0 ? "\"" : ", \"").append(t.columns.get(i)).append('"');
					marks.append(marks.length() == 0 ? "?" : ", ?");
					values.add(value);
				}
				exec(verb + " INTO \"" + t.name + "\" (" + cols + ") VALUES (" + marks + ")", values.toArray());
			}
			if (allowTransaction)
				database.setTransactionSuccessful();
		} catch (Exception e) {
			throw new DbException(e);
		} finally {
			if (allowTransaction)
				database.endTransaction();
		}
	}

	private void exec(String sql, Object[] args) throws DbException {
		log(sql);
		try {
			database.execSQL(sql, args);
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	private void log(String sql) {
		if (debug)
			Log.d("DbUtils", sql);
	}

	private static Object read(Cursor c, int i, Class<?> type) {
		if (type == String.class)
			return c.getString(i);
		if (type == int.class || type == Integer.class)
			return c.getInt(i);
		if (type == long.class || type == Long.class)
			return c.getLong(i);
		if (type == short.class || type == Short.class)
			return c.getShort(i);
		if (type == byte.class || type == Byte.class)
			return (byte) c.getInt(i);
		if (type == boolean.class || type == Boolean.class)
			return c.getInt(i) == 1;
		if (type == float.class || type == Float.class)
			return c.getFloat(i);
		return c.getDouble(i);
	}

	/**
	 * Date, char and byte[] fields get no column here, while xUtils stores them through its column
	 * converters.
	 */
	private static String sqlType(Class<?> type) {
		if (type == String.class)
			return "TEXT";
		if (type == float.class || type == double.class || type == Float.class || type == Double.class)
			return "REAL";
		if (type == int.class || type == long.class || type == short.class || type == byte.class || type == boolean.class
				|| type == Integer.class || type == Long.class || type == Short.class || type == Byte.class
				|| type == Boolean.class)
			return "INTEGER";
		return null;
	}

	private static synchronized EntityTable table(Class<?> entityType) {
		EntityTable t = TABLES.get(entityType);
		if (t == null) {
			t = new EntityTable(entityType);
			TABLES.put(entityType, t);
		}
		return t;
	}

	/** The table of one entity class; fields.get(0) is the key. */
	private static final class EntityTable {
		final String name;
		final String idColumn;
		final boolean autoId;
		final String createSql;
		final List<Field> fields = new ArrayList<Field>();
		final List<String> columns = new ArrayList<String>();

		EntityTable(Class<?> type) {
			Table table = type.getAnnotation(Table.class);
			name = table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
			Field id = null;
			for (Class<?> c = type; id == null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields())
					if (id == null && f.isAnnotationPresent(Id.class))
						id = f;
				for (Field f : c.getDeclaredFields())
					if (id == null && (f.getName().equals("id") || f.getName().equals("_id")))
						id = f;
			}
			add(id);
			idColumn = columns.get(0);
			Class<?> idType = id.getType();
			autoId = idType == int.class || idType == long.class || idType == Integer.class || idType == Long.class;
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + name + "\" (\"" + idColumn + "\" "
					+ sqlType(idType) + " PRIMARY KEY" + (autoId ? " AUTOINCREMENT" : ""));
			for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					int mod = f.getModifiers();
					if (!f.equals(id) && !Modifier.isStatic(mod) && !Modifier.isTransient(mod) && sqlType(f.getType()) != null
							&& add(f))
						sql.append(", \"").append(columns.get(columns.size() - 1)).append("\" ").append(sqlType(f.getType()));
				}
			}
			createSql = sql.append(')').toString();
		}

		private boolean add(Field f) {
			Column column = f.getAnnotation(Column.class);
			String name = column != null && column.column().length() > 0 ? column.column() : f.getName();
			if (columns.contains(name))
				return false;
			f.setAccessible(true);
			fields.add(f);
			columns.add(name);
			return true;
		}
	}

	public static class DaoConfig {
		private final Context context;
		private String dbName = "xUtils.db";
		private int dbVersion = 1;

		public DaoConfig(Context context) {
			this.context = context.getApplicationContext();
		}

		public void setDbVersion(int dbVersion) {
			this.dbVersion = dbVersion;
		}
	}
}

/*
 * Stand-in for io.realm.internal.Table: named, typed columns over rows held in memory. A value
 * read or written with the wrong type for its column is refused, as in Realm's core.
 */
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Table {

    public static final long NO_MATCH = -1;
    public static final long NO_PRIMARY_KEY = -2;

    private final String name;
    private final List<String> columnNames = new ArrayList<>();
    private final List<ColumnType> columnTypes = new ArrayList<>();
    private final Set<Long> searchIndexes = new HashSet<>();
    private final List<Object[]> rows = new ArrayList<>();
    private long primaryKey = NO_PRIMARY_KEY;

    public Table(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(ColumnType type, String columnName) {
        // Realm adds columns to tables that already hold rows and fills them with defaults; this
        // stub refuses.
        if (!rows.isEmpty())
            throw new IllegalStateException("Columns can only be added to an empty table.");
        columnNames.add(columnName);
        columnTypes.add(type);
        return columnNames.size() - 1;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public ColumnType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public void addSearchIndex(long columnIndex) {
        searchIndexes.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndexes.contains(columnIndex);
    }

    public void setPrimaryKey(String columnName) {
        // Only the column index is kept, and key values are never checked for duplicates, while
        // Realm refuses a second object with the same primary key.
        primaryKey = getColumnIndex(columnName);
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public synchronized long addEmptyRow() {
        Object[] values = new Object[columnNames.size()];
        for (int i = 0; i < values.length; i++) {
            switch (columnTypes.get(i)) {
                case INTEGER:
                    values[i] = 0L;
                    break;
                case DOUBLE:
                    values[i] = 0.0;
                    break;
                default:
                    values[i] = "";
                    break;
            }
        }
        rows.add(values);
        return rows.size() - 1;
    }

    public synchronized long size() {
        return rows.size();
    }

    public synchronized long findFirstString(long columnIndex, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (get(i, columnIndex, ColumnType.STRING).equals(value))
                return i;
        }
        return NO_MATCH;
    }

    public Row getUncheckedRow(long rowIndex) {
        return new Row(this, rowIndex);
    }

    synchronized Object get(long rowIndex, long columnIndex, ColumnType type) {
        checkType(columnIndex, type);
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    synchronized void set(long rowIndex, long columnIndex, ColumnType type, Object value) {
        checkType(columnIndex, type);
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    private void checkType(long columnIndex, ColumnType type) {
        if (getColumnType(columnIndex) != type)
            throw new IllegalArgumentException("Column '" + getColumnName(columnIndex) + "' of " + name
                    + " is " + getColumnType(columnIndex) + ", not " + type + ".");
    }
}

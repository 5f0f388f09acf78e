/*
 * Stand-in for io.realm.internal.Row: one row of a Table stand-in, read and written by column.
 */
package io.realm.internal;

public class Row {

    private final Table table;
    private final long index;

    Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public String getString(long columnIndex) {
        return (String) table.get(index, columnIndex, ColumnType.STRING);
    }

    public void setString(long columnIndex, String value) {
        table.set(index, columnIndex, ColumnType.STRING, value);
    }

    public double getDouble(long columnIndex) {
        return (Double) table.get(index, columnIndex, ColumnType.DOUBLE);
    }

    public void setDouble(long columnIndex, double value) {
        table.set(index, columnIndex, ColumnType.DOUBLE, value);
    }

    public long getLong(long columnIndex) {
        return (Long) table.get(index, columnIndex, ColumnType.INTEGER);
    }

    public void setLong(long columnIndex, long value) {
        table.set(index, columnIndex, ColumnType.INTEGER, value);
    }
}

/*
 * Stand-in for io.realm.internal.ColumnType: the column types the model classes use.
 */
package io.realm.internal;

public enum ColumnType {
    INTEGER, DOUBLE, STRING
}

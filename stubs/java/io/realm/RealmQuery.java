/*
 * Stand-in for io.realm.RealmQuery: the conditions are checked row by row over the in-memory
 * table of the Realm stand-in.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<Predicate<Row>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz, Table table) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = table;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        long column = column(fieldName);
        // A field of the wrong type fails only when findAll reads the rows; Realm refuses it when
        // the condition is added.
        conditions.add(row -> row.getString(column).equals(value));
        return this;
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, int value) {
        long column = column(fieldName);
        conditions.add(row -> row.getLong(column) >= value);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<Long> indexes = new ArrayList<>();
        for (long i = 0; i < table.size(); i++) {
            Row row = table.getUncheckedRow(i);
            if (conditions.stream().allMatch(condition -> condition.test(row)))
                indexes.add(i);
        }
        return new RealmResults<>(realm, clazz, indexes);
    }

    private long column(String fieldName) {
        long column = table.getColumnIndex(fieldName);
        if (column == -1)
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        return column;
    }
}

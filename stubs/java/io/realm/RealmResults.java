/*
 * Stand-in for io.realm.RealmResults: the rows a query found, read as managed objects.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    /**
     * Fixed when findAll runs; Realm's results update live.
     */
    private final List<Long> rowIndexes;

    RealmResults(Realm realm, Class<E> clazz, List<Long> rowIndexes) {
        this.realm = realm;
        this.clazz = clazz;
        this.rowIndexes = rowIndexes;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rowIndexes.get(location));
    }

    @Override
    public int size() {
        return rowIndexes.size();
    }
}

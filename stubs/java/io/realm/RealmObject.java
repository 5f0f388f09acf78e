/*
 * Stand-in for io.realm.RealmObject (Realm Java is not served by a reachable registry, and its
 * native core would not load on a desktop JVM): the base of the model classes. A managed
 * object holds its Realm and its table row; an unmanaged one holds neither.
 */
package io.realm;

import io.realm.internal.Row;

public abstract class RealmObject {

    protected Row row;
    protected Realm realm;

    public boolean isValid() {
        return row != null && realm != null && !realm.isClosed();
    }
}

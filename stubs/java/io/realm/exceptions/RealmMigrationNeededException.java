/*
 * Stand-in for io.realm.exceptions.RealmMigrationNeededException: the stored table does not match
 * the model class.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(canonicalRealmPath + ": " + detailMessage);
    }
}

/*
 * Stand-in for io.realm.Realm: an in-memory database, one per file path, kept for the life of
 * the process. On the first use of a model class it runs that class's generated
 * <Name>RealmProxy.initTable and validateTable, as Realm's generated mediator does.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class Realm implements Closeable {

    private static final Map<String, ImplicitTransaction> FILES = new HashMap<>();
    private static final Set<String> VALIDATED = new HashSet<>();

    private final ImplicitTransaction transaction;
    private boolean inTransaction;
    private boolean closed;

    private Realm(ImplicitTransaction transaction) {
        this.transaction = transaction;
    }

    public static Realm getInstance(Context context) {
        String path = new File(context.getFilesDir(), "default.realm").getAbsolutePath();
        synchronized (FILES) {
            // Each call gives a new instance over shared tables that live in memory for the
            // process only; Realm caches one instance per thread and keeps its data on disk.
            return new Realm(FILES.computeIfAbsent(path, ImplicitTransaction::new));
        }
    }

    public String getPath() {
        return transaction.getPath();
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * No thread check is made; Realm throws when an instance is used on a thread other than the
     * one that opened it.
     */
    public void checkIfValid() {
        if (closed)
            throw new IllegalStateException("This Realm instance has already been closed.");
    }

    /**
     * Only a flag: writes land at once and are never rolled back, whereas Realm locks writes and
     * shows them to others on commit.
     */
    public void beginTransaction() {
        checkIfValid();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        inTransaction = false;
    }

    @Override
    public void close() {
        closed = true;
    }

    public Table getTable(Class<? extends RealmObject> clazz) {
        checkIfValid();
        synchronized (transaction) {
            if (VALIDATED.add(getPath() + "/" + clazz.getName())) {
                try {
                    proxyClass(clazz).getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
                    proxyClass(clazz).getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction);
                } catch (ReflectiveOperationException e) {
                    VALIDATED.remove(getPath() + "/" + clazz.getName());
                    throw new IllegalStateException("Schema of " + clazz.getSimpleName() + " could not be set up", e);
                }
            }
            return transaction.getTable("class_" + clazz.getSimpleName());
        }
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        if (!inTransaction)
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        Table table = getTable(clazz);
        return get(clazz, table.addEmptyRow());
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        E object = createObject(clazz);
        object.row.setString(object.row.getTable().getPrimaryKey(), (String) primaryKeyValue);
        return object;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        try {
            for (Method method : proxyClass(object.getClass()).getMethods()) {
                if (method.getName().equals("copyOrUpdate"))
                    return (E) method.invoke(null, this, object, true, new HashMap<RealmObject, RealmObjectProxy>());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
        }
        throw new IllegalArgumentException(object.getClass().getSimpleName() + " is not part of the schema.");
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, getTable(clazz));
    }

    <E extends RealmObject> E get(Class<E> clazz, long rowIndex) {
        try {
            E object = clazz.cast(proxyClass(clazz).getDeclaredConstructor().newInstance());
            object.realm = this;
            object.row = getTable(clazz).getUncheckedRow(rowIndex);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        // A managed object is already an instance of the proxy; its model class is the parent.
        if (RealmObjectProxy.class.isAssignableFrom(clazz))
            clazz = clazz.getSuperclass();
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
    }
}

package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Realm (io.realm.Realm, old API): an in-memory store per configuration name, shared by
 * every instance in the process. Writes need a transaction; a cancelled transaction restores the rows.
 */
public class Realm {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Map<Class<?>, List<RealmModel>>> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<RealmModel>> tables;
    private Map<Class<?>, List<RealmModel>> backup;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        synchronized (stores) {
            Map<Class<?>, List<RealmModel>> t = stores.get(configuration.getName());
            if (t == null) {
                t = new HashMap<>();
                stores.put(configuration.getName(), t);
            }
            tables = t;
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("No default RealmConfiguration");
        // Makes a new Realm over the shared tables on every call, where the library hands back a
        // reference-counted instance cached per thread.
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        if (closed) throw new IllegalStateException("Realm is closed");
        if (backup != null) throw new IllegalStateException("Already in a transaction");
        // Only each table's row list is saved, so field changes to stored rows survive a cancel,
        // unlike the library. No lock is taken across instances of the same store, while the
        // library's beginTransaction waits for any other write transaction.
        backup = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> e : tables.entrySet()) {
            backup.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
    }

    public void commitTransaction() {
        checkInTransaction();
        backup = null;
    }

    public void cancelTransaction() {
        checkInTransaction();
        tables.clear();
        tables.putAll(backup);
        backup = null;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            cancelTransaction();
            throw e;
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        try {
            @SuppressWarnings("unchecked")
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    f.setAccessible(true);
                    f.set(copy, f.get(object));
                }
            }
            table(object.getClass()).add(copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass(), e);
        }
    }

    public void deleteAll() {
        checkInTransaction();
        tables.clear();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        if (closed) throw new IllegalStateException("Realm is closed");
        return new RealmQuery<>(this, clazz);
    }

    public void close() {
        if (backup != null) cancelTransaction();
        closed = true;
    }

    void checkInTransaction() {
        if (backup == null) throw new IllegalStateException("Not in a transaction");
    }

    List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    static Object value(Object row, String fieldName) {
        for (Class<?> c = row.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                return f.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass());
    }
}

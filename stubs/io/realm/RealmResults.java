/*
 * A fixed row list, unlike Realm's self-updating results: get, size and sum read it;
 * deleteFromRealm removes a row from list and table.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for Realm's io.realm.RealmResults (old API): the stored rows a query found. */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(Realm realm, Class<E> clazz, List<E> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Long for whole-number fields, Double for float and double fields. */
    public Number sum(String fieldName) {
        double total = 0;
        boolean whole = true;
        for (E row : rows) {
            Number n = (Number) Realm.value(row, fieldName);
            if (n == null) continue;
            whole &= !(n instanceof Float || n instanceof Double);
            total += n.doubleValue();
        }
        return whole ? (Number) (long) total : (Number) total;
    }

    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        E row = rows.remove(location);
        for (Iterator<RealmModel> it = realm.table(clazz).iterator(); it.hasNext(); ) {
            if (it.next() == row) it.remove();
        }
    }
}

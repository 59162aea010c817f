package io.realm;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Realm's io.realm.RealmQuery (old API): filters the rows of one model class. */
public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (RealmModel row : realm.table(clazz)) {
            boolean match = true;
            for (Object[] c : conditions) {
                Object v = Realm.value(row, (String) c[0]);
                // Field names are checked only here, row by row, so an unknown name throws at
                // findAll, and never on an empty table. The library rejects an unknown field in
                // equalTo.
                match &= v == null ? c[1] == null : v.equals(c[1]);
            }
            if (match) rows.add((E) row);
        }
        return new RealmResults<>(realm, clazz, rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }
}

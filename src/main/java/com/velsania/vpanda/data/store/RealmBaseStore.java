/*
 * Saves Realm objects for subclass stores: copyToRealm runs in a transaction, which is cancelled
 * on any exception, and the boolean reports whether the save succeeded.
 */
package com.velsania.vpanda.data.store;

import io.realm.Realm;
import io.realm.RealmModel;

public class RealmBaseStore {
    private Realm realm;

    public RealmBaseStore(Realm realm) {
        this.realm = realm;
    }

    public boolean saveObject(RealmModel entity) {
        try {
            realm.beginTransaction();
            realm.copyToRealm(entity);
            realm.commitTransaction();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            realm.cancelTransaction();
            return false;
        }
    }
}

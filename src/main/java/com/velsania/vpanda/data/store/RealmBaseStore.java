package com.velsania.vpanda.data.store;

import io.realm.i;
import io.realm.p;

public class RealmBaseStore {
    private i realm;

    public RealmBaseStore(i realm) {
        this.realm = realm;
    }

    public boolean saveObject(p entity) {
        try {
            realm.c();
            realm.c(entity);
            realm.d();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            realm.e();
            return false;
        }
    }
}

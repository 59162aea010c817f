package io.realm;

/** Stand-in for Realm's io.realm.RealmModel (old API): marks a class whose rows the stand-in Realm stores. */
public interface RealmModel {
}

package io.realm;

/** Stand-in for Realm's io.realm.RealmObject (old API): base class of stored models. */
public abstract class RealmObject implements RealmModel {
}

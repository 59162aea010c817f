/*
 * Keeps the local cart in Realm on top of the save support inherited from RealmBaseStore. Writes
 * run in explicit transactions that are cancelled when any step throws, and the method then
 * returns false instead of propagating the error.
 */
package com.velsania.vpanda.data.store;

import com.velsania.vpanda.entity.CartItemEntity;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class CartStore extends RealmBaseStore {
    /**
     * Kept here because the base class's realm field is private; both hold the same instance
     * passed to the constructor.
     */
    private final Realm realm;

    public CartStore(Realm realm) {
        super(realm);
        this.realm = realm;
    }

    public int sumNum(Class<? extends RealmModel> clazz){
        // Sums the num field over every stored object of the class and truncates the Number result
        // with intValue.
        return realm.where(clazz)
                .findAll()
                .sum("num")
                .intValue();
    }

    public boolean addToCart(CartItemEntity cartItemEntity){

        // The existing row for the same sku_id is looked up before the transaction opens, which
        // decides whether to merge or insert.
        CartItemEntity temp = realm.where(CartItemEntity.class)
                .equalTo("sku_id",cartItemEntity.sku_id)
                .findFirst();

        try {
            realm.beginTransaction();
            if(temp!=null){
                // Merges quantities: an existing num of 2 plus an added num of 3 leaves one row
                // with num 5, not two rows.
                temp.num += cartItemEntity.num;
            }else {
                realm.copyToRealm(cartItemEntity);
            }
            realm.commitTransaction();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            realm.cancelTransaction();
            return false;
        }
    }

    /**
     * The entity must be a managed Realm object for the assignment to be stored; the write runs
     * inside a transaction so Realm accepts it.
     */
    public boolean updateNum(CartItemEntity cartItemEntity,int num){
        try {
            realm.beginTransaction();
            cartItemEntity.num = num;
            realm.commitTransaction();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            realm.cancelTransaction();
            return false;
        }
    }

    public RealmResults<CartItemEntity> queryAll(Class<CartItemEntity> cartItemEntityClass){
        // Returns every stored cart item of the given class, unfiltered and unsorted.
        return realm.where(cartItemEntityClass).findAll();
    }
}

package com.velsania.vpanda.data.store;

import com.velsania.vpanda.entity.CartItemEntity;

import io.realm.i;
import io.realm.p;
import io.realm.s;

public class CartStore extends RealmBaseStore {
    private final i realm;

    public CartStore(i realm) {
        super(realm);
        this.realm = realm;
    }

    public int sumNum(Class<? extends p> clazz){
        int result = realm.b(clazz)
                .a()
                .a("num")
                .intValue();
        return result;
    }

    public boolean addToCart(CartItemEntity cartItemEntity){

        CartItemEntity temp = realm.b(CartItemEntity.class)
                .a("sku_id",cartItemEntity.realmGet$sku_id())
                .b();

        try {
            realm.c();
            if(temp!=null){
                int tempNum = temp.realmGet$num();
                tempNum+=cartItemEntity.realmGet$num();
                temp.realmSet$num(tempNum);
            }else {
                realm.c(cartItemEntity);
            }
            realm.d();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            realm.e();
            return false;
        }
    }

    public boolean updateNum(CartItemEntity cartItemEntity,int num){
        try {
            realm.c();
            cartItemEntity.realmSet$num(num);
            realm.d();
            return true;
        }catch (Exception e){
            e.printStackTrace();
            realm.e();
            return false;
        }
    }

    public s<CartItemEntity> queryAll(Class<CartItemEntity> cartItemEntityClass){
        return realm.b(cartItemEntityClass).a();
    }
}

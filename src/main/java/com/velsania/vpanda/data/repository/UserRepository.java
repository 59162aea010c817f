package com.velsania.vpanda.data.repository;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.util.PasswordEncoder;
import com.velsania.vpanda.data.network.ResultTransformer;
import com.velsania.vpanda.data.network.api.UserApi;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.entity.AddressEntity;
import com.velsania.vpanda.entity.AddressListEntity;
import com.velsania.vpanda.entity.PersonalInfoEntity;
import com.velsania.vpanda.entity.SmsCodeEntity;
import com.velsania.vpanda.entity.UploadBase64Entity;
import com.velsania.vpanda.entity.UserEntity;

import d.c_2;
import retrofit2.Retrofit;

public class UserRepository extends BaseRepository {

    private final PersistentCookieJar cookieJar;
    private final UserApi service;

    public UserRepository(StoreConfig store, UserCache session, PersistentCookieJar cookieJar, Retrofit mRetrofit) {
        super(store, session);
        this.cookieJar = cookieJar;
        service = mRetrofit.create(UserApi.class);
    }

    public c_2<SmsCodeEntity> sendRegSms(String userTel) {
        return service.sendRegSms(userTel)
                .a(ResultTransformer.transformer());
    }


    public c_2<UserEntity> register(String userTel, String password, String vcode, String vssid) {
        return service.register(userTel, password, vcode, vssid, "app_tel")
                .a(ResultTransformer.transformer());
    }

    public c_2<SmsCodeEntity> sendResetSms(String userTel) {
        return service.sendResetSms(userTel)
                .a(ResultTransformer.transformer());
    }

    public c_2<UserEntity> resetPassword(String userTel, String password, String vcode, String vssid) {
        return service.resetPassword(userTel, password, vcode, vssid)
                .a(ResultTransformer.transformer());
    }

    public c_2<UserEntity> login(String userTel, String password) {
        return service.login(userTel, PasswordEncoder.encode(password), "app_tel")
                .a(ResultTransformer.transformer());
    }

    public c_2<UserEntity> logout() {
        return service.logout()
                .a(ResultTransformer.transformer());
    }

    public c_2<UserEntity> loginByCode(String userTel, String code) {
        return service.loginByCode(userTel, code, "app_android")
                .a(ResultTransformer.transformer());
    }


    public c_2<UserEntity> changePassword(String oldPwd, String newPwd) {
        return service.modifyPassword(PasswordEncoder.encode(oldPwd),
                PasswordEncoder.encode(newPwd))
                .a(ResultTransformer.transformer());
    }

    public c_2<AddressEntity> addAddress(String consigneeName,
                                               String consigneeTel,
                                               String province,
                                               String city,
                                               String district,
                                               String street,
                                               int is_default) {
        return service.addAddress(consigneeName, consigneeTel, province, city, district, street, is_default)
                .a(ResultTransformer.transformer());
    }


    public c_2<AddressEntity> updateAddress(String addressId,
                                            String consigneeName,
                                            String consigneeTel,
                                            String province,
                                            String city,
                                            String district,
                                            String street,
                                            int is_default) {
        return service.updateAddress(addressId, consigneeName, consigneeTel, province, city, district, street, is_default)
                .a(ResultTransformer.transformer());
    }

    public c_2<AddressListEntity> getAddressList() {
        return service.getAddressList()
                .a(ResultTransformer.transformer());
    }

    public c_2<AddressEntity> deleteAddress(String addressId){
        return service.deleteAddress(addressId)
                .a(ResultTransformer.transformer());
    }

    public c_2<AddressEntity> getDefaultAddress(){
        return service.getDefaultAddress()
                .a(ResultTransformer.transformer());
    }

    public c_2<PersonalInfoEntity> getPersonalInfo(){
        return service.getPersonalInfo()
                .a(ResultTransformer.transformer());
    }

    public c_2<UploadBase64Entity> uploadBase64(String base64,int size){
        return service.uploadBase64(base64,size)
                .a(ResultTransformer.transformer());
    };

    public c_2<UserEntity> updateBirthday(String birthday){
        return service.updateBirthday(birthday)
                .a(ResultTransformer.transformer());
    }

    public c_2<UserEntity> updateGender(int gender){
        return service.updateGender(gender)
                .a(ResultTransformer.transformer());
    }

    public c_2<UserEntity> updateUserName(String userName){
        return service.updateUserName(userName)
                .a(ResultTransformer.transformer());
    }

    public c_2<UserEntity> updateHeadPic(String headPicUrl){
        return service.updateHeadPic(headPicUrl)
                .a(ResultTransformer.transformer());
    }
}

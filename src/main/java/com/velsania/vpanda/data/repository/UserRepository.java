/*
 * Builds the user account, address and profile operations on top of UserApi. Each method calls the
 * matching endpoint and composes ResultTransformer.transformer(), so a subscriber receives the
 * unwrapped entity on the main thread, or an ApiException when the server reports failure. The
 * returned observables are cold: no request is made until something subscribes, and each
 * subscription sends a new one. Some methods fill in fixed values or encode passwords before the
 * call, so callers pass plain values.
 */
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

import rx.Observable;
import retrofit2.Retrofit;

public class UserRepository extends BaseRepository {

    private final PersistentCookieJar cookieJar;
    /**
     * Retrofit proxy for UserApi, built once in the constructor and reused by every method.
     */
    private final UserApi service;

    public UserRepository(StoreConfig store, UserCache session, PersistentCookieJar cookieJar, Retrofit mRetrofit) {
        super(store, session);
        this.cookieJar = cookieJar;
        // The store config and session go to BaseRepository, and the Retrofit instance supplies
        // the base URL and client for every UserApi call.
        service = mRetrofit.create(UserApi.class);
    }

    public Observable<SmsCodeEntity> sendRegSms(String userTel) {
        return service.sendRegSms(userTel)
                .compose(ResultTransformer.transformer());
    }


    public Observable<UserEntity> register(String userTel, String password, String vcode, String vssid) {
        // Sends the fixed from value "app_tel" alongside the caller's phone, password and SMS
        // verification values.
        return service.register(userTel, password, vcode, vssid, "app_tel")
                .compose(ResultTransformer.transformer());
    }

    public Observable<SmsCodeEntity> sendResetSms(String userTel) {
        return service.sendResetSms(userTel)
                .compose(ResultTransformer.transformer());
    }

    public Observable<UserEntity> resetPassword(String userTel, String password, String vcode, String vssid) {
        return service.resetPassword(userTel, password, vcode, vssid)
                .compose(ResultTransformer.transformer());
    }

    public Observable<UserEntity> login(String userTel, String password) {
        // The password is run through PasswordEncoder.encode before being posted, and "app_tel" is
        // sent as the from value, so callers pass the password as the user typed it.
        return service.login(userTel, PasswordEncoder.encode(password), "app_tel")
                .compose(ResultTransformer.transformer());
    }

    public Observable<UserEntity> logout() {
        return service.logout()
                .compose(ResultTransformer.transformer());
    }

    public Observable<UserEntity> loginByCode(String from, String code) {
        // The caller supplies from and code, and the tag is always "app_android".
        return service.loginByCode(from, code, "app_android")
                .compose(ResultTransformer.transformer());
    }


    public Observable<UserEntity> changePassword(String oldPwd, String newPwd) {
        // Both the old and the new password are encoded the same way before sending, so the server
        // compares encoded values.
        return service.modifyPassword(PasswordEncoder.encode(oldPwd),
                PasswordEncoder.encode(newPwd))
                .compose(ResultTransformer.transformer());
    }

    public Observable<AddressEntity> addAddress(String consigneeName,
                                               String consigneeTel,
                                               String province,
                                               String city,
                                               String district,
                                               String street,
                                               int is_default) {
        // Arguments are forwarded in the same order UserApi declares its query parameters, so a
        // reordering on either side must be mirrored.
        return service.addAddress(consigneeName, consigneeTel, province, city, district, street, is_default)
                .compose(ResultTransformer.transformer());
    }


    public Observable<AddressEntity> updateAddress(String addressId,
                                            String consigneeName,
                                            String consigneeTel,
                                            String province,
                                            String city,
                                            String district,
                                            String street,
                                            int is_default) {
        return service.updateAddress(addressId, consigneeName, consigneeTel, province, city, district, street, is_default)
                .compose(ResultTransformer.transformer());
    }

    public Observable<AddressListEntity> getAddressList() {
        return service.getAddressList()
                .compose(ResultTransformer.transformer());
    }

    public Observable<AddressEntity> deleteAddress(String addressId){
        return service.deleteAddress(addressId)
                .compose(ResultTransformer.transformer());
    }

    public Observable<AddressEntity> getDefaultAddress(){
        return service.getDefaultAddress()
                .compose(ResultTransformer.transformer());
    }

    public Observable<PersonalInfoEntity> getPersonalInfo(){
        return service.getPersonalInfo()
                .compose(ResultTransformer.transformer());
    }

    public Observable<UploadBase64Entity> uploadBase64(String base64,int size){
        // base64 is the encoded image data and size is forwarded unchanged; the result envelope is
        // unwrapped like every other call here.
        return service.uploadBase64(base64,size)
                .compose(ResultTransformer.transformer());
    };

    public Observable<UserEntity> updateBirthday(String birthday){
        return service.updateBirthday(birthday)
                .compose(ResultTransformer.transformer());
    }

    public Observable<UserEntity> updateGender(int gender){
        return service.updateGender(gender)
                .compose(ResultTransformer.transformer());
    }

    public Observable<UserEntity> updateUserName(String userName){
        return service.updateUserName(userName)
                .compose(ResultTransformer.transformer());
    }

    public Observable<UserEntity> updateHeadPic(String headPicUrl){
        return service.updateHeadPic(headPicUrl)
                .compose(ResultTransformer.transformer());
    }
}

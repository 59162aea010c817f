/*
 * Declares the account, address, profile and image upload endpoints. Calls that carry credentials
 * or large data are form-encoded POSTs whose values go in the request body, and the rest are GETs
 * with query parameters. Every method returns a BaseResult envelope, which UserRepository unwraps
 * with ResultTransformer.transformer(). Passwords are sent exactly as passed in, so any encoding
 * must happen in the caller.
 */
package com.velsania.vpanda.data.network.api;

import com.velsania.vpanda.entity.AddressEntity;
import com.velsania.vpanda.entity.AddressListEntity;
import com.velsania.vpanda.entity.BaseResult;
import com.velsania.vpanda.entity.PersonalInfoEntity;
import com.velsania.vpanda.entity.SmsCodeEntity;
import com.velsania.vpanda.entity.UploadBase64Entity;
import com.velsania.vpanda.entity.UserEntity;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {

    @GET("User/SendRegSms")
    Observable<BaseResult<SmsCodeEntity>> sendRegSms(@Query("user_tel") String userTel);

    /**
     * The form fields go in the POST body; vcode and vssid accompany the SMS code step started by
     * sendRegSms.
     */
    @FormUrlEncoded
    @POST("User/AddUser")
    Observable<BaseResult<UserEntity>> register(@Field("user_tel")String userTel,
                                         @Field("password")String password,
                                         @Field("vcode")String vcode,
                                         @Field("vssid")String vssid,
                                         @Field("from")String from);

    @GET("User/SendResetSms")
    Observable<BaseResult<SmsCodeEntity>> sendResetSms(@Query("user_tel") String userTel);

    @FormUrlEncoded
    @POST("User/ResetPassword")
    Observable<BaseResult<UserEntity>> resetPassword(@Field("user_tel")String userTel,
                                              @Field("password")String password,
                                              @Field("vcode")String vcode,
                                              @Field("vssid")String vssid);


    /**
     * Shares the User/Login path with loginByCode, but this variant posts phone number and
     * password as form fields.
     */
    @FormUrlEncoded
    @POST("User/Login")
    Observable<BaseResult<UserEntity>> login(@Field("user_tel")String userTel,
                                      @Field("password")String password,
                                      @Field("from")String from);


    @GET("User/Logout")
    Observable<BaseResult<UserEntity>> logout();


    /**
     * Same path as login, but as a GET carrying from, code and tag in the query string instead of
     * credentials in a form body.
     */
    @GET("User/Login")
    Observable<BaseResult<UserEntity>> loginByCode(@Query("from")String from,
                                            @Query("code")String code,
                                            @Query("tag")String tag);

    //修改密码
    @FormUrlEncoded
    @POST("User/ModifyPasswd")
    Observable<BaseResult<UserEntity>> modifyPassword(@Field("oldpassword")String oldPwd,
                                               @Field("newpassword")String newPwd);



    /**
     * is_default is sent as an int; address fields are passed through unchanged, and updateAddress
     * adds address_id to select the record.
     */
    @GET("User/AddAddress")
    Observable<BaseResult<AddressEntity>> addAddress(@Query("consignee_name")String consigneeName,
                                              @Query("consignee_tel")String consigneeTel,
                                              @Query("province")String province,
                                              @Query("city")String city,
                                              @Query("district")String district,
                                              @Query("street")String street,
                                              @Query("is_default")int is_default);

    @GET("User/UpdateAddress")
    Observable<BaseResult<AddressEntity>> updateAddress(@Query("address_id")String addressId,
                                                 @Query("consignee_name")String consigneeName,
                                                 @Query("consignee_tel")String consigneeTel,
                                                 @Query("province")String province,
                                                 @Query("city")String city,
                                                 @Query("district")String district,
                                                 @Query("street")String street,
                                                 @Query("is_default")int is_default);

    @GET("User/GetAddressList")
    Observable<BaseResult<AddressListEntity>> getAddressList();

    @GET("User/DeleteAddress")
    Observable<BaseResult<AddressEntity>> deleteAddress(@Query("address_id")String addressId);

    @GET("User/GetDefaultAddress")
    Observable<BaseResult<AddressEntity>> getDefaultAddress();

    @GET("User/GetPersonalInfo")
    Observable<BaseResult<PersonalInfoEntity>> getPersonalInfo();

    /**
     * The image travels as a base64 form field with its size, and the fixed dataType header is
     * added to every call of this method.
     */
    @FormUrlEncoded
    @POST("Tools/UploadBase64")
    @Headers("dataType:image/jpeg")
    Observable<BaseResult<UploadBase64Entity>> uploadBase64(@Field("base64") String base64,@Field("size") int size);

    /**
     * The four UpdateUserInfo methods hit one endpoint, each sending only its own field, so one
     * profile change is one request.
     */
    @GET("User/UpdateUserInfo")
    Observable<BaseResult<UserEntity>> updateBirthday(@Query("birthday")String birthday);

    @GET("User/UpdateUserInfo")
    Observable<BaseResult<UserEntity>> updateGender(@Query("gender")int gender);

    @GET("User/UpdateUserInfo")
    Observable<BaseResult<UserEntity>> updateUserName(@Query("user_name")String userName);

    @GET("User/UpdateUserInfo")
    Observable<BaseResult<UserEntity>> updateHeadPic(@Query("head_pic_url")String headPicUrl);



}

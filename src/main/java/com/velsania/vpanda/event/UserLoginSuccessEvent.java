/*
 * Event carrying a UserEntity in a final field set once by the constructor.
 */
package com.velsania.vpanda.event;

import com.velsania.vpanda.entity.UserEntity;

public class UserLoginSuccessEvent {

    public final UserEntity userEntity;

    public UserLoginSuccessEvent(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}

/*
 * Turns a server result head into an unchecked exception carrying its retMsg. A RE_LOGIN code also
 * broadcasts a logout event on the default EventBus.
 */
package com.velsania.vpanda.data.exception;

import com.velsania.vpanda.entity.BaseResult;
import com.velsania.vpanda.event.UserOutLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class ApiException extends RuntimeException {

    public final static int WRONG_PASSWORD = -2;
    public final static int RE_LOGIN = 110000;//重新登录

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(BaseResult.Head head) {
        this(getApiExceptionMessage(head));
    }

    /**
     * 根据返回码取得异常信息，需要重新登录时发出退出登录事件
     */
    private static String getApiExceptionMessage(BaseResult.Head head) {
        // The event is posted while the constructor argument is being computed, before the
        // exception object exists, so merely constructing the exception fires it.
        switch (head.retCode) {
            case RE_LOGIN:
                //重新登录
                EventBus.getDefault().post(new UserOutLoginEvent(false));
                return head.retMsg;
            default:
                return head.retMsg;
        }
    }
}

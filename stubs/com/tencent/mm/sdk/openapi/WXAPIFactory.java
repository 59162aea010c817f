package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayResp;

/**
 * Stand-in for the old WeChat SDK's WXAPIFactory. The IWXAPI it makes plays the WeChat app's part:
 * sendReq answers by starting the app's own <package>.wxapi.WXEntryActivity (login, share) or
 * WXPayEntryActivity (pay) with an intent, and handleIntent hands that answer to onResp.
 * A login is refused and a payment cancelled unless a test set the next answer; a share is sent.
 */
public final class WXAPIFactory {
    private static String nextLoginCode;
    private static Integer nextPayErrCode;

    private WXAPIFactory() {
    }

    /** Test hook: the next login is accepted with this code. */
    public static synchronized void setNextLoginCode(String code) {
        nextLoginCode = code;
    }

    /** Test hook: the errCode of the next payment answer (BaseResp.ErrCode.ERR_OK = paid). */
    public static synchronized void setNextPayResult(int errCode) {
        nextPayErrCode = errCode;
    }

    /**
     * appId and checkSignature are ignored. The library's API sends appId with requests and checks
     * the WeChat app's signature when checkSignature is true.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override public boolean registerApp(String appId) {
            return true;
        }

        /**
         * Always true even on a device without WeChat, whereas the library checks whether the
         * WeChat app is present.
         */
        @Override public boolean isWXAppInstalled() {
            return true;
        }

        @Override public boolean sendReq(BaseReq req) {
            Intent answer = new Intent();
            String entry = ".wxapi.WXEntryActivity";
            synchronized (WXAPIFactory.class) {
                if (req instanceof SendAuth.Req) {
                    answer.putExtra("wx_errCode", nextLoginCode == null ? BaseResp.ErrCode.ERR_AUTH_DENIED : BaseResp.ErrCode.ERR_OK);
                    answer.putExtra("wx_code", nextLoginCode);
                    answer.putExtra("wx_state", ((SendAuth.Req) req).state);
                    nextLoginCode = null;
                } else if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    answer.putExtra("wx_errCode", nextPayErrCode == null ? BaseResp.ErrCode.ERR_USER_CANCEL : nextPayErrCode);
                    nextPayErrCode = null;
                    entry = ".wxapi.WXPayEntryActivity";
                } else {
                    answer.putExtra("wx_errCode", BaseResp.ErrCode.ERR_OK);
                }
            }
            answer.putExtra("wx_type", req.getType());
            answer.putExtra("wx_transaction", req.transaction);
            answer.setClassName(context.getPackageName(), context.getPackageName() + entry);
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The answer activity starts at once, and true is returned with no check of the
            // request. The library's sendReq returns false when checkArgs fails or WeChat cannot
            // be opened.
            context.startActivity(answer);
            return true;
        }

        /** False (and no callback) for an intent that carries no answer. */
        @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("wx_type")) return false;
            int type = intent.getIntExtra("wx_type", 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("wx_code");
                auth.state = intent.getStringExtra("wx_state");
                resp = auth;
            } else if (type == ConstantsAPI.COMMAND_PAY_BY_WX) {
                resp = new PayResp();
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = intent.getIntExtra("wx_errCode", BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra("wx_transaction");
            // Only onResp is ever called; the library also passes requests coming from WeChat to
            // onReq.
            handler.onResp(resp);
            return true;
        }
    }
}

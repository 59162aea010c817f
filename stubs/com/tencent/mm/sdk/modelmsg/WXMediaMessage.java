package com.tencent.mm.sdk.modelmsg;

/** Stand-in for the old WeChat SDK's WXMediaMessage: a shared message around a media object. */
public class WXMediaMessage {
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}

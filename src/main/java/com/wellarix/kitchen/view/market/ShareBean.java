package com.wellarix.kitchen.view.market;

/**
 * Gson response of ApiServer.shareList (returned as is, not wrapped in BaseModel). No screen reads
 * its content, so it declares no fields: Gson skips the keys it does not know.
 */
public class ShareBean {
}

/*
 * Runtime exception that carries an int code. One constructor also broadcasts certain codes on the
 * default EventBus as a side effect.
 */
package com.wellarix.kitchen.data.remote.transform;

import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.widget.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务器返回的错误
 */
public class APIException extends RuntimeException {

  private int code;
  private String message;//错误信息

  /**
   * Leaves code at 0.
   */
  public APIException(String message) {
    super(message);
  }

  public APIException(BaseModel baseModel, int code, String message) {
    super(message);
    this.code = code;
    // The events are posted during construction, so subscribers hear of 503, 507 or 911 even if
    // the exception is never thrown. Any other code posts nothing.
    if (code == 503) {
      EventBus.getDefault().post(new MessageEvent<>("blacklist"));
    } else if (code == 507) {
      EventBus.getDefault().post(new MessageEvent<String>("507",message));
    } else if (code == 911) {
      EventBus.getDefault().post(new MessageEvent<String>("911",message));
    }

  }

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }


}

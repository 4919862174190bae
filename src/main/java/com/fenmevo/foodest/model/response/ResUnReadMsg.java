/*
 * Holds one unread-message count together with its type.
 */
package com.fenmevo.foodest.model.response;

/**
 * 中心未读消息
 */

public class ResUnReadMsg {
  /**
   * Known type values that messageType can be compared against with equals. The setter accepts any
   * string, and the sample's SYSTEM is not among these five.
   */
  public static final String FUNS = "FUNS";
  public static final String RECOMMEND = "RECOMMEND";
  public static final String LIKE = "LIKE";
  public static final String COMMENT = "COMMENT";
  public static final String NOTICE = "NOTICE";

  /**
   * messageCount : 0
   * messageType : SYSTEM
   */

  private int messageCount;
  private String messageType;

  /**
   * An int that reads 0 when unset, the same as no unread messages.
   */
  public int getMessageCount() {
    return messageCount;
  }

  public void setMessageCount(int messageCount) {
    this.messageCount = messageCount;
  }

  public String getMessageType() {
    return messageType;
  }

  public void setMessageType(String messageType) {
    this.messageType = messageType;
  }

  @Override
  public String toString() {
    return "ResUnReadMsg{" +
            "messageCount=" + messageCount +
            ", messageType='" + messageType + '\'' +
            '}';
  }
}

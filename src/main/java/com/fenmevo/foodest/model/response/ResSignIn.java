/*
 * Carries a sign-in reply as four text fields with plain getters and setters and a toString for
 * logging.
 */
package com.fenmevo.foodest.model.response;

/**
 * 签到请求返回信息
 */

public class ResSignIn {
  /**
   * keepCount : 0
   * nextValue : 1
   * signInPic :
   * value : 20
   */

  private String keepCount;
  /**
   * Every field is a String, even where the sample shows a number, so a caller doing arithmetic
   * must parse it and handle null or non-numeric text.
   */
  private String nextValue;
  private String signInPic;
  private String value;

  public String getKeepCount() {
    return keepCount;
  }

  public void setKeepCount(String keepCount) {
    this.keepCount = keepCount;
  }

  public String getNextValue() {
    return nextValue;
  }

  public void setNextValue(String nextValue) {
    this.nextValue = nextValue;
  }

  public String getSignInPic() {
    return signInPic;
  }

  public void setSignInPic(String signInPic) {
    this.signInPic = signInPic;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    // Prints each field in single quotes, so an unset one shows as 'null'.
    return "ResSignIn{" +
            "keepCount='" + keepCount + '\'' +
            ", nextValue='" + nextValue + '\'' +
            ", signInPic='" + signInPic + '\'' +
            ", value='" + value + '\'' +
            '}';
  }
}

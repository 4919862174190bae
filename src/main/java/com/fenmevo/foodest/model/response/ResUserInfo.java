/*
 * Holds a user's profile, counters, login tokens and task completion flags as mutable fields with
 * paired getters and setters, and nothing else. The normal, password, search and third-party
 * subclasses in this package add no members, so every one shares these fields and this toString.
 * No setter checks or converts its input: unset strings stay null, numbers stay 0 and booleans
 * stay false.
 */
package com.fenmevo.foodest.model.response;

public class ResUserInfo {
  /**
   * address: "",
   * anchor: 0,
   * authenticState: 1,
   * coverImg: "",
   * fansNum: 0,
   * focusNum: 1,
   * focusStatus: "1",
   * id: "",
   * imgBg: "",
   * name: "",
   * personalSign: "",
   * phone: "",
   * recommendStatus: 0,
   * releaseDate: 1446623984541,
   * showNum: 0,
   * status: 1,
   * token: "",
   * username: ""
   */

  private String address;
  /**
   * anchor, authenticState, recommendStatus and status are raw ints; nothing here names what each
   * value means, and an unset one reads 0.
   */
  private int anchor;
  private int authenticState;
  private String coverImg;
  /**
   * Counts are longs, so an unset count reads 0, the same as a real zero.
   */
  private long fansNum;
  private long focusNum;
  /**
   * Kept as a String, as in the sample value "1", so compare it with equals rather than as a
   * number.
   */
  private String focusStatus;
  /**
   * The id is a String, not a number, so it can be empty as well as null.
   */
  private String id;
  private String imgBg;
  /**
   * missionValue is text, not a number, and is not part of the sample comment.
   */
  private String missionValue;
  private String name;
  private String personalSign;
  private String phone;
  private int recommendStatus;
  private long releaseDate;
  private long showNum;
  private int status;
  private String token;
  private String username;
  /**
   * isSelected does not appear in the sample; like every field here, it changes only through its
   * setter.
   */
  private boolean isSelected;
  private String deviceToken;
  /**
   * These three hold an access token and a cookie key and value; they are stored exactly as given,
   * with no checks or joining of key and value.
   */
  private String youzanAccessToken;
  private String youzanCookieKey;
  private String youzanCookieValue;


  /**
   * Task flags follow the boolean bean style: isCollectMissionDone is read by
   * isCollectMissionDone() and written by setCollectMissionDone(true), without the is prefix. Each
   * flag is independent, so setting one leaves the others unchanged.
   */
  private boolean isCollectMissionDone;
  private boolean isPraiseMissionDone;
  private boolean isInfoMissionDone;
  private boolean isCommentMissionDone;
  private boolean isDanmuMissionDone;
  private boolean isShowMissionDone;
  private boolean isShareMissionDone;

  /**
   * The sign-in and signature flags use the same naming and are separate fields, so setting
   * isSignatureToday does not touch isCompletedPersonalSignature.
   */
  private boolean isSignInDone;
  private boolean isCompletedPersonalSignature;
  private boolean isSignatureToday;


  public String getMissionValue() {
    return missionValue;
  }

  public void setMissionValue(String missionValue) {
    this.missionValue = missionValue;
  }

  /**
   * Accessors are not in field order, so look each one up by name, not by position.
   */
  public boolean isSignatureToday() {
    return isSignatureToday;
  }

  public void setSignatureToday(boolean signatureToday) {
    // The field has the is prefix and the parameter does not, so the names differ and no this. is
    // needed.
    isSignatureToday = signatureToday;
  }

  public boolean isSignInDone() {
    return isSignInDone;
  }

  public void setSignInDone(boolean signInDone) {
    isSignInDone = signInDone;
  }

  public boolean isCollectMissionDone() {
    return isCollectMissionDone;
  }

  public void setCollectMissionDone(boolean collectMissionDone) {
    isCollectMissionDone = collectMissionDone;
  }

  public boolean isPraiseMissionDone() {
    return isPraiseMissionDone;
  }

  public void setPraiseMissionDone(boolean praiseMissionDone) {
    isPraiseMissionDone = praiseMissionDone;
  }

  public boolean isInfoMissionDone() {
    return isInfoMissionDone;
  }

  public void setInfoMissionDone(boolean infoMissionDone) {
    isInfoMissionDone = infoMissionDone;
  }

  public boolean isCommentMissionDone() {
    return isCommentMissionDone;
  }

  public void setCommentMissionDone(boolean commentMissionDone) {
    isCommentMissionDone = commentMissionDone;
  }

  public boolean isDanmuMissionDone() {
    return isDanmuMissionDone;
  }

  public void setDanmuMissionDone(boolean danmuMissionDone) {
    isDanmuMissionDone = danmuMissionDone;
  }

  public boolean isShowMissionDone() {
    return isShowMissionDone;
  }

  public void setShowMissionDone(boolean showMissionDone) {
    isShowMissionDone = showMissionDone;
  }

  public boolean isShareMissionDone() {
    return isShareMissionDone;
  }

  public void setShareMissionDone(boolean shareMissionDone) {
    isShareMissionDone = shareMissionDone;
  }

  public long getShowNum() {
    return showNum;
  }

  public void setShowNum(long showNum) {
    this.showNum = showNum;
  }

  public String getYouzanAccessToken() {
    return youzanAccessToken;
  }

  public void setYouzanAccessToken(String youzanAccessToken) {
    this.youzanAccessToken = youzanAccessToken;
  }

  public String getYouzanCookieKey() {
    return youzanCookieKey;
  }

  public void setYouzanCookieKey(String youzanCookieKey) {
    this.youzanCookieKey = youzanCookieKey;
  }

  public String getYouzanCookieValue() {
    return youzanCookieValue;
  }

  public void setYouzanCookieValue(String youzanCookieValue) {
    this.youzanCookieValue = youzanCookieValue;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    // Same pattern: the field is isSelected, the parameter is selected, and the assignment reaches
    // the field directly.
    isSelected = selected;
  }

  public String getDeviceToken() {
    return deviceToken;
  }

  public void setDeviceToken(String deviceToken) {
    this.deviceToken = deviceToken;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public int getAnchor() {
    return anchor;
  }

  public void setAnchor(int anchor) {
    this.anchor = anchor;
  }

  public int getAuthenticState() {
    return authenticState;
  }

  public void setAuthenticState(int authenticState) {
    this.authenticState = authenticState;
  }

  public String getCoverImg() {
    return coverImg;
  }

  public void setCoverImg(String coverImg) {
    this.coverImg = coverImg;
  }

  public String getFocusStatus() {
    return focusStatus;
  }

  public void setFocusStatus(String focusStatus) {
    this.focusStatus = focusStatus;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getImgBg() {
    return imgBg;
  }

  public void setImgBg(String imgBg) {
    this.imgBg = imgBg;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPersonalSign() {
    return personalSign;
  }

  public void setPersonalSign(String personalSign) {
    this.personalSign = personalSign;
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public int getRecommendStatus() {
    return recommendStatus;
  }

  public void setRecommendStatus(int recommendStatus) {
    this.recommendStatus = recommendStatus;
  }

  public long getFansNum() {
    return fansNum;
  }

  public void setFansNum(long fansNum) {
    this.fansNum = fansNum;
  }

  public long getFocusNum() {
    return focusNum;
  }

  public void setFocusNum(long focusNum) {
    this.focusNum = focusNum;
  }

  public long getReleaseDate() {
    return releaseDate;
  }

  public void setReleaseDate(long releaseDate) {
    this.releaseDate = releaseDate;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public boolean isCompletedPersonalSignature() {
    return isCompletedPersonalSignature;
  }

  public void setCompletedPersonalSignature(boolean completedPersonalSignature) {
    isCompletedPersonalSignature = completedPersonalSignature;
  }

  @Override
  public String toString() {
    // Lists all 34 fields, the token and phone fields included, with strings in single quotes and
    // numbers and booleans bare, so an unset string prints as 'null'.
    return "ResUserInfo{" +
            "address='" + address + '\'' +
            ", anchor=" + anchor +
            ", authenticState=" + authenticState +
            ", coverImg='" + coverImg + '\'' +
            ", fansNum=" + fansNum +
            ", focusNum=" + focusNum +
            ", focusStatus='" + focusStatus + '\'' +
            ", id='" + id + '\'' +
            ", imgBg='" + imgBg + '\'' +
            ", missionValue='" + missionValue + '\'' +
            ", name='" + name + '\'' +
            ", personalSign='" + personalSign + '\'' +
            ", phone='" + phone + '\'' +
            ", recommendStatus=" + recommendStatus +
            ", releaseDate=" + releaseDate +
            ", showNum=" + showNum +
            ", status=" + status +
            ", token='" + token + '\'' +
            ", username='" + username + '\'' +
            ", isSelected=" + isSelected +
            ", deviceToken='" + deviceToken + '\'' +
            ", youzanAccessToken='" + youzanAccessToken + '\'' +
            ", youzanCookieKey='" + youzanCookieKey + '\'' +
            ", youzanCookieValue='" + youzanCookieValue + '\'' +
            ", isCollectMissionDone=" + isCollectMissionDone +
            ", isPraiseMissionDone=" + isPraiseMissionDone +
            ", isInfoMissionDone=" + isInfoMissionDone +
            ", isCommentMissionDone=" + isCommentMissionDone +
            ", isDanmuMissionDone=" + isDanmuMissionDone +
            ", isShowMissionDone=" + isShowMissionDone +
            ", isShareMissionDone=" + isShareMissionDone +
            ", isSignInDone=" + isSignInDone +
            ", isCompletedPersonalSignature=" + isCompletedPersonalSignature +
            ", isSignatureToday=" + isSignatureToday +
            '}';
  }
}

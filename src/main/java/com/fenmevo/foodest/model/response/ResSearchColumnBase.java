/*
 * Holds one column entry from a search reply as plain mutable fields, each read and written
 * through a getter and setter pair with no checks or conversion. The default, freshest and hottest
 * column classes in this package extend it without adding members, so all three share this field
 * set and this toString. Unset fields keep Java defaults: null for the strings and zero for the
 * numbers.
 */
package com.fenmevo.foodest.model.response;

public class ResSearchColumnBase {
  /**
   * summary : 美食
   * releaseDate : 10 月 28 日
   * sign : Tag
   * contentNum : 0
   * authorName :
   * imgCover :
   * focusNum : 0
   * authenticateName : 美食家
   * columId :
   * leve : 0
   * authorId :
   * imgBg :
   * focusStatus : 0
   */

  private String summary;
  /**
   * Stored as a raw long; nothing in this class turns it into a date, so any display formatting is
   * up to the caller.
   */
  private long releaseDate;
  private String sign;
  /**
   * Counters are longs, so an unset count reads 0, the same as a real zero.
   */
  private long contentNum;
  private String authorName;
  private String imgCover;
  private long focusNum;
  private String authenticateName;
  private String columId;
  private int leve;
  private String authorId;
  private String imgBg;
  /**
   * A String, unlike the numeric focusNum, so a status check must compare with equals rather than
   * ==.
   */
  private String focusStatus;

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public long getReleaseDate() {
    return releaseDate;
  }

  public void setReleaseDate(long releaseDate) {
    this.releaseDate = releaseDate;
  }

  public String getSign() {
    return sign;
  }

  public void setSign(String sign) {
    this.sign = sign;
  }

  public long getContentNum() {
    return contentNum;
  }

  /**
   * The parameter is capitalized and differs from the field, so the assignment reaches contentNum
   * even without this.
   */
  public void setContentNum(long ContentNum) {
    this.contentNum = ContentNum;
  }

  public String getAuthorName() {
    return authorName;
  }

  public void setAuthorName(String authorName) {
    this.authorName = authorName;
  }

  public String getImgCover() {
    return imgCover;
  }

  public void setImgCover(String imgCover) {
    this.imgCover = imgCover;
  }

  public long getFocusNum() {
    return focusNum;
  }

  public void setFocusNum(long focusNum) {
    this.focusNum = focusNum;
  }

  public String getAuthenticateName() {
    return authenticateName;
  }

  public void setAuthenticateName(String authenticateName) {
    this.authenticateName = authenticateName;
  }

  public String getColumId() {
    return columId;
  }

  public void setColumId(String columId) {
    this.columId = columId;
  }

  public int getLeve() {
    return leve;
  }

  public void setLeve(int leve) {
    this.leve = leve;
  }

  public String getAuthorId() {
    return authorId;
  }

  public void setAuthorId(String authorId) {
    this.authorId = authorId;
  }

  public String getImgBg() {
    return imgBg;
  }

  public void setImgBg(String imgBg) {
    this.imgBg = imgBg;
  }

  public String getFocusStatus() {
    return focusStatus;
  }

  public void setFocusStatus(String focusStatus) {
    this.focusStatus = focusStatus;
  }

  @Override
  public String toString() {
    // Strings print inside single quotes and numbers print bare, so an unset string shows as
    // 'null' and an unset number as 0.
    return "ResSearchColumnBase{" +
            "summary='" + summary + '\'' +
            ", releaseDate=" + releaseDate +
            ", sign='" + sign + '\'' +
            ", contentNum=" + contentNum +
            ", authorName='" + authorName + '\'' +
            ", imgCover='" + imgCover + '\'' +
            ", focusNum=" + focusNum +
            ", authenticateName='" + authenticateName + '\'' +
            ", columId='" + columId + '\'' +
            ", leve=" + leve +
            ", authorId='" + authorId + '\'' +
            ", imgBg='" + imgBg + '\'' +
            ", focusStatus='" + focusStatus + '\'' +
            '}';
  }
}

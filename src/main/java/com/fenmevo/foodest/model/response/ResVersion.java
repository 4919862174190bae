/*
 * Holds an update check reply: version number, forced interval, update notes, download URL and
 * logo URL. Each is a String with a getter and setter, and toString prints them all.
 */
package com.fenmevo.foodest.model.response;

public class ResVersion {

  /**
   * clientVersion : ANDROID
   * versionNum : 1
   * forcedInterval : 16
   * updateNotes : XXX功能修复
   * apkDownloadUrl : http://1111
   * logoImageUrl : 1111
   */

  private String clientVersion;
  /**
   * versionNum is text, so comparing two versions as strings goes character by character: "10"
   * sorts before "9" because '1' comes before '9'. Parse both to numbers before comparing them.
   */
  private String versionNum;
  /**
   * forcedInterval is also text, as in the sample 16; nothing here gives its unit or parses it.
   */
  private String forcedInterval;
  private String updateNotes;
  private String apkDownloadUrl;
  private String logoImageUrl;

  public String getClientVersion() {
    return clientVersion;
  }

  public void setClientVersion(String clientVersion) {
    this.clientVersion = clientVersion;
  }

  public String getVersionNum() {
    return versionNum;
  }

  public void setVersionNum(String versionNum) {
    this.versionNum = versionNum;
  }

  public String getForcedInterval() {
    return forcedInterval;
  }

  public void setForcedInterval(String forcedInterval) {
    this.forcedInterval = forcedInterval;
  }

  public String getUpdateNotes() {
    return updateNotes;
  }

  public void setUpdateNotes(String updateNotes) {
    this.updateNotes = updateNotes;
  }

  public String getApkDownloadUrl() {
    return apkDownloadUrl;
  }

  public void setApkDownloadUrl(String apkDownloadUrl) {
    this.apkDownloadUrl = apkDownloadUrl;
  }

  public String getLogoImageUrl() {
    return logoImageUrl;
  }

  public void setLogoImageUrl(String logoImageUrl) {
    this.logoImageUrl = logoImageUrl;
  }

  @Override
  public String toString() {
    // Prints every field in single quotes, so an unset one shows as 'null'.
    return "ResVersion{" +
            "clientVersion='" + clientVersion + '\'' +
            ", versionNum='" + versionNum + '\'' +
            ", forcedInterval='" + forcedInterval + '\'' +
            ", updateNotes='" + updateNotes + '\'' +
            ", apkDownloadUrl='" + apkDownloadUrl + '\'' +
            ", logoImageUrl='" + logoImageUrl + '\'' +
            '}';
  }
}

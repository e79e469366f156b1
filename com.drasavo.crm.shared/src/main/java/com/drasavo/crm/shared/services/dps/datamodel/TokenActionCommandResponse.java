/*
 * Carries the outcome of a token action, and is the type IDPSService.execTokenAction returns: one
 * token snapshot labelled old, one labelled new, a response code and message, and an internal
 * error message. It is Serializable and, through @XmlRootElement, mappable by JAXB from its getter
 * and setter pairs; every field stays null until set.
 */
package com.drasavo.crm.shared.services.dps.datamodel;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class TokenActionCommandResponse implements Serializable {

  /**
   * Fixes the Java serialization stream version; an instance written by one build can be read by
   * another only while this number matches.
   */
  private static final long serialVersionUID = 9138095836598827126L;

  private TokenInfo oldTokenInfo;
  private TokenInfo newTokenInfo;
  private String responseCode;
  private String responseMessage;
  private String internalErrorMessage;

  public TokenInfo getOldTokenInfo() {
    return oldTokenInfo;
  }

  public void setOldTokenInfo(TokenInfo oldTokenInfo) {
    this.oldTokenInfo = oldTokenInfo;
  }

  public TokenInfo getNewTokenInfo() {
    return newTokenInfo;
  }

  public void setNewTokenInfo(TokenInfo newTokenInfo) {
    this.newTokenInfo = newTokenInfo;
  }

  public String getResponseMessage() {
    return responseMessage;
  }

  public void setResponseMessage(String responseMessage) {
    this.responseMessage = responseMessage;
  }

  public String getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(String responseCode) {
    this.responseCode = responseCode;
  }

  public String getInternalErrorMessage() {
    return internalErrorMessage;
  }

  public void setInternalErrorMessage(String internalErrorMessage) {
    this.internalErrorMessage = internalErrorMessage;
  }

}

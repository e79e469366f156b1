/*
 * Holds one row of a trusted-channels table: a channel type, a mobile phone number and a
 * registration date, all nullable and serializable.
 */
package com.drasavo.crm.shared.services.process.zalvovio;

import java.io.Serializable;
import java.util.Date;

public class TrustedChannelsTableRow implements Serializable {

  private static final long serialVersionUID = -7291661930004813290L;

  private String channelType;

  private String mobilePhoneNumber;

  /**
   * The Date is stored by reference, so a caller that later changes the Date object it passed in
   * also changes this row.
   */
  private Date registrationDate;

  public String getChannelType() {
    return channelType;
  }

  public void setChannelType(String channelType) {
    this.channelType = channelType;
  }

  public String getMobilePhoneNumber() {
    return mobilePhoneNumber;
  }

  public void setMobilePhoneNumber(String mobilePhoneNumber) {
    this.mobilePhoneNumber = mobilePhoneNumber;
  }

  public Date getRegistrationDate() {
    return registrationDate;
  }

  public void setRegistrationDate(Date registrationDate) {
    this.registrationDate = registrationDate;
  }

}

package com.drasavo.crm.shared.services.process.zalvovio.sic.datamodel;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of incoming SIC data. Fields prefixed sic hold raw values as read, ors fields hold
 * resolved keys, and trf fields hold transfer run metadata.
 */
public class TrfSicInData implements Serializable {
  /**
   * Changing this id breaks deserialization of instances serialized with the old value.
   */
  private static final long serialVersionUID = 9133676983646147213L;

  /**
   * Every sic field is kept as a String, even when it holds a number or code, so no parsing
   * happens here, and empty and null values pass through unchanged.
   */
  private String sicBankingGroup;
  private String sicBcNumber;
  private String sicFilialId;
  private String sicBcNumberNew;
  private String sicSicNumber;
  private String sicHeadquarters;
  private String sicBcType;
  /**
   * The one raw sic value held as a Date rather than a String.
   */
  private Date sicRecordValidFrom;
  private String sicChfParticipationCode;
  private String sicEurParticipationCode;
  private String sicLanguageCode;
  private String sicBankShortform;
  private String sicBankName;
  private String sicDomicileAddress;
  private String sicPostalAddress;
  private String sicZipCode;
  private String sicCity;
  private String sicPhone;
  private String sicFax;
  private String sicCountryPrefix;
  private String sicCountryCode;
  private String sicPostAccount;
  private String sicSwiftAddress;

  /**
   * Each ors field is a Long or Boolean object, so null can stand for a value not yet resolved.
   * Callers should not unbox without checking.
   */
  private Long orsCompanyNr;

  private Long orsAddressNr;

  private Long orsLanguageUid;

  private Long orsBankingGroupUid;

  private Long orsBcTypeUid;

  private Long orsCountryUid;

  /**
   * A Boolean object, unlike sicException, so it can be true, false or null.
   */
  private Boolean orsCompanyActive;

  private Long orsHeadquarterNr;

  private Long orsHeadendNr;

  /**
   * Despite the name, this holds a Date and not message text.
   */
  private Date trfEvtMessage;

  /**
   * Run number and load status of the transfer run that delivered this row.
   */
  private Long trfRunNo;
  private Long trfLoadstatusUid;

  /**
   * A primitive boolean, so it reads false unless set. This is unlike the nullable
   * orsCompanyActive.
   */
  private boolean sicException;
  /**
   * Nullable number of the user tied to this row.
   */
  private Long userNr;

  /**
   * @return the sicBankingGroup
   */
  public String getSicBankingGroup() {
    return sicBankingGroup;
  }

  /**
   * @param sicBankingGroup
   *          the sicBankingGroup to set
   */
  public void setSicBankingGroup(String sicBankingGroup) {
    this.sicBankingGroup = sicBankingGroup;
  }

  /**
   * @return the sicBcNumber
   */
  public String getSicBcNumber() {
    return sicBcNumber;
  }

  /**
   * @param sicBcNumber
   *          the sicBcNumber to set
   */
  public void setSicBcNumber(String sicBcNumber) {
    this.sicBcNumber = sicBcNumber;
  }

  /**
   * @return the sicFilialId
   */
  public String getSicFilialId() {
    return sicFilialId;
  }

  /**
   * @param sicFilialId
   *          the sicFilialId to set
   */
  public void setSicFilialId(String sicFilialId) {
    this.sicFilialId = sicFilialId;
  }

  /**
   * @return the sicBcNumberNew
   */
  public String getSicBcNumberNew() {
    return sicBcNumberNew;
  }

  /**
   * @param sicBcNumberNew
   *          the sicBcNumberNew to set
   */
  public void setSicBcNumberNew(String sicBcNumberNew) {
    this.sicBcNumberNew = sicBcNumberNew;
  }

  /**
   * @return the sicSicNumber
   */
  public String getSicSicNumber() {
    return sicSicNumber;
  }

  /**
   * @param sicSicNumber
   *          the sicSicNumber to set
   */
  public void setSicSicNumber(String sicSicNumber) {
    this.sicSicNumber = sicSicNumber;
  }

  /**
   * @return the sicHeadquarters
   */
  public String getSicHeadquarters() {
    return sicHeadquarters;
  }

  /**
   * @param sicHeadquarters
   *          the sicHeadquarters to set
   */
  public void setSicHeadquarters(String sicHeadquarters) {
    this.sicHeadquarters = sicHeadquarters;
  }

  /**
   * @return the sicBcType
   */
  public String getSicBcType() {
    return sicBcType;
  }

  /**
   * @param sicBcType
   *          the sicBcType to set
   */
  public void setSicBcType(String sicBcType) {
    this.sicBcType = sicBcType;
  }

  /**
   * @return the sicRecordValidFrom
   */
  public Date getSicRecordValidFrom() {
    return sicRecordValidFrom;
  }

  /**
   * @param sicRecordValidFrom
   *          the sicRecordValidFrom to set
   */
  public void setSicRecordValidFrom(Date sicRecordValidFrom) {
    this.sicRecordValidFrom = sicRecordValidFrom;
  }

  /**
   * @return the sicChfParticipationCode
   */
  public String getSicChfParticipationCode() {
    return sicChfParticipationCode;
  }

  /**
   * @param sicChfParticipationCode
   *          the sicChfParticipationCode to set
   */
  public void setSicChfParticipationCode(String sicChfParticipationCode) {
    this.sicChfParticipationCode = sicChfParticipationCode;
  }

  /**
   * @return the sicEurParticipationCode
   */
  public String getSicEurParticipationCode() {
    return sicEurParticipationCode;
  }

  /**
   * @param sicEurParticipationCode
   *          the sicEurParticipationCode to set
   */
  public void setSicEurParticipationCode(String sicEurParticipationCode) {
    this.sicEurParticipationCode = sicEurParticipationCode;
  }

  /**
   * @return the sicLanguageCode
   */
  public String getSicLanguageCode() {
    return sicLanguageCode;
  }

  /**
   * @param sicLanguageCode
   *          the sicLanguageCode to set
   */
  public void setSicLanguageCode(String sicLanguageCode) {
    this.sicLanguageCode = sicLanguageCode;
  }

  /**
   * @return the sicBankShortform
   */
  public String getSicBankShortform() {
    return sicBankShortform;
  }

  /**
   * @param sicBankShortform
   *          the sicBankShortform to set
   */
  public void setSicBankShortform(String sicBankShortform) {
    this.sicBankShortform = sicBankShortform;
  }

  /**
   * @return the sicBankName
   */
  public String getSicBankName() {
    return sicBankName;
  }

  /**
   * @param sicBankName
   *          the sicBankName to set
   */
  public void setSicBankName(String sicBankName) {
    this.sicBankName = sicBankName;
  }

  /**
   * @return the sicDomicileAddress
   */
  public String getSicDomicileAddress() {
    return sicDomicileAddress;
  }

  /**
   * @param sicDomicileAddress
   *          the sicDomicileAddress to set
   */
  public void setSicDomicileAddress(String sicDomicileAddress) {
    this.sicDomicileAddress = sicDomicileAddress;
  }

  /**
   * @return the sicPostalAddress
   */
  public String getSicPostalAddress() {
    return sicPostalAddress;
  }

  /**
   * @param sicPostalAddress
   *          the sicPostalAddress to set
   */
  public void setSicPostalAddress(String sicPostalAddress) {
    this.sicPostalAddress = sicPostalAddress;
  }

  /**
   * @return the sicZipCode
   */
  public String getSicZipCode() {
    return sicZipCode;
  }

  /**
   * @param sicZipCode
   *          the sicZipCode to set
   */
  public void setSicZipCode(String sicZipCode) {
    this.sicZipCode = sicZipCode;
  }

  /**
   * @return the sicCity
   */
  public String getSicCity() {
    return sicCity;
  }

  /**
   * @param sicCity
   *          the sicCity to set
   */
  public void setSicCity(String sicCity) {
    this.sicCity = sicCity;
  }

  /**
   * @return the sicPhone
   */
  public String getSicPhone() {
    return sicPhone;
  }

  /**
   * @param sicPhone
   *          the sicPhone to set
   */
  public void setSicPhone(String sicPhone) {
    this.sicPhone = sicPhone;
  }

  /**
   * @return the sicFax
   */
  public String getSicFax() {
    return sicFax;
  }

  /**
   * @param sicFax
   *          the sicFax to set
   */
  public void setSicFax(String sicFax) {
    this.sicFax = sicFax;
  }

  /**
   * @return the sicCountryPrefix
   */
  public String getSicCountryPrefix() {
    return sicCountryPrefix;
  }

  /**
   * @param sicCountryPrefix
   *          the sicCountryPrefix to set
   */
  public void setSicCountryPrefix(String sicCountryPrefix) {
    this.sicCountryPrefix = sicCountryPrefix;
  }

  /**
   * @return the sicCountryCode
   */
  public String getSicCountryCode() {
    return sicCountryCode;
  }

  /**
   * @param sicCountryCode
   *          the sicCountryCode to set
   */
  public void setSicCountryCode(String sicCountryCode) {
    this.sicCountryCode = sicCountryCode;
  }

  /**
   * @return the sicPostAccount
   */
  public String getSicPostAccount() {
    return sicPostAccount;
  }

  /**
   * @param sicPostAccount
   *          the sicPostAccount to set
   */
  public void setSicPostAccount(String sicPostAccount) {
    this.sicPostAccount = sicPostAccount;
  }

  /**
   * @return the sicSwiftAddress
   */
  public String getSicSwiftAddress() {
    return sicSwiftAddress;
  }

  /**
   * @param sicSwiftAddress
   *          the sicSwiftAddress to set
   */
  public void setSicSwiftAddress(String sicSwiftAddress) {
    this.sicSwiftAddress = sicSwiftAddress;
  }

  /**
   * @return the orsCompanyNr
   */
  public Long getOrsCompanyNr() {
    return orsCompanyNr;
  }

  /**
   * @param orsCompanyNr
   *          the orsCompanyNr to set
   */
  public void setOrsCompanyNr(Long orsCompanyNr) {
    this.orsCompanyNr = orsCompanyNr;
  }

  /**
   * @return the orsAddressNr
   */
  public Long getOrsAddressNr() {
    return orsAddressNr;
  }

  /**
   * @param orsAddressNr
   *          the orsAddressNr to set
   */
  public void setOrsAddressNr(Long orsAddressNr) {
    this.orsAddressNr = orsAddressNr;
  }

  /**
   * @return the orsLanguageUid
   */
  public Long getOrsLanguageUid() {
    return orsLanguageUid;
  }

  /**
   * @param orsLanguageUid
   *          the orsLanguageUid to set
   */
  public void setOrsLanguageUid(Long orsLanguageUid) {
    this.orsLanguageUid = orsLanguageUid;
  }

  /**
   * @return the orsBankingGroupUid
   */
  public Long getOrsBankingGroupUid() {
    return orsBankingGroupUid;
  }

  /**
   * @param orsBankingGroupUid
   *          the orsBankingGroupUid to set
   */
  public void setOrsBankingGroupUid(Long orsBankingGroupUid) {
    this.orsBankingGroupUid = orsBankingGroupUid;
  }

  /**
   * @return the orsBcTypeUid
   */
  public Long getOrsBcTypeUid() {
    return orsBcTypeUid;
  }

  /**
   * @param orsBcTypeUid
   *          the orsBcTypeUid to set
   */
  public void setOrsBcTypeUid(Long orsBcTypeUid) {
    this.orsBcTypeUid = orsBcTypeUid;
  }

  /**
   * @return the orsCountryUid
   */
  public Long getOrsCountryUid() {
    return orsCountryUid;
  }

  /**
   * @param orsCountryUid
   *          the orsCountryUid to set
   */
  public void setOrsCountryUid(Long orsCountryUid) {
    this.orsCountryUid = orsCountryUid;
  }

  /**
   * @return the orsCompanyActive
   */
  public Boolean getOrsCompanyActive() {
    return orsCompanyActive;
  }

  /**
   * @param orsCompanyActive
   *          the orsCompanyActive to set
   */
  public void setOrsCompanyActive(Boolean orsCompanyActive) {
    this.orsCompanyActive = orsCompanyActive;
  }

  /**
   * @return the orsHeadquarterNr
   */
  public Long getOrsHeadquarterNr() {
    return orsHeadquarterNr;
  }

  /**
   * @param orsHeadquarterNr
   *          the orsHeadquarterNr to set
   */
  public void setOrsHeadquarterNr(Long orsHeadquarterNr) {
    this.orsHeadquarterNr = orsHeadquarterNr;
  }

  /**
   * @return the orsHeadendNr
   */
  public Long getOrsHeadendNr() {
    return orsHeadendNr;
  }

  /**
   * @param orsHeadendNr
   *          the orsHeadendNr to set
   */
  public void setOrsHeadendNr(Long orsHeadendNr) {
    this.orsHeadendNr = orsHeadendNr;
  }

  /**
   * @return the trfEvtMessage
   */
  public Date getTrfEvtMessage() {
    return trfEvtMessage;
  }

  /**
   * @param trfEvtMessage
   *          the trfEvtMessage to set
   */
  public void setTrfEvtMessage(Date trfEvtMessage) {
    this.trfEvtMessage = trfEvtMessage;
  }

  /**
   * @return the trfRunNo
   */
  public Long getTrfRunNo() {
    return trfRunNo;
  }

  /**
   * @param trfRunNo
   *          the trfRunNo to set
   */
  public void setTrfRunNo(Long trfRunNo) {
    this.trfRunNo = trfRunNo;
  }

  /**
   * @return the trfLoadstatusUid
   */
  public Long getTrfLoadstatusUid() {
    return trfLoadstatusUid;
  }

  /**
   * @param trfLoadstatusUid
   *          the trfLoadstatusUid to set
   */
  public void setTrfLoadstatusUid(Long trfLoadstatusUid) {
    this.trfLoadstatusUid = trfLoadstatusUid;
  }

  /**
   * @return the serialversionuid
   */
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }

  /**
   * @return the sicException
   */
  public boolean isSicException() {
    return sicException;
  }

  /**
   * @param sicException
   *          the sicException to set
   */
  public void setSicException(boolean sicException) {
    this.sicException = sicException;
  }

  /**
   * @return the userNr
   */
  public Long getUserNr() {
    return userNr;
  }

  /**
   * @param userNr
   *          the userNr to set
   */
  public void setUserNr(Long userNr) {
    this.userNr = userNr;
  }

}

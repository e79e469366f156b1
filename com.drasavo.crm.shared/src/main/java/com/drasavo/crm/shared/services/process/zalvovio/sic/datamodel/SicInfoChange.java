package com.drasavo.crm.shared.services.process.zalvovio.sic.datamodel;

import java.io.Serializable;
import java.util.Date;

/**
 * One change for a company, comparing the incoming SIC data in infoNew with the stored data in
 * infoCurrent.
 */
public class SicInfoChange implements Serializable {
  /**
   * Changing this id breaks deserialization of instances serialized with the old value.
   */
  private static final long serialVersionUID = 2115642082011861486L;

  /**
   * The company number ties the change to a company, and the change number is the key the change
   * is identified by.
   */
  private Long companyNr;
  private Long changeNr;
  /**
   * File name and checksum name the source file of the change, matching the fields of SicFileInfo.
   */
  private Long fileChecksum;
  private String fileName;
  /**
   * Who made the selection and when. Both stay null until the change is selected.
   */
  private String selectingUser;
  private Date selectionDate;
  /**
   * Stays null while the change has not been applied.
   */
  private Date applyedDate;
  /**
   * Either snapshot may be null. Callers must check before comparing fields.
   */
  private SicInfo infoNew;
  private SicInfo infoCurrent;

  /**
   * @return the companyNr
   */
  public Long getCompanyNr() {
    return companyNr;
  }

  /**
   * @param companyNr
   *          the companyNr to set
   */
  public void setCompanyNr(Long companyNr) {
    this.companyNr = companyNr;
  }

  /**
   * @return the changeNr
   */
  public Long getChangeNr() {
    return changeNr;
  }

  /**
   * @param changeNr
   *          the changeNr to set
   */
  public void setChangeNr(Long changeNr) {
    this.changeNr = changeNr;
  }

  /**
   * @return the fileChecksum
   */
  public Long getFileChecksum() {
    return fileChecksum;
  }

  /**
   * @param fileChecksum
   *          the fileChecksum to set
   */
  public void setFileChecksum(Long fileChecksum) {
    this.fileChecksum = fileChecksum;
  }

  /**
   * @return the fileName
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * @param fileName
   *          the fileName to set
   */
  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  /**
   * @return the selectingUser
   */
  public String getSelectingUser() {
    return selectingUser;
  }

  /**
   * @param selectingUser
   *          the selectingUser to set
   */
  public void setSelectingUser(String selectingUser) {
    this.selectingUser = selectingUser;
  }

  /**
   * @return the selectionDate
   */
  public Date getSelectionDate() {
    return selectionDate;
  }

  /**
   * @param selectionDate
   *          the selectionDate to set
   */
  public void setSelectionDate(Date selectionDate) {
    this.selectionDate = selectionDate;
  }

  /**
   * @return the applyedDate
   */
  public Date getApplyedDate() {
    return applyedDate;
  }

  /**
   * @param applyedDate
   *          the applyedDate to set
   */
  public void setApplyedDate(Date applyedDate) {
    this.applyedDate = applyedDate;
  }

  /**
   * @return the infoNew
   */
  public SicInfo getInfoNew() {
    return infoNew;
  }

  /**
   * @param infoNew
   *          the infoNew to set
   */
  public void setInfoNew(SicInfo infoNew) {
    this.infoNew = infoNew;
  }

  /**
   * @return the infoCurrent
   */
  public SicInfo getInfoCurrent() {
    return infoCurrent;
  }

  /**
   * @param infoCurrent
   *          the infoCurrent to set
   */
  public void setInfoCurrent(SicInfo infoCurrent) {
    this.infoCurrent = infoCurrent;
  }
}

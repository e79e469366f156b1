package com.drasavo.crm.shared.services.process.zalvovio.sic.datamodel;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable record of one SIC file as it moves from downloading through loading to processing.
 */
public class SicFileInfo implements Serializable {
  /**
   * Changing this id breaks deserialization of instances serialized with the old value.
   */
  private static final long serialVersionUID = 4690692297027652193L;

  private Date downloadingDate;
  private String fileName;
  /**
   * The checksum is kept next to the file name, and SicInfoChange carries both the same way.
   */
  private Long fileChecksum;
  private Date loadingDate;
  private Date processingDate;

  /**
   * @return the downloadingDate
   */
  public Date getDownloadingDate() {
    return downloadingDate;
  }

  /**
   * @param downloadingDate
   *          the downloadingDate to set
   */
  public void setDownloadingDate(Date downloadingDate) {
    this.downloadingDate = downloadingDate;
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
   * @return the loadingDate
   */
  public Date getLoadingDate() {
    return loadingDate;
  }

  /**
   * @param loadingDate
   *          the loadingDate to set
   */
  public void setLoadingDate(Date loadingDate) {
    this.loadingDate = loadingDate;
  }

  /**
   * @return the processingDate
   */
  public Date getProcessingDate() {
    return processingDate;
  }

  /**
   * @param processingDate
   *          the processingDate to set
   */
  public void setProcessingDate(Date processingDate) {
    this.processingDate = processingDate;
  }

}

/*
 * Serializable result holder for detail lookups. It holds the contract list, the KO criteria and
 * two optional report byte arrays. Fields stay null until they are set, except the contract list,
 * which is created on first read.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RrsDetails implements Serializable {
  private static final long serialVersionUID = 1L;

  private List<RrsContract> m_contracts;

  private RrsKoCriteria m_koCriteria;

  private byte[] htmlReport;

  private byte[] pdfReport;

  /**
   * Creates an empty list lazily, so this never returns null, even after setContracts(null);
   * callers can add to the returned list directly.
   */
  public List<RrsContract> getContracts() {
    if (m_contracts == null) {
      m_contracts = new ArrayList<RrsContract>();
    }
    return m_contracts;
  }

  public void setContracts(List<RrsContract> contracts) {
    this.m_contracts = contracts;
  }

  public RrsKoCriteria getKoCriteria() {
    return m_koCriteria;
  }

  public void setKoCriteria(RrsKoCriteria koCriteria) {
    this.m_koCriteria = koCriteria;
  }

  /**
   * Returns the stored array itself, not a copy, so changing it changes this object's report.
   */
  public byte[] getHtmlReport() {
    return htmlReport;
  }

  public void setHtmlReport(byte[] htmlReport) {
    this.htmlReport = htmlReport;
  }

  public byte[] getPdfReport() {
    return pdfReport;
  }

  public void setPdfReport(byte[] pdfReport) {
    this.pdfReport = pdfReport;
  }



}

/*
 * Collects the outcome of one rating check: the contracts found, the KO criteria, and the HTML and
 * PDF reports as raw bytes. The contract list has no setter. Callers fill the list that
 * getContracts returns.
 */
package com.drasavo.crm.shared.data.rrs;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Details of an RRS rating check: the contracts found, the KO criteria and the reports.
 */
public class RRSDetails implements Serializable {

  private static final long serialVersionUID = 1L;

  private List<RRSContract> m_contracts;
  private RRSKoCriteria m_koCriteria;
  private byte[] m_htmlReport;
  private byte[] m_pdfReport;

  /**
   * The live list, never null.
   */
  public List<RRSContract> getContracts() {
    // Created on first access, including on an instance deserialized while the list was still
    // null, so getContracts never returns null.
    if (m_contracts == null) {
      m_contracts = new ArrayList<RRSContract>();
    }
    return m_contracts;
  }

  public RRSKoCriteria getKoCriteria() {
    return m_koCriteria;
  }

  public void setKoCriteria(RRSKoCriteria koCriteria) {
    m_koCriteria = koCriteria;
  }

  /**
   * Both report arrays are stored and returned as given, without copying, so changing the array
   * changes the report held here.
   */
  public byte[] getHtmlReport() {
    return m_htmlReport;
  }

  public void setHtmlReport(byte[] htmlReport) {
    m_htmlReport = htmlReport;
  }

  public byte[] getPdfReport() {
    return m_pdfReport;
  }

  public void setPdfReport(byte[] pdfReport) {
    m_pdfReport = pdfReport;
  }
}

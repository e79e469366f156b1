/*
 * Bundles the form data of an application-check step with two reports kept as raw byte arrays,
 * filled by setters after the implicit no-arg constructor.
 */
package com.drasavo.crm.shared.services.wsconsumer.rating;

import com.drasavo.crm.shared.services.workflow.stepFormData.commons.CheckApplicationStepFormData;

import java.io.Serializable;

public class RrsScoreAndDetailsOutput implements Serializable {
  private static final long serialVersionUID = 1L;

  private CheckApplicationStepFormData formData;
  /**
   * Report arrays are stored and returned as the same instances, and nothing here checks their
   * content or format.
   */
  private byte[] htmlReport;
  private byte[] pdfReport;

  public CheckApplicationStepFormData getFormData() {
    return formData;
  }

  public void setFormData(CheckApplicationStepFormData formData) {
    this.formData = formData;
  }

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

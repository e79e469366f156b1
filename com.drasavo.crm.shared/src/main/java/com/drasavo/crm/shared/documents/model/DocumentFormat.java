/*
 * Names the document formats; toString returns the uppercase label given to each constant.
 */
package com.drasavo.crm.shared.documents.model;

public enum DocumentFormat {

  PDF("PDF"),
  TIFF("TIFF");

  private final String text;

  private DocumentFormat(String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }

}

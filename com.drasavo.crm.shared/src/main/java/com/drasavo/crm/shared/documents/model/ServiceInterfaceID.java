/*
 * Lists service interface identifiers; toString returns each constant's label text.
 */
package com.drasavo.crm.shared.documents.model;

public enum ServiceInterfaceID {

  EDOKS("EDOKS");

  private final String text;

  private ServiceInterfaceID(final String text) {
    this.text = text;
  }

  @Override
  public String toString() {
    return text;
  }

}

/*
 * Holds three String criteria of a business products catalog search: a client id, the first
 * embosser line and a bonus program. Each is kept in a value field data object and reached through
 * getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CatalogBusinessProductsSeachFormSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public EmbosserLine1 getEmbosserLine1() {
    return getFieldByClass(EmbosserLine1.class);
  }

  public BonusProgramm getBonusProgramm() {
    return getFieldByClass(BonusProgramm.class);
  }

  /**
   * ClientID is a String here but a Long in CaseReportsAllCasesSearchFormData.
   */
  public class ClientID extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class EmbosserLine1 extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class BonusProgramm extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}

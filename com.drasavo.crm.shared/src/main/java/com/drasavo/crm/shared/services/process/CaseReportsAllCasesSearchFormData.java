/*
 * Holds the search criteria of an all-cases report as nine value field data objects, each reached
 * by a getter that calls getFieldByClass with its inner class. Most criteria are single Long ids
 * and the case number is text. Channel and status take Long arrays so that several values can be
 * selected at once. There are no plain bean properties, so every value travels through the field
 * objects.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CaseReportsAllCasesSearchFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  public Step getStep() {
    return getFieldByClass(Step.class);
  }

  public CaseNo getCaseNo() {
    return getFieldByClass(CaseNo.class);
  }

  public Channel getChannel() {
    return getFieldByClass(Channel.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public ResponsibleTeam getResponsibleTeam() {
    return getFieldByClass(ResponsibleTeam.class);
  }

  public Product getProduct() {
    return getFieldByClass(Product.class);
  }

  public ClientID getClientID() {
    return getFieldByClass(ClientID.class);
  }

  public class Process extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Step extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class CaseNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * This Channel is array-typed, unlike the single-valued Channel in CaseSearchFormData, so code
   * that copies values between the two forms must convert between Long and Long[].
   */
  public class Channel extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Status extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;
  }

  public class Responsible extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class ResponsibleTeam extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  public class Product extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }

  /**
   * The client id is a Long here, while CatalogBusinessProductsSeachFormSearchFormData keeps its
   * ClientID as a String.
   */
  public class ClientID extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;
  }
}

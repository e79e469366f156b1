/*
 * Carries the values of a ticket testcase form between client and server. Each nested class is a
 * typed slot whose value type is its generic argument, and the matching getter fetches the one
 * instance the form data holds through getFieldByClass. The testcase key is the exception: it is
 * kept in a plain field with its own setter and getter. The documents box nests a whole document
 * table inside the same form data.
 */
package com.drasavo.crm.shared.core.ticket.testcase;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import com.drasavo.crm.shared.core.document.AbstractDocumentTableBoxData;
import java.util.Date;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TicketTestcaseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    // getFieldByClass looks the slot up by its class, so each getter here must name its own nested
    // class; naming a sibling class would hand back the wrong field.
    return getFieldByClass(Business.class);
  }

  public static class Testcycle extends AbstractValueFieldData<TestcycleKey> {
    private static final long serialVersionUID = 1L;
  }

  public Testcycle getTestcycle() {
    return getFieldByClass(Testcycle.class);
  }

  /**
   * Kept outside the field-data slots, so it is not among the fields getFieldByClass returns; it
   * stays null until setTicketTestcaseKey is called.
   */
  private TestcaseKey m_ticketTestcaseKey;

  public void setTicketTestcaseKey(TestcaseKey ticketTestcaseKey) {
    m_ticketTestcaseKey = ticketTestcaseKey;
  }

  public TestcaseKey getTicketTestcaseKey() {
    return m_ticketTestcaseKey;
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public static class InChargeOf extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public InChargeOf getInChargeOf() {
    return getFieldByClass(InChargeOf.class);
  }

  public static class Topic extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Topic getTopic() {
    return getFieldByClass(Topic.class);
  }

  /**
   * Status holds a Uid code value rather than text, so a lookup against the code is needed to show
   * it.
   */
  public static class Status extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  /**
   * A single completion date; the search form data splits this into a from and a to bound.
   */
  public static class DateCompleted extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DateCompleted getDateCompleted() {
    return getFieldByClass(DateCompleted.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public DocumentsBox getDocumentsBox() {
    return getFieldByClass(DocumentsBox.class);
  }

  /**
   * Reuses the shared document table box data, so the document rows travel inside this form data
   * together with the scalar fields.
   */
  public static class DocumentsBox extends AbstractDocumentTableBoxData {
    private static final long serialVersionUID = 1L;
  }
}

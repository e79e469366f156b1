/*
 * Form data for a phone correspondence form. It holds the case, process, person and case document
 * keys as plain properties, and its form fields as nested value field data classes. Each field
 * getter finds its field through getFieldByClass using the nested class, so each field class and
 * its getter belong together. The field values are typed: String for the person HTML, phone and
 * call notes, Uid for the next step choice, and person and company keys for forwarding.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PhoneCorrespondenceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private CaseKey m_caseKey;

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  private Uid m_processUid;

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  private PersonKey m_personKey;

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  public static class PersonHTML extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public PersonHTML getPersonHTML() {
    // Returns the field instance this form data holds for PersonHTML, so a value set on it stays
    // with this form data.
    return getFieldByClass(PersonHTML.class);
  }

  public static class NextStepRadioBox extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public NextStepRadioBox getNextStepRadioBox() {
    return getFieldByClass(NextStepRadioBox.class);
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public static class Phone extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Phone getPhone() {
    return getFieldByClass(Phone.class);
  }

  public static class CallNotes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CallNotes getCallNotes() {
    return getFieldByClass(CallNotes.class);
  }

  /**
   * Forwarding uses two separate fields, one holding a PersonKey and one holding a CompanyKey.
   */
  public static class ForwardPerson extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public ForwardPerson getForwardPerson() {
    return getFieldByClass(ForwardPerson.class);
  }

  public static class ForwardCompany extends AbstractValueFieldData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }

  public ForwardCompany getForwardCompany() {
    return getFieldByClass(ForwardCompany.class);
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  private CommunicationKey m_caseDocumentKey;

  public void setCaseDocumentKey(CommunicationKey caseDocumentKey) {
    m_caseDocumentKey = caseDocumentKey;
  }
}

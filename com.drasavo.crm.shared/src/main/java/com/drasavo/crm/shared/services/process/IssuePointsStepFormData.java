/*
 * Holds the data of a step form for issuing points. Its value fields cover a from name, a loyalty
 * id, a client, a language, an actual amount, an amount and a set of information reasons. A
 * workflow UID and a case number are kept as bean properties. Field getters return the inner-class
 * instances through getFieldByClass, and the bean properties are read and written directly.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;

/**
 * Step form data for issuing points, built on AbstractZalvovioFormData instead of AbstractFormData
 * like the other forms here.
 */
public class IssuePointsStepFormData extends AbstractZalvovioFormData {

  private static final long serialVersionUID = 1L;
  /**
   * Both bean properties are Long objects, so each starts as null and stays null until its setter
   * runs.
   */
  private Long m_workflowUid;
  private Long m_caseNr;

  @BsiCaseBeanProperty
  public Long getWorkflowUid() {
    return m_workflowUid;
  }

  @BsiCaseBeanProperty
  public void setWorkflowUid(Long workflowUid) {
    m_workflowUid = workflowUid;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  public FromName getFromName() {
    return getFieldByClass(FromName.class);
  }

  public LoyaltyIdFrom getLoyaltyIdFrom() {
    return getFieldByClass(LoyaltyIdFrom.class);
  }

  public ActualAmount getActualAmount() {
    return getFieldByClass(ActualAmount.class);
  }

  public ClientFrom getClientFrom() {
    return getFieldByClass(ClientFrom.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Amount getAmount() {
    return getFieldByClass(Amount.class);
  }

  public InformationReason getInformationReason() {
    return getFieldByClass(InformationReason.class);
  }

  public IssuePointsStepFormData() {
  }

  public class FromName extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class LoyaltyIdFrom extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public LoyaltyIdFrom() {
    }
  }

  /**
   * ActualAmount and Amount are separate Long fields, so a value set in one does not appear in the
   * other.
   */
  public class ActualAmount extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public ActualAmount() {
    }
  }

  public class ClientFrom extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;

    public ClientFrom() {
    }
  }

  public class Language extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Language() {
    }
  }

  public class Amount extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;

    public Amount() {
    }
  }

  /**
   * Holds a Long array rather than a single Long, so one field can carry several reasons. A null
   * array and an empty array are different values.
   */
  public class InformationReason extends org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData<Long[]> {
    private static final long serialVersionUID = 1L;

    public InformationReason() {
    }
  }
}

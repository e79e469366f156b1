/*
 * Form data for a ticket detail page. Most values are nested field data classes, each holding one
 * typed value and reached through a getter that asks getFieldByClass for the instance of that
 * class, so a class and its getter must stay paired. A few values are plain properties instead:
 * the currency, phase and classification schema uids, the ticket key, and two flags telling
 * whether the documents and history boxes are empty.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.delivery.DeliveryKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TicketDetailPageFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Each nested field data class below carries only its value type; the getter after it returns
   * the form data's instance of that class.
   */
  public static class TicketNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public TicketNo getTicketNo() {
    return getFieldByClass(TicketNo.class);
  }

  public static class ReportedBy extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public ReportedBy getReportedBy() {
    return getFieldByClass(ReportedBy.class);
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class SolvedInDelivery extends AbstractValueFieldData<DeliveryKey> {
    private static final long serialVersionUID = 1L;
  }

  public SolvedInDelivery getSolvedInDelivery() {
    return getFieldByClass(SolvedInDelivery.class);
  }

  public static class ReportedInDelivery extends AbstractValueFieldData<DeliveryKey> {
    private static final long serialVersionUID = 1L;
  }

  public ReportedInDelivery getReportedInDelivery() {
    return getFieldByClass(ReportedInDelivery.class);
  }

  public static class CodeName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public CodeName getCodeName() {
    return getFieldByClass(CodeName.class);
  }

  public static class ReferenceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ReferenceNo getReferenceNo() {
    return getFieldByClass(ReferenceNo.class);
  }

  public static class Classification extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Classification getClassification() {
    return getFieldByClass(Classification.class);
  }

  /**
   * Priority holds an Integer, whereas BusinessPriority further down holds a String.
   */
  public static class Priority extends AbstractValueFieldData<Integer> {
    private static final long serialVersionUID = 1L;
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  public static class Sprint extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Sprint getSprint() {
    return getFieldByClass(Sprint.class);
  }

  /**
   * Holds the uid of a StoryPointsCodeType code rather than a number;
   * StoryPointsCodeType.getStoryPointsForUid turns it into points, giving null for a null uid or
   * an unknown code, and getUidForStoryPoints goes the other way.
   */
  public static class StoryPoints extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public StoryPoints getStoryPoints() {
    return getFieldByClass(StoryPoints.class);
  }

  public static class ClosedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public ClosedOn getClosedOn() {
    return getFieldByClass(ClosedOn.class);
  }

  /**
   * Refers to another ticket by its TicketKey, distinct from this form's own ticket key held in
   * m_ticketKey.
   */
  public static class ReferenceTicket extends AbstractValueFieldData<TicketKey> {
    private static final long serialVersionUID = 1L;
  }

  public ReferenceTicket getReferenceTicket() {
    return getFieldByClass(ReferenceTicket.class);
  }

  public static class DueDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public DueDate getDueDate() {
    return getFieldByClass(DueDate.class);
  }

  public static class Topic extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Topic getTopic() {
    return getFieldByClass(Topic.class);
  }

  public static class BusinessPriority extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public BusinessPriority getBusinessPriority() {
    return getFieldByClass(BusinessPriority.class);
  }

  /**
   * The amount alone; its currency is kept in the separate m_currency property below, not in a
   * field data.
   */
  public static class CostEstimation extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public CostEstimation getCostEstimation() {
    return getFieldByClass(CostEstimation.class);
  }

  /**
   * Plain property rather than field data, null until setCurrency is called.
   */
  private Uid m_currency;

  public void setCurrency(Uid currency) {
    m_currency = currency;
  }

  public Uid getCurrency() {
    return m_currency;
  }

  /**
   * Uid of the phase schema; its getter stands further down, after DocumentHtml.
   */
  private Uid m_phaseSchemaUid;

  public void setPhaseSchemaUid(Uid phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }

  private Uid m_classificationSchemaUid;

  public void setClassificationSchemaUid(Uid classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

  public Uid getClassificationSchemaUid() {
    return m_classificationSchemaUid;
  }

  /**
   * Key of the ticket shown; set through setTicketKey at the end of the class and null until then.
   */
  private TicketKey m_ticketKey;

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  /**
   * Defaults to false, like m_historyBoxEmtpy, until its setter is called.
   */
  private boolean m_documentsBoxEmpty;

  public void setDocumentsBoxEmpty(boolean documentsBoxEmpty) {
    m_documentsBoxEmpty = documentsBoxEmpty;
  }

  public boolean isDocumentsBoxEmpty() {
    return m_documentsBoxEmpty;
  }

  /**
   * Document content kept as a String value.
   */
  public static class DocumentHtml extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DocumentHtml getDocumentHtml() {
    return getFieldByClass(DocumentHtml.class);
  }

  public Uid getPhaseSchemaUid() {
    return m_phaseSchemaUid;
  }

  /**
   * Flag for the history box, false by default, paired with the History field below.
   */
  private boolean m_historyBoxEmtpy;

  public void setHistoryBoxEmtpy(boolean historyBoxEmtpy) {
    m_historyBoxEmtpy = historyBoxEmtpy;
  }

  public boolean isHistoryBoxEmtpy() {
    return m_historyBoxEmtpy;
  }

  public static class History extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public History getHistory() {
    return getFieldByClass(History.class);
  }

  /**
   * Sets the key that getTicketKey returns; no other method writes it.
   */
  public void setTicketKey(TicketKey ticketKey) {
    m_ticketKey = ticketKey;
  }
}

/*
 * Holds the values of one ticket history entry as a serializable Scout form bean. Value fields are
 * reached through getFieldByClass, so each getter returns the same field instance on every call.
 * The history entry key, the two schema Uids and a semaphore token are plain properties kept
 * beside the fields. Every column of TicketFormData's history rows has a field or property here of
 * the same type, so a row can be copied field by field.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import com.drasavo.crm.shared.core.business.BusinessKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Date;
import java.math.BigDecimal;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Extends the plain AbstractFormData, unlike TicketFormData's configurable base, so only the
 * standard Scout form data behaviour applies.
 */
public class TicketHistoryFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public static class Ticket extends AbstractValueFieldData<TicketKey> {
    private static final long serialVersionUID = 1L;
  }

  public Ticket getTicket() {
    return getFieldByClass(Ticket.class);
  }

  /**
   * Editor is a UserKey, while InChargeOf below is a PersonKey, so the two cannot be assigned to
   * each other.
   */
  public static class Editor extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public Editor getEditor() {
    return getFieldByClass(Editor.class);
  }

  /**
   * Plain property, not a field, so getFieldByClass never returns it. It stays null until
   * setTicketHistoryKey is called.
   */
  private TicketHistoryKey m_ticketHistoryKey;

  public TicketHistoryKey getTicketHistoryKey() {
    return m_ticketHistoryKey;
  }

  public static class Comment extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Comment getComment() {
    return getFieldByClass(Comment.class);
  }

  public static class Phase extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Phase getPhase() {
    return getFieldByClass(Phase.class);
  }

  public static class Classification extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Classification getClassification() {
    return getFieldByClass(Classification.class);
  }

  public static class InChargeOf extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public InChargeOf getInChargeOf() {
    return getFieldByClass(InChargeOf.class);
  }

  public static class Priority extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Priority getPriority() {
    return getFieldByClass(Priority.class);
  }

  public static class EffortEstimation extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public EffortEstimation getEffortEstimation() {
    return getFieldByClass(EffortEstimation.class);
  }

  public static class CostEstimation extends AbstractValueFieldData<BigDecimal> {
    private static final long serialVersionUID = 1L;
  }

  public CostEstimation getCostEstimation() {
    return getFieldByClass(CostEstimation.class);
  }

  public static class Sprint extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public Sprint getSprint() {
    return getFieldByClass(Sprint.class);
  }

  public static class StoryPoints extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public StoryPoints getStoryPoints() {
    return getFieldByClass(StoryPoints.class);
  }

  public void setTicketHistoryKey(TicketHistoryKey ticketHistoryKey) {
    m_ticketHistoryKey = ticketHistoryKey;
  }

  public static class Business extends AbstractValueFieldData<BusinessKey> {
    private static final long serialVersionUID = 1L;
  }

  public Business getBusiness() {
    return getFieldByClass(Business.class);
  }

  public static class TicketNo extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public TicketNo getTicketNo() {
    return getFieldByClass(TicketNo.class);
  }

  public static class ReferenceNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ReferenceNo getReferenceNo() {
    return getFieldByClass(ReferenceNo.class);
  }

  /**
   * Schema Uids are plain properties, set only through their setters.
   */
  private Uid m_phaseSchemaUid;

  public void setPhaseSchemaUid(Uid phaseSchemaUid) {
    m_phaseSchemaUid = phaseSchemaUid;
  }

  private Uid m_classificationSchemaUid;

  public void setClassificationSchemaUid(Uid classificationSchemaUid) {
    m_classificationSchemaUid = classificationSchemaUid;
  }

  private SemaphoreToken m_semaphore;

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  /**
   * Timestamp and TimestampEnd are independent Date fields; no ordering between them is checked
   * here.
   */
  public static class Timestamp extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public Timestamp getTimestamp() {
    return getFieldByClass(Timestamp.class);
  }

  public static class TimestampEnd extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public TimestampEnd getTimestampEnd() {
    return getFieldByClass(TimestampEnd.class);
  }

  public LockedByBox getLockedByBox() {
    return getFieldByClass(LockedByBox.class);
  }

  /**
   * Container field data whose InfoLabel is reached through getLockedByBox().getInfoLabel(). It is
   * distinct from the same-named class in TicketFormData.
   */
  public static class LockedByBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public InfoLabel getInfoLabel() {
      return getFieldByClass(InfoLabel.class);
    }

    public static class InfoLabel extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }
}

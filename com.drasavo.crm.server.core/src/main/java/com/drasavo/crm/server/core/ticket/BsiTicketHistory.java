/*
 * JPA entity with property access, mapped to table BSI_TICKET_HISTORY. Each row ties a set of
 * ticket values to a ticket through TICKET_NR: classification, phase, priority, responsible
 * person, sprint, story points, work total, net price, event start and end, and text. The row's
 * key is a generated TicketHistoryKey. Every persistent getter and setter reads or writes a named
 * slot through getPropertyImpl/setPropertyImpl, so those slot names must match the constants in
 * BsiTicketHistory_, which queries use. The related ticket, person and user can be reached in two
 * ways. @Transient getters load the target with JPA.get from the stored key, and private read-only
 * @ManyToOne mappings over the same columns serve only as joins in queries.
 */
package com.drasavo.crm.server.core.ticket;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.TicketHistoryKey;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column: rows of this class carry 0, so a subclass
 * sharing the table needs a different discriminator value. The plain indexes support lookup by
 * ticket and by start time, while TEXT_LOB gets a full-text index instead.
 */
@Table(name = "BSI_TICKET_HISTORY")
@Entity(name = "BsiTicketHistory")
@DiscriminatorValue("0")
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DTYPE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TICKET_HISTORYX1", columnNames={"TICKET_NR"} ,fullText=false),
    @DatabaseIndex(name = "BSI_TICKET_HISTORYX2", columnNames={"EVT_START"} ,fullText=false),
    @DatabaseIndex(name = "BSI_TICKET_HISTORYXF3", columnNames={"TEXT_LOB"} ,fullText=true)})
public class BsiTicketHistory extends AbstractPersistenceEntityWithSingleKey<TicketHistoryKey> implements IBsiTicketHistory {
  private static final long serialVersionUID = 1L;

  // The key comes from the custom DomainKeySequenceGenerator, which receives sequence BSI_SEQ, an
  // initial value of 1000000000 and a step of 1. A new instance has no generated key until it is
  // persisted.
  @Id
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), 
      @Parameter(name = "initial_value", value = "1000000000"), 
      @Parameter(name = "increment_size", value = "1"), 
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "TICKET_HISTORY_NR", nullable = false)
  @Override
  public TicketHistoryKey getKey() {
    // The cast relies on setKey being the only writer of the "key" slot; a value of another type
    // stored under that name would fail here with ClassCastException.
    return (TicketHistoryKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(TicketHistoryKey key) {
    setPropertyImpl("key", key);
  }

  // CHANGE_USER_NR is also the join column of joinChangeUser (to USER_NR) and joinChangePerson (to
  // PERSON_NR), so one number is matched against both the user and the person table.
  @Column(name = "CHANGE_USER_NR", nullable = false)
  @Override
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  // Uid values in this column are converted by the Hibernate type registered under the name given
  // in @Type; the phase column below names a different registered type.
  @Type(type = "Uid_71087")
  @Column(name = "CLASSIFICATION_UID", nullable = false)
  @Override
  public Uid getClassificationUid() {
    return (Uid) getPropertyImpl("classificationUid");
  }

  @Override
  public void setClassificationUid(Uid classificationUid) {
    setPropertyImpl("classificationUid", classificationUid);
  }

  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  @Column(name = "NET_PRICE")
  @Override
  public BigDecimal getNetPrice() {
    return (BigDecimal) getPropertyImpl("netPrice");
  }

  @Override
  public void setNetPrice(BigDecimal netPrice) {
    setPropertyImpl("netPrice", netPrice);
  }

  @Type(type = "Uid_71088")
  @Column(name = "PHASE_UID", nullable = false)
  @Override
  public Uid getPhaseUid() {
    return (Uid) getPropertyImpl("phaseUid");
  }

  @Override
  public void setPhaseUid(Uid phaseUid) {
    setPropertyImpl("phaseUid", phaseUid);
  }

  // Precision 19 with scale 0 fixes the column to whole numbers wide enough for any Java long (its
  // maximum has 19 digits); SPRINT and STORY_POINTS use the same setting.
  @Column(name = "PRIORITY", precision = 19, scale = 0)
  @Override
  public Long getPriority() {
    return (Long) getPropertyImpl("priority");
  }

  @Override
  public void setPriority(Long priority) {
    setPropertyImpl("priority", priority);
  }

  @Column(name = "RESPONSIBLE_PERSON_NR", nullable = false)
  @Override
  public PersonKey getResponsiblePersonKey() {
    return (PersonKey) getPropertyImpl("responsiblePersonKey");
  }

  @Override
  public void setResponsiblePersonKey(PersonKey responsiblePersonKey) {
    setPropertyImpl("responsiblePersonKey", responsiblePersonKey);
  }

  @Column(name = "SPRINT", precision = 19, scale = 0)
  @Override
  public Long getSprint() {
    return (Long) getPropertyImpl("sprint");
  }

  @Override
  public void setSprint(Long sprint) {
    setPropertyImpl("sprint", sprint);
  }

  @Column(name = "STORY_POINTS", precision = 19, scale = 0)
  @Override
  public Long getStoryPoints() {
    return (Long) getPropertyImpl("storyPoints");
  }

  @Override
  public void setStoryPoints(Long storyPoints) {
    setPropertyImpl("storyPoints", storyPoints);
  }

  // A lazily fetched @Lob, so the text is requested only when this getter runs on a managed
  // entity, not with the rest of the row. The full-text content marker matches the full-text index
  // declared on the class.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Basic(fetch = FetchType.LAZY)
  @Override
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  @Column(name = "TICKET_NR", nullable = false)
  @Override
  public TicketKey getTicketKey() {
    return (TicketKey) getPropertyImpl("ticketKey");
  }

  @Override
  public void setTicketKey(TicketKey ticketKey) {
    setPropertyImpl("ticketKey", ticketKey);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // An unset slot yields null, which is reported as 0, so a fresh entity reads version 0. The
    // setter autoboxes, so after setVersionId(5) the slot holds Long 5 and this returns 5.
    Long value = (Long) getPropertyImpl("versionId");
    return value == null ? 0 : value.longValue();
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Column(name = "WORK_TOTAL")
  @Override
  public BigDecimal getWorkTotal() {
    return (BigDecimal) getPropertyImpl("workTotal");
  }

  @Override
  public void setWorkTotal(BigDecimal workTotal) {
    setPropertyImpl("workTotal", workTotal);
  }

  // Not persisted; each call converts the change user key with toPersonKey and looks the person up
  // through JPA.get. Returns null when no change user key is set.
  @Transient
  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {
      return null;
    }

    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Private mapping that only exposes joinChangePerson to queries; insertable and updatable false
  // leave CHANGE_USER_NR writable solely through setChangeUserKey. The getter returns null and the
  // setter drops its argument, so Java code must use getBsiChangePerson instead.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", nullable = true, insertable = false, updatable = false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  // Same pattern as getBsiChangePerson but loads the user by the key as stored, with no
  // conversion; null when no change user key is set.
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }

    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  // Second read-only association on CHANGE_USER_NR, joining to USER_NR for queries that need the
  // user row; like the other join mappings it holds no value in memory.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", nullable = true, insertable = false, updatable = false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }

  // Loads the responsible person by RESPONSIBLE_PERSON_NR on every call; the key is already a
  // PersonKey, so no conversion is needed.
  @Transient
  public BsiPerson getBsiResponsiblePerson() {
    if (getResponsiblePersonKey() == null) {
      return null;
    }

    return JPA.get(BsiPerson.class, getResponsiblePersonKey());
  }

  // Query-only join from RESPONSIBLE_PERSON_NR to PERSON_NR; returns null in Java.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "RESPONSIBLE_PERSON_NR", referencedColumnName = "PERSON_NR", nullable = true, insertable = false, updatable = false)
  private BsiPerson getJoinResponsiblePerson() {
    return null;
  }

  private void setJoinResponsiblePerson(BsiPerson joinResponsiblePerson) {
  }

  // Loads the ticket by TICKET_NR on each call; returns null directly when no ticket key is set,
  // otherwise whatever JPA.get yields.
  @Transient
  public BsiTicket getBsiTicket() {
    if (getTicketKey() == null) {
      return null;
    }

    return JPA.get(BsiTicket.class, getTicketKey());
  }

  // Query-only join to the ticket by TICKET_NR, exposed to queries under the name joinTicket.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "TICKET_NR", referencedColumnName = "TICKET_NR", nullable = true, insertable = false, updatable = false)
  private BsiTicket getJoinTicket() {
    return null;
  }

  private void setJoinTicket(BsiTicket joinTicket) {
  }
}

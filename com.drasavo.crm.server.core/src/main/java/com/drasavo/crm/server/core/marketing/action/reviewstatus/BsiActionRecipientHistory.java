/*
 * Maps one row of BSI_ACTION_RECIPIENT_HISTORY: a recorded status of an action recipient, with the
 * user who set it and the time of the change. Each mapped value is read and written through
 * getPropertyImpl and setPropertyImpl under its property name, so every getter and setter pair
 * works on one property store inherited from the base entity. The transient getBsi methods turn
 * the stored keys into loaded entities through JPA.get. The private join mappings sit on the same
 * key columns and are read-only, so they give queries a path to the recipient, person and user
 * rows without writing those columns.
 */
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientHistoryKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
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
 * Single-table inheritance with an integer DTYPE column: rows of this class carry 0. The index on
 * ACTION_RECIPIENT_NR serves lookups of all history rows of one recipient.
 */
@Table(name = "BSI_ACTION_RECIPIENT_HISTORY")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_ACTION_RECIPIENT_HISTORYX1", columnNames = {
    "ACTION_RECIPIENT_NR",
}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiActionRecipientHistory extends AbstractPersistenceEntityWithSingleKey<ActionRecipientHistoryKey> implements IBsiActionRecipientHistory {

  private static final long serialVersionUID = 1L;

  // Keys are drawn from the BSI_SEQ sequence through the named generator class, one value per
  // insert, beginning at the configured initial value.
  @Override
  @Id
  @Column(name = "ACTION_RECIPIENT_HISTORY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1"),
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionRecipientHistoryKey getKey() {
    // The property name passed here must match the key constant in BsiActionRecipientHistory_, so
    // the entity and its metamodel agree.
    return (ActionRecipientHistoryKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(ActionRecipientHistoryKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ACTION_RECIPIENT_NR", nullable = false)
  public ActionRecipientKey getActionRecipientKey() {
    return (ActionRecipientKey)getPropertyImpl("actionRecipientKey");
  }

  @Override
  public void setActionRecipientKey(ActionRecipientKey actionRecipientKey) {
    setPropertyImpl("actionRecipientKey", actionRecipientKey);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey)getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  // EVT_CHANGE is the only mapped column that may be null, and it is stored as a full timestamp
  // holding both date and time.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date)getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  // The status is read and written through the Hibernate type named in @Type, not as a plain
  // column value.
  @Override
  @Type(type = "Uid_315463")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid)getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A version that was never set reads back as 0 instead of failing on unboxing null. For
    // example, a new entity returns 0 until setVersionId is called.
    Long value = (Long)getPropertyImpl("versionId");
    return (value == null ? 0 : value);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", Long.valueOf(versionId));
  }

  // This is not mapped: it looks the recipient up by key on each call and returns null without a
  // query when no recipient key is set.
  @Transient
  public BsiActionRecipient getBsiActionRecipient() {
    if (getActionRecipientKey() == null) {
      return null;
    }
    return JPA.get(BsiActionRecipient.class, getActionRecipientKey());
  }

  // The join is read-only because insertable and updatable are false, so ACTION_RECIPIENT_NR is
  // written only through setActionRecipientKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_RECIPIENT_NR", referencedColumnName = "ACTION_RECIPIENT_NR", insertable=false, updatable=false)
  private BsiActionRecipient getJoinActionRecipient() {
    return null;
  }

  private void setJoinActionRecipient(BsiActionRecipient joinActionRecipient) {
  }

  // The change user key is converted with toPersonKey before the lookup, because the person join
  // below matches CHANGE_USER_NR against PERSON_NR.
  @Transient
  public BsiPerson getBsiChangePerson() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }

  // Joins CHANGE_USER_NR to PERSON_NR, while the user join further down joins the same column to
  // USER_NR. Both joins are read-only.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "PERSON_NR", insertable=false, updatable=false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }

  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  }

  // Loads the user directly by the stored user key, with no conversion, and returns null when no
  // change user is set.
  @Transient
  public BsiUser getBsiChangeUser() {
    if (getChangeUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CHANGE_USER_NR", referencedColumnName = "USER_NR", insertable=false, updatable=false)
  private BsiUser getJoinChangeUser() {
    return null;
  }

  private void setJoinChangeUser(BsiUser joinChangeUser) {
  }
}

/*
 * Maps one row of BSI_TARGET_PLAN_RED_FLAG to an entity keyed by TargetPlanRedFlagKey, and keeps
 * every column value in the base class's property map through getPropertyImpl and setPropertyImpl.
 * The columns hold analysis, attribute and role codes, the owning target plan key, a user key,
 * three dates, a display name, a long text and a version number. getBsiPerson, getBsiTargetPlan
 * and getBsiUser turn the stored keys into loaded entities through JPA.get. The private join
 * getters return null in Java and only declare read-only many-to-one mappings over those same key
 * columns.
 */
package com.drasavo.crm.server.core.company.targetplan;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanKey;
import com.drasavo.crm.shared.core.company.targetplan.TargetPlanRedFlagKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
 * All subclasses share this one table and are told apart by the integer DTYPE column, where this
 * base type writes 0; the declared index covers TARGET_PLAN_NR.
 */
@Table(name = "BSI_TARGET_PLAN_RED_FLAG")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TARGET_PLAN_RED_FLAGX1", columnNames = {"TARGET_PLAN_NR"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiTargetPlanRedFlag extends AbstractPersistenceEntityWithSingleKey<TargetPlanRedFlagKey> implements IBsiTargetPlanRedFlag {

  private static final long serialVersionUID = 1L;

  public BsiTargetPlanRedFlag() {
  }

  // The generator is configured on sequence BSI_SEQ with an initial value of 1000000000 and an
  // increment of 1.
  @Id
  @Column(name = "TARGET_PLAN_RED_FLAG_NR", nullable = false)
  @GenericGenerator(strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", name = "DomainKeySequence", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Override
  public TargetPlanRedFlagKey getKey() {
    // The property map holds plain objects, so anything other than a TargetPlanRedFlagKey stored
    // under "key" fails here with a ClassCastException.
    return (TargetPlanRedFlagKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(TargetPlanRedFlagKey key) {
    setPropertyImpl("key", key);
  }

  // The same column name and Hibernate type name are used by
  // BsiUcTargetPlanNextStep.getAnalysisUid, and the role column below matches that entity in the
  // same way.
  @Type(type = "Uid_395121")
  @Column(name = "ANALYSIS_UID", nullable = false)
  @Override
  public Uid getAnalysisUid() {
    return (Uid) getPropertyImpl("analysisUid");
  }

  @Override
  public void setAnalysisUid(Uid analysisUid) {
    setPropertyImpl("analysisUid", analysisUid);
  }

  @Type(type = "Uid_395225")
  @Column(name = "ATTRIBUTE_UID", nullable = false)
  @Override
  public Uid getAttributeUid() {
    return (Uid) getPropertyImpl("attributeUid");
  }

  @Override
  public void setAttributeUid(Uid attributeUid) {
    setPropertyImpl("attributeUid", attributeUid);
  }

  @Column(name = "DISPLAY_NAME", length = 60)
  @Override
  public String getDisplayName() {
    return (String) getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  // EVT_CREATE keeps both date and time, while EVT_DUE and EVT_END below are mapped as DATE and
  // keep only the calendar day.
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  @Override
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Column(name = "EVT_DUE")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtDue() {
    return (Date) getPropertyImpl("evtDue");
  }

  @Override
  public void setEvtDue(Date evtDue) {
    setPropertyImpl("evtDue", evtDue);
  }

  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  @Override
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Type(type = "Uid_395124")
  @Column(name = "ROLE_UID", nullable = false)
  @Override
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl("roleUid");
  }

  @Override
  public void setRoleUid(Uid roleUid) {
    setPropertyImpl("roleUid", roleUid);
  }

  // The join over TARGET_PLAN_NR is neither insertable nor updatable, so within this class
  // setTargetPlanKey is the only way to change which plan a red flag belongs to.
  @Column(name = "TARGET_PLAN_NR", nullable = false)
  @Override
  public TargetPlanKey getTargetPlanKey() {
    return (TargetPlanKey) getPropertyImpl("targetPlanKey");
  }

  @Override
  public void setTargetPlanKey(TargetPlanKey targetPlanKey) {
    setPropertyImpl("targetPlanKey", targetPlanKey);
  }

  // This large text is fetched lazily and flagged for full text search, so it may be loaded
  // separately from the rest of the row.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  @Override
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  // Two read-only joins use USER_NR, one against PERSON_NR of BsiPerson and one against USER_NR of
  // BsiUser, so this one stored number reaches both records.
  @Column(name = "USER_NR", nullable = false)
  @Override
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // An unset version gives 0 here instead of a NullPointerException from unboxing.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    // The value is boxed so that the getter's cast to Long holds.
    setPropertyImpl("versionId", Long.valueOf(versionId));
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // With no user key, null is returned and no lookup is done; otherwise the key goes through
    // toPersonKey and the person is loaded by the result.
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // Exposes USER_NR as joinPerson for query navigation only; the getter returns null and the
  // setter ignores its argument, so Java code must call getBsiPerson instead.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  @Transient
  public BsiTargetPlan getBsiTargetPlan() {
    // A null plan key gives null; otherwise the plan is loaded directly by that key.
    if (getTargetPlanKey() == null) {
      return null;
    }
    return JPA.get(BsiTargetPlan.class, getTargetPlanKey());
  }

  // Query-only join named joinTargetPlan over TARGET_PLAN_NR; reach the plan in Java through
  // getBsiTargetPlan.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "TARGET_PLAN_NR", referencedColumnName = "TARGET_PLAN_NR", insertable = false, updatable = false)
  private BsiTargetPlan getJoinTargetPlan() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinTargetPlan(BsiTargetPlan joinTargetPlan) {
  }

  @Transient
  public BsiUser getBsiUser() {
    // Unlike getBsiPerson, the user key is passed to JPA.get unchanged.
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  // Query-only join named joinUser over USER_NR; reach the user in Java through getBsiUser.
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser joinUser) {
  }

}

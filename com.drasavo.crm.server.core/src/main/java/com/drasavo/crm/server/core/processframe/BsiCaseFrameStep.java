/*
 * Maps one row of BSI_CASE_FRAME_STEP, a step belonging to a case frame, as a JPA entity. It holds
 * the keys of the creating, ending and responsible users, three timestamps, the form state as XML
 * bytes, several Uid codes, a sort code and a version id. Each value is read and written through
 * getPropertyImpl and setPropertyImpl under a property-name string. Related frames, users and
 * persons are not held in fields. The public transient getters look them up by key on each call.
 * The private join getters, which return null, only describe the key columns as associations that
 * queries can join through.
 */
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameStepKey;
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
 * Maps the entity to BSI_CASE_FRAME_STEP and indexes seven key and uid columns, all of which the
 * getters below declare non-null. Under SINGLE_TABLE inheritance, any subclass entities share this
 * table, and the integer DTYPE column tells their rows apart; rows of this class itself carry 0.
 */
@Table(name="BSI_CASE_FRAME_STEP")
@DatabaseIndexes(
indexes = {
   @DatabaseIndex(name="BSI_CASE_FRAME_STEPX1",columnNames="CASE_FRAME_NR"),
   @DatabaseIndex(name="BSI_CASE_FRAME_STEPX2",columnNames="CREATE_USER_NR"),
   @DatabaseIndex(name="BSI_CASE_FRAME_STEPX3",columnNames="END_USER_NR"),
   @DatabaseIndex(name="BSI_CASE_FRAME_STEPX4",columnNames="STEP_UID"),
   @DatabaseIndex(name="BSI_CASE_FRAME_STEPX5",columnNames="STEP_TEMPLATE_UID"),
   @DatabaseIndex(name="BSI_CASE_FRAME_STEPX6",columnNames="RESPONSIBLE_USER_NR"),
   @DatabaseIndex(name="BSI_CASE_FRAME_STEPX7",columnNames="RESPONSIBLE_TEAM_UID"),
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCaseFrameStep extends AbstractPersistenceEntityWithSingleKey<CaseFrameStepKey> implements IBsiCaseFrameStep
{
  private static final long serialVersionUID=1L;

  // The key is assigned on persist by DomainKeySequenceGenerator from sequence BSI_SEQ, starting
  // at 1000000000 and stepping by 1. The strings passed to getPropertyImpl and setPropertyImpl
  // match the JPA property names repeated in BsiCaseFrameStep_, so renaming one side alone breaks
  // that match.
  @Override
  @Id
  @Column(name="CASE_FRAME_STEP_NR",nullable=false)
  @GenericGenerator(name = "DomainKeySequence", strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator"
, parameters = {
  @Parameter(name = "sequence_name", value = "BSI_SEQ"),
  @Parameter(name = "initial_value", value = "1000000000"),
  @Parameter(name = "increment_size", value = "1")
})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseFrameStepKey getKey()
  {
    return (CaseFrameStepKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(CaseFrameStepKey key)
  {
    setPropertyImpl("key", key);
  }

  // CASE_FRAME_NR is written only through this property, because getJoinCaseFrame maps the same
  // column with insertable and updatable false.
  @Override
  @Column(name="CASE_FRAME_NR"
,nullable=false)
  public CaseFrameKey getCaseFrameKey()
  {
    return (CaseFrameKey) getPropertyImpl("caseFrameKey");
  }

  @Override
  public void setCaseFrameKey(CaseFrameKey caseFrameKey)
  {
    setPropertyImpl("caseFrameKey", caseFrameKey);
  }

  // CREATE_USER_NR is written only here; the create-user and create-person joins map the same
  // column read-only.
  @Override
  @Column(name="CREATE_USER_NR"
,nullable=false)
  public UserKey getCreateUserKey()
  {
    return (UserKey) getPropertyImpl("createUserKey");
  }

  @Override
  public void setCreateUserKey(UserKey createUserKey)
  {
    setPropertyImpl("createUserKey", createUserKey);
  }

  @Override
  @Column(name="END_USER_NR"
,nullable=false)
  public UserKey getEndUserKey()
  {
    return (UserKey) getPropertyImpl("endUserKey");
  }

  @Override
  public void setEndUserKey(UserKey endUserKey)
  {
    setPropertyImpl("endUserKey", endUserKey);
  }

  // The three timestamps map to TIMESTAMP columns and, unlike the key columns, declare no
  // nullable=false, so they may stay empty.
  @Override
  @Column(name="EVT_CREATE"
)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate()
  {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate)
  {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Override
  @Column(name="EVT_END"
)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd()
  {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd)
  {
    setPropertyImpl("evtEnd", evtEnd);
  }

  @Override
  @Column(name="EVT_START"
)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart()
  {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart)
  {
    setPropertyImpl("evtStart", evtStart);
  }

  // Stored as a large object with a lazy basic fetch hint, so loading a step need not read the XML
  // until this getter is called; the column allows 2000000000 bytes and is tagged as XML document
  // content.
  @Override
  @Column(name="FORM_STATE_XML"
,length=2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.XML_DOCUMENT)
  public byte[] getFormStateXml()
  {
    return (byte[]) getPropertyImpl("formStateXml");
  }

  @Override
  public void setFormStateXml(byte[] formStateXml)
  {
    setPropertyImpl("formStateXml", formStateXml);
  }

  // Every Uid property names its own Hibernate type through @Type to convert between Uid and the
  // column, and every Uid column in this entity is non-null.
  @Override
  @Type(type = "Uid_109485")
  @Column(name="RESPONSIBLE_TEAM_ROLE_UID",nullable=false)
  public Uid getResponsibleTeamRoleUid()
  {
    return (Uid) getPropertyImpl("responsibleTeamRoleUid");
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid)
  {
    setPropertyImpl("responsibleTeamRoleUid", responsibleTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name="RESPONSIBLE_TEAM_UID"
,nullable=false)
  public Uid getResponsibleTeamUid()
  {
    return (Uid) getPropertyImpl("responsibleTeamUid");
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid)
  {
    setPropertyImpl("responsibleTeamUid", responsibleTeamUid);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name="RESPONSIBLE_UID",nullable=false)
  public Uid getResponsibleUid()
  {
    return (Uid) getPropertyImpl("responsibleUid");
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid)
  {
    setPropertyImpl("responsibleUid", responsibleUid);
  }

  @Override
  @Column(name="RESPONSIBLE_USER_NR"
,nullable=false)
  public UserKey getResponsibleUserKey()
  {
    return (UserKey) getPropertyImpl("responsibleUserKey");
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey)
  {
    setPropertyImpl("responsibleUserKey", responsibleUserKey);
  }

  // Declared with precision 19 and scale 0, so the column holds whole numbers only.
  @Override
  @Column(name="SORT_CODE"
,precision=19, scale=0)
  public int getSortCode()
  {
    Integer value = (Integer) getPropertyImpl("sortCode");
    // A sort code that was never set reads as 0 instead of failing on unboxing null; for example,
    // a fresh step returns 0 here.
    return value != null ? value.intValue() : 0;
  }

  @Override
  public void setSortCode(int sortCode)
  {
    // The int is autoboxed to Integer, which is the type getSortCode casts back to.
    setPropertyImpl("sortCode", sortCode);
  }

  @Override
  @Type(type = "Uid_106268")
  @Column(name="STEP_TEMPLATE_UID"
,nullable=false)
  public Uid getStepTemplateUid()
  {
    return (Uid) getPropertyImpl("stepTemplateUid");
  }

  @Override
  public void setStepTemplateUid(Uid stepTemplateUid)
  {
    setPropertyImpl("stepTemplateUid", stepTemplateUid);
  }

  @Override
  @Type(type = "Uid_106269")
  @Column(name="STEP_UID"
,nullable=false)
  public Uid getStepUid()
  {
    return (Uid) getPropertyImpl("stepUid");
  }

  @Override
  public void setStepUid(Uid stepUid)
  {
    setPropertyImpl("stepUid", stepUid);
  }

  @Override
  @Column(name="VERSION_ID"
,nullable=false)
  public long getVersionId()
  {
    // Same rule as getSortCode: a never-set version reads 0L, and setVersionId boxes to Long to
    // match this cast.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId)
  {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the owning frame through JPA.get with the key on every call instead of caching it. With
  // no key set, it returns null without a lookup. @Transient keeps this getter out of the
  // persistent mapping.
  @Transient
  public BsiCaseFrame getBsiCaseFrame() {
      if(getCaseFrameKey() == null) {
          return null;
      }
      return JPA.get(BsiCaseFrame.class, getCaseFrameKey());
  }

  // Declares a many-to-one association on CASE_FRAME_NR so queries can join through the property
  // name joinCaseFrame. insertable and updatable false leave the column to caseFrameKey. The
  // getter returns null and the setter drops its argument, so the association is never navigated
  // on an entity object.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CASE_FRAME_NR", referencedColumnName="CASE_FRAME_NR"
  , insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiCaseFrame getJoinCaseFrame() {
      return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCaseFrame(BsiCaseFrame obj) {
      // join mapping only; nothing is stored
  }

  // Converts the create user key with toPersonKey before the lookup, whereas getBsiCreateUser
  // passes the key unchanged; both return null when no create user key is set.
  @Transient
  public BsiPerson getBsiCreatePerson() {
      if(getCreateUserKey() == null) {
          return null;
      }
      return JPA.get(BsiPerson.class, getCreateUserKey().toPersonKey());
  }

  // Joins CREATE_USER_NR to PERSON_NR, while getJoinCreateUser joins the same column to USER_NR,
  // so one column serves both joins.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CREATE_USER_NR", referencedColumnName="PERSON_NR"
  , insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinCreatePerson() {
      return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreatePerson(BsiPerson obj) {
      // join mapping only; nothing is stored
  }

  @Transient
  public BsiUser getBsiCreateUser() {
      if(getCreateUserKey() == null) {
          return null;
      }
      return JPA.get(BsiUser.class, getCreateUserKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CREATE_USER_NR", referencedColumnName="USER_NR"
  , insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiUser getJoinCreateUser() {
      return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCreateUser(BsiUser obj) {
      // join mapping only; nothing is stored
  }

  // Follows the same pattern as getBsiCreatePerson, but for the key in END_USER_NR.
  @Transient
  public BsiPerson getBsiEndPerson() {
      if(getEndUserKey() == null) {
          return null;
      }
      return JPA.get(BsiPerson.class, getEndUserKey().toPersonKey());
  }

  // Pairs with getJoinEndUser: END_USER_NR is joined to PERSON_NR here and to USER_NR there, both
  // read-only.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="END_USER_NR", referencedColumnName="PERSON_NR"
  , insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinEndPerson() {
      return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEndPerson(BsiPerson obj) {
      // join mapping only; nothing is stored
  }

  // Looks up the user by the end user key unchanged and returns null when that key is unset.
  @Transient
  public BsiUser getBsiEndUser() {
      if(getEndUserKey() == null) {
          return null;
      }
      return JPA.get(BsiUser.class, getEndUserKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="END_USER_NR", referencedColumnName="USER_NR"
  , insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiUser getJoinEndUser() {
      return null;
  }

  @SuppressWarnings("unused")
  private void setJoinEndUser(BsiUser obj) {
      // join mapping only; nothing is stored
  }

  // Converts the responsible user key with toPersonKey before the lookup, and returns null when
  // that key is unset.
  @Transient
  public BsiPerson getBsiResponsiblePerson() {
      if(getResponsibleUserKey() == null) {
          return null;
      }
      return JPA.get(BsiPerson.class, getResponsibleUserKey().toPersonKey());
  }

  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="RESPONSIBLE_USER_NR", referencedColumnName="PERSON_NR"
  , insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiPerson getJoinResponsiblePerson() {
      return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsiblePerson(BsiPerson obj) {
      // join mapping only; nothing is stored
  }

  // Looks up the user by the responsible user key unchanged and returns null when that key is
  // unset.
  @Transient
  public BsiUser getBsiResponsibleUser() {
      if(getResponsibleUserKey() == null) {
          return null;
      }
      return JPA.get(BsiUser.class, getResponsibleUserKey());
  }

  // The last of the read-only joins: it maps RESPONSIBLE_USER_NR to USER_NR for queries, while
  // getJoinResponsiblePerson maps the same column to PERSON_NR.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="RESPONSIBLE_USER_NR", referencedColumnName="USER_NR"
  , insertable=false, updatable=false)
  @SuppressWarnings("unused")
  private BsiUser getJoinResponsibleUser() {
      return null;
  }

  @SuppressWarnings("unused")
  private void setJoinResponsibleUser(BsiUser obj) {
      // join mapping only; nothing is stored
  }

}

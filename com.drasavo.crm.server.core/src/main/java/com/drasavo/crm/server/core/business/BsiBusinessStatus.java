package com.drasavo.crm.server.core.business;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.pcase.BsiCase;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.BusinessStatusKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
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
 * BSI_BUSINESS_STATUS entity.
 */
@Table(name = "BSI_BUSINESS_STATUS")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_BUSINESS_STATUSX1", columnNames = { "BUSINESS_NR" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiBusinessStatus extends AbstractPersistenceEntityWithSingleKey<BusinessStatusKey> implements IBsiBusinessStatus {

  private static final long serialVersionUID = 1L;

  // The key is filled on insert by the generator registered here as DomainKeySequence, which is
  // the class named by string, with the sequence name, start value and step passed as parameters.
  // It is read back through the same "key" map entry.
  @Override
  @Id
  @Column(name = "BUSINESS_STATUS_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public BusinessStatusKey getKey() {
    return (BusinessStatusKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(BusinessStatusKey key) {
    setPropertyImpl("key", key);
  }

  // BUSINESS_NR is the column that the class indexes as BSI_BUSINESS_STATUSX1. The joinBusiness
  // mapping below reuses the same column read-only.
  @Override
  @Column(name = "BUSINESS_NR", nullable = false)
  public BusinessKey getBusinessKey() {
    return (BusinessKey) getPropertyImpl("businessKey");
  }

  @Override
  public void setBusinessKey(BusinessKey businessKey) {
    setPropertyImpl("businessKey", businessKey);
  }

  @Override
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getCaseKey() {
    return (CaseKey) getPropertyImpl("caseKey");
  }

  @Override
  public void setCaseKey(CaseKey caseKey) {
    setPropertyImpl("caseKey", caseKey);
  }

  @Override
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  // The Uid is converted to and from STATUS_UID by the Hibernate type registered under the name
  // given in @Type, not by a standard column mapping.
  @Override
  @Type(type = "Uid_71095")
  @Column(name = "STATUS_UID", nullable = false)
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  @Override
  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  @Override
  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // If the map yields null, 0 is returned instead of unboxing null, which would throw.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null) ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    // The long is autoboxed to Long, the type the getter casts back to.
    setPropertyImpl("versionId", versionId);
  }

  // BsiBusinessStatus -> BsiBusiness

  @Transient
  public BsiBusiness getBsiBusiness() {
    // Without a business key there is nothing to look up, so null is returned before any call to
    // JPA.get.
    if (getBusinessKey() == null) {
      return null;
    }
    return JPA.get(BsiBusiness.class, getBusinessKey());
  }

  /**
   * {@link BsiBusinessStatus} n:1 {@link BsiBusiness}; mapping only, always returns null.
   */
  @SuppressWarnings("unused")
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "BUSINESS_NR", referencedColumnName = "BUSINESS_NR", insertable = false, updatable = false)
  private BsiBusiness getJoinBusiness() {
    return null;
  }

  // This empty setter pairs with the mapped getter. Whatever is passed is dropped, so the join
  // cannot be written through this entity.
  @SuppressWarnings("unused")
  private void setJoinBusiness(BsiBusiness joinBusiness) {
  }

  // BsiBusinessStatus -> BsiCase

  @Transient
  public BsiCase getBsiCase() {
    if (getCaseKey() == null) {
      return null;
    }
    return JPA.get(BsiCase.class, getCaseKey());
  }

  // Declares the join from CASE_NR to BsiCase for queries. Like the other join getters, it reads
  // the column without inserting or updating it.
  @SuppressWarnings({ "unused" })
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "CASE_NR", referencedColumnName = "CASE_NR", insertable = false, updatable = false)
  private BsiCase getJoinCase() {
    return null;
  }

  @SuppressWarnings({ "unused" })
  private void setJoinCase(BsiCase joinCase) {
  }

  // BsiBusinessStatus -> BsiPerson

  @Transient
  public BsiPerson getBsiPerson() {
    if (getUserKey() == null) {
      return null;
    }
    // USER_NR is resolved as a person by turning the user key into a person key, which matches the
    // join below that points USER_NR at PERSON_NR.
    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  @SuppressWarnings({ "unused" })
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings({ "unused" })
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  // BsiBusinessStatus -> BsiUser

  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  // USER_NR is mapped a second time, here against USER_NR of BsiUser, so the same column serves
  // both the person join and the user join.
  @SuppressWarnings({ "unused" })
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", insertable = false, updatable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  @SuppressWarnings({ "unused" })
  private void setJoinUser(BsiUser joinUser) {
  }
}

/*
 * Maps one row of BSI_JOB_CHANGE as a JPA entity: a change of a given kind (change uid) made by a
 * user to a job (item key) at a time, optionally carrying serialized form data. Each getter and
 * setter keeps its value in the superclass property store under a name that matches a
 * BsiJobChange_ constant, so the names here and there must stay in step. The transient getBsi
 * methods load the related user, person or job by key through JPA.get. The private join getters
 * only declare mappings over the same columns for use in queries.
 */
package com.drasavo.crm.server.core.common.monitoring;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.common.monitoring.JobChangeKey;
import com.drasavo.crm.shared.core.common.monitoring.JobKey;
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
 * The composite index leads with ITEM_NR, so it serves queries that filter on the job alone, and
 * it narrows further when CHANGE_UID and then EVT_CHANGE are also given.
 */
@Table(name="BSI_JOB_CHANGE")
@DatabaseIndexes(indexes=
{
  @DatabaseIndex(name="BSI_JOB_CHANGEX1", columnNames={"ITEM_NR","CHANGE_UID","EVT_CHANGE"})
})
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiJobChange extends AbstractPersistenceEntityWithSingleKey<JobChangeKey> implements IBsiJobChange
{
  private static final long serialVersionUID = 1L;
  
  // Keys come from the BSI_SEQ sequence, which BsiJobLock also uses, starting at 1000000000 and
  // stepping by 1 through the DomainKeySequenceGenerator.
  @Override
  @Id
  @Column(name="JOB_CHANGE_NR", nullable=false)
  @GenericGenerator(
    name = "DomainKeySequence", 
    strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", 
    parameters = {
      @Parameter(name="sequence_name", value="BSI_SEQ"), 
      @Parameter(name="initial_value", value="1000000000"), 
      @Parameter(name="increment_size", value="1")
    }
  )
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="DomainKeySequence")
  public JobChangeKey getKey() {
    return (JobChangeKey)getPropertyImpl("key");
  }
  
  @Override
  public void setKey(JobChangeKey key) {
    setPropertyImpl("key", key);
  }
  
  @Override
  @Type(type="Uid_75965")
  @Column(name="CHANGE_UID", nullable=false)
  public Uid getChangeUid() {
    return (Uid)getPropertyImpl("changeUid");
  }
  
  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl("changeUid", changeUid);
  }
  
  @Override
  @Column(name="CHANGE_USER_NR", nullable=false)
  public UserKey getChangeUserKey() {
    return (UserKey)getPropertyImpl("changeUserKey");
  }
  
  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }
  
  // Stored as a one-digit number. When no value has been set, the getter reports false rather than
  // failing on unboxing null.
  @Override
  @Column(name="IS_COMPLETE_FORMDATA", nullable=false, precision=1, scale=0)
  public boolean isCompleteFormdata() {
    Boolean value = (Boolean)getPropertyImpl("completeFormdata");
    return value != null ? value.booleanValue() : false;
  }
  
  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl("completeFormdata", completeFormdata);
  }
  
  @Override
  @Column(name="EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange() {
    return (Date)getPropertyImpl("evtChange");
  }
  
  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }
  
  // Large serialized byte content, fetched lazily so the blob need not be read with the rest of
  // the row.
  @Override
  @Column(name="FORMDATA_SER", length=2000000000)
  @Lob
  @Basic(fetch=FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[])getPropertyImpl("formdataSer");
  }
  
  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }
  
  @Override
  @Column(name="ITEM_NR", nullable=false)
  public JobKey getItemKey() {
    return (JobKey)getPropertyImpl("itemKey");
  }
  
  @Override
  public void setItemKey(JobKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }
  
  // An entity that was never given a version reads as 0 here, because a missing Long falls back to
  // 0.
  @Override
  @Column(name="VERSION_ID", nullable=false)
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }
  
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }
  
  // Returns null without a lookup when no change user is set. Otherwise it converts the user key
  // to a person key and loads that person through JPA.get.
  @Override
  @Transient
  public BsiPerson getBsiChangePerson() {
    if(getChangeUserKey()==null){
      return null;
    }
    return JPA.get(BsiPerson.class, getChangeUserKey().toPersonKey());
  }
  
  // Maps CHANGE_USER_NR onto the person's PERSON_NR for use in queries. Insertable and updatable
  // are off because changeUserKey already writes the column. The getter returns null, so Java
  // callers use getBsiChangePerson instead.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CHANGE_USER_NR", referencedColumnName="PERSON_NR", insertable=false, updatable=false)
  private BsiPerson getJoinChangePerson() {
    return null;
  }
  
  // read-only join mapping; nothing to set
  private void setJoinChangePerson(BsiPerson joinChangePerson) {
  
  }
  
  // Has the same null guard as getBsiChangePerson, but loads the user directly by the stored user
  // key.
  @Override
  @Transient
  public BsiUser getBsiChangeUser() {
    if(getChangeUserKey()==null){
      return null;
    }
    return JPA.get(BsiUser.class, getChangeUserKey());
  }
  
  // A second read-only mapping of CHANGE_USER_NR, this time onto USER_NR. As with the person join,
  // changeUserKey owns the column and the getter yields null.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="CHANGE_USER_NR", referencedColumnName="USER_NR", insertable=false, updatable=false)
  private BsiUser getJoinChangeUser() {
    return null;
  }
  
  // read-only join mapping; nothing to set
  private void setJoinChangeUser(BsiUser joinChangeUser) {
  
  }
  
  // Loads the owning job through JPA.get by item key, or returns null when no item key is set.
  @Override
  @Transient
  public BsiJob getBsiItem() {
    if(getItemKey()==null){
      return null;
    }
    return JPA.get(BsiJob.class, getItemKey());
  }
  
  // Read-only mapping of ITEM_NR onto the job's JOB_NR for queries; the itemKey property owns the
  // column.
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name="ITEM_NR", referencedColumnName="JOB_NR", insertable=false, updatable=false)
  private BsiJob getJoinItem() {
    return null;
  }
  
  // read-only join mapping; nothing to set
  private void setJoinItem(BsiJob joinItem) {
  
  }
}

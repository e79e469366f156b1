/*
 * Maps one recorded change of a company: which company, what kind of change, who made it, when,
 * and the serialized form data kept with it. It implements the generic change contract for company
 * keys, adding column mappings to the inherited accessors. Its key comes from the same kind of
 * sequence generator as the company key. Many-to-one links reach the company through ITEM_NR and
 * read CHANGE_USER_NR both as a person and as a user.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.timemachine.IBsiChange;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.company.CompanyChangeKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * The index leads with ITEM_NR, then change uid and change time, which suits looking up one
 * company's changes of a given kind in time order. Rows use single-table inheritance with
 * discriminator 0, as the company table does.
 */
@Table(name = "BSI_COMPANY_CHANGE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_CHANGEX1", columnNames = {"ITEM_NR", "CHANGE_UID", "EVT_CHANGE"})})

@MetaJoins(manyToOne = {
    @MetaManyToOne(toEntity = IBsiCompany.class, property = "joinItem", fromColumn = "ITEM_NR", toColumn = "COMPANY_NR"),

    @MetaManyToOne(toEntity = IBsiPerson.class, property = "joinChangePerson", fromColumn = "CHANGE_USER_NR", toColumn = "PERSON_NR", requiresReverseJoin = false),

    @MetaManyToOne(toEntity = IBsiUser.class, property = "joinChangeUser", fromColumn = "CHANGE_USER_NR", toColumn = "USER_NR", requiresReverseJoin = false)},

    oneToMany = {})

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCompanyChange extends IPersistenceEntity<CompanyChangeKey>, IBsiChange<CompanyKey> {

  /*
   * properties
   */

  @Id
  @Column(name = "COMPANY_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CompanyChangeKey getKey();

  // Keys come from the DomainKeySequence generator on getKey, configured with the same start value
  // and step as the company key.
  public void setKey(CompanyChangeKey key);

  public void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId();

  // ITEM_NR holds the changed company's key and is required; both joinItem here and the company's
  // joinCompanyChanges link use it.
  @Column(name = "ITEM_NR", nullable = false)
  public CompanyKey getItemKey();

  public void setItemKey(CompanyKey itemKey);

  /*
   * properties from interface
   */

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid();

  @Override
  public void setChangeUid(Uid changeUid);

  // CHANGE_USER_NR is required and is joined to both the person and the user tables, so the same
  // value is read as a person key and as a user key.
  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey();

  @Override
  public void setChangeUserKey(UserKey changeUserKey);

  // Change time is nullable and is stored as a full timestamp with date and time.
  @Override
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtChange();

  @Override
  public void setEvtChange(Date evtChange);

  // Form data is a serialized byte large object, nullable and loaded lazily, so reading a change's
  // other columns does not fetch it.
  @Override
  @Column(name = "FORMDATA_SER", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer();

  @Override
  public void setFormdataSer(byte[] formdataSer);

  // Required flag stored as a one-digit number; it accompanies the serialized form data above.
  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false, precision = 1, scale = 0)
  public boolean isCompleteFormdata();

  @Override
  public void setCompleteFormdata(boolean completeFormdata);
}

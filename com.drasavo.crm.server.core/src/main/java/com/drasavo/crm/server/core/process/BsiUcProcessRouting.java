/*
 * Maps one row of the routing table. The row is keyed by six parts (process, company, person,
 * emotion, forward type and routing UID), which are held together in a single composite key. Each
 * part also has its own read-only getter that reads from that key, so the key is the only writer
 * of those columns. Company, person and use-case records are loaded on demand by key. The static
 * find method builds a filtered query whose conditions come from whichever arguments are not null.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.process.UcProcessRoutingKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: rows of this base class carry 0 in the integer DTYPE column, and any
 * subclass sharing the table needs its own value. The finder's property list matches the parameter
 * order of find below, so the two must change together.
 */
@Table(name = "BSI_UC_PROCESS_ROUTING")
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "processUid", "processRoutingUid", "forwardTypeUid", "emotionUid", "personKey", "companyKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcProcessRouting extends AbstractPersistenceEntityWithCompositeKey<UcProcessRoutingKey> implements IBsiUcProcessRouting {

  private static final long serialVersionUID = 1L;

  // The six key columns are written only through this key. Each one is mapped a second time on its
  // own getter with insertable and updatable false, which JPA requires when one column is mapped
  // twice.
  @Override
  @Id
  @Columns(columns = {

      @Column(name = "PROCESS_UID", nullable = false)

      , @Column(name = "COMPANY_NR", nullable = false)

      , @Column(name = "PERSON_NR", nullable = false)

      , @Column(name = "EMOTION_UID", nullable = false)

      , @Column(name = "FORWARD_TYPE_UID", nullable = false)

      , @Column(name = "PROCESS_ROUTING_UID", nullable = false)
      })
  public UcProcessRoutingKey getCompositeKey() {
    return (UcProcessRoutingKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcProcessRoutingKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false, updatable = false, insertable = false)
  public CompanyKey getCompanyKey() {
    // Returns null while no composite key is set, as on a fresh instance, instead of throwing.
    return getCompositeKey() != null ? getCompositeKey().getCompanyKey() : null;
  }

  // Property access needs a setter for each mapped getter; ignoring the value keeps the composite
  // key as the single source of the company number.
  private void setCompanyKey(CompanyKey companyKey) {
    // nop, read-only in case of composite primary key
  }

  @Override
  @Type(type = "Uid_101665")
  @Column(name = "EMOTION_UID", nullable = false, updatable = false, insertable = false)
  public Uid getEmotionUid() {
    return getCompositeKey() != null ? getCompositeKey().getEmotionUid() : null;
  }

  private void setEmotionUid(Uid emotionUid) {
    // nop, read-only in case of composite primary key
  }

  @Override
  @Type(type = "Uid_101700")
  @Column(name = "FORWARD_TYPE_UID", nullable = false, updatable = false, insertable = false)
  public Uid getForwardTypeUid() {
    return getCompositeKey() != null ? getCompositeKey().getForwardTypeUid() : null;
  }

  private void setForwardTypeUid(Uid forwardTypeUid) {
    // nop, read-only in case of composite primary key
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false, updatable = false, insertable = false)
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  private void setPersonKey(PersonKey personKey) {
    // nop, read-only in case of composite primary key
  }

  @Override
  @Type(type = "Uid_101695")
  @Column(name = "PROCESS_ROUTING_UID", nullable = false, updatable = false, insertable = false)
  public Uid getProcessRoutingUid() {
    return getCompositeKey() != null ? getCompositeKey().getProcessRoutingUid() : null;
  }

  private void setProcessRoutingUid(Uid processRoutingUid) {
    // nop, read-only in case of composite primary key
  }

  @Override
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false, updatable = false, insertable = false)
  public Uid getProcessUid() {
    return getCompositeKey() != null ? getCompositeKey().getProcessUid() : null;
  }

  private void setProcessUid(Uid processUid) {
    // nop, read-only in case of composite primary key
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // A version that was never set reads as 0 instead of failing on unboxing null.
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Not mapped. Each call loads the company by its key through JPA.get, and returns null when
  // there is no company key.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(BsiCompany.class, getCompanyKey());
  }

  // Mapped association over COMPANY_NR with no inserts or updates. The getter always returns null,
  // so the link serves only the mapping, for example a join named joinCompany in a query, and not
  // Java callers.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", updatable = false, insertable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  private void setJoinCompany(BsiCompany joinCompany) {
    // nop, read-only virtual property
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", updatable = false, insertable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
    // nop, read-only virtual property
  }

  // Loads the use case whose UC_UID equals this row's PROCESS_UID; returns null when no process
  // UID is set.
  @Transient
  public BsiUc getBsiUc() {
    if (getProcessUid() == null) {
      return null;
    }
    return com.drasavo.crm.server.core.persistence.JPA.get(BsiUc.class, getProcessUid());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PROCESS_UID", referencedColumnName = "UC_UID", updatable = false, insertable = false)
  private BsiUc getJoinUc() {
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
    // nop, read-only virtual property
  }

  // Each non-null argument adds one equality condition on its property, with the value registered
  // in binds rather than written into the query text. For example, find(p, null, null, null, null,
  // c) yields two conditions, on processUid and on companyKey.
  public static List<BsiUcProcessRouting> find(Uid processUidFilter, Uid processRoutingUidFilter, Uid forwardTypeUidFilter, Uid emotionUidFilter, PersonKey personKeyFilter, CompanyKey companyKeyFilter) {
    CoreBinds binds = new CoreBinds();
    // Selects every column from the name in BsiUcProcessRouting_.TABLE, which is the class name
    // rather than the BSI_UC_PROCESS_ROUTING table name.
    IContribution contrib = QL.select(QL.col("*")).from(BsiUcProcessRouting_.TABLE).toContribution();
    if (processUidFilter != null) {
      contrib.where(QL.eq(BsiUcProcessRouting_.processUid, binds.setUid(processUidFilter)));
    }
    if (processRoutingUidFilter != null) {
      contrib.where(QL.eq(BsiUcProcessRouting_.processRoutingUid, binds.setUid(processRoutingUidFilter)));
    }
    if (forwardTypeUidFilter != null) {
      contrib.where(QL.eq(BsiUcProcessRouting_.forwardTypeUid, binds.setUid(forwardTypeUidFilter)));
    }
    if (emotionUidFilter != null) {
      contrib.where(QL.eq(BsiUcProcessRouting_.emotionUid, binds.setUid(emotionUidFilter)));
    }
    if (personKeyFilter != null) {
      contrib.where(QL.eq(BsiUcProcessRouting_.personKey, binds.setPersonKey(personKeyFilter)));
    }
    if (companyKeyFilter != null) {
      contrib.where(QL.eq(BsiUcProcessRouting_.companyKey, binds.setCompanyKey(companyKeyFilter)));
    }

    // With every argument null no condition exists, and an empty list is returned without querying
    // rather than reading the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The bound values collected above are applied to the query before list() runs it and returns
    // the matching entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcProcessRouting.class, contrib.toString())).list();
  }

}

/*
 * Maps one row of BSI_COMPANY_COMPANY, a relation between a company and a group company kept per
 * relation id, as a persistent entity whose identity is a three-column composite key. The company,
 * group company and relation id getters read their values out of that key, so they return null
 * until the key is set. Transient getters load the companies by key, while the private join
 * getters only give queries association paths. The static find builds a filtered query over the
 * same three properties and returns nothing when no filter is given.
 */
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
 * Subclasses share this table under single-table inheritance, told apart by the integer DTYPE
 * column, and rows of this class carry 0; the declared finder lists the same three properties, in
 * the same order, as the parameters of find.
 */
@Table(name = "BSI_COMPANY_COMPANY")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COMPANY_COMPANYX1", columnNames = { "RELATION_UID" }) })
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "companyKey", "groupCompanyKey", "relationUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCompanyCompany extends AbstractPersistenceEntityWithCompositeKey<CompanyCompanyKey> implements IBsiCompanyCompany {

  private static final long serialVersionUID = 1L;

  // The key owns all three identity columns, so inserts and updates write them only through this
  // property.
  @Override
  @Id
  @Columns(columns = { @Column(name = "COMPANY_NR", nullable = false), @Column(name = "GROUP_COMPANY_NR", nullable = false), @Column(name = "RELATION_UID", nullable = false) })
  public CompanyCompanyKey getCompositeKey() {
    return this.getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CompanyCompanyKey compositeKey) {
    this.setPropertyImpl("compositeKey", compositeKey);
  }

  // Read-only view of the first key column; the empty private setter below only completes the
  // property pair the mapping needs, so changing the company means replacing the composite key.
  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getCompanyKey() : null;
  }

  private void setCompanyKey(CompanyKey companyKey) {
  }

  @Override
  @Column(name = "GROUP_COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getGroupCompanyKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getGroupCompanyKey() : null;
  }

  private void setGroupCompanyKey(CompanyKey groupCompanyKey) {
  }

  @Override
  @Type(type = "Uid_71072")
  @Column(name = "RELATION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getRelationUid() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getRelationUid() : null;
  }

  private void setRelationUid(Uid relationUid) {
  }

  @Override
  @Column(name = "SHARE_PERCENTAGE", nullable = true)
  public BigDecimal getSharePercentage() {
    return this.getPropertyImpl("sharePercentage");
  }

  @Override
  public void setSharePercentage(BigDecimal sharePercentage) {
    this.setPropertyImpl("sharePercentage", sharePercentage);
  }

  @Override
  @Column(name = "TEXT", nullable = true, length = 250)
  public String getText() {
    return this.getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    this.setPropertyImpl("text", text);
  }

  // An unset version reads as 0, e.g. a new instance before setVersionId returns 0 rather than
  // failing on unboxing.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long val = this.getPropertyImpl("versionId");
    return val != null ? val.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    this.setPropertyImpl("versionId", versionId);
  }

  // Lets queries join from a relation to its list rows over all three key columns; the getter
  // returns null, so code on the object itself gets no rows from it.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumns(value = { @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false), @JoinColumn(name = "GROUP_COMPANY_NR", referencedColumnName = "GROUP_COMPANY_NR", insertable = false, updatable = false),
      @JoinColumn(name = "RELATION_UID", referencedColumnName = "RELATION_UID", insertable = false, updatable = false) })
  private List<BsiCompanyCompanyList> getJoinCompanyCompanyLists() {
    return null;
  }

  private void setJoinCompanyCompanyLists(List<BsiCompanyCompanyList> joinCompanyCompanyLists) {
  }

  // Loads the company on demand by its key; with no key it returns null without a lookup.
  @Transient
  public BsiCompany getBsiCompany() {
    if (this.getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, this.getCompanyKey());
  }

  // Join path to the company for queries only; the getter returns null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @SuppressWarnings("unused")
  private BsiCompany getJoinCompany() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany joinCompany) {
  }

  @Transient
  public BsiCompany getBsiGroupCompany() {
    if (this.getGroupCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, this.getGroupCompanyKey());
  }

  // Joins GROUP_COMPANY_NR to the COMPANY_NR of a company so queries can reach the group company.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "GROUP_COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinGroupCompany() {
    return null;
  }

  private void setJoinGroupCompany(BsiCompany joinGroupCompany) {
  }

  // Adds one equality part per non-null filter; e.g. find(k, null, null) constrains only
  // companyKey, while find(null, null, null) returns an empty list without any query.
  public static List<BsiCompanyCompany> find(CompanyKey companyKeyFilter, CompanyKey groupCompanyKeyFilter, Uid relationUidFilter) {
    // Collects the filter values; they are bound only after the query exists, at the return.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiCompanyCompany").toContribution();

    if (companyKeyFilter != null) {
      contrib.where(QL.eq("companyKey", binds.setCompanyKey(companyKeyFilter)));
    }
    if (groupCompanyKeyFilter != null) {
      contrib.where(QL.eq("groupCompanyKey", binds.setCompanyKey(groupCompanyKeyFilter)));
    }
    if (relationUidFilter != null) {
      contrib.where(QL.eq("relationUid", binds.setUid(relationUidFilter)));
    }

    // With no filter the method stops here instead of selecting every row.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The values gathered in binds are applied to the SQL query built from the contribution text
    // before the rows are listed.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyCompany.class, contrib.toString())).list();
  }
}

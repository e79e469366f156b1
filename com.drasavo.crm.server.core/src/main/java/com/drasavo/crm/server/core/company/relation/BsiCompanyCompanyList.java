/*
 * Maps one row of BSI_COMPANY_COMPANY_LIST, an attribute value attached to a company relation,
 * with a five-column composite key. The first three columns form the item key that identifies the
 * parent relation row, and the company, group company and relation getters reach their values
 * through that item key rather than the composite key directly. The attribute id and attribute
 * value come from the last two key columns. Transient getters load the parent relation and the
 * group company by key, join getters serve only query paths, and the static find filters on any
 * mix of six key properties.
 */
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyListKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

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
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Rows of this class carry DTYPE 0 in a table shared with subclasses; the declared finder lists
 * the six properties in the order of find's parameters.
 */
@Table(name = "BSI_COMPANY_COMPANY_LIST")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COMPANY_COMPANY_LISTX1", columnNames = { "ATTRIBUTE_UID" }), @DatabaseIndex(name = "BSI_COMPANY_COMPANY_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" }) })
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "itemKey", "companyKey", "groupCompanyKey", "relationUid", "attributeUid", "attributeValueKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCompanyCompanyList extends AbstractPersistenceEntityWithCompositeKey<CompanyCompanyListKey> implements IBsiCompanyCompanyList {

  private static final long serialVersionUID = 1L;

  // All five columns are written only through this key; every other property mapping one of them
  // is read-only.
  @Override
  @Id
  @Columns(columns = { @Column(name = "COMPANY_NR", nullable = false), @Column(name = "GROUP_COMPANY_NR", nullable = false), @Column(name = "RELATION_UID", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false) })
  public CompanyCompanyListKey getCompositeKey() {
    return this.getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CompanyCompanyListKey compositeKey) {
    this.setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type = "Uid_108981")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getAttributeUid() : null;
  }

  private void setAttributeUid(Uid attributeUid) {
  }

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getAttributeValueKey() : null;
  }

  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  // Goes through getItemKey, so it is null whenever the composite key or its item key is null.
  @Override
  @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getCompanyKey() {
    return this.getItemKey() != null ? this.getItemKey().getCompanyKey() : null;
  }

  private void setCompanyKey(CompanyKey companyKey) {
  }

  @Override
  @Column(name = "GROUP_COMPANY_NR", nullable = false, insertable = false, updatable = false)
  public CompanyKey getGroupCompanyKey() {
    return this.getItemKey() != null ? this.getItemKey().getGroupCompanyKey() : null;
  }

  private void setGroupCompanyKey(CompanyKey groupCompanyKey) {
  }

  // Maps the three leading key columns as one value; the property-name annotation ties those
  // columns, in order, to companyKey, groupCompanyKey and relationUid, which read the same columns
  // singly.
  @Override
  @Columns(columns = { @Column(name = "COMPANY_NR", nullable = false, insertable = false, updatable = false), @Column(name = "GROUP_COMPANY_NR", nullable = false, insertable = false, updatable = false), @Column(name = "RELATION_UID", nullable = false, insertable = false, updatable = false) })
  @ColumnPropertyNames(value = { "companyKey", "groupCompanyKey", "relationUid" })
  public CompanyCompanyKey getItemKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(CompanyCompanyKey itemKey) {
  }

  @Override
  @Type(type = "Uid_71072")
  @Column(name = "RELATION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getRelationUid() {
    return this.getItemKey() != null ? this.getItemKey().getRelationUid() : null;
  }

  private void setRelationUid(Uid relationUid) {
  }

  // A missing stored version reads as 0 instead of failing on unboxing.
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

  @Transient
  public BsiCompany getBsiGroupCompany() {
    if (this.getGroupCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, this.getGroupCompanyKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "GROUP_COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinGroupCompany() {
    return null;
  }

  private void setJoinGroupCompany(BsiCompany joinGroupCompany) {
  }

  // Loads the parent relation by the item key, whose three parts make up the parent's whole
  // composite key; without an item key it returns null and does no lookup.
  @Override
  @Transient
  public BsiCompanyCompany getBsiItem() {
    if (this.getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiCompanyCompany.class, this.getItemKey());
  }

  // Query-only join to the parent relation over the same three columns the parent uses for its
  // list association; the getter returns null.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumns(value = { @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false), @JoinColumn(name = "GROUP_COMPANY_NR", referencedColumnName = "GROUP_COMPANY_NR", insertable = false, updatable = false),
      @JoinColumn(name = "RELATION_UID", referencedColumnName = "RELATION_UID", insertable = false, updatable = false) })
  private BsiCompanyCompany getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiCompanyCompany joinItem) {
  }

  // Adds one equality part per non-null filter. The itemKey filter covers the same columns as the
  // companyKey, groupCompanyKey and relationUid filters, so passing both constrains those columns
  // twice. E.g. find(null, null, null, null, attr, null) selects by ATTRIBUTE_UID alone, and six
  // nulls return an empty list without a query.
  public static List<BsiCompanyCompanyList> find(CompanyCompanyKey itemKeyFilter, CompanyKey companyKeyFilter, CompanyKey groupCompanyKeyFilter, Uid relationUidFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiCompanyCompanyList").toContribution();

    if (itemKeyFilter != null) {
      // The item key is bound as one composite value.
      contrib.where(QL.eq("itemKey", binds.setCompanyCompanyKey(itemKeyFilter)));
    }
    if (companyKeyFilter != null) {
      contrib.where(QL.eq("companyKey", binds.setCompanyKey(companyKeyFilter)));
    }
    if (groupCompanyKeyFilter != null) {
      contrib.where(QL.eq("groupCompanyKey", binds.setCompanyKey(groupCompanyKeyFilter)));
    }
    if (relationUidFilter != null) {
      contrib.where(QL.eq("relationUid", binds.setUid(relationUidFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq("attributeUid", binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq("attributeValueKey", binds.setAttributeValueKey(attributeValueKeyFilter)));
    }

    // No filter means no query, so the whole table is never listed here.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The values gathered in binds are applied to the query built from the contribution text
    // before listing.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyCompanyList.class, contrib.toString())).list();
  }
}

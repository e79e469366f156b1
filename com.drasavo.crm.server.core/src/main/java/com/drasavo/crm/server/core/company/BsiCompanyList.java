/*
 * Maps the BSI_COMPANY_LIST table as a JPA entity whose identity is a CompanyListKey of item,
 * attribute uid and attribute value, kept in the base class's property store. The per-column
 * getters read their parts back out of that key and are mapped insertable and updatable false, so
 * those columns are written only through the key. The table uses single-table inheritance on the
 * integer DTYPE column, and rows of this class carry 0. The static find turns optional filters
 * into a bound query, and getBsiItem loads the linked BsiCompany.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanyListKey;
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
 * The finder named find lists the same three properties, in the same order, as the static find
 * method's parameters; the indexes serve filtering by attribute uid or value alone.
 */
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {BsiCompanyList_.itemKey, BsiCompanyList_.attributeUid, BsiCompanyList_.attributeValueKey}
    )
)
@Table(
    name = "BSI_COMPANY_LIST"
)
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_LISTX1", columnNames = { "ATTRIBUTE_UID" }), 
    @DatabaseIndex(name = "BSI_COMPANY_LISTX2", columnNames = { "ATTRIBUTE_VALUE_NR" })
})
@Entity
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE
)
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER
)
@DiscriminatorValue(
    value = "0"
)
public class BsiCompanyList extends AbstractPersistenceEntityWithCompositeKey<CompanyListKey> implements IBsiCompanyList {

  private static final long serialVersionUID = 1L;

  // The id spans all three columns, so rows may share an item but must differ in attribute uid or
  // attribute value.
  @Override
  @Id
  @Columns(
      columns = {
        @javax.persistence.Column(
            name = "ITEM_NR",
            nullable = false
        ),
        @javax.persistence.Column(
            name = "ATTRIBUTE_UID",
            nullable = false
        ),
        @javax.persistence.Column(
            name = "ATTRIBUTE_VALUE_NR",
            nullable = false
        )
      }
  )
  public CompanyListKey getCompositeKey() {
    // Whatever is stored under compositeKey must be a CompanyListKey for this cast; an unset key
    // comes back as null.
    return (CompanyListKey) getPropertyImpl(BsiCompanyList_.compositeKey);
  }
  
  @Override
  public void setCompositeKey(CompanyListKey compositeKey) {
    setPropertyImpl(BsiCompanyList_.compositeKey, compositeKey);
  }

  @Override
  @Type(type = "Uid_108194")
  @javax.persistence.Column(
      name = "ATTRIBUTE_UID",
      nullable = false,
      insertable = false,
      updatable = false
  )
  public Uid getAttributeUid() {
    // Null until a composite key is set, for example on a freshly built entity.
    return this.getCompositeKey() != null ? this.getCompositeKey().getAttributeUid() : null;
  }
  
  private void setAttributeUid(Uid attributeUid) {
	// read-only mapping, derived from the composite key
  }

  @Override
  @javax.persistence.Column(
      name = "ATTRIBUTE_VALUE_NR",
      nullable = false,
      insertable = false,
      updatable = false
  )
  public AttributeValueKey getAttributeValueKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getAttributeValueKey() : null;
  }
  
  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
	// read-only mapping, derived from the composite key
  }

  @Override
  @javax.persistence.Column(
      name = "ITEM_NR",
      nullable = false,
      insertable = false,
      updatable = false
  )
  public CompanyKey getItemKey() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getItemKey() : null;
  }
  
  private void setItemKey(CompanyKey itemKey) {
	// read-only mapping, derived from the composite key
  }

  @Override
  @javax.persistence.Column(
      name = "VERSION_ID",
      nullable = false
  )
  public long getVersionId() {
    // An unset version reads as 0, so a new entity reports 0 instead of failing when unboxing
    // null.
    Long versionId = (Long) getPropertyImpl(BsiCompanyList_.versionId);
    return versionId != null ? versionId : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    // The primitive is boxed to Long, matching the cast in getVersionId.
    setPropertyImpl(BsiCompanyList_.versionId, versionId);
  }

  @Override
  @Transient
  public BsiCompany getBsiItem() {
    // Not persisted; each call looks the company up again through JPA.get with the item key.
    if (this.getItemKey() == null) return null;
    else return JPA.get(BsiCompany.class, this.getItemKey());
  }
  
  // Declares the join from ITEM_NR to the company's COMPANY_NR under the name joinItem; the getter
  // returns null, so Java callers reach the company through getBsiItem.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(
      name = "ITEM_NR",
      referencedColumnName = "COMPANY_NR",
      insertable = false,
      updatable = false
  )
  @SuppressWarnings("unused")
  private BsiCompany getJoinItem() {
    return null;
  }
  
  private void setJoinItem(BsiCompany joinItem) {
	// read-only join mapping
  }

  // Each non-null filter adds one equality where-part whose value is bound through CoreBinds
  // rather than written into the text; find(key, null, null) yields one where-part on itemKey.
  @SuppressWarnings("unchecked")
  public static List<BsiCompanyList> find(CompanyKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    // The entity's simple name equals BsiCompanyList_.TABLE.
    IContribution select = QL.select(QL.col("*")).from(BsiCompanyList.class.getSimpleName()).toContribution();
    if(itemKeyFilter != null)
      select.where(QL.eq(BsiCompanyList_.itemKey, binds.setCompanyKey(itemKeyFilter)));
    if(attributeUidFilter != null)
      select.where(QL.eq(BsiCompanyList_.attributeUid, binds.setUid(attributeUidFilter)));
    if(attributeValueKeyFilter != null)
      select.where(QL.eq(BsiCompanyList_.attributeValueKey, binds.setAttributeValueKey(attributeValueKeyFilter)));
    // With every filter null no query runs and an empty list returns, so this method never loads
    // the whole table.
    if(select.getWhereParts().isEmpty())
      return Collections.emptyList();
    // Binds collected above must be applied before listing; the raw list result is why unchecked
    // warnings are suppressed.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanyList.class, select.toString())).list();
  }

}

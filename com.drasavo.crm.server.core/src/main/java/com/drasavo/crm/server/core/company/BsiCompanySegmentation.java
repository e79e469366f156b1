/*
 * Maps the BSI_COMPANY_SEGMENTATION table as a JPA entity identified by a CompanySegmentationKey
 * of company and segmentation uid, kept in the base class's property store. The company key and
 * segmentation uid getters read their parts out of that key and are mapped insertable and
 * updatable false, so those columns change only through the key. Rows use single-table inheritance
 * on the integer DTYPE column with value 0. The static find builds a bound query from optional
 * filters, and getBsiCompany loads the owning company.
 */
package com.drasavo.crm.server.core.company;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.CompanySegmentationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
 * The finder named find lists the same two properties, in the same order, as the static find
 * method's parameters; the index serves filtering by segmentation uid alone.
 */
@MetaFinders(
    @MetaFinder(
        name = "find",
        propertyNames = {BsiCompanySegmentation_.companyKey, BsiCompanySegmentation_.segmentationUid}
    )
)
@Table(
    name = "BSI_COMPANY_SEGMENTATION"
)
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_SEGMENTATIONX1", columnNames = { "SEGMENTATION_UID" })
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
public class BsiCompanySegmentation extends AbstractPersistenceEntityWithCompositeKey<CompanySegmentationKey> implements IBsiCompanySegmentation {

  private static final long serialVersionUID = 1L;

  // The id spans both columns, so a company may hold several segmentations but each segmentation
  // uid once.
  @Override
  @Id
  @Columns(
      columns = {
        @javax.persistence.Column(
            name = "COMPANY_NR",
            nullable = false
        ),
        @javax.persistence.Column(
            name = "SEGMENTATION_UID",
            nullable = false
        )
      }
  )
  public CompanySegmentationKey getCompositeKey() {
    // The stored compositeKey value must be a CompanySegmentationKey for this cast; an unset key
    // returns null.
    return (CompanySegmentationKey) getPropertyImpl(BsiCompanySegmentation_.compositeKey);
  }
  
  @Override
  public void setCompositeKey(CompanySegmentationKey compositeKey) {
    setPropertyImpl(BsiCompanySegmentation_.compositeKey, compositeKey);
  }

  @Override
  @javax.persistence.Column(
      name = "COMPANY_NR",
      nullable = false,
      insertable = false,
      updatable = false
  )
  public CompanyKey getCompanyKey() {
    // Null until a composite key is set.
    return this.getCompositeKey() != null ? this.getCompositeKey().getCompanyKey() : null;
  }
  
  private void setCompanyKey(CompanyKey companyKey) {
	// read-only mapping, derived from the composite key
  }

  @Override
  @Type(type = "Uid_111866")
  @javax.persistence.Column(
      name = "SEGMENTATION_UID",
      nullable = false,
      insertable = false,
      updatable = false
  )
  public Uid getSegmentationUid() {
    return this.getCompositeKey() != null ? this.getCompositeKey().getSegmentationUid() : null;
  }
  
  private void setSegmentationUid(Uid segmentationUid) {
	// read-only mapping, derived from the composite key
  }

  @Override
  @javax.persistence.Column(
      name = "VERSION_ID",
      nullable = false
  )
  public long getVersionId() {
    // An unset version reads as 0, so a new entity never fails on unboxing null.
    Long versionId = (Long) getPropertyImpl(BsiCompanySegmentation_.versionId);
    return versionId != null ? versionId : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiCompanySegmentation_.versionId, versionId);
  }

  // Not persisted; each call looks the company up again through JPA.get, or returns null without a
  // key.
  @Transient
  public BsiCompany getBsiCompany() {
    if (this.getCompanyKey() == null) return null;
    else return JPA.get(BsiCompany.class, this.getCompanyKey());
  }
  
  // Declares the COMPANY_NR join named joinCompany; the getter returns null, so Java callers use
  // getBsiCompany.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(
      name = "COMPANY_NR",
      referencedColumnName = "COMPANY_NR",
      insertable = false,
      updatable = false
  )
  @SuppressWarnings("unused")
  private BsiCompany getJoinCompany() {
    return null;
  }
  
  private void setJoinCompany(BsiCompany joinCompany) {
	// read-only join mapping
  }

  @SuppressWarnings("unchecked")
  public static List<BsiCompanySegmentation> find(CompanyKey companyKeyFilter, Uid segmentationUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution select = QL.select(QL.col("*")).from(BsiCompanySegmentation.class.getSimpleName()).toContribution();
    if(companyKeyFilter != null)
      select.where(QL.eq(BsiCompanySegmentation_.companyKey, binds.setCompanyKey(companyKeyFilter)));
    if(segmentationUidFilter != null)
      select.where(QL.eq(BsiCompanySegmentation_.segmentationUid, binds.setUid(segmentationUidFilter)));
    // With both filters null no query runs and an empty list returns, so this method never loads
    // the whole table.
    if(select.getWhereParts().isEmpty())
      return Collections.emptyList();
    // Binds must be applied before listing; the raw list result is why unchecked warnings are
    // suppressed.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCompanySegmentation.class, select.toString())).list();
  }

}

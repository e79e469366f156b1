/*
 * Maps a row of BSI_UC_CAPTURE_PLAN_BUSINESS whose identity is the pair of attribute uid and
 * attribute value key, held together as one composite key object. The two parts are also exposed
 * as separate read-only properties derived from that key, so queries can filter on them by name.
 * The static find method builds a query over those two properties and adds one condition for each
 * filter it is given.
 */
package com.drasavo.crm.server.core.business.captureplan;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.business.captureplan.UcCapturePlanBusinessKey;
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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The declared finder name and its property list correspond to the static find method below and
 * its two parameters.
 */
@Table(name = "BSI_UC_CAPTURE_PLAN_BUSINESS")
@MetaFinders(value = {
  @MetaFinder(name = "find", propertyNames = {
    "attributeUid", "attributeValueKey"
  })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUcCapturePlanBusiness extends AbstractPersistenceEntityWithCompositeKey<UcCapturePlanBusinessKey> implements IBsiUcCapturePlanBusiness {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {
    @Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  })
  public UcCapturePlanBusinessKey getCompositeKey() {
    return (UcCapturePlanBusinessKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcCapturePlanBusinessKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // The value is derived from the composite key rather than stored separately, and it is null when
  // no key is set. The column is neither inserted nor updated through this property, and the
  // private setter ignores its value, so the pair changes only through setCompositeKey.
  @Override
  @Type(type = "Uid_0")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  @SuppressWarnings("unused")
  private void setAttributeUid(Uid attributeUid) {
  }

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  @SuppressWarnings("unused")
  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  @Override
  @Type(type = "Uid_336782")
  @Column(name = "SWOT_UID", nullable = false)
  public Uid getSwotUid() {
    return (Uid) getPropertyImpl("swotUid");
  }

  @Override
  public void setSwotUid(Uid swotUid) {
    setPropertyImpl("swotUid", swotUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long n = (Long) getPropertyImpl("versionId");
    return n != null ? n.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Null filters are skipped. If both filters are null, no condition exists and an empty list is
  // returned instead of every row. For example, find(u, null) selects the rows whose attributeUid
  // equals u, whatever their value key.
  public static List<BsiUcCapturePlanBusiness> find(Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(new CharSequence[] {
      QL.col("*")
    }).from("BsiUcCapturePlanBusiness").toContribution();
    if (attributeUidFilter != null) {
      // The value is registered in binds, and the condition compares against what setUid returns.
      contrib.where(QL.eq("attributeUid", binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq("attributeValueKey", binds.setAttributeValueKey(attributeValueKeyFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The values collected in binds are applied to the query created from the finished text before
    // the rows are listed.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcCapturePlanBusiness.class, contrib.toString())).list();
  }
}

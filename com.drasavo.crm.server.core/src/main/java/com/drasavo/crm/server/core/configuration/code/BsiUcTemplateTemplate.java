/*
 * Maps one row of the BSI_UC_TEMPLATE_TEMPLATE table as a JPA entity that pairs a template uid
 * with a referenced template uid. Every property is kept in the base class's property store, read
 * with getPropertyImpl and written with setPropertyImpl under a string name. The two uid getters
 * hold no state of their own; they derive their values from the stored composite key, so the key
 * columns can be written only through setCompositeKey. The static find method turns non-null uid
 * filters into a query over this entity and will not run a query that has no filter.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateTemplateKey;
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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Rows share one table with any subclasses and are told apart by the integer DTYPE column, where
 * this class takes the value 0.
 */
@Table(name = "BSI_UC_TEMPLATE_TEMPLATE")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        "templateUid",
        "refTemplateUid"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcTemplateTemplate extends AbstractPersistenceEntityWithCompositeKey<UcTemplateTemplateKey> implements IBsiUcTemplateTemplate {

  private static final long serialVersionUID = 1L;

  // The key object is the only writable mapping of TEMPLATE_UID and REF_TEMPLATE_UID; the uid
  // getters below map the same columns read-only.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "TEMPLATE_UID", nullable = false),
      @Column(name = "REF_TEMPLATE_UID", nullable = false, precision = 19, scale = 0)
  })
  public UcTemplateTemplateKey getCompositeKey() {
    return (UcTemplateTemplateKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcTemplateTemplateKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Maps REF_TEMPLATE_UID a second time, with insertable and updatable off, so that queries can
  // filter on refTemplateUid; it returns null while no key is set.
  @Override
  @Type(type = "Uid_103815")
  @Column(name = "REF_TEMPLATE_UID", nullable = false, precision = 19, scale = 0, insertable = false, updatable = false)
  public Uid getRefTemplateUid() {
    return getCompositeKey() != null ? getCompositeKey().getRefTemplateUid() : null;
  }

  // The body is empty, so any value passed here is dropped; to change the uid, replace the
  // composite key instead.
  @SuppressWarnings("unused")
  private void setRefTemplateUid(Uid refTemplateUid) {
  }

  @Override
  @Type(type = "Uid_103815")
  @Column(name = "TEMPLATE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTemplateUid() {
    return getCompositeKey() != null ? getCompositeKey().getTemplateUid() : null;
  }

  @SuppressWarnings("unused")
  private void setTemplateUid(Uid templateUid) {
  }

  @Override
  @Column(name = "IS_DEFAULT_SELECTION", nullable = false, precision = 1, scale = 0)
  public boolean isDefaultSelection() {
    // An unset property reads as false rather than causing an unboxing failure.
    Boolean val = (Boolean) getPropertyImpl("defaultSelection");
    return (val != null ? val.booleanValue() : false);
  }

  @Override
  public void setDefaultSelection(boolean defaultSelection) {
    setPropertyImpl("defaultSelection", defaultSelection);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0.
    Long val = (Long) getPropertyImpl("versionId");
    return (val != null ? val.longValue() : 0);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  public static List<BsiUcTemplateTemplate> find(Uid templateUidFilter, Uid refTemplateUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiUcTemplateTemplate").toContribution();
    // Each non-null argument adds one equality condition on its property, and binds records the
    // filter value so that applyQueryParameters can attach it to the created query; the same binds
    // object must serve both steps.
    if (templateUidFilter != null) {
      contrib.where(QL.eq("templateUid", binds.setUid(templateUidFilter)));
    }
    if (refTemplateUidFilter != null) {
      contrib.where(QL.eq("refTemplateUid", binds.setUid(refTemplateUidFilter)));
    }
    // If neither filter is given there is no where part, so find(null, null) returns an empty list
    // instead of every row, while find(t, null) queries with one condition on templateUid.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    else {
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcTemplateTemplate.class, contrib.toString())).list();
    }
  }
}

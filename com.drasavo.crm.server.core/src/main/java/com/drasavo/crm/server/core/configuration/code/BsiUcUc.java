/*
 * Maps one row of BSI_UC_UC as a JPA entity that links two uc uids under an attribute mapping key
 * and carries a text and a version. Every value is stored in the base class's property store by
 * name. The three key parts are derived from the composite key and mapped read-only, so only
 * setCompositeKey writes those columns. The static find method combines whichever of its three
 * filters are non-null into a query and returns an empty list when all three are null.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcUcKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;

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
 * Rows of this class are stored in a shared table and identified by the value 0 in the integer
 * DTYPE column.
 */
@Table(name = "BSI_UC_UC")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        "uc1Uid",
        "uc2Uid",
        "attributeMappingKey"
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcUc extends AbstractPersistenceEntityWithCompositeKey<UcUcKey> implements IBsiUcUc {

  private static final long serialVersionUID = 1L;

  // A three-column key, made of UC1_UID, UC2_UID and ATTRIBUTE_MAPPING_NR, is the only writable
  // mapping of those columns.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "UC1_UID", nullable = false),
      @Column(name = "UC2_UID", nullable = false),
      @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false)
  })
  public UcUcKey getCompositeKey() {
    return (UcUcKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcUcKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // A read-only mapping of ATTRIBUTE_MAPPING_NR taken from the key so that queries can filter on
  // it; unlike the uid getters it has no @Type, and it returns null while no key is set.
  @Override
  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false, insertable = false, updatable = false)
  public AttributeMappingKey getAttributeMappingKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeMappingKey() : null;
  }

  // The body is empty, so values passed here are dropped; replace the composite key to change a
  // key part.
  @SuppressWarnings("unused")
  private void setAttributeMappingKey(AttributeMappingKey attributeMappingKey) {
  }

  // Reads UC1_UID from the key, or returns null if no key is set.
  @Override
  @Type(type = "Uid_0")
  @Column(name = "UC1_UID", nullable = false, insertable = false, updatable = false)
  public Uid getUc1Uid() {
    return getCompositeKey() != null ? getCompositeKey().getUc1Uid() : null;
  }

  @SuppressWarnings("unused")
  private void setUc1Uid(Uid uc1Uid) {
  }

  @Override
  @Type(type = "Uid_0")
  @Column(name = "UC2_UID", nullable = false, insertable = false, updatable = false)
  public Uid getUc2Uid() {
    return getCompositeKey() != null ? getCompositeKey().getUc2Uid() : null;
  }

  @SuppressWarnings("unused")
  private void setUc2Uid(Uid uc2Uid) {
  }

  @Override
  @Column(name = "TEXT", length = 250)
  public String getText() {
    return (String) getPropertyImpl("text");
  }

  @Override
  public void setText(String text) {
    setPropertyImpl("text", text);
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

  public static List<BsiUcUc> find(Uid uc1UidFilter, Uid uc2UidFilter, AttributeMappingKey attributeMappingKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiUcUc").toContribution();
    // Each non-null filter adds one equality condition whose value is recorded in binds; the
    // attribute mapping key is recorded with setAttributeMappingKey instead of setUid.
    if (uc1UidFilter != null) {
      contrib.where(QL.eq("uc1Uid", binds.setUid(uc1UidFilter)));
    }
    if (uc2UidFilter != null) {
      contrib.where(QL.eq("uc2Uid", binds.setUid(uc2UidFilter)));
    }
    if (attributeMappingKeyFilter != null) {
      contrib.where(QL.eq("attributeMappingKey", binds.setAttributeMappingKey(attributeMappingKeyFilter)));
    }
    // When all three filters are null there is no where part, and the method returns an empty list
    // instead of every row; find(a, null, k) queries on uc1Uid and attributeMappingKey.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    else {
      return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcUc.class, contrib.toString())).list();
    }
  }
}

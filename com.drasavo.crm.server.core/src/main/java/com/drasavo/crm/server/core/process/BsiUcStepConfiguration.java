/*
 * Maps one row of BSI_UC_STEP_CONFIGURATION as a JPA entity keyed by a single UID, holding a
 * serialized byte payload, a legacy value and a version number. Each property is kept through
 * getPropertyImpl and setPropertyImpl under a name listed in BsiUcStepConfiguration_. The
 * primitive getters turn an unset value into 0.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.Type;

/**
 * Follows the same single-table DTYPE scheme as the other step entities, with this class at
 * discriminator 0.
 */
@Entity
@DiscriminatorValue("0")
@DiscriminatorColumn(
    name = "DTYPE",
    discriminatorType = DiscriminatorType.INTEGER
)
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE
)
@Table(name = "BSI_UC_STEP_CONFIGURATION")
public class BsiUcStepConfiguration extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcStepConfiguration {
  private static final long serialVersionUID = 1L;

  @Type(type = "Uid_45831")
  @Id
  @Column(name = "STEP_CONFIGURATION_UID", nullable = false)
  @Override
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }
  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Basic(fetch = FetchType.LAZY)
  @Lob
  @Column(name = "DATA", length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getData() {
    // The payload is a large object whose loading is requested lazily and whose content is marked
    // as serialized data. It reads null until set.
    return (byte[]) getPropertyImpl("data");
  }
  @Override
  public void setData(byte[] data) {
    setPropertyImpl("data", data);
  }

  @Override
  @Column(name = "LEGACY_VALUE", nullable = false, precision = 19, scale = 0)
  public long getLegacyValue() {
    // An unset legacy value reads as 0, and the setter stores a boxed Long, which this cast
    // expects.
    Long value = (Long) getPropertyImpl("legacyValue");
    if (value != null) {
      return value;
    }
    return 0;
  }
  @Override
  public void setLegacyValue(long legacyValue) {
    setPropertyImpl("legacyValue", legacyValue);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // The version follows the same rule: a boxed Long from the setter, or 0 when unset.
    Long value = (Long) getPropertyImpl("versionId");
    if (value != null) {
      return value;
    }
    return 0;
  }
  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

}

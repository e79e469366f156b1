/*
 * Maps rows of BSI_SOURCE_MAPPING, which tie an external number from a source system, under an
 * attribute mapping, to an attribute value key and a version id. A row is identified by a
 * composite key of system uid, attribute mapping number and external number. The single-part
 * getters read those parts back from that key as read-only columns. Rows of this base type carry 0
 * in the integer discriminator column DTYPE. The static find method queries rows by any mix of the
 * three key parts.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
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

@Table(name = "BSI_SOURCE_MAPPING")
@MetaFinders({
               @MetaFinder(name = "find", propertyNames = { "systemUid", "attributeMappingKey", "extNo" })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiSourceMapping extends AbstractPersistenceEntityWithCompositeKey<SourceMappingKey> implements IBsiSourceMapping {

  private static final long serialVersionUID = 1L;

  // The three key columns are mapped here through the composite key. They are mapped again below
  // with insertable and updatable set to false, so only the key writes them.
  @Columns(columns = {
      @Column(name = "SYSTEM_UID", nullable = false),
      @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false),
      @Column(name = "EXT_NO", nullable = false, length = 60) })
  @Id
  @Override
  public SourceMappingKey getCompositeKey() {
    return (SourceMappingKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(SourceMappingKey key) {
    setPropertyImpl("compositeKey", key);
  }

  @Column(name = "ATTRIBUTE_MAPPING_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public AttributeMappingKey getAttributeMappingKey() {
    // Returns null until a composite key is set; the other part getters do the same.
    return (getCompositeKey() != null) ? getCompositeKey().getAttributeMappingKey() : null;
  }

  // Setting a single key part does nothing; replace the whole composite key instead.
  private void setAttributeMappingKey(AttributeMappingKey key) {
  }

  @Column(name = "EXT_NO", nullable = false, length = 60, insertable = false, updatable = false)
  @Override
  public String getExtNo() {
    return (getCompositeKey() != null) ? getCompositeKey().getExtNo() : null;
  }

  private void setExtNo(String key) {
  }

  @Type(type = "Uid_341910")
  @Column(name = "SYSTEM_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getSystemUid() {
    return (getCompositeKey() != null) ? getCompositeKey().getSystemUid() : null;
  }

  private void setSystemUid(Uid key) {
  }

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)
  @Override
  public AttributeValueKey getAttributeValueKey() {
    return (AttributeValueKey) getPropertyImpl("attributeValueKey");
  }

  @Override
  public void setAttributeValueKey(AttributeValueKey key) {
    setPropertyImpl("attributeValueKey", key);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // A version id that was never set reads as 0 rather than null.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long value) {
    setPropertyImpl("versionId", Long.valueOf(value));
  }

  // Each non-null filter adds an equality condition on its column, with its value passed as a
  // bound parameter.
  public static List<BsiSourceMapping> find(Uid systemUidFilter, AttributeMappingKey attributeMappingKeyFilter, String extNoFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiSourceMapping").toContribution();
    if (systemUidFilter != null) {
      contrib.where(QL.eq("systemUid", binds.setUid(systemUidFilter)));
    }
    if (attributeMappingKeyFilter != null) {
      contrib.where(QL.eq("attributeMappingKey", binds.setAttributeMappingKey(attributeMappingKeyFilter)));
    }
    if (extNoFilter != null) {
      contrib.where(QL.eq("extNo", binds.setString(extNoFilter)));
    }
    // With all three filters null, no query runs and an empty list is returned, so find(null,
    // null, null) never loads the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiSourceMapping.class, contrib.toString())).list();
  }
}

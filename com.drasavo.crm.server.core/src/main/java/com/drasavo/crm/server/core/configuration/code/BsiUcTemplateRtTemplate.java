/*
 * Maps one row of BSI_UC_TEMPLATE_RT_TEMPLATE to a persistent entity keyed by template, partition
 * and language UIDs plus a placeholder string; the entity stores a referenced template UID and a
 * version number. All values live in the base class's property store. The four key columns are
 * written only through the composite key and are re-exposed as read-only getters that unpack it,
 * while refTemplateUid is an ordinary writable column. The static find method queries the table by
 * any combination of the four key parts.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateRtTemplateKey;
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

@Table(name = "BSI_UC_TEMPLATE_RT_TEMPLATE")
@MetaFinders({
  @MetaFinder(name = "find", propertyNames = {"templateUid", "partitionUid", "languageUid", "placeholder"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcTemplateRtTemplate extends AbstractPersistenceEntityWithCompositeKey<UcTemplateRtTemplateKey> implements IBsiUcTemplateRtTemplate {
  private static final long serialVersionUID = 1L;

  // Four columns form the identity, with the placeholder limited to 500 characters; each is mapped
  // again below as non-insertable and non-updatable, so only this key writes it.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "TEMPLATE_UID", nullable = false),
      @Column(name = "PARTITION_UID", nullable = false),
      @Column(name = "LANGUAGE_UID", nullable = false),
      @Column(name = "PLACEHOLDER", nullable = false, length = 500)
      })
  public UcTemplateRtTemplateKey getCompositeKey() {
    return (UcTemplateRtTemplateKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final UcTemplateRtTemplateKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type="Uid_71099")
  @Column(name = "LANGUAGE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getLanguageUid() {
    // Returns null while no key is set, the same way as the other key getters.
    return getCompositeKey() != null ? getCompositeKey().getLanguageUid() : null;
  }

  private void setLanguageUid(final Uid languageUid) {
    // read-only, set by composite key
  }

  @Override
  @Type(type="Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, insertable = false, updatable = false)
  public Uid getPartitionUid() {
    return getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null;
  }

  private void setPartitionUid(final Uid partitionUid) {
    // read-only, set by composite key
  }

  @Override
  @Column(name = "PLACEHOLDER", nullable = false, length = 500, insertable = false, updatable = false)
  public String getPlaceholder() {
    // The placeholder comes out of the key and is null until a key is present.
    return getCompositeKey() != null ? getCompositeKey().getPlaceholder() : null;
  }

  // Private no-op, so the placeholder changes only by setting a new composite key.
  private void setPlaceholder(final String placeholder) {
    // read-only, set by composite key
  }

  @Override
  @Type(type="Uid_103815")
  @Column(name = "TEMPLATE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTemplateUid() {
    return getCompositeKey() != null ? getCompositeKey().getTemplateUid() : null;
  }

  private void setTemplateUid(final Uid templateUid) {
    // read-only, set by composite key
  }

  // Unlike the key columns, this is a plain column read and written through the property store,
  // and the mapping declares it not nullable.
  @Override
  @Type(type="Uid_103815")
  @Column(name = "REF_TEMPLATE_UID", nullable = false, precision = 19, scale = 0)
  public Uid getRefTemplateUid() {
    return (Uid)getPropertyImpl("refTemplateUid");
  }

  @Override
  public void setRefTemplateUid(final Uid refTemplateUid) {
    setPropertyImpl("refTemplateUid", refTemplateUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A missing version reads as 0 instead of throwing on unboxing.
    final Long value = (Long)getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Adds one bound equality condition for each non-null argument. For example, find(t, null, null,
  // "x") filters on template and placeholder only; the string goes through setString and the UIDs
  // through setUid.
  public static List<BsiUcTemplateRtTemplate> find(final Uid templateUidFilter, final Uid partitionUidFilter, final Uid languageUidFilter, final String placeholderFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiUcTemplateRtTemplate_.TABLE).toContribution();
    if (templateUidFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateRtTemplate_.templateUid, binds.setUid(templateUidFilter)));
    }
    if (partitionUidFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateRtTemplate_.partitionUid, binds.setUid(partitionUidFilter)));
    }
    if (languageUidFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateRtTemplate_.languageUid, binds.setUid(languageUidFilter)));
    }
    if (placeholderFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateRtTemplate_.placeholder, binds.setString(placeholderFilter)));
    }
    // When all four filters are null, the method returns an empty list without running a query.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The rendered SQL gets the collected bind values before list() executes it, so it must use
    // the same binds object that built the conditions.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcTemplateRtTemplate.class, contrib.toString())).list();
  }
}

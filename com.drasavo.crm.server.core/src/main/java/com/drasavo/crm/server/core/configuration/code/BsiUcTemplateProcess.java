/*
 * Maps one row of BSI_UC_TEMPLATE_PROCESS, keyed by a template UID and a primary process id, to a
 * persistent entity that otherwise holds only a version number. Values sit in the base class's
 * property store and are reached by name. The two key columns are written only through the
 * composite key and are exposed again as read-only getters that unpack it. The static find method
 * queries the table by either key part or both.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcTemplateProcessKey;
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

@Table(name = "BSI_UC_TEMPLATE_PROCESS")
@MetaFinders({
  @MetaFinder(name = "find", propertyNames = {"templateUid", "primaryProcessId"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcTemplateProcess extends AbstractPersistenceEntityWithCompositeKey<UcTemplateProcessKey> implements IBsiUcTemplateProcess {
  private static final long serialVersionUID = 1L;

  // Only this key mapping writes TEMPLATE_UID and PRIMARY_PROCESS_ID; the getters below repeat
  // both columns with insertable and updatable switched off.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "TEMPLATE_UID", nullable = false),
      @Column(name = "PRIMARY_PROCESS_ID", nullable = false)
      })
  public UcTemplateProcessKey getCompositeKey() {
    return (UcTemplateProcessKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final UcTemplateProcessKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID", length = 60, insertable = false, updatable = false, nullable = false)
  public String getPrimaryProcessId() {
    // Yields null, not an exception, while the key is unset.
    return getCompositeKey() != null ? getCompositeKey().getPrimaryProcessId() : null;
  }

  // Empty and private, so any value passed in is ignored; the process id changes only by replacing
  // the composite key.
  private void setPrimaryProcessId(final String primaryProcessId) {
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

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A version that was never set reads as 0 rather than failing on unboxing.
    final Long value = (Long)getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Each non-null filter adds one equality condition with its value bound as a parameter: the
  // process id goes through setString and the template through setUid. For example, find(null,
  // "x") filters on the process id alone.
  public static List<BsiUcTemplateProcess> find(final Uid templateUidFilter, final String primaryProcessIdFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiUcTemplateProcess_.TABLE).toContribution();
    if (templateUidFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateProcess_.templateUid, binds.setUid(templateUidFilter)));
    }
    if (primaryProcessIdFilter != null) {
      contrib.where(QL.eq(BsiUcTemplateProcess_.primaryProcessId, binds.setString(primaryProcessIdFilter)));
    }
    // When both filters are null, the method returns an empty list without building a query, so
    // the whole table is never read.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The rendered SQL receives the collected bind values before list() runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiUcTemplateProcess.class, contrib.toString())).list();
  }
}

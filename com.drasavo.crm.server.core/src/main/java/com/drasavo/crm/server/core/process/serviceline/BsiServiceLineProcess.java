/*
 * Maps one row that pairs a service line with a process, keyed solely by those two values, and
 * finds such rows by either or both of them. Both values live in the composite key object. Their
 * column getters read from that key, their setters do nothing, and their column mappings are
 * neither insertable nor updatable, so only the key writes those columns. The service line itself
 * is fetched on demand by its key.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineProcessKey;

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
 * Every class in this single-table hierarchy stores its integer tag in DTYPE, and rows of this
 * class carry 0; no extra database indexes are declared. The finder's properties match the order
 * of find's parameters.
 */
@Table(name = "BSI_SERVICE_LINE_PROCESS")
@DatabaseIndexes(indexes = {})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        BsiServiceLineProcess_.serviceLineKey,
        BsiServiceLineProcess_.processUid
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiServiceLineProcess extends AbstractPersistenceEntityWithCompositeKey<ServiceLineProcessKey> implements IBsiServiceLineProcess {
  private static final long serialVersionUID = 1L;

  // Both key columns are non-null, so a saved row needs a key with service line and process set.
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "PROCESS_UID", nullable = false)
  })
  @Override
  public ServiceLineProcessKey getCompositeKey() {
    return (ServiceLineProcessKey) getPropertyImpl(BsiServiceLineProcess_.compositeKey);
  }

  @Override
  public void setCompositeKey(ServiceLineProcessKey compositeKey) {
    setPropertyImpl(BsiServiceLineProcess_.compositeKey, compositeKey);
  }

  @Column(name = "PROCESS_UID", nullable = false, updatable = false, insertable = false)
  @Type(type = "Uid_45831")
  @Override
  public Uid getProcessUid() {
    // Null while the key is unset; otherwise this is always the key's processUid.
    return getCompositeKey() != null ? getCompositeKey().getProcessUid() : null;
  }

  // Has no effect; the process changes only through setCompositeKey.
  private void setProcessUid(Uid processUid) {
  }

  @Column(name = "SERVICE_LINE_NR", nullable = false, updatable = false, insertable = false)
  @Override
  public ServiceLineKey getServiceLineKey() {
    return getCompositeKey() != null ? getCompositeKey().getServiceLineKey() : null;
  }

  private void setServiceLineKey(ServiceLineKey serviceLineKey) {
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl(BsiServiceLineProcess_.versionId);
    // Maps a missing version to 0, which also avoids unboxing a null Long.
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiServiceLineProcess_.versionId, versionId);
  }

  // Not persisted; each call queries JPA.get afresh, and it returns null without querying when
  // there is no service line key.
  @Transient
  public BsiServiceLine getBsiServiceLine() {
    if (getServiceLineKey() == null) {
      return null;
    }
    return JPA.get(BsiServiceLine.class, getServiceLineKey());
  }

  // Read-only many-to-one declaration on SERVICE_LINE_NR whose getter always returns null;
  // getBsiServiceLine is the way to obtain the object.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  private BsiServiceLine getJoinServiceLine() {
    return null;
  }

  private void setJoinServiceLine(BsiServiceLine join) {
  }

  // A null filter leaves that column unconstrained, while a non-null one adds an equality
  // condition with a bound value. For example, find(null, p) matches every row whose processUid
  // equals p.
  public static List<BsiServiceLineProcess> find(ServiceLineKey serviceLineKeyFilter, Uid processUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiServiceLineProcess_.TABLE).toContribution();

    if (serviceLineKeyFilter != null) {
      contrib.where(QL.eq(BsiServiceLineProcess_.serviceLineKey, binds.setServiceLineKey(serviceLineKeyFilter)));
    }
    if (processUidFilter != null) {
      contrib.where(QL.eq(BsiServiceLineProcess_.processUid, binds.setUid(processUidFilter)));
    }

    // When both filters are null, an empty list is returned rather than the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiServiceLineProcess.class, contrib.toString())).list();
  }
}

/*
 * Maps BSI_SERVICE_LINE_PROCESS rows, each linking a service line to one process code. The
 * composite key of SERVICE_LINE_NR and PROCESS_UID is the whole content apart from the version
 * number. A service line's processes are therefore changed by inserting and deleting rows, and the
 * find finder looks a row up by both parts.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineProcessKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The row joins back many-to-one to its service line, the counterpart of joinServiceLineProcesses
 * on IBsiServiceLine; the index list is empty, so no extra indexes are declared for this table.
 */
@Table(name = "BSI_SERVICE_LINE_PROCESS")
@DatabaseIndexes(indexes = {})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity= IBsiServiceLine.class, property = "joinServiceLine")
}, oneToMany = {})
@MetaFinders({
    @MetaFinder(name="find", propertyNames = {"serviceLineKey", "processUid"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiServiceLineProcess extends IPersistenceEntity<ServiceLineProcessKey> {
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "PROCESS_UID", nullable = false)
  })
  ServiceLineProcessKey getCompositeKey();

  void setCompositeKey(ServiceLineProcessKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Both getters read columns that belong to the composite key; insertable and updatable false
  // keep them from being written twice, so set them through setCompositeKey.
  @Column(name = "SERVICE_LINE_NR", nullable = false, insertable = false, updatable = false)
  ServiceLineKey getServiceLineKey();

  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false, insertable = false, updatable = false)
  Uid getProcessUid();
}

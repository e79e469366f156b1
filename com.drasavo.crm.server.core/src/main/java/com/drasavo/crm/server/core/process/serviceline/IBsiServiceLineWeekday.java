/*
 * Maps BSI_SERVICE_LINE_WEEKDAY rows, one per weekday of a service line, keyed by service line
 * number plus weekday. Besides the key and a required version number, each row holds an optional
 * time window and an optional SLA duration in whole seconds. A many-to-one join leads back to the
 * service line, and no one-to-many joins are declared. The finder looks rows up by both key parts.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineWeekdayKey;

import java.util.Date;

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

@Table(name = "BSI_SERVICE_LINE_WEEKDAY")
@DatabaseIndexes(indexes = {})
@MetaJoins(
    manyToOne = @MetaManyToOne(fromColumn = "SERVICE_LINE_NR", toEntity = IBsiServiceLine.class, toColumn = "SERVICE_LINE_NR", property = "joinServiceLine"),
    oneToMany = {}
)
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"serviceLineKey", "weekdayUid"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiServiceLineWeekday extends IPersistenceEntity<ServiceLineWeekdayKey> {
  // The composite key is the sole writable mapping of SERVICE_LINE_NR and WEEKDAY_UID; the getters
  // below repeat these columns read-only.
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "WEEKDAY_UID", nullable = false)
  })
  ServiceLineWeekdayKey getCompositeKey();

  void setCompositeKey(ServiceLineWeekdayKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "SERVICE_LINE_NR", nullable = false, insertable = false, updatable = false)
  ServiceLineKey getServiceLineKey();

  // Converted through the named Hibernate type; like the service line key, it changes only when a
  // new composite key is set.
  @Type(type = "Uid_119503")
  @Column(name = "WEEKDAY_UID", nullable = false, insertable = false, updatable = false)
  Uid getWeekdayUid();

  // Nullable, so a weekday row may exist with no start or end time stored.
  @Column(name = "EVT_FROM")
  Date getEvtFrom();

  void setEvtFrom(Date evtFrom);

  @Column(name = "EVT_TO")
  Date getEvtTo();

  void setEvtTo(Date evtTo);

  // A boxed Long, so null means no duration is stored, where a primitive would read 0. Precision
  // 19 with scale 0 holds whole numbers across the range of a 64-bit long.
  @Column(name = "SLA_DURATION_SEC", precision = 19, scale = 0)
  Long getSlaDurationSec();

  void setSlaDurationSec(Long slaDurationSec);

}

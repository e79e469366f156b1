/*
 * Maps, for one service line, how one channel and one status pair is handled: auto-assignment,
 * reaction time with its time unit, and the responsible team, team role and responsible uid. The
 * row is identified by a composite key of service line, channel and status. Those three values are
 * mapped a second time as read-only columns whose getters read from the composite key, so
 * setCompositeKey is the only way to change them. The static find builds a select from the meta
 * names in BsiServiceLineChannelStatus_, adds one equality per given filter, and runs it as an
 * SQL92 query with the values bound.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineChannelStatusKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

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

@Table(name = "BSI_SERVICE_LINE_CHAN_STATUS")
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "serviceLineKey", "channelUid", "statusUid" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiServiceLineChannelStatus extends AbstractPersistenceEntityWithCompositeKey<ServiceLineChannelStatusKey> implements IBsiServiceLineChannelStatus {

  private static final long serialVersionUID = 1L;

  // The three key columns are also declared as read-only properties below; only this composite key
  // writes them.
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false), @Column(name = "CHANNEL_UID", nullable = false), @Column(name = "STATUS_UID", nullable = false) })
  @Override
  public ServiceLineChannelStatusKey getCompositeKey() {
    return (ServiceLineChannelStatusKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ServiceLineChannelStatusKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Type(type = "Uid_71074")
  @Column(name = "CHANNEL_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getChannelUid() {
    // Returns null when no composite key is set, rather than throwing on the missing key.
    return getCompositeKey() != null ? getCompositeKey().getChannelUid() : null;
  }

  // The setter discards its argument; to move a row to another channel, a new composite key has to
  // be set.
  @SuppressWarnings("unused")
  private void setChannelUid(Uid channelUid) {
  }

  @Column(name = "SERVICE_LINE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public ServiceLineKey getServiceLineKey() {
    return getCompositeKey() != null ? getCompositeKey().getServiceLineKey() : null;
  }

  @SuppressWarnings("unused")
  private void setServiceLineKey(ServiceLineKey serviceLineKey) {
  }

  @Type(type = "Uid_75956")
  @Column(name = "STATUS_UID", nullable = false, insertable = false, updatable = false)
  @Override
  public Uid getStatusUid() {
    return getCompositeKey() != null ? getCompositeKey().getStatusUid() : null;
  }

  @SuppressWarnings("unused")
  private void setStatusUid(Uid statusUid) {
  }

  @Column(name = "IS_AUTO_ASSIGNED", precision = 1, scale = 0, nullable = false)
  @Override
  public boolean isAutoAssigned() {
    Boolean value = (Boolean) getPropertyImpl("autoAssigned");
    return value != null ? value : false;
  }

  @Override
  public void setAutoAssigned(boolean autoAssigned) {
    setPropertyImpl("autoAssigned", autoAssigned);
  }

  // Nullable column returned as a boxed Long, so an unset reaction time reads as null, unlike the
  // primitive getters that turn null into false or 0.
  @Column(name = "REACTION_TIME", precision = 19, scale = 0)
  @Override
  public Long getReactionTime() {
    return (Long) getPropertyImpl("reactionTime");
  }

  @Override
  public void setReactionTime(Long reactionTime) {
    setPropertyImpl("reactionTime", reactionTime);
  }

  @Type(type = "Uid_81726")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  @Override
  public Uid getResponsibleTeamRoleUid() {
    return (Uid) getPropertyImpl("responsibleTeamRoleUid");
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    setPropertyImpl("responsibleTeamRoleUid", responsibleTeamRoleUid);
  }

  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  @Override
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl("responsibleTeamUid");
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl("responsibleTeamUid", responsibleTeamUid);
  }

  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  @Override
  public Uid getResponsibleUid() {
    return (Uid) getPropertyImpl("responsibleUid");
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl("responsibleUid", responsibleUid);
  }

  @Type(type = "Uid_71414")
  @Column(name = "TIME_UNIT_UID", nullable = false)
  @Override
  public Uid getTimeUnitUid() {
    return (Uid) getPropertyImpl("timeUnitUid");
  }

  @Override
  public void setTimeUnitUid(Uid timeUnitUid) {
    setPropertyImpl("timeUnitUid", timeUnitUid);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 rather than failing on unboxing.
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Returns null when there is no service line key, which happens when no composite key is set;
  // otherwise it loads the service line with JPA.get.
  @Transient
  public BsiServiceLine getBsiServiceLine() {
    if (getServiceLineKey() == null) {
      return null;
    }
    return JPA.get(BsiServiceLine.class, getServiceLineKey());
  }

  // Read-only many-to-one join on SERVICE_LINE_NR, the counterpart of the channel status relation
  // declared on BsiServiceLine.
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  @ManyToOne()
  private BsiServiceLine getJoinServiceLine() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinServiceLine(BsiServiceLine joinServiceLine) {
  }

  // A null filter leaves that column unconstrained. For example, find(k, null, s) adds two where
  // parts, for service line k and status s, and matches any channel. With all three filters null,
  // no query is run at all.
  public static List<BsiServiceLineChannelStatus> find(ServiceLineKey serviceLineKeyFilter, Uid channelUidFilter, Uid statusUidFilter) {

    // Each filter value is registered in binds, and the query text refers to the returned bind, so
    // the same binds object must later be applied to the created query.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiServiceLineChannelStatus_.TABLE).toContribution();

    if (serviceLineKeyFilter != null) {
      contrib.where(QL.eq(BsiServiceLineChannelStatus_.serviceLineKey, binds.setServiceLineKey(serviceLineKeyFilter)));
    }
    if (channelUidFilter != null) {
      contrib.where(QL.eq(BsiServiceLineChannelStatus_.channelUid, binds.setUid(channelUidFilter)));
    }
    if (statusUidFilter != null) {
      contrib.where(QL.eq(BsiServiceLineChannelStatus_.statusUid, binds.setUid(statusUidFilter)));
    }

    // without any filter nothing is returned
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The query text is the contribution rendered by toString; applyQueryParameters supplies the
    // bound values before list runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiServiceLineChannelStatus.class, contrib.toString())).list();
  }
}

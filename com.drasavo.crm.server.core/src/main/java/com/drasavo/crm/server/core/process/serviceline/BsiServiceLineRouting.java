/*
 * Maps a routing rule for a service line: the line, a channel and a free routing string form the
 * composite key, and each row stores a role and a team as ordinary writable values. The three key
 * parts are read from the key object only. Their setters are empty and their column mappings are
 * neither insertable nor updatable, while roleUid and teamUid are stored under their own
 * properties. Rows can be found by any mix of the key parts, and the service line is loaded by key
 * when asked.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineRoutingKey;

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
 * All classes of this hierarchy share the table and carry an integer tag in DTYPE, which is 0 for
 * this class; no additional indexes are declared. The finder's three properties match find's
 * parameters in order.
 */
@Table(name = "BSI_SERVICE_LINE_ROUTING")
@DatabaseIndexes(indexes = {})
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {
        BsiServiceLineRouting_.serviceLineKey,
        BsiServiceLineRouting_.channelUid,
        BsiServiceLineRouting_.routingInfo
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiServiceLineRouting extends AbstractPersistenceEntityWithCompositeKey<ServiceLineRoutingKey> implements IBsiServiceLineRouting {
  private static final long serialVersionUID = 1L;

  // ROUTING_INFO is part of the key and holds at most 60 characters; the other two key columns are
  // non-null.
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "CHANNEL_UID", nullable = false),
      @Column(name = "ROUTING_INFO", length = 60)
  })
  @Override
  public ServiceLineRoutingKey getCompositeKey() {
    return (ServiceLineRoutingKey) getPropertyImpl(BsiServiceLineRouting_.compositeKey);
  }

  @Override
  public void setCompositeKey(ServiceLineRoutingKey compositeKey) {
    setPropertyImpl(BsiServiceLineRouting_.compositeKey, compositeKey);
  }

  @Column(name = "CHANNEL_UID", nullable = false, updatable = false, insertable = false)
  @Type(type = "Uid_71074")
  @Override
  public Uid getChannelUid() {
    // Null when no key is set; otherwise this comes from the key's channel part.
    return getCompositeKey() != null ? getCompositeKey().getChannelUid() : null;
  }

  // Has no effect; a different channel requires a new composite key.
  private void setChannelUid(Uid channelUid) {
  }

  @Column(name = "ROUTING_INFO", length = 60, nullable = false, updatable = false, insertable = false)
  @Override
  public String getRoutingInfo() {
    // Read from the key like the other key parts, so changing the routing text means replacing the
    // whole key.
    return getCompositeKey() != null ? getCompositeKey().getRoutingInfo() : null;
  }

  private void setRoutingInfo(String routingInfo) {
  }

  @Column(name = "SERVICE_LINE_NR", nullable = false, updatable = false, insertable = false)
  @Override
  public ServiceLineKey getServiceLineKey() {
    return getCompositeKey() != null ? getCompositeKey().getServiceLineKey() : null;
  }

  private void setServiceLineKey(ServiceLineKey serviceLineKey) {
  }

  // Unlike the key parts, the role is a stored property that can be changed in place; the column
  // is non-null, so a role must be set before saving.
  @Column(name = "ROLE_UID", nullable = false)
  @Type(type = "Uid_109485")
  @Override
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl(BsiServiceLineRouting_.roleUid);
  }

  @Override
  public void setRoleUid(Uid roleUid) {
    setPropertyImpl(BsiServiceLineRouting_.roleUid, roleUid);
  }

  // The team is stored the same way as the role, and it is required in the same way.
  @Column(name = "TEAM_UID", nullable = false)
  @Type(type = "Uid_109730")
  @Override
  public Uid getTeamUid() {
    return (Uid) getPropertyImpl(BsiServiceLineRouting_.teamUid);
  }

  @Override
  public void setTeamUid(Uid teamUid) {
    setPropertyImpl(BsiServiceLineRouting_.teamUid, teamUid);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // Maps a missing version to 0 instead of failing when a null Long is unboxed.
    Long value = (Long) getPropertyImpl(BsiServiceLineRouting_.versionId);
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiServiceLineRouting_.versionId, versionId);
  }

  // Not persisted; each call runs JPA.get with the service line key, and it returns null right
  // away when that key is missing.
  @Transient
  public BsiServiceLine getBsiServiceLine() {
    if (getServiceLineKey() == null) {
      return null;
    }
    return JPA.get(BsiServiceLine.class, getServiceLineKey());
  }

  // Read-only many-to-one declaration on SERVICE_LINE_NR; the getter always returns null, so the
  // object comes from getBsiServiceLine.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  private BsiServiceLine getJoinServiceLine() {
    return null;
  }

  private void setJoinServiceLine(BsiServiceLine join) {
  }

  // Every non-null filter adds one equality condition with a bound parameter; the routing string
  // is compared as an exact string. For example, find(null, c, "x") matches rows whose channel is
  // c and whose routingInfo is exactly "x".
  public static List<BsiServiceLineRouting> find(ServiceLineKey serviceLineKeyFilter, Uid channelUidFilter, String routingInfoFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiServiceLineRouting_.TABLE).toContribution();

    if (serviceLineKeyFilter != null) {
      contrib.where(QL.eq(BsiServiceLineRouting_.serviceLineKey, binds.setServiceLineKey(serviceLineKeyFilter)));
    }
    if (channelUidFilter != null) {
      contrib.where(QL.eq(BsiServiceLineRouting_.channelUid, binds.setUid(channelUidFilter)));
    }
    if (routingInfoFilter != null) {
      contrib.where(QL.eq(BsiServiceLineRouting_.routingInfo, binds.setString(routingInfoFilter)));
    }

    // When all three filters are null, an empty list is returned and no query runs.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiServiceLineRouting.class, contrib.toString())).list();
  }
}

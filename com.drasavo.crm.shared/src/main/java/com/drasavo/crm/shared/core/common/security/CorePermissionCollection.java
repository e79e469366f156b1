/*
 * Keeps, for each partition, the level of each permission key, plus a list of plain permissions. A
 * core permission is decided by levels: its partition, or the current one when none is given, is
 * expanded to its path to the root, and the best level along that path decides. Any other
 * permission is implied when one of the added permissions implies it.
 */
package com.drasavo.crm.shared.core.common.security;

import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

/**
 * Permissions of a user: the level of each permission key per partition, plus plain java permissions.
 * The level of a permission in a partition is the highest level granted in the partition or in one of
 * its parents.
 */
public class CorePermissionCollection extends PermissionCollection {
  private static final long serialVersionUID = 1L;

  private final Map<Uid, Map<String, IPermissionLevel>> m_levels = new HashMap<Uid, Map<String, IPermissionLevel>>();
  private final List<Permission> m_permissions = new ArrayList<Permission>();

  @Override
  public void add(Permission permission) {
    // After setReadOnly both add methods refuse changes with SecurityException.
    if (isReadOnly()) {
      throw new SecurityException("read-only permission collection");
    }
    m_permissions.add(permission);
  }

  public void addCorePermission(Uid partitionUid, String permissionKey, IPermissionLevel level) {
    if (isReadOnly()) {
      throw new SecurityException("read-only permission collection");
    }
    Map<String, IPermissionLevel> map = m_levels.get(partitionUid);
    if (map == null) {
      map = new HashMap<String, IPermissionLevel>();
      m_levels.put(partitionUid, map);
    }
    IPermissionLevel old = map.get(permissionKey);
    // Keeps the higher level: granting OWN (10) and then ALL (100) stores ALL, while ALL followed
    // by OWN stays ALL.
    if (old == null || (level != null && level.getValue() > old.getValue())) {
      map.put(permissionKey, level);
    }
  }

  /**
   * @return the highest level of the permission over the given partitions, NONE if none is granted
   */
  public IPermissionLevel getPermissionLevel(String permissionKey, Uid[] partitionUids) {
    IPermissionLevel best = IPermissionLevel.NONE;
    if (partitionUids == null) {
      return best;
    }
    // Example: OWN in a child and ALL in its parent with path [child, parent] yield ALL; a
    // partition with no entry adds nothing.
    for (Uid partitionUid : partitionUids) {
      Map<String, IPermissionLevel> map = m_levels.get(partitionUid);
      IPermissionLevel level = map != null ? map.get(permissionKey) : null;
      if (level != null && level.getValue() > best.getValue()) {
        best = level;
      }
    }
    return best;
  }

  @Override
  public boolean implies(Permission p) {
    if (p instanceof AbstractCorePermission) {
      Uid partitionUid = ((AbstractCorePermission) p).getPartitionUid();
      if (partitionUid == null) {
        partitionUid = PartitionUid.get();
      }
      // Walking up the partition code type makes a grant on a parent apply to all its descendants.
      Uid[] path = CODES.getCodeType(PartitionCodeType.class).getPathToRoot(partitionUid);
      return getPermissionLevel(p.getName(), path) != IPermissionLevel.NONE;
    }
    for (Permission q : m_permissions) {
      if (q.implies(p)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public Enumeration<Permission> elements() {
    // Enumerates a copy, so adding permissions during enumeration does not disturb it.
    return Collections.enumeration(new ArrayList<Permission>(m_permissions));
  }
}

package com.drasavo.crm.shared.core.configuration.code;

import java.util.ArrayList;
import java.util.List;

/**
 * The partitions (departments) as a tree below the master partition. Data, codes and permissions are
 * looked up along the path from a partition to the root.
 */
public class PartitionCodeType extends AbstractSqlCodeType<PartitionCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 71063L;

  @Override
  public String getConfiguredText() {
    return "Partition";
  }

  @Override
  protected ICoreCode createCode(CoreCodeRow row) {
    return new PartitionCode(row);
  }

  @Override
  public ConfigurationType getConfigurationType() {
    // Partitions are global: they are maintained in the master partition only.
    return ConfigurationType.GLOBAL;
  }

  public static boolean isMasterPartition(Uid partitionUid) {
    // A null uid gives false.
    return MasterPartitionCode.UID.equals(partitionUid);
  }

  /**
   * @return the partition followed by its parents up to the root; just the partition if it is unknown
   */
  public Uid[] getPathToRoot(Uid partitionUid) {
    List<Uid> path = new ArrayList<Uid>();
    if (partitionUid == null) {
      // A null partition is treated as the master partition.
      partitionUid = MasterPartitionCode.UID;
    }
    path.add(partitionUid);
    PartitionCode code = getCode(partitionUid);
    // The contains check ends the walk on a cycle in the parent chain, so it never loops forever.
    for (PartitionCode p = code != null ? code.getParentCode() : null; p != null && !path.contains(p.getId()); p = p.getParentCode()) {
      path.add(p.getId());
    }
    // The master partition always ends the path: an unknown partition P gives [P, master], while
    // the master itself gives [master].
    if (!path.contains(MasterPartitionCode.UID)) {
      path.add(MasterPartitionCode.UID);
    }
    return path.toArray(new Uid[path.size()]);
  }

  /**
   * @return the partitions below the partition (recursively)
   */
  public Uid[] getRecSubDepartmentUids(Uid partitionUid, boolean includeSelf, boolean activeOnly) {
    List<Uid> list = new ArrayList<Uid>();
    PartitionCode code = getCode(partitionUid);
    // includeSelf adds the uid even when the code type does not know it.
    if (includeSelf && partitionUid != null) {
      list.add(partitionUid);
    }
    // Unknown or null partitions have no children, so the list holds at most the partition itself.
    if (code != null) {
      collect(code, activeOnly, list);
    }
    return list.toArray(new Uid[list.size()]);
  }

  private static void collect(PartitionCode code, boolean activeOnly, List<Uid> list) {
    // Depth first: each child is followed by its own subtree.
    for (PartitionCode c : code.getChildCodes(activeOnly)) {
      list.add(c.getId());
      collect(c, activeOnly, list);
    }
  }

  /**
   * The root partition holding the data shared by all partitions.
   */
  public static final class MasterPartitionCode {
    public static final long ID = 71064L;
    public static final Uid UID = Uid.create(ID, PartitionCodeType.class);

    private MasterPartitionCode() {
    }
  }
}

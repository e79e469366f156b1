package com.drasavo.crm.shared.core.configuration.code;

import java.util.Map;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Facade over the form data of a code (see DomainRegistry.newObjectFacade).
 */
public interface ICodeObjectFacade {

  /**
   * The code's own uid, not its value uid or partition uid.
   */
  Uid getUid();

  void setUid(Uid uid);

  Uid getOwnerUid();

  Map<Uid, String> getNames();

  void setNames(Map<Uid, String> names);

  Map<Uid, String> getNamesRelation();

  void setNamesRelation(Map<Uid, String> namesRelation);

  /**
   * In CodeFormData, the partition is the owner field.
   */
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  Uid getChildUid();

  void setChildUid(Uid childUid);

  Integer getSortcode();

  void setSortcode(Integer sortcode);

  Class<? extends ICodeType> getCodeTypeClass();

  void setCodeTypeClass(Class<? extends ICodeType> codeTypeClass);

  Uid getValueUid();

  void setValueUid(Uid valueUid);

  /**
   * Activates or deactivates the code in the partition.
   */
  void setActive(Uid partitionUid, boolean active);

  /**
   * Adds to the table a row (partition, active) for each partition the code is configured for.
   */
  void getPartitions(AbstractPartitionGroupBoxData.PartitionTable partitionTable);

  /**
   * Activates or deactivates the code in the partitions of the table's rows.
   */
  void setPartitions(AbstractPartitionGroupBoxData.PartitionTable partitionTable);
}

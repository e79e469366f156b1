package com.drasavo.crm.shared.core.process.cache;

import java.util.Set;
import com.drasavo.crm.shared.core.configuration.code.Uid;
public interface IProcessDefinitionCacheImpl {
  void removeProcessUids(PartitionLanguageComposite partitionLanguageComposite0, Uid[] uid1);

  ProcessDefinitionCacheBean getProcessDefinitionCacheBean(PartitionLanguageComposite partitionLanguageComposite0, Uid uid1);

  void setProcessDefinitionCacheBean(PartitionLanguageComposite partitionLanguageComposite0, ProcessDefinitionCacheBean processDefinitionCacheBean1);

  boolean isEmpty(PartitionLanguageComposite partitionLanguageComposite);

  Object partitionLanguageCompositeKeySet();

  Set<Uid> getProcessUids(PartitionLanguageComposite partitionLanguageComposite);
}

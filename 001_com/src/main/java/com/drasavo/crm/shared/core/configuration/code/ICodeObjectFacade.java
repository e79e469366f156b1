package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.marketing.action.CommunicationReactionAttributeCodeType;
import java.util.Map;

public interface ICodeObjectFacade {

  Uid getUid();

  void setUid(Uid uid);

  Object getOwnerUid();

  Map<Uid, String> getNames();

  void setNames(Map<Uid, String> names);

  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  Uid getChildUid();

  Object getSortcode();

  Object getNamesRelation();

  Class<CommunicationReactionAttributeCodeType> getCodeTypeClass();

  void setCodeTypeClass(Class<CommunicationReactionAttributeCodeType> codeTypeClass);

  Uid getValueUid();

  void setValueUid(Uid valueUid);

  void setChildUid(Uid childUid);
}

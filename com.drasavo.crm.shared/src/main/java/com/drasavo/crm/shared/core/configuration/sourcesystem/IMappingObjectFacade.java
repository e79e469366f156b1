/*
 * Getter and setter pairs for a source mapping: the mapped item's EmailMessageKey, the source
 * mapping key, the source system Uid, the attribute mapping key and the external key string.
 */
package com.drasavo.crm.shared.core.configuration.sourcesystem;

import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

public interface IMappingObjectFacade {

  EmailMessageKey getItemDomainKey();

  void setItemDomainKey(EmailMessageKey itemDomainKey);

  SourceMappingKey getUcSourceMappingKey();

  void setUcSourceMappingKey(SourceMappingKey ucSourceMappingKey);

  Uid getSystemUid();

  void setSystemUid(Uid systemUid);

  AttributeMappingKey getAttributeMappingKey();

  void setAttributeMappingKey(AttributeMappingKey attributeMappingKey);

  String getExtKey();

  void setExtKey(String extKey);
}

package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Code type whose codes are keyed by {@link Uid}.
 */
public interface ICoreCodeType extends ICodeType<Long> {

  /**
   * @return the code type id (the codes are keyed by uids)
   */
  @Override
  Long getId();

  /**
   * The id is a code key (a Uid), unlike getId, which returns the type's Long id.
   */
  @Override
  ICoreCode getCode(Object id);

  @Override
  ICoreCode[] getCodes();

  /**
   * Narrowed to ICoreCode arrays.
   */
  @Override
  ICoreCode[] getCodes(boolean activeOnly);

  /**
   * @return the key type of the codes' items ({@link Uid#DESCRIPTOR} for plain codes)
   */
  IDomainKeyDescriptor getDomainKeyDescriptor();
}

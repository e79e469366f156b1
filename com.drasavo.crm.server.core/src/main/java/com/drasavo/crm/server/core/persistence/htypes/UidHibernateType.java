package com.drasavo.crm.server.core.persistence.htypes;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

/**
 * Stores a {@link Uid} as its numeric id. Uids read back are tagged with the code type this type
 * was created for (null: any code type); a null uid is stored as 0 and 0 reads as null.
 */
public class UidHibernateType extends AbstractWrappedLongHibernateType<Uid> implements IDomainKeyUserType {

  private final Class<? extends ICodeType<?>> m_codeTypeClass;

  public UidHibernateType(Class<? extends ICodeType<?>> codeTypeClass) {
    super(Uid.class);
    m_codeTypeClass = codeTypeClass;
  }

  /**
   * @return the code type whose codes this type maps, null if not restricted to one code type
   */
  public Class<? extends ICodeType<?>> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  @Override
  public IDomainKeyDescriptor getKeyDescriptor() {
    // Always a fixed descriptor, so this type is never a dynamic key type, whatever code type it
    // is bound to.
    return Uid.DESCRIPTOR;
  }

  @Override
  protected Uid wrapLong(long scalar) {
    // 0 stands for "no uid", so a Uid whose id is 0 is stored as 0 and then read back as null.
    if (scalar == 0L) {
      return null;
    }
    return Uid.create(scalar, m_codeTypeClass);
  }

  @Override
  protected long unwrapLong(Uid uid) {
    return uid != null ? uid.unwrap() : 0L;
  }
}

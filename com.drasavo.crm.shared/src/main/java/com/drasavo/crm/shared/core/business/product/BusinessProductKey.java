/*
 * Composite key with final fields that pairs a BusinessKey with a product Uid. Instances come only
 * from the static factories, which return null when both parts are null; a single null part is
 * allowed. Equality, hashing and text all go through unwrap, which flattens the parts into a
 * two-element array of their unwrapped values.
 */
package com.drasavo.crm.shared.core.business.product;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of businessKey, productUid.
 */
public final class BusinessProductKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessProductKey.class, 334259452L, "BusinessProduct", "BusinessProducts");

  private final BusinessKey m_businessKey;
  private final Uid m_productUid;

  private BusinessProductKey(BusinessKey businessKey, Uid productUid) {
    m_businessKey = businessKey;
    m_productUid = productUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static BusinessProductKey create(Long businessKey, Long productUid) {
    // productUid is wrapped with a null second argument to Uid.create. The check for null parts is
    // left to createEx.
    return createEx(BusinessKey.create(businessKey), Uid.create(productUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static BusinessProductKey createEx(BusinessKey businessKey, Uid productUid) {
    if (businessKey == null && productUid == null) {
      return null;
    }
    return new BusinessProductKey(businessKey, productUid);
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public Uid getProductUid() {
    return m_productUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part and a part that unwraps to null both give a null element, so such keys compare
    // equal.
    return new Object[]{m_businessKey != null ? m_businessKey.unwrap() : null, m_productUid != null ? m_productUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof BusinessProductKey && Arrays.equals(unwrap(), ((BusinessProductKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // For example, parts that unwrap to 5 and 7 give the text BusinessProductKey[5, 7].
    return "BusinessProductKey" + Arrays.toString(unwrap());
  }
}

/*
 * Immutable key combining a service line, a language Uid and an email account key. Instances come
 * only from create, which wraps raw Longs, or from createEx, which takes the parts; both give null
 * when all parts are null. unwrap feeds equals, hashCode and toString, so two keys are equal
 * exactly when all three unwrapped values are equal.
 */
package com.drasavo.crm.shared.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.emailimport.EmailAccountKey;
import java.util.Arrays;

/**
 * Key made of serviceLineKey, languageUid, emailAccountKey.
 */
public final class ServiceLineEmailAccountKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  /**
   * Built from this class, a fixed numeric id and the singular and plural names, and returned by
   * getDescriptor.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(ServiceLineEmailAccountKey.class, 1522875L, "ServiceLineEmailAccount", "ServiceLineEmailAccounts");

  private final ServiceLineKey m_serviceLineKey;
  private final Uid m_languageUid;
  private final EmailAccountKey m_emailAccountKey;

  private ServiceLineEmailAccountKey(ServiceLineKey serviceLineKey, Uid languageUid, EmailAccountKey emailAccountKey) {
    m_serviceLineKey = serviceLineKey;
    m_languageUid = languageUid;
    m_emailAccountKey = emailAccountKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static ServiceLineEmailAccountKey create(Long serviceLineKey, Long languageUid, Long emailAccountKey) {
    // ServiceLineKey.create maps both null and 0 to null, so create(0L, lang, acct) yields a key
    // whose service line part is null rather than a key for id 0.
    return createEx(ServiceLineKey.create(serviceLineKey), Uid.create(languageUid, (Long) null), EmailAccountKey.create(emailAccountKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static ServiceLineEmailAccountKey createEx(ServiceLineKey serviceLineKey, Uid languageUid, EmailAccountKey emailAccountKey) {
    // Partly null keys are allowed; there is no key only when all three parts are null.
    if (serviceLineKey == null && languageUid == null && emailAccountKey == null) {
      return null;
    }
    return new ServiceLineEmailAccountKey(serviceLineKey, languageUid, emailAccountKey);
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public EmailAccountKey getEmailAccountKey() {
    return m_emailAccountKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Parts are unwrapped in declaration order (service line, language, email account), and a null
    // part becomes a null element.
    return new Object[]{m_serviceLineKey != null ? m_serviceLineKey.unwrap() : null, m_languageUid != null ? m_languageUid.unwrap() : null, m_emailAccountKey != null ? m_emailAccountKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // Arrays.equals compares element by element, so separately created keys with equal parts are
    // equal, while the instanceof check stops a match with a ServiceLineChannelStatusKey that
    // holds the same values.
    return obj instanceof ServiceLineEmailAccountKey && Arrays.equals(unwrap(), ((ServiceLineEmailAccountKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "ServiceLineEmailAccountKey" + Arrays.toString(unwrap());
  }
}

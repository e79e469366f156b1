/*
 * Parameter lookups on a partitioned cache of IParameter instances, fetched by parameter class
 * through the superclass's getItem. It lists the registered parameters, reads the maximum outline
 * row count, and resolves the default country parameter to its ISO code. Subclasses supply the
 * system identification, and the read/write lock is handed to the cache superclass.
 */
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.common.cache.AbstractPartitionedCacheServiceSupport;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.MaxOutlineRowCountParameter;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

/**
 * Parameter service logic on the partitioned cache.
 */
public abstract class AbstractPartitionedParameterServiceSupport extends AbstractPartitionedCacheServiceSupport<IParameter<?, ?>> {

  protected AbstractPartitionedParameterServiceSupport(ReentrantReadWriteLock cacheLock) {
    super(cacheLock);
  }

  public abstract String getSystemIdentification() throws ProcessingException;

  /**
   * @return the registered parameters as seen from the current partition
   */
  public Collection<IParameter<?, ?>> getAllParameters() {
    List<IParameter<?, ?>> list = new ArrayList<IParameter<?, ?>>();
    // Iteration follows DomainRegistry's order. Classes for which getItem returns null are
    // skipped, so the list can be shorter than the registry.
    for (Class<? extends IParameter<?, ?>> c : DomainRegistry.getAllParameterClasses()) {
      IParameter<?, ?> p = getItem(c);
      if (p != null) {
        list.add(p);
      }
    }
    return list;
  }

  public Integer getMaxOutlineRowCountForCurrentUserAgent() throws ProcessingException {
    MaxOutlineRowCountParameter p = getItem(MaxOutlineRowCountParameter.class);
    // Null when the parameter is not cached, and also when a cached parameter holds a null value.
    return p != null ? p.getValue() : null;
  }

  /**
   * @return the ISO code (external key) of the default country, null if none is set
   */
  public String getDefaultCountryISOCode() throws ProcessingException {
    DefaultCountryParameter p = getItem(DefaultCountryParameter.class);
    Uid countryUid = p != null ? p.getValue() : null;
    if (countryUid == null) {
      return null;
    }
    // The uid is resolved through CountryCodeType. A uid with no matching code gives null rather
    // than an error.
    ICoreCode code = CODES.getCodeType(CountryCodeType.class).getCode(countryUid);
    return code != null ? code.getExtKey() : null;
  }
}

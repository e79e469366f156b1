package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.common.cache.IPartitionedCacheProviderService;
import java.util.Collection;
import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * The parameters, cached per partition.
 */
public interface IPartitionedParameterService extends IPartitionedCacheProviderService<IParameter<?, ?>> {

  /**
   * Returns parameter instances, not values; read each with getValue().
   */
  Collection<IParameter<?, ?>> getAllParameters();

  /**
   * @return the maximal number of rows an outline table loads
   */
  Integer getMaxOutlineRowCountForCurrentUserAgent() throws ProcessingException;

  /**
   * @return the ISO code of the default country
   */
  String getDefaultCountryISOCode() throws ProcessingException;

  /**
   * @return the identification of this installation, null if not configured
   */
  String getSystemIdentification() throws ProcessingException;
}

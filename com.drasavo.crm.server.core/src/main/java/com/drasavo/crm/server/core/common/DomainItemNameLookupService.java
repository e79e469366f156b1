/*
 * Resolves a domain key to a single lookup row whose text is the key's display name from
 * DomainUtility. Only key lookups are answered; every other lookup kind is refused.
 */
package com.drasavo.crm.server.core.common;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IDomainItemNameLookupService;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;

public class DomainItemNameLookupService extends AbstractCoreLookupService implements IDomainItemNameLookupService {

  @Override
  public LookupRow[] getDataByKey(LookupCall call) throws ProcessingException {
    Object key = call.getKey();
    if (key != null) {
      // Checking isAssignableFrom on the runtime class accepts any implementation of IDomainKey,
      // so the cast below always succeeds.
      if (IDomainKey.class.isAssignableFrom(key.getClass())) {
        LookupRow[] result = new LookupRow[1];
        LookupRow lr = new LookupRow(key, DomainUtility.getDisplayName((IDomainKey) key));
        result[0] = lr;
        return result;
      }
      else {
        // Any other key type is rejected with a ProcessingException that names the class and the
        // value.
        throw new ProcessingException("Key was not of type IDomainKey, provided key class: " + key.getClass().getSimpleName() + ". key: " + key);
      }
    }
    else {
      // A null key yields an empty array rather than an exception, so the caller simply gets no
      // row.
      return new LookupRow[0];
    }
  }

  @Override
  public LookupRow[] getDataByText(LookupCall call) throws ProcessingException {
    // Text, all and record lookups throw UnsupportedOperationException, which is unchecked and so
    // escapes the declared ProcessingException.
    throw new UnsupportedOperationException("Only getDataByKey() supported");
  }

  @Override
  public LookupRow[] getDataByAll(LookupCall call) throws ProcessingException {
    throw new UnsupportedOperationException("Only getDataByKey() supported");
  }

  @Override
  public LookupRow[] getDataByRec(LookupCall call) throws ProcessingException {
    throw new UnsupportedOperationException("Only getDataByKey() supported");
  }

}

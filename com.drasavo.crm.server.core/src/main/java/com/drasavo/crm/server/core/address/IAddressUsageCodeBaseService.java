/*
 * Declares the server operations for address usage codes: a form cycle where prepareCreate and
 * load start from an AddressUsageCodeFormParam, and create and store take and return form data,
 * plus a loader that returns rows of a caller-chosen AddressUsageCodeRow subclass.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.AddressUsageCodeFormParam;
import com.drasavo.crm.shared.core.address.AddressUsageCodeRow;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Base service for address usage codes.
 */
public interface IAddressUsageCodeBaseService extends IServerService {

  AbstractFormData prepareCreate(AddressUsageCodeFormParam formParam) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(AddressUsageCodeFormParam formParam) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  <T extends AddressUsageCodeRow> List<T> loadAddressUsageCodes(Class<T> rowClass) throws ProcessingException;
}

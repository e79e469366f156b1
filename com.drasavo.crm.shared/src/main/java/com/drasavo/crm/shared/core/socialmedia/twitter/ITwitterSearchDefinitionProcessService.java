/*
 * Server contract for the search definition form: prepareCreate and load take a param naming the
 * search, create and store take filled form data back, each returns form data, and remove takes
 * any number of keys and returns an int.
 */
package com.drasavo.crm.shared.core.socialmedia.twitter;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ITwitterSearchDefinitionProcessService extends IService {
  AbstractFormData prepareCreate(TwitterSearchDefinitionFormParam param) throws ProcessingException;

  AbstractFormData create(AbstractFormData formData) throws ProcessingException;

  AbstractFormData load(TwitterSearchDefinitionFormParam param) throws ProcessingException;

  AbstractFormData store(AbstractFormData formData) throws ProcessingException;

  int remove(TwitterSearchKey... twitterJobKey) throws ProcessingException;
}

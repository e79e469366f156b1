/*
 * Declares the server operations behind the Twitter search definition form: preparing a new one,
 * creating, loading, storing and removing search definitions. Each call passes form data, and the
 * prepare and load calls also take a form parameter.
 */
package com.drasavo.crm.server.core.socialmedia.twitter;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchDefinitionFormParam;
import com.drasavo.crm.shared.core.socialmedia.twitter.TwitterSearchKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ITwitterSearchDefinitionBaseService extends IServerService {
   void prepareCreate(TwitterSearchDefinitionFormParam param, AbstractFormData formData) throws ProcessingException;

   void create(AbstractFormData formData) throws ProcessingException;

   void load(TwitterSearchDefinitionFormParam param, AbstractFormData formData) throws ProcessingException;

   void store(AbstractFormData formData) throws ProcessingException;

   /**
    * Accepts any number of search keys in one call and returns an int.
    */
   int remove(TwitterSearchKey... keys) throws ProcessingException;
}

// Stand-in for the framework class org.eclipse.scout.service.AbstractService (no registry serves it);
// only the members callers use.
package org.eclipse.scout.service;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

/**
 * Base class of the services. A service's settings are its bean properties: the configuration (config.ini) entry
 * "&lt;service class name&gt;#&lt;property&gt;=&lt;value&gt;" sets that property when the service is initialized.
 */
public abstract class AbstractService implements IService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(AbstractService.class);

  /**
   * Called once by {@link SERVICES} before the service is first handed out; subclasses that set themselves up here
   * call super first. Sets the settings that the configuration holds for this service's class.
   *
   * @param registration
   *          the OSGi registration of the service, null when it is registered with {@link SERVICES} only
   */
  public void initializeService(ServiceRegistration registration) {
    Bundle bundle = FrameworkUtil.getBundle(getClass());
    try {
      for (PropertyDescriptor property : Introspector.getBeanInfo(getClass()).getPropertyDescriptors()) {
        String key = getClass().getName() + "#" + property.getName();
        String value = bundle != null && bundle.getBundleContext() != null ? bundle.getBundleContext().getProperty(key) : System.getProperty(key);
        if (value != null && property.getWriteMethod() != null) {
          PropertyEditor editor = PropertyEditorManager.findEditor(property.getPropertyType());
          editor.setAsText(value);
          property.getWriteMethod().invoke(this, editor.getValue());
        }
      }
    }
    catch (Exception e) {
      LOG.error("settings of " + getClass().getName() + " not set", e);
    }
  }
}
